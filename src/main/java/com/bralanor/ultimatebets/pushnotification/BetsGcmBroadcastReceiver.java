package com.bralanor.ultimatebets.pushnotification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Overriding the default broadcast receiver and provide our custom GcmIntentService implementation class.
 */
public class BetsGcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that GcmIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                BetsGcmIntentService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // The result code goes back to whoever sent the ordered broadcast, so they see it as
        // handled once the service has started.
        setResultCode(Activity.RESULT_OK);
    }
}
