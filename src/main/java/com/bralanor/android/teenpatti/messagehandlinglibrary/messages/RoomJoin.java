/*
 * A room join request that carries an odd ID string, a bet amount, a room ID, an outcome ID and an
 * over number. It turns into JSON and back by letting the base class go first and then reading or
 * writing each field under a key that matches its name. No field is checked at any step, so the
 * values pass through exactly as they were set.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * This message is sent to join a room.
 */
public class RoomJoin extends AbstractMessage{
	/**
	 * A String rather than a number, so it is written and read as text and a null value is passed
	 * on as it is.
	 */
	private String oddId ;
	private long betAmount ;
	private long roomId ;
	private int outcomeId ;
	private int overNo ;
	/**
	 * Gives the base class 0 for both IDs; oddId stays null and the numbers stay 0 until setters
	 * or fromJSON fill them.
	 */
	public RoomJoin(){
		super(7340040,0,0);
	}
	/**
	 * Stores every argument unchanged; a betAmount of 0 or less is accepted, because this class
	 * enforces no range.
	 */
	public RoomJoin(long transactionID, long messageHandlerID, String oddId, long betAmount, long roomId, int outcomeId, int overNo){
		super(7340040,transactionID,messageHandlerID);
		this.oddId = oddId;
		this.betAmount = betAmount;
		this.roomId = roomId;
		this.outcomeId = outcomeId;
		this.overNo = overNo;
    }
    public String getOddId(){
		return oddId;
	}
	public void setOddId(String oddId){
		this.oddId = oddId;
	}
    public long getBetAmount(){
		return betAmount;
	}
	public void setBetAmount(long betAmount){
		this.betAmount = betAmount;
	}
    public long getRoomId(){
		return roomId;
	}
	public void setRoomId(long roomId){
		this.roomId = roomId;
	}
    public int getOutcomeId(){
		return outcomeId;
	}
	public void setOutcomeId(int outcomeId){
		this.outcomeId = outcomeId;
	}
    public int getOverNo(){
		return overNo;
	}
	public void setOverNo(int overNo){
		this.overNo = overNo;
	}
    @Override
    public String toString() {
		// Produces text such as RoomJoin{oddId=x1,betAmount=100,roomId=7,outcomeId=2,overNo=3}.
		StringBuilder builder =  new StringBuilder("RoomJoin{");
	    builder.append("oddId=");
	    builder.append(oddId);
	    builder.append(",");
	    builder.append("betAmount=");
	    builder.append(betAmount);
	    builder.append(",");
	    builder.append("roomId=");
	    builder.append(roomId);
	    builder.append(",");
	    builder.append("outcomeId=");
	    builder.append(outcomeId);
	    builder.append(",");
	    builder.append("overNo=");
	    builder.append(overNo);
	    builder.append("}");
	    return builder.toString();
   }
	@Override
	public JSONObject toJSON() throws IOException {
		// Builds on the base class's JSON object and adds the five fields; fromJSON relies on
		// exactly these key spellings.
		JSONObject json = super.toJSON();
		json.put("oddId", oddId);
		json.put("betAmount", betAmount);
		json.put("roomId", roomId);
		json.put("outcomeId", outcomeId);
		json.put("overNo", overNo);
	  	return json;
  	}
  	@Override
  	public void fromJSON(String jsonStr) throws IOException {
		// Lets the base class read its fields first, then parses the same string again to read
		// this class's keys.
		super.fromJSON(jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		oddId = json.getString("oddId");
		betAmount = json.getLong("betAmount");
		roomId = json.getLong("roomId");
		outcomeId = json.getInt("outcomeId");
		overNo = json.getInt("overNo");
  	}
}
