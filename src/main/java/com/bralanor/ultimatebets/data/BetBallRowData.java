/*
 * Holds one ball bet row: runs and payouts text, odd and outcome IDs, the players on it and the
 * amount staked, plus selection and bet-amount animation flags. A player list passed to the
 * constructor does not set the isSet flag; only setPlayerDatas does.
 */
package com.bralanor.ultimatebets.data;

import java.util.ArrayList;

/**
 * This data class is used for storing the bet ball row data
 */
public class BetBallRowData {
	private boolean betAmountAnim;
	
	String runs;
	String payouts;
	private long betAmount = 0;
	private boolean sel = false;
	/**
	 * Becomes true only through setPlayerDatas, so isSet stays false after construction even when
	 * a player list was given.
	 */
	boolean isPlayersSet = false;
	ArrayList<PlayerData> playerDatas;
	int playerCount;
	int OutcomeID;
	String oddId;
	
	
	public boolean isBetAmountAnim() {
		return betAmountAnim;
	}

	public void setBetAmountAnim(boolean betAmountAnim) {
		this.betAmountAnim = betAmountAnim;
	}

	public void setBetAmount(long totalBetOnIt) {
		this.betAmount = totalBetOnIt;
	}

	public boolean isSel() {
		return sel;
	}

	public void setSel(boolean sel) {
		this.sel = sel;
	}

	public ArrayList<PlayerData> getPlayerDatas() {
		return playerDatas;
	}

	public String getRuns() {
		return runs;
	}

	public String getPayouts() {
		return payouts;
	}

	public long getBetAmount() {
		return betAmount;
	}
	
	public String getOddId(){
		return oddId;
	}

	public int getOutcomeID() {
		return OutcomeID;
	}
	
	public boolean isSet(){
		return isPlayersSet;
	}
	
	public void setPlayerDatas(ArrayList<PlayerData> playerDatas) {
		// Sets the flag even for a null list, so isSet reports that a list was assigned, not that
		// it has entries.
		isPlayersSet = true;
		this.playerDatas = playerDatas;
	}
	
	public BetBallRowData(String runs, String payouts, ArrayList<PlayerData> playerDatas, int playerCount, String oddId, int OutcomeID, long betAmount) {
		super();
		this.playerDatas = playerDatas;
		this.runs = runs;
		this.payouts = payouts;
		this.playerCount = playerCount;
		this.oddId = oddId;
		this.OutcomeID = OutcomeID;
		this.betAmount = betAmount;
	}
	public int getPlayerCount() {
		return playerCount;
	}
	public void setPlayerCount(int playerCount) {
		this.playerCount = playerCount;
	}
}
