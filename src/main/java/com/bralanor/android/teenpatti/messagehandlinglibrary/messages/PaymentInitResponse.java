/*
 * Answers a payment init request with an order ID, a chip count, a price and a product ID. toJSON
 * starts from the superclass JSON and adds four keys. fromJSON first lets the superclass restore
 * its fields, then parses the same string again to read the four keys by name. Keys are looked up
 * by name, so the order of the put calls doesn't matter, but each key string must match in both
 * methods.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentInitResponse extends AbstractMessage {

	private String orderId;
    private long chips;
    private float price;
	private int productId;
    
    public PaymentInitResponse() {
        super(2097235, 0L, 0L);
    }

    public PaymentInitResponse(long receiverID, long playerID, String orderId, long chips, float price ,int productId) {
        super(2097235, receiverID, playerID);
        this.orderId = orderId;
		this.chips = chips;
        this.price = price;
        this.productId = productId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

	public long getChips() {
		return chips;
	}

	public void setChips(long chips) {
		this.chips = chips;
	}

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String toString() {
		// Unlike the request classes, the text puts super.toString() ahead of this class's fields.
		return "PaymentInitResponse{" + super.toString() + "orderId=" + this.orderId+",chips="+chips+",price="+this.price+",productId="+productId+"}";
    }

    public JSONObject toJSON() throws IOException {
		JSONObject objJSON = super.toJSON();
        objJSON.put("orderId", this.orderId);
		objJSON.put("chips", this.chips);
        objJSON.put("price", this.price);
        objJSON.put("productId", this.productId);
		return objJSON;
	}

    public void fromJSON(String strMessage) throws IOException {
		super.fromJSON(strMessage);
		JSONObject objJSON = new JSONObject(strMessage);
        // orderId is read as a string and chips as a long, matching the types written in toJSON.
        this.orderId = objJSON.getString("orderId");
		this.chips = objJSON.getLong("chips");
        this.price = objJSON.getFloat("price");
        this.productId = objJSON.getInt("productId");
	}

}
