/*
 * Carries one tournament result as a message: buy-in bounds, room name and id, points, rank, net
 * winnings and a registered-player count. Either constructor tags the instance with the fixed code
 * 12582914. toJSON adds these eight fields to the superclass JSON, and fromJSON reads them back
 * under the same keys after the superclass has read its own part. TournamentWinnerList and
 * TrnWinnerDetails hold lists of these objects.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentWinner extends AbstractMessage {

	private long minBuyIn;

	private long maxBuyIn;

	private String roomName;

	private int points;

	private int rank;

	private long netWinnings;

	private long roomId;

	private int registeredPlayer;

	/*
	 * Constructor with No Arguments
	 */
	public TournamentWinner() {
		// The no-argument form leaves the receiver and player IDs at zero and every field at its
		// Java default (0 or null), so setters or fromJSON must fill it.
		super(12582914, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public TournamentWinner(long receiverID, long playerID, long minBuyIn,
			long maxBuyIn, String roomName, int points, int rank,
			long netWinnings, long roomId, int registeredPlayer) {
		super(12582914, receiverID, playerID);
		this.minBuyIn = minBuyIn;
		this.maxBuyIn = maxBuyIn;
		this.roomName = roomName;
		this.points = points;
		this.rank = rank;
		this.netWinnings = netWinnings;
		this.roomId = roomId;
		this.registeredPlayer = registeredPlayer;
	}

	public long getMinBuyIn() {
		return minBuyIn;
	}

	public void setMinBuyIn(long minBuyIn) {
		this.minBuyIn = minBuyIn;
	}

	public long getMaxBuyIn() {
		return maxBuyIn;
	}

	public void setMaxBuyIn(long maxBuyIn) {
		this.maxBuyIn = maxBuyIn;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public long getNetWinnings() {
		return netWinnings;
	}

	public void setNetWinnings(long netWinnings) {
		this.netWinnings = netWinnings;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getRegisteredPlayer() {
		return registeredPlayer;
	}

	public void setRegisteredPlayer(int registeredPlayer) {
		this.registeredPlayer = registeredPlayer;
	}

	/**
	 * Prints only this class's fields, not those held by the superclass; messages that hold winner
	 * lists show this text when their list is printed.
	 */
	public String toString() {
		return "TournamentWinner" + "{" + "minBuyIn=" + minBuyIn + ","
				+ "maxBuyIn=" + maxBuyIn + "," + "roomName=" + roomName + ","
				+ "points=" + points + "," + "rank=" + rank + ","
				+ "netWinnings=" + netWinnings + "," + "roomId=" + roomId + ","
				+ "registeredPlayer=" + registeredPlayer + "}";
	}

	public JSONObject toJSON() throws IOException {
		// Starting from the superclass object keeps the base message fields in the same JSON. The
		// eight keys written below must stay identical to those read in fromJSON, or a round trip
		// drops the value.
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("minBuyIn", minBuyIn);
		jsonobject.put("maxBuyIn", maxBuyIn);
		jsonobject.put("roomName", roomName);
		jsonobject.put("points", points);
		jsonobject.put("rank", rank);
		jsonobject.put("netWinnings", netWinnings);
		jsonobject.put("roomId", roomId);
		jsonobject.put("registeredPlayer", registeredPlayer);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		// The superclass parses the string for its own fields, then the same text is parsed a
		// second time here for this class's fields.
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		minBuyIn = jsonobject.getLong("minBuyIn");
		maxBuyIn = jsonobject.getLong("maxBuyIn");
		roomName = jsonobject.getString("roomName");
		points = jsonobject.getInt("points");
		rank = jsonobject.getInt("rank");
		netWinnings = jsonobject.getLong("netWinnings");
		roomId = jsonobject.getLong("roomId");
		registeredPlayer = jsonobject.getInt("registeredPlayer");
	}

}
