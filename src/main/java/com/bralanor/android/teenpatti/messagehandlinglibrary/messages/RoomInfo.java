/*
 * Holds one room's settings, its player list and its running bet figures as a message that can be
 * turned into JSON and read back from JSON. Values come in through the full constructor, the
 * setters or fromJSON, and go out through the getters, toJSON or toString. toJSON and fromJSON
 * first hand over to AbstractMessage for whatever the base class writes or reads. They then write
 * or read this class's fields under keys spelled exactly like the field names, so the two methods
 * must be changed together whenever a field is added or renamed.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * This message is to specify the Room details.
 */
public class RoomInfo extends AbstractMessage{
	private String roomName ;
	private long minimumBet ;
	private long maximumBet ;
	private long incremental ;
	private int isRegistered ;
	/**
	 * Holds the list reference exactly as it was passed in, with no copy and no check. A list
	 * given to the constructor or setter is the same object the getter returns, so a change made
	 * through either is visible through the other.
	 */
	private List<RoomPlayerDetails> playerDetails ;
	/**
	 * Stored separately from playerDetails, and nothing in this class keeps it equal to the list's
	 * size.
	 */
	private int playersCnt ;
	private long roomId ;
	private long totalBetting ;
	private long coolOff ;
	private int roomType ;
	private long tableRoomId ;
	private long entryChipValue ;
	/**
	 * Used when a message will be filled in afterwards, usually by fromJSON. The transaction and
	 * handler IDs go to the base class as 0, and every field keeps its Java default (null for
	 * roomName and playerDetails, 0 for the numbers) until it is set.
	 */
	public RoomInfo(){
		super(7340036,0,0);
	}
	/**
	 * Passes the same class constant as the no-argument constructor, together with the caller's
	 * transaction and handler IDs, then stores every other argument unchanged. No checks are made,
	 * so a minimumBet of 500 with a maximumBet of 100 is accepted as it is.
	 */
	public RoomInfo(long transactionID, long messageHandlerID, String roomName, long minimumBet, long maximumBet, long incremental, int isRegistered, List<RoomPlayerDetails> playerDetails, int playersCnt, long roomId, long totalBetting, long coolOff, int roomType, long tableRoomId, long entryChipValue){
		super(7340036,transactionID,messageHandlerID);
		this.roomName = roomName;
		this.minimumBet = minimumBet;
		this.maximumBet = maximumBet;
		this.incremental = incremental;
		this.isRegistered = isRegistered;
		this.playerDetails = playerDetails;
		this.playersCnt = playersCnt;
		this.roomId = roomId;
		this.totalBetting = totalBetting;
		this.coolOff = coolOff;
		this.roomType = roomType;
		this.tableRoomId = tableRoomId;
		this.entryChipValue = entryChipValue;
    }
    public String getRoomName(){
		return roomName;
	}
	public void setRoomName(String roomName){
		this.roomName = roomName;
	}
    public long getMinimumBet(){
		return minimumBet;
	}
	public void setMinimumBet(long minimumBet){
		this.minimumBet = minimumBet;
	}
    public long getMaximumBet(){
		return maximumBet;
	}
	public void setMaximumBet(long maximumBet){
		this.maximumBet = maximumBet;
	}
    public long getIncremental(){
		return incremental;
	}
	public void setIncremental(long incremental){
		this.incremental = incremental;
	}
    public int getIsRegistered(){
		return isRegistered;
	}
	public void setIsRegistered(int isRegistered){
		this.isRegistered = isRegistered;
	}
    public List<RoomPlayerDetails> getPlayerDetails(){
		return playerDetails;
	}
	public void setPlayerDetails(List<RoomPlayerDetails> playerDetails){
		this.playerDetails = playerDetails;
	}
    public int getPlayersCnt(){
		return playersCnt;
	}
	public void setPlayersCnt(int playersCnt){
		this.playersCnt = playersCnt;
	}
    public long getRoomId(){
		return roomId;
	}
	public void setRoomId(long roomId){
		this.roomId = roomId;
	}
    public long getTotalBetting(){
		return totalBetting;
	}
	public void setTotalBetting(long totalBetting){
		this.totalBetting = totalBetting;
	}
    public long getCoolOff(){
		return coolOff;
	}
	public void setCoolOff(long coolOff){
		this.coolOff = coolOff;
	}
    public int getRoomType(){
		return roomType;
	}
	public void setRoomType(int roomType){
		this.roomType = roomType;
	}
    public long getTableRoomId(){
		return tableRoomId;
	}
	public void setTableRoomId(long tableRoomId){
		this.tableRoomId = tableRoomId;
	}
    public long getEntryChipValue(){
		return entryChipValue;
	}
	public void setEntryChipValue(long entryChipValue){
		this.entryChipValue = entryChipValue;
	}
    @Override
    public String toString() {
		// Produces one line of name=value pairs separated by commas, with no spaces. For example,
		// roomName "Gold" and minimumBet 10 start the text as
		// RoomInfo{roomName=Gold,minimumBet=10,...}.
		StringBuilder builder =  new StringBuilder("RoomInfo{");
	    builder.append("roomName=");
	    builder.append(roomName);
	    builder.append(",");
	    builder.append("minimumBet=");
	    builder.append(minimumBet);
	    builder.append(",");
	    builder.append("maximumBet=");
	    builder.append(maximumBet);
	    builder.append(",");
	    builder.append("incremental=");
	    builder.append(incremental);
	    builder.append(",");
	    builder.append("isRegistered=");
	    builder.append(isRegistered);
	    builder.append(",");
	    builder.append("playerDetails=");
	    // StringBuilder.append(Object) prints the list's own toString, or the text null when no
	    // list has been set.
	    builder.append(playerDetails);
	    builder.append(",");
	    builder.append("playersCnt=");
	    builder.append(playersCnt);
	    builder.append(",");
	    builder.append("roomId=");
	    builder.append(roomId);
	    builder.append(",");
	    builder.append("totalBetting=");
	    builder.append(totalBetting);
	    builder.append(",");
	    builder.append("coolOff=");
	    builder.append(coolOff);
	    builder.append(",");
	    builder.append("roomType=");
	    builder.append(roomType);
	    builder.append(",");
	    builder.append("tableRoomId=");
	    builder.append(tableRoomId);
	    builder.append(",");
	    builder.append("entryChipValue=");
	    builder.append(entryChipValue);
	    builder.append("}");
	    return builder.toString();
   }
	@Override
	public JSONObject toJSON() throws IOException {
		// Starts from the object the base class builds, so the fields added below sit alongside
		// the base fields in one JSON object.
		JSONObject json = super.toJSON();
		json.put("roomName", roomName);
		json.put("minimumBet", minimumBet);
		json.put("maximumBet", maximumBet);
		json.put("incremental", incremental);
		json.put("isRegistered", isRegistered);
		// The list is not written as a bare value; it is wrapped by WrapperJSONType into a nested
		// object, and fromJSON unwraps that object with readList.
		json.put("playerDetails", new WrapperJSONType().getJSONObject(playerDetails));
		json.put("playersCnt", playersCnt);
		json.put("roomId", roomId);
		json.put("totalBetting", totalBetting);
		json.put("coolOff", coolOff);
		json.put("roomType", roomType);
		json.put("tableRoomId", tableRoomId);
		json.put("entryChipValue", entryChipValue);
	  	return json;
  	}
  	@Override
  	public void fromJSON(String jsonStr) throws IOException {
		// The base class reads its own fields from the raw string first. The same string is then
		// parsed a second time here, because the base call does not hand back a parsed object.
		super.fromJSON(jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		roomName = json.getString("roomName");
		minimumBet = json.getLong("minimumBet");
		maximumBet = json.getLong("maximumBet");
		incremental = json.getLong("incremental");
		isRegistered = json.getInt("isRegistered");
		// Undoes the wrapping done in toJSON. Because every value is looked up by key, the order
		// of these reads does not have to match the order in which toJSON writes them.
		playerDetails = new WrapperJSONType().readList(json.getJSONObject("playerDetails"));
		playersCnt = json.getInt("playersCnt");
		roomId = json.getLong("roomId");
		totalBetting = json.getLong("totalBetting");
		coolOff = json.getLong("coolOff");
		roomType = json.getInt("roomType");
		tableRoomId = json.getLong("tableRoomId");
		entryChipValue = json.getLong("entryChipValue");
  	}
}
