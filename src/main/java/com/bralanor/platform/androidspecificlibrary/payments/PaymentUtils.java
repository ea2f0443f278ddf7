/*
 * Base class and lazily created singleton for in-app payments; its public payment methods do
 * nothing here, so real work comes from the subclass that getInstance creates. The protected
 * fields hold the activity, request code, last purchase data and signature, developer payload and
 * product id for the subclass to share across calls. clearInstance lets the subclass release its
 * service before the singleton is dropped.
 */
package com.bralanor.platform.androidspecificlibrary.payments;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;

public class PaymentUtils {

	/**
	 * Uses the runtime class, so log lines from the subclass carry the subclass's name.
	 */
	protected final String CLASSNAME = this.getClass().getSimpleName();
	private static PaymentUtils instance = null;
	protected PaymentUtils()
	{
	}

	protected Activity baseActivity = null;
	protected int paymentRequestID = 0;
	protected String purchaseData = "";
	protected String purchaseSignature = "";
	protected String currentDeveloperPayload = "";
	protected int currentProductID = 0;

	public static PaymentUtils getInstance()
	{
		// Returns null when the skin id does not match; once created, later calls return the same
		// object.
		if (instance == null && AndroidSpecificDataHolder.SKIN_ID == AndroidSpecificDataHolder.SKIN_ID_GP) {
			instance = new PaymentUtilsGP();
		}
		return instance;
	}

	public static void clearInstance()
	{
		if (instance != null)
		{
			instance.clearService();
		}
		instance = null;
	}

	protected PaymentCallback paymentCallback = null;

	public void initializePayment(PaymentCallback callback)
	{}

	public void makePayment(String productID, String developerPayload, float price)
	{}

	public void checkAnyIncompletePurchase()
	{}

	public void consumePurchase()
	{}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{}

	public void clearService()
	{}

	protected void logThis(String logData)
	{
		Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME + " : " + logData);
	}

}
