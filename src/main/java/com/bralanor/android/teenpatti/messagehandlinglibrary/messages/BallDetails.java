/*
 * Groups a list of BallDetail entries for one match and team with a pull flag, a status number and
 * the next over and ball numbers, and sends them as one message. toJSON hands the list to
 * WrapperJSONType, which turns it into a single JSONObject stored under ballDetails, while the
 * other fields go in as plain keys. fromJSON reverses this and rebuilds the list with readList on
 * that nested object. The list is held by reference, so the caller that supplied it and this
 * object share it.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class BallDetails extends AbstractMessage {

    private long matchId;
    private String teamName;
    /**
     * The same reference given to the constructor or setter is stored and returned, so changes
     * made through getBallDetails() alter this message's contents.
     */
    private List<BallDetail> ballDetails;
    private boolean pull;
    private int matchStatus;
    private int nextOver;
    private int nextBall;


    /**
     * Leaves the ids and numbers at 0, pull false, and teamName and ballDetails null until
     * fromJSON or setters fill them.
     */
    public BallDetails() {
        super(1048592, 0L, 0L);
    }

    public BallDetails(long receiverID, long playerID, long matchId,
                       String teamName, List<BallDetail> ballDetails, boolean pull, int matchStatus, int nextOver, int nextBall) {

        super(1048592, receiverID,playerID);
        this.matchId = matchId;
        this.teamName = teamName;
        this.ballDetails = ballDetails;
        this.pull = pull;
        this.matchStatus = matchStatus;
        this.nextOver = nextOver;
        this.nextBall = nextBall;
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

    public List<BallDetail> getBallDetails() {
        return ballDetails;
    }

    public void setBallDetails(List<BallDetail> ballDetails) {
        this.ballDetails = ballDetails;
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

    public int getNextOver() {
        return nextOver;
    }

    public void setNextOver(int nextOver) {
        this.nextOver = nextOver;
    }

    public int getNextBall() {
        return nextBall;
    }

    public void setNextBall(int nextBall) {
        this.nextBall = nextBall;
    }

    /**
     * A null teamName or list is written as the text null. The list part is whatever the list's
     * own toString returns, which for standard Java lists calls BallDetail.toString on each entry.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BallDetails");
        sBuilder.append("{");
        sBuilder.append("matchId");
        sBuilder.append("=");
        sBuilder.append(matchId);
        sBuilder.append(",");
        sBuilder.append("teamName");
        sBuilder.append("=");
        sBuilder.append(teamName);
        sBuilder.append(",");
        sBuilder.append("ballDetails");
        sBuilder.append("=");
        sBuilder.append(ballDetails);
        sBuilder.append(",");
        sBuilder.append("pull");
        sBuilder.append("=");
        sBuilder.append(pull);
        sBuilder.append(",");
        sBuilder.append("matchStatus");
        sBuilder.append("=");
        sBuilder.append(matchStatus);
        sBuilder.append(",");
        sBuilder.append("nextOver");
        sBuilder.append("=");
        sBuilder.append(nextOver);
        sBuilder.append(",");
        sBuilder.append("nextBall");
        sBuilder.append("=");
        sBuilder.append(nextBall);
        sBuilder.append("}");
        return sBuilder.toString();
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId", matchId);
        json.put("teamName", teamName);
        // The list is not put in directly. WrapperJSONType packs it into a JSONObject, and
        // fromJSON expects exactly that shape under the same key.
        json.put("ballDetails", new WrapperJSONType().getJSONObject(ballDetails));
        json.put("pull", pull);
        json.put("matchStatus", matchStatus);
        json.put("nextOver", nextOver);
        json.put("nextBall", nextBall);
        return json;
    }

    @Override
    public void fromJSON(String jsonStr) throws IOException {
        // The superclass reads its fields from jsonStr before this class parses the string again
        // for its own seven keys.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        matchId = json.getLong("matchId");
        teamName = json.getString("teamName");
        // Takes the nested object that toJSON wrote under ballDetails and turns it back into a
        // list.
        ballDetails = new WrapperJSONType<BallDetail>().readList(json.getJSONObject("ballDetails"));
        pull = json.getBoolean("pull");
        matchStatus = json.getInt("matchStatus");
        nextOver = json.getInt("nextOver");
        nextBall = json.getInt("nextBall");
    }

}
