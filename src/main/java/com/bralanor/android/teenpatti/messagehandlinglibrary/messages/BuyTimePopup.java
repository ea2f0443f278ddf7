/*
 * Signals a popup with no payload of its own; only the base message fields and a fixed class ID
 * travel with it.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BuyTimePopup extends AbstractMessage {

	public BuyTimePopup() {
		super(2097238, 0L, 0L);
	}
	
	public BuyTimePopup(long receiverID, long playerID) {
		super(2097238, receiverID, playerID);
	}

	public String toString() {
		return "BuyTimePopup{}";
	}

	/**
	 * Returns the base JSON unchanged, since this class has no keys to add.
	 */
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		// no own fields; parsed only so malformed input still fails
		new JSONObject(json);
	}
}
