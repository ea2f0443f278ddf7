/*
 * Message carrying a boolean status and a String source beside the base message data. Both are
 * added by key in toJSON and read back by key in fromJSON after the superclass decodes the same
 * string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SourceResponse extends AbstractMessage {

	public SourceResponse() {
		super(2097183, 0, 0);

	}

	/**
	 * source is stored as given with no check, so it may be null, in which case toString prints
	 * null.
	 */
	public SourceResponse(long clientId, long sessionId, boolean _status, String _source) {
		super(2097183, clientId, sessionId);
		this.status = _status;
		this.source = _source;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	private boolean status;
	private String source;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SourceResponse");
		sb.append("{");
		sb.append("status=").append(this.status);
		sb.append(",");
		sb.append("source=").append(this.source);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("status", this.status);
		json.put("source", this.source);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.status = o.getBoolean("status");
		// Read with getString under the same key toJSON wrote; how a null source written earlier
		// reads back depends on JSONObject.
		this.source = o.getString("source");
	}
}
