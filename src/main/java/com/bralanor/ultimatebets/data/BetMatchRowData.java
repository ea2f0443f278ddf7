package com.bralanor.ultimatebets.data;

import java.util.ArrayList;

/**
 * This data class is used for storing the Bet Match Row Data.
 */
public class BetMatchRowData {
	public ArrayList<PlayerData> getPlayerDatas() {
		return playerDatas;
	}

	public String getCondition() {
		return condition;
	}

	/**
	 * The list is stored by reference, so changes made by the caller show up in this row.
	 */
	ArrayList<PlayerData> playerDatas;
	
	int playerCount;
	private String condition;

	/**
	 * This is the constructor  to set the playerData, condition and number of players
	 * @param  condition,playerDatas,playerCount
	 */
	public BetMatchRowData(String condition,ArrayList<PlayerData> playerDatas,int playerCount) {
		super();
		this.playerDatas = playerDatas;
		this.condition = condition;
		this.playerCount = playerCount;
	}

	public int getPlayerCount() {
		return playerCount;
	}

}
