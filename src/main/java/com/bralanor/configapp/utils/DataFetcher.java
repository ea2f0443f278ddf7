package com.bralanor.configapp.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads a game's named configuration. Each one ships with the app as a properties file in the
 * game's assets folder, e.g. assets/BETS/googlePlayConfigName.properties.
 */
public class DataFetcher {

	private static final String TAG = "DataFetcher";

	/**
	 * For example, "googlePlayConfigName" gives "googlePlayConfigName.properties".
	 */
	public static String getConfigFileName(String game, String configName) {
		return configName + ".properties";
	}

	/**
	 * All values as strings; an empty map when the file cannot be read.
	 */
	public static Map<String, String> getCurrentlySavedConfig(Context context, String game, String fileName) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(game + "/" + fileName);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// When the file cannot be opened, the properties stay empty and an empty map is
			// returned.
			Log.e(TAG, "getCurrentlySavedConfig : " + game + "/" + fileName + " : " + e.getMessage());
		}
		Map<String, String> config = new HashMap<String, String>();
		for (String key : properties.stringPropertyNames()) {
			config.put(key, properties.getProperty(key));
		}
		return config;
	}
}
