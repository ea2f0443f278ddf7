/*
 * Runs a purchase flow against the in-app billing service bound through the com.android.vending
 * package. initializePayment binds the service asynchronously, and mService is set only once
 * onServiceConnected runs. makePayment gets a buy intent and launches it, and the host activity
 * must forward its results to onActivityResult, which stores the purchase JSON and signature and
 * reports them. checkAnyIncompletePurchase reports the first owned item, and consumePurchase pulls
 * out its token and consumes it on a background thread. Every outcome reaches PaymentCallback
 * through sendPaymentSuccessRequest.
 */
package com.bralanor.platform.androidspecificlibrary.payments;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;

import java.util.ArrayList;

public class PaymentUtilsGP extends PaymentUtils {

	private final int IN_APP_BILLING_API_VERSION = 3;
	private final String RESPONSE_CODE = "RESPONSE_CODE";
	private final String IN_APP = "inapp";
	private final String BUY_INTENT = "BUY_INTENT";
	private final String INAPP_PURCHASE_ITEM_LIST="INAPP_PURCHASE_ITEM_LIST";
	private final String INAPP_PURCHASE_DATA_LIST="INAPP_PURCHASE_DATA_LIST";
	private final String INAPP_DATA_SIGNATURE_LIST="INAPP_DATA_SIGNATURE_LIST";
	private final String INAPP_DATA_SIGNATURE="INAPP_DATA_SIGNATURE";
	private final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private final int BILLING_RESPONSE_RESULT_OK = 0;
	/**
	 * Each key includes its opening quotes so getValueString can find a JSON string value by plain
	 * text search.
	 */
	private final String PURCHASE_TOKEN = "\"purchaseToken\":\"";
	private final String PRODUCT_ID = "\"productId\":\"";
	private final String DEVELOPER_PAYLOAD = "\"developerPayload\":\"";

	private IInAppBillingService mService = null;

	/**
	 * Keeps mService in step with the binding: null until connected and again after a disconnect.
	 */
	ServiceConnection mServiceConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			mService = IInAppBillingService.Stub.asInterface(service);
			logThis("ServiceConnection Initialized");
		}
	};

	protected PaymentUtilsGP()
	{
	}

	@Override
	public void initializePayment(PaymentCallback callback)
	{
		paymentCallback = callback;
		// AndroidSpecificDataHolder.callerActivity must be set before this runs; the 1001 request
		// code is what onActivityResult checks for.
		baseActivity = AndroidSpecificDataHolder.callerActivity;
		paymentRequestID = 1001;

		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		baseActivity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		logThis("Bind service done");
	}

	@Override
	public void makePayment(String productID, String developerPayload, float price)
	{
		try
		{
			// The product id must be numeric: a NumberFormatException here is not caught by the
			// handlers below. The string form is what goes to the service as the SKU.
			currentProductID = Integer.parseInt(productID);
			currentDeveloperPayload = developerPayload;
			logThis("Payment request with Product ID = " + productID + " & Developer Payload = " + developerPayload);

			// Until the service connects, a payment request does nothing and no callback is made.
			if (mService != null)
			{
				Bundle buyIntentBundle = mService.getBuyIntent(IN_APP_BILLING_API_VERSION, baseActivity.getPackageName(), productID, IN_APP, developerPayload);

				int responseCode = buyIntentBundle.getInt(RESPONSE_CODE);
				logThis("getBuyIntent response code = " + responseCode);

				if (responseCode == BILLING_RESPONSE_RESULT_OK)
				{
					PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable(BUY_INTENT);

					baseActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), paymentRequestID, new Intent(), 0, 0, 0);
					logThis("startIntentSenderForResult success");
				}
				else
				{
					// Any non-zero code is reported as status 2 with this message.
					sendPaymentSuccessRequest(responseCode, "Purchase failed.");
				}
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			logThis("makePayment : RemoteException : " + e.getMessage());
			// The exception's hashCode is used as the response code, so status is 2 unless that
			// hash happens to be 0.
			sendPaymentSuccessRequest(e.hashCode(), e.getMessage());
		}
		catch (IntentSender.SendIntentException e)
		{
			e.printStackTrace();
			logThis("makePayment : SendIntentException : " + e.getMessage());
			sendPaymentSuccessRequest(e.hashCode(), e.getMessage());
		}
	}

	@Override
	public void checkAnyIncompletePurchase()
	{
		try
		{
			// A null continuation token asks for the first page only, and just the first item of
			// the three parallel lists is used.
			Bundle ownedItems = mService.getPurchases(IN_APP_BILLING_API_VERSION, baseActivity.getPackageName(), IN_APP, null);
			logThis("Incomplete Purchase Result code = " + ownedItems.getInt(RESPONSE_CODE));

			if (ownedItems.getInt(RESPONSE_CODE) == 0)
			{
				ArrayList<String> ownedSKUs =
						ownedItems.getStringArrayList(INAPP_PURCHASE_ITEM_LIST);
				ArrayList<String>  purchaseDataList =
						ownedItems.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
				ArrayList<String>  signatureList =
						ownedItems.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);

				if (ownedSKUs.size() > 0)
				{
					logThis("Incomplete purchase ProductID = " + ownedSKUs.get(0));
					purchaseData = purchaseDataList.get(0);
					purchaseSignature = signatureList.get(0);

					sendPaymentSuccessRequest();
				}
				else
				{
					logThis("No Incomplete Products available");
				}
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			logThis("checkAnyIncompletePurchase : RemoteException : " + e.getMessage());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			logThis("checkAnyIncompletePurchase : Exception : " + e.getMessage());
		}
	}

	@Override
	public void consumePurchase()
	{
		logThis("Consuming product of purchase data = " + purchaseData);
		// Uses a new thread so the remote consume call does not block the caller; purchaseData is
		// read when the thread runs.
		new Thread(new Runnable()
		{
			@Override
			public void run() {
				try
				{
					String purchaseToken = getValueString(purchaseData, PURCHASE_TOKEN);

					logThis("Parsed Purchase Token = " + purchaseToken);

					int response = mService.consumePurchase(3, baseActivity.getPackageName(), purchaseToken);
					logThis("Consume purchase response = " + response);
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					logThis("consumePurchase : RemoveException : " + e.getMessage());
				}
			}
		}).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results with other request codes are ignored, so the host can forward all of its results
		// here.
		if (requestCode == paymentRequestID)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				logThis("Activity Result success");
				purchaseData = data.getStringExtra(INAPP_PURCHASE_DATA);
				purchaseSignature = data.getStringExtra(INAPP_DATA_SIGNATURE);

				sendPaymentSuccessRequest();
			}
			else
			{
				logThis("Activity Result failure");
				sendPaymentSuccessRequest(100, "User Cancelled the purchase.");
			}
		}
	}

	@Override
	public void clearService()
	{
		// The service is unbound only after it has connected.
		if (mService != null){
			baseActivity.unbindService(mServiceConn);
			mService = null;
			mServiceConn = null;
		}
	}

	private void sendPaymentSuccessRequest()
	{
		sendPaymentSuccessRequest(0, "");
	}

	private void sendPaymentSuccessRequest(int responseCode, String errorString)
	{
		if (paymentCallback != null)
		{
			String requestID = "na";
			String ssoID = "na";
			// Example: code 0 gives status 1 with the purchase JSON, its signature, and the order
			// id and product id parsed from that JSON. Any other code gives status 2 with "na" and
			// the stored payload and product id.
			int paymentStatus = ((responseCode == 0) ? 1 : 2);

			String transactionCode = "na";
			String encryptedSignature = "na";
			String orderId = currentDeveloperPayload;
			String transID = "" + currentProductID;

			if (paymentStatus == 1) {
				transactionCode = purchaseData;
				encryptedSignature = purchaseSignature;
				orderId = getValueString(purchaseData, DEVELOPER_PAYLOAD);
				transID = getValueString(purchaseData, PRODUCT_ID);
			}

			// transID goes through Integer.parseInt, so an empty or non-numeric productId from the
			// JSON throws NumberFormatException here.
			paymentCallback.paymentComplete(paymentStatus, responseCode, orderId, transactionCode, encryptedSignature, Integer.parseInt(transID), ssoID, requestID, errorString);
		}
	}

	/**
	 * Example: with the text {"productId":"42"} and the product id key of 13 characters, indexOf
	 * gives 1, so startIndex is 14 (the '4'). The next quote after index 15 is at 16, so the
	 * result is "42". When the checks fail it returns "".
	 */
	private String getValueString(String mainString, String keyString)
	{
		int startIndex = mainString.indexOf(keyString) + keyString.length();
		int endIndex = mainString.indexOf("\"", startIndex + 1);

		return ((startIndex > -1) && (startIndex < endIndex) && (endIndex < mainString.length()) ? mainString.substring(startIndex, endIndex) : "");
	}
}
