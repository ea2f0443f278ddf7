/*
 * Carries a boolean status and an int type under MSG_ID, written to and read from JSON with the
 * keys "status" and "type" beside the base message fields. An empty instance starts with status
 * false and type 0.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MysteryBonusPopUp extends AbstractMessage{

	public static final int MSG_ID = 0x00200042;

	private boolean status;
	private int type;

	public MysteryBonusPopUp(){
		super(MSG_ID,0l,0l);
	}

	public MysteryBonusPopUp(long transID,long clientID,boolean status,int type){
		super(MSG_ID,transID,clientID);
		this.status = status;
		this.type = type;
	}

	/**
	 * The accessor is named isStatus as usual for a boolean, while the JSON key stays "status".
	 */
	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "MysteryBonusPopUp{" +
				"status=" + status+
				",type=" + type+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("status", status);
		jsonObject.put("type", type);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		// Read with getBoolean, matching the boolean that toJSON puts under this key.
		status = jsonObject.getBoolean("status");
		type = jsonObject.getInt("type");
	}
}
