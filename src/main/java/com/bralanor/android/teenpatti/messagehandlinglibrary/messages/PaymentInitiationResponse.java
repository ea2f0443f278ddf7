/*
 * Replies to a payment initiation with a request ID, a chip type, a product ID and a URL. toJSON
 * adds these four keys to the superclass JSON object. fromJSON reads them back by the same names
 * after super.fromJSON has restored the inherited fields. Both constructors pass the same constant
 * to the superclass, so an instance created empty and then filled from JSON matches one built with
 * the full constructor.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentInitiationResponse extends AbstractMessage {

	private String requestId;
	private int chipType;
	private int productId;
	private String url;
    
    public PaymentInitiationResponse() {
        super(2097164, 0L, 0L);
    }

    public PaymentInitiationResponse(long receiverID, long playerID, String requestId, int chipType, int productId, String url) {
        super(2097164, receiverID, playerID);
        this.requestId = requestId;
        this.chipType = chipType;
        this.productId = productId;
        this.url = url;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getChipType() {
		return chipType;
	}

	public void setChipType(int chipType) {
		this.chipType = chipType;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Lists only this class's four fields; inherited values are left out.
	 */
	public String toString() {
		return "PaymentInitiationResponse{" + "requestId=" + this.requestId+",chipType="+chipType+",productId="+productId+",url="+url+"}";
    }

    public JSONObject toJSON() throws IOException {
		JSONObject objJSON = super.toJSON();
        objJSON.put("requestId", this.requestId);
        objJSON.put("chipType", this.chipType);
        objJSON.put("productId", this.productId);
		objJSON.put("url", this.url);
		return objJSON;
	}

    public void fromJSON(String strMessage) throws IOException {
		super.fromJSON(strMessage);
		JSONObject objJSON = new JSONObject(strMessage);
		// The two string fields, requestId and url, are read with getString and the ints with
		// getInt, mirroring the types written in toJSON.
		this.requestId = objJSON.getString("requestId");
		this.chipType = objJSON.getInt("chipType");
		this.productId = objJSON.getInt("productId");
        this.url = objJSON.getString("url");
	}

}
