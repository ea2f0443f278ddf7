/*
 * Starts the app signed in as a guest and checks what sign-in leaves behind. The HUD balance must
 * match the chips of the cached account answer, and the saved player ID must be reused after a
 * restart. The web collector must receive a launch hit and tap hits that carry the session ID.
 * Each test keeps its AppRun in a field so the @After hook can stop it even when an assertion
 * throws.
 */
package com.bralanor.ultimatebets;

import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.sessions.SessionID;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/**
	 * Set by each test; it stays null if startAsGuest throws, which is why stop() checks it.
	 */
	private AppRun run;

	@After
	public void stop() throws Exception {
		if (run != null) {
			run.stop();
		}
	}

	@Test
	public void guestSignInReachesTheLobbyWithTheServersChips() throws Exception {
		run = AppRun.startAsGuest();
		final AccountDetailResponse account = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
		final TextView hud = (TextView) run.activity.findViewById(R.id.hudBalance);
		// The HUD groups digits with commas, so they are stripped before comparing with the raw
		// chip count, e.g. "12,500" becomes "12500".
		run.waitFor("HUD balance", () -> hud.getText().toString().replace(",", "").equals(String.valueOf(account.getChipsStck())));
		assertTrue(LoggedInUserData.getInstance().getPlayerID() > 0);
	}

	@Test
	public void aReturningGuestSignsInAsTheSamePlayer() throws Exception {
		run = AppRun.startAsGuest();
		long first = LoggedInUserData.getInstance().getPlayerID();
		assertNotEquals(0, first);
		assertEquals(first, LocalStorageUtility.getCurrentlySavedPlayerID());
		run.waitForBonus(); // the last answer to the sign-in: none is left on its way to the closed app
		run.stop();
		run = AppRun.startAsGuest();
		assertEquals(first, LoggedInUserData.getInstance().getPlayerID());
	}

	@Test
	public void theLaunchAndTheGuestsTapsReachTheWebCollectorWithTheSession() throws Exception {
		run = AppRun.startAsGuest();
		run.waitFor("the lobby's hit", () -> hit("n=EnterLobby") != null);
		// The session ID is wrapped in '&' on both sides so it matches a whole query parameter,
		// not the start of a longer value.
		String sid = "&sid=" + SessionID.getSessionId() + "&", launch = hit("/collector/l?"), guest = hit("n=ClickedSigninGuest"), lobby = hit("n=EnterLobby");
		String version = run.activity.getPackageManager().getPackageInfo(run.activity.getPackageName(), 0).versionName;
		assertTrue(launch, launch.contains("appver=" + version) && launch.contains(sid));
		assertTrue(guest, guest.startsWith("/collector/a?") && guest.contains(sid));
		// endsWith means uid must be the last parameter of the lobby hit.
		assertTrue(lobby, lobby.startsWith("/collector/a?") && lobby.contains(sid) && lobby.endsWith("uid=" + LoggedInUserData.getInstance().getPlayerID()));
	}

	/** The first hit at the stand-in web collector that holds the text, or null. */
	private String hit(String text) {
		// Hits are scanned in the collector's order, so the earliest match wins.
		for (String hit : run.collector.hits()) {
			if (hit.contains(text)) {
				return hit;
			}
		}
		return null;
	}
}
