// Stand-in for Google Play services GCM (com.google.android.gms.gcm.GoogleCloudMessaging): this app
// install's registration id for the given senders is made once and kept in the app's private preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	private static final String PREFERENCES = "com.google.android.gms.gcm";
	private static final String REGISTRATION_ID = "registration_id";

	private final Context context;

	private GoogleCloudMessaging(Context context) {
		this.context = context.getApplicationContext();
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public String register(String... senderIds) throws IOException {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
		String key = REGISTRATION_ID + ":" + TextUtils.join(",", senderIds);
		String registrationId = preferences.getString(key, null);
		if (registrationId == null) {
			registrationId = UUID.randomUUID().toString();
			preferences.edit().putString(key, registrationId).commit();
		}
		return registrationId;
	}
}
