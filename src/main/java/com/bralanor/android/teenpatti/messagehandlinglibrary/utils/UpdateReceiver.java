/*
 * Broadcast receiver that asks MessageHandler to show the reconnection popup in the reconnecting
 * state once a network is available again.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.DisconnectionHandlerUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView;

public class UpdateReceiver extends BroadcastReceiver {

	public UpdateReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Acts only when a network is present and the reconnection view is in NETWORK_OFF. Any
		// other broadcast or state does nothing.
		if (DisconnectionHandlerUtils.getInstance().hasNetwork(context) && ReconnectionView.getCurrentState() == ReconnectionView.ReconnectionStates.NETWORK_OFF) {
			MessageHandler.getInstance().showReconnectionPopup(null, ReconnectionView.ReconnectionStates.RECONNECTING);
		}
	}
}
