/*
 * Forwards each broadcast to AndroidSpecificDataHolder.networkChangeCallback without reading the
 * intent, so every action it is registered for triggers the callback.
 */
package com.bralanor.platform.androidspecificlibrary.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives connectivity changes and tells the callback the app set in AndroidSpecificDataHolder.
 */
public class InternetConnectivityReceiver extends BroadcastReceiver {

	public interface NetworkChange {
		public void onNetworkChange();
	}

	public InternetConnectivityReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no callback set, the broadcast is dropped, not queued for later.
		if (AndroidSpecificDataHolder.networkChangeCallback != null) {
			AndroidSpecificDataHolder.networkChangeCallback.onNetworkChange();
		}
	}
}
