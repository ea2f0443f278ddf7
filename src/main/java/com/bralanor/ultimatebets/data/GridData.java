package com.bralanor.ultimatebets.data;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

/**
 * This data class stores all the grid data to be shown in the tournament grid stage.
 */
public class GridData {
	long roomID;
	long totalBets;
	String roomName;
	long minValue;
	long maxValue;
	int playerCount;
	ArrayList<PlayerData> playerDatas;
	boolean deregistered = false;

	public boolean isDeregistered() {
		return deregistered;
	}

	/**
	 * This is the getter method to get the bracket value
	 * @return String
	 */
	public String getBraketValue(){
		// The bracket is built once and cached. Later changes to minValue or maxValue do not
		// update it.
		if(bracket==null)
			bracket = createBracket(minValue, maxValue);
		return bracket;
	}

	/**
	 * This method is used to create the grid bracket. 
	 * @param minNum,maxNum
	 * @return String
	 */
	public static String createBracket(long minNum, long maxNum) {
		// Each bound is shortened at 9999999 or more and otherwise grouped in the Indian locale.
		String minNumStr = minNum >= 9999999 ? Utilities.formatNumberStr(minNum, true) : ConvertionUtility.getLocalizedNumber(minNum,GamePlayUtils.getIndianLocale());
		String maxNumStr = maxNum >= 9999999 ? Utilities.formatNumberStr(maxNum, true) : ConvertionUtility.getLocalizedNumber(maxNum,GamePlayUtils.getIndianLocale());
		// A maximum of -1 means there is no upper bound. For example, (100, -1) gives "100 -
		// NOLIMIT", while (100, 500) gives "100 - 500".
		String bracket = maxNum == -1 ? (minNumStr + " - " + "NOLIMIT") : (minNumStr + " - " + maxNumStr);
		return bracket;
	}

	/**
	 * This method is used to create the grid bracket for a single value. 
	 * @param maxNum
	 * @return String
	 */

	public static String createBracket(long maxNum) {
		String maxNumStr = maxNum >= 9999999 ? Utilities.formatNumberStr(maxNum, true) : ConvertionUtility.getLocalizedNumber(maxNum,GamePlayUtils.getIndianLocale());
		// The -1 check comes after formatting, so -1 is formatted and then thrown away in favour
		// of "NOLIMIT".
		String bracket = maxNum == -1 ? "NOLIMIT" : (maxNumStr);
		return bracket;
	}


	String bracket;

	public long getRoomID() {
		return roomID;
	}

	public long getTotalBets() {
		return totalBets;
	}

	public String getRoomName() {
		return roomName;
	}

	public long getMinValue() {
		return minValue;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public ArrayList<PlayerData> getPlayerDatas() {
		return playerDatas;
	}

	public GridData(long roomID, String roomName, long minValue, long maxValue, ArrayList<PlayerData> playerDatas,
			int playerCount, boolean isDeregistered, long totalBets) {
		super();
		this.deregistered = isDeregistered;
		this.roomName = roomName;
		this.playerDatas = playerDatas;
		this.playerCount = playerCount;
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.roomID = roomID;
		this.totalBets = totalBets;
	}
}
