/*
 * Runs the app under Robolectric against the game server started by AppRun and adds Peer, a second
 * player on its own reading thread that signs in, bets and chats by raw frames. Each room test
 * goes through enterRoom, then acts from both sides: the peer's frames change the room, and the
 * app's views are read back as text through AppRun.texts. Helpers read odds and the room id from
 * the latest socket messages kept in GlobalData, which is reset before every test. The last chat
 * test uses GlobalData alone, with no app run.
 */
package com.bralanor.ultimatebets;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bralanor.android.platform.socketconnectionlibrary.utils.BinaryFrameEncoder;
import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketConversionUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetUserIDRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoin;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.standin.GameServer;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.ChatMessage;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Leaderboards, another player's profile and chat, from the app's start against the
 * stand-in; the second player is a plain socket client (Peer).
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardChatJobsTest {

	private AppRun run;
	/**
	 * Set by enterRoom. stop closes its socket, which ends its reading thread.
	 */
	private Peer peer;

	/** A fresh process: no chat lines or unread counts of an earlier test. */
	@Before
	public void freshData() {
		GlobalData.removeInstance();
	}

	@After
	public void stop() throws Exception {
		if (peer != null) {
			peer.socket.close();
		}
		if (run != null) {
			run.stop();
		}
	}

	@Test
	@Config(qualifiers = "w360dp-h740dp") // tall enough for the ball page's list
	public void theSeriesLeaderboardRanksFriendsOrAllPlayersAndClosesToTheLobby() throws Exception {
		enterRoom();
		// The app and the peer win a bet on the ball; once it settles, the player is no new user and the lobby has the button.
		RoomJoinResponse mine = run.betOnBall((GameTabs) run.waitForFragment("GameTabs"), 0);
		peer.send(new RoomJoin(MainActivity.MATCHID(), peer.id, mine.getOddId(), 300, roomId(), mine.getOutcomeId(), -1));
		peer.await(RoomJoinResponse.class); // both bets are in before the ball
		run.server.bowl(mine.getOutcomeId()); // outcome: the runs
		// The peer's settlement gives its win for the net below; the app's win comes from
		// GlobalData.
		final SettlementMsg won = (SettlementMsg) peer.await(SettlementMsg.class);
		run.waitFor("my settlement", () -> GlobalData.getInstance().getSocketMessage(SettlementMsg.class) != null);
		run.click(R.id.btn_menu_new);
		run.waitForFragment("NewMenu");
		run.click(R.id.go_to_lobby);
		run.waitForLobby();
		assertEquals(View.VISIBLE, run.activity.findViewById(R.id.btn_leaderboard).getVisibility());
		run.click(R.id.btn_leaderboard);
		String me = LoggedInUserData.getInstance().getFirstName();
		// Net is the win minus the stake: a win of 600 on a bet of 300 shows 300, and %,d groups
		// thousands, so 1200 would read 1,200.
		long myNet = ((SettlementMsg) GlobalData.getInstance().getSocketMessage(SettlementMsg.class)).getWonAmt() - mine.getBetAmount();
		long hisNet = won.getWonAmt() - 300;
		String myRow = String.format("\n%s\n%,d\n10\n", me, myNet), hisRow = String.format("\nRavi\n%,d\n10\n", hisNet);
		run.waitFor("the leaderboard", () -> run.activity.findViewById(R.id.mainLeaderboardList) != null);
		final View board = run.activity.findViewById(R.id.mainLeaderboardList);
		// The friends tab lists only the app's own row, at rank 1, because the peer is not among
		// the guest's friends.
		run.waitFor("friends rows", () -> AppRun.texts(board).equals("1" + myRow));
		assertEquals(0xff19ac99, ((TextView) visible(board, R.id.vrank).get(0)).getCurrentTextColor());
		run.click(R.id.allleaderboardtab);
		// All players are ranked by net, and a tie puts the app's player first because of the >=
		// test. With nets of 300 and 900, the peer's row is rank 1.
		run.waitFor("all rows", () -> AppRun.texts(board).equals(myNet >= hisNet ? "1" + myRow + "2" + hisRow : "1" + hisRow + "2" + myRow));
		run.click(R.id.closebtn);
		assertNull(run.activity.findFragmant("MainLeaderBaordTab"));
		// Closing must remove the leaderboard fragment and leave the lobby's room tabs visible.
		assertTrue(run.activity.findFragmant("RoomTabs").isVisible());
	}

	@Test
	public void theMiddleStripOpensTheRoomsMiniLeaderboardWithItsOversTab() throws Exception {
		enterRoom();
		// The peer bets on the first per-over odd, which gives the mini leaderboard a row on its
		// overs tab.
		OddDetails over = odds().getBetPerOverOdds().getOddsList().get(0);
		peer.send(new RoomJoin(MainActivity.MATCHID(), peer.id, over.getOddId(), 300, roomId(), over.getOutcomeId(), -1));
		run.click(R.id.openRank);
		// The mini leaderboard lives in GameTabs' child fragment manager, not the activity's, so
		// it is looked up there.
		final FragmentManager strip = run.waitForFragment("GameTabs").getChildFragmentManager();
		// The view is checked for null first because the fragment can be found before its view
		// exists. The expected text is the overs tab, the close mark and the peer's only row.
		run.waitFor("mini rows", () -> strip.findFragmentByTag("MiniLeaderBoardView").getView() != null
				&& AppRun.texts(strip.findFragmentByTag("MiniLeaderBoardView").getView()).equals("OVERS 1-5\nX\n1\nRavi\n0\n0\n"));
		run.click(R.id.closebtn);
		assertNull(strip.findFragmentByTag("MiniLeaderBoardView"));
	}

	@Test
	public void aNameInABetRowOpensThatPlayersProfileUntilClosed() throws Exception {
		final View game = enterRoom();
		OddDetails over = odds().getBetPerOverOdds().getOddsList().get(0);
		peer.send(new RoomJoin(MainActivity.MATCHID(), peer.id, over.getOddId(), 300, roomId(), over.getOutcomeId(), -1));
		// The row shows up once the server has relayed the peer's bet to the app.
		run.waitFor("the peer's name in a bet row", () -> AppRun.texts(game).contains("Ravi"));
		// Only a visible name is clicked; visible skips hidden views that carry the same id.
		visible(game, R.id.nameparent1).get(0).performClick();
		View profile = run.waitForFragment("OtherPlayerProfileFrag").getView();
		// The profile's texts must match exactly and in order, with chip counts grouped by commas.
		assertEquals("Ravi\nLEVEL\n1\nTOTAL CHIPS\n9,700\nSERIES CHIPS\n0\nMATCH CHIPS\n0\nMATCH RANK\n#1\n", AppRun.texts(profile));
		run.click(R.id.sendNotifClosebtn);
		assertNull(run.activity.findFragmant("OtherPlayerProfileFrag"));
	}

	@Test
	public void chatSendsPrebuiltAndTypedMessagesButNoEmptyOneAndListsTheReplies() throws Exception {
		enterRoom();
		peer.send(new ChatRequest(MainActivity.MATCHID(), peer.id, roomId(), "", Collections.<Long>emptyList(), 1));
		View chat = openChat();
		GridView prebuilt = (GridView) chat.findViewById(R.id.preBuiltChatContainer);
		// Tapping the first prebuilt line sends it, and the peer gets it as a ChatResponse.
		prebuilt.performItemClick(prebuilt.getChildAt(0), 0, 0);
		assertEquals("Give me FOUR!", ((ChatResponse) peer.await(ChatResponse.class)).getChatText());
		// Pressing send with the edit box still empty must send nothing. await takes the oldest
		// ChatResponse, so an empty one would be read before Howzat and fail the next check.
		run.click(R.id.chatSend);
		((TextView) chat.findViewById(R.id.editMessage)).setText("Howzat");
		run.click(R.id.chatSend);
		assertEquals("Howzat", ((ChatResponse) peer.await(ChatResponse.class)).getChatText());
		peer.send(new ChatRequest(MainActivity.MATCHID(), peer.id, roomId(), "Well played", Collections.<Long>emptyList(), 0));
		final View list = chat.findViewById(R.id.listChatContainer);
		// The list shows the app's two lines under You and the peer's line under its name, in
		// arrival order.
		run.waitFor("chat rows", () -> AppRun.texts(list).equals("You:\nGive me FOUR!\nYou:\nHowzat\nRavi:\nWell played\n"));
		// No further ChatResponse may be waiting in the peer's queue by now.
		assertNull(peer.poll(ChatResponse.class));
	}

	@Test
	public void theChatButtonCountsMessagesThatArriveWhileTheChatIsClosed() throws Exception {
		View game = enterRoom();
		final TextView button = (TextView) game.findViewById(R.id.btnchatbottom);
		peer.send(new ChatRequest(MainActivity.MATCHID(), peer.id, roomId(), "Hi", Collections.<Long>emptyList(), 0));
		peer.send(new ChatRequest(MainActivity.MATCHID(), peer.id, roomId(), "Bet now", Collections.<Long>emptyList(), 0));
		// Both lines arrive while the chat is closed, so the button counts them as unread.
		run.waitFor("unread count", () -> button.getText().toString().equals("2 new messages"));
		View list = openChat().findViewById(R.id.listChatContainer);
		// Opening the chat resets the button to its label at once.
		assertEquals("Chat & Invite Friends", button.getText().toString());
		// The short idle gives the list time to show both lines.
		run.idle(200);
		assertEquals("Ravi:\nHi\nRavi:\nBet now\n", AppRun.texts(list));
		assertFalse(AppRun.texts(game).contains("2 new"));
	}

	@Test
	public void aFullChatHistoryTakesAnUnreadOnlyFromTheOldestLinesRoomAndOnlyWhenItHasOne() {
		GlobalData data = GlobalData.getInstance();
		// Room 2 holds the oldest line and has no unread count, while room 1's count is set to
		// MAX_CHAT_COUNT.
		data.addMessage(new ChatMessage("You", "Hi", 2L)); // the oldest line, in a room with no unread count
		data.setUnreadChatMsgCount(data.MAX_CHAT_COUNT, 1L);
		data.addMessage(new ChatMessage("Ravi", "Bet now", 1L));
		// Adding room 1's line must not take an unread from room 2, which has none, so its count
		// stays 0 instead of going below.
		assertEquals(0, data.getUnreadChatMsgCount(2L));
		// The same must hold after room 2's count is set to 0 explicitly.
		data.setUnreadChatMsgCount(0, 2L);
		data.addMessage(new ChatMessage("Ravi", "Bet now", 1L));
		assertEquals(0, data.getUnreadChatMsgCount(2L));
	}

	/** Starts the app as a guest, enters a room as the lobby's play button does, and signs the peer in. */
	private View enterRoom() throws IOException {
		// Waits for the room list before PLAY NOW, and for the odds before the peer connects, so
		// the peer's messages reach a room the app has entered.
		run = AppRun.startAsGuest();
		run.waitFor("the lobby's rooms", () -> GlobalData.getInstance().getSocketMessage(PlayTournRes.class) != null);
		run.click(R.id.bottomplay);
		View game = run.waitForFragment("GameTabs").getView();
		run.waitFor("the room's odds", () -> odds() != null);
		peer = new Peer(run.server.getPort(), "Ravi");
		// The peer's own thread sets id when UserIDResponse arrives, so 0 means it has not signed
		// in yet.
		run.waitFor("the peer signed in", () -> peer.id != 0);
		return game;
	}

	private View openChat() {
		// Two steps are needed: the chat button opens a popup, and its chatNow button opens the
		// chat fragment.
		run.click(R.id.btnchatbottom);
		run.waitFor("the chat popup", () -> run.activity.findViewById(R.id.chatNow) != null);
		run.click(R.id.chatNow);
		return run.waitForFragment("ChatFragment").getView();
	}

	private static MatchOddDetails odds() {
		// Returns the latest odds the app stored, or null until the room's odds arrive.
		return (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
	}

	private static long roomId() {
		// Reads the id of the latest RoomInfo the app stored.
		return ((RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class)).getRoomId();
	}

	private static List<View> visible(View v, int id) {
		// Walks depth first and skips the whole subtree of any view that is not VISIBLE, so a
		// visible view inside a hidden parent is not found. Matches come back in layout order.
		List<View> found = new ArrayList<View>();
		if (v.getVisibility() == View.VISIBLE) {
			if (v.getId() == id) {
				found.add(v);
			}
			for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
				found.addAll(visible(((ViewGroup) v).getChildAt(i), id));
			}
		}
		return found;
	}

	/** A second player: a plain socket client speaking the app's frames with the app's messages. */
	private static final class Peer extends Thread {
		final Socket socket;
		/**
		 * Filled by the reading thread and read by the test thread; every access synchronizes on
		 * the list itself.
		 */
		final List<AbstractMessage> received = new ArrayList<AbstractMessage>();
		/**
		 * volatile, so the test thread sees the id that the reading thread writes.
		 */
		volatile long id;

		Peer(int port, String name) throws IOException {
			socket = new Socket("127.0.0.1", port);
			// A daemon thread cannot keep the JVM alive if a test ends without closing the socket.
			setDaemon(true);
			// Reading starts before the sign-in goes out, so run is the one that takes the
			// UserIDResponse.
			start();
			GetUserIDRequest signIn = new GetUserIDRequest();
			signIn.setName(name);
			send(signIn);
		}

		void send(AbstractMessage message) throws IOException {
			// The JSON text is turned to hex by stringToHex and framed with the message's class
			// and receiver ids. The encoder then gives the bytes written to the socket.
			Frame frame = new Frame(message.getClassID(), message.getReceiverID(), SocketConversionUtils.stringToHex(message.toJSON().toString()));
			socket.getOutputStream().write(BinaryFrameEncoder.getInstance().encode(frame));
		}

		/** Takes the first received message of the class, or null. */
		AbstractMessage poll(Class<?> type) {
			synchronized (received) {
				for (AbstractMessage message : received) {
					if (type.isInstance(message)) {
						// Removing inside the for-each works only because the method returns at
						// once; continuing the loop would throw ConcurrentModificationException.
						received.remove(message);
						return message;
					}
				}
			}
			return null;
		}

		AbstractMessage await(Class<?> type) throws InterruptedException {
			// 500 tries, 10 ms apart, wait about 5 seconds before failing with the class's name.
			for (int i = 0; i < 500; i++) {
				AbstractMessage message = poll(type);
				if (message != null) {
					return message;
				}
				Thread.sleep(10);
			}
			throw new AssertionError("no " + type.getSimpleName());
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
				// The loop has no exit of its own; only the IOException caught below ends it.
				while (true) {
					AbstractMessage message = GameServer.readMessage(in);
					// UserIDResponse only sets id and is never queued, and null results are
					// dropped while the loop reads on.
					if (message instanceof UserIDResponse) {
						id = message.getPlayerID();
					} else if (message != null) {
						synchronized (received) {
							received.add(message);
						}
					}
				}
			} catch (IOException exp) {
				// closed by stop()
			}
		}
	}
}
