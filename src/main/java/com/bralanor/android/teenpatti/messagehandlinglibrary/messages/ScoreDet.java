/*
 * Describes one team's score in a match: match id, full and short team names, runs, wickets and a
 * float overs value, converted to and from JSON. It is built as a full message with its own fixed
 * kind. ScoreBoard nests its JSON under a key and rebuilds it through MessageFactory. Both
 * conversion methods use the same six keys, which must stay in step.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ScoreDet extends AbstractMessage {

    private long matchId;
    private String teamName;
    private int runsScored;
    private int wickets;
    /**
     * Held with float precision, about seven significant digits, both in memory and when read back
     * with getFloat.
     */
    private float overs;
    private String teamShortName;

    /**
     * Leaves numeric fields at zero and both names null until fromJSON or the setters fill them.
     */
    public ScoreDet(){
        super(1048591, 0, 0);
    }

    public ScoreDet(long receiverId,long playerId,long matchId,String teamName,int runsScored,int wickets,float overs,String teamShortName){
        super(1048591, receiverId, playerId);
        this.matchId = matchId;
        this.teamName = teamName;
        this.runsScored = runsScored;
        this.wickets = wickets;
        this.overs = overs;
        this.teamShortName = teamShortName;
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

    public int getRunsScored() {
        return runsScored;
    }

    public void setRunsScored(int runsScored) {
        this.runsScored = runsScored;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public float getOvers() {
        return overs;
    }

    public void setOvers(float overs) {
        this.overs = overs;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    /**
     * Base fields are not printed. For example, matchId 3, "Alpha", 120 runs, 4 wickets, overs
     * 15.0f and "ALP" give
     * "ScoreDet{matchId=3,teamName=Alpha,runsScored=120,wickets=4,overs=15.0,teamShortName=ALP}".
     */
    public String toString(){
        return "ScoreDet{" +
                "matchId="+
                matchId+
                ","+
                "teamName="+
                teamName+
                ","+
                "runsScored="+
                runsScored+
                ","+
                "wickets="+
                wickets+
                ","+
                "overs="+
                overs+
                ","+
                "teamShortName="+
                teamShortName+
                "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId", matchId);
        json.put("teamName", teamName);
        json.put("runsScored", runsScored);
        json.put("wickets", wickets);
        // The float is handed to put as is, and fromJSON reads it back under the same key with
        // getFloat.
        json.put("overs", overs);
        json.put("teamShortName", teamShortName);
        return json;
    }

    public void fromJSON(String jsonStr) throws IOException
    {
        // The base part is read first, then the string is parsed again; if a read throws, fields
        // already assigned keep their new values and later ones keep their old values.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.matchId = json.getLong("matchId");
        this.teamName = json.getString("teamName");
        this.runsScored = json.getInt("runsScored");
        this.wickets = json.getInt("wickets");
        this.overs = json.getFloat("overs");
        this.teamShortName = json.getString("teamShortName");
    }

}
