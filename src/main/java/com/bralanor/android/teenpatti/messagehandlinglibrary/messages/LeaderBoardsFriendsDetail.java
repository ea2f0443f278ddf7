/*
 * Holds one leaderboard entry (an id, a name, a chip balance and a game count) on top of the base
 * message. It mirrors those four fields into and out of JSON under keys equal to the field names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LeaderBoardsFriendsDetail extends AbstractMessage {
	private long fbuid;
	private String name;
	private long chipsBal;
	private int noOfGamePlayed;
	public LeaderBoardsFriendsDetail() {
		// With the no-argument form the IDs are zero, the numbers stay 0 and name stays null until
		// set or parsed.
		super(2097249, 0L, 0L);
}

	public LeaderBoardsFriendsDetail(long receiverID, long playerID, long fbuid, String name, long chipsBal, int noOfGamePlayed) {
		super(2097249, receiverID, playerID);
		this.fbuid = fbuid;
		this.name = name;
		this.chipsBal = chipsBal;
		this.noOfGamePlayed = noOfGamePlayed;
	}
	public long getFbuid() {
		return fbuid;
	}
	public void setFbuid(long fbuid) {
		this.fbuid = fbuid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getChipsBal() {
		return chipsBal;
	}
	public void setChipsBal(long chipsBal) {
		this.chipsBal = chipsBal;
	}
	public int getNoOfGamePlayed() {
		return noOfGamePlayed;
	}
	public void setNoOfGamePlayed(int noOfGamePlayed) {
		this.noOfGamePlayed = noOfGamePlayed;
	}
	
	@Override
	public String toString() {
		// Only the four fields declared here are printed; the receiver and player IDs given to the
		// superclass are left out.
		return "LeaderBoardsFriendsDetail{"+"fbuid="+fbuid+",name="+name+",chipsBal="+chipsBal+",noOfGamePlayed="+noOfGamePlayed+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("fbuid", fbuid);			
		json.put("name", name);			
		json.put("chipsBal", chipsBal);			
		json.put("noOfGamePlayed", noOfGamePlayed);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		// The base class parses its part first, and the string is then parsed again here for this
 		// class's keys, so these names must stay identical to those written in toJSON.
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		fbuid = jsonObject.getLong("fbuid");		
		name = jsonObject.getString("name");		
		chipsBal = jsonObject.getLong("chipsBal");		
		noOfGamePlayed = jsonObject.getInt("noOfGamePlayed");		
	} 
}
