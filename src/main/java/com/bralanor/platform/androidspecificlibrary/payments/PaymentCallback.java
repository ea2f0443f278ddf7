package com.bralanor.platform.androidspecificlibrary.payments;

/**
 * Implemented by the app: keeps the payment details between launches and receives the result of
 * each payment (status 1 success, 2 failure).
 */
public interface PaymentCallback {

	public void savePaymentType(String paymentType);

	public void saveTransactionID(String transactionID);

	public String getPaymentType();

	public String getTransactionID();

	public int getProductID();

	public String getOrderID();

	/**
	 * Takes the same arguments in the same order as PaymentCompleteRequest, without the receiver,
	 * player and skin ids.
	 */
	public void paymentComplete(int status, int errorCode, String orderID, String payload, String signature, int productID, String paymentType, String transactionID, String errMsg);
}
