/*
 * Carries four lottery values (an int id, a string number, an int count and a long ticket number)
 * on top of the base message. Each is written into the base JSON under its field name and read
 * back with the getter matching its Java type.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LotteryCount extends AbstractMessage {
	private int lid;
	private String lotterNo;
	private int lotterCnt;
	private long ticketNumber;
	public LotteryCount() {
		super(2097270, 0L, 0L);
}

	/**
	 * The string is kept by reference and may be null; none of the four values is validated here.
	 */
	public LotteryCount(long receiverID, long playerID, int lid, String lotterNo, int lotterCnt, long ticketNumber) {
		super(2097270, receiverID, playerID);
		this.lid = lid;
		this.lotterNo = lotterNo;
		this.lotterCnt = lotterCnt;
		this.ticketNumber = ticketNumber;
	}
	public int getLid() {
		return lid;
	}
	public void setLid(int lid) {
		this.lid = lid;
	}
	public String getLotterNo() {
		return lotterNo;
	}
	public void setLotterNo(String lotterNo) {
		this.lotterNo = lotterNo;
	}
	public int getLotterCnt() {
		return lotterCnt;
	}
	public void setLotterCnt(int lotterCnt) {
		this.lotterCnt = lotterCnt;
	}
	public long getTicketNumber() {
		return ticketNumber;
	}
	public void setTicketNumber(long ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
	
	@Override
	public String toString() {
		return "LotteryCount{"+"lid="+lid+",lotterNo="+lotterNo+",lotterCnt="+lotterCnt+",ticketNumber="+ticketNumber+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("lid", lid);			
		json.put("lotterNo", lotterNo);			
		json.put("lotterCnt", lotterCnt);			
		json.put("ticketNumber", ticketNumber);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		// Each getter must match the type used in toJSON: ticketNumber is read with getLong so
		// values beyond the int range survive, while lid and lotterCnt use getInt.
		lid = jsonObject.getInt("lid");		
		lotterNo = jsonObject.getString("lotterNo");		
		lotterCnt = jsonObject.getInt("lotterCnt");		
		ticketNumber = jsonObject.getLong("ticketNumber");		
	} 
}
