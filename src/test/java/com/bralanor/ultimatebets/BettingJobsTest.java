/*
 * Drives the betting screens end to end against the server AppRun starts. enter() signs in, joins
 * a room through the activity as the lobby would, and waits until the ball page lists odds. The
 * helpers then work in a fixed order: row() scrolls a list, openCalculator() taps a row's bet
 * button, and place() taps place-bet and waits for a new RoomJoinResponse. All progress is read
 * from GlobalData's message cache: a step counts as done when the cached object for a message type
 * is replaced by a new instance. The last test calls MainActivity's over-block calculation
 * directly on cached messages, without starting the app.
 */
package com.bralanor.ultimatebets;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OutcomeDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerOddDetails;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.BetCalculator;
import com.bralanor.ultimatebets.fragments.BetPerMatch;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Bets on balls, overs and the match. The stand-in's room 1 is of type 2, rooms 2 to 6 are stake rooms; ball rows are
 * the runs 0, 1, 2, 3, 4, 6.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // tall enough for the ball page's belt and list
public class BettingJobsTest {

	private AppRun run;
	/**
	 * The room's tab host, set by enter() once the GameTabs fragment is shown.
	 */
	private GameTabs tabs;

	@After
	public void stop() throws Exception {
		if (run != null) {
			run.stop();
		}
	}

	/** Signs in as a guest and joins the room as the lobby does, then waits for the ball page's odds. */
	private void enter(long roomId) throws Exception {
		run = AppRun.startAsGuest();
		// The room list arrives as a PlayTournRes; the loop below needs it in the cache.
		run.waitFor("rooms", () -> GlobalData.getInstance().getSocketMessage(PlayTournRes.class) != null);
		for (RoomInfo info : ((PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class)).getRoomPlayerDetails()) {
			if (info.getRoomId() == roomId) {
				// Every RoomInfo with a matching ID is passed on; if none matches, no room is
				// selected and the wait for GameTabs cannot succeed.
				run.activity.roomSelected(info);
			}
		}
		tabs = (GameTabs) run.waitForFragment("GameTabs");
		// More than one child means the list has laid out rows, not just an empty frame.
		run.waitFor("ball odds", () -> tabs.getBetPerBallScreen() != null && tabs.getBetPerBallScreen().getView() != null
				&& list(tabs.getBetPerBallScreen()).getChildCount() > 1);
	}

	private static ListView list(Fragment page) {
		return (ListView) page.getView().findViewById(R.id.betoptionslist);
	}

	/** The row view of an adapter position, scrolled into sight. */
	private View row(Fragment page, int position) {
		ListView list = list(page);
		// setSelection only asks for a scroll, so the wait below lets the list lay out until the
		// position is visible.
		list.setSelection(position);
		run.waitFor("row " + position, () -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition());
		// List children are only the visible rows, so the index is relative to the first visible
		// one, e.g. position 4 with first visible 2 gives child 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Waits for a row to show the text: the room's bettors (RoomOddPlayerDetails) come after the bet's answer. */
	private void rowShows(Fragment page, int position, String text) {
		// The row is looked up again on each poll because the list may recycle its views between
		// checks.
		run.waitFor("row " + position + " showing " + text, () -> AppRun.texts(row(page, position)).contains(text));
	}

	/** Taps the bet button of a row and waits for the calculator it opens in host. */
	private BetCalculator openCalculator(Fragment page, int position, Fragment host) {
		row(page, position).findViewById(R.id.betbutton).performClick();
		// The calculator is a child of host under the tag "BetCalculator": the ball or over page
		// itself, or the BetPerMatch parent for match bets.
		run.waitFor("calculator", () -> calculator(host) != null && calculator(host).getView() != null);
		return calculator(host);
	}

	private static BetCalculator calculator(Fragment host) {
		return (BetCalculator) host.getChildFragmentManager().findFragmentByTag("BetCalculator");
	}

	/** Places the calculator's bet and waits for the server's answer. */
	private RoomJoinResponse place(BetCalculator calculator) {
		// Cached messages are compared by identity, so any new answer counts, even one equal to
		// the old.
		Object before = GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class);
		calculator.getView().findViewById(R.id.btnplacebet).performClick();
		run.waitFor("bet answer", () -> GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class) != before);
		// The extra half second lets the UI finish handling the answer before callers read views.
		run.idle(500);
		return (RoomJoinResponse) GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class);
	}

	private void bowl(int runs) {
		// Each bowled ball is followed by new match odds, so a replaced MatchOddDetails marks the
		// ball as received.
		Object before = GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
		run.server.bowl(runs);
		run.waitFor("the ball", () -> GlobalData.getInstance().getSocketMessage(MatchOddDetails.class) != before);
	}

	/** A press of the calculator's plus or minus, which take touches, not clicks. */
	private static void press(View button) {
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same instant at point (1, 1), inside the button, stand for one
		// tap.
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private String hud() {
		return ((TextView) run.activity.findViewById(R.id.hudBalance)).getText().toString().replace(",", "");
	}

	private static String text(Fragment f, int id) {
		return ((TextView) f.getView().findViewById(id)).getText().toString();
	}

	private static String texts(Fragment f) {
		return AppRun.texts(f.getView());
	}

	/**
	 * US grouping, e.g. 15000 becomes "15,000", the form the app's amounts are compared in.
	 */
	private static String grouped(long amount) {
		return String.format(Locale.US, "%,d", amount);
	}

	@Test
	public void aBallBetLowersTheHudCountsBetsLeftAndMarksMyRow() throws Exception {
		enter(2);
		RoomJoinResponse answer = place(openCalculator(tabs.getBetPerBallScreen(), 0, tabs.getBetPerBallScreen()));
		assertEquals(1, answer.getErrStatus());
		// The HUD must reach the balance the bet's answer reports.
		run.waitFor("HUD", () -> hud().equals("" + answer.getUpdatedBalance()));
		RoomBetCntRes count = (RoomBetCntRes) GlobalData.getInstance().getSocketMessage(RoomBetCntRes.class);
		assertEquals(answer.getUpdatedBetCnt(), count.getBetCnt());
		// Bets left is the room's maximum minus the count placed, read from the latest
		// RoomBetCntRes.
		assertEquals("" + (count.getMaxBetCnt() - count.getBetCnt()), text(tabs, R.id.betsLeft).trim());
		// Row 0 is the 0-runs row; it must show the player's first name above the amount just bet.
		rowShows(tabs.getBetPerBallScreen(), 0, LoggedInUserData.getInstance().getFirstName() + "\n" + answer.getBetAmount());
	}

	@Test
	public void aBetOnABallAlreadyBowledIsClosed() throws Exception {
		enter(2);
		BetCalculator calculator = openCalculator(tabs.getBetPerBallScreen(), 0, tabs.getBetPerBallScreen());
		// Bowling straight through the server, without waiting for new odds, closes the ball
		// before the pending bet is sent.
		run.server.bowl(2); // the app has not heard of it yet
		// Status 4 is the closed-bet answer, which leads to the "bet_closed" fragment.
		assertEquals(4, place(calculator).getErrStatus());
		run.waitForFragment("bet_closed");
	}

	@Test
	public void anOverBetInTheBallByBallRoomShowsTheJoinMessage() throws Exception {
		enter(1);
		tabs.getView().findViewById(R.id.tabover).performClick();
		run.idle(300);
		// The over tab is the second page of the tab pager.
		assertEquals(1, tabs.getmPager().getCurrentItem());
		// Before any ball is bowled, the over page is on over 1.
		assertEquals("1 OVER BETS", text(tabs.getBetPerOverScreen(), R.id.overtext));
		RoomJoinResponse answer = place(openCalculator(tabs.getBetPerOverScreen(), 0, tabs.getBetPerOverScreen()));
		assertEquals(1, answer.getErrStatus());
		// The message is split over three views; joined, they read e.g. "Last bet: 100 on "
		// followed by the outcome name.
		assertEquals("Last bet: " + answer.getBetAmount() + " on " + answer.getOutComeName(),
				text(tabs, R.id.msg3_start) + text(tabs, R.id.msg3_coins) + text(tabs, R.id.msg3_end));
		rowShows(tabs.getBetPerOverScreen(), 0, LoggedInUserData.getInstance().getFirstName());
	}

	@Test
	public void aMatchBetGoesFromTheOutcomeListToTheCalculator() throws Exception {
		enter(2);
		tabs.getView().findViewById(R.id.tabmatch).performClick();
		run.idle(300);
		BetPerMatch match = tabs.getBetPerMatchScreen();
		ListView outcomes = (ListView) page(match, R.id.betmatchoptionspager, 0).getView().findViewById(R.id.betmatchoptionslist);
		run.waitFor("outcomes", () -> outcomes.getChildCount() > 0);
		// Tapping an outcome moves BetPerMatch's own pager from the outcome list (0) to that
		// outcome's odds (1).
		outcomes.performItemClick(outcomes.getChildAt(0), 0, 0);
		run.idle(300);
		assertEquals(1, match.getCurrentItem());
		Fragment inside = page(match, R.id.betmatchoptionspager, 1);
		RoomJoinResponse answer = place(openCalculator(inside, 0, match));
		assertEquals(1, answer.getErrStatus());
		run.waitFor("HUD", () -> hud().equals("" + answer.getUpdatedBalance()));
		rowShows(inside, 0, LoggedInUserData.getInstance().getFirstName());

		// The next ball moves the match odds, and the open outcome page shows the new ones.
		float before = matchOdd().getCurrentPrice();
		// A six is bowled so the next ball changes the match odds; bowl() returns once the new
		// odds are cached.
		bowl(6);
		// A delta of 0 means any change in the price passes.
		assertNotEquals(before, matchOdd().getCurrentPrice(), 0f);
		rowShows(inside, 0, "" + matchOdd().getCurrentPrice());
	}

	private static OddDetails matchOdd() {
		MatchOddDetails odds = (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
		return odds.getBetPerMatchOutcome().get(0).getOddsList().get(0);
	}

	private static Fragment page(Fragment parent, int pager, int position) {
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
		// finds a page without holding the adapter.
		return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
	}

	@Test
	public void theTabsPageAndBackStepsFromMatchToBall() throws Exception {
		enter(2);
		tabs.getView().findViewById(R.id.tabmatch).performClick();
		run.idle(300);
		assertEquals(2, tabs.getmPager().getCurrentItem());
		// Opens an outcome's odds page, so the next step has a page to go back from.
		tabs.getBetPerMatchScreen().setCurrent(1, true);
		// The left button steps back to the outcome list, where it hides: there is no page left of it.
		View left = tabs.getBetPerMatchScreen().getView().findViewById(R.id.btnleft);
		// Page 1 minus one is 0, the outcome list, where the left button is hidden.
		left.performClick();
		run.idle(300);
		assertEquals(0, tabs.getBetPerMatchScreen().getCurrentItem());
		assertEquals(View.GONE, left.getVisibility());
		tabs.getBetPerMatchScreen().setCurrent(1, true);
		// The first back press steps inside the match pager (1 to 0) and leaves the tab on match
		// (2).
		run.activity.onBackPressed();
		run.idle(300);
		assertEquals(0, tabs.getBetPerMatchScreen().getCurrentItem());
		assertEquals(2, tabs.getmPager().getCurrentItem());
		run.activity.onBackPressed();
		run.idle(300);
		assertEquals(1, tabs.getmPager().getCurrentItem());
		// The next two presses step the tabs back from match to over to ball; on the ball tab the
		// app must be betting on the ball again.
		run.activity.onBackPressed();
		run.idle(300);
		assertEquals(0, tabs.getmPager().getCurrentItem());
		assertEquals("BetPerBall", GlobalData.getInstance().getCurrentBettingON());
	}

	@Test
	public void aBowledBallReachesThePagesAndTheStripAndSettlesTheBet() throws Exception {
		enter(2);
		// Bowling ball 0.1 moves the open ball to 0.2, which the ball page, the over text and the
		// strip all show.
		bowl(0);
		run.idle(500);
		assertTrue(texts(tabs.getBetPerBallScreen()), texts(tabs.getBetPerBallScreen()).contains("0\nBall\n0.2"));
		assertEquals("2 OVER BETS", text(tabs.getBetPerOverScreen(), R.id.overtext));
		assertEquals("Ball 0.2", text(tabs, R.id.row4icontext3));
		// Row 1 is the 1-run row, so bowling 1 next makes this bet on ball 0.2 a winner.
		place(openCalculator(tabs.getBetPerBallScreen(), 1, tabs.getBetPerBallScreen()));
		run.server.bowl(1);
		run.waitFor("settlement", () -> GlobalData.getInstance().getSocketMessage(WinnerOddDetails.class) != null);
		// The settlement message is cached before the views show it, so this idle gives the result
		// text time to appear.
		run.idle(4000);
		SettlementMsg settlement = (SettlementMsg) GlobalData.getInstance().getSocketMessage(SettlementMsg.class);
		WinnerOddDetails winner = (WinnerOddDetails) GlobalData.getInstance().getSocketMessage(WinnerOddDetails.class);
		// The result text is split over several views, e.g. "Bet on Ball \n0.\n2\n : \n1\n
		// Run!\nYou Win: \n1,000!" when 1000 is won.
		assertTrue(texts(tabs), texts(tabs).contains("Bet on Ball \n0.\n2\n : \n1\n Run!\nYou Win: \n" + grouped(settlement.getWonAmt()) + "!"));
		assertEquals(grouped(winner.getNetWinnings()), text(tabs, R.id.txtnetwinnings));
		assertEquals("" + settlement.getChips(), hud());
	}

	@Test
	public void myBetsShowInTheRoomAndInTheLobby() throws Exception {
		enter(2);
		place(openCalculator(tabs.getBetPerBallScreen(), 0, tabs.getBetPerBallScreen()));
		bowl(0);
		run.waitFor("settlement", () -> GlobalData.getInstance().getSocketMessage(SettlementMsg.class) != null);
		place(openCalculator(tabs.getBetPerBallScreen(), 1, tabs.getBetPerBallScreen()));
		long won = ((SettlementMsg) GlobalData.getInstance().getSocketMessage(SettlementMsg.class)).getWonAmt();
		// The 0-run bet on ball 0.1 is settled by bowling 0; the 1-run bet on ball 0.2 stays open.
		// Both are the room's minimum of 100.
		String open = "Ball 0.2 : 1 Runs\n100\n", settled = "Ball 0.1 : 0 Runs\n100\n" + grouped(won) + "\n";

		run.click(R.id.btn_menunewnew);
		Fragment inRoom = run.waitForFragment("MyBetsView");
		run.waitFor("open bets in the room", () -> texts(inRoom).endsWith(open));
		inRoom.getView().findViewById(R.id.settledbetstab).performClick();
		run.waitFor("settled bets in the room", () -> texts(inRoom).endsWith(settled));
		run.click(R.id.btn_menunewnew);
		// The same menu button toggles the view, so a second click closes it.
		assertNull(run.activity.findFragmant("MyBetsView"));

		run.click(R.id.btn_menu_new);
		run.waitForFragment("NewMenu");
		run.click(R.id.go_to_lobby);
		run.waitForFragment("RoomTabs");
		run.click(R.id.btn_menu);
		Fragment lobby = run.waitForFragment("MyBetsTab");
		// In the lobby, open and settled bets are pages 0 and 1 of the bets pager.
		run.waitFor("open bets in the lobby", () -> texts(page(lobby, R.id.betspager, 0)).endsWith(open));
		lobby.getView().findViewById(R.id.settledbetstab).performClick();
		run.waitFor("settled bets in the lobby", () -> texts(page(lobby, R.id.betspager, 1)).endsWith(settled));
	}

	// The rules the jobs rest on

	@Test
	public void theCalculatorStepsBetweenMinAndMaxAndShowsTheWin() throws Exception {
		enter(2); // min 100, max 1000, steps of 100
		BetCalculator calculator = openCalculator(tabs.getBetPerBallScreen(), 1, tabs.getBetPerBallScreen());
		View plus = calculator.getView().findViewById(R.id.plus), minus = calculator.getView().findViewById(R.id.minus);
		// At the room's minimum, the calculator cannot go lower.
		assertFalse(minus.isEnabled());
		// Twelve presses go past the nine steps from 100 to 1000, so the amount must stop at the
		// maximum.
		for (int i = 0; i < 12; i++) {
			press(plus);
		}
		assertEquals("1,000", text(calculator, R.id.betamount));
		assertFalse(plus.isEnabled());
		float price = GlobalData.getInstance().getCurrentOddDetails().getCurrentPrice();
		// The win is the amount times the price, rounded, e.g. 1000 at 1.85 shows "1,850".
		assertEquals(grouped(Math.round(1000 * price)), text(calculator, R.id.winamount));
		press(minus);
		assertEquals("900", text(calculator, R.id.betamount));
		assertEquals(grouped(Math.round(900 * price)), text(calculator, R.id.winamount));
		// Twelve presses also go past the nine steps down, so the amount must stop at 100.
		for (int i = 0; i < 12; i++) {
			press(minus);
		}
		assertEquals("100", text(calculator, R.id.betamount));
		assertFalse(minus.isEnabled());
	}

	@Test
	public void tooFewChipsShowsPopup4AndSendsNoBet() throws Exception {
		enter(5); // min 5000, steps of 5000
		BetCalculator calculator = openCalculator(tabs.getBetPerBallScreen(), 0, tabs.getBetPerBallScreen());
		// Two steps from the minimum give 15,000, which is more than the guest's chips, as checked
		// below.
		press(calculator.getView().findViewById(R.id.plus));
		press(calculator.getView().findViewById(R.id.plus));
		assertEquals("15,000", text(calculator, R.id.betamount));
		assertTrue(15000 > ((AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class)).getChipsStck());
		calculator.getView().findViewById(R.id.btnplacebet).performClick();
		run.waitForFragment("not_enough_chips_popup");
		run.idle(500);
		// No answer may arrive; this relies on no earlier bet in this run having cached one.
		assertNull(GlobalData.getInstance().getSocketMessage(RoomJoinResponse.class));
	}

	@Test
	public void theOtherRoomJoinResponseStatuses() throws Exception {
		enter(2);
		long me = LoggedInUserData.getInstance().getPlayerID();
		// Answers are pushed straight to the player, without any bet; the HUD then shows 4321, the
		// balance the message carries.
		run.server.send(me, new RoomJoinResponse(0, me, "x", 100, 4321, 0, 2, 100, "", 0, 0, 0));
		run.waitFor("HUD of status 100", () -> hud().equals("4321"));
		tabs.setCloseInit(true); // leaving the room: a closed bet says nothing
		run.server.send(me, new RoomJoinResponse(0, me, "x", 100, 4321, 0, 2, 4, "", 0, 0, 0));
		run.idle(500);
		assertNull(run.activity.findFragmant("bet_closed"));
		run.server.send(me, new RoomJoinResponse(0, me, "x", 100, 4321, 0, 2, 2, "", 0, 0, 0));
		// Status 2 opens the store, not a popup.
		run.waitForFragment("Store"); // status 2: too few chips on the server
	}

	@Test
	public void theOverTextIsTheBlockOfOversOfTheOpenBall() {
		GlobalData.getInstance().saveSocketMessage(new MatchInfoRes(0, 0, new ArrayList<MatchInfo>(), 5));
		// The second element is the block holding the open ball's over and the first is the block
		// before it; over 1 has none, so "NA". Over 15 gives "6-10" and "11-15".
		assertArrayEquals(new String[] {"NA", "1-5"}, oversAt(1));
		assertArrayEquals(new String[] {"NA", "1-5"}, oversAt(5));
		assertArrayEquals(new String[] {"1-5", "6-10"}, oversAt(6));
		assertArrayEquals(new String[] {"6-10", "11-15"}, oversAt(15));
	}

	private static String[] oversAt(int over) {
		// A ball-odds message on the given over, with no odds rows.
		BetPerBallOdds odds = new BetPerBallOdds(0, 0, 1, over, 1, Arrays.<OddDetails>asList());
		GlobalData.getInstance().saveSocketMessage(new MatchOddDetails(0, 0, 1, odds, null, new ArrayList<OutcomeDet>()));
		return MainActivity.getNextAndPrevOvers();
	}
}
