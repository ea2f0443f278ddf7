/*
 * Carries a single long roomId on top of AbstractMessage's fields, written to JSON and read back
 * under the key roomId.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MaxRoomCheckReq extends AbstractMessage {

	private long roomId;
	
	/**
	 * The no-arg form leaves roomId at 0 until fromJSON or setRoomId fills it.
	 */
	public MaxRoomCheckReq() {
		super(7340065, 0, 0);
	}

	public MaxRoomCheckReq(long receiverID,long playerID, long roomId) {
		super(7340065, receiverID, playerID);
		this.roomId = roomId;
	}
	
	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	/**
	 * Prints, for example, MaxRoomCheckReq{roomId=42}.
	 */
	@Override
	public String toString(){
		String s = "";
		s+="roomId" +"="+roomId;
		return "MaxRoomCheckReq{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jObj = super.toJSON();
		jObj.put("roomId", roomId);
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		roomId=jObj.getLong("roomId");
	}
}
