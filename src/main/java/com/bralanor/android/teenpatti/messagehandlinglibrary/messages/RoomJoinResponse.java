/*
 * The answer to a room join, carrying back the bet details together with the player's updated
 * balance, an error status, an outcome name, net winnings and bet counts. Each field is stored as
 * given and turned into JSON and back under a key that matches its name, after the base class has
 * handled its own part. The class derives no value: for example, it never computes updatedBalance
 * or netWinnings from betAmount, so they are only as correct as the sender made them.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * This message is received in response to a room join request.
 */
public class RoomJoinResponse extends AbstractMessage{
	private String oddId ;
	private long betAmount ;
	private long updatedBalance ;
	private int outcomeId ;
	private long roomId ;
	/**
	 * An int code that is carried unchanged; this class neither reads it nor branches on it.
	 */
	private int errStatus ;
	private String outComeName ;
	private long netWinnings ;
	private int updatedBetCnt ;
	private int noOfBetsInMatch ;
	/**
	 * Gives the base class 0 for both IDs; the two String fields start as null and every number
	 * starts at 0 until setters or fromJSON fill them.
	 */
	public RoomJoinResponse(){
		super(12582918,0,0);
	}
	/**
	 * Takes all ten fields in the same order they are declared, and stores each one without
	 * checking it.
	 */
	public RoomJoinResponse(long transactionID, long messageHandlerID, String oddId, long betAmount, long updatedBalance, int outcomeId, long roomId, int errStatus, String outComeName, long netWinnings, int updatedBetCnt, int noOfBetsInMatch){
		super(12582918,transactionID,messageHandlerID);
		this.oddId = oddId;
		this.betAmount = betAmount;
		this.updatedBalance = updatedBalance;
		this.outcomeId = outcomeId;
		this.roomId = roomId;
		this.errStatus = errStatus;
		this.outComeName = outComeName;
		this.netWinnings = netWinnings;
		this.updatedBetCnt = updatedBetCnt;
		this.noOfBetsInMatch = noOfBetsInMatch;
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
    public long getUpdatedBalance(){
		return updatedBalance;
	}
	public void setUpdatedBalance(long updatedBalance){
		this.updatedBalance = updatedBalance;
	}
    public int getOutcomeId(){
		return outcomeId;
	}
	public void setOutcomeId(int outcomeId){
		this.outcomeId = outcomeId;
	}
    public long getRoomId(){
		return roomId;
	}
	public void setRoomId(long roomId){
		this.roomId = roomId;
	}
    public int getErrStatus(){
		return errStatus;
	}
	public void setErrStatus(int errStatus){
		this.errStatus = errStatus;
	}
    public String getOutComeName(){
		return outComeName;
	}
	public void setOutComeName(String outComeName){
		this.outComeName = outComeName;
	}
    public long getNetWinnings(){
		return netWinnings;
	}
	public void setNetWinnings(long netWinnings){
		this.netWinnings = netWinnings;
	}
    public int getUpdatedBetCnt(){
		return updatedBetCnt;
	}
	public void setUpdatedBetCnt(int updatedBetCnt){
		this.updatedBetCnt = updatedBetCnt;
	}
    public int getNoOfBetsInMatch(){
		return noOfBetsInMatch;
	}
	public void setNoOfBetsInMatch(int noOfBetsInMatch){
		this.noOfBetsInMatch = noOfBetsInMatch;
	}
    @Override
    public String toString() {
		// Lists the fields in the order they are declared, for example
		// RoomJoinResponse{oddId=x1,betAmount=100,updatedBalance=900,...}.
		StringBuilder builder =  new StringBuilder("RoomJoinResponse{");
	    builder.append("oddId=");
	    builder.append(oddId);
	    builder.append(",");
	    builder.append("betAmount=");
	    builder.append(betAmount);
	    builder.append(",");
	    builder.append("updatedBalance=");
	    builder.append(updatedBalance);
	    builder.append(",");
	    builder.append("outcomeId=");
	    builder.append(outcomeId);
	    builder.append(",");
	    builder.append("roomId=");
	    builder.append(roomId);
	    builder.append(",");
	    builder.append("errStatus=");
	    builder.append(errStatus);
	    builder.append(",");
	    builder.append("outComeName=");
	    builder.append(outComeName);
	    builder.append(",");
	    builder.append("netWinnings=");
	    builder.append(netWinnings);
	    builder.append(",");
	    builder.append("updatedBetCnt=");
	    builder.append(updatedBetCnt);
	    builder.append(",");
	    builder.append("noOfBetsInMatch=");
	    builder.append(noOfBetsInMatch);
	    builder.append("}");
	    return builder.toString();
   }
	@Override
	public JSONObject toJSON() throws IOException {
		// Writes the ten keys after the base class's fields; renaming a key here without renaming
		// it in fromJSON breaks the round trip.
		JSONObject json = super.toJSON();
		json.put("oddId", oddId);
		json.put("betAmount", betAmount);
		json.put("updatedBalance", updatedBalance);
		json.put("outcomeId", outcomeId);
		json.put("roomId", roomId);
		json.put("errStatus", errStatus);
		json.put("outComeName", outComeName);
		json.put("netWinnings", netWinnings);
		json.put("updatedBetCnt", updatedBetCnt);
		json.put("noOfBetsInMatch", noOfBetsInMatch);
	  	return json;
  	}
  	@Override
  	public void fromJSON(String jsonStr) throws IOException {
		// The base class reads its part from the raw string first, and the string is then parsed
		// again here for this class's keys.
		super.fromJSON(jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		oddId = json.getString("oddId");
		betAmount = json.getLong("betAmount");
		updatedBalance = json.getLong("updatedBalance");
		outcomeId = json.getInt("outcomeId");
		roomId = json.getLong("roomId");
		errStatus = json.getInt("errStatus");
		// Note the capital C in "outComeName"; the key must be spelled the same way as the one
		// toJSON writes.
		outComeName = json.getString("outComeName");
		netWinnings = json.getLong("netWinnings");
		updatedBetCnt = json.getInt("updatedBetCnt");
		noOfBetsInMatch = json.getInt("noOfBetsInMatch");
  	}
}
