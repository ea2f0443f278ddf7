package com.bralanor.platform.androidspecificlibrary.pushnotifications;

import android.app.Activity;
import android.util.Log;

import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers the app for push messages with the sender id from PushNotificationData and hands the
 * registration id to the main activity, which implements PushNotificationCallBack.
 */
public class RegisterPushNotification {

	/**
	 * Simple name of the runtime class, so a subclass logs under its own name.
	 */
	private final String CLASSNAME = this.getClass().getSimpleName();

	public interface PushNotificationCallBack {
		public void sendGCMIdToServer(String gcmId);
	}

	public RegisterPushNotification() {
	}

	/**
	 * Registration blocks on the network, so it runs on its own thread; the id is handed over on
	 * the main thread. A failed registration is only logged.
	 */
	public void initGCMRegistration() {
		// Read on the calling thread, so the activity set at this moment is the one that receives
		// the id.
		final Activity activity = PushNotificationData.getMainActivity();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// register blocks until the id arrives or throws IOException.
					final String gcmId = GoogleCloudMessaging.getInstance(activity).register(PushNotificationData.getSenderId());
					Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME + " : registered with id = " + gcmId);
					// The cast throws ClassCastException when the main activity does not implement
					// PushNotificationCallBack.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							((PushNotificationCallBack) activity).sendGCMIdToServer(gcmId);
						}
					});
				} catch (IOException e) {
					Log.e(AndroidSpecificDataHolder.TAG, CLASSNAME + " : registration failed : " + e.getMessage());
				}
			}
		}).start();
	}
}
