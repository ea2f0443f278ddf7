/*
 * Combines a boolean flag with a list of LotteryWinner entries on top of the base message. The
 * flag is stored as a plain JSON value, while the list becomes a nested JSON object built by
 * WrapperJSONType and is rebuilt with the same wrapper's readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class LotteryHistory extends AbstractMessage {
	private boolean lotterwinner;
	private List<LotteryWinner> lotterywinnerList;
	public LotteryHistory() {
		super(2097272, 0L, 0L);
}

	public LotteryHistory(long receiverID, long playerID, boolean lotterwinner, List<LotteryWinner> lotterywinnerList) {
		super(2097272, receiverID, playerID);
		this.lotterwinner = lotterwinner;
		this.lotterywinnerList = lotterywinnerList;
	}
	public boolean isLotterwinner() {
		return lotterwinner;
	}
	public void setLotterwinner(boolean lotterwinner) {
		this.lotterwinner = lotterwinner;
	}
	public List<LotteryWinner> getLotterywinnerList() {
		return lotterywinnerList;
	}
	/**
	 * The list reference is stored as given, not copied, so changes the caller makes afterwards
	 * are seen here.
	 */
	public void setLotterywinnerList(List<LotteryWinner> lotterywinnerList) {
		this.lotterywinnerList = lotterywinnerList;
	}
	
	@Override
	public String toString() {
		return "LotteryHistory{"+"lotterwinner="+lotterwinner+",lotterywinnerList="+lotterywinnerList+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("lotterwinner", lotterwinner);			
		WrapperJSONType jsonWrapper = new WrapperJSONType();			
		json.put("lotterywinnerList",jsonWrapper.getJSONObject(lotterywinnerList));			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		lotterwinner = jsonObject.getBoolean("lotterwinner");		
		WrapperJSONType jsonWrapper = new WrapperJSONType();		
		// The cast is unchecked under generic erasure, so a list holding other element types would
		// only fail when an element is used as a LotteryWinner.
		lotterywinnerList = (List<LotteryWinner>) jsonWrapper.readList(jsonObject.getJSONObject("lotterywinnerList"));		
	} 
}
