/*
 * Holds one room's listing values (id, name, bet limits, player count, player list, total bets and
 * a deregistered flag) and turns the bet limits into display text. The static createBracket
 * overloads do the formatting. getBraketValue calls the two-argument overload once and keeps the
 * result in bracket.
 */
package com.bralanor.ultimatebets.data;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class RoomRowData {
	
	String roomName;
	int playerCount;
	long maxValue, minValue,roomID,totalBets;
	boolean deregistered = false;
	ArrayList<PlayerData> playerDatas;
	String bracket;

	/**
	 * Takes maxvalue (lower-case v) into maxValue. playerCount is stored as given and is not
	 * derived from playerDatas, so the two can differ.
	 */
	public RoomRowData(long roomID,String roomName, long minValue,long maxvalue,ArrayList<PlayerData> playerDatas,int playerCount,boolean deregistered,long totalBets) {
		this.deregistered = deregistered;
		this.roomName = roomName;
		this.playerDatas = playerDatas;
		this.playerCount = playerCount;
		maxValue = maxvalue;
		this.minValue = minValue;
		this.roomID = roomID;
		this.totalBets = totalBets;
	}
	
	public boolean isDeregistered(){
		return deregistered;
	}
	
	/**
     * Returns the bracket as a formatted string, built on first use.
     * @return returns the bracket in string format
     */
    public String getBraketValue() {
        // The result is kept after the first call, so later calls return the same string even if
        // minValue or maxValue change afterwards.
        if (bracket == null) {
        	bracket = createBracket(minValue, maxValue);
        }
        return bracket;
    }
    /**
     * Returns the bracket "min - max" as a formatted string; a max of -1 means no limit.
     * @return returns the bracket in string format
     */
     public static String createBracket(long minValue, long maxValue) {
         String bracket = "";
         String minValueStr = "";
         String maxValueStr = "";
         // Values of 9999999 or more go through Utilities.formatNumberStr. Smaller ones, including
         // -1, are localized with the locale from GamePlayUtils.getIndianLocale.
         if(minValue >= 9999999){
             minValueStr = Utilities.formatNumberStr(minValue,true);
         }else{
         	minValueStr = ConvertionUtility.getLocalizedNumber(minValue,GamePlayUtils.getIndianLocale());
         }
         if(maxValue >= 9999999){
             maxValueStr = Utilities.formatNumberStr(maxValue,true);
         }else{
         	maxValueStr = ConvertionUtility.getLocalizedNumber(maxValue,GamePlayUtils.getIndianLocale());
         }
         // The -1 check comes after formatting, so maxValueStr is computed and then not used; for
         // example, createBracket(500, -1) gives the localized 500 followed by " - NOLIMIT".
         if (maxValue == -1) {
             bracket = minValueStr + " - " + "NOLIMIT";
         } else {
             bracket = minValueStr + " - " + maxValueStr;
         }
         return bracket;
     }
     /**
      * Single-value form of the bracket: it uses the same threshold rule for minValue, and -1
      * gives just "NOLIMIT" with no localized number.
      */
     public static String createBracket(long minValue) {
         String bracket = "";
         String minValueStr = "";
         if(minValue >= 9999999){
             minValueStr = Utilities.formatNumberStr(minValue,true);
         }else{
         	minValueStr = ConvertionUtility.getLocalizedNumber(minValue,GamePlayUtils.getIndianLocale());
         }
         if (minValue == -1) {
             bracket = "NOLIMIT";
         } else {
        	 bracket = minValueStr;
         }
         return bracket;
     }
	public long getRoomID(){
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
	
	public int getPlayerCount(){
		return playerCount;
	}
	
	/**
	 * Returns the stored list itself rather than a copy, so changes made by the caller also change
	 * this row.
	 */
	public ArrayList<PlayerData> getPlayerDatas (){
		return playerDatas;
	}
}
