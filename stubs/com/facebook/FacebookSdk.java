// Stand-in for the Facebook Android SDK 4.x (com.facebook.FacebookSdk): sign-in, Graph requests and
// dialogs answer on this machine from the stand-in user in the app's asset facebook_user.json.
package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FacebookSdk {

	static final String USER_ASSET = "facebook_user.json";

	private static Context applicationContext;
	private static JSONObject standInData;

	public static void sdkInitialize(Context context) {
		// Only keeps the application context; the SDK's also loads its settings from the manifest.
		applicationContext = context.getApplicationContext();
	}

	/**
	 * The stand-in user's profile ("user"), friends ("friends") and received requests
	 * ("apprequests"), read once from the asset.
	 */
	public static synchronized JSONObject getStandInData() throws IOException, JSONException {
		if (standInData == null) {
			InputStream in = applicationContext.getAssets().open(USER_ASSET);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			standInData = new JSONObject(out.toString("UTF-8"));
		}
		return standInData;
	}

	/** Results reach callers later on the main thread, as they do after the SDK's network calls and screens. */
	public static void runLater(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
