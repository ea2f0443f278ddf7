package com.bralanor.ultimatebets;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ClaimDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.standin.GameServer;
import com.bralanor.standin.WebCollector;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.LoginUtility;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Properties;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the job tests: starts the stand-in game server and web collector from the shipped config, launches
 * MainActivity under Robolectric, and runs the main looper while the socket threads answer.
 */
public final class AppRun {

	/** The shipped config that the app reads through DataFetcher. */
	private static final String CONFIG = "src/main/assets/BETS/googlePlayConfigName.properties";

	public final GameServer server;
	public final WebCollector collector;
	public final MainActivity activity;
	private final ActivityController<MainActivity> controller;

	private AppRun(GameServer server, WebCollector collector, ActivityController<MainActivity> controller) {
		this.server = server;
		this.collector = collector;
		this.controller = controller;
		// controller.get() is the activity as setup() left it: created, started and resumed.
		this.activity = controller.get();
	}

	/** Starts the stand-ins and the app, and waits for the sign-in screen to show. */
	public static AppRun start() throws IOException {
		Properties config = new Properties();
		try (FileInputStream in = new FileInputStream(CONFIG)) {
			config.load(in);
		}
		GameServer server = new GameServer(Integer.parseInt(config.getProperty("Socket Port"))).start();
		WebCollector collector = new WebCollector(config.getProperty("webCollectorURL")).start();
		AppRun run = new AppRun(server, collector, Robolectric.buildActivity(MainActivity.class).setup());
		// The fragment is added while the splash still covers it, and the next wait covers that.
		run.waitForFragment("SignInScreen");
		run.waitForSplashToGo(); // a player can tap the sign-in screen only once the splash has gone
		return run;
	}

	private void waitForSplashToGo() {
		waitFor("the splash to go", () -> activity.findViewById(com.bralanor.ultimatebets.android.R.id.splashScreen).getVisibility() == View.GONE);
	}

	/**
	 * Closes the app through its own onDestroy and starts it again, as a fresh process (no GlobalData of this run),
	 * against the same stand-in: a player's later start. It waits for the splash to go.
	 */
	public AppRun restart() {
		// Runs the app's own teardown in the order a closing activity gets it.
		controller.pause().stop().destroy();
		// Drops the GlobalData singleton, so the new activity starts with none of this run's saved
		// messages, as a new process would.
		GlobalData.removeInstance();
		AppRun again = new AppRun(server, collector, Robolectric.buildActivity(MainActivity.class).setup());
		again.waitForSplashToGo();
		return again;
	}

	/** Starts the app and signs in as a guest: it waits for the lobby. */
	public static AppRun startAsGuest() throws IOException {
		AppRun run = start();
		run.click(com.bralanor.ultimatebets.android.R.id.guestSignInBut);
		run.waitForLobby();
		return run;
	}

	/** Waits for the lobby and its rooms (PlayTournRes, which follows the match info). */
	public void waitForLobby() {
		waitForFragment("RoomTabs");
		waitFor("rooms", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The lobby fragment shows before its rooms arrive, and PlayTournRes is the sign
				// that they have.
				return GlobalData.getInstance().getSocketMessage(PlayTournRes.class) != null;
			}
		});
	}

	/**
	 * Waits for the answer to a new player's timed-bonus claim, which follows the lobby: it opens the bonus bubble
	 * (and any unlock) over what is shown, closing what was opened before it, so a person waits for it.
	 */
	public void waitForBonus() {
		waitFor("the sign-in's bonus", () -> GlobalData.getInstance().getSocketMessage(ClaimDetailResponse.class) != null);
	}

	/**
	 * Waits for the sign-in to stop taking the server's answers, which a timer does a second (real time) after it
	 * reached the lobby: a new sign-in started sooner loses its own answers to it. A person's next sign-in is later.
	 */
	public void waitForSignInToEnd() throws NoSuchFieldException {
		// The field is private and read by reflection, so this name must track LoginUtility's
		// field or this throws NoSuchFieldException.
		final Field ended = LoginUtility.class.getDeclaredField("doNotReceiveSocketMessages");
		ended.setAccessible(true);
		waitFor("the sign-in to end", () -> ended.getBoolean(LoginUtility.getInstance()));
	}

	/**
	 * Stops the stand-ins, lets the app take what was already on its way, then closes the app through its own
	 * onDestroy, so that nothing of this run reaches the next one.
	 */
	public void stop() throws IOException {
		server.stop();
		collector.stop();
		idle(200);
		controller.pause().stop().destroy();
	}

	/** Runs the main looper (advancing its clock) until done holds, for at most 20 s of real time. */
	public void waitFor(String what, Callable<Boolean> done) {
		// The limit is in real time, because the looper clock is advanced separately and runs far
		// ahead of it.
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!done.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting for " + what);
				}
				// Each pass moves the looper clock 50 ms so the app's timers fire, and the 10 ms
				// sleep gives the socket threads real time to post their answers.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				Thread.sleep(10);
			}
		} catch (AssertionError e) {
			// Timeouts and assertions failed inside done pass through as they are, and any other
			// exception is wrapped with what was awaited.
			throw e;
		} catch (Exception e) {
			throw new AssertionError(what, e);
		}
	}

	/** Runs the main looper for the given time of its clock, letting the socket threads answer meanwhile. */
	public void idle(long millis) {
		// Runs in steps of 50 ms: a value that is not a multiple of 50 rounds up, and 0 or less
		// runs nothing. Each step costs 10 ms of real time, so idle(4000) takes about 0.8 s.
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits until the fragment with this tag is added and has its view, then returns it.
	 */
	public Fragment waitForFragment(final String tag) {
		waitFor(tag, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Fragment f = activity.findFragmant(tag);
				// A fragment found by tag may not have its view yet, and callers read views from
				// it straight away.
				return f != null && f.isAdded() && f.getView() != null;
			}
		});
		return activity.findFragmant(tag);
	}

	public void click(int id) {
		View v = activity.findViewById(id);
		if (v == null) {
			// Fails with the resource name rather than with a NullPointerException at the click.
			throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
		}
		// A person's tap does not get through the busy cursor, which takes every touch.
		waitFor("the busy cursor to go", () -> activity.findViewById(com.bralanor.ultimatebets.android.R.id.dotsProgressBarNew).getVisibility() != View.VISIBLE);
		// performClick skips touch handling, so the busy-cursor wait above stands in for it.
		v.performClick();
		// Gives the click's posted work two looper steps before the caller checks its effect.
		idle(100);
	}

	/**
	 * Bets from a row of the room's ball page through the calculator, as a player does, and waits for the server's
	 * answer and the calculator to close.
	 */
	public RoomJoinResponse betOnBall(final GameTabs room, final int row) {
		// Answers are told apart by identity, so any newly saved RoomJoinResponse ends the wait,
		// even one equal to the last.
		final Object before = GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class);
		// More than row + 1 children means at least row + 2 rows are laid out, so getChildAt(row)
		// below is a real row.
		waitFor("the ball odds", () -> room.getBetPerBallScreen() != null && room.getBetPerBallScreen().getView() != null
				&& ((ListView) room.getBetPerBallScreen().getView().findViewById(com.bralanor.ultimatebets.android.R.id.betoptionslist)).getChildCount() > row + 1);
		ListView list = (ListView) room.getBetPerBallScreen().getView().findViewById(com.bralanor.ultimatebets.android.R.id.betoptionslist);
		// getChildAt counts from the first visible row, so this index holds only while the list is
		// at its top.
		list.getChildAt(row).findViewById(com.bralanor.ultimatebets.android.R.id.betbutton).performClick();
		waitFor("the calculator", () -> activity.findViewById(com.bralanor.ultimatebets.android.R.id.btnplacebet) != null);
		click(com.bralanor.ultimatebets.android.R.id.btnplacebet);
		waitFor("the bet's answer", () -> GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class) != before);
		// Lets the messages that follow the answer be handled before the caller looks.
		idle(500);
		return (RoomJoinResponse) GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class);
	}

	/** The texts of the visible text views under root, one a line. */
	public static String texts(View root) {
		StringBuilder out = new StringBuilder();
		collect(root, out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		// A hidden view hides its whole subtree, so its children are not visited.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts add no line, so blank labels do not break the expected sequences.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
