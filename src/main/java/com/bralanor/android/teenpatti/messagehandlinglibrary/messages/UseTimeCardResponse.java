/*
 * A message with code 2097240 carrying one integer, Status, which toJSON writes and fromJSON reads
 * under the key Status on top of the superclass fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class UseTimeCardResponse extends AbstractMessage {

	/**
	 * The JSON key is the literal "Status" with a capital S. Changing that key string on either
	 * side breaks exchange with peers that still use it.
	 */
	private int Status;

	/*
	 * Constructor with No Arguments
	 */
	public UseTimeCardResponse() {
		super(2097240, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public UseTimeCardResponse(long receiverID, long playerID, int Status) {
		super(2097240, receiverID, playerID);
		this.Status = Status;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}

	public String toString() {
		return "UseTimeCardResponse" + "{" + "Status=" + Status + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("Status", Status);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		Status = jsonobject.getInt("Status");
	}

}
