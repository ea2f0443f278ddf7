package com.bralanor.platform.androidspecificlibrary.pushnotifications;

import android.app.Activity;

/**
 * What push registration needs from the app: its main activity, which receives the registration
 * id, and the sender id to register with.
 */
public class PushNotificationData {

	/**
	 * Both values must be set before initGCMRegistration runs. The activity must implement
	 * PushNotificationCallBack.
	 */
	private static Activity mainActivity = null;
	private static String senderId = null;

	public static Activity getMainActivity() {
		return mainActivity;
	}

	public static void setMainActivity(Activity activity) {
		mainActivity = activity;
	}

	public static String getSenderId() {
		return senderId;
	}

	public static void setSenderId(String id) {
		senderId = id;
	}
}
