/*
 * Carries one room id on top of the base message and writes and reads it under the JSON key
 * "roomId".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LeaveRoom extends AbstractMessage {
	private long roomId;
	public LeaveRoom() {
		super(11534337, 0L, 0L);
}

	public LeaveRoom(long receiverID, long playerID, long roomId) {
		super(11534337, receiverID, playerID);
		this.roomId = roomId;
	}
	public long getRoomId() {
		return roomId;
	}
	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}
	
	@Override
	public String toString() {
		return "LeaveRoom{"+"roomId="+roomId+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("roomId", roomId);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		// The base class reads its own fields from the string before it is parsed again here for
 		// roomId, so both layers consume the same JSON text.
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		roomId = jsonObject.getLong("roomId");		
	} 
}
