/*
 * Sends a list of OddDetails tied to one match and to a position given by overNo and overBallNo.
 * The numbers are written as plain keys. The list is wrapped by WrapperJSONType into a single
 * JSONObject under oddsList and rebuilt with readList in fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class BetPerBallOdds extends AbstractMessage {

    private long matchId;
    private int overNo;
    private int overBallNo;
    /**
     * Held by reference: the list passed to the constructor or setter is the same one the getter
     * returns and toJSON serializes.
     */
    private List<OddDetails> oddsList;

    /**
     * The ids and numbers start at 0 and oddsList at null.
     */
    public BetPerBallOdds() {

        super(1048595, 0L, 0L);
    }

    public BetPerBallOdds(long receiverID, long playerID, long matchId,
                          int overNo, int overBallNo, List<OddDetails> oddsList) {

        super(1048595, receiverID,playerID);
        this.matchId = matchId;
        this.overNo = overNo;
        this.overBallNo = overBallNo;
        this.oddsList = oddsList;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getOverNo() {
        return overNo;
    }

    public void setOverNo(int overNo) {
        this.overNo = overNo;
    }

    public int getOverBallNo() {
        return overBallNo;
    }

    public void setOverBallNo(int overBallNo) {
        this.overBallNo = overBallNo;
    }

    public List<OddDetails> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<OddDetails> oddsList) {
        this.oddsList = oddsList;
    }

    /**
     * The list is printed through its own toString, so how its entries look depends on the list
     * type and on OddDetails.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BetPerBallOdds");
        sBuilder.append("{");
        sBuilder.append("matchId");
        sBuilder.append("=");
        sBuilder.append(matchId);
        sBuilder.append(",");
        sBuilder.append("overNo");
        sBuilder.append("=");
        sBuilder.append(overNo);
        sBuilder.append(",");
        sBuilder.append("overBallNo");
        sBuilder.append("=");
        sBuilder.append(overBallNo);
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
        json.put("overNo", overNo);
        json.put("overBallNo", overBallNo);
        // The list goes through WrapperJSONType rather than straight into put, and fromJSON relies
        // on that same wrapped form under the same key.
        JSONObject objList = new WrapperJSONType().getJSONObject(oddsList);
        json.put("oddsList", objList);
        return json;
    }

    @Override
    public void fromJSON(String jsonStr) throws IOException {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        matchId = json.getLong("matchId");
        overNo = json.getInt("overNo");
        overBallNo = json.getInt("overBallNo");
        JSONObject objList = json.getJSONObject("oddsList");
        oddsList = new WrapperJSONType<OddDetails>().readList(objList);
    }

}
