/*
 * Carries a single notification type as an AbstractMessage. toJSON adds "notifType" to the base
 * object from super.toJSON(), and fromJSON lets the superclass read the string before parsing it
 * again to read that key with getInt.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GameTableNotif extends AbstractMessage {

	private int notifType;
	
	/**
	 * Passes the same first constant with zeros for receiver and player; notifType starts at 0
	 * until set or read.
	 */
	public GameTableNotif() {
		super(4194308, 0, 0);
	}
	
	public GameTableNotif(long receiverID, long playerID, int notifType) {
		super(4194308, receiverID, playerID);
		this.notifType = notifType;
	}

	public int getNotifType() {
		return this.notifType;
	}

	public void setNotifType(int notifType) {
		this.notifType = notifType;
	}
	
	@Override
	public String toString() {
		return ("GameTableNotif{" + "notifType=" + notifType + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		json.put("notifType", notifType);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		notifType = json.getInt("notifType");
	}
}
