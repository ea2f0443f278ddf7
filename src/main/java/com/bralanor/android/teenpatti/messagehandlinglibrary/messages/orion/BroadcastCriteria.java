/*
 * Message that adds one int, messageType, to the base fields. toJSON and fromJSON extend the base
 * versions under that key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;

import java.io.IOException;

public class BroadcastCriteria extends AbstractMessage {

	protected int messageType;

	protected BroadcastCriteria(int classID, long receiverID, long playerID) {
		super(classID, receiverID, playerID);
	}

	public int getMessageType() {
		return this.messageType;
	}

	public void setMessageType(int p_messageType) {
		this.messageType = p_messageType;
	}

	public String toString() {
		return "BroadcastCriteria{" + "messageType=" + this.messageType + '}';
	}

	public JSONObject toJSON() throws IOException {
		JSONObject objJson = super.toJSON();

		objJson.put("messageType", this.messageType);

		return objJson;
	}

	/**
	 * The base call restores playerID first. This method then parses the string again to read
	 * messageType.
	 */
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject objJson = new JSONObject(jsonString);

		this.messageType = objJson.getInt("messageType");
	}
}
