// Stand-in for the game's server (the real one is not part of this project): see the class comment.
package com.bralanor.standin;

import com.bralanor.android.platform.socketconnectionlibrary.utils.BinaryFrameEncoder;
import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketConversionUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ABFeatures;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallAndOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BatsManDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerOverOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetsDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BowlerDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ClaimDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.DownTimePage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetPlayerInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetUserIDRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.HandShakeResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.HeartBeatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteFriendCriteria;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteFriendCriteriaList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MessageConstants;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MessageFactory;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MyBets;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OutcomeDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentInitRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentInitResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerPoints;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PointSlabDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupUpdate;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RatePopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfoNew;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoin;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettleOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCode;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCodeResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VersionUpdateResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerNetWinn;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * STAND-IN for the game's server (the real one is not part of this project). It lets the app's code
 * run: it listens on 127.0.0.1, speaks the app's frame protocol with the app's own message classes,
 * one connection per player, and keeps one match (two innings of OVERS overs), its rooms and each
 * player's account in memory. Every answer is computed from the request and that state. The match
 * moves on only through {@link #bowl(int)}; {@link #send} and {@link #drop} push a message to a
 * player or cut the connection. Run it with main (port 7788 or the first argument); each line typed
 * on standard input bowls a ball with that many runs.
 */
public class GameServer {

	private static final long MATCH_ID = 1001L;
	private static final int OVERS = 20; // per innings
	private static final int MAX_OVER_CNT = 5; // overs of one tournament window (MatchInfoRes)
	private static final int MAX_BETS = 30; // bets per room (RoomBetCntRes)
	private static final long COOL_OFF = 10 * 60 * 1000L;
	private static final long WELCOME_CHIPS = 10000, FB_BONUS = 2000, TIMED_BONUS = 500, CODE_BONUS = 1000, SHARE_BONUS = 500;
	private static final long BONUS_INTERVAL = 3 * 60 * 60 * 1000L;
	private static final long[] PRODUCT_CHIPS = {10000, 60000, 150000, 400000};
	private static final float[] PRODUCT_PRICES = {0.99f, 4.99f, 9.99f, 19.99f};
	// Bet kinds, in the order of the room's pages; also the betType of RoomOddPlayerDetails/RoomOddPlayerReq (2 = match is the app's)
	private static final int BALL = 0, OVER = 1, MATCH = 2;
	private static final int[] BALL_RUNS = {0, 1, 2, 3, 4, 6};
	private static final float[] BALL_PRIOR = {4f, 4f, 1f, 0.3f, 1.2f, 0.5f}; // how often each comes, before any ball
	private static final int[][] OVER_RANGES = {{0, 5}, {6, 8}, {9, 11}, {12, 36}};
	private static final double PAR_RATE = 7.5; // runs an over
	// Invite criteria (InviteFriendCriteriaList): a match return count, then the bets in the match after which the
	// online and the offline invite windows open (0: never); the last row stands for every later count.
	private static final int[][] INVITE_CRITERIA = {{0, 2, 0}, {1, 4, 3}};
	private static final int CHAT_COUNT = 50; // chat lines that the app keeps

	private static class Player {
		long id, fbId, chips, bonusDueAt, room;
		String name;
		int logins;
		boolean paid, codeUsed, shareBonusGiven, rated;
		Connection conn;
	}

	private static class Room {
		final long id, min, entry;
		final String name;
		final int type;

		Room(long id, String name, int type, long min, long entry) {
			this.id = id; this.name = name; this.type = type; this.min = min; this.entry = entry;
		}
	}

	private static class Odd {
		int kind, innings, over, ball, low, high, outcome;
		String id, name;
		float price;

		String label() {
			return kind == BALL ? "Over " + over + " Ball " + ball + " : " + name + " Runs" : kind == OVER ? "Over " + over + " : " + name + " Runs" : "Match Winner : " + name;
		}
	}

	private static class Bet {
		Odd odd;
		Player player;
		Room room;
		long amount, won = -1; // won stays -1 while the bet is open
		int result;
	}

	private final int port;
	private ServerSocket serverSocket;
	private Thread acceptThread;
	private final List<Connection> connections = new ArrayList<Connection>();
	private final Map<Long, Player> players = new LinkedHashMap<Long, Player>();
	private final Map<Long, Room> rooms = new LinkedHashMap<Long, Room>();
	private final List<Bet> bets = new ArrayList<Bet>();
	private final Map<String, Integer> orders = new HashMap<String, Integer>();
	private long nextPlayerId = 1;
	private int orderCount;
	private final List<AbstractMessage> received = new ArrayList<AbstractMessage>(); // all but heartbeats, kept as given
	// Set by the operator (or a test): a downtime window, during which sign-ins get DownTimePage,
	// and the app version a sign-in must have, or it is asked to update from updateUrl.
	public volatile long downTimeStart, downTimeDuration;
	public volatile String requiredVersion, updateUrl = "na";

	// The match
	private final String[] teams = {"India", "Australia"}, shortNames = {"IND", "AUS"};
	private final long startedAt = System.currentTimeMillis();
	private int innings; // index of the batting team
	private final int[] runs = new int[2];
	private final List<BallDetail> balls = new ArrayList<BallDetail>(); // this innings
	private int[][] batsmen = new int[2][4]; // runs, balls, fours, sixes
	private int[][] bowlers = new int[2][2]; // balls, runs; bowler 0 bowls the odd overs
	private int striker;
	private int status = ValuesConstants.MATCH_INPLAY;

	public GameServer(int port) {
		this.port = port;
		long[] stakes = {100, 500, 1000, 5000, 10000};
		long[] entries = {0, 5000, 20000, 100000, 250000};
		rooms.put(1L, new Room(1, "Ball by Ball", 2, 100, 0));
		for (int i = 0; i < stakes.length; i++) {
			rooms.put(i + 2L, new Room(i + 2, "Stake " + stakes[i], 1, stakes[i], entries[i]));
		}
	}

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 7788).start();
		System.out.println("Stand-in game server on 127.0.0.1:" + server.getPort() + ". Type the runs of the next ball and press Enter to bowl it.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.bowl(Integer.parseInt(line.trim()));
			} catch (NumberFormatException exp) {
				System.out.println("Runs must be a number");
			}
		}
		server.acceptThread.join();
	}

	/**
	 * Binds 127.0.0.1 at the port given to the constructor (0 picks a free one) and takes players.
	 */
	public GameServer start() throws IOException {
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		acceptThread = new Thread("GameServer") {
			public void run() {
				try {
					while (true) {
						Connection connection = new Connection(serverSocket.accept());
						synchronized (GameServer.this) {
							connections.add(connection);
						}
						connection.start();
					}
				} catch (IOException exp) {
					// closed by stop()
				}
			}
		};
		acceptThread.setDaemon(true);
		acceptThread.start();
		return this;
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void stop() throws IOException {
		serverSocket.close();
		for (Connection connection : snapshotConnections()) {
			connection.close();
		}
		try {
			// the port is free only once the accept thread has left accept
			acceptThread.join();
		} catch (InterruptedException exp) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Pushes a message to a connected player; false when that player is not connected.
	 */
	public synchronized boolean send(long playerId, AbstractMessage message) {
		Player player = players.get(playerId);
		if (player == null || player.conn == null) {
			return false;
		}
		reply(player.conn, message);
		return true;
	}

	/**
	 * The messages of the given class received so far, oldest first.
	 */
	public synchronized <T extends AbstractMessage> List<T> received(Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (AbstractMessage message : received) {
			if (type.isInstance(message)) {
				list.add(type.cast(message));
			}
		}
		return list;
	}

	/**
	 * Closes the player's connection, as a lost network would.
	 */
	public void drop(long playerId) {
		Connection connection;
		synchronized (this) {
			Player player = players.get(playerId);
			connection = player == null ? null : player.conn;
		}
		if (connection != null) {
			connection.close();
		}
	}

	/**
	 * Bowls the open ball for the given runs: settles that ball's bets (and the over's bets at its
	 * sixth ball, and every bet left at the match end), pushes the ball, the new odds and the score
	 * to everyone, then each settled player's SettlementMsg, WinnerOddDetails and RoomBetCntRes.
	 * Betting on that ball (and on an over once it has started) is closed from then on.
	 */
	public synchronized void bowl(int ballRuns) {
		if (status == ValuesConstants.MATCH_END) {
			return;
		}
		int over = balls.size() / 6 + 1, ball = balls.size() % 6 + 1;
		balls.add(new BallDetail(0, 0, over, ball, ballRuns, 0, false, false, false, false, false));
		runs[innings] += ballRuns;
		int[] batsman = batsmen[striker];
		batsman[0] += ballRuns;
		batsman[1]++;
		batsman[2] += ballRuns == 4 ? 1 : 0;
		batsman[3] += ballRuns == 6 ? 1 : 0;
		bowlers[(over - 1) % 2][0]++;
		bowlers[(over - 1) % 2][1] += ballRuns;
		if (ballRuns % 2 == 1 ^ ball == 6) {
			striker = 1 - striker;
		}
		status = ValuesConstants.MATCH_INPLAY;

		Map<Player, List<Bet>> settled = new LinkedHashMap<Player, List<Bet>>();
		int overRuns = 0;
		for (BallDetail b : balls) {
			overRuns += b.getOverNo() == over ? b.getRuns() : 0;
		}
		for (Bet bet : bets) {
			Odd odd = bet.odd;
			if (bet.won < 0 && odd.innings == innings && odd.over == over) {
				if (odd.kind == BALL && odd.ball == ball) {
					settle(bet, ballRuns, false, settled);
				} else if (odd.kind == OVER && ball == 6) {
					settle(bet, overRuns, false, settled);
				}
			}
		}
		boolean inningsOver = balls.size() == OVERS * 6 || (innings == 1 && runs[1] > runs[0]);
		if (inningsOver && innings == 0) {
			innings = 1;
			balls.clear();
			batsmen = new int[2][4];
			bowlers = new int[2][2];
			striker = 0;
			status = ValuesConstants.MATCH_BREAK;
		} else if (inningsOver) {
			status = ValuesConstants.MATCH_END;
			int winner = runs[1] > runs[0] ? 1 : runs[0] > runs[1] ? 0 : -1;
			for (Bet bet : bets) {
				if (bet.won < 0) {
					// a tie or an over that was not finished gives the stake back
					settle(bet, winner, bet.odd.kind != MATCH || winner < 0, settled);
				}
			}
		}

		BallAndOddDetails ballAndOdds = new BallAndOddDetails(0, 0, MATCH_ID, ballDetails(false), matchOddDetails(), false, status);
		ScoreBoard scoreBoard = scoreBoard(false);
		for (Player player : players.values()) {
			if (player.conn != null) {
				reply(player.conn, ballAndOdds);
				reply(player.conn, scoreBoard);
			}
		}
		for (Map.Entry<Player, List<Bet>> entry : settled.entrySet()) {
			Player player = entry.getKey();
			long won = 0;
			List<SettleOddDetails> details = new ArrayList<SettleOddDetails>();
			Map<Room, List<SettlementOddDetails>> byRoom = new LinkedHashMap<Room, List<SettlementOddDetails>>();
			for (Bet bet : entry.getValue()) {
				won += bet.won;
				details.add(new SettleOddDetails(0, player.id, bet.odd.label(), bet.won, bet.amount, bet.odd.ball, bet.odd.over, 0, bet.result, bet.room.id));
				if (!byRoom.containsKey(bet.room)) {
					byRoom.put(bet.room, new ArrayList<SettlementOddDetails>());
				}
				byRoom.get(bet.room).add(new SettlementOddDetails(0, player.id, bet.odd.label(), bet.won, bet.amount, bet.odd.ball, bet.odd.over, 0, bet.result));
			}
			List<WinnerNetWinn> netWins = new ArrayList<WinnerNetWinn>();
			for (Room room : byRoom.keySet()) {
				netWins.add(new WinnerNetWinn(0, player.id, room.id, net(player, room)));
			}
			if (player.conn == null) {
				continue;
			}
			int played = betCount(player, null);
			reply(player.conn, new SettlementMsg(0, player.id, entry.getValue().get(0).room.id, won > 0 ? 1 : 5, won, player.chips, details, played == 0, netWins, played));
			for (Map.Entry<Room, List<SettlementOddDetails>> roomEntry : byRoom.entrySet()) {
				Room room = roomEntry.getKey();
				reply(player.conn, new WinnerOddDetails(0, player.id, net(player, room), points(player, room), room.id, rank(player, room), ranking(room).size(), roomEntry.getValue()));
				reply(player.conn, roomBetCount(player, room, ""));
			}
		}
	}

	private void settle(Bet bet, int result, boolean refund, Map<Player, List<Bet>> settled) {
		bet.result = result;
		bet.won = refund ? bet.amount : result >= bet.odd.low && result <= bet.odd.high ? Math.round(bet.amount * bet.odd.price) : 0;
		bet.player.chips += bet.won;
		if (!settled.containsKey(bet.player)) {
			settled.put(bet.player, new ArrayList<Bet>());
		}
		settled.get(bet.player).add(bet);
	}

	/************************************************************
	 * 				Requests
	 ***********************************************************/

	private synchronized void handle(Connection connection, AbstractMessage message) throws IOException {
		Player me = connection.player;
		int id = message.getClassID();
		if (id == MessageConstants.HEARTBEATREQUEST) {
			reply(connection, new HeartBeatResponse(0, me == null ? 0 : me.id, message.toJSON().getInt("msgId")));
			return;
		}
		received.add(message);
		if (id == MessageConstants.GETUSERIDREQUEST) {
			signIn(connection, (GetUserIDRequest) message);
			return;
		}
		if (me == null) {
			return;
		}
		switch (id) {
		case MessageConstants.HANDSHAKE:
			reply(connection, new ABFeatures(0, me.id, false, false, 0, false, false, false, false, false, false, 0, 0, false, "na", false, 0,
					false, false, false, false, false, false, true, false));
			List<InviteFriendCriteria> criteria = new ArrayList<InviteFriendCriteria>();
			for (int[] row : INVITE_CRITERIA) {
				criteria.add(new InviteFriendCriteria(0, me.id, row[0], row[1], row[2]));
			}
			reply(connection, new InviteFriendCriteriaList(0, me.id, criteria, CHAT_COUNT));
			reply(connection, new HandShakeResponse(0, me.id, true));
			break;
		case MessageConstants.ACCOUNTDETAIL:
			reply(connection, accountDetail(me));
			break;
		case MessageConstants.MATCHINFOREQ:
			List<MatchInfo> matches = new ArrayList<MatchInfo>();
			matches.add(new MatchInfo(0, me.id, teams[0], teams[1], 1, 1, teams[0] + " v " + teams[1] + " Series", MATCH_ID, 0, startedAt,
					teams[0] + " vs " + teams[1]));
			reply(connection, new MatchInfoRes(0, me.id, matches, MAX_OVER_CNT));
			break;
		case MessageConstants.PLAYTOURNREQ:
			playTourn(connection, (PlayTournReq) message);
			break;
		case MessageConstants.INTELLIGENTPLAYBUTTONREQ:
			Room best = rooms.get(1L);
			for (Room room : rooms.values()) {
				if (room.type == 1 && room.entry <= me.chips && room.min <= me.chips && (best.type != 1 || room.min > best.min)) {
					best = room;
				}
			}
			reply(connection, new IntelligentPlayButtonRes(0, me.id, roomInfo(best, me, best.type, null), ((IntelligentPlayButtonReq) message).getCustomTag()));
			break;
		case MessageConstants.SCOREBOARDREQ:
			reply(connection, scoreBoard(true));
			break;
		case MessageConstants.GETODDDETAILS:
			reply(connection, matchOddDetails());
			break;
		case MessageConstants.ROOMBETCNTREQ:
			RoomBetCntReq countReq = (RoomBetCntReq) message;
			enter(me, countReq.getRoomId());
			if (rooms.containsKey(countReq.getRoomId())) {
				reply(connection, roomBetCount(me, rooms.get(countReq.getRoomId()), countReq.getCustomTag()));
			}
			break;
		case MessageConstants.ROOMJOIN:
			placeBet(connection, (RoomJoin) message);
			break;
		case MessageConstants.ROOMODDPLAYERREQ:
			RoomOddPlayerReq oddPlayerReq = (RoomOddPlayerReq) message;
			if (rooms.containsKey(oddPlayerReq.getRoomId())) {
				reply(connection, roomOddPlayers(rooms.get(oddPlayerReq.getRoomId()), oddPlayerReq.getBetType()));
			}
			break;
		case MessageConstants.ROOMBET:
			RoomBet roomBet = (RoomBet) message;
			List<BetsDetails> myBets = new ArrayList<BetsDetails>();
			for (Bet bet : bets) {
				if (bet.player == me && (bet.room.id == roomBet.getRoomId() || !rooms.containsKey(roomBet.getRoomId()))
						&& (bet.won < 0) == (roomBet.getBetType() == 1)) {
					myBets.add(new BetsDetails(0, me.id, bet.room.id, bet.odd.label(), bet.amount, Math.max(bet.won, 0)));
				}
			}
			reply(connection, new MyBets(0, me.id, myBets, roomBet.getBetType()));
			break;
		case MessageConstants.GETPLAYERINFO:
			playerInfo(connection, (GetPlayerInfo) message);
			break;
		case MessageConstants.CHATREQUEST:
			chat(me, (ChatRequest) message);
			break;
		case MessageConstants.ONLINEFRIENDSINFOREQ:
			OnlineFriendsInfoReq friendsReq = (OnlineFriendsInfoReq) message;
			enter(me, friendsReq.getRoomId());
			List<Long> online = new ArrayList<Long>(), offline = new ArrayList<Long>(), onlineLevels = new ArrayList<Long>(), offlineLevels = new ArrayList<Long>();
			for (Long fbId : friendsReq.getFbUsers()) {
				Player friend = byFbId(fbId);
				boolean isOnline = friend != null && friend.conn != null;
				(isOnline ? online : offline).add(fbId);
				(isOnline ? onlineLevels : offlineLevels).add((long) (friend == null ? 1 : level(friend)));
			}
			reply(connection, new OnlineFriendsInfoRes(0, me.id, online, offline, friendsReq.getRoomId(), onlineLevels, offlineLevels, betCount(me, null) == 0));
			break;
		case MessageConstants.SERIESLEADERBOARDREQ:
			SeriesLeaderboardReq seriesReq = (SeriesLeaderboardReq) message;
			List<SeriesLeaderboard> series = new ArrayList<SeriesLeaderboard>();
			List<Player> seriesRanking = ranking(null);
			if (seriesReq.getType() == 1) { // friends (MainLeaderBaordTab.friendsLeaderboard); else all players
				seriesRanking.retainAll(circle(me, seriesReq.getFbFriends()));
			}
			for (Player player : seriesRanking) {
				series.add(new SeriesLeaderboard(0, player.id, series.size() + 1, player.name, net(player, null), points(player, null), player.id, player.fbId, "NA"));
			}
			reply(connection, new SeriesLeaderboardRes(0, me.id, MATCH_ID, seriesReq.getType(), series));
			break;
		case MessageConstants.MINILEADERBOARDREQ:
			MiniLeaderboardReq miniReq = (MiniLeaderboardReq) message;
			Room miniRoom = rooms.get(miniReq.getRoomId());
			List<MiniLeaderboard> mini = new ArrayList<MiniLeaderboard>();
			int windowStart = (balls.size() / 6) / MAX_OVER_CNT * MAX_OVER_CNT + 1;
			for (Player player : ranking(miniRoom)) {
				mini.add(new MiniLeaderboard(0, player.id, mini.size() + 1, player.name, net(player, miniRoom), points(player, miniRoom), player.id, player.fbId,
						windowStart + "-" + (windowStart + MAX_OVER_CNT - 1), miniReq.getType()));
			}
			reply(connection, new MiniLeaderboardRes(0, me.id, miniReq.getRoomId(), miniReq.getType(), mini, miniReq.getCustomTag()));
			break;
		case MessageConstants.INVITEONLINEFRIENDS:
			InviteOnlineFriends invite = (InviteOnlineFriends) message;
			Room inviteRoom = rooms.get(invite.getRoomId());
			for (Long fbId : invite.getFbFriends()) {
				Player friend = byFbId(fbId);
				if (inviteRoom != null && friend != null && friend.conn != null) {
					reply(friend.conn, new InviteOnlineFriendsRes(friend.id, me.id, inviteRoom.id, rank(me, inviteRoom), inviteRoom.min, inviteRoom.min * 10, me.name, me.fbId,
							new RoomInfoNew(0, me.id, inviteRoom.name, inviteRoom.min, inviteRoom.min * 10, inviteRoom.min, 1, ranking(inviteRoom).size())));
				}
			}
			break;
		case MessageConstants.PAYMENTSHOPREQUEST:
			PaymentShopRequest shopReq = (PaymentShopRequest) message;
			List<PaymentShopDetails> shop = new ArrayList<PaymentShopDetails>();
			for (int i = 0; i < PRODUCT_CHIPS.length; i++) {
				shop.add(new PaymentShopDetails(0, me.id, shopReq.getChipType(), PRODUCT_CHIPS[i], PRODUCT_PRICES[i], 0, PRODUCT_PRICES[i], i + 1,
						shopReq.getGameId(), shopReq.getPaymentSkinType()));
			}
			reply(connection, new PaymentShopResponse(0, me.id, shop, 1));
			break;
		case MessageConstants.PAYMENTINITREQUEST:
			int product = ((PaymentInitRequest) message).getProductId();
			if (product >= 1 && product <= PRODUCT_CHIPS.length) {
				String orderId = "ORDER-" + me.id + "-" + (++orderCount);
				orders.put(orderId, product);
				reply(connection, new PaymentInitResponse(0, me.id, orderId, PRODUCT_CHIPS[product - 1], PRODUCT_PRICES[product - 1], product));
			}
			break;
		case MessageConstants.PAYMENTCOMPLETEREQUEST:
			JSONObject payment = message.toJSON();
			String orderId = payment.getString("orderID");
			Integer bought = orders.remove(orderId);
			boolean success = payment.getInt("status") == 1 && bought != null;
			boolean firstPurchase = success && !me.paid;
			if (success) {
				me.chips += PRODUCT_CHIPS[bought - 1];
				me.paid = true;
			}
			reply(connection, new PaymentCompleteResponse(0, me.id, orderId, success ? 1 : 2, success ? PRODUCT_CHIPS[bought - 1] : 0, 0,
					success ? 0 : payment.getInt("errorCode"), success ? "" : payment.getString("errMsg"), 1, 1, firstPurchase, 0));
			if (success) {
				reply(connection, accountDetail(me));
			}
			break;
		case MessageConstants.CLAIM:
			long bonus = System.currentTimeMillis() >= me.bonusDueAt ? TIMED_BONUS : 0;
			if (bonus > 0) {
				me.chips += bonus;
				me.bonusDueAt = System.currentTimeMillis() + BONUS_INTERVAL;
			}
			reply(connection, new ClaimDetailResponse(0, me.id, bonus, 0, me.chips));
			break;
		case MessageConstants.EARNCHIPSREQUEST:
			reply(connection, new EarnChipsResponse(0, me.id, code(me), me.codeUsed ? 0 : 1, "Play cricket betting with me",
					"Use my code % to get " + CODE_BONUS + " chips", CODE_BONUS, CODE_BONUS, "na", "na")); // the app puts the code for %
			break;
		case MessageConstants.VERIFYCODE:
			String code = ((VerifyCode) message).getCode();
			Player owner = null;
			for (Player player : players.values()) {
				owner = code(player).equalsIgnoreCase(code) ? player : owner;
			}
			boolean accepted = owner != null && owner != me && !me.codeUsed;
			if (accepted) {
				me.codeUsed = true;
				me.chips += CODE_BONUS;
			}
			reply(connection, new VerifyCodeResponse(0, me.id, code, accepted ? (int) CODE_BONUS : 0, accepted ? 1 : 2));
			if (accepted) {
				reply(connection, accountDetail(me));
			}
			break;
		case MessageConstants.POPUPREQUEST:
			List<AbstractPopup> popups = new ArrayList<AbstractPopup>();
			if (!me.rated && points(me, null) > 0) {
				popups.add(new RatePopup(0, me.id, 1, 1f, "na"));
			}
			reply(connection, new PopupList(0, me.id, popups));
			break;
		case MessageConstants.POPUPUPDATE:
			me.rated |= ((PopupUpdate) message).getPopuptype() == 1;
			break;
		case MessageConstants.INVITEBOUNSREQUEST:
			long shareBonus = me.shareBonusGiven ? 0 : SHARE_BONUS;
			me.chips += shareBonus;
			me.shareBonusGiven = true;
			reply(connection, new InviteBounsResponse(0, me.id, shareBonus));
			break;
		default:
			// FbFriendsList, FBInvite, InviteOfflineFriends, TrackingReq, PlayerFBShareRequest,
			// GetPrizeDetail and the like are taken in without a reply.
		}
	}

	private void signIn(Connection connection, GetUserIDRequest request) {
		long now = System.currentTimeMillis();
		if (now >= downTimeStart && now < downTimeStart + downTimeDuration) {
			reply(connection, new DownTimePage(0, request.getPlayerID(), downTimeStart, downTimeDuration));
			return;
		}
		if (requiredVersion != null && !requiredVersion.equals(request.getVersionNo())) {
			reply(connection, new VersionUpdateResponse(0, request.getPlayerID(), true, "UPDATE AVAILABLE", "Version " + requiredVersion + " is out.",
					"Update to keep playing.", "UPDATE", updateUrl, false));
			return;
		}
		Player player = players.get(request.getPlayerID());
		for (Player known : players.values()) {
			player = player == null && request.getPlayerID() <= 0 && request.getFbUid() != 0 && known.fbId == request.getFbUid() ? known : player;
		}
		List<BonusInfo> bonuses = new ArrayList<BonusInfo>();
		boolean created = player == null;
		if (created) {
			player = new Player();
			player.id = request.getPlayerID() > 0 ? request.getPlayerID() : nextPlayerId;
			player.name = "Guest_" + player.id;
			player.chips = WELCOME_CHIPS;
			players.put(player.id, player);
			bonuses.add(new BonusInfo(0, player.id, 2, 1, (int) WELCOME_CHIPS, 0));
		}
		nextPlayerId = Math.max(nextPlayerId, player.id + 1);
		if (request.getName() != null && request.getName().length() > 0) {
			player.name = request.getName();
		}
		if (request.getFbUid() != 0 && player.fbId == 0) {
			player.fbId = request.getFbUid();
			player.chips += FB_BONUS;
			bonuses.add(new BonusInfo(0, player.id, 3, 1, (int) FB_BONUS, 0));
		}
		player.logins++;
		player.conn = connection;
		connection.player = player;
		reply(connection, new UserIDResponse(0, player.id, created, player.name, bonuses, player.logins, created, player.paid));
	}

	private void playTourn(Connection connection, PlayTournReq request) {
		Player me = connection.player;
		List<Player> friends = new ArrayList<Player>();
		for (Long fbId : request.getFbUsers()) {
			if (byFbId(fbId) != null) {
				friends.add(byFbId(fbId));
			}
		}
		List<RoomInfo> list = new ArrayList<RoomInfo>();
		int friendRooms = 0;
		for (Room room : rooms.values()) {
			list.add(roomInfo(room, me, room.type, null));
		}
		for (Room room : rooms.values()) {
			if (room.type == 1 && !Collections.disjoint(ranking(room), friends)) {
				list.add(roomInfo(room, me, -100, friends));
				friendRooms++;
			}
		}
		int level = level(me);
		List<PointSlabDetails> slabs = new ArrayList<PointSlabDetails>();
		for (int l = level; l < level + 5; l++) { // each level with the points at which it ends
			slabs.add(new PointSlabDetails(0, me.id, levelPoints(l + 1), l));
		}
		reply(connection, new PlayerPoints(0, me.id, points(me, null), slabs));
		reply(connection, new PlayTournRes(0, me.id, list, friendRooms > 0 ? 2 : betCount(me, null) > 0 ? 3 : 1, request.getCustomTag()));
	}

	private void placeBet(Connection connection, RoomJoin join) {
		Player me = connection.player;
		Room room = rooms.get(join.getRoomId());
		Odd odd = null;
		for (Odd open : openOdds()) {
			odd = open.id.equals(join.getOddId()) && open.outcome == join.getOutcomeId() ? open : odd;
		}
		int errStatus = odd == null || room == null ? 4 : join.getBetAmount() > me.chips ? 2 : 1;
		if (errStatus == 1) {
			Bet bet = new Bet();
			bet.odd = odd;
			bet.player = me;
			bet.room = room;
			bet.amount = join.getBetAmount();
			bets.add(bet);
			me.chips -= bet.amount;
			me.room = room.id;
		}
		reply(connection, new RoomJoinResponse(MATCH_ID, me.id, join.getOddId(), join.getBetAmount(), me.chips, join.getOutcomeId(), join.getRoomId(), errStatus,
				odd == null ? "" : odd.label(), net(me, room), betCount(me, room), betCount(me, null)));
		if (errStatus == 1) {
			RoomOddPlayerDetails oddPlayers = roomOddPlayers(room, odd.kind);
			for (Player player : players.values()) {
				if (player.room == room.id && player.conn != null) {
					reply(player.conn, oddPlayers);
				}
			}
		}
	}

	private void playerInfo(Connection connection, GetPlayerInfo request) {
		Player target = players.get(request.getPlayerID());
		if (target == null) {
			return;
		}
		List<Player> friendsRanking = ranking(null);
		friendsRanking.retainAll(circle(connection.player, request.getFbFriends()));
		// the app shows fRank as the match rank and sRank as the rank among friends
		Room room = rooms.get(request.getRoomId());
		reply(connection, new PlayerInfoRes(0, target.id, request.getRoomId(), target.chips, net(target, null), net(target, room),
				rank(target, room), friendsRanking.indexOf(target) + 1, target.fbId, target.name, "NA", level(target)));
	}

	/** The player and the players of the given Facebook friends. */
	private List<Player> circle(Player me, List<Long> fbIds) {
		List<Player> circle = new ArrayList<Player>();
		circle.add(me);
		for (Long fbId : fbIds) {
			circle.add(byFbId(fbId));
		}
		return circle;
	}

	private void chat(Player me, ChatRequest request) {
		long roomId = request.getNotifType() == 2 && !rooms.containsKey(request.getRoomId()) ? me.room : request.getRoomId();
		if (request.getNotifType() == 2) {
			me.room = 0;
		} else {
			enter(me, roomId);
		}
		for (Player player : players.values()) {
			if (player != me && player.conn != null && player.room == roomId && rooms.containsKey(roomId)) {
				reply(player.conn, new ChatResponse(player.id, me.id, roomId, me.id, me.fbId, me.name, request.getChatText(), request.getNotifType()));
			}
		}
	}

	/************************************************************
	 * 				Answers built from the state
	 ***********************************************************/

	private AccountDetailResponse accountDetail(Player player) {
		int level = level(player);
		int played = betCount(player, null);
		return new AccountDetailResponse(0, player.id, player.chips, level, Math.max(0, player.bonusDueAt - System.currentTimeMillis()), 0, played == 0,
				"Level " + level, levelPoints(level + 1), levelPoints(level), played, "Level " + (level + 1), 0, played > 0, played == 0, player.logins - 1); // match return count: the earlier sign-ins
	}

	private RoomInfo roomInfo(Room room, Player me, int type, List<Player> only) {
		List<RoomPlayerDetails> details = new ArrayList<RoomPlayerDetails>();
		long total = 0;
		for (Player player : ranking(room)) {
			long staked = 0;
			for (Bet bet : bets) {
				staked += bet.room == room && bet.player == player ? bet.amount : 0;
			}
			total += staked;
			if (only == null || only.contains(player)) {
				details.add(new RoomPlayerDetails(0, player.id, player.fbId, player.name, points(player, room), "NA", staked));
			}
		}
		return new RoomInfo(0, me.id, room.name, room.min, room.min * 10, room.min, betCount(me, room) > 0 ? 1 : 0, details, details.size(), room.id, total,
				COOL_OFF, type, room.id, room.entry);
	}

	private RoomBetCntRes roomBetCount(Player player, Room room, String tag) {
		return new RoomBetCntRes(0, player.id, room.id, net(player, room), betCount(player, room), MAX_BETS, rank(player, room), points(player, room),
				ranking(room).size(), tag);
	}

	private RoomOddPlayerDetails roomOddPlayers(Room room, int kind) {
		List<OddPlayerDetails> list = new ArrayList<OddPlayerDetails>();
		for (Odd odd : openOdds()) {
			Map<Player, Long> staked = new LinkedHashMap<Player, Long>();
			for (Bet bet : bets) {
				if (odd.kind == kind && bet.room == room && bet.won < 0 && bet.odd.id.equals(odd.id)) {
					staked.put(bet.player, bet.amount + (staked.containsKey(bet.player) ? staked.get(bet.player) : 0));
				}
			}
			List<RoomPlayerDetails> bettors = new ArrayList<RoomPlayerDetails>();
			for (Map.Entry<Player, Long> entry : staked.entrySet()) {
				Player player = entry.getKey();
				bettors.add(new RoomPlayerDetails(0, player.id, player.fbId, player.name, points(player, room), "NA", entry.getValue()));
			}
			if (!bettors.isEmpty()) {
				list.add(new OddPlayerDetails(0, 0, odd.outcome, odd.id, bettors, bettors.size()));
			}
		}
		return new RoomOddPlayerDetails(MATCH_ID, 0, room.id, kind, list);
	}

	private ScoreBoard scoreBoard(boolean pull) {
		int batting = innings, bowling = 1 - innings, n = balls.size(), bowler = (n / 6) % 2;
		return new ScoreBoard(0, 0, MATCH_ID,
				new BowlerDet(0, 0, MATCH_ID, teams[bowling], teams[bowling] + " Bowler " + (bowler + 1), overs(bowlers[bowler][0]), bowlers[bowler][1], 0, 0),
				new BowlerDet(0, 0, MATCH_ID, teams[bowling], teams[bowling] + " Bowler " + (2 - bowler), overs(bowlers[1 - bowler][0]), bowlers[1 - bowler][1], 0, 0),
				new BatsManDet(0, 0, MATCH_ID, teams[batting], teams[batting] + " Batter " + (striker + 1), batsmen[striker][1], batsmen[striker][0], batsmen[striker][2], batsmen[striker][3]),
				new BatsManDet(0, 0, MATCH_ID, teams[batting], teams[batting] + " Batter " + (2 - striker), batsmen[1 - striker][1], batsmen[1 - striker][0], batsmen[1 - striker][2],
						batsmen[1 - striker][3]),
				new ScoreDet(0, 0, MATCH_ID, teams[bowling], runs[bowling], 0, innings == 1 ? OVERS : 0, shortNames[bowling]),
				new ScoreDet(0, 0, MATCH_ID, teams[batting], runs[batting], 0, overs(n), shortNames[batting]), pull, status);
	}

	private BallDetails ballDetails(boolean pull) {
		return new BallDetails(0, 0, MATCH_ID, teams[innings], new ArrayList<BallDetail>(balls), pull, status, balls.size() / 6 + 1, balls.size() % 6 + 1);
	}

	private MatchOddDetails matchOddDetails() {
		List<OddDetails> ball = new ArrayList<OddDetails>(), over = new ArrayList<OddDetails>(), match = new ArrayList<OddDetails>();
		int oddForOver = balls.size() / 6 + 1;
		for (Odd odd : openOdds()) {
			// startPrice is the price in hundredths
			OddDetails details = new OddDetails(0, 0, MATCH_ID, odd.outcome, odd.id, odd.name, Math.round(odd.price * 100), odd.price);
			(odd.kind == BALL ? ball : odd.kind == OVER ? over : match).add(details);
			oddForOver = odd.kind == OVER ? odd.over : oddForOver;
		}
		List<OutcomeDet> outcomes = new ArrayList<OutcomeDet>();
		if (!match.isEmpty()) {
			outcomes.add(new OutcomeDet(0, 0, MATCH_ID, 1, "Match Winner", match));
		}
		return new MatchOddDetails(0, 0, MATCH_ID, new BetPerBallOdds(0, 0, MATCH_ID, balls.size() / 6 + 1, balls.size() % 6 + 1, ball),
				new BetPerOverOdds(0, 0, MATCH_ID, balls.size() / 6 + 1, oddForOver, over), outcomes);
	}

	/**
	 * The odds open now: the next ball's runs, the runs of the next over not yet started, the match
	 * winner. Prices come from the innings so far.
	 */
	private List<Odd> openOdds() {
		List<Odd> odds = new ArrayList<Odd>();
		if (status == ValuesConstants.MATCH_END) {
			return odds;
		}
		int n = balls.size(), over = n / 6 + 1, ball = n % 6 + 1;
		float seen = 0, prior = 0;
		int[] counts = new int[BALL_RUNS.length];
		for (int i = 0; i < BALL_RUNS.length; i++) {
			for (BallDetail b : balls) {
				counts[i] += b.getRuns() == BALL_RUNS[i] ? 1 : 0;
			}
			seen += counts[i];
			prior += BALL_PRIOR[i];
		}
		for (int i = 0; i < BALL_RUNS.length; i++) {
			int r = BALL_RUNS[i];
			odds.add(odd(BALL, over, ball, r, r, r, "B" + innings + "." + over + "." + ball + "." + r,
					"" + r, (BALL_PRIOR[i] + counts[i]) / (prior + seen)));
		}
		double rate = n == 0 ? PAR_RATE : runs[innings] * 6.0 / n;
		int nextOver = n % 6 == 0 ? over : over + 1;
		for (int i = 0; nextOver <= OVERS && i < OVER_RANGES.length; i++) {
			int low = OVER_RANGES[i][0], high = OVER_RANGES[i][1];
			double p = 0, term = Math.exp(-rate);
			for (int k = 0; k <= high; k++) {
				p += k >= low ? term : 0;
				term *= rate / (k + 1);
			}
			odds.add(odd(OVER, nextOver, 0, low, high, i, "O" + innings + "." + nextOver + "." + i, i == OVER_RANGES.length - 1 ? low + "+" : low + "-" + high, p));
		}
		double projected = runs[innings] + rate * (OVERS * 6 - n) / 6;
		double first = innings == 0 ? 0.5 + (projected - PAR_RATE * OVERS) / 100 : 0.5 - (projected - runs[0] - 1) / 50;
		first = Math.min(0.95, Math.max(0.05, first));
		for (int team = 0; team < 2; team++) {
			odds.add(odd(MATCH, 0, 0, team, team, 1, "M." + team, teams[team], team == 0 ? first : 1 - first));
		}
		return odds;
	}

	private Odd odd(int kind, int over, int ball, int low, int high, int outcome, String id, String name, double chance) {
		Odd odd = new Odd();
		odd.kind = kind;
		odd.innings = innings;
		odd.over = over;
		odd.ball = ball;
		odd.low = low;
		odd.high = high;
		odd.outcome = outcome;
		odd.id = id;
		odd.name = name;
		odd.price = Math.max(1.05f, Math.round(90 / chance) / 100f); // a tenth kept as margin
		return odd;
	}

	/************************************************************
	 * 				Accounts and standings
	 ***********************************************************/

	/** Players with bets in the room (every room when null), best net winnings first. */
	private List<Player> ranking(final Room room) {
		List<Player> list = new ArrayList<Player>();
		for (Bet bet : bets) {
			if ((room == null || bet.room == room) && !list.contains(bet.player)) {
				list.add(bet.player);
			}
		}
		Collections.sort(list, new Comparator<Player>() {
			public int compare(Player a, Player b) {
				return Long.compare(net(b, room), net(a, room));
			}
		});
		return list;
	}

	private int rank(Player player, Room room) {
		return ranking(room).indexOf(player) + 1;
	}

	private long net(Player player, Room room) {
		long net = 0;
		for (Bet bet : bets) {
			net += bet.player == player && (room == null || bet.room == room) && bet.won >= 0 ? bet.won - bet.amount : 0;
		}
		return net;
	}

	/** Ten points for each bet won. */
	private int points(Player player, Room room) {
		int points = 0;
		for (Bet bet : bets) {
			points += bet.player == player && (room == null || bet.room == room) && bet.won > bet.amount ? 10 : 0;
		}
		return points;
	}

	private int betCount(Player player, Room room) {
		int count = 0;
		for (Bet bet : bets) {
			count += bet.player == player && (room == null || bet.room == room) ? 1 : 0;
		}
		return count;
	}

	/** Points at which a level starts: 0, 50, 150, 300, ... */
	private static int levelPoints(int level) {
		return 25 * level * (level - 1);
	}

	private int level(Player player) {
		int level = 1;
		while (levelPoints(level + 1) <= points(player, null)) {
			level++;
		}
		return level;
	}

	/** A player's referral code: the player id, as the app shows and shares it. */
	private static String code(Player player) {
		return Long.toString(player.id);
	}

	private Player byFbId(Long fbId) {
		for (Player player : players.values()) {
			if (fbId != null && fbId != 0 && player.fbId == fbId) {
				return player;
			}
		}
		return null;
	}

	private void enter(Player player, long roomId) {
		if (rooms.containsKey(roomId)) {
			player.room = roomId;
		}
	}

	private static float overs(int balls) {
		return balls / 6 + (balls % 6) / 10f;
	}

	/************************************************************
	 * 				Frames
	 ***********************************************************/

	private synchronized List<Connection> snapshotConnections() {
		return new ArrayList<Connection>(connections);
	}

	private void reply(Connection connection, AbstractMessage message) {
		try {
			Frame frame = new Frame(message.getClassID(), message.getReceiverID(), SocketConversionUtils.stringToHex(message.toJSON().toString()));
			connection.socket.getOutputStream().write(BinaryFrameEncoder.getInstance().encode(frame));
			connection.socket.getOutputStream().flush();
		} catch (IOException exp) {
			connection.close();
		}
	}

	/**
	 * Reads one frame as MessageReceiver does (flag byte, class id, receiver id, lengths, zlib body)
	 * and builds its message with MessageFactory; null for a class the factory does not know.
	 */
	public static AbstractMessage readMessage(DataInputStream in) throws IOException {
		int flags = in.readUnsignedByte();
		boolean jumbo = (flags & 0x80) != 0;
		int classID = in.readInt();
		long receiverID = in.readLong();
		byte[] payload = new byte[jumbo ? in.readInt() : in.readShort()];
		if ((flags & 0x40) != 0) {
			byte[] compressed = new byte[jumbo ? in.readInt() : in.readShort()];
			in.readFully(compressed);
			Inflater inflater = new Inflater();
			inflater.setInput(compressed);
			try {
				inflater.inflate(payload);
			} catch (DataFormatException exp) {
				throw new IOException(exp);
			}
			inflater.end();
		} else {
			in.readFully(payload);
		}
		try {
			AbstractMessage message = MessageFactory.createMessage(classID, SocketConversionUtils.hexToString(payload));
			if (message != null) {
				message.setReceiverID(receiverID);
			}
			return message;
		} catch (IOException exp) {
			exp.printStackTrace(); // an unreadable message is skipped; the frame itself was whole
			return null;
		}
	}

	private class Connection extends Thread {
		private final Socket socket;
		private Player player;

		Connection(Socket socket) {
			super("GameServer player");
			this.socket = socket;
			setDaemon(true);
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
				while (true) {
					AbstractMessage message = readMessage(in);
					if (message != null) {
						handle(this, message);
					}
				}
			} catch (IOException exp) {
				// the player left, or stop() or drop() closed the socket
			}
			close();
		}

		void close() {
			try {
				socket.close();
			} catch (IOException exp) {
				exp.printStackTrace();
			}
			synchronized (GameServer.this) {
				connections.remove(this);
				if (player != null && player.conn == this) {
					player.conn = null;
				}
			}
		}
	}
}
