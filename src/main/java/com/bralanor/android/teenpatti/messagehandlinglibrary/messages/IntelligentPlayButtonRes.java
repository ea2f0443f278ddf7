/*
 * Response message pairing a RoomInfo object with a custom tag string. toJSON nests the room's own
 * JSON under "roomInfo". fromJSON rebuilds the room through MessageFactory, using the classID
 * stored inside that nested object.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class IntelligentPlayButtonRes extends AbstractMessage{
	private RoomInfo roomInfo;
	private String customTag;
	
	public IntelligentPlayButtonRes(){
		super(7340073,0,0);
	}
	
	public IntelligentPlayButtonRes(long receiverId,long senderId,RoomInfo roomInfo,String customTag){
		super(7340073,receiverId,senderId);
		this.roomInfo=roomInfo;
		this.customTag=customTag;
	}

	public RoomInfo getRoomInfo() {
		return roomInfo;
	}

	public void setRoomInfo(RoomInfo roomInfo) {
		this.roomInfo = roomInfo;
	}

	public String getCustomTag() {
		return customTag;
	}

	public void setCustomTag(String customTag) {
		this.customTag = customTag;
	}
	
	@Override
	public String toString(){
		return "IntelligentPlayButtonRes"+"{"+"roomInfo="+roomInfo+","+"customTag="+customTag+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		// roomInfo must be set before serializing, because a null value makes this call throw
		// NullPointerException.
		jsonObject.put("roomInfo", roomInfo.toJSON());
		jsonObject.put("customTag",customTag);
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	// The nested object is fetched twice: once for its classID and once as text for the factory to
	// parse. The cast throws ClassCastException if the factory returns another type.
	roomInfo = (RoomInfo)MessageFactory.createMessage(jsonObject.getJSONObject("roomInfo").getInt("classID"), jsonObject.getJSONObject("roomInfo").toString());
	customTag = jsonObject.getString("customTag");
}
}
