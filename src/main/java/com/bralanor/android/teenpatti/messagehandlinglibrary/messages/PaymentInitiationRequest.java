/*
 * Sends a product ID in a message whose fixed constant differs from the one in PaymentInitRequest.
 * The payload is the same single productId key, written by toJSON and read by fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentInitiationRequest extends AbstractMessage {

	private int  productId;
    
    /**
     * Empty form for filling later from JSON; productId stays 0 until then.
     */
    public PaymentInitiationRequest() {
        super(2097163, 0L, 0L);
    }
    
    public PaymentInitiationRequest(long receiverID, long playerID, int productId) {
        super(2097163, receiverID, playerID);
        this.productId = productId;
    }
    
    public int getProductId() {
        return this.productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String toString() {
        return "PaymentInitiationRequest{" + "productId=" + this.productId + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject objJSON = super.toJSON();
        objJSON.put("productId", this.productId);
        return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
        super.fromJSON(strMessage);
        JSONObject objJSON = new JSONObject(strMessage);
        // The key is read after super.fromJSON, so the inherited fields are set before this one.
        this.productId = objJSON.getInt("productId");
    }

}
