/*
 * Carries one bonus description: a bonusType held as a long, a chipType and two int chip amounts,
 * added to the receiver and player IDs kept by AbstractMessage. The message is built either with
 * all values or empty and then filled by fromJSON, and toJSON and fromJSON write and read the same
 * four keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BonusInfo extends AbstractMessage {

	private long bonusType;
	private int chipType;
	private int chipAmount;
	private int secChipAmount;
	/**
	 * Both constructors pass the same fixed class ID to the superclass, so every instance reports
	 * one message type whichever way it is built.
	 */
	public BonusInfo() {
		super(2097229, 0L, 0L);
	}
	
	public BonusInfo(long receiverID, long playerID, long bonusType, int chipType, int chipAmount, int secChipAmount) {
		super(2097229, receiverID, playerID);
		this.bonusType=bonusType;
		this.chipType=chipType;
		this.chipAmount=chipAmount;
		this.secChipAmount=secChipAmount;
	}

	public long getBonusType() {
		return bonusType;
	}

	public void setBonusType(long bonusType) {
		this.bonusType = bonusType;
	}

	public int getChipType() {
		return chipType;
	}

	public void setChipType(int chipType) {
		this.chipType = chipType;
	}

	public int getChipAmount() {
		return chipAmount;
	}

	public void setChipAmount(int chipAmount) {
		this.chipAmount = chipAmount;
	}

	public int getSecChipAmount() {
		return secChipAmount;
	}

	public void setSecChipAmount(int secChipAmount) {
		this.secChipAmount = secChipAmount;
	}

	public String toString() {
		return "BonusInfo{" +
				"bonusType=" + bonusType + "," +
				"chipType=" + chipType + "," +
				"chipAmount=" + chipAmount + "," +
				"secChipAmount=" + secChipAmount + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("bonusType", bonusType);
		json.put("chipType", chipType);
		json.put("chipAmount", chipAmount);
		json.put("secChipAmount", secChipAmount);
		return json;
	}

	/**
	 * The base class reads its fields from the string first; the text is then parsed again here
	 * for this class's own keys.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		bonusType = jobj.getLong("bonusType");
		chipType = jobj.getInt("chipType");
		chipAmount = jobj.getInt("chipAmount");
		secChipAmount = jobj.getInt("secChipAmount");
	}
}
