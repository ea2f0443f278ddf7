/*
 * Sends analytics events to AppsFlyer for logins, purchases, game plays, return visits and matches
 * through one shared instance. initialize must run first: it stores the application context and
 * computes ServerType. Every track method passes that context to AppsFlyerLib and tags its event
 * map with ServerType as af_param_10. Each track method builds one map holding the player ID from
 * GlobalData and sends it under a standard af_ event name plus a custom ut_ name, except
 * trackMatch, which sends only the custom one. trackLogin alone keeps state between calls: the
 * last session ID it saw.
 */
package com.bralanor.ultimatebets.utils;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.bralanor.platform.androidspecificlibrary.deviceinformation.DeviceInformation;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.data.GlobalData;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracking {	
	private static AppsFlyerTracking instance = null;
	private String AFAppID;
	private String AFCurrency;
	private Context AppsFlyerContext;
	/**
	 * Session ID of the last login that was tracked; trackLogin compares against it so each
	 * session reports at most one login.
	 */
	private String SavedSessionID;
	/**
	 * Short tag built by setServerType from the skin and the server kind, sent as af_param_10 on
	 * every event; it stays null until initialize runs.
	 */
	private String ServerType;
	// event constants	
	private final String UT_FIRST_LOGIN = "ut_first_login";
	private final String UT_SUBSEQUENT_LOGIN = "ut_subsequent_login";
	private final String UT_FIRST_PURCHASE_SLAB_PREFIX = "ut_first_purchase_slab_";
	private final String UT_PURCHASE_SLAB_PREFIX = "ut_purchase_slab_";
	private final String UT_GAME_NO_EVENT_PREFIX = "ut_game_no_";
	private final String UT_RETURN_EVENT_PREFIX = "ut_return_day_";
	private final String UT_BETS_MATCH_ID = "ut_bets_match_id";

	protected AppsFlyerTracking() {}

	// Pads the number with leading zeroes to three digits, e.g. prefix + "007"
	private String generateEventName(String Prefix,int number){
		String zeroes = "000";
		// Counts of 1000 and above are appended unpadded, so 1234 gives prefix1234. A negative
		// count such as -5 has a string length of 2, so it becomes prefix0-5.
		if (number >= 1000){
			return Prefix+number;
		}else{
			// The substring drops one zero per digit: 42 has two digits, so "000".substring(2) is
			// "0" and the name ends in 042.
			return Prefix+zeroes.substring(Integer.toString(number).length()) + number;
		}
	}

	public static AppsFlyerTracking getInstance(){
		if (instance == null)
		{
			instance = new AppsFlyerTracking();
		}
		return instance;
	}

	/**
	 * Device info is read through GlobalData's activity reference rather than baseActivity. A
	 * missing Device-ID entry becomes the literal string null when it is concatenated.
	 */
	public void initialize(MainActivity baseActivity, String appid, String currency){
		AFAppID = appid;
		AFCurrency = currency;
		AppsFlyerContext = baseActivity.getApplicationContext();
		Map<String, String> deviceInfo = DeviceInformation.getDeviceDetails(GlobalData.getInstance().getAppActivityReference());
		    
		// ServerType is computed here, before any event is sent, because every track method reads
		// it.
		setServerType();
		AppsFlyerLib.setAppsFlyerKey(AFAppID);
		AppsFlyerLib.setCurrencyCode(AFCurrency); 
		AppsFlyerLib.setUseHTTPFalback(true);		
		AppsFlyerLib.setAppUserId("" + deviceInfo.get("Device-ID"));
		AppsFlyerLib.sendTracking(AppsFlyerContext);

	}
	/**
	 * Sends two or three events that share one map. On a first purchase the first-purchase slab
	 * event goes out first, then af_purchase and the slab event, and all three carry af_param_4 in
	 * that case. The slab number is appended unpadded, so slab 3 gives ut_purchase_slab_3.
	 */
	public void trackRevenue(int ProductId, String ProductPrice, boolean firstpurchase,int purchaseDaySlab)
	{
		HashMap<String, Object> event = new HashMap<String, Object>();
	    event.put("af_customer_user_id",GlobalData.getInstance().getPlayerId());
		event.put("af_content_id", ProductId);
	    event.put("af_revenue", ProductPrice);
	    event.put("af_param_10",ServerType);
        if(firstpurchase){
        	event.put("af_param_4","FirstPurchase");
        	AppsFlyerLib.trackEvent(AppsFlyerContext,UT_FIRST_PURCHASE_SLAB_PREFIX+purchaseDaySlab,event);	
        }	
        AppsFlyerLib.trackEvent(AppsFlyerContext, "af_purchase", event);
        AppsFlyerLib.trackEvent(AppsFlyerContext,UT_PURCHASE_SLAB_PREFIX+purchaseDaySlab,event);
	}

	public void trackLogin(int LoginCount) {
		String currSessionID = GlobalData.getInstance().getSessionId();
		// The first call always passes because SavedSessionID starts null. A repeated session ID
		// sends nothing, and a null current session ID throws here.
		if(!currSessionID.equals(SavedSessionID)) {
			SavedSessionID = currSessionID;            
		    HashMap<String, Object> event = new HashMap<String, Object>();		    
		 	event.put("af_customer_user_id",GlobalData.getInstance().getPlayerId());
		    event.put("af_param_2",LoginCount);
		    event.put("af_param_10",ServerType);
		    AppsFlyerLib.trackEvent(AppsFlyerContext,"af_login",event);
		    
		    // Any count other than 1, including 0, is reported as a subsequent login.
		    if(LoginCount == 1)
		    {
		    	AppsFlyerLib.trackEvent(AppsFlyerContext,UT_FIRST_LOGIN,event);
		    }
		    else
		    {
		    	AppsFlyerLib.trackEvent(AppsFlyerContext,UT_SUBSEQUENT_LOGIN,event);
		    }
		}
	}

	public void trackGamePlay(int GameCount) {
		HashMap<String, Object> event = new HashMap<String, Object>();
		event.put("af_customer_user_id",GlobalData.getInstance().getPlayerId());
		event.put("af_level", GameCount);
		event.put("af_param_10",ServerType);
		AppsFlyerLib.trackEvent(AppsFlyerContext,"af_level_achieved", event);
		// For example, GameCount 5 sends ut_game_no_005 alongside af_level_achieved.
		AppsFlyerLib.trackEvent(AppsFlyerContext,generateEventName(UT_GAME_NO_EVENT_PREFIX,GameCount), event);
	}

	public void trackReturningPlayer(int returnDayCount)
	{
		HashMap<String, Object> event = new HashMap<String, Object>();
		event.put("af_customer_user_id",GlobalData.getInstance().getPlayerId());
		event.put("af_param_1", returnDayCount);
		event.put("af_param_10", ServerType);
		AppsFlyerLib.trackEvent(AppsFlyerContext, "af_re_engage", event);
		// For example, returnDayCount 12 gives ut_return_day_012.
		AppsFlyerLib.trackEvent(AppsFlyerContext, generateEventName(UT_RETURN_EVENT_PREFIX, returnDayCount), event);
	}

	public void trackMatch(long matchId)
	{
		HashMap<String, Object> event = new HashMap<String, Object>();
		event.put("af_customer_user_id",GlobalData.getInstance().getPlayerId());
		event.put("af_param_1", matchId);
		event.put("af_param_10", ServerType);
		AppsFlyerLib.trackEvent(AppsFlyerContext, UT_BETS_MATCH_ID, event);
	}

	private void setServerType() {
		
		// Skin 2 maps to AD and any other skin to GP, then P or S is appended for production or
		// not. Skin 2 on production gives ADP, and skin 1 off production gives GPS.
		ServerType = GlobalData.getInstance().getSkinID()==2 ? "AD":"GP";
		ServerType = ServerType + ((GlobalData.getInstance().isProductionServer()) ? "P" : "S");
	}
}
