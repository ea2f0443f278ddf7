/*
 * Message combining a match id, a status int, a pull flag and two nested messages, a BallDetails
 * and a MatchOddDetails. toJSON embeds each nested message as the JSON object its own toJSON
 * returns. fromJSON rebuilds each one by reading the classID key inside its nested object and
 * passing that id plus the nested object's text to MessageFactory.createMessage. Restoring
 * therefore relies on each nested object carrying a classID, and on the factory returning the
 * class each cast expects.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BallAndOddDetails extends AbstractMessage {
    private long matchId;
    private BallDetails ballDetails;
    private MatchOddDetails oddDetails;
    private boolean pull;
    private int matchStatus;

    /**
     * ballDetails and oddDetails stay null here; since toJSON calls toJSON on both, both must be
     * set before this message is serialized.
     */
    public BallAndOddDetails() {
        super(1048599,0,0);
    }

    public BallAndOddDetails(long receiverID, long playerID, long matchId, BallDetails ballDetails, MatchOddDetails oddDetails, boolean pull, int matchStatus) {
        super(1048599,receiverID,playerID);

        this.matchId = matchId;
        this.ballDetails = ballDetails;
        this.oddDetails = oddDetails;
        this.pull = pull;
        this.matchStatus = matchStatus;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public BallDetails getBallDetails() {
        return ballDetails;
    }

    public void setBallDetails(BallDetails ballDetails) {
        this.ballDetails = ballDetails;
    }

    public MatchOddDetails getOddDetails() {
        return oddDetails;
    }

    public void setOddDetails(MatchOddDetails oddDetails) {
        this.oddDetails = oddDetails;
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

    @Override
    public String toString() {
        return "BallAndOddDetails{" + "matchId=" + matchId +"," + "ballDetails=" + ballDetails +"," + "oddDetails=" + oddDetails +"," + "pull=" + pull +"," + "matchStatus=" + matchStatus + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("matchId",matchId);
        // Nested messages are stored as JSON objects rather than strings, which is what lets
        // fromJSON call getJSONObject on these keys.
        jsonObject.put("ballDetails",ballDetails.toJSON());
        jsonObject.put("oddDetails",oddDetails.toJSON());
        jsonObject.put("pull",pull);
        jsonObject.put("matchStatus",matchStatus);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        matchId = jsonObject.getLong("matchId");
        // Each nested object is looked up twice, once for its classID and once for its text. If
        // the factory returns a different type, the cast throws ClassCastException, and matchId
        // has already been overwritten by then.
        ballDetails = (BallDetails) MessageFactory.createMessage(jsonObject.getJSONObject("ballDetails").getInt("classID"),jsonObject.getJSONObject("ballDetails").toString());
        oddDetails = (MatchOddDetails) MessageFactory.createMessage(jsonObject.getJSONObject("oddDetails").getInt("classID"),jsonObject.getJSONObject("oddDetails").toString());
        // pull and matchStatus are read only after both nested messages are rebuilt, so a failure
        // in either nested message leaves these two with their old values.
        pull = jsonObject.getBoolean("pull");
        matchStatus = jsonObject.getInt("matchStatus");
    }
}
