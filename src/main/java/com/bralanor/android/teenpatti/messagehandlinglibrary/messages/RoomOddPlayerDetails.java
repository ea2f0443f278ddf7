/*
 * Ties a room ID and a bet type to a list of OddPlayerDetails entries, as a message that can be
 * turned into JSON and read back. The list goes into a WrapperJSONType object when written and is
 * unwrapped with readList when read, while the room ID and bet type are written as plain values
 * under their own names. The base class handles its share of the JSON first in both directions.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class RoomOddPlayerDetails extends AbstractMessage{
	private long roomId ;
	private int betType ;
	/**
	 * Holds the caller's list reference itself, with no copy; the constructor, setter and getter
	 * all share the same object.
	 */
	private List<OddPlayerDetails> playerOddDetails ;
	/**
	 * Gives the base class 0 for both IDs and leaves the list null until it is set or read from
	 * JSON.
	 */
	public RoomOddPlayerDetails(){
		super(7340047,0,0);
	}
	public RoomOddPlayerDetails(long transactionID, long messageHandlerID, long roomId, int betType, List<OddPlayerDetails> playerOddDetails){
		super(7340047,transactionID,messageHandlerID);
		this.roomId = roomId;
		this.betType = betType;
		this.playerOddDetails = playerOddDetails;
    }
    public long getRoomId(){
		return roomId;
	}
	public void setRoomId(long roomId){
		this.roomId = roomId;
	}
    public int getBetType(){
		return betType;
	}
	public void setBetType(int betType){
		this.betType = betType;
	}
    public List<OddPlayerDetails> getPlayerOddDetails(){
		return playerOddDetails;
	}
	public void setPlayerOddDetails(List<OddPlayerDetails> playerOddDetails){
		this.playerOddDetails = playerOddDetails;
	}
    @Override
    public String toString() {
		StringBuilder builder =  new StringBuilder("RoomOddPlayerDetails{");
	    builder.append("roomId=");
	    builder.append(roomId);
	    builder.append(",");
	    builder.append("betType=");
	    builder.append(betType);
	    builder.append(",");
	    builder.append("playerOddDetails=");
	    builder.append(playerOddDetails);
	    builder.append("}");
	    return builder.toString();
   }
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("roomId", roomId);
		json.put("betType", betType);
		// Wraps the list in a nested object through WrapperJSONType, which is the shape fromJSON
		// expects to unwrap.
		json.put("playerOddDetails", new WrapperJSONType().getJSONObject(playerOddDetails));
	  	return json;
  	}
  	@Override
  	public void fromJSON(String jsonStr) throws IOException {
		super.fromJSON(jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		roomId = json.getLong("roomId");
		betType = json.getInt("betType");
		// Unwraps the nested object that toJSON wrote. A null list in toString shows as the word
		// null; its effect on the JSON depends on WrapperJSONType.
		playerOddDetails = new WrapperJSONType().readList(json.getJSONObject("playerOddDetails"));
  	}
}
