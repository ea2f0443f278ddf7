/*
 * Holds one leaderboard entry, with rank, name, won, points, userId, fbId, overNo and tournType,
 * carried as a message with class ID 13631495. MessageFactory builds it through the no-argument
 * constructor and then fills it with fromJSON. toJSON writes the same eight keys that fromJSON
 * reads, so its output parsed back restores every entry field.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * MiniLeaderboard Message
 */
public class MiniLeaderboard extends AbstractMessage{
	
	
	private int rank;
	private String name;
	private long won;
	private int points;
	private long userId;
	private long fbId;
	private String overNo;
	private int tournType;
	
	
	/**
	 * Creates a message from JSON
	 */
	public MiniLeaderboard() {
		// Passes 0 for both the receiver and player IDs; the entry fields keep Java defaults, 0
		// and null, until fromJSON or the setters fill them.
		super(13631495,0,0);
	}

	/**
	 * Creates a message with all leaderboard entry fields set
	 */
	public MiniLeaderboard(long receiverID, long playerID, int rank,
			String name, long won, int points, long userId, long fbId,String overNo,int tournType) {
		// Uses the same class ID as the no-argument constructor, so objects built either way map
		// to the same MessageFactory case.
		super(13631495, receiverID, playerID);
		this.rank = rank;
		this.name = name;
		this.won = won;
		this.points = points;
		this.userId = userId;
		this.fbId = fbId;
		this.overNo = overNo;
		this.tournType = tournType;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getWon() {
		return won;
	}

	public void setWon(long won) {
		this.won = won;
	}
	
	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
	
	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
	
	public long getFbId() {
		return fbId;
	}

	public void setFbId(long fbId) {
		this.fbId = fbId;
	}

	public String getOverNo()
	{
		return overNo;
	}

	public void setOverNo(String overNo)
	{
		this.overNo = overNo;
	}

	public int getTournType()
	{
		return tournType;
	}

	public void setTournType(int tournType)
	{
		this.tournType = tournType;
	}
	
	@Override
	public String toString() {
		return "MiniLeaderboard{rank="+ rank+",name="+name+",won="+won+",points="+points+",userId="+userId+",fbId="+fbId+",overNo="+overNo+",tournType="+tournType+"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject object;
		// Base fields go in first, and the entry keys are then added to that same object, so one
		// JSON object carries both.
		object = super.toJSON();
		object.put("rank", rank);
		object.put("name", name);
		object.put("won", won);
		object.put("points", points);
		object.put("userId", userId);
		object.put("fbId", fbId);
		object.put("overNo", overNo);
		object.put("tournType", tournType);
		return object;
	}
	
	@Override
	public void fromJSON(String jsonString) throws IOException {
		// The base class reads its part first. The string is then parsed a second time here for
		// the subclass keys, each fetched with the getter matching the type toJSON wrote, such as
		// getLong for won and getInt for rank.
		super.fromJSON(jsonString);
		JSONObject object = new JSONObject(jsonString);
		this.rank = object.getInt("rank");
		this.name = object.getString("name");
		this.won = object.getLong("won");
		this.points = object.getInt("points");
		this.userId = object.getLong("userId");
		this.fbId = object.getLong("fbId");
		this.overNo = object.getString("overNo");
		this.tournType = object.getInt("tournType");
	}

}
