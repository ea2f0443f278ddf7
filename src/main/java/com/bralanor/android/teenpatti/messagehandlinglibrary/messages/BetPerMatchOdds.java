/*
 * Pairs a match id with a list of OddDetails and sends both as one message. It follows the same
 * pattern as the per-ball and per-over odds messages, without their over and ball fields. The list
 * travels as a JSONObject built by WrapperJSONType under oddsList and is rebuilt with readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class BetPerMatchOdds extends AbstractMessage {

    private long matchId;
    /**
     * The same list reference is stored, returned and serialized.
     */
    private List<OddDetails> oddsList;

    /**
     * Leaves matchId at 0 and oddsList null.
     */
    public BetPerMatchOdds() {

        super(1048597, 0L, 0L);
    }

    public BetPerMatchOdds(long receiverID, long playerID, long matchId,
                           List<OddDetails> oddsList) {

        super(1048597, receiverID,playerID);
        this.matchId = matchId;
        this.oddsList = oddsList;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public List<OddDetails> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<OddDetails> oddsList) {
        this.oddsList = oddsList;
    }

    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BetPerMatchOdds");
        sBuilder.append("{");
        sBuilder.append("matchId");
        sBuilder.append("=");
        sBuilder.append(matchId);
        sBuilder.append(",");
        sBuilder.append("oddsList");
        sBuilder.append("=");
        sBuilder.append(oddsList);
        sBuilder.append("}");
        return sBuilder.toString();
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId", matchId);
        // The wrapped form written here is what fromJSON reads back under the same key.
        JSONObject objList = new WrapperJSONType().getJSONObject(oddsList);
        json.put("oddsList", objList);
        return json;
    }

    @Override
    public void fromJSON(String jsonStr) throws IOException {
        // The superclass reads first, then matchId and the list are read from a fresh parse of
        // jsonStr.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        matchId = json.getLong("matchId");
        JSONObject objList = json.getJSONObject("oddsList");
        oddsList = new WrapperJSONType<OddDetails>().readList(objList);
    }

}
