/*
 * Holds the map keys and labels that InfoFromDeviceLibrary uses, the numeric identifier-type
 * codes, and one static field recording which identifier type ConsistentDeviceID last produced.
 */
package com.bralanor.android.platform.infofromdevicelibrary.utils;

public class InfoFromDeviceConstants 
{
	/**
	 * These codes are stored in currentDeviceIDType and reported as text under DEVICE_ID_TYPE.
	 */
	public static final int IMEI = 1;
	public static final int MEID = 2;
	public static final int WIFI_MAC_ADDRESS = 5;
	public static final int BLUETOOTH_MAC_ADDRESS = 6;
	public static final int ANDROID_ID = 7;
	public static final int SESSION_ID = 8; 
	
	public static final String MODEL="Model";
	public static final String VERSION="Version";
	public static final String MANUFACTURER="Manufacturer";
	public static final String NETWORK_OPERATOR="Network-Operator";
	public static final String PLATFORM="Platform";
	public static final String DEVICE_ID="Device-ID";
	public static final String DEVICE_ID_TYPE="Device-ID Type";
	public static final String NO_CONNECTION = "No-Connection";
	public static final String WIFI = "WiFi";
	public static final String MOBILE_4G = "4G";
	public static final String MOBILE_3G = "3G";
	public static final String MOBILE_2G = "2G";
	public static final String ANDROID = "Android";
	
	/**
	 * Shared by all callers in the process. It is 0 until a converter in ConsistentDeviceID sets
	 * it, and afterward it keeps the last value set.
	 */
	private static int currentDeviceIDType =0;
	
	public static int getCurrentDeviceIDType()
	{
		return currentDeviceIDType;
	}
	public static void setCurrentDeviceIDType(int currentdeviceID)
	{
		 currentDeviceIDType = currentdeviceID;
	}
}
