/*
 * Robolectric tests drive the app end to end through an AppRun helper, which starts the main
 * activity against a local GameServer, clicks views, idles the looper and polls conditions until
 * they hold. They cover settings kept across restarts, back-button handling in the lobby and game
 * tabs, the reconnection view after a dropped socket or lost network, the OutOfRoom screen for
 * downtime and forced updates, and the grading of ping histories. Each test keeps its app run and
 * any second server in fields so the teardown can stop them. App state is read through the
 * GlobalData and LoggedInUserData singletons rather than from the screen alone.
 */
package com.bralanor.ultimatebets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.DisconnectionHandlerUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView.ReconnectionStates;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic.SignalStrengthStates;
import com.bralanor.standin.GameServer;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.views.OutOfRoom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsConnectionJobsTest {

	private AppRun run;
	private GameServer restarted;

	/**
	 * JUnit makes a new instance for each test, so both fields start null; signalGrades never sets
	 * them, and a test that fails early may leave either one unset, hence the null checks.
	 */
	@After
	public void stop() throws Exception {
		if (run != null) {
			run.stop();
		}
		if (restarted != null) {
			restarted.stop();
		}
	}

	@Test
	public void settingsAreKeptForTheNextStartAndTheWindowCloses() throws Exception {
		run = AppRun.startAsGuest();
		run.waitForBonus();
		run.click(R.id.btn_settings);
		View settings = run.waitForFragment("Settings").getView();
		run.click(R.id.soundToggleBut);
		run.click(R.id.vibrationToggleBut);
		assertFalse(GlobalData.getInstance().isSoundOn());
		assertFalse(GlobalData.getInstance().isVibrationOn());
		assertEquals(View.VISIBLE, run.activity.findViewById(R.id.soundToogleOff).getVisibility());

		run.click(R.id.aboutbutton);
		assertEquals(View.VISIBLE, run.activity.findViewById(R.id.aboutLayout).getVisibility());
		run.click(R.id.termsOfServiceBut);
		assertTrue(shadowOf(run.activity).getNextStartedActivity().getDataString().endsWith("terms-of-service.html"));
		run.click(R.id.privacyPolicyBut);
		assertTrue(shadowOf(run.activity).getNextStartedActivity().getDataString().endsWith("privacy-policy.html"));

		// Closing from the fragment's own button, and then by touching the overlay behind it,
		// checks both ways of dismissing the window.
		settings.findViewById(R.id.closebtn).performClick();
		run.idle(100);
		assertNull(run.activity.findFragmant("Settings"));
		run.click(R.id.btn_settings);
		run.waitForFragment("Settings");
		touch(run.activity.findViewById(R.id.overlayParent));
		run.idle(100);
		assertNull(run.activity.findFragmant("Settings"));

		// The second start skips the guest sign-in; the flags read afterwards can only be off if
		// the earlier toggles were stored for the next start.
		run.stop();
		run = AppRun.start();
		assertFalse(GlobalData.getInstance().isSoundOn());
		assertFalse(GlobalData.getInstance().isVibrationOn());
	}

	@Test
	public void backAsksToExitInTheLobbyAndStepsBackInARoom() throws Exception {
		run = AppRun.startAsGuest();
		// The rooms message must arrive before back presses are counted, or late fragments could
		// land on the back stack after the loop has emptied it.
		run.waitFor("the rooms", () -> GlobalData.getInstance().getSocketMessage(PlayTournRes.class) != null);
		run.waitForBonus();
		run.idle(500);
		// back first closes what the lobby shows over itself (its back stack), then asks to exit
		while (run.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
			run.activity.onBackPressed();
			run.idle(100);
		}
		run.activity.onBackPressed();
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(run.activity.getString(R.string.exit_popup), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
		// The negative button must leave the activity running; only the positive button further
		// down finishes it.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run.idle(100);
		assertFalse(exit.isShowing());
		assertFalse(run.activity.isFinishing());

		run.click(R.id.bottomplay);
		ViewPager pager = ((GameTabs) run.waitForFragment("GameTabs")).getmPager();
		// Starting on page 2, each back press steps one page down (2 to 1 to 0), and a third press
		// leaves GameTabs for NewMenu.
		pager.setCurrentItem(2);
		run.idle(100);
		run.activity.onBackPressed();
		assertEquals(1, pager.getCurrentItem());
		run.activity.onBackPressed();
		assertEquals(0, pager.getCurrentItem());
		run.activity.onBackPressed();
		run.waitForFragment("NewMenu");

		run.click(R.id.go_to_lobby);
		// RoomTabs also answers back with the exit dialog instead of stepping back.
		run.waitForFragment("RoomTabs");
		run.activity.onBackPressed();
		exit = (AlertDialog) ShadowDialog.getLatestDialog();
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run.idle(100);
		assertTrue(run.activity.isFinishing());
	}

	@Test
	public void aDroppedConnectionShowsReconnectingAndSignsInAgainByItself() throws Exception {
		run = signInWithAFastHeartbeat();
		final ViewGroup holder = (ViewGroup) run.activity.findViewById(R.id.disconnectionHolder);
		// Dropping the signed-in player's connection on the server side is what triggers the app's
		// reconnection flow.
		run.server.drop(LoggedInUserData.getInstance().getPlayerID());
		run.waitFor("the reconnection view", () -> holder.getChildCount() > 0);
		ReconnectionView view = (ReconnectionView) holder.getChildAt(0);
		assertEquals(ReconnectionStates.RECONNECTING, ReconnectionView.getCurrentState());
		assertNotNull(view.getBackground());
		assertEquals(View.VISIBLE, view.findViewById(1003).getVisibility());
		assertEquals(View.GONE, view.findViewById(1002).getVisibility());

		// logins() reads the count from the latest stored sign-in response, so reaching 2 shows a
		// fresh sign-in happened after the drop.
		run.waitFor("the second sign-in", () -> holder.getChildCount() == 0 && logins() == 2);
		assertEquals(View.GONE, holder.getVisibility());
	}

	@Test
	public void withTheNetworkOffItSaysSoThenCancelAndRetryWork() throws Exception {
		run = signInWithAFastHeartbeat();
		ConnectivityManager connectivity = (ConnectivityManager) run.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network makes the app see no connection; stopping the server as well keeps
		// any attempt from succeeding.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		run.server.stop();
		final ViewGroup holder = (ViewGroup) run.activity.findViewById(R.id.disconnectionHolder);
		run.waitFor("NETWORK_OFF", () -> ReconnectionView.getCurrentState() == ReconnectionStates.NETWORK_OFF);
		assertEquals(View.VISIBLE, holder.findViewById(1001).getVisibility());

		// the network comes back, the server is still away: it keeps trying until cancelled
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// The shadow's network change alone is not announced, so the broadcast is what lets the
		// app notice the network is back.
		run.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		run.waitFor("RECONNECTING", () -> ReconnectionView.getCurrentState() == ReconnectionStates.RECONNECTING);
		// Touching the view with id 1003 must switch the state to ASK_USER at once, without
		// waiting for the looper.
		touch(holder.findViewById(1003));
		assertEquals(ReconnectionStates.ASK_USER, ReconnectionView.getCurrentState());
		run.idle(2000); // a retry already due still starts; its socket fails on its own thread
		run.waitFor("no more attempts", () -> !DisconnectionHandlerUtils.getInstance().isConnectingSocket());

		// The new server listens on the old port, so the app's next attempt reaches the same
		// address it was using.
		restarted = new GameServer(run.server.getPort()).start();
		touch(holder.findViewById(1002));
		// An AccountDetail received by the restarted server, together with an emptied holder,
		// shows the retry signed in again.
		run.waitFor("the sign-in to the restarted server", () -> holder.getChildCount() == 0 && !restarted.received(AccountDetail.class).isEmpty());
	}

	@Test
	public void downtimeAndForcedUpdateFromTheServerOpenOutOfRoom() throws Exception {
		run = AppRun.start();
		run.server.downTimeStart = System.currentTimeMillis();
		// One hour is 60 × 60 × 1000 = 3,600,000 ms; starting the clock now, the countdown reads
		// 00:59:58 roughly two seconds later, which the wait below polls for.
		run.server.downTimeDuration = 60 * 60 * 1000L;
		run.click(R.id.guestSignInBut);
		ActivityController<OutOfRoom> downtime = outOfRoom();
		assertEquals(View.VISIBLE, downtime.get().findViewById(R.id.downTimeLayout).getVisibility());
		assertEquals(View.INVISIBLE, downtime.get().findViewById(R.id.upgradeLayout).getVisibility());
		final TextView countdown = (TextView) downtime.get().findViewById(R.id.downTimeText);
		run.waitFor("the time left", () -> countdown.getText().toString().endsWith("We'll be back in 00:59:58"));
		downtime.pause(); // which stops its countdown
		run.stop();

		run = AppRun.start();
		// With a required version and an update URL set before sign-in, the app is expected to
		// leave for OutOfRoom with the upgrade layout showing.
		run.server.requiredVersion = "2.0";
		run.server.updateUrl = "market://details?id=" + run.activity.getPackageName();
		run.click(R.id.guestSignInBut);
		OutOfRoom upgrade = outOfRoom().get();
		assertEquals(View.VISIBLE, upgrade.findViewById(R.id.upgradeLayout).getVisibility());
		upgrade.findViewById(R.id.upgrade_ok_btn).performClick();
		// The OK button opens exactly the URL the server sent.
		assertEquals(run.server.updateUrl, shadowOf(upgrade).getNextStartedActivity().getDataString());
	}

	@Test
	public void signalGrades() {
		assertEquals(SignalStrengthStates.DISCONNECTED, grade("00000"));
		assertEquals(SignalStrengthStates.POOR, grade("10000"));
		assertEquals(SignalStrengthStates.MODERATE, grade("11100"));
		assertEquals(SignalStrengthStates.GOOD, grade("01111"));
		// the newest ping is the lowest bit: one miss long ago is still good, a miss just now is not
		assertEquals(SignalStrengthStates.MODERATE, grade("11110"));
	}

	private static SignalStrengthStates grade(String pings) {
		// Character i maps to slot i, so the rightmost character is the last array element, the
		// newest ping according to the comment below.
		boolean[] list = new boolean[pings.length()];
		for (int i = 0; i < list.length; i++) {
			list[i] = pings.charAt(i) == '1';
		}
		return SignalStrengthLogic.getSignalStrength(list);
	}

	private AppRun signInWithAFastHeartbeat() throws Exception {
		AppRun started = AppRun.start();
		// The interval is set before the sign-in click so the session starts out using it.
		GlobalData.getInstance().setHeartbeatIntervalSeconds((short) 1);
		started.click(R.id.guestSignInBut);
		started.waitForFragment("RoomTabs");
		return started;
	}

	private static int logins() {
		UserIDResponse signIn = (UserIDResponse) GlobalData.getInstance().getSocketMessage(UserIDResponse.class);
		// Before any sign-in response is stored the count is 0.
		return signIn == null ? 0 : signIn.getLoginCnt();
	}

	private ActivityController<OutOfRoom> outOfRoom() {
		// The main activity finishes as it hands over to OutOfRoom, so its finishing state is the
		// signal that the next intent was started.
		run.waitFor("OutOfRoom", () -> run.activity.isFinishing());
		Intent intent = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(OutOfRoom.class.getName(), intent.getComponent().getClassName());
		// The activity is built from the very intent the app sent, so OutOfRoom sees the extras
		// the app passed; setup() runs it up to resumed and visible.
		return Robolectric.buildActivity(OutOfRoom.class, intent).setup();
	}

	/** A finger down and up at the view's top left corner. */
	private static void touch(View view) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// The event has a down time and event time of 0 and sits at (1, 1) inside the view; it
			// is recycled after dispatch so it goes back to the MotionEvent pool.
			MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
