/*
 * Carries one odds entry under MSG_ID: a match id, an outcome id, two strings for the odd's id and
 * name, an int start price and a float current price. The full constructor fills all six fields,
 * toJSON writes each under a key equal to its field name on top of the base message's JSON, and
 * fromJSON parses the string again after the base class and reads each key back with a getter of
 * the matching type. Any change to a key or a type has to be made in both methods.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class OddDetails extends AbstractMessage {

	public static final int MSG_ID = 0x00100012;

	private long matchId;
	private int outcomeId;
	private String oddId;
	private String oddName;
	/**
	 * startPrice is an int while currentPrice is a float, and fromJSON reads them with getInt and
	 * getFloat to match.
	 */
	private int startPrice;
	private float currentPrice;

	public OddDetails() {
		super(MSG_ID, 0l, 0l);
	}

	public OddDetails(long transID, long clientID, long matchId, int outcomeId, String oddId, String oddName, int startPrice, float currentPrice) {
		super(MSG_ID, transID, clientID);
		this.matchId = matchId;
		this.outcomeId = outcomeId;
		this.oddId = oddId;
		this.oddName = oddName;
		this.startPrice = startPrice;
		this.currentPrice = currentPrice;
	}

	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public int getOutcomeId() {
		return outcomeId;
	}

	public void setOutcomeId(int outcomeId) {
		this.outcomeId = outcomeId;
	}

	public String getOddId() {
		return oddId;
	}

	public void setOddId(String oddId) {
		this.oddId = oddId;
	}

	public String getOddName() {
		return oddName;
	}

	public void setOddName(String oddName) {
		this.oddName = oddName;
	}

	public int getStartPrice() {
		return startPrice;
	}

	public void setStartPrice(int startPrice) {
		this.startPrice = startPrice;
	}

	public float getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(float currentPrice) {
		this.currentPrice = currentPrice;
	}

	@Override
	public String toString() {
		return "OddDetails{" +
				"matchId=" + matchId +
				",outcomeId=" + outcomeId +
				",oddId=" + oddId +
				",oddName=" + oddName +
				",startPrice=" + startPrice +
				",currentPrice=" + currentPrice +
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("matchId", matchId);
		jsonObject.put("outcomeId", outcomeId);
		// oddId and oddName are put as given; a null set on either passes straight to put.
		jsonObject.put("oddId", oddId);
		jsonObject.put("oddName", oddName);
		jsonObject.put("startPrice", startPrice);
		jsonObject.put("currentPrice", currentPrice);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		// Each getter matches the Java type that toJSON wrote under the same key, so a changed
		// field type needs the matching getter here.
		matchId = jsonObject.getLong("matchId");
		outcomeId = jsonObject.getInt("outcomeId");
		oddId = jsonObject.getString("oddId");
		oddName = jsonObject.getString("oddName");
		startPrice = jsonObject.getInt("startPrice");
		currentPrice = jsonObject.getFloat("currentPrice");
	}
}
