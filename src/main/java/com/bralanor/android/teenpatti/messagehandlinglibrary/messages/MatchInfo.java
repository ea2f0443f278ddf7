/*
 * Describes one match as a message that is written to JSON and read back: two team names, two int
 * counters, a series name, an id, two start times and a description. Both constructors pass the
 * same fixed number and the receiver and player ids to AbstractMessage. toJSON adds nine keys to
 * the parent's object and fromJSON reads the same nine. MatchInfoRes holds a list of these.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MatchInfo extends AbstractMessage {

	private String teamOne;
	private String teamTwo;
	private int gameNo;
	private int matchType;
	private String seriesName;
	private long matchId;
	/**
	 * startTime and matchStartTime are separate long values; nothing here links them or gives them
	 * a unit.
	 */
	private long startTime;
	private long matchStartTime;
	private String description;
	
	/**
	 * Starts with null strings and zero numbers; fromJSON or the setters fill them.
	 */
	public MatchInfo() {
		super(7340039, 0, 0);
	}

	public MatchInfo(long receiverID,long playerID, String teamOne, String teamTwo,
			int gameNo, int matchType, String seriesName, long matchId,
			long startTime, long matchStartTime, String description) {
		super(7340039, receiverID, playerID);
		this.teamOne = teamOne;
		this.teamTwo = teamTwo;
		this.gameNo = gameNo;
		this.matchType = matchType;
		this.seriesName = seriesName;
		this.matchId = matchId;
		this.startTime = startTime;
		this.matchStartTime = matchStartTime;
		this.description = description;
	}

	public String getTeamOne() {
		return teamOne;
	}

	public void setTeamOne(String teamOne) {
		this.teamOne = teamOne;
	}

	public String getTeamTwo() {
		return teamTwo;
	}

	public void setTeamTwo(String teamTwo) {
		this.teamTwo = teamTwo;
	}

	public int getGameNo() {
		return gameNo;
	}

	public void setGameNo(int gameNo) {
		this.gameNo = gameNo;
	}

	public int getMatchType() {
		return matchType;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getMatchStartTime() {
		return matchStartTime;
	}

	public void setMatchStartTime(long matchStartTime) {
		this.matchStartTime = matchStartTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Fields print in declaration order, for example
	 * MatchInfo{teamOne=A,teamTwo=B,gameNo=1,...,description=null} when description is unset.
	 */
	@Override
	public String toString(){
		String s = "";
		s+="teamOne" +"="+teamOne+",";
		s+="teamTwo" +"="+teamTwo+",";
		s+="gameNo" +"="+gameNo+",";
		s+="matchType" +"="+matchType+",";
		s+="seriesName" +"="+seriesName+",";
		s+="matchId" +"="+matchId+",";
		s+="startTime" +"="+startTime+",";
		s+="matchStartTime" +"="+matchStartTime+",";
		s+="description" +"="+description;
		return "MatchInfo{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		// Builds on the parent's JSON object; each key here is read back under the same name in
		// fromJSON.
		JSONObject jObj = super.toJSON();
		jObj.put("teamOne", teamOne);
		jObj.put("teamTwo", teamTwo);
		jObj.put("gameNo", gameNo);
		jObj.put("matchType", matchType);
		jObj.put("seriesName", seriesName);
		jObj.put("matchId", matchId);
		jObj.put("startTime", startTime);
		jObj.put("matchStartTime", matchStartTime);
		jObj.put("description", description);
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		// After the parent reads its part, the same text is parsed again. Each getter matches its
		// field's type: gameNo and matchType come back through getInt, while matchId and the two
		// times come back through getLong.
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		teamOne=jObj.getString("teamOne");
		teamTwo=jObj.getString("teamTwo");
		gameNo=jObj.getInt("gameNo");
		matchType=jObj.getInt("matchType");
		seriesName=jObj.getString("seriesName");
		matchId=jObj.getLong("matchId");
		startTime=jObj.getLong("startTime");
		matchStartTime=jObj.getLong("matchStartTime");
		description=jObj.getString("description");
	}
}
