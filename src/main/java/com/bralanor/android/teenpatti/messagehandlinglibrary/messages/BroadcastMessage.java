/*
 * Carries a broadcast: a message string, a list of string params and a BroadcastCriteria object
 * nested as its own JSON. toJSON wraps params through WrapperJSONType and embeds the criteria's
 * own JSON. fromJSON reverses both, unwrapping the list with readList and rebuilding the criteria
 * through MessageFactory.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.BroadcastCriteria;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class BroadcastMessage extends AbstractMessage {

	private String message;
	private List<String> params;
	private BroadcastCriteria broadcastCriteria;
	public BroadcastMessage() {
		super(1048586, 0L, 0L);
	}
	
	public BroadcastMessage(long receiverID, long playerID, String message, List<String> params, BroadcastCriteria broadcastCriteria) {
		super(1048586, receiverID, playerID);
		this.message=message;
		this.params=params;
		this.broadcastCriteria=broadcastCriteria;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<String> getParams() {
		return params;
	}

	public void setParams(List<String> params) {
		this.params = params;
	}

	public BroadcastCriteria getBroadcastCriteria() {
		return broadcastCriteria;
	}

	public void setBroadcastCriteria(BroadcastCriteria broadcastCriteria) {
		this.broadcastCriteria = broadcastCriteria;
	}

	public String toString() {
		return "BroadcastMessage{" +
				"message=" + message + "," +
				"params=" + params + "," +
				"broadcastCriteria=" + broadcastCriteria + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("message", message);
		// The list goes out as a JSON object produced by WrapperJSONType, so readers must unwrap
		// it with readList rather than read it as a plain array.
		json.put("params", new WrapperJSONType().getJSONObject(params));
		// broadcastCriteria must be set before this call, because its toJSON is invoked directly.
		json.put("broadcastCriteria", broadcastCriteria.toJSON());
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		message = jobj.getString("message");
		params = new WrapperJSONType().readList(jobj.getJSONObject("params"));
		// The nested object must include a classID key: MessageFactory builds a message from that
		// ID and the nested text, and the result is cast to BroadcastCriteria.
		broadcastCriteria = (BroadcastCriteria)MessageFactory.createMessage(jobj.getJSONObject("broadcastCriteria").getInt("classID"),jobj.getJSONObject("broadcastCriteria").toString());
	}
}
