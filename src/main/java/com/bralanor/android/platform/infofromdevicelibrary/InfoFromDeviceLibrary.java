/*
 * Reads details from an Android device for callers that hold an Activity: the account names shaped
 * like e-mail addresses, a map of build, operator and identifier data, and a label for the active
 * network. getDeviceDetails picks the identifier by falling back from the telephony ID to the
 * Android ID and then to the WiFi MAC address. ConsistentDeviceID normalizes each candidate and
 * records in InfoFromDeviceConstants which kind was used. Callers reach all of this through the
 * shared instance returned by getInstance.
 */
package com.bralanor.android.platform.infofromdevicelibrary;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import com.bralanor.android.platform.infofromdevicelibrary.utils.ConsistentDeviceID;
import com.bralanor.android.platform.infofromdevicelibrary.utils.InfoFromDeviceConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * InfoFromDeviceLibrary - Provides an information from Android Device
 */

public class InfoFromDeviceLibrary
{
	/**
	 * Created on the first getInstance call and returned on every later one.
	 */
	private static InfoFromDeviceLibrary instance = null;
	
	/**
	 * Protected rather than private, so subclasses and classes in this package can still create
	 * instances besides the shared one.
	 */
	protected InfoFromDeviceLibrary()
	{

	}
	
	public static InfoFromDeviceLibrary getInstance()
	{
		if(instance== null)
		{
			instance = new InfoFromDeviceLibrary();
		}
		
		return instance;
	}
	
	
	/**
	 * Keeps account names that match the e-mail address pattern, in account order with duplicates
	 * dropped. Names that don't match are skipped, and a device with no accounts gives an empty
	 * list.
	 */
	public List<String> getEmailAccounts(Activity activity)
    {
		Account[] accounts = AccountManager.get(activity).getAccounts();
		int totalAccounts = accounts.length;
		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		String emailID;
		List<String> accountsList = new ArrayList<String>();
		
		for (int i = 0; i < totalAccounts; i ++)
		{
			emailID = accounts[i].name;
			if(emailPattern.matcher(emailID).matches() && !accountsList.contains(emailID))
			{
				accountsList.add(emailID);
			}
		}
				
		return accountsList;
    }
	
	
	public Map<String, String> getDeviceDetails(Activity activity)
    {
		WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		
		Map<String, String> deviceDetails = new HashMap<String, String>();
		deviceDetails.put(InfoFromDeviceConstants.MODEL, android.os.Build.MODEL);
		deviceDetails.put(InfoFromDeviceConstants.VERSION, android.os.Build.VERSION.RELEASE);
		deviceDetails.put(InfoFromDeviceConstants.MANUFACTURER, android.os.Build.MANUFACTURER);
		deviceDetails.put(InfoFromDeviceConstants.NETWORK_OPERATOR, telManager.getNetworkOperatorName());
		deviceDetails.put(InfoFromDeviceConstants.PLATFORM, InfoFromDeviceConstants.ANDROID);		
		
		String deviceID = null;
		
		try 
		{
			// If the lookup or the conversion throws, the exception is ignored. A throw on the
			// next line leaves the raw value from getDeviceId in deviceID.
			deviceID = telManager.getDeviceId(); //IMEI или MEID
			deviceID = ConsistentDeviceID.getConsistentIMEIorMEID(deviceID);
		}
		catch(Exception e)
		{

		}
		// getConsistentIMEIorMEID returns null for a null or empty ID, and a null result here
		// switches to the Android ID.
		if (deviceID == null || deviceID=="") 
		{
			deviceID = android.provider.Settings.Secure.getString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			deviceID = ConsistentDeviceID.ConsistentAndroidID(deviceID);
		}
		
		if (deviceID == null || deviceID=="") 
		{
			// The last fallback is the WiFi MAC address, read from the current connection info.
			deviceID = wifiManager.getConnectionInfo().getMacAddress();
			deviceID = ConsistentDeviceID.ConsistentMAC(deviceID);
		}
		deviceDetails.put(InfoFromDeviceConstants.DEVICE_ID,deviceID);
		// The type code is whatever the last converter given a non-empty input stored, written as
		// text such as "1" for IMEI. If no converter stored one during this call, an earlier
		// call's code or the initial 0 is reported.
		deviceDetails.put(InfoFromDeviceConstants.DEVICE_ID_TYPE,InfoFromDeviceConstants.getCurrentDeviceIDType()+"");
		
		return deviceDetails;
    }
	
	
	/**
	 * Returns NO_CONNECTION unless an active network is connected, and WIFI for WiFi. Any other
	 * connected network gets a generation label chosen from its subtype.
	 */
	public String getConnectionType(Activity activity)
    {
		String connectionType = InfoFromDeviceConstants.NO_CONNECTION;
		ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
		
		if(activeNetInfo != null && activeNetInfo.isConnected())
		{
			if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
			{
				connectionType = InfoFromDeviceConstants.WIFI;
			}
			else
			{
				switch(activeNetInfo.getSubtype())
				{
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:
					{
						connectionType = InfoFromDeviceConstants.MOBILE_2G;
						break;
					}
					
					case TelephonyManager.NETWORK_TYPE_LTE:
					{
						connectionType = InfoFromDeviceConstants.MOBILE_4G;
						break;
					}
					
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					{
						connectionType = InfoFromDeviceConstants.MOBILE_3G;
						break;
					}
					
					// Any connected non-WiFi network whose subtype is not listed above, including
					// networks that are not cellular, is labelled "?".
					default:
					{
						connectionType = "?";
						break;
					}
				}
			}
		}
				
		return connectionType;
    }
}
