/*
 * Bundles a match scoreboard: a match id, two BowlerDet objects, two BatsManDet objects, two
 * ScoreDet objects, a boolean flag and an integer status. The nested objects are themselves
 * messages. toJSON asks each for its own JSON and nests it under its key. fromJSON rebuilds each
 * one through MessageFactory from the "classID" inside its nested object, then casts it to the
 * field's type. Serialising requires all six nested fields to be set, and deserialising requires
 * every nested key and its classID to be present.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ScoreBoard extends AbstractMessage {

    private long matchId;
    private BowlerDet bowlerDet;
    private BowlerDet lastOverbowlerDet;
    private BatsManDet batsmanDet;
    private BatsManDet nsBatsManDet;
    private ScoreDet bowlingTeamScore;
    private ScoreDet battingTeamScore;
    private boolean pull;
    private int matchStatus;

    /**
     * Leaves all six nested fields null, so toJSON on an instance built only this way fails until
     * they are set.
     */
    public ScoreBoard(){
        super(1048588, 0, 0);
    }

    /**
     * Stores the nested objects by reference, so later changes the caller makes to them show up in
     * this scoreboard's toString and toJSON output.
     */
    public ScoreBoard(long receiverId,long playerId,long matchId,BowlerDet bowlerDet,BowlerDet lastOverbowlerDet,BatsManDet batsmanDet,BatsManDet nsBatsManDet,ScoreDet bowlingTeamScore,ScoreDet battingTeamScore,boolean pull,int matchStatus){
        super(1048588, receiverId, playerId);
        this.matchId = matchId;
        this.bowlerDet = bowlerDet;
        this.lastOverbowlerDet = lastOverbowlerDet;
        this.batsmanDet = batsmanDet;
        this.nsBatsManDet = nsBatsManDet;
        this.bowlingTeamScore = bowlingTeamScore;
        this.battingTeamScore = battingTeamScore;
        this.pull = pull;
        this.matchStatus = matchStatus;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public BowlerDet getBowlerDet() {
        return bowlerDet;
    }

    public void setBowlerDet(BowlerDet bowlerDet) {
        this.bowlerDet = bowlerDet;
    }

    public BowlerDet getLastOverbowlerDet() {
        return lastOverbowlerDet;
    }

    public void setLastOverbowlerDet(BowlerDet lastOverbowlerDet) {
        this.lastOverbowlerDet = lastOverbowlerDet;
    }

    public BatsManDet getBatsmanDet() {
        return batsmanDet;
    }

    public void setBatsmanDet(BatsManDet batsmanDet) {
        this.batsmanDet = batsmanDet;
    }

    public BatsManDet getNsBatsManDet() {
        return nsBatsManDet;
    }

    public void setNsBatsManDet(BatsManDet nsBatsManDet) {
        this.nsBatsManDet = nsBatsManDet;
    }

    public ScoreDet getBowlingTeamScore() {
        return bowlingTeamScore;
    }

    public void setBowlingTeamScore(ScoreDet bowlingTeamScore) {
        this.bowlingTeamScore = bowlingTeamScore;
    }

    public ScoreDet getBattingTeamScore() {
        return battingTeamScore;
    }

    public void setBattingTeamScore(ScoreDet battingTeamScore) {
        this.battingTeamScore = battingTeamScore;
    }

    public boolean isPull() {
        return pull;
    }

    public void setPull(boolean pull) {
        this.pull = pull;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * Each nested object contributes its own toString text and a null one prints as "null", so
     * printing works on a half-filled instance even though toJSON does not.
     */
    public String toString(){
        return "ScoreBoard{" +
                "matchId="+
                matchId+
                ","+
                "bowlerDet="+
                bowlerDet+
                ","+
                "lastOverbowlerDet="+
                lastOverbowlerDet+
                ","+
                "batsmanDet="+
                batsmanDet+
                ","+
                "nsBatsManDet="+
                nsBatsManDet+
                ","+
                "bowlingTeamScore="+
                bowlingTeamScore+
                ","+
                "battingTeamScore="+
                battingTeamScore+
                ","+
                "pull="+
                pull+
                ","+
                "matchStatus="+
                matchStatus+
                "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId", matchId);
        // Each nested toJSON is called directly, so a null field throws NullPointerException here
        // and no JSON is returned.
        json.put("bowlerDet", bowlerDet.toJSON());
        json.put("lastOverbowlerDet", lastOverbowlerDet.toJSON());
        json.put("batsmanDet", batsmanDet.toJSON());
        json.put("nsBatsManDet", nsBatsManDet.toJSON());
        json.put("bowlingTeamScore", bowlingTeamScore.toJSON());
        json.put("battingTeamScore", battingTeamScore.toJSON());
        json.put("pull", pull);
        json.put("matchStatus", matchStatus);
        return json;
    }

    public void fromJSON(String jsonStr) throws IOException
    {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.matchId = json.getLong("matchId");
        // Fetches the nested object twice, once to read "classID" for the factory and once to pass
        // its text. The factory builds the concrete message, and the cast throws
        // ClassCastException if that id yields a different type.
        this.bowlerDet = (BowlerDet) MessageFactory.createMessage(json.getJSONObject("bowlerDet").getInt("classID"),json.getJSONObject("bowlerDet").toString());
        this.lastOverbowlerDet = (BowlerDet) MessageFactory.createMessage(json.getJSONObject("lastOverbowlerDet").getInt("classID"),json.getJSONObject("lastOverbowlerDet").toString());
        this.batsmanDet = (BatsManDet) MessageFactory.createMessage(json.getJSONObject("batsmanDet").getInt("classID"),json.getJSONObject("batsmanDet").toString());
        this.nsBatsManDet = (BatsManDet) MessageFactory.createMessage(json.getJSONObject("nsBatsManDet").getInt("classID"),json.getJSONObject("nsBatsManDet").toString());
        this.bowlingTeamScore = (ScoreDet) MessageFactory.createMessage(json.getJSONObject("bowlingTeamScore").getInt("classID"),json.getJSONObject("bowlingTeamScore").toString());
        this.battingTeamScore = (ScoreDet) MessageFactory.createMessage(json.getJSONObject("battingTeamScore").getInt("classID"),json.getJSONObject("battingTeamScore").toString());
        // Scalars are read after all nested objects, so a failure in any nested rebuild leaves
        // pull and matchStatus at their earlier values while earlier fields are already replaced.
        this.pull = json.getBoolean("pull");
        this.matchStatus = json.getInt("matchStatus");
    }

}
