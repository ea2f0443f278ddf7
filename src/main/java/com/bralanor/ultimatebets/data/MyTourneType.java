package com.bralanor.ultimatebets.data;

/**
 * One tourney type of the mini leaderboard and the overs it runs over.
 */
public class MyTourneType {
	private int type;
	/**
	 * Overs are kept as the given text, not parsed.
	 */
	private String overNo;

	public MyTourneType(int type, String overNo) {
		this.type = type;
		this.overNo = overNo;
	}

	public int getType() {
		return type;
	}

	public String getOverNo() {
		return overNo;
	}
}
