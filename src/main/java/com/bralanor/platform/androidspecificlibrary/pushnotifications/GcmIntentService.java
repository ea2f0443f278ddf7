package com.bralanor.platform.androidspecificlibrary.pushnotifications;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each push message the app's broadcast receiver hands over as a notification that opens
 * the launcher activity with the message's extras. A subclass reads the extras first in
 * projectVariables and may set discardThisNotif to drop the message.
 */
public class GcmIntentService extends IntentService {

	// Kept by the app: true while it is in the foreground.
	public static boolean isAPPRUNNING = false;

	/**
	 * Android O and later show no notification without a channel, so one is created there.
	 */
	private static final String CHANNEL_ID = "push";
	private static final int INBOX_NOTIFICATION_ID = 1;
	// Messages stacked into the inbox notification since the app was last in the foreground.
	private static final List<String> inboxLines = new ArrayList<String>();
	/**
	 * Per-message ids are taken by pre-increment from here, so the first is 2 and never collides
	 * with the inbox id. The count lasts only as long as the process.
	 */
	private static int notificationCount = INBOX_NOTIFICATION_ID;

	// When set, every message goes into one stacked notification instead of one notification each.
	protected boolean inbox = false;
	protected boolean discardThisNotif = false;
	protected Context context;

	protected GcmIntentService(String name) {
		super(name);
		// context is this service itself.
		context = this;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		// Reset for every intent, since one service instance handles many intents one after
		// another.
		discardThisNotif = false;
		if (extras != null && !extras.isEmpty()) {
			projectVariables(extras);
			if (!discardThisNotif) {
				sendNotification(extras);
			}
		}
		// Releases the wake lock taken when the intent was started wakefully. This runs even for
		// dropped or empty messages.
		WakefulBroadcastReceiver.completeWakefulIntent(intent);
	}

	protected void projectVariables(Bundle extras) {
	}

	private void sendNotification(Bundle extras) {
		// The text comes only from the "data" extra; without it the notification has no text.
		String message = extras.getString("data");
		CharSequence title = getApplicationInfo().loadLabel(getPackageManager());
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		int notificationId;
		Notification.Style style;
		if (inbox) {
			if (isAPPRUNNING) {
				// While the app is in the foreground the stack starts over, so the inbox shows
				// just this message.
				inboxLines.clear();
			}
			inboxLines.add(message);
			Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
			for (String line : inboxLines) {
				inboxStyle.addLine(line);
			}
			style = inboxStyle;
			// One fixed id, so each new message replaces the inbox notification rather than adding
			// another.
			notificationId = INBOX_NOTIFICATION_ID;
		} else {
			style = new Notification.BigTextStyle().bigText(message);
			notificationId = ++notificationCount;
		}

		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// The launcher activity gets all the message's extras.
		launchIntent.putExtras(extras);
		// Using notificationId as the request code keeps each notification's PendingIntent
		// separate. FLAG_UPDATE_CURRENT refreshes the extras of the reused inbox one.
		PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, launchIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists only updates its name, so this is done for
			// every message.
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(getApplicationInfo().icon)
				.setContentTitle(title)
				.setContentText(message)
				.setStyle(style)
				.setAutoCancel(true)
				.setContentIntent(contentIntent);
		notificationManager.notify(notificationId, builder.build());
	}
}
