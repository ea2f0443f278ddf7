/*
 * Carries a single buy-in amount as a long alongside the base receiver and player IDs, serialised
 * to and from JSON under the key buyinAmount.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BuyIn extends AbstractMessage {

	private long buyinAmount;
	public BuyIn() {
		super(4194313, 0L, 0L);
	}
	
	public BuyIn(long receiverID, long playerID, long buyinAmount) {
		super(4194313, receiverID, playerID);
		this.buyinAmount=buyinAmount;
	}

	public long getBuyinAmount() {
		return buyinAmount;
	}

	public void setBuyinAmount(long buyinAmount) {
		this.buyinAmount = buyinAmount;
	}

	/**
	 * Example: an amount of 500 gives BuyIn{buyinAmount=500}; the base IDs are not shown.
	 */
	public String toString() {
		return "BuyIn{" +
				"buyinAmount=" + buyinAmount + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("buyinAmount", buyinAmount);
		return json;
	}

	/**
	 * The amount is read as a long, matching the long written by toJSON.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		buyinAmount = jobj.getLong("buyinAmount");
	}
}
