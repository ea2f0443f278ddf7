/*
 * Asks for room details by sending a room type, a list of Long user IDs and a free-text tag. The
 * list is wrapped by WrapperJSONType when written and unwrapped with readList when read, while the
 * other two fields are written directly under their own names. The base class handles its share of
 * the JSON first in both directions.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * This message is to request the room details.
 */
public class RoomInfoReq extends AbstractMessage{
	private int roomType ;
	/**
	 * Holds the caller's list reference itself, with no copy, so later changes to that list show
	 * up in this message and in its JSON.
	 */
	private List<Long> fbUsers ;
	private String customTag ;
	/**
	 * Sends 0 for the transaction and handler IDs and leaves fbUsers and customTag null until they
	 * are set or read from JSON.
	 */
	public RoomInfoReq(){
		super(7340035,0,0);
	}
	public RoomInfoReq(long transactionID, long messageHandlerID, int roomType, List<Long> fbUsers, String customTag){
		super(7340035,transactionID,messageHandlerID);
		this.roomType = roomType;
		this.fbUsers = fbUsers;
		this.customTag = customTag;
    }
    public int getRoomType(){
		return roomType;
	}
	public void setRoomType(int roomType){
		this.roomType = roomType;
	}
    public List<Long> getFbUsers(){
		return fbUsers;
	}
	public void setFbUsers(List<Long> fbUsers){
		this.fbUsers = fbUsers;
	}
    public String getCustomTag(){
		return customTag;
	}
	public void setCustomTag(String customTag){
		this.customTag = customTag;
	}
    @Override
    public String toString() {
		StringBuilder builder =  new StringBuilder("RoomInfoReq{");
	    builder.append("roomType=");
	    builder.append(roomType);
	    builder.append(",");
	    builder.append("fbUsers=");
	    builder.append(fbUsers);
	    builder.append(",");
	    builder.append("customTag=");
	    builder.append(customTag);
	    builder.append("}");
	    return builder.toString();
   }
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("roomType", roomType);
		// Puts the list inside a wrapper object rather than writing it as a plain array, matching
		// how fromJSON reads it back.
		json.put("fbUsers", new WrapperJSONType().getJSONObject(fbUsers));
		json.put("customTag", customTag);
	  	return json;
  	}
  	@Override
  	public void fromJSON(String jsonStr) throws IOException {
		super.fromJSON(jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		roomType = json.getInt("roomType");
		// Unwraps the object that toJSON produced; a list written any other way would not match
		// this read.
		fbUsers = new WrapperJSONType().readList(json.getJSONObject("fbUsers"));
		customTag = json.getString("customTag");
  	}
}
