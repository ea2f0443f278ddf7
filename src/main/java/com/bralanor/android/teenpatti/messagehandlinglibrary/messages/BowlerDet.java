/*
 * Holds one bowler's figures for a match: match ID, team and bowler names, overs as a float, and
 * integer counts of runs, maiden overs and wickets. Values arrive through the full constructor or
 * the setters, or from JSON via fromJSON after the empty constructor. toJSON writes them back
 * under the same seven keys, added to whatever AbstractMessage puts in.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BowlerDet extends AbstractMessage {

	private long matchId;
	private String teamName;
	private String bowlerName;
	/**
	 * A float, written as a number by toJSON and read with getFloat, so fractional values survive
	 * the round trip only to float precision.
	 */
	private float oversBowled;
	private int runsConceded;
	private int maidenOvers;
	private int wicketsTaken;
	public BowlerDet() {
		super(1048589, 0L, 0L);
	}
	
	public BowlerDet(long receiverID, long playerID, long matchId, String teamName, String bowlerName, float oversBowled, int runsConceded, int maidenOvers, int wicketsTaken) {
		super(1048589, receiverID, playerID);
		this.matchId=matchId;
		this.teamName=teamName;
		this.bowlerName=bowlerName;
		this.oversBowled=oversBowled;
		this.runsConceded=runsConceded;
		this.maidenOvers=maidenOvers;
		this.wicketsTaken=wicketsTaken;
	}

	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getBowlerName() {
		return bowlerName;
	}

	public void setBowlerName(String bowlerName) {
		this.bowlerName = bowlerName;
	}

	public float getOversBowled() {
		return oversBowled;
	}

	public void setOversBowled(float oversBowled) {
		this.oversBowled = oversBowled;
	}

	public int getRunsConceded() {
		return runsConceded;
	}

	public void setRunsConceded(int runsConceded) {
		this.runsConceded = runsConceded;
	}

	public int getMaidenOvers() {
		return maidenOvers;
	}

	public void setMaidenOvers(int maidenOvers) {
		this.maidenOvers = maidenOvers;
	}

	public int getWicketsTaken() {
		return wicketsTaken;
	}

	public void setWicketsTaken(int wicketsTaken) {
		this.wicketsTaken = wicketsTaken;
	}

	/**
	 * Fields appear in declaration order, separated by commas without spaces, and unset names
	 * print as null, for example BowlerDet{matchId=3,teamName=null,...}.
	 */
	public String toString() {
		return "BowlerDet{" +
				"matchId=" + matchId + "," +
				"teamName=" + teamName + "," +
				"bowlerName=" + bowlerName + "," +
				"oversBowled=" + oversBowled + "," +
				"runsConceded=" + runsConceded + "," +
				"maidenOvers=" + maidenOvers + "," +
				"wicketsTaken=" + wicketsTaken + "}";
	}

	/**
	 * super.toJSON() supplies the object, so the result holds the base keys together with the
	 * seven added here.
	 */
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("matchId", matchId);
		json.put("teamName", teamName);
		json.put("bowlerName", bowlerName);
		json.put("oversBowled", oversBowled);
		json.put("runsConceded", runsConceded);
		json.put("maidenOvers", maidenOvers);
		json.put("wicketsTaken", wicketsTaken);
		return json;
	}

	/**
	 * Reads each of the seven keys from a fresh parse of the same text that super.fromJSON has
	 * already consumed.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		matchId = jobj.getLong("matchId");
		teamName = jobj.getString("teamName");
		bowlerName = jobj.getString("bowlerName");
		oversBowled = jobj.getFloat("oversBowled");
		runsConceded = jobj.getInt("runsConceded");
		maidenOvers = jobj.getInt("maidenOvers");
		wicketsTaken = jobj.getInt("wicketsTaken");
	}
}
