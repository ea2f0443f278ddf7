package com.bralanor.ultimatebets.data;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

/**
 * This data class is used for setting the data for Tooltip on the belt data.
 */
public class BeltToolTipData {

	private int type;
	private BallDetail ballDetail;
	private long amount;

	/**
	 * These fields are mutable statics, not constants, so assigning to them changes how every
	 * tooltip type is compared.
	 */
	public static int TYPE_BET = 0;
	public static int TYPE_WIN = 1;
	public static int TYPE_LOSE = 2;

	/**
	 * This is the getter method to get the Type object
	 * @return Type
	 */	
	public int getType() {
		return type;
	}

	/**
	 * This is the getter method to get the BallDetail object
	 * @return BallDetail
	 */	
	public BallDetail getBallDetail() {
		return ballDetail;
	}

	/**
	 * This is the getter method to get the amount string
	 * @return String
	 */	
	public String getAmount() {
		// Amounts of 9999999 or more use the short format, and smaller ones use the full
		// Indian-locale grouping. For example, 10000000 is shortened while 9999998 prints in full.
		String amountStr = amount >= 9999999 ? Utilities.formatNumberStr(amount, true) : ConvertionUtility.getLocalizedNumber(amount,GamePlayUtils.getIndianLocale());
		return amountStr;
	}

	/**
	 * This is the constructor method
	 * @param  type,ballDetail,amount
	 */	
	public BeltToolTipData(int type,BallDetail ballDetail, long amount) {
		super();
		this.type = type;
		this.ballDetail = ballDetail;
		this.amount = amount;
	}
}
