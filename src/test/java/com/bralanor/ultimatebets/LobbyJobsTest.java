/*
 * Drives the app's lobby under Robolectric against the game server that AppRun runs, and checks
 * what the lobby shows against the server's answers cached in GlobalData. Each test starts a guest
 * session and usually lets the sign-in's bonus and first unlock pass through welcome(). It then
 * taps views or calls MainActivity methods directly. Helpers read cached messages by class, send
 * bets over MessageHandler and wait for the new chip balance. assertInRoom waits until a game room
 * shows the cached score, over odds and bets left. The field run and MainActivity.minListString
 * are reset around each test.
 */
package com.bralanor.ultimatebets;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.platform.socketconnectionlibrary.utils.BinaryFrameEncoder;
import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketConversionUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetUserIDRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoin;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.privateroom.StakeData;
import com.bralanor.ultimatebets.fragments.privateroom.StakeSelection;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.NameConstants;
import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {

	/**
	 * The session of the running test, set by each test and stopped in stop(); it stays null if a
	 * test fails before AppRun starts.
	 */
	private AppRun run;

	/**
	 * Clears the app's static unlock list so that a value left by an earlier test is not seen by
	 * this one.
	 */
	@Before
	public void forgetUnlocks() {
		MainActivity.minListString = null; // a static of the app, kept by the test JVM across runs
	}

	@After
	public void stop() throws Exception {
		AccessToken.setCurrentAccessToken(null); // the stand-in keeps a Facebook sign-in for the process
		// run is null when a test failed before its session started, so there is nothing to stop.
		if (run != null) {
			run.stop();
		}
	}

	@Test
	public void theLobbyShowsTheServersMatchProfileAndLevel() throws Exception {
		run = AppRun.startAsGuest();
		View lobby = run.waitForFragment("RoomTabs").getView();
		// The lobby shows the first match of the cached match list, so the expected texts are
		// built from that same entry.
		MatchInfo match = ((MatchInfoRes) cached(MatchInfoRes.class)).getMatchInfo().get(0);
		AccountDetailResponse account = (AccountDetailResponse) cached(AccountDetailResponse.class);
		assertEquals(match.getSeriesName() + " " + match.getDescription(), text(lobby, R.id.toptext1));
		assertEquals(NameConstants.getMediumName(match.getTeamOne()), text(lobby, R.id.middletext1));
		assertEquals("Ball by Ball Betting Now Open", text(lobby, R.id.bottommiddletext1)); // start time 0: started
		assertEquals(((UserIDResponse) cached(UserIDResponse.class)).getName(), text(lobby, R.id.name));
		assertEquals("LEVEL" + account.getLevel(), text(lobby, R.id.leaguename));
		// The level's end slab is shown as a plain decimal string.
		assertEquals("" + account.getLevelEndSlab(), text(lobby, R.id.outoff));
		run.click(R.id.myplayerProfile);
		// Opening the profile shows the next level, one above the account's level.
		assertEquals("LEVEL" + (account.getLevel() + 1), text(lobby, R.id.txt_lvl2));
		assertEquals(View.GONE, lobby.findViewById(R.id.pagerParent).getVisibility()); // no friends' rooms
	}

	@Test
	public void aFriendsRoomRowJoinsThatRoom() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		// try-with-resources keeps the second player's socket open until the room has been joined,
		// then closes it.
		try (Socket friend = friendBets(4, 500)) {
			run.click(R.id.btn_settings);
			run.waitForFragment("Settings");
			run.waitForSignInToEnd();
			run.click(R.id.fbLogOut); // connects Facebook, whose friends have a room
			run.waitForFragment("TimedBonus"); // the new account's bonus window: the settings that the tap closed hold it back no more
			// Two checks are needed before getChildAt(0) can be read: the count must pass 1,
			// because the footer alone gives 1, and a row must already be laid out.
			run.waitFor("a room row", () -> {
				ListView list = (ListView) run.activity.findViewById(R.id.roomList);
				return list != null && list.getCount() > 1 && list.getChildCount() > 0;
			});
			ListView rows = (ListView) run.activity.findViewById(R.id.roomList);
			RoomInfo room = null;
			for (RoomInfo info : ((PlayTournRes) cached(PlayTournRes.class)).getRoomPlayerDetails()) {
				// Keeps the last listed room whose type is -100; the row checked below must show
				// that room.
				room = info.getRoomType() == -100 ? info : room;
			}
			assertEquals(2, rows.getCount()); // the friend's room and the footer
			String row = AppRun.texts(rows.getChildAt(0));
			// The row must carry the name of the room's first player and the minimum-to-maximum
			// range, each formatted as Utilities.formatNumberStr formats it.
			assertTrue(row, row.contains(((RoomPlayerDetails) room.getPlayerDetails().get(0)).getName()));
			assertTrue(row, row.contains(Utilities.formatNumberStr(room.getMinimumBet(), true) + "\nto\n"
					+ Utilities.formatNumberStr(room.getMaximumBet(), true)));
			// The join is triggered by the row's own button, not by a click on the row.
			rows.getChildAt(0).findViewById(R.id.tournerowbtn).performClick();
			assertInRoom(room.getRoomId());
		}
	}

	@Test
	public void tooFewChipsShowsPopup17WhoseBuyOpensTheStoreAndJoinAnywayJoins() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		// Bets all but 50 chips, leaving too few for Play Now to join without the popup.
		bet(ballOdds().get(0), chips() - 50);
		run.click(R.id.bottomplay);
		Fragment popup = run.waitForFragment("not_enough_chips_popup_lobby");
		// While the popup is up, no game fragment has been created.
		assertNull(run.activity.findFragmant("GameTabs"));
		popup.getView().findViewById(R.id.buyMoreChipsBut).performClick();
		View store = run.waitForFragment("Store").getView();
		PaymentShopResponse shop = (PaymentShopResponse) cached(PaymentShopResponse.class);
		// The store lists one row per entry of the cached shop response.
		assertEquals(shop.getShopDetails().size(), ((ListView) store.findViewById(R.id.storeList)).getCount());
		run.activity.onBackPressed();
		// Lets the back step settle before Play Now is tapped again.
		run.idle(300);
		run.click(R.id.bottomplay);
		popup = run.waitForFragment("not_enough_chips_popup_lobby");
		// Join Anyway enters the room the server picked for Play Now, as cached in
		// IntelligentPlayButtonRes.
		popup.getView().findViewById(R.id.joinAnywayBut).performClick();
		assertInRoom(((IntelligentPlayButtonRes) cached(IntelligentPlayButtonRes.class)).getRoomInfo().getRoomId());
	}

	@Test
	public void playNowJoinsTheRoomTheServerPicks() throws Exception {
		run = AppRun.startAsGuest();
		run.click(R.id.bottomplay);
		// Play Now asks the server for a room, so the join is checked only after that answer is
		// cached.
		run.waitFor("the server's pick", () -> cached(IntelligentPlayButtonRes.class) != null);
		assertInRoom(((IntelligentPlayButtonRes) cached(IntelligentPlayButtonRes.class)).getRoomInfo().getRoomId());
	}

	@Test
	public void stakeSelectionTellsALockedRowAndJoinsAnOpenOne() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		bet(ballOdds().get(0), 100); // a player with a bet gets the bet ranges
		run.click(R.id.bottomplay);
		run.waitForFragment("GameTabs");
		run.click(R.id.btn_menu_new);
		// The bet ranges entry need not be visible at once, so the test waits for it before
		// clicking.
		final View menuRange = run.waitForFragment("NewMenu").getView().findViewById(R.id.choose_bet_range);
		run.waitFor("the bet ranges entry", () -> menuRange.getVisibility() == View.VISIBLE);
		menuRange.performClick();
		final ListView rows = (ListView) run.waitForFragment("StakeSelection").getView().findViewById(R.id.stakeList);
		run.waitFor("the stakes", () -> rows.getChildCount() == 5); // the server's type 1 rooms
		// The third row must show room 4, whose entry chip value is above the player's chips, so
		// it carries the lock.
		RoomInfo locked = room(4);
		assertEquals(StakeData.createBracket(locked.getMinimumBet()) + " - ", text(rows.getChildAt(2), R.id.netWinnings));
		assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.lock).getVisibility());
		// Clicking the locked row shows a toast with the entry chip value needed to unlock it.
		rows.performItemClick(rows.getChildAt(2), 2, 0);
		assertEquals("Require Minimum " + StakeData.createBracket(locked.getEntryChipValue()) + " chips to unlock this room",
				ShadowToast.getTextOfLatestToast());
		// The second row is room 3, which is open, so clicking it joins that room.
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		assertInRoom(room(3).getRoomId());
	}

	@Test
	public void aWinPastAnEntryUnlocksThatStakeAndItsRowJoins() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		// Picks the odd with the highest current price, so a win on it raises the chips the most.
		OddDetails longest = ballOdds().get(0);
		for (OddDetails odd : ballOdds()) {
			longest = odd.getCurrentPrice() > longest.getCurrentPrice() ? odd : longest;
		}
		bet(longest, 1000);
		run.server.bowl(longest.getOutcomeId()); // a ball's outcome is its runs
		// The win lifts the chips past room 4's entry value, and that opens the unlock screen.
		View unlock = run.waitForFragment("RoomUnlock").getView();
		RoomInfo room = room(4);
		ListView rows = (ListView) unlock.findViewById(R.id.stakeList);
		// Only the newly unlocked stake is listed.
		run.waitFor("the unlocked stake", () -> rows.getChildCount() == 1);
		assertEquals(StakeData.createBracket(room.getMinimumBet()) + " - ", text(rows.getChildAt(0), R.id.netWinnings));
		// Unlocks are stored per player under MINLIST followed by the player id, as a JSON array
		// of minimum bets held as strings.
		assertEquals("[\"500\",\"1000\"]", LocalStorageUtility.getStringValue("MINLIST" + LoggedInUserData.getInstance().getPlayerID()));
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		assertInRoom(room.getRoomId());
	}

	@Test
	public void goToLobbyFromTheRoomMenuShowsTheLobbyAgain() throws Exception {
		run = AppRun.startAsGuest();
		run.click(R.id.bottomplay);
		run.waitForFragment("GameTabs");
		run.click(R.id.btn_menu_new);
		run.waitForFragment("NewMenu");
		// Going to the lobby closes the game, and the server's room list arrives with the
		// BACKFROMTOURNE tag.
		run.click(R.id.go_to_lobby);
		View lobby = run.waitForFragment("RoomTabs").getView();
		assertNull(run.activity.findFragmant("GameTabs"));
		assertEquals("BACKFROMTOURNE", ((PlayTournRes) cached(PlayTournRes.class)).getCustomTag());
		// The match text is filled in after the lobby reappears, so the test waits for it.
		run.waitFor("the match", () -> text(lobby, R.id.bottommiddletext1).equals("Ball by Ball Betting Now Open"));
	}

	@Test
	public void aRoomJoinsOnlyWithChipsAtLeastItsMinimumBet() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		RoomInfo room = room(2);
		// One chip short of the minimum bet: the popup appears and no game fragment is made.
		room.setMinimumBet(chips() + 1);
		run.activity.roomSelected(room);
		run.waitForFragment("not_enough_chips_popup_lobby");
		assertNull(run.activity.findFragmant("GameTabs"));
		// Chips exactly equal to the minimum bet are enough, so the bound is inclusive.
		room.setMinimumBet(chips());
		run.activity.roomSelected(room);
		run.waitForFragment("GameTabs");
	}

	@Test
	public void stakeRowsAreOnePerMinimumBetSortedAndLockedByEntryUnlessUnlocked() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		long chips = chips();
		run.activity.launchStakeSelection();
		ListView rows = (ListView) run.waitForFragment("StakeSelection").getView().findViewById(R.id.stakeList);
		// Stores 5000 as an unlocked minimum for this player, then clears the static copy so that
		// setData reads the stored value anew.
		LocalStorageUtility.storeLocally("MINLIST" + LoggedInUserData.getInstance().getPlayerID(), "[\"5000\"]");
		MainActivity.minListString = null;
		// There are seven rooms. One is of type 2 and one of type -100. The type 1 rooms have
		// minimums of 5000, 1000 twice, 100 and 500, with entries above, at or below the chips.
		List<RoomInfo> rooms = Arrays.asList(roomOf(5000, 1, chips + 1), roomOf(100, 2, 0), roomOf(1000, -100, 0),
				roomOf(1000, 1, chips + 1), roomOf(100, 1, 0), roomOf(1000, 1, 0), roomOf(500, 1, chips));
		// Replaces the cached room list, so setData builds its rows from these rooms only.
		GlobalData.getInstance().saveSocketMessage(new PlayTournRes(0, 0, rooms, 3, ""));
		((StakeSelection) run.activity.findFragmant("StakeSelection")).setData();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are built through the adapter, so rows outside the visible area are read too.
			View row = rows.getAdapter().getView(i, null, rows);
			shown.add(text(row, R.id.netWinnings) + (row.findViewById(R.id.lock).getVisibility() == View.VISIBLE ? "locked" : "open"));
		}
		// 100 with entry 0 and 500 with entry equal to the chips are both open, so a row locks
		// only when the entry exceeds the chips. A single 1000 row is shown although two type 1
		// rooms have that minimum. 5000 is open despite an entry above the chips, because the
		// stored list holds it. The type 2 and -100 rooms give no row.
		assertEquals(Arrays.asList("100 - open", "500 - open", "1,000 - locked", "5,000 - open"), shown);
	}

	@Test
	public void aStakeUnlocksOnceWhenChipsPassItsEntry() throws Exception {
		run = AppRun.startAsGuest();
		welcome();
		RoomInfo room = room(4);
		// Chips equal to room 4's entry do not unlock it: the entry must be passed.
		run.activity.setHudScore(room.getEntryChipValue(), false);
		run.idle(300);
		assertNull(run.activity.findFragmant("RoomUnlock"));
		// One chip above the entry opens the unlock screen with just that stake.
		run.activity.setHudScore(room.getEntryChipValue() + 1, false);
		ListView rows = (ListView) run.waitForFragment("RoomUnlock").getView().findViewById(R.id.stakeList);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals(StakeData.createBracket(room.getMinimumBet()) + " - ", text(rows.getAdapter().getView(0, null, rows), R.id.netWinnings));
		run.activity.onBackPressed();
		// The same score after the screen is closed shows nothing, so each stake unlocks once.
		run.activity.setHudScore(room.getEntryChipValue() + 1, false);
		run.idle(300);
		assertNull(run.activity.findFragmant("RoomUnlock"));
	}

	/** Lets the sign-in's timed bonus and first unlock pass, closing that unlock if still shown. */
	private void welcome() {
		// The bonus window comes first; the three-second idle leaves time for the sign-in's first
		// unlock, if any, to appear.
		run.waitForBonus();
		run.idle(3000);
		// Closes the unlock screen if it is shown, so later taps reach the lobby.
		if (run.activity.findFragmant("RoomUnlock") != null) {
			run.activity.onBackPressed();
			run.idle(100);
		}
	}

	private void assertInRoom(long roomId) {
		View game = run.waitForFragment("GameTabs").getView();
		// Entering a room caches its RoomInfo, whose id must match the room asked for.
		assertEquals(roomId, ((RoomInfo) cached(RoomInfo.class)).getRoomId());
		// The batting score text starts with the batting team's short name and a space.
		run.waitFor("the score", () -> cached(ScoreBoard.class) != null && text(game, R.id.scorebatting)
				.startsWith(((ScoreBoard) cached(ScoreBoard.class)).getBattingTeamScore().getTeamShortName() + " "));
		run.waitFor("the over odds", () -> cached(MatchOddDetails.class) != null && AppRun.texts(game).contains(
				((MatchOddDetails) cached(MatchOddDetails.class)).getBetPerOverOdds().getOddsList().get(0).getOddName()));
		// For rooms whose type is not 2, the bets-left label must show the maximum count minus the
		// count used; for example, a maximum of 10 with 3 used shows 7.
		if (((RoomInfo) cached(RoomInfo.class)).getRoomType() != 2) {
			run.waitFor("the bets left", () -> {
				RoomBetCntRes count = (RoomBetCntRes) cached(RoomBetCntRes.class);
				return count != null && text(game, R.id.betsLeft).trim().equals("" + (count.getMaxBetCnt() - count.getBetCnt()));
			});
		}
	}

	/** Places a bet as the room's bet calculator sends it, and waits for the server's new balance. */
	private void bet(OddDetails odd, final long amount) {
		// The expected balance is taken before sending; for example, 5000 chips and a bet of 100
		// wait for 4900.
		final long left = chips() - amount;
		// The bet is always placed in room 2, whatever room the test joins later.
		MessageHandler.getInstance().sendMessage(new RoomJoin(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(),
				odd.getOddId(), amount, room(2).getRoomId(), odd.getOutcomeId(), 1));
		run.waitFor("the bet", () -> chips() == left);
	}

	/** A Facebook friend of the test user signs in on their own connection and bets in a room. */
	private Socket friendBets(long roomId, long amount) throws Exception {
		// A second TCP connection to the same server acts as another player.
		Socket socket = new Socket("127.0.0.1", run.server.getPort());
		OutputStream out = socket.getOutputStream();
		// Writes a sign-in and then a bet, each framed from its class id, receiver id and
		// hex-encoded JSON, so the bet follows the sign-in on this connection.
		for (AbstractMessage message : Arrays.asList(new GetUserIDRequest(0, 0, "", "Rahul Mehta", 100000000000002L, "", "", 2, "", 0, 0, "", "", "",
				new ArrayList<Long>()), new RoomJoin(0, 0, ballOdds().get(0).getOddId(), amount, roomId, ballOdds().get(0).getOutcomeId(), 1))) {
			out.write(BinaryFrameEncoder.getInstance().encode(new Frame(message.getClassID(), message.getReceiverID(),
					SocketConversionUtils.stringToHex(message.toJSON().toString()))));
		}
		out.flush();
		// A flush does not show the server has read the bet, so the test waits until the server
		// records a RoomJoin.
		run.waitFor("the friend's bet at the server", () -> !run.server.received(RoomJoin.class).isEmpty());
		return socket;
	}

	private List<OddDetails> ballOdds() {
		if (cached(MatchOddDetails.class) == null) { // asked for as a room asks on entry
			MessageHandler.getInstance().sendMessage(new GetOddDetails(-1, LoggedInUserData.getInstance().getPlayerID(), MainActivity.MATCHID(), false));
			run.waitFor("the odds", () -> cached(MatchOddDetails.class) != null);
		}
		return ((MatchOddDetails) cached(MatchOddDetails.class)).getBetPerBallOdds().getOddsList();
	}

	private static RoomInfo room(long id) {
		for (RoomInfo info : ((PlayTournRes) cached(PlayTournRes.class)).getRoomPlayerDetails()) {
			// Skips rooms of type -100, so an id shared with such a room still finds the other
			// one.
			if (info.getRoomId() == id && info.getRoomType() != -100) {
				return info;
			}
		}
		throw new AssertionError("no room " + id);
	}

	private static RoomInfo roomOf(long min, int type, long entry) {
		// Builds a room for the stake list test from the three values it varies: minimum bet, room
		// type and entry chip value.
		return new RoomInfo(0, 0, "Stake " + min, min, min * 10, min, 0, new ArrayList<RoomPlayerDetails>(), 0, min, 0, 0, type, min, entry);
	}

	private static long chips() {
		return ((AccountDetailResponse) cached(AccountDetailResponse.class)).getChipsStck();
	}

	private static AbstractMessage cached(Class<?> type) {
		// Returns the message of that class that the app last cached; callers check for null
		// wherever it may not have come yet.
		return (AbstractMessage) GlobalData.getInstance().getSocketMessage(type);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
