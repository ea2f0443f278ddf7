/*
 * Describes one inbox entry: a long user id, a name, a count, a text and three integer codes for
 * status, priority and message type. toJSON adds all seven under keys equal to the field names.
 * fromJSON reads them back with matching typed getters, so a key renamed on one side breaks the
 * round trip. Instances also appear as list elements inside InboxDetailsResponse.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InboxDetails extends AbstractMessage{
	private long fbUId;
	private String name;
	private int count;
	private String msg;
	private int messageStatus;
	private int priority;
	private int msgType;
	
	/**
	 * Used for deserialization: the two strings stay null and the numbers stay zero until fromJSON
	 * fills them.
	 */
	public InboxDetails(){
		super(5242886,0,0);
	}
	
	public InboxDetails(long receiverId,long senderId,long fbUId,String name,int count,
			String msg,int messageStatus,int priority,int msgType){
		super(5242886,receiverId,senderId);
		this.fbUId=fbUId;
		this.name=name;
		this.count=count;	
		this.msg=msg;
		this.messageStatus=messageStatus;
		this.priority=priority;
		this.msgType=msgType;
		
	}
	
	public long getFbUId() {
		return fbUId;
	}
	public void setFbUId(long fbUId) {
		this.fbUId = fbUId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getMessageStatus() {
		return messageStatus;
	}
	public void setMessageStatus(int messageStatus) {
		this.messageStatus = messageStatus;
	}
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	
	@Override
	public String toString(){
		// Unset string fields print as "null", and the base message fields are not included.
		return "InboxDetails"+"{"+"fbUId="+fbUId+","+"name="+name+","+"count="+count+","+"msg="+msg+","+"messageStatus="+messageStatus+","+"priority="+priority+","+"msgType="+msgType+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		// The order of these put calls does not matter to fromJSON, which looks up each value by
		// its key.
		jsonObject.put("fbUId",fbUId);
		jsonObject.put("name",name);
		jsonObject.put("count",count);
		jsonObject.put("msg",msg);
		jsonObject.put("messageStatus",messageStatus);
		jsonObject.put("priority",priority);
		jsonObject.put("msgType",msgType);
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	// Each typed getter matches the type written in toJSON: fbUId was stored from a long, while
	// count and the three codes were stored from ints.
	fbUId = jsonObject.getLong("fbUId");
	name = jsonObject.getString("name");
	count = jsonObject.getInt("count");
	msg = jsonObject.getString("msg");
	messageStatus = jsonObject.getInt("messageStatus");
	priority = jsonObject.getInt("priority");
	msgType = jsonObject.getInt("msgType");
}
}
