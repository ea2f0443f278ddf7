/*
 * Message carrying a long fromUser and an int accepted beside the base message data. Both are
 * written by key in toJSON and read back by key in fromJSON after the superclass decodes its own
 * part of the string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SideShowResponse extends AbstractMessage {

	public SideShowResponse() {
		super(4194312, 0, 0);

	}

	/**
	 * The _userId argument is stored as fromUser, so the JSON key is fromUser, not userId.
	 */
	public SideShowResponse(long clientId, long sessionId, long _userId, int _accepted) {
		super(4194312, clientId, sessionId);
		this.fromUser = _userId;
		this.accepted = _accepted;
	}

	public long getFromUser() {
		return fromUser;
	}

	public void setFromUser(long fromUser) {
		this.fromUser = fromUser;
	}

	public int getAccepted() {
		return accepted;
	}

	public void setAccepted(int accepted) {
		this.accepted = accepted;
	}

	private long fromUser;
	/**
	 * An int rather than a boolean; the code sets no range, so any int passes through unchanged.
	 */
	private int accepted;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SideShowResponse");
		sb.append("{");
		sb.append("fromUser=").append(this.fromUser);
		sb.append(",");
		sb.append("accepted=").append(this.accepted);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("fromUser", this.fromUser);
		json.put("accepted", this.accepted);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.fromUser = o.getLong("fromUser");
		this.accepted = o.getInt("accepted");
	}
}
