/*
 * Carries an int outcome id, a string odd id, a list of RoomPlayerDetails and a player count, and
 * converts them to and from the framework's JSONObject. toJSON starts from the superclass object
 * and adds the four fields under keys that match the field names. fromJSON lets the superclass
 * read its part of the same string, then parses that string again for these keys. The list is
 * written as an object built by WrapperJSONType and read back through its readList, so both
 * directions must use that wrapper.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class OddPlayerDetails extends AbstractMessage {

    private int outcomeId;
    private String oddId;
    private List<RoomPlayerDetails> playerDetails;
    /**
     * Held apart from playerDetails: it is never computed from the list size, and nothing here
     * checks that the two agree, so a list of 3 entries can go out with playerCnt 5.
     */
    private int playerCnt;

    /**
     * Both IDs go to the superclass as 0, and the fields keep Java defaults (0 and null) until a
     * setter or fromJSON fills them.
     */
    public OddPlayerDetails() {
        super(7340046, 0, 0);
    }

    public OddPlayerDetails(long receiverID, long playerID, int outcomeId, String oddId, List<RoomPlayerDetails> playerDetails, int playerCnt) {
        super(7340046, receiverID, playerID);
        this.outcomeId = outcomeId;
        this.oddId = oddId;
        this.playerDetails = playerDetails;
        this.playerCnt = playerCnt;
    }

    public int getOutcomeId() {
        return outcomeId;
    }
    public void setOutcomeId(int outcomeId) {
        this.outcomeId = outcomeId;
    }
    public String getOddId() {
        return oddId;
    }
    public void setOddId(String oddId) {
        this.oddId = oddId;
    }
    public List<RoomPlayerDetails> getPlayerDetails() {
        return playerDetails;
    }
    public void setPlayerDetails(List<RoomPlayerDetails> playerDetails) {
        this.playerDetails = playerDetails;
    }
    public int getPlayerCnt() {
        return playerCnt;
    }
    public void setPlayerCnt(int playerCnt) {
        this.playerCnt = playerCnt;
    }

    @Override
    public String toString() {
        return "OddPlayerDetails{" + 
                "outcomeId=" + outcomeId + 
                ",oddId=" + oddId + 
                ",playerDetails=" + playerDetails + 
                ",playerCnt=" + playerCnt + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("outcomeId", this.outcomeId);
        __json__.put("oddId", this.oddId);
        __json__.put("playerDetails",new WrapperJSONType().getJSONObject(this.playerDetails));
        __json__.put("playerCnt", this.playerCnt);
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.outcomeId = __json__.getInt("outcomeId");
        this.oddId = __json__.getString("oddId");
        this.playerDetails = new WrapperJSONType().<RoomPlayerDetails>readList(__json__.getJSONObject("playerDetails"));
        this.playerCnt = __json__.getInt("playerCnt");
    }
}
