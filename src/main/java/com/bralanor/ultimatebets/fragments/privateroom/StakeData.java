/*
 * Holds one stake bracket: its lower and upper bet, the room it came from and a lock flag, plus a
 * helper that formats amounts for display.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

public class StakeData {
	private long lowerCost;
	private long upperCost;
	private RoomInfo roomInfo;
	private boolean isLock = false;
	String bracket;
	int registeredType ;
	
	public StakeData(long lowerCost, long upperCost,RoomInfo roomInfo) {
		super();
		this.lowerCost = lowerCost;
		this.upperCost = upperCost;
		this.roomInfo = roomInfo;
		this.isLock = isLock;
	}
	
	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}
	
	/**
	 * Registration codes 3 and 4 always report unlocked, overriding setLock(true).
	 */
	public boolean isLock() {
		if(roomInfo.getIsRegistered() == 3 || roomInfo.getIsRegistered() == 4)
			return false;

		return isLock;
	}
	
	/**
	 * Amounts of 99999 or more use the lakh formatter and smaller ones the Indian-locale number
	 * form; -1 is checked last and replaces either result with "NOLIMIT".
	 */
	public static String createBracket(long number) {
		String bracket = "";
		if(number >= 99999)
		{
			bracket = Utilities.formatNumberStrLac(number, true);
		}else{
			bracket = ConvertionUtility.getLocalizedNumber(number, GamePlayUtils.getIndianLocale());
		}
		if(number ==-1){
			bracket = "NOLIMIT";
		}
				
		return bracket;
		
	}
	
	public long getlowerCost() {
		return lowerCost;
	}
	
	public long getupperCost() {
		return upperCost;
	}
	
	public RoomInfo getRoomInfo() {
		return roomInfo;
	}
}
