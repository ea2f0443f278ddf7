/*
 * Carries a list of OddDetails for a match, together with two ints, currOverNo and oddForOver, as
 * one JSON message. toJSON adds matchId, the two ints and the wrapped list to the superclass JSON.
 * fromJSON reads them back in the same order after the superclass has read its part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class BetPerOverOdds extends AbstractMessage {

    private long matchId;
    private int currOverNo;
    /**
     * oddForOver and currOverNo are both written with put and read back with getInt, with no range
     * check on either.
     */
    private int oddForOver;
    private List<OddDetails> oddsList;

    /**
     * The numbers start at 0 and the list at null until fromJSON or setters run.
     */
    public BetPerOverOdds() {

        super(1048596, 0L, 0L);
    }

    public BetPerOverOdds(long receiverID, long playerID, long matchId,
                          int currOverNo, int oddForOver, List<OddDetails> oddsList) {

        super(1048596, receiverID,playerID);
        this.matchId = matchId;
        this.currOverNo = currOverNo;
        this.oddForOver = oddForOver;
        this.oddsList = oddsList;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getCurrOverNo() {
        return currOverNo;
    }

    public void setCurrOverNo(int currOverNo) {
        this.currOverNo = currOverNo;
    }

    public int getOddForOver() {
        return oddForOver;
    }

    public void setOddForOver(int oddForOver) {
        this.oddForOver = oddForOver;
    }

    public List<OddDetails> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<OddDetails> oddsList) {
        this.oddsList = oddsList;
    }

    /**
     * For example, matchId=9, currOverNo=4, oddForOver=5 and an empty ArrayList give
     * BetPerOverOdds{matchId=9,currOverNo=4,oddForOver=5,oddsList=[]}.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BetPerOverOdds");
        sBuilder.append("{");
        sBuilder.append("matchId");
        sBuilder.append("=");
        sBuilder.append(matchId);
        sBuilder.append(",");
        sBuilder.append("currOverNo");
        sBuilder.append("=");
        sBuilder.append(currOverNo);
        sBuilder.append(",");
        sBuilder.append("oddForOver");
        sBuilder.append("=");
        sBuilder.append(oddForOver);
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
        json.put("currOverNo", currOverNo);
        json.put("oddForOver", oddForOver);
        // Packs the list through WrapperJSONType so that it sits under one key as a JSONObject,
        // which is the shape fromJSON expects.
        JSONObject objList = new WrapperJSONType().getJSONObject(oddsList);
        json.put("oddsList", objList);
        return json;
    }

    @Override
    public void fromJSON(String jsonStr) throws IOException {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        matchId = json.getLong("matchId");
        currOverNo = json.getInt("currOverNo");
        oddForOver = json.getInt("oddForOver");
        // getJSONObject takes out the nested object first, and readList then rebuilds the list of
        // OddDetails from it.
        JSONObject objList = json.getJSONObject("oddsList");
        oddsList = new WrapperJSONType<OddDetails>().readList(objList);
    }

}
