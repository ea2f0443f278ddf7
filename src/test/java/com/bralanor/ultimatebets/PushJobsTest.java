/*
 * Checks GCM push handling under Robolectric. A push broadcast starts BetsGcmIntentService, which
 * posts a notification and records its id in local storage; tapping the notification starts
 * MainActivity with the message. push() clears notifications and started services, broadcasts,
 * runs the started service, and waits for the service's wake lock to drop before reading what was
 * posted. The first test also checks that the push token reaches the server in both sign-in
 * messages.
 */
package com.bralanor.ultimatebets;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetUserIDRequest;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.pushnotification.BetsGcmIntentService;
import com.bralanor.ultimatebets.pushnotification.NotifIdJson;
import com.bralanor.ultimatebets.utils.DeviceData;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

	/**
	 * Stays null in the test that runs only the push service, without the app.
	 */
	private AppRun run;

	@After
	public void stop() throws Exception {
		if (run != null) {
			run.stop();
		}
	}

	@Test
	public void thePushIdReachesTheServerAndATappedPushLaunchesTheApp() throws Exception {
		run = AppRun.start();
		// Signing in only after the token is set lets both sign-in messages carry it.
		run.waitFor("the push registration", () -> DeviceData.getInstance().getPushToken() != null);
		run.click(R.id.guestSignInBut);
		run.waitForLobby();
		String token = DeviceData.getInstance().getPushToken();
		assertEquals(token, run.server.received(GetUserIDRequest.class).get(0).getRegKey());
		assertEquals(token, run.server.received(AccountDetail.class).get(0).getDeviceDetails().getRegKey());

		// The app is closed when its push is tapped: the tap starts it anew.
		run.waitForBonus(); // the last answer to the sign-in: none is left on its way to the closed app
		run.stop();
		// Cleared so that stop() in @After does not stop the session twice.
		run = null;
		// The notifid holds match, inning and id split by '|'; here id 7 becomes the only recorded
		// id.
		Notification notification = push("1001|1|7");
		assertEquals("[7]", NotifIdJson.fromJson(LocalStorageUtility.getStringValue(NotifIdJson.TAG)).getNotifID().toString());
		notification.contentIntent.send();
		Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("Over 6 is on", tap.getStringExtra("data"));
		MainActivity launched = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		// A launch from the tap consumes the data extra and drops id 7 from the stored list.
		assertFalse(launched.getIntent().hasExtra("data"));
		assertFalse(NotifIdJson.fromJson(LocalStorageUtility.getStringValue(NotifIdJson.TAG)).getNotifID().contains("7"));
	}

	@Test
	public void aRepeatedIdOfTheSameMatchAndInningPostsNothing() throws Exception {
		// The same match, inning and id posts nothing the second time, while id 8 in the same
		// inning is new.
		assertNotNull(push("1001|1|7"));
		assertNull(push("1001|1|7"));
		assertNotNull(push("1001|1|8"));
		// a push of another inning starts the record anew, so the first inning's id is new again
		assertNotNull(push("1001|2|7"));
		assertNotNull(push("1001|1|7"));
	}

	/** Broadcasts a push message as GCM does and runs the service it starts; the notification it posted, or null. */
	private static Notification push(String notifid) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears earlier notifications, so the one returned comes from this push only.
		manager.cancelAll();
		shadowOf(app).clearStartedServices();
		// GCM's receive action, carrying the message text and its id as extras.
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", "Over 6 is on").putExtra("notifid", notifid));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BetsGcmIntentService.class.getName(), started.getComponent().getClassName());
		// Robolectric only records the service start, so the service is created and run here by
		// hand.
		Robolectric.buildService(BetsGcmIntentService.class, started).create().startCommand(0, 1);
		// The wake lock is held while the service works; waiting up to five seconds for its
		// release lets any notification be posted before reading.
		long end = System.currentTimeMillis() + 5000;
		while (ShadowPowerManager.getLatestWakeLock().isHeld() && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		// Null when the service posted nothing, as for a repeated id.
		return posted.isEmpty() ? null : posted.get(0);
	}
}
