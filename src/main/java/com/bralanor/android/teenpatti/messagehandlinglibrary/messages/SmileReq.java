/*
 * Message carrying one int smileId with the base message data. toJSON writes it under smileId, and
 * fromJSON reads it back with getInt after the superclass decodes the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SmileReq extends AbstractMessage {

	public SmileReq() {
		super(4194332, 0, 0);

	}

	/**
	 * clientId and sessionId go to the superclass along with the fixed message number; only
	 * smileId is kept here.
	 */
	public SmileReq(long clientId, long sessionId, int _smileId) {
		super(4194332, clientId, sessionId);
		this.smileId = _smileId;
	}

	public int getSmileId() {
		return smileId;
	}

	public void setSmileId(int smileId) {
		this.smileId = smileId;
	}

	private int smileId;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SmileReq");
		sb.append("{");
		sb.append("smileId=").append(this.smileId);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("smileId", this.smileId);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.smileId = o.getInt("smileId");
	}
}
