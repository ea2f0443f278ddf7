/*
 * Carries a purchase result: the same fields PaymentCallback.paymentComplete receives, plus
 * skinId, on top of AbstractMessage's base fields. toJSON writes each field under a key spelled
 * like the field, after the base fields. fromJSON reads the same keys back after the base class
 * has read its own. The two key lists must match, or a round trip fails.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Result of a purchase, sent to the server when the payment flow finishes; the server answers
 * with PaymentCompleteResponse.
 */
public class PaymentCompleteRequest extends AbstractMessage {

	private int status;
	private int errorCode;
	private String orderID;
	private String payload;
	private String signature;
	private int productID;
	private String paymentType;
	private int skinId;
	private String transactionID;
	private String errMsg;

	public PaymentCompleteRequest() {
		super(2097165, 0L, 0L);
	}

	/**
	 * The two ids go to the base class; the other values are stored as given, with no checks.
	 */
	public PaymentCompleteRequest(long receiverID, long playerID, int status, int errorCode, String orderID, String payload, String signature, int productID, String paymentType, int skinId, String transactionID, String errMsg) {
		super(2097165, receiverID, playerID);
		this.status = status;
		this.errorCode = errorCode;
		this.orderID = orderID;
		this.payload = payload;
		this.signature = signature;
		this.productID = productID;
		this.paymentType = paymentType;
		this.skinId = skinId;
		this.transactionID = transactionID;
		this.errMsg = errMsg;
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jo = super.toJSON();
		jo.put("status", status);
		jo.put("errorCode", errorCode);
		// A null string is written as JSON null, and getString in fromJSON reads that back as
		// null, so unset strings survive a round trip.
		jo.put("orderID", orderID);
		jo.put("payload", payload);
		jo.put("signature", signature);
		jo.put("productID", productID);
		jo.put("paymentType", paymentType);
		jo.put("skinId", skinId);
		jo.put("transactionID", transactionID);
		jo.put("errMsg", errMsg);
		return jo;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		// The text is parsed again on its own here, separately from the base class's read.
		JSONObject jo = new JSONObject(json);
		// Every key is required: a missing key or a wrong type throws JSONException, and fields
		// already read before that key keep their new values.
		status = jo.getInt("status");
		errorCode = jo.getInt("errorCode");
		orderID = jo.getString("orderID");
		payload = jo.getString("payload");
		signature = jo.getString("signature");
		productID = jo.getInt("productID");
		paymentType = jo.getString("paymentType");
		skinId = jo.getInt("skinId");
		transactionID = jo.getString("transactionID");
		errMsg = jo.getString("errMsg");
	}
}
