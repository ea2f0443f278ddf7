/*
 * Message carrying a single int popUpType alongside the base message data. toJSON adds it under
 * the key popUpType, and fromJSON reads it back after the superclass has decoded its own part of
 * the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ShowPopUp extends AbstractMessage {

	/**
	 * For decoding: the ids start at 0 and popUpType stays 0 until fromJSON runs.
	 */
	public ShowPopUp() {
		super(2097210, 0, 0);

	}

	public ShowPopUp(long clientId, long sessionId, int _type) {
		super(2097210, clientId, sessionId);
		this.popUpType = _type;
	}

	public int getPopUpType() {
		return popUpType;
	}

	public void setPopUpType(int popUpType) {
		this.popUpType = popUpType;
	}

	private int popUpType;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShowPopUp");
		sb.append("{");
		sb.append("popUpType=").append(this.popUpType);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("popUpType", this.popUpType);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.popUpType = o.getInt("popUpType");
	}
}
