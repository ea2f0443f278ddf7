/*
 * Pairs a returnDay number with a float multiplier as a message under its own MSG_ID, written by
 * toJSON and read by fromJSON under the keys "returnDay" and "multiplier". Callers either pass
 * both values to the full constructor or create an empty instance and let fromJSON fill it.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MultiplierDetails extends AbstractMessage{

	public static final int MSG_ID = 0x00200060;

	private int returnDay;
	/**
	 * Stored, written and read back as float (getFloat in fromJSON), so it keeps float precision
	 * throughout; for example 1.1f is held as about 1.10000002, not exactly 1.1.
	 */
	private float multiplier;

	public MultiplierDetails(){
		super(MSG_ID,0l,0l);
	}

	public MultiplierDetails(long transID,long clientID,int returnDay,float multiplier){
		super(MSG_ID,transID,clientID);
		this.returnDay = returnDay;
		this.multiplier = multiplier;
	}

	public int getReturnDay() {
		return returnDay;
	}

	public void setReturnDay(int returnDay) {
		this.returnDay = returnDay;
	}

	public float getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(float multiplier) {
		this.multiplier = multiplier;
	}

	@Override
	public String toString() {
		return "MultiplierDetails{" +
				"returnDay=" + returnDay+
				",multiplier=" + multiplier+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("returnDay", returnDay);
		jsonObject.put("multiplier", multiplier);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		// The base fields are read first; the string is then parsed again here for returnDay and
		// multiplier.
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		returnDay = jsonObject.getInt("returnDay");
		multiplier = jsonObject.getFloat("multiplier");
	}
}
