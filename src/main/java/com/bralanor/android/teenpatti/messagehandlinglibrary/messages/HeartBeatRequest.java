/*
 * Adds a msgId to AbstractMessage's base fields. toJSON lets the base class fill the object first
 * and then puts msgId into that same flat object; fromJSON lets the base class read its fields and
 * then parses the text again for msgId.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Heartbeat sent by DisconnectionHandler on each tick; the server answers with HeartBeatResponse.
 */
public class HeartBeatRequest extends AbstractMessage {

	/**
	 * Stays 0 when the no-argument constructor is used and setMsgId is never called.
	 */
	private int msgId;

	public HeartBeatRequest() {
		super(1048583, (long) 0, (long) 0);
	}

	public HeartBeatRequest(long receiverID, long playerID, int msgId) {
		super(1048583, receiverID, playerID);
		this.msgId = msgId;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jo = super.toJSON();
		jo.put("msgId", msgId);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		// The same payload text is parsed again here, so the base fields and msgId come from one
		// source.
		JSONObject jo = new JSONObject(payload);
		// Throws JSONException, an IOException, when msgId is missing or not a number; a decimal
		// such as 3.7 becomes 3.
		msgId = jo.getInt("msgId");
	}
}
