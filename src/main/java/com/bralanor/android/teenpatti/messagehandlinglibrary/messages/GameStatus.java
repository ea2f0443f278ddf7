/*
 * Carries a status code and a time, both ints, as an AbstractMessage. toJSON adds the two keys to
 * the base object from super.toJSON(), and fromJSON lets the superclass read the string before
 * parsing it again for "status" and "time".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GameStatus extends AbstractMessage {

	private int status;
	private int time;
	
	/**
	 * Passes the same first constant with zeros for receiver and player; status and time start at
	 * 0.
	 */
	public GameStatus() {
		super(4194323, 0, 0);
	}
	
	public GameStatus(long receiverID, long playerID, int status, int time) {
		super(4194323, receiverID, playerID);
		this.status = status;
		this.time = time;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public int getTime() {
		return this.time;
	}

	public void setTime(int time) {
		this.time = time;
	}
	
	@Override
	public String toString() {
		return ("GameStatus{" + "status=" + status + ",time=" + time + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		json.put("status", status);
		json.put("time", time);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		// time is an int here and is read with getInt, unlike the long time read with getLong in
		// GamePlayTurn.
		status = json.getInt("status");
		time = json.getInt("time");
	}
}
