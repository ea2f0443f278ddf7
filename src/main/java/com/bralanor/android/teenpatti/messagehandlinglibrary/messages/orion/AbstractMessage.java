/*
 * Base message that carries a class ID, a receiver ID and a player ID, and turns them into and
 * back from a JSONObject. Subclasses call toJSON and fromJSON through super first, then add or
 * read their own keys on top.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONException;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;

import java.io.IOException;
import java.io.Serializable;

public class AbstractMessage implements Serializable {
	private static final long serialVersionUID = 6283096105086446380L;
	protected int classID;
	protected long receiverID;
	protected long playerID;

	public AbstractMessage(int classID, long receiverID, long playerID) {
		this.classID = classID;
		this.receiverID = receiverID;
		this.playerID = playerID;
	}

	public int getClassID() {
		return classID;
	}

	public void setClassID(int classID) {
		this.classID = classID;
	}

	public long getReceiverID() {
		return receiverID;
	}

	public void setReceiverID(long receiverID) {
		this.receiverID = receiverID;
	}

	public long getPlayerID() {
		return playerID;
	}

	public void setPlayerID(long playerID) {
		this.playerID = playerID;
	}

	/**
	 * If a put throws JSONException, the stack trace is printed and the object is still returned
	 * with whatever keys were written before the failure.
	 */
	public JSONObject toJSON() throws IOException {

		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put("classID", classID);
			jsonObj.put("receiverID", receiverID);
			jsonObj.put("playerID", playerID);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * Reads back only playerID. classID and receiverID keep the values given to the constructor or
	 * setters.
	 */
	public void fromJSON(String jsonStr) throws IOException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		playerID = jsonObj.getLong("playerID");
	}
}
