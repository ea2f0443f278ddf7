/*
 * Message with no fields of its own: it is identified only by the number passed to the superclass.
 * Its toJSON and fromJSON just defer to the superclass, so the JSON holds only what the base
 * message writes and reads.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ShowCardsRequest extends AbstractMessage {

	public ShowCardsRequest() {
		super(4194309, 0, 0);

	}

	public ShowCardsRequest(long clientId, long sessionId) {
		super(4194309, clientId, sessionId);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShowCardsRequest");
		sb.append("{");
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
	}
}
