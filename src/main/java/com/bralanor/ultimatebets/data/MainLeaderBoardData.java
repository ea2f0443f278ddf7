/*
 * Holds one leaderboard row: name, picture URL, rank and chips as text, points, and flags for the
 * current user, invites, ten placed bets and the middle strip. The two constructors take either
 * points or isInvite, so each leaves the other field at its default.
 */
package com.bralanor.ultimatebets.data;

/**
 * This class explains the User leader board data in bets leaderboard
 */
public class MainLeaderBoardData {

	/**
	 * Not final, so reassigning it changes the tourneType default for rows created afterwards and
	 * any comparison made against it.
	 */
	public static int NOTOURNE = -1000;
	private String name;
	private String downloadURL;
	private String rank;
	private String chips;
	private boolean isInvite;
	/**
	 * Stays -1 for rows built with the isInvite constructor, so -1 means the points constructor
	 * was not used.
	 */
	private long points = -1;
	private int tourneType = NOTOURNE;

	private boolean isMe;
	/**
	 * Defaults to true; only setPlaced10Bets can turn it false.
	 */
	private boolean isPlaced10Bets = true;

	private boolean isInMiddleStrip;

	/**
	 * @return the isInMiddleStrip
	 */
	public boolean isInMiddleStrip() {
		return isInMiddleStrip;
	}

	/**
	 * @param isInMiddleStrip
	 *            the isInMiddleStrip to set
	 */
	public void setInMiddleStrip(boolean isInMiddleStrip) {
		this.isInMiddleStrip = isInMiddleStrip;
	}

	/**
	 * @return the isPlaced10Bets
	 */
	public boolean isPlaced10Bets() {
		return isPlaced10Bets;
	}

	/**
	 * @param isPlaced10Bets
	 *            the isPlaced10Bets to set
	 */
	public void setPlaced10Bets(boolean isPlaced10Bets) {
		this.isPlaced10Bets = isPlaced10Bets;
	}

	public int getTourneType() {
		return tourneType;
	}

	public void setTourneType(int tourneType) {
		this.tourneType = tourneType;
	}

	public boolean isMe() {
		return isMe;
	}

	public String getName() {
		return name;
	}

	public String getDownloadURL() {
		return downloadURL;
	}

	public String getRank() {
		return rank;
	}

	public String getChips() {
		return chips;
	}

	public boolean isInvite() {
		return isInvite;
	}

	public void setInvite(boolean isInvite) {
		this.isInvite = isInvite;
	}

	public long getPoints() {
		return points;
	}

	public MainLeaderBoardData(String name, String imageURL, String rank, String chips, long points, boolean isMe) {
		super();
		this.name = name;
		this.downloadURL = imageURL;
		this.rank = rank;
		this.chips = chips;
		this.points = points;
		this.isMe = isMe;
	}

	public MainLeaderBoardData(String name, String imageURL, String rank, String chips, boolean isInvite, boolean isMe) {
		super();
		this.name = name;
		this.downloadURL = imageURL;
		this.rank = rank;
		this.chips = chips;
		this.isInvite = isInvite;
		this.isMe = isMe;
	}

}
