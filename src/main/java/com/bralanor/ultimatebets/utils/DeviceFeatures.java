/*
 * Builds Android share intents and provides small device helpers: a network check, a holder for a
 * network change callback, and dp/pixel conversion. The sharing methods send text to an activity
 * for a result, target one package, or query the installed text senders and filter them by a list
 * of package fragments before opening a chooser. The static helpers work without the shared
 * instance, while the sharing methods are called on it.
 */
package com.bralanor.ultimatebets.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.bralanor.platform.androidspecificlibrary.utils.InternetConnectivityReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceFeatures {
	private static DeviceFeatures instance = null;
    /**
     * Held statically, so whatever sets it and whatever reads it through the getter share one
     * callback; it starts null.
     */
    private static InternetConnectivityReceiver.NetworkChange networkChangeCallback = null;
	protected DeviceFeatures() {

	}

	public static DeviceFeatures getInstance() {
		if (instance == null){
			instance = new DeviceFeatures();
		}
		return instance;
	}
	
	/**
	 * Hands off to shareInfoWithOther, passing resId as the numeric request code.
	 */
	public void shareInfo(Activity activity, String popupHeader,
			String messageBody, String messageSubject, String imagePath, String resId) {		
		 if (imagePath == null || imagePath.isEmpty())
			shareInfoWithOther(activity, popupHeader,messageBody, messageSubject, resId);
		 else
			shareInfoWithOther(activity, popupHeader,messageBody, messageSubject, resId);
	}
	
	/**
	 * Treats the name as a package name. Returns true when the package is found and its
	 * application is enabled, and false when the lookup throws NameNotFoundException.
	 */
	private boolean appInstalledOrNot(Activity activity,String uri) {
	    PackageManager pm = activity.getPackageManager();
	    boolean app_installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        ApplicationInfo ai = pm.getApplicationInfo(uri, 0);
	        app_installed = ai.enabled;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	        app_installed = false;
	    }
	    return app_installed ;
	}

	/**
	 * The subject goes in EXTRA_SUBJECT and the body in both EXTRA_TEXT and sms_body.
	 * sequenceNumber must parse as an int, or Integer.parseInt throws NumberFormatException; the
	 * parsed value comes back as the request code in the activity's result callback.
	 */
	public void shareInfoWithOther(Activity activity, String popupHeader, String messageBody, String messageSubject, String sequenceNumber) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,messageSubject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
		sharingIntent.putExtra("sms_body", messageBody);
		activity.startActivityForResult(sharingIntent, Integer.parseInt(sequenceNumber));
		
	}	
	public void shareImageOnWhatsapp (Activity activity,String popupHeader,String imagePath,String messageBody) {

		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + 
				File.separator + imagePath;
		Uri uri = Uri.parse("android.resource://com.bralanor.ultimatebets.playstore/drawable/noti_icon");

	    // Restricted to the com.whatsapp package and shown in a chooser titled popupHeader, with
	    // the message text in EXTRA_TEXT.
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    
	    if (path != null && !path.isEmpty()){
	    	shareIntent.setType("image/*");
	        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
	    		    	
	    } else
	    {
	    	shareIntent.setType("text/plain");
	    }
	    
	    shareIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
	    shareIntent.setPackage("com.whatsapp");
	    activity.startActivity(Intent.createChooser(shareIntent, popupHeader));
	}
	
	/**
	 * Matches by substring, so an entry such as android.gm matches any package name containing it,
	 * and a package that matches several entries gets one intent per entry. The first intent built
	 * becomes the chooser's target and later ones are offered through EXTRA_INITIAL_INTENTS,
	 * except that an android.email match takes the target slot.
	 */
	public void shareInfo(Activity activity, String popupHeader,
			final String messageBody,final String messageSubject, final String [] appsList) {
		Intent sendIntentType = new Intent(android.content.Intent.ACTION_SEND);
		sendIntentType.setType("text/plain");

		PackageManager pManager = activity.getPackageManager();
		// Lists every activity that accepts a plain-text ACTION_SEND; when the list is empty, no
		// chooser opens.
		List<ResolveInfo> resInfoList = pManager
				.queryIntentActivities(sendIntentType, 0);

		if (resInfoList.size() > 0) {
			Intent firstIntent = null;
			ResolveInfo firstResInfo = null;
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
			for (int i = 0; i < resInfoList.size(); i++) {
				// Extract the label, append it, and repackage it in a
				// LabeledIntent
				ResolveInfo resInfo = resInfoList.get(i);
				 

				String packageName = resInfo.activityInfo.packageName;
				for (int j = 0; j < appsList.length; j++) {
					if (packageName.contains(appsList[j])) {

						Intent sendingIntent = new Intent(Intent.ACTION_SEND);

						sendingIntent.putExtra(Intent.EXTRA_TEXT,
								messageBody);

						// Email gets the rfc822 type and is pinned to the package rather than to a
						// component, so the system picks the activity within that package.
						if ("android.email".equals(appsList[j])) {
							sendingIntent.putExtra(Intent.EXTRA_SUBJECT,
									messageSubject);
						    sendingIntent.setType("message/rfc822");
						    sendingIntent.setPackage(packageName);
							// The email intent takes the first slot, and any earlier first intent
							// is moved into the extras list under its own app's label and icon.
							if (firstIntent != null)
								intentList.add(new LabeledIntent(firstIntent, 
										firstResInfo.activityInfo.packageName,
										firstResInfo.loadLabel(pManager), firstResInfo.icon));
							firstIntent = sendingIntent;
							firstResInfo = resInfo;
						} else  {
							if ("android.gm".equals(appsList[j])) {
							sendingIntent.putExtra(Intent.EXTRA_SUBJECT,
									messageSubject);
							}			
							sendingIntent.setType("text/plain");
							// Non-email intents name the exact activity that was resolved, so the
							// chooser entry opens that activity directly.
							sendingIntent.setComponent(new ComponentName(
								packageName, resInfo.activityInfo.name));
						}
							
						// After the email branch, firstIntent is already this intent, so the
						// identity check stops it from also being added to the extras.
						if (firstIntent == null) {
							firstIntent = sendingIntent;
							firstResInfo = resInfo;
						} else if (firstIntent != sendingIntent) {
							intentList.add(new LabeledIntent(sendingIntent, packageName,
									resInfo.loadLabel(pManager), resInfo.icon));
						}
					}
				}
			}

			// Shows nothing when no package matched.
			if (firstIntent == null)
				return;
			Intent openInChooser = Intent.createChooser(firstIntent,
					popupHeader);

			LabeledIntent[] extraIntents = intentList
					.toArray(new LabeledIntent[intentList.size()]);

			openInChooser
					.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			activity.startActivity(openInChooser);
		}

	}		
	
		//To check device internet connection availability 
	    public static boolean hasNetwork(Context context) {   
	            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	            // getActiveNetworkInfo returns null when no network is active, which yields false.
	            NetworkInfo netInfo = cm.getActiveNetworkInfo();
	            if (netInfo != null && netInfo.isConnected()) {
	                return true;
	             }
	        return false;
		}

		public static InternetConnectivityReceiver.NetworkChange getNetworkChangeCallback() {
			return networkChangeCallback;
		}

		public static void setNetworkChangeCallback(InternetConnectivityReceiver.NetworkChange networkChangeCallback) {
			DeviceFeatures.networkChangeCallback = networkChangeCallback;
		}
		
	  	public static float convertDpToPixel(float dp,Context context){
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			// densityDpi over 160 is the scale factor: at 480 dpi it is 3, so 10 dp gives 30 px.
			float px = dp * (metrics.densityDpi / 160f);
			return px;
		}
		
		public static float convertPixelsToDp(float px,Context context){
			   Resources resources = context.getResources();
			   DisplayMetrics metrics = resources.getDisplayMetrics();
			   // This is the inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
			   float dp = px / (metrics.densityDpi / 160f);
			   return dp;
			}
}
