/*
 * A request message with code 7340069, carrying a room id, an integer context type and a free-form
 * parameter string. toJSON adds the three fields to the superclass JSON, and fromJSON reads them
 * back under matching keys after the superclass has consumed the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TrackingReq extends AbstractMessage {

	private long roomId;

	private int contextType;

	private String paramValue;

	/*
	 * Constructor with No Arguments
	 */
	public TrackingReq() {
		// With no arguments the receiver and player IDs are zero, and paramValue stays null until
		// it is set.
		super(7340069, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public TrackingReq(long receiverID, long playerID, long roomId,
			int contextType, String paramValue) {
		super(7340069, receiverID, playerID);
		this.roomId = roomId;
		this.contextType = contextType;
		this.paramValue = paramValue;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getContextType() {
		return contextType;
	}

	public void setContextType(int contextType) {
		this.contextType = contextType;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String toString() {
		return "TrackingReq" + "{" + "roomId=" + roomId + "," + "contextType="
				+ contextType + "," + "paramValue=" + paramValue + "}";
	}

	public JSONObject toJSON() throws IOException {
		// Building on the superclass object means one JSON object carries both the base fields and
		// these three values.
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("roomId", roomId);
		jsonobject.put("contextType", contextType);
		jsonobject.put("paramValue", paramValue);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		// The keys read here mirror those written in toJSON one for one, so renaming a key on one
		// side only breaks the round trip.
		JSONObject jsonobject = new JSONObject(string);
		roomId = jsonobject.getLong("roomId");
		contextType = jsonobject.getInt("contextType");
		paramValue = jsonobject.getString("paramValue");
	}

}
