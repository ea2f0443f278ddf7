/*
 * Carries a product ID to the receiver as a JSON message built on AbstractMessage. toJSON adds one
 * key to the superclass object and fromJSON reads it back, so both methods must use the same key
 * name.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentInitRequest extends AbstractMessage {

	private int productId;
    
    /**
     * Leaves productId and both IDs at 0 until setters or fromJSON fill them.
     */
    public PaymentInitRequest() {
        super(2097234, 0L, 0L);
    }
    
    public PaymentInitRequest(long receiverID, long playerID, int productId) {
        super(2097234, receiverID, playerID);
        this.productId = productId;
    }
    
    public int getProductId() {
        return this.productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String toString() {
        return "PaymentInitRequest{" + "productId=" + this.productId + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject objJSON = super.toJSON();
        objJSON.put("productId", this.productId);
        return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
        super.fromJSON(strMessage);
        JSONObject objJSON = new JSONObject(strMessage);
        // Only productId is read here, because super.fromJSON has already restored the inherited
        // fields.
        this.productId = objJSON.getInt("productId");
    }

}
