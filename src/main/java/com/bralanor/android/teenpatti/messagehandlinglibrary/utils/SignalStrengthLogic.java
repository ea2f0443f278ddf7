/*
 * Maps a recent history of ping successes to one of four connection-quality levels. It reads the
 * booleans as a binary number and looks that number up in a fixed 32-entry table.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.utils;

public class SignalStrengthLogic {

	public static enum SignalStrengthStates {
		DISCONNECTED, POOR, MODERATE, GOOD
	}
	
	/**
	 * Indexed by a 5-bit pattern in which bit 1 means a successful ping. The comment on each entry
	 * shows its index in binary.
	 */
	private static final SignalStrengthStates[] STRENGTH_LOGIC = {
		SignalStrengthStates.DISCONNECTED, 		//00000
		SignalStrengthStates.POOR, 				//00001
		SignalStrengthStates.POOR, 				//00010
		SignalStrengthStates.MODERATE, 			//00011
		SignalStrengthStates.POOR, 				//00100
		SignalStrengthStates.MODERATE, 			//00101
		SignalStrengthStates.POOR, 				//00110
		SignalStrengthStates.MODERATE, 			//00111
		SignalStrengthStates.POOR, 				//01000
		SignalStrengthStates.MODERATE, 			//01001
		SignalStrengthStates.POOR, 				//01010
		SignalStrengthStates.MODERATE, 			//01011
		SignalStrengthStates.POOR, 				//01100
		SignalStrengthStates.MODERATE, 			//01101
		SignalStrengthStates.MODERATE, 			//01110
		SignalStrengthStates.GOOD, 				//01111
		SignalStrengthStates.POOR, 				//10000
		SignalStrengthStates.POOR, 				//10001
		SignalStrengthStates.POOR, 				//10010
		SignalStrengthStates.MODERATE, 			//10011
		SignalStrengthStates.POOR, 				//10100
		SignalStrengthStates.MODERATE, 			//10101
		SignalStrengthStates.MODERATE, 			//10110
		SignalStrengthStates.GOOD, 				//10111
		SignalStrengthStates.POOR, 				//11000
		SignalStrengthStates.MODERATE, 			//11001
		SignalStrengthStates.MODERATE, 			//11010
		SignalStrengthStates.GOOD, 				//11011
		SignalStrengthStates.MODERATE, 			//11100
		SignalStrengthStates.GOOD, 				//11101
		SignalStrengthStates.MODERATE, 			//11110
		SignalStrengthStates.GOOD, 				//11111
	};
	
	/**
	 * The last array entry is the lowest bit. For example, {true,false,true,true,true} gives
	 * 16+4+2+1 = 23 (10111), which maps to GOOD. An empty array gives 0, which maps to
	 * DISCONNECTED.
	 */
	public static SignalStrengthStates getSignalStrength(boolean[] pingList) {
		SignalStrengthStates currentState;

		int pingValue = 0;
		String str = "";

		// the last ping is the lowest bit of the table index
		for (int i = pingList.length - 1, j = 0; i >= 0; i--, j++) {
			if (pingList[i]) {
				// Adding the double to an int with += narrows it back to int implicitly.
				pingValue += Math.pow(2, j);
			}
			str += " " + (pingList[i] ? 1 : 0);
		}
		// An index of 32 or more, possible only with more than five entries, falls back to index
		// 0, which is DISCONNECTED.
		if (pingValue >= STRENGTH_LOGIC.length) {
			pingValue = 0;
		}
		currentState = STRENGTH_LOGIC[pingValue];

		return currentState;
	}
}
