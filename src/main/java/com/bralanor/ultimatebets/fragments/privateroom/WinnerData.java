/*
 * Holds one winner entry: room name, cost range, rank, rankOutOff, points and net winnings. All
 * are set at construction, and only rankOutOff can change afterwards.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import com.bralanor.ultimatebets.data.RoomRowData;

public class WinnerData {
	private long netWinnings;
	private long lowerCost, upperCost;
	private String roomName;
	private int rank;
	private int points;

	private int rankOutOff;

	public int getRankOutOff() {
		return rankOutOff;
	}

	public void setRankOutOff(int rankOutOff) {
		this.rankOutOff = rankOutOff;
	}

	String bracket;

	/**
	 * RoomRowData.createBracket builds this from lowerCost and upperCost on the first call, and
	 * the result is cached. The costs have no setters, so the cached text always matches them.
	 */
	public String getBraketValue() {
		if (bracket == null) {
			bracket = RoomRowData.createBracket(lowerCost, upperCost);
		}
		return bracket;
	}
 

	public WinnerData(long lowerCost, long upperCost ,String roomName, int rank,
			int points, long netWinnings, int rankOutOff) {
		super();
		this.lowerCost = lowerCost;
		this.upperCost = upperCost;
		this.roomName = roomName;
		this.rank = rank;
		this.points = points;
		this.netWinnings = netWinnings;
		this.rankOutOff = rankOutOff;
	}
	
 

	public long getNetWinnings() {
		return netWinnings;
	}

	public long getlowerCost() {
		return lowerCost;
	}
	
	public long getupperCost() {
		return upperCost;
	}

	public String getRoomName() {
		return roomName;
	}

	public int getRank() {
		return rank;
	}

	public int getPoints() {
		return points;
	}

}
