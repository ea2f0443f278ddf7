/*
 * Holds a named batsman's counts for a match and team (balls faced, runs, fours and sixes) and
 * sends them as a JSON message. toJSON adds seven keys to the superclass JSON. fromJSON reads the
 * same seven keys after the superclass has read its part of the string. Nothing ties the counts to
 * each other, and each is stored exactly as given.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Both constructors give the superclass the same fixed constant. The full constructor also passes
 * the receiver and player ids through.
 */
public class BatsManDet extends AbstractMessage {


    /**
     * matchId is the only long field and goes through getLong. The two strings go through
     * getString and the four counts through getInt.
     */
    private long matchId;
    private String teamName;
    private String batsManName;
    private int ballsFaced;
    private int runsScored;
    private int foursScored;
    private int sixesScored;

    /**
     * All fields start at 0 or null, and fromJSON can then fill them from a string.
     */
    public BatsManDet() {

        super(1048590, 0L, 0L);
    }

    /**
     * Stores the arguments without checks, so negative counts or null names pass straight through
     * to toJSON.
     */
    public BatsManDet(long receiverID, long playerID, long matchId,
                      String teamName, String batsManName, int ballsFaced,
                      int runsScored, int foursScored, int sixesScored) {

        super(1048590, receiverID,playerID);
        this.matchId = matchId;
        this.teamName = teamName;
        this.batsManName = batsManName;
        this.ballsFaced = ballsFaced;
        this.runsScored = runsScored;
        this.foursScored = foursScored;
        this.sixesScored = sixesScored;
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

    public String getBatsManName() {
        return batsManName;
    }

    public void setBatsManName(String batsManName) {
        this.batsManName = batsManName;
    }

    public int getBallsFaced() {
        return ballsFaced;
    }

    public void setBallsFaced(int ballsFaced) {
        this.ballsFaced = ballsFaced;
    }

    public int getRunsScored() {
        return runsScored;
    }

    public void setRunsScored(int runsScored) {
        this.runsScored = runsScored;
    }

    public int getFoursScored() {
        return foursScored;
    }

    public void setFoursScored(int foursScored) {
        this.foursScored = foursScored;
    }

    public int getSixesScored() {
        return sixesScored;
    }

    public void setSixesScored(int sixesScored) {
        this.sixesScored = sixesScored;
    }

    /**
     * For example, matchId=7, teamName X, batsManName Y, 10 balls, 12 runs, 1 four and 0 sixes
     * give
     * BatsManDet{matchId=7,teamName=X,batsManName=Y,ballsFaced=10,runsScored=12,foursScored=1,sixesScored=0}.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BatsManDet");
        sBuilder.append("{");
        sBuilder.append("matchId");
        sBuilder.append("=");
        sBuilder.append(matchId);
        sBuilder.append(",");
        sBuilder.append("teamName");
        sBuilder.append("=");
        sBuilder.append(teamName);
        sBuilder.append(",");
        sBuilder.append("batsManName");
        sBuilder.append("=");
        sBuilder.append(batsManName);
        sBuilder.append(",");
        sBuilder.append("ballsFaced");
        sBuilder.append("=");
        sBuilder.append(ballsFaced);
        sBuilder.append(",");
        sBuilder.append("runsScored");
        sBuilder.append("=");
        sBuilder.append(runsScored);
        sBuilder.append(",");
        sBuilder.append("foursScored");
        sBuilder.append("=");
        sBuilder.append(foursScored);
        sBuilder.append(",");
        sBuilder.append("sixesScored");
        sBuilder.append("=");
        sBuilder.append(sixesScored);
        sBuilder.append("}");
        return sBuilder.toString();
    }

    /**
     * The key names here are the contract with fromJSON. Renaming one side alone makes fromJSON
     * look up a key that was never written.
     */
    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId", matchId);
        json.put("teamName", teamName);
        json.put("batsManName", batsManName);
        json.put("ballsFaced", ballsFaced);
        json.put("runsScored", runsScored);
        json.put("foursScored", foursScored);
        json.put("sixesScored", sixesScored);
        return json;
    }

    /**
     * Every field declared here is overwritten, so values set before the call do not survive it.
     */
    @Override
    public void fromJSON(String jsonStr) throws IOException {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        matchId = json.getLong("matchId");
        teamName = json.getString("teamName");
        batsManName = json.getString("batsManName");
        ballsFaced = json.getInt("ballsFaced");
        runsScored = json.getInt("runsScored");
        foursScored = json.getInt("foursScored");
        sixesScored = json.getInt("sixesScored");
    }

}
