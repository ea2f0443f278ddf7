/*
 * Pairs a boolean flag with an int count on top of the base message. Both are added to the base
 * JSON as "lotteryEnabled" and "lotteryCnt" and read back with getBoolean and getInt.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LotteryEnable extends AbstractMessage {
	private boolean lotteryEnabled;
	private int lotteryCnt;
	public LotteryEnable() {
		// The no-argument form leaves the flag false and the count 0 until a setter or fromJSON
		// changes them.
		super(2097276, 0L, 0L);
}

	public LotteryEnable(long receiverID, long playerID, boolean lotteryEnabled, int lotteryCnt) {
		super(2097276, receiverID, playerID);
		this.lotteryEnabled = lotteryEnabled;
		this.lotteryCnt = lotteryCnt;
	}
	public boolean isLotteryEnabled() {
		return lotteryEnabled;
	}
	public void setLotteryEnabled(boolean lotteryEnabled) {
		this.lotteryEnabled = lotteryEnabled;
	}
	public int getLotteryCnt() {
		return lotteryCnt;
	}
	public void setLotteryCnt(int lotteryCnt) {
		this.lotteryCnt = lotteryCnt;
	}
	
	@Override
	public String toString() {
		// Only the flag and count are printed; the IDs passed to the superclass do not appear.
		return "LotteryEnable{"+"lotteryEnabled="+lotteryEnabled+",lotteryCnt="+lotteryCnt+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("lotteryEnabled", lotteryEnabled);			
		json.put("lotteryCnt", lotteryCnt);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		// The flag is read with getBoolean to match the boolean value put in toJSON.
		lotteryEnabled = jsonObject.getBoolean("lotteryEnabled");		
		lotteryCnt = jsonObject.getInt("lotteryCnt");		
	} 
}
