/*
 * Static pass-through to InfoFromDeviceLibrary's singleton, each method taking the calling
 * Activity. Only getDeviceDetails adds data of its own.
 */
package com.bralanor.platform.androidspecificlibrary.deviceinformation;

import android.app.Activity;
import android.provider.Settings;

import com.bralanor.android.platform.infofromdevicelibrary.InfoFromDeviceLibrary;

import java.util.List;
import java.util.Map;

/**
 * Static entry to the device information read by InfoFromDeviceLibrary.
 */
public class DeviceInformation {

	public static final String ANDROID_ID = "Android-ID";

	/**
	 * The library's details plus the device's Android ID under "Android-ID".
	 */
	public static Map<String, String> getDeviceDetails(Activity activity) {
		// The library's map is changed in place, so it must accept put.
		Map<String, String> deviceDetails = InfoFromDeviceLibrary.getInstance().getDeviceDetails(activity);
		// An "Android-ID" entry already in the map is overwritten by this one.
		deviceDetails.put(ANDROID_ID, Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		return deviceDetails;
	}

	public static List<String> getEmailAccounts(Activity activity) {
		// Returned exactly as the library gives it.
		return InfoFromDeviceLibrary.getInstance().getEmailAccounts(activity);
	}

	public static String getConnectionType(Activity activity) {
		return InfoFromDeviceLibrary.getInstance().getConnectionType(activity);
	}
}
