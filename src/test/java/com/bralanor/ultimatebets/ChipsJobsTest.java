/*
 * Covers the chips jobs against the server and billing service AppRun provides: store purchases,
 * the timed bonus, referral codes, rate us, tournament result popups and a sign-in elsewhere.
 * Popups are found by fragment tag through popup(), which can skip an old instance so that a
 * reopened popup is waited for afresh. Purchases run through buy(), buyScreenCloses() and
 * reported(), and billing state is cleared before and after each test because it outlives the
 * test. Server traffic is checked through run.server.received(), and pushed through
 * run.server.send().
 */
package com.bralanor.ultimatebets;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.StandInBillingService;
import com.bralanor.android.platform.socketconnectionlibrary.utils.BinaryFrameEncoder;
import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketConversionUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.Claim;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ClaimDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.DisconnectPlayer;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetUserIDRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupUpdate;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TournamentWinner;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TrnWinnerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCode;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCodeResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerSlabDetails;
import com.bralanor.standin.GameServer;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store and purchase (unpaid unless the test pays), timed bonus, earn chips, rate us, result popups, multiple login. */
@RunWith(RobolectricTestRunner.class)
public class ChipsJobsTest {

	private AppRun run;
	/**
	 * A second socket to the server, opened by the referral test to sign in a friend; closed first
	 * in stop().
	 */
	private Socket friend;

	@After
	public void stop() throws Exception {
		if (friend != null) {
			friend.close();
		}
		if (run != null) {
			run.stop();
		}
	}

	/** The billing stand-in outlives a test: no purchase stays owned (unconsumed) across tests. */
	@Before
	@After
	public void noPurchaseLeft() throws Exception {
		// Stub.asInterface(null) returns a service object that is called directly here, without
		// binding.
		IInAppBillingService billing = IInAppBillingService.Stub.asInterface(null);
		String app = RuntimeEnvironment.getApplication().getPackageName();
		// Each owned purchase's JSON carries the token that consumePurchase needs (in-app billing
		// API version 3).
		for (String purchase : billing.getPurchases(3, app, "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
			billing.consumePurchase(3, app, new JSONObject(purchase).getString("purchaseToken"));
		}
	}

	private static <T> T cached(Class<T> type) {
		return type.cast(GlobalData.getInstance().getSocketMessage(type));
	}

	private static String grouped(long amount) {
		return String.format(Locale.US, "%,d", amount);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The popup shown under tag, once a new one (not the one given) is on screen. */
	private View popup(final String tag, final Fragment old) {
		// A popup counts only once it is added and has a view, so callers can tap its buttons at
		// once.
		run.waitFor(tag, () -> {
			Fragment f = run.activity.findFragmant(tag);
			return f != null && f != old && f.isAdded() && f.getView() != null;
		});
		return run.activity.findFragmant(tag).getView();
	}

	/** Taps a row of the store once its list takes taps again. */
	private void buy(int row) {
		ListView list = (ListView) run.waitForFragment("Store").getView().findViewById(R.id.storeList);
		// The store list refuses taps for a while; an early tap would be lost.
		run.waitFor("store enabled", list::isEnabled);
		// A fresh row view is built from the adapter because the row may not be laid out.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		run.idle(100);
	}

	/** Returns the buy screen's result to the app, as the store app would when it closes. */
	private void buyScreenCloses(int result) {
		// The app opens the buy screen through an IntentSender; its request code is fed back so
		// the app matches the result to its request.
		run.waitFor("buy screen", () -> shadowOf(run.activity).getLastIntentSenderRequest() != null);
		Intent bought = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		shadowOf(run.activity).callOnActivityResult(shadowOf(run.activity).getLastIntentSenderRequest().requestCode, result, bought);
	}

	/** What the app reported to the server on its purchases: status and error code of each. */
	private String reported() throws Exception {
		StringBuilder out = new StringBuilder();
		for (PaymentCompleteRequest request : run.server.received(PaymentCompleteRequest.class)) {
			// E.g. "2/1 1/0 " is a failed report with error 1 followed by a successful one with
			// error 0; each entry ends with a space.
			out.append(request.toJSON().getInt("status")).append('/').append(request.toJSON().getInt("errorCode")).append(' ');
		}
		return out.toString();
	}

	@Test
	public void aPurchaseFailsUnpaidAndPassesOnlyWhenTheTestPays() throws Exception {
		run = AppRun.startAsGuest();
		run.click(R.id.btn_store);
		Fragment store = run.waitForFragment("Store");
		PaymentShopDetails pack = cached(PaymentShopResponse.class).getShopDetails().get(1);
		long balance = cached(AccountDetailResponse.class).getChipsStck();
		String shown = AppRun.texts(store.getView());
		// The store lists the pack's chips and the balance, both grouped.
		assertTrue(shown, shown.contains(grouped(pack.getChips())) && shown.contains(grouped(balance)));
		buy(1);
		View failed = popup("transaction_failed_popup", null);
		assertEquals("2/1 ", reported()); // the billing service answered "cancelled"
		// Only from here is the next purchase paid; the first attempt above was cancelled.
		StandInBillingService.payNextPurchase(run.activity);
		failed.findViewById(R.id.tryAgainBut).performClick();
		buyScreenCloses(Activity.RESULT_OK);
		View ok = popup("transaction_success_popup", null);
		assertEquals("2/1 1/0 ", reported());
		assertEquals(grouped(pack.getChips()), text(ok, R.id.chipsLabel));
		TextView hud = (TextView) run.activity.findViewById(R.id.hudBalance);
		// The HUD must end at the old balance plus the pack, e.g. 5,000 + 20,000 shows "25,000".
		run.waitFor("HUD", () -> hud.getText().toString().equals(grouped(balance + pack.getChips())));
		final IInAppBillingService billing = IInAppBillingService.Stub.asInterface(null);
		// An empty item list means the app consumed the bought item.
		run.waitFor("consumed", () -> billing.getPurchases(3, run.activity.getPackageName(), "inapp", null)
				.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
	}

	@Test
	public void aPaidPurchaseWhoseBuyScreenIsCancelledFails() throws Exception {
		run = AppRun.startAsGuest();
		run.click(R.id.btn_store);
		StandInBillingService.payNextPurchase(run.activity);
		buy(0);
		// Even when paid, a cancelled buy screen is reported as status 2 with error 100.
		buyScreenCloses(Activity.RESULT_CANCELED);
		popup("transaction_failed_popup", null);
		assertEquals("2/100 ", reported());
	}

	@Test
	public void theTimedBonusIsClaimedWhenItsCountdownEnds() throws Exception {
		run = AppRun.startAsGuest();
		run.waitFor("claim", () -> cached(ClaimDetailResponse.class) != null);
		ClaimDetailResponse claim = cached(ClaimDetailResponse.class);
		run.waitFor("bonus bubble", () -> {
			Fragment bubble = run.activity.findFragmant("TimedBonus");
			// The bubble must show the claim's chips, grouped.
			return bubble != null && bubble.getView() != null && grouped(claim.getChipsStck())
					.equals(text(bubble.getView(), R.id.chipTextView));
		});
		TextView hud = (TextView) run.activity.findViewById(R.id.hudBalance);
		// After the claim, the HUD shows the claim's gold chips.
		run.waitFor("HUD", () -> hud.getText().toString().equals(grouped(claim.getGoldChips())));
		// signed in again: the lobby counts down the account's time to the next bonus, and claims nothing yet
		long me = LoggedInUserData.getInstance().getPlayerID();
		// The current match info, kept so the wait below can tell the new lobby's one apart.
		MatchInfoRes match = cached(MatchInfoRes.class);
		// The first sign-in's answers finish before the server disconnects the player.
		run.waitForSignInToEnd();
		run.server.send(me, new DisconnectPlayer(0, me));
		run.waitForFragment("SignInScreen");
		run.click(R.id.guestSignInBut);
		run.waitForFragment("RoomTabs");
		// the lobby's new match info starts the countdown again
		run.waitFor("account and match", () -> cached(AccountDetailResponse.class).getTimeduration() > 0 && cached(MatchInfoRes.class) != match);
		// The account gives the time to the next bonus in milliseconds; it is turned into seconds.
		long due = cached(AccountDetailResponse.class).getTimeduration() / 1000;
		run.idle(3000);
		String[] left = ((TextView) run.activity.findViewById(R.id.countdown)).getText().toString().split(":");
		// The countdown reads h:m:s, e.g. "00:59:57" is 3597 seconds.
		long shown = Long.parseLong(left[0]) * 3600 + Long.parseLong(left[1]) * 60 + Long.parseLong(left[2]);
		// After about three seconds of idling, the shown time must be at most the due time and
		// within ten seconds of it.
		assertTrue(shown + " of " + due, shown <= due && shown > due - 10);
		// Only the first sign-in's claim was sent; the second sign-in claims nothing yet.
		assertEquals(1, run.server.received(Claim.class).size());
	}

	/** Opens the earn-chips popup from the lobby, once the lobby's own earn-chips answer is in. */
	private View earnChips() {
		run.waitFor("the lobby's earn-chips answer", () -> cached(EarnChipsResponse.class) != null
				&& !GlobalData.getInstance().isFromAccDetailRes());
		run.click(R.id.rightfbLayout);
		return popup("invite_and_earn_popup", null);
	}

	private void enter(View claim, String code) {
		((EditText) claim.findViewById(R.id.codeInput)).setText(code);
		claim.findViewById(R.id.enterBtn).performClick();
		run.idle(200);
	}

	@Test
	public void aFriendsReferralCodeEarnsChips() throws Exception {
		run = AppRun.startAsGuest();
		friend = new Socket("127.0.0.1", run.server.getPort());
		GetUserIDRequest signIn = new GetUserIDRequest();
		// The friend signs in over the raw socket: a GetUserIDRequest framed with its class ID and
		// its JSON turned into hex.
		friend.getOutputStream().write(BinaryFrameEncoder.getInstance().encode(
				new Frame(signIn.getClassID(), 0, SocketConversionUtils.stringToHex(signIn.toJSON().toString()))));
		// The first message back carries the friend's player ID, which serves as the friend's
		// referral code.
		long friendsCode = GameServer.readMessage(new DataInputStream(friend.getInputStream())).getPlayerID();
		View earn = earnChips();
		// The player's own referral code is the player ID.
		assertTrue(AppRun.texts(earn), AppRun.texts(earn).contains("YOUR REFERRAL CODE:" + LoggedInUserData.getInstance().getPlayerID()));
		earn.findViewById(R.id.claimBtn).performClick();
		enter(popup("invite_friends_bonus_claim_popup", null), "" + friendsCode);
		View ok = popup("invite_friends_claim_success_popup", null);
		VerifyCodeResponse verified = cached(VerifyCodeResponse.class);
		assertEquals(grouped(verified.getChips()), text(ok, R.id.earnedChips));
	}

	@Test
	public void aCodeFailingTheCheckIsNotSentAndARejectedOneAsksAgain() throws Exception {
		run = AppRun.startAsGuest();
		earnChips().findViewById(R.id.claimBtn).performClick();
		View claim = popup("invite_friends_bonus_claim_popup", null);
		Fragment first = run.activity.findFragmant("invite_friends_bonus_claim_popup");
		TextView warning = (TextView) claim.findViewById(R.id.warningText);
		// An empty code is refused in the popup with a warning.
		enter(claim, "");
		assertEquals("Please enter your code", warning.getText().toString());
		enter(claim, "ABCDE123456");
		enter(claim, "AB-12");
		// The two codes above are also refused in the app: the first popup stays and no VerifyCode
		// reaches the server.
		assertTrue(first.isAdded());
		assertEquals(0, run.server.received(VerifyCode.class).size());
		enter(claim, "Z9");
		// "Z9" is sent; the server's rejection opens a new popup instance with its own warning.
		View again = popup("invite_friends_bonus_claim_popup", first);
		assertEquals("Code entered is invalid or expired", text(again, R.id.warningText));
	}

	/** Bets on the open ball in the lobby's play-now room, wins it and goes back to the lobby. */
	private void winABallAndGoBack() {
		// The last settlement, so the wait below sees the new one.
		Object win = cached(SettlementMsg.class);
		run.click(R.id.bottomplay);
		// The bet is on row 0, and the ball bowled has the bet's outcome ID as its runs, so the
		// bet wins.
		run.server.bowl(run.betOnBall((GameTabs) run.waitForFragment("GameTabs"), 0).getOutcomeId()); // outcome: the runs
		run.waitFor("the win", () -> cached(SettlementMsg.class) != win);
		run.click(R.id.btn_menu_new);
		run.waitForFragment("NewMenu");
		run.click(R.id.go_to_lobby);
		run.waitForFragment("RoomTabs");
	}

	@Test
	@Config(qualifiers = "w360dp-h740dp") // tall enough for the ball page's list
	public void rateUsOpensTheStoreListingOrWaitsTillLater() throws Exception {
		run = AppRun.startAsGuest();
		winABallAndGoBack();
		// After a win and a return to the lobby, the app shows rate us.
		View rate = popup("rate_us_popup", null);
		Fragment first = run.activity.findFragmant("rate_us_popup");
		rate.findViewById(R.id.laterBtn).performClick();
		run.idle(200);
		assertFalse(first.isAdded());
		// "Later" closes the popup without telling the server.
		assertEquals(0, run.server.received(PopupUpdate.class).size());
		winABallAndGoBack();
		popup("rate_us_popup", first).findViewById(R.id.rateUsbtn).performClick();
		// Rating opens the store listing of the app's own package, and the server is then told
		// once.
		assertEquals("market://details?id=" + run.activity.getPackageName(), shadowOf(run.activity).getNextStartedActivity().getDataString());
		run.waitFor("rated", () -> run.server.received(PopupUpdate.class).size() == 1);
	}

	/** The result of a tournament window in which the player won the points in a stake room. */
	private TrnWinnerDetails result(long me, int points) {
		List<TournamentWinner> rooms = new ArrayList<TournamentWinner>();
		// One stake room in which the player scored the given points.
		rooms.add(new TournamentWinner(0, me, 100, 1000, "Stake 100", points, 1, 400, 2, 3));
		List<WinnerSlabDetails> levels = new ArrayList<WinnerSlabDetails>();
		for (int level = 1; level <= 10; level++) {
			levels.add(new WinnerSlabDetails(0, me, 25 * (level + 1) * level, level)); // the stand-in's: points a level ends at
		}
		// The window's over block is "1-5".
		return new TrnWinnerDetails(0, me, "1-5", rooms, levels);
	}

	@Test
	public void aTournamentResultShowsThenLevelUpOrLevelProgress() throws Exception {
		run = AppRun.startAsGuest();
		// in a room: the lobby's room poll (real time) would swap the points the level popups read for the server's
		run.click(R.id.bottomplay);
		run.waitForFragment("GameTabs");
		long me = LoggedInUserData.getInstance().getPlayerID();
		run.waitFor("points", () -> cached(MyPlayerPoints.class) != null);
		// The points at which the player's next level ends.
		int nextLevel = cached(MyPlayerPoints.class).getPointsSlabof5().get(0).getPoints();
		// Ten points past that level make the result a level up.
		run.server.send(me, result(me, nextLevel + 10));
		View win = popup("tournament_results_popup", null);
		assertEquals(grouped(nextLevel + 10), text(win, R.id.txtTWPoints));
		// The rank shown comes from the room's result.
		assertEquals("1/3", text(win, R.id.txtTWRank));
		Fragment first = run.activity.findFragmant("tournament_results_popup");
		win.findViewById(R.id.awesomeBtn).performClick();
		// The result popup leads to the level-up popup; "great" closes it.
		popup("level_up_popup", null).findViewById(R.id.great).performClick();
		run.waitFor("level up closed", () -> run.activity.findFragmant("level_up_popup") == null);
		// Half the next level's points fall short of it, so the result popup leads to level
		// progress, which closes by itself.
		run.server.send(me, result(me, nextLevel / 2));
		popup("tournament_results_popup", first).findViewById(R.id.awesomeBtn).performClick();
		popup("level_progress_popup", null);
		run.waitFor("level progress played and closed", () -> run.activity.findFragmant("level_progress_popup") == null);
	}

	@Test
	public void aSignInElsewhereSendsThisAppBackToSignInWithItsPopup() throws Exception {
		run = AppRun.startAsGuest();
		long me = LoggedInUserData.getInstance().getPlayerID();
		// A DisconnectPlayer for this player, as sent on a sign-in elsewhere, returns the app to
		// sign-in.
		run.server.send(me, new DisconnectPlayer(0, me));
		run.waitForFragment("SignInScreen");
		// The sign-in screen comes with a popup explaining the multiple login; "okay" removes it.
		popup("multiple_login_info_popup", null).findViewById(R.id.okayBut).performClick();
		run.idle(200);
		assertNull(run.activity.findFragmant("multiple_login_info_popup"));
	}
}
