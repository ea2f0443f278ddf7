/*
 * Builds tracking request URLs from key/value data, adds the stored session ID and the logged-in
 * player's ID, and sends each one as a background HTTP request whose response is read and
 * discarded. Callers set the static base URL and session ID first; both are read when a request is
 * sent, so later changes affect only later requests.
 */
package com.bralanor.ultimatebets.utils;

import android.os.AsyncTask;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class TrackingUtility {

	private static String baseURL="";
	private static String sessionID = "";

	public static void setBaseURL(String baseURL) {
		TrackingUtility.baseURL = baseURL;
	}

	public static void setSessionID(String sessionID) {
		TrackingUtility.sessionID = sessionID;
	}
	
	public static boolean hasSessionID(){
		return !sessionID.isEmpty();
	}

	private static String getSessionID() {
		return "sid=" + sessionID;
	}
	
	private static String getPlayerID(){
		return "uid=" + LoggedInUserData.getInstance().getPlayerID();
	}

	public static String LAUNCH = "/l";
	public static String ACTION = "/a";

	public static void trackAction(TrackingData data) {
		trackData(data, ACTION);
	}

	/**
	 * Each value is URL-encoded as UTF-8, while keys are added as given; a null or empty value
	 * becomes "na". For {a="x y", b=null} the content is "a=x+y&b=na" once the trailing "&" is
	 * trimmed.
	 */
	public static void trackData(Map<String, String> data, String trackingPath) {
		String content = "";
		try {
			for (Map.Entry<String, String> paramEntry : data.entrySet()) {
				String key = paramEntry.getKey();
				String value = paramEntry.getValue();
				if(value == null || value.isEmpty()){
					value = "na";
				}
				content += key + "=" + URLEncoder.encode(value, "UTF-8") + "&";
			}
			if (!content.isEmpty()) {
				content = content.substring(0, content.length() - 1);		
			}
			sendRequest(content,trackingPath);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static void trackData(TrackingData data, String trackingPath) {
		sendRequest(data.getData(), trackingPath);
	}
	
	private static void sendRequest(String content,String trackingPath){
		// The sid and uid parameters are read at send time and always follow the caller's content,
		// giving baseURL + path + "?" + content + "&sid=...&uid=...".
		content = content + "&" + getSessionID() + "&" + getPlayerID();
		final String URL = baseURL + trackingPath + "?" + content;
		new MyAsyncTask().execute(URL);
	}

	private static class MyAsyncTask extends
			AsyncTask<String, Integer, Double> {
		@Override
		protected Double doInBackground(String... params) {
			fireTracking(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {

		}
	}

	private static void fireTracking(String URL) {
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(URL);
			// The connection uses the default request method; any failure, including an error
			// status that makes getInputStream throw, is printed and swallowed, and the connection
			// is disconnected in finally.
			urlConnection = (HttpURLConnection) url.openConnection();
			InputStream in = urlConnection.getInputStream();
			InputStreamReader isw = new InputStreamReader(in);
			// Read and discard the response body
			int data = isw.read();
			while (data != -1) {
				char current = (char) data;
				data = isw.read();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}
}
