// Stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib, static API): keeps the settings and
// the events it is given in memory and sends nothing.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

	private static String appsFlyerKey;
	private static String currencyCode;
	private static boolean useHttpFallback;
	private static String appUserId;
	private static int launches;
	private static final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();

	public static void setAppsFlyerKey(String key) {
		appsFlyerKey = key;
	}

	public static void setCurrencyCode(String code) {
		currencyCode = code;
	}

	public static void setUseHTTPFalback(boolean useHttp) {
		useHttpFallback = useHttp;
	}

	public static void setAppUserId(String id) {
		appUserId = id;
	}

	/**
	 * Only counts the call, where the AppsFlyer SDK reports an app launch to its servers.
	 */
	public static void sendTracking(Context context) {
		launches++;
	}

	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Map<String, Object> event = new HashMap<String, Object>(eventValues);
		event.put("eventName", eventName);
		events.add(event);
	}
}
