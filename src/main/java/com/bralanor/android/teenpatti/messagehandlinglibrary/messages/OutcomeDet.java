/*
 * Pairs a long match id, an int outcome id and an outcome name with a list of OddDetails, and
 * converts the whole to and from JSONObject. toJSON first takes the superclass object, then adds
 * the three scalar fields and the list wrapped by WrapperJSONType. fromJSON runs the superclass
 * read on the same string before parsing it again for these keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class OutcomeDet extends AbstractMessage {

    /**
     * matchId is a long and outcomeId an int, read with getLong and getInt. Changing either
     * field's type means changing the matching getter call in fromJSON as well.
     */
    private long matchId;
    private int outcomeId;
    private String outcomeName;
    private List<OddDetails> oddsList;

    public OutcomeDet() {
        super(1048597, 0, 0);
    }

    /**
     * The list is kept by reference, and getOddsList returns that same reference, so a caller that
     * edits the returned list edits this message.
     */
    public OutcomeDet(long receiverID, long playerID, long matchId, int outcomeId, String outcomeName, List<OddDetails> oddsList) {
        super(1048597, receiverID, playerID);
        this.matchId = matchId;
        this.outcomeId = outcomeId;
        this.outcomeName = outcomeName;
        this.oddsList = oddsList;
    }

    public long getMatchId() {
        return matchId;
    }
    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }
    public int getOutcomeId() {
        return outcomeId;
    }
    public void setOutcomeId(int outcomeId) {
        this.outcomeId = outcomeId;
    }
    public String getOutcomeName() {
        return outcomeName;
    }
    public void setOutcomeName(String outcomeName) {
        this.outcomeName = outcomeName;
    }
    public List<OddDetails> getOddsList() {
        return oddsList;
    }
    public void setOddsList(List<OddDetails> oddsList) {
        this.oddsList = oddsList;
    }

    @Override
    public String toString() {
        return "OutcomeDet{" + 
                "matchId=" + matchId + 
                ",outcomeId=" + outcomeId + 
                ",outcomeName=" + outcomeName + 
                ",oddsList=" + oddsList + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("matchId", this.matchId);
        __json__.put("outcomeId", this.outcomeId);
        __json__.put("outcomeName", this.outcomeName);
        __json__.put("oddsList",new WrapperJSONType().getJSONObject(this.oddsList));
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.matchId = __json__.getLong("matchId");
        this.outcomeId = __json__.getInt("outcomeId");
        this.outcomeName = __json__.getString("outcomeName");
        // The oddsList key must hold the object form that getJSONObject produced in toJSON,
        // because readList expects that wrapped object rather than the list itself.
        this.oddsList = new WrapperJSONType().<OddDetails>readList(__json__.getJSONObject("oddsList"));
    }
}
