// Stand-in for Google Play services (com.google.android.gms.ads.identifier.AdvertisingIdClient):
// this device's advertising id is made once and kept in the app's private preferences.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {

	private static final String PREFERENCES = "com.google.android.gms.ads.identifier";
	private static final String ADVERTISING_ID = "advertising_id";

	public static Info getAdvertisingIdInfo(Context context) throws IOException, IllegalStateException,
			GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		// Never throws and always reports ad tracking unlimited, unlike the real client, which
		// asks Play services and throws on the main thread.
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		String id = preferences.getString(ADVERTISING_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString(ADVERTISING_ID, id).commit();
		}
		return new Info(id, false);
	}

	public static final class Info {

		private final String id;
		private final boolean limitAdTrackingEnabled;

		public Info(String id, boolean limitAdTrackingEnabled) {
			this.id = id;
			this.limitAdTrackingEnabled = limitAdTrackingEnabled;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTrackingEnabled;
		}
	}
}
