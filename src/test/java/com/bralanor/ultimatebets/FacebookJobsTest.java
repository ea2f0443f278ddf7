/*
 * Drives the whole app under Robolectric through its Facebook jobs: sign-in, the friends list sent
 * to the server, friend and room invites, invite windows after bets, sharing and sign-out. Each
 * test starts the app through AppRun, clicks views by id, and waits for fragments by tag or for
 * messages that run.server has received or pushes. The last helper reads what the server got,
 * while GlobalData's stored socket messages tell a test when the app has rooms or odds. The
 * teardown logs out and stops the run so that no sign-in reaches the next test.
 */
package com.bralanor.ultimatebets;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBInvite;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBShare;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FbFriendsList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOfflineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerFBShareRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfoNew;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoin;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.social.SocialJourneyManager;
import com.bralanor.ultimatebets.utils.DeviceFeatures;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook sign-in, friends, invites, room invites, share and sign-out, each from the app's start with the
 * Facebook stand-in (its user and friends in assets/facebook_user.json) and the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookJobsTest {

	/**
	 * These are the ids of the two friends in the Facebook data. Tests expect them in this order,
	 * and subList(1, 2) picks the second.
	 */
	private static final List<Long> FRIENDS = Arrays.asList(100000000000002L, 100000000000003L);

	/**
	 * Set by each test that starts the app. It stays null in the share test, which only builds a
	 * plain Activity, hence the null check in stop.
	 */
	private AppRun run;

	@After
	public void stop() throws Exception {
		LoginManager.getInstance().logOut(); // the stand-in's token lives as long as the process
		if (run != null) {
			run.stop();
		}
	}

	/**
	 * Waits for the lobby and then the bonus, so a test begins only after the sign-in's screens
	 * have come up.
	 */
	private void signInWithFacebook() throws Exception {
		run = AppRun.start();
		run.click(R.id.fbSignInBut);
		run.waitForLobby();
		run.waitForBonus();
	}

	/** PLAY NOW in the lobby: the server picks a stake room, and the app opens it. */
	private GameTabs playNow() {
		run.click(R.id.bottomplay);
		return (GameTabs) run.waitForFragment("GameTabs");
	}

	/** The last message of the type that the server got, once it has one. */
	private <T extends AbstractMessage> T last(Class<T> type) {
		run.waitFor(type.getSimpleName() + " at the server", () -> !run.server.received(type).isEmpty());
		List<T> list = run.server.received(type);
		// The newest message wins, so a test that sends a type more than once checks its latest
		// one.
		return list.get(list.size() - 1);
	}

	/**
	 * Looks the id up only inside the fragment's own views, so the same id in another fragment
	 * cannot be picked.
	 */
	private static View view(Fragment f, int id) {
		return f.getView().findViewById(id);
	}

	@Test
	public void facebookSignInReachesTheLobbyAndSendsTheFriendsList() throws Exception {
		signInWithFacebook();
		assertTrue(LoggedInUserData.getInstance().isFBLogin());
		// A player id above 0 shows that the sign-in ended with an account.
		assertTrue(LoggedInUserData.getInstance().getPlayerID() > 0);
		assertTrue(AppRun.texts(run.activity.findFragmant("RoomTabs").getView()).contains("Asha"));
		AccountDetail account = last(AccountDetail.class);
		// The account detail carries the user's own Facebook id and last name, apart from the
		// friends' ids.
		assertEquals(100000000000001L, account.getFacebookDetails().getFbUid());
		assertEquals("Verma", account.getFacebookDetails().getLName());
		assertEquals(FRIENDS, last(FbFriendsList.class).getFbidList());
	}

	@Test
	public void startingAgainWithTheTokenSignsInWithoutTheSignInScreen() throws Exception {
		signInWithFacebook();
		long player = LoggedInUserData.getInstance().getPlayerID();
		// The first activity is finished, but the token from its sign-in stays with the SDK, so
		// the new MainActivity can sign in with it.
		run.activity.finish();
		final ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create();
		final List<String> shown = new ArrayList<String>();
		// Registered after create but before start, so every fragment that the new activity
		// resumes is recorded by its tag.
		again.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentResumed(FragmentManager fm, Fragment f) {
				shown.add(f.getTag());
			}
		}, false);
		again.start().postCreate(null).resume().visible();
		// Both conditions are needed: the lobby fragment exists, and the server's room list has
		// arrived.
		run.waitFor("the lobby and its rooms", () -> again.get().findFragmant("RoomTabs") != null
				&& GlobalData.getInstance().getSocketMessage(PlayTournRes.class) != null);
		run.waitFor("the splash to go", () -> again.get().findViewById(R.id.splashScreen).getVisibility() == View.GONE);
		again.pause().stop().destroy(); // through onDestroy: its lobby's room poll (a timer thread) must not outlive the test
		assertFalse(shown.toString(), shown.contains("SignInScreen"));
		// The same player id shows that the token signed in to the same account, not a new one.
		assertEquals(player, LoggedInUserData.getInstance().getPlayerID());
	}

	@Test
	public void theFriendsButtonShowsTheFriendsAndSendMessageInvitesTheOfflineOnes() throws Exception {
		signInWithFacebook();
		playNow();
		run.click(R.id.btn_friends);
		Fragment journey = run.waitForFragment("FriendsJourney");
		String grid = AppRun.texts(view(journey, R.id.gridFriendsList));
		assertTrue(grid, grid.contains("Rahul Mehta") && grid.contains("Kiran Rao"));
		view(journey, R.id.txtSendMessage).performClick();
		InviteOfflineFriends invite = last(InviteOfflineFriends.class);
		// The invite from the friends journey carries room id -1000 and lists both friends in
		// order.
		assertEquals(-1000, invite.getRoomId());
		assertEquals(FRIENDS, invite.getFbFriends());
	}

	@Test
	public void withNoFriendsTheFriendsJourneyShowsTheInviteScreen() throws Exception {
		// A guest signs in without Facebook, which is the case with no friends.
		run = AppRun.startAsGuest();
		GameTabs room = playNow();
		run.waitFor("odds", () -> GlobalData.getInstance().getSocketMessage(MatchOddDetails.class) != null);
		// The first per-ball odd of the match supplies the odd and outcome ids for the bet sent
		// below.
		OddDetails odd = ((MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class)).getBetPerBallOdds().getOddsList().get(0);
		// The bet goes straight through MessageHandler with the room's minimum stake, without the
		// bet screens.
		MessageHandler.getInstance().sendMessage(new RoomJoin(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), odd.getOddId(),
				room.getRoomInfo().getMinimumBet(), room.getRoomInfo().getRoomId(), odd.getOutcomeId(), 1));
		run.waitFor("the bet", () -> !run.server.received(RoomJoin.class).isEmpty());
		run.click(R.id.btn_menu_new); // the menu asks for the rooms again: the server now sees a player with bets
		view(run.waitForFragment("NewMenu"), R.id.closebtn).performClick();
		// Screen type 3 is the answer the test waits for before opening the menu a second time;
		// the friends journey entry must then be visible.
		run.waitFor("a player with bets", () -> ((PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class)).getScreenType() == 3);
		run.click(R.id.btn_menu_new);
		View journey = view(run.waitForFragment("NewMenu"), R.id.friendjourney);
		assertEquals(View.VISIBLE, journey.getVisibility());
		journey.performClick();
		run.waitForFragment("FJInviteFriends");
		// The invite screen opens instead of the friends journey, which must not be added at all.
		assertNull(run.activity.findFragmant("FriendsJourney"));
	}

	@Test
	@Config(qualifiers = "w360dp-h740dp") // tall enough for the ball page's list
	public void theInviteWindowsOpenAfterTheCriteriasBetsAndOnALaterStartOfferTheOfflineFriends() throws Exception {
		signInWithFacebook();
		// The first sign-in in the match (return count 0): two bets, then the invite window once they settle.
		GameTabs room = playNow();
		// Two bets, on indexes 0 and 1 of the ball page, then bowl(0) settles them.
		run.betOnBall(room, 0);
		run.betOnBall(room, 1);
		run.server.bowl(0);
		Fragment invite = run.waitForFragment("SelectAndSendInviteFrag");
		assertEquals(View.VISIBLE, view(invite, R.id.fbFriendsInviteLayout).getVisibility());
		view(invite, R.id.fbFriendsInviteClosebtn).performClick();
		// Waiting for the fragment to go lets the restart below begin with no window open.
		run.waitFor("the window to close", () -> run.activity.findFragmant("SelectAndSendInviteFrag") == null);

		// A later start (return count 1): the match's third bet opens the window of the offline friends.
		run = run.restart(); // the Facebook token signs in
		run.waitForLobby();
		room = playNow();
		run.betOnBall(room, 0);
		run.server.bowl(0);
		Fragment offline = run.waitForFragment("SelectAndSendInviteFrag");
		final RecyclerView rows = (RecyclerView) view(offline, R.id.recyclerView);
		// The rows can appear after the fragment, so the test waits for one row per friend before
		// reading the title.
		run.waitFor("the offline friends' rows", () -> rows.getChildCount() == FRIENDS.size());
		assertEquals("ASK YOUR FRIENDS TO BET WITH YOU", ((TextView) view(offline, R.id.sendMessageTitle)).getText().toString());
		assertEquals(View.VISIBLE, view(offline, R.id.btn_sendMessage).getVisibility());
	}

	@Test
	public void withNoFriendsInTheGameTheLobbyInviteWindowOpensOncePerMatch() throws Exception {
		run = AppRun.start();
		// The SDK's shared data object supplies the friends at sign-in. Emptying its array makes
		// the sign-in report none, and finally puts the array back for later tests in the process.
		JSONObject standIn = FacebookSdk.getStandInData();
		JSONArray friends = standIn.getJSONArray("friends");
		standIn.put("friends", new JSONArray()); // none of the user's friends play
		try {
			run.click(R.id.fbSignInBut);
			run.waitForLobby();
			run.waitForBonus();
			// asked for as MainActivity does when the friends list comes after a later sign-in's answers
			SocialJourneyManager.getInstance().showFbFriendsInviteWindow(SocialJourneyManager.INVITE_WINDOW_LOBBY);
			// The first request of the match shows the window, and pressing invite closes it.
			view(run.waitForFragment("FbFriendsInviteFrag"), R.id.inviteFriendsbut).performClick();
			run.waitFor("the window to close", () -> run.activity.findFragmant("FbFriendsInviteFrag") == null);
			// A second request in the same match must show nothing: after 2 seconds of idle the
			// fragment is still absent.
			SocialJourneyManager.getInstance().showFbFriendsInviteWindow(SocialJourneyManager.INVITE_WINDOW_LOBBY);
			run.idle(2000);
			assertNull(run.activity.findFragmant("FbFriendsInviteFrag"));
		} finally {
			standIn.put("friends", friends);
		}
	}

	@Test
	public void theShareListPutsTheEmailAppFirstOnceAndShowsNothingWhenNoAppMatches() throws Exception {
		// A plain Activity is enough, since only the share helpers and the package manager are
		// used.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		for (String app : new String[] {"com.whatsapp", "com.android.email"}) {
			// Two apps are registered for ACTION_SEND of text/plain, each labelled by the last
			// part of its package name, so both show up when the helpers query the package
			// manager.
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Share";
			info.nonLocalizedLabel = app.substring(app.lastIndexOf('.') + 1);
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
		// getNextStartedActivity removes the activity it returns, so each pass reads only its own
		// chooser.
		for (boolean utils : new boolean[] {false, true}) { // the same list in both share helpers
			share(activity, utils, "whatsapp", "android.email");
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			// The email app becomes the chooser's main intent. The other matched app is the only
			// initial intent, with its label and its own package, so the email app is not offered
			// twice.
			assertEquals("com.android.email", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
			Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
			assertEquals(1, others.length);
			assertEquals("whatsapp", ((LabeledIntent) others[0]).getNonLocalizedLabel());
			assertEquals("com.whatsapp", ((LabeledIntent) others[0]).getComponent().getPackageName());
		}
		// The single name given matches no registered app, so nothing is started and the queue
		// stays empty.
		share(activity, false, "telegram");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private static void share(Activity activity, boolean utils, String... apps) {
		// Calls the static helper or the singleton's method with the same arguments, so one test
		// covers both.
		if (utils) {
			AndroidSpecificUtils.shareInfo(activity, "Share", "Join me", "Cricket", apps);
		} else {
			DeviceFeatures.getInstance().shareInfo(activity, "Share", "Join me", "Cricket", apps);
		}
	}

	@Test
	public void inviteAndEarnSendsTheGameRequestToTheServer() throws Exception {
		signInWithFacebook();
		run.click(R.id.rightfbLayout);
		Fragment popup = run.waitForFragment("invite_and_earn_popup");
		view(popup, R.id.fbInviteBtn).performClick();
		FBInvite invite = last(FBInvite.class);
		// The count sent equals the number of friends, two here.
		assertEquals(FRIENDS.size(), invite.getCnt());
	}

	@Test
	public void theRoomInviteListInvitesTheSelectedFriendsToTheRoom() throws Exception {
		signInWithFacebook();
		GameTabs room = playNow();
		view(room, R.id.btnchatbottom).performClick();
		// The invite button may be absent or hidden at first, so the test waits for it to be both
		// present and visible.
		run.waitFor("friends elsewhere", () -> view(room, R.id.inviteNow) != null && view(room, R.id.inviteNow).getVisibility() == View.VISIBLE);
		view(room, R.id.inviteNow).performClick();
		Fragment select = run.waitForFragment("SelectAndSendInviteFrag");
		final RecyclerView rows = (RecyclerView) view(select, R.id.recyclerView);
		run.waitFor("the friends' rows", () -> rows.getChildCount() == 2);
		// Select all marks both rows, then clicking the first row unselects it, so only the second
		// friend is invited.
		view(select, R.id.select_all).performClick();
		rows.getChildAt(0).performClick();
		view(select, R.id.btn_inviteToRoom).performClick();
		InviteOnlineFriends invite = last(InviteOnlineFriends.class);
		// The invite names the room the player is in.
		assertEquals(room.getRoomInfo().getRoomId(), invite.getRoomId());
		assertEquals(FRIENDS.subList(1, 2), invite.getFbFriends());
	}

	@Test
	public void aRoomInviteOpensTheInviteCardAndJoinNowJoinsThatRoom() throws Exception {
		run = AppRun.startAsGuest();
		run.waitFor("rooms", () -> GlobalData.getInstance().getSocketMessage(PlayTournRes.class) != null);
		// Index 2 picks the third room from the server's list; its id, name and bets feed the
		// invite below.
		RoomInfo room = ((PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class)).getRoomPlayerDetails().get(2);
		long me = LoggedInUserData.getInstance().getPlayerID();
		// The server pushes a room invite to this player, sent in the name of the first friend id.
		// RoomInfoNew repeats the room's name and bets.
		run.server.send(me, new InviteOnlineFriendsRes(me, 99, room.getRoomId(), 1, room.getMinimumBet(), room.getMaximumBet(), "Rahul", FRIENDS.get(0),
				new RoomInfoNew(0, 99, room.getRoomName(), room.getMinimumBet(), room.getMaximumBet(), room.getIncremental(), 1, 1)));
		Fragment card = run.waitForFragment("FriendInviteFrag");
		assertTrue(AppRun.texts(card.getView()).contains("Rahul"));
		view(card, R.id.btnjoinnow).performClick();
		GameTabs tabs = (GameTabs) run.waitForFragment("GameTabs");
		// Join now must open the room named in the invite.
		assertEquals(room.getRoomId(), tabs.getRoomInfo().getRoomId());
	}

	@Test
	public void aPushedShareOpensPopup22AndSharingTellsTheServer() throws Exception {
		signInWithFacebook();
		// Pushes a share of type 4 to this player, with its image, titles and two lines for the
		// bet and the win.
		run.server.send(LoggedInUserData.getInstance().getPlayerID(), new FBShare(0, LoggedInUserData.getInstance().getPlayerID(), 4, "net_win.jpg",
				"GREAT WIN!", "TELL YOUR FRIENDS ABOUT THIS!", true, "Your bet: 500", "You won: 1200"));
		Fragment popup = run.waitForFragment("fb_share_popup");
		// The win of 1200 must be shown as 1,200, with a grouping separator.
		assertTrue(AppRun.texts(popup.getView()).contains("1,200"));
		view(popup, R.id.fbShareBtn).performClick();
		// The share request echoes the pushed type, 4.
		assertEquals(4, last(PlayerFBShareRequest.class).getType());
	}

	@Test
	public void signingOutInSettingsReturnsToTheSignInScreenWithoutTheToken() throws Exception {
		signInWithFacebook();
		run.click(R.id.btn_settings);
		run.waitForFragment("Settings");
		// Logging out must clear both the SDK's token and the app's Facebook flag.
		run.click(R.id.fbLogOut);
		run.waitForFragment("SignInScreen");
		assertNull(AccessToken.getCurrentAccessToken());
		assertFalse(LoggedInUserData.getInstance().isFBLogin());
	}
}
