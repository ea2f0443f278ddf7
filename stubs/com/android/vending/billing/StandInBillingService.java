// Stand-in for the Google Play Store's billing service (In-app Billing v3), in the app's process.
// It answers unpaid: getBuyIntent gives USER_CANCELED, unless a test has called payNextPurchase.
// Then that one purchase is paid: it is owned (listed by getPurchases until consumed) and the buy
// intent it gives carries the result the buy screen returns: RESPONSE_CODE, INAPP_PURCHASE_DATA
// and INAPP_DATA_SIGNATURE (a Base64 SHA-256 digest of the purchase data).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

public class StandInBillingService extends IInAppBillingService.Stub {

	private static final String RESPONSE_CODE = "RESPONSE_CODE";
	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_ITEM_ALREADY_OWNED = 7;
	private static final int RESULT_ITEM_NOT_OWNED = 8;

	private static StandInBillingService instance;

	private Context payingBuyer;

	// Owned purchases, in the order bought: package, product id, purchase data, signature, token.
	private final ArrayList<String[]> owned = new ArrayList<String[]>();
	private int orderCount = 0;

	static synchronized StandInBillingService getInstance() {
		if (instance == null) {
			instance = new StandInBillingService();
		}
		return instance;
	}

	/**
	 * For tests only: the buyer pays for the next purchase asked for; its buy screen is started
	 * from the given context.
	 */
	public static void payNextPurchase(Context context) {
		StandInBillingService service = getInstance();
		synchronized (service) {
			service.payingBuyer = context;
		}
	}

	/**
	 * apiVersion and type are ignored here; Play answers an unsupported API version with an error
	 * code instead of a buy intent.
	 */
	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
		Bundle bundle = new Bundle();
		if (payingBuyer == null) {
			bundle.putInt(RESPONSE_CODE, RESULT_USER_CANCELED);
			return bundle;
		}
		for (String[] purchase : owned) {
			if (purchase[0].equals(packageName) && purchase[1].equals(sku)) {
				bundle.putInt(RESPONSE_CODE, RESULT_ITEM_ALREADY_OWNED);
				return bundle;
			}
		}
		String token = UUID.randomUUID().toString();
		String data;
		try {
			data = new JSONObject()
					.put("orderId", "STANDIN." + (++orderCount))
					.put("packageName", packageName)
					.put("productId", sku)
					.put("purchaseTime", System.currentTimeMillis())
					.put("purchaseState", 0)
					.put("developerPayload", developerPayload)
					.put("purchaseToken", token)
					.toString();
		} catch (JSONException e) {
			throw new RemoteException(e.getMessage());
		}
		String signature = sign(data);
		owned.add(new String[] {packageName, sku, data, signature, token});

		Intent buyResult = new Intent("com.android.vending.billing.PURCHASE")
				.putExtra(RESPONSE_CODE, RESULT_OK)
				.putExtra("INAPP_PURCHASE_DATA", data)
				.putExtra("INAPP_DATA_SIGNATURE", signature);
		bundle.putInt(RESPONSE_CODE, RESULT_OK);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(payingBuyer, orderCount, buyResult,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		payingBuyer = null;
		return bundle;
	}

	/**
	 * type and continuationToken are ignored and no continuation token is set, so all purchases
	 * come in one page, unlike Play, which can page.
	 */
	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (String[] purchase : owned) {
			if (purchase[0].equals(packageName)) {
				skus.add(purchase[1]);
				data.add(purchase[2]);
				signatures.add(purchase[3]);
			}
		}
		Bundle bundle = new Bundle();
		bundle.putInt(RESPONSE_CODE, RESULT_OK);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		for (String[] purchase : owned) {
			if (purchase[0].equals(packageName) && purchase[4].equals(purchaseToken)) {
				owned.remove(purchase);
				return RESULT_OK;
			}
		}
		return RESULT_ITEM_NOT_OWNED;
	}

	private static String sign(String data) throws RemoteException {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes());
			return Base64.encodeToString(digest, Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			throw new RemoteException(e.getMessage());
		}
	}
}
