/*
 * Popup message that adds a type and a float priority to the base fields. It writes and reads them
 * after the base keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;

import java.io.IOException;

public class AbstractPopup extends AbstractMessage {

	protected int type;
	protected float priority;

	protected AbstractPopup(int classID, long receiverID, long playerID) {
		super(classID, receiverID, playerID);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public float getPriority() {
		return priority;
	}

	public void setPriority(float priority) {
		this.priority = priority;
	}

	/**
	 * Starts from the base object so the JSON holds classID, receiverID and playerID, plus type
	 * and priority.
	 */
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObj = super.toJSON();
		jsonObj.put("type", type);
		jsonObj.put("priority", priority);
		return jsonObj;
	}

	/**
	 * The same string is parsed twice, once in the base class for playerID and again here for type
	 * and priority.
	 */
	public void fromJSON(String jsonStr) throws IOException {
		super.fromJSON(jsonStr);
		JSONObject jsonObj = new JSONObject(jsonStr);
		type = jsonObj.getInt("type");
		priority = jsonObj.getFloat("priority");
	}
}
