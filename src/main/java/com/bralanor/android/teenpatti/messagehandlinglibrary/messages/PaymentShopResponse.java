/*
 * Returns a list of PaymentShopDetails entries plus a status code. toJSON converts the list
 * through WrapperJSONType into a JSON object stored under shopDetails, then adds status. fromJSON
 * reverses this with readList after super.fromJSON has restored the inherited fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PaymentShopResponse extends AbstractMessage {

	/**
	 * The constructor and the setter keep the caller's list reference, so later changes to that
	 * list show up here.
	 */
	private List<PaymentShopDetails> shopDetails;
	private int status;
    
    public PaymentShopResponse() {
        super(2097236, 0L, 0L);
    }
    
    public PaymentShopResponse(long receiverID, long playerID, List<PaymentShopDetails> shopDetails, int status) {
        super(2097236, receiverID, playerID);
        this.shopDetails = shopDetails;
        this.status = status;
    }

    public List<PaymentShopDetails> getShopDetails() {
		return shopDetails;
	}

	public void setShopDetails(List<PaymentShopDetails> shopDetails) {
		this.shopDetails = shopDetails;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String toString() {
		return "PaymentShopResponse{" + "shopDetails=" + this.shopDetails+",status="+status+"}";
    }

    public JSONObject toJSON() throws IOException {
		JSONObject objJSON = super.toJSON();
		objJSON.put("shopDetails", new WrapperJSONType().getJSONObject(shopDetails));
        objJSON.put("status", this.status);
        return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
		super.fromJSON(strMessage);
		JSONObject objJSON = new JSONObject(strMessage);
        // readList is given the JSON object stored under shopDetails, and its result is assigned
        // to List<PaymentShopDetails> without a cast.
        this.shopDetails = new WrapperJSONType().readList(objJSON.getJSONObject("shopDetails"));
        this.status = objJSON.getInt("status");
	}

}
