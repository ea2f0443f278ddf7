/*
 * Reports a balance update for a seat: gplayerID and updateBal, both long, and an int seatId.
 * gplayerID is kept apart from the playerID that AbstractMessage holds, and both go into the JSON.
 * toJSON and fromJSON use the same three keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ChangeSeatBalance extends AbstractMessage {

	/**
	 * Distinct from the base playerID passed to super; the constructor sets the two from separate
	 * arguments, so they can differ.
	 */
	private long gplayerID;
	private long updateBal;
	private int seatId;
	public ChangeSeatBalance() {
		super(4194324, 0L, 0L);
	}
	
	public ChangeSeatBalance(long receiverID, long playerID, long gplayerID, long updateBal, int seatId) {
		super(4194324, receiverID, playerID);
		this.gplayerID=gplayerID;
		this.updateBal=updateBal;
		this.seatId=seatId;
	}

	public long getGplayerID() {
		return gplayerID;
	}

	public void setGplayerID(long gplayerID) {
		this.gplayerID = gplayerID;
	}

	public long getUpdateBal() {
		return updateBal;
	}

	public void setUpdateBal(long updateBal) {
		this.updateBal = updateBal;
	}

	public int getSeatId() {
		return seatId;
	}

	public void setSeatId(int seatId) {
		this.seatId = seatId;
	}

	public String toString() {
		return "ChangeSeatBalance{" +
				"gplayerID=" + gplayerID + "," +
				"updateBal=" + updateBal + "," +
				"seatId=" + seatId + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("gplayerID", gplayerID);
		json.put("updateBal", updateBal);
		json.put("seatId", seatId);
		return json;
	}

	/**
	 * updateBal is read with getLong to match its long type; reading it as an int would lose
	 * values beyond the int range.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		gplayerID = jobj.getLong("gplayerID");
		updateBal = jobj.getLong("updateBal");
		seatId = jobj.getInt("seatId");
	}
}
