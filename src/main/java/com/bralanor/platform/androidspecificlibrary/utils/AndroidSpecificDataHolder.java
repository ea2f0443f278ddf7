package com.bralanor.platform.androidspecificlibrary.utils;

import android.app.Activity;

/**
 * Values the app hands to the library before using it; the library reads them from here.
 */
public class AndroidSpecificDataHolder {

	public static final int SKIN_ID_GP = 1;

	// Nothing else sets the skin, and payments are only offered for the Google Play skin.
	public static int SKIN_ID = SKIN_ID_GP;

	public static Activity callerActivity = null;
	/**
	 * Used as the log tag by RegisterPushNotification.
	 */
	public static String TAG = null;
	public static String IMAGE_LOAD_URL = null;
	public static String VERSION_ID = null;
	public static String SOCKET_SERVER = null;
	/**
	 * While this is null, InternetConnectivityReceiver drops connectivity changes.
	 */
	public static InternetConnectivityReceiver.NetworkChange networkChangeCallback = null;
}
