/*
 * Holds a list of TournamentHistoryDetails as a message and converts it to and from JSON. toJSON
 * starts from the base object built by super.toJSON and adds the list under "trnDetails", wrapped
 * by a WrapperJSONType. fromJSON lets the base class read the same string first, then unwraps that
 * key back into a list.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TournamentHistoryDetailsList extends AbstractMessage {
    /**
     * Kept by reference: the constructor and setter store the caller's list as is, and the getter
     * returns that same instance, so later edits to the list show up in the next toJSON.
     */
    private List<TournamentHistoryDetails> trnDetails;

    public TournamentHistoryDetailsList() {
        // Leaves trnDetails null so that an empty instance can be filled through the setter or
        // fromJSON.
        super(7340054, 0L, 0L);
    }

    public TournamentHistoryDetailsList(long receiverID, long playerID, List<TournamentHistoryDetails> trnDetails) {
        super(7340054, receiverID, playerID);
        this.trnDetails = trnDetails;
    }

    public List<TournamentHistoryDetails> getTrnDetails() {
        return this.trnDetails;
    }

    public void setTrnDetails(List<TournamentHistoryDetails> trnDetails) {
        this.trnDetails = trnDetails;
    }

    public String toString() {
        return "TournamentHistoryDetailsList{trnDetails=" + this.trnDetails + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("trnDetails", new WrapperJSONType().getJSONObject(this.trnDetails));
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        // The list was written as a WrapperJSONType object rather than a bare array, so it is read
        // with getJSONObject and readList under the same key.
        this.trnDetails = new WrapperJSONType().readList(jsonObject.getJSONObject("trnDetails"));
    }
}
