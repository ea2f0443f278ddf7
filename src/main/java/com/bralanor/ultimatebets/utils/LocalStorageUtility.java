package com.bralanor.ultimatebets.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Static wrapper over one private SharedPreferences file; every method depends on
 * setActivityReference having been called first, or getSharedPreferenceFile throws a
 * NullPointerException.
 */
public class LocalStorageUtility {

	private static Context mainActivity = null;
	private static String PREFERENCE_FILE_KEY = "com.bralanor.ultimatebets.playstore.sharedpreferencefile";
	
	public LocalStorageUtility() {};
	
	/**
	 * Holds the given Context for the life of the process; passing an application context keeps an
	 * activity from being retained after it is destroyed.
	 */
	public static void setActivityReference(Context mainActivityRef){
		mainActivity = mainActivityRef;
	}
	
	
	//Get the SharPreference instance.
	private static SharedPreferences getSharedPreferenceFile(){
		// Looked up on every call; Android hands back the same instance for the same file name
		// within a process, so repeated lookups share one in-memory cache.
		SharedPreferences sharedPref = mainActivity.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
		return sharedPref;		
	}
	
	//Set the string value in the SharPreference file.
	public static void storeLocally(String name, String value) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit(); 
		editor.putString(name, value);
		// commit() writes to disk synchronously on the calling thread and returns whether it
		// succeeded; the result is ignored here. Every setter and remover in this class does the
		// same.
		editor.commit();
	}
	
	public static void deleteSpecificPref(String tag){
		SharedPreferences sharedPref = mainActivity.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
		// The contains check only skips an empty commit; removing an absent key would leave the
		// file unchanged anyway.
		if(sharedPref.contains(tag))
			sharedPref.edit().remove(tag).commit();
	}
	
	//Set the int value in the SharPreference file.
	public static void storeLocally(String name, int value) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit(); 
		editor.putInt(name, value);
		editor.commit();
	}
	
	//Set the long value in the SharPreference file.
	public static void storeLocally(String name, long value) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit(); 
		editor.putLong(name, value);
		editor.commit();
	}
	
	//Set the float value in the SharPreference file.
	public static void storeLocally(String name, float value) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit(); 
		editor.putFloat(name, value);
		editor.commit();
	}
	
	//Set the boolean value in the SharPreference file.
	public static void storeLocally(String name, boolean value) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit(); 
		editor.putBoolean(name, value);
		editor.commit();
	}
	
	/**
	 * Takes a map but writes nothing, so callers passing values here store nothing.
	 */
	public static void storeLocally(Map<String, Object> value) {

	}
	
	//Get the string value from the SharPreference file.
	public static String getStringValue(String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		// A missing key reads as an empty string, so an absent entry and a stored "" cannot be
		// told apart; use hasEntry for that.
		return sharedPref.getString(name, "");		
	}


	//Get the string value from the SharPreference file.
	public static String getStringValue(String name,String defaultVal) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.getString(name, defaultVal);
	}
	
	//Get the int value from the SharPreference file.
	public static int getIntValue(String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		// Reading a key stored with a different type (for example, one written with putLong)
		// throws ClassCastException rather than returning the default.
		return sharedPref.getInt(name, 0);		
	}

	//Get the long value from the SharPreference file.
	public static long getLongValue(String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.getLong(name, 0);
	}

	//Get the long value from the SharPreference file.
	public static long getLongValue(String name,long defaultVal) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.getLong(name,defaultVal);
	}
	
	//Get the float value from the SharPreference file.
	public static float getFloatValue(String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.getFloat(name, 0);		
	}
	
	//Get the boolean value from the SharPreference file.
	public static boolean getBooleanValue(String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.getBoolean(name, false);		
	}

	//Get the boolean value from the SharPreference file.
	public static boolean getBooleanValue(String name,boolean defaultValue) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.getBoolean(name, defaultValue);
	}
	
	public static Map<String, ?> getMapValue() {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		// Returns every entry in the file, including the player ID and all flags below.
		return sharedPref.getAll();		
	}
	
	/**
	 * Same effect as deleteSpecificPref, but always commits, even when the key is absent.
	 */
	public static void clearData(String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit(); 
		editor.remove(name);
		editor.commit();
	}
	
	public static boolean hasEntry (String name) {
		SharedPreferences sharedPref = getSharedPreferenceFile();
		return sharedPref.contains(name);
	}
	
	public static void setCurrentPlayerID(long playerID){
		SharedPreferences sharedPref = getSharedPreferenceFile();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong(LOGGED_IN_PLAYER_ID, playerID);
		editor.commit();
	}
	
	public static long getCurrentlySavedPlayerID(){
		SharedPreferences sharedPref = getSharedPreferenceFile();
		// 0 stands for no saved player; a stored ID of 0 would look the same as none.
		return sharedPref.getLong(LOGGED_IN_PLAYER_ID,0);
	}
	//TO store different values in the SharedPreferenceFile.
	public static final String NUJ_DONE = "nujDone"; // To store the status of nuj as done or not done.
	public static final String IS_INVITE_POPUP_SHOWN = "isInvitePopupShown";
	public static final String IS_TOGGLE_RANK_ON = "isToggleRankOn";
	public static final String FIRST_RANK_OPENED = "firstRankOpen";
	public static final String FIRST_RANK_CLOSED = "firstRankClose";
	public static final String IS_OFFLINE_INVITE_POPUP_SHOWN = "isOfflineInvitePopupShown";
	public static final String SHOW_ARROW = "showArrow";
	public static final String DE_REGISTER_TOAST_SHOWN = "deRegisterToastShown";
	/**
	 * Written and read only as a long, through setCurrentPlayerID and getCurrentlySavedPlayerID.
	 */
	public static final String LOGGED_IN_PLAYER_ID = "loggedInPlayerID";
	public static final String SHOW_BET_PLAYERS = "showBetPlayers";
	public static final String SOUND_PREF_VALUE = "soundPrefValue";
	public static final String VIBRATION_PREF_VALUE = "vibrationPrefValue";
	public static final String IS_FIRST_WIN_POPUP_SHOWN = "isFirstWinPopupShown";
	
	



}
