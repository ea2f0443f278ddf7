package com.bralanor.ultimatebets.data;

/**
 * This data contains the user's bet data
 */
public class MyBetsData {
	private String bet;
	private String betAmount;
	/**
	 * A value of -1 means there is no result yet. Only the three-argument constructor sets it.
	 */
	private long won = -1;

	public String getBet() {
		return bet;
	}

	public String getBetAmount() {
		return betAmount;
	}

	public long getWon() {
		return won;
	}

	/**
	 * This is the Constructor to set the bet amount
	 * @param  bet,betAmount
	 */
	public MyBetsData(String bet, String betAmount) {
		super();
		this.bet = bet;
		this.betAmount = betAmount;
	}
	/**
	 * This is the Constructor to set the bet amount and the won amount
	 * @param  bet,betAmount,won
	 */
	public MyBetsData(String bet, String betAmount, long won) {
		super();
		this.bet = bet;
		this.betAmount = betAmount;
		this.won = won;

	}

}
