/*
 * Carries a game ID, a chip type and a payment skin type in a message with its own fixed constant.
 * toJSON adds the three ints to the superclass JSON object. fromJSON reads them back by name after
 * super.fromJSON has restored the inherited fields. The same three field names appear in
 * PaymentShopDetails.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentShopRequest extends AbstractMessage {

	private int gameId;
	private int chipType;
	private int paymentSkinType;
    
    /**
     * Empty form with all three ints at 0, to be filled by setters or fromJSON.
     */
    public PaymentShopRequest() {
        super(2097232, 0L, 0L);
    }
    
    public PaymentShopRequest(long receiverID, long playerID, int gameId, int chipType, int paymentSkinType) {
        super(2097232, receiverID, playerID);
        this.gameId = gameId;
        this.chipType = chipType;
		this.paymentSkinType = paymentSkinType;
    }

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getChipType() {
        return this.chipType;
    }

    public void setChipType(int chipType) {
        this.chipType = chipType;
    }

	public int getPaymentSkinType() {
		return paymentSkinType;
	}

	public void setPaymentSkinType(int paymentSkinType) {
		this.paymentSkinType = paymentSkinType;
	}

	public String toString() {
		// Shows only the three request fields, not the inherited ones.
		return "PaymentShopRequest{" + "gameId=" + this.gameId+",chipType="+chipType+",paymentSkinType="
				+ this.paymentSkinType+"}";
    }

    public JSONObject toJSON() throws IOException {
		JSONObject objJSON = super.toJSON();
		objJSON.put("gameId", this.gameId);
        objJSON.put("chipType", this.chipType);
		objJSON.put("paymentSkinType", this.paymentSkinType);
        return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
		super.fromJSON(strMessage);
		JSONObject objJSON = new JSONObject(strMessage);
        // Each key is read with getInt, matching the int values put in toJSON.
        this.gameId = objJSON.getInt("gameId");;
        this.chipType = objJSON.getInt("chipType");
		this.paymentSkinType = objJSON.getInt("paymentSkinType");
	}

}
