/*
 * Message carrying an int smileId and a long smilePalyer beside the base message data. Both are
 * written by key in toJSON and read by key in fromJSON, the latter after the superclass has read
 * its part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SmileResponse extends AbstractMessage {

	public SmileResponse() {
		super(4194333, 0, 0);

	}

	/**
	 * The _pId argument becomes smilePalyer, the name the accessors and the JSON key also use; a
	 * peer that reads a differently named key would not find it.
	 */
	public SmileResponse(long clientId, long sessionId, int _smileId, long _pId) {
		super(4194333, clientId, sessionId);
		this.smileId = _smileId;
		this.smilePalyer = _pId;
	}

	public int getSmileId() {
		return smileId;
	}

	public void setSmileId(int smileId) {
		this.smileId = smileId;
	}

	public long getSmilePalyer() {
		return smilePalyer;
	}

	public void setSmilePalyer(long smilePalyer) {
		this.smilePalyer = smilePalyer;
	}

	private int smileId;
	private long smilePalyer;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SmileResponse");
		sb.append("{");
		sb.append("smileId=").append(this.smileId);
		sb.append(",");
		sb.append("smilePalyer=").append(this.smilePalyer);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("smileId", this.smileId);
		json.put("smilePalyer", this.smilePalyer);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.smileId = o.getInt("smileId");
		this.smilePalyer = o.getLong("smilePalyer");
	}
}
