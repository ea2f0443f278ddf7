// Stand-in for Google Play In-app Billing v3 (the AIDL interface
// com.android.vending.billing.IInAppBillingService): the calls the app makes, and a Stub whose
// asInterface gives StandInBillingService when the bind brought no binder. That is what happens on
// this machine: there is no Play Store, and Robolectric answers a bind it cannot resolve (the app
// binds the Play Store's package, com.android.vending) with a null binder.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	abstract class Stub extends Binder implements IInAppBillingService {

		private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IInAppBillingService asInterface(IBinder obj) {
			// A null binder gives StandInBillingService here; the generated AIDL Stub returns null
			// for it.
			if (obj == null) {
				return StandInBillingService.getInstance();
			}
			return (IInAppBillingService) obj.queryLocalInterface(DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
