/*
 * Carries an action type and a bet amount as an AbstractMessage. toJSON adds the two keys to the
 * base object from super.toJSON(), and fromJSON lets the superclass read the string before parsing
 * it again for "actionType" and "betAmount".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GamePlayMessage extends AbstractMessage {

	private int actionType;
	private long betAmount;
	
	/**
	 * Passes the same first constant with zeros for receiver and player; both fields start at 0.
	 */
	public GamePlayMessage() {
		super(4194306, 0, 0);
	}
	
	public GamePlayMessage(long receiverID, long playerID, int actionType, long betAmount) {
		super(4194306, receiverID, playerID);
		this.actionType = actionType;
		this.betAmount = betAmount;
	}

	public int getActionType() {
		return this.actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}
	
	public long getBetAmount() {
		return this.betAmount;
	}

	public void setBetAmount(long betAmount) {
		this.betAmount = betAmount;
	}
	
	@Override
	public String toString() {
		return ("GamePlayMessage{" + "actionType=" + actionType + ",betAmount=" + betAmount + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		json.put("actionType", actionType);
		json.put("betAmount", betAmount);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		// actionType is read with getInt and betAmount with getLong, matching the int and long
		// fields.
		actionType = json.getInt("actionType");
		betAmount = json.getLong("betAmount");
	}
}
