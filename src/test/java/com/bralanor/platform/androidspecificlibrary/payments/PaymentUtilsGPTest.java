/*
 * The test checks that a purchase made before payment is arranged fails at once through
 * paymentComplete. After payNextPurchase, a purchase opens a buy screen and reports nothing until
 * its result reaches onActivityResult. That result then reports success with the order id,
 * payload, signature and product id. consumePurchase finally leaves no purchase owned.
 */
package com.bralanor.platform.androidspecificlibrary.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.StandInBillingService;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentUtilsGPTest {

	/**
	 * Each entry holds status, error code, order id, payload, signature, product id and error
	 * message, so index 5 is the product and index 6 is the message.
	 */
	private final List<Object[]> completed = new ArrayList<Object[]>();

	/**
	 * Only paymentComplete records anything; the other methods return null or 0.
	 */
	private final PaymentCallback callback = new PaymentCallback() {
		public void savePaymentType(String paymentType) {}
		public void saveTransactionID(String transactionID) {}
		public String getPaymentType() { return null; }
		public String getTransactionID() { return null; }
		public int getProductID() { return 0; }
		public String getOrderID() { return null; }

		public void paymentComplete(int status, int errorCode, String orderID, String payload, String signature, int productID, String paymentType, String transactionID, String errMsg) {
			completed.add(new Object[] {status, errorCode, orderID, payload, signature, productID, errMsg});
		}
	};

	@After
	public void tearDown() {
		// Clearing the singleton keeps one test's PaymentUtils state out of the next.
		PaymentUtils.clearInstance();
	}

	@Test
	public void purchaseFailsUnpaidAndSucceedsOnlyOnceTheBuyerPays() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AndroidSpecificDataHolder.callerActivity = activity;
		PaymentUtils payment = PaymentUtils.getInstance();
		payment.initializePayment(callback);
		// This lets anything initializePayment posted to the main looper run before the first
		// purchase.
		shadowOf(Looper.getMainLooper()).idle();

		payment.makePayment("5", "order-1", 0.99f);
		// The failure arrives inside makePayment, with status 2. The product "5" comes back as the
		// int 5.
		assertEquals(1, completed.size());
		assertEquals(2, completed.get(0)[0]);
		assertEquals("order-1", completed.get(0)[2]);
		assertEquals(5, completed.get(0)[5]);
		assertEquals("Purchase failed.", completed.get(0)[6]);

		StandInBillingService.payNextPurchase(activity);
		payment.makePayment("5", "order-2", 0.99f);
		// Once payment is arranged, nothing is reported yet, because the flow now waits for the
		// buy screen.
		assertEquals(1, completed.size());
		Intent buyScreenResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The buy screen's started intent is fed back as its activity result.
		payment.onActivityResult(1001, Activity.RESULT_OK, buyScreenResult);

		assertEquals(2, completed.size());
		Object[] success = completed.get(1);
		// Success is reported as status 1 with error code 0.
		assertEquals(1, success[0]);
		assertEquals(0, success[1]);
		assertEquals("order-2", success[2]);
		// The payload is the purchase data, which names the product id.
		assertTrue(((String) success[3]).contains("\"productId\":\"5\""));
		assertEquals(buyScreenResult.getStringExtra("INAPP_DATA_SIGNATURE"), success[4]);
		assertEquals(5, success[5]);

		// Once the server has credited it, the app consumes the purchase, and nothing stays owned.
		payment.consumePurchase();
		// The purchase list is polled for up to five seconds, allowing consumption to finish after
		// consumePurchase returns.
		IInAppBillingService billing = IInAppBillingService.Stub.asInterface(null);
		long end = System.currentTimeMillis() + 5000;
		// 3 is the in-app billing API version, and "inapp" selects one-time products.
		while (!billing.getPurchases(3, activity.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty()) {
			assertTrue("purchase still owned", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
