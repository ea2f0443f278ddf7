/*
 * Turns raw device identifiers into 20-character decimal strings, left-padded with zeros. Each
 * converter that gets a non-empty input records the identifier kind through
 * InfoFromDeviceConstants.setCurrentDeviceIDType.
 */
package com.bralanor.android.platform.infofromdevicelibrary.utils;

import java.math.BigInteger;

/**
 * ConsistentDeviceID - Class for modifying Strings to get consistent Device ID
 */

public class ConsistentDeviceID
{
	/**
	 * Padding template; its length of 20 is the fixed output width.
	 */
	private final static String maxStr = "00000000000000000000";

	/**
	 * A 14-character ID is treated as an MEID and any other non-empty length as an IMEI. Null or
	 * empty input returns null without changing the stored type.
	 */
	public static String getConsistentIMEIorMEID(String deviceID)
	{
	    if(deviceID != null && !deviceID.isEmpty())
	    {
	    	if(deviceID.length() == 14)
	    	{
	    		return ConsistentMEID(deviceID);
	    		
	    	}
	    	return ConsistentIMEI(deviceID);
	    }
	    return null;
	}
	
	private static String ConsistentIMEI(String IMEI)
	{
		InfoFromDeviceConstants.setCurrentDeviceIDType(InfoFromDeviceConstants.IMEI);
		return paddedStr(IMEI);
	}
	
	private static String ConsistentMEID(String MEID)
	{
		InfoFromDeviceConstants.setCurrentDeviceIDType(InfoFromDeviceConstants.MEID);
		String strMEID = MEID;
		
		if(strMEID.length() == 14)
		{
			// The first 8 hex digits and the last 6 are read separately and joined in decimal,
			// with the second part filling 8 places. For example, "A0000000002329" gives
			// 2684354560 and 9001, so 268435456000009001, padded to "00268435456000009001".
			BigInteger hexB = new BigInteger(strMEID.substring(0,8),16);
			BigInteger decB = new BigInteger(strMEID.substring(8),16);
			strMEID = hexB.multiply(BigInteger.valueOf(100000000)).add(decB).toString();
		}
		
		return paddedStr(strMEID);
	}
	
	public static String ConsistentMAC(String MAC)
	{
		if(MAC != null && !MAC.isEmpty())
		{
			InfoFromDeviceConstants.setCurrentDeviceIDType(InfoFromDeviceConstants.WIFI_MAC_ADDRESS);
			int len = 12;
			BigInteger b = BigInteger.ZERO;
			
			// Collects hex digits and skips any other character, stopping after 12 digits or when
			// a digit is the last character. For example, "00:00:00:00:00:FF" yields 255, padded
			// to "00000000000000000255".
			for(int i=0; len > 0; i++)
			{
				char c = MAC.charAt(i);
					
				if((c >= '0') && (c <= '9'))
				{
					b = b.multiply(BigInteger.valueOf(16)).add(BigInteger.valueOf(c-'0'));
					len--;
				}
				else if((c >= 'A') && (c <= 'F'))
				{
					b = b.multiply(BigInteger.valueOf(16)).add(BigInteger.valueOf(c - 'A'+10));
					len --;
				}
				else if((c >= 'a') && (c <= 'f'))
				{
					b = b.multiply(BigInteger.valueOf(16)).add(BigInteger.valueOf(c-'a'+10));
					len--;
				}
				else
				{
					// separators skip the end-of-string check
					continue;
				}
				
				if(i+1 == MAC.length())break;
			}
			MAC = paddedStr(b.toString());
			return MAC;
		}
		return null;
	}
	
	public static String ConsistentAndroidID(String AndroidID)
	{
		if(AndroidID != null && !AndroidID.isEmpty())
		{
			InfoFromDeviceConstants.setCurrentDeviceIDType(InfoFromDeviceConstants.ANDROID_ID);
			
			// The ID is read as hexadecimal, so "ff" becomes "255" before padding. A non-hex ID
			// throws NumberFormatException to the caller.
			BigInteger b = new BigInteger(AndroidID, 16);
			String strB = paddedStr(b.toString());
			
			return strB;
		}
		return null;
	}
	
	/**
	 * Prefixes as many zeros as needed to reach 20 characters, so "12345" gets 15 zeros. An input
	 * longer than 20 characters makes substring throw.
	 */
	private static String paddedStr(String s)
	{
		return maxStr.substring(s.length()) + s;
	}
}
