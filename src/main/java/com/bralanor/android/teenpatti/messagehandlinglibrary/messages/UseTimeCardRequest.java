/*
 * A request message with code 2097239 whose only payload is the integer gid. toJSON adds it under
 * the key gid to the superclass JSON, and fromJSON reads it back after the superclass has parsed
 * the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class UseTimeCardRequest extends AbstractMessage {

	private int gid;

	/*
	 * Constructor with No Arguments
	 */
	public UseTimeCardRequest() {
		// Without arguments, gid stays 0 along with the receiver and player IDs.
		super(2097239, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public UseTimeCardRequest(long receiverID, long playerID, int gid) {
		super(2097239, receiverID, playerID);
		this.gid = gid;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String toString() {
		return "UseTimeCardRequest" + "{" + "gid=" + gid + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("gid", gid);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		gid = jsonobject.getInt("gid");
	}

}
