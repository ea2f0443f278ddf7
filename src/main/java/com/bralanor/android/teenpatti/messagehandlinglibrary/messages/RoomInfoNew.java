/*
 * A shorter room message that carries only the room name, the bet limits, the bet step, a
 * registration flag and a player count, with no list, IDs or totals. It turns into JSON and back
 * the same way as the other messages: the base class goes first, then the fields are handled under
 * keys that match their names. It passes its own class constant to the base class, which is
 * different from the one RoomInfo passes.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * This message is to specify the Room details.
 */
public class RoomInfoNew extends AbstractMessage{
	private String roomName ;
	private long minimumBet ;
	private long maximumBet ;
	private long incremental ;
	/**
	 * An int rather than a boolean, so toJSON writes it as a number and fromJSON reads it back
	 * with getInt.
	 */
	private int isRegistered ;
	private int playersCnt ;
	/**
	 * Leaves roomName null and the numeric fields at 0 until setters or fromJSON fill them; the
	 * transaction and handler IDs go to the base class as 0.
	 */
	public RoomInfoNew(){
		super(13631504,0,0);
	}
	/**
	 * Stores the arguments unchanged and performs no range check, for example minimumBet against
	 * maximumBet.
	 */
	public RoomInfoNew(long transactionID, long messageHandlerID, String roomName, long minimumBet, long maximumBet, long incremental, int isRegistered, int playersCnt){
		super(13631504,transactionID,messageHandlerID);
		this.roomName = roomName;
		this.minimumBet = minimumBet;
		this.maximumBet = maximumBet;
		this.incremental = incremental;
		this.isRegistered = isRegistered;
		this.playersCnt = playersCnt;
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
    public int getPlayersCnt(){
		return playersCnt;
	}
	public void setPlayersCnt(int playersCnt){
		this.playersCnt = playersCnt;
	}
    @Override
    public String toString() {
		// Builds text such as RoomInfoNew{roomName=Gold,minimumBet=10,...}; a null roomName
		// appears as the word null.
		StringBuilder builder =  new StringBuilder("RoomInfoNew{");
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
	    builder.append("playersCnt=");
	    builder.append(playersCnt);
	    builder.append("}");
	    return builder.toString();
   }
	@Override
	public JSONObject toJSON() throws IOException {
		// The JSON keys written here must match the ones fromJSON reads below, or a round trip
		// loses those values.
		JSONObject json = super.toJSON();
		json.put("roomName", roomName);
		json.put("minimumBet", minimumBet);
		json.put("maximumBet", maximumBet);
		json.put("incremental", incremental);
		json.put("isRegistered", isRegistered);
		json.put("playersCnt", playersCnt);
	  	return json;
  	}
  	@Override
  	public void fromJSON(String jsonStr) throws IOException {
		// The base class parses its share of the string first, and the same string is then parsed
		// again here to read this class's keys.
		super.fromJSON(jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		roomName = json.getString("roomName");
		minimumBet = json.getLong("minimumBet");
		maximumBet = json.getLong("maximumBet");
		incremental = json.getLong("incremental");
		isRegistered = json.getInt("isRegistered");
		playersCnt = json.getInt("playersCnt");
  	}
}
