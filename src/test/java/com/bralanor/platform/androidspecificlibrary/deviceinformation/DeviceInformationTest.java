/*
 * The test builds an activity, sets a known Android ID, and reads the details that
 * DeviceInformation collects. It checks that every key the login sends is present. It also checks
 * that the ID fields follow from the Android ID that was set.
 */
package com.bralanor.platform.androidspecificlibrary.deviceinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceInformationTest {

	@Test
	public void deviceDetailsHoldTheKeysTheLoginSends() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The ID is set before getDeviceDetails reads it, so "Android-ID" and the "Device-ID"
		// derived from it are predictable.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1a2b");

		Map<String, String> details = DeviceInformation.getDeviceDetails(activity);

		// For these keys only presence is checked, since their values depend on the emulated
		// device.
		for (String key : new String[] {"Model", "Version", "Manufacturer", "Network-Operator", "Platform"}) {
			assertNotNull(key, details.get(key));
		}
		assertEquals("1a2b", details.get("Android-ID"));
		// No IMEI is readable, so the device id is the Android ID in decimal, padded to 20 digits.
		assertEquals("00000000000000006699", details.get("Device-ID"));
		assertEquals(7, Integer.parseInt(details.get("Device-ID Type")));
	}
}
