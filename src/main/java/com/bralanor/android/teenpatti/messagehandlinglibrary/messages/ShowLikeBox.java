/*
 * Message with no payload: it is told apart only by the fixed number given to the superclass. Both
 * serialisation methods simply defer to the superclass, so its JSON is exactly the base message's
 * JSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ShowLikeBox extends AbstractMessage {

	public ShowLikeBox() {
		super(4194336, 0, 0);

	}

	public ShowLikeBox(long clientId, long sessionId) {
		super(4194336, clientId, sessionId);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShowLikeBox");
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
