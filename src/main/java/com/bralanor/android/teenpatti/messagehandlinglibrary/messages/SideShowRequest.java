/*
 * Message carrying one long, fromUser, next to the base message data. toJSON writes it with put,
 * and fromJSON reads it back with getLong under the same key after the superclass decodes its
 * part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SideShowRequest extends AbstractMessage {

	public SideShowRequest() {
		super(4194311, 0, 0);

	}

	/**
	 * The argument _fromuser is stored into fromUser; the field, the getter and the JSON key all
	 * use the form fromUser.
	 */
	public SideShowRequest(long clientId, long sessionId, long _fromuser) {
		super(4194311, clientId, sessionId);
		this.fromUser = _fromuser;
	}

	public long getFromUser() {
		return fromUser;
	}

	public void setFromUser(long fromUser) {
		this.fromUser = fromUser;
	}

	/**
	 * Kept as a long, matching the long clientId and sessionId the constructors pass.
	 */
	private long fromUser;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SideShowRequest");
		sb.append("{");
		sb.append("fromUser=").append(this.fromUser);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("fromUser", this.fromUser);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.fromUser = o.getLong("fromUser");
	}
}
