/*
 * Ties a tournamentId to a list of PrizeDetails and converts both to and from JSON. The id is put
 * as a plain long, while the list is wrapped into a JSON object by WrapperJSONType and unwrapped
 * with readList. Each value uses the key that matches its field name, and the base-class fields
 * are written and read before these two.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TournamentPrizeDetails extends AbstractMessage {
    private List<PrizeDetails> prizeDetailsList;
    /**
     * Nothing checks this id against the list entries. Because the list is stored and returned by
     * reference, changes to it after construction appear in later toJSON output.
     */
    private long tournamentId;

    public TournamentPrizeDetails() {
        // tournamentId is 0 and the list is null until they are set or read from JSON.
        super(7340040, 0L, 0L);
    }

    public TournamentPrizeDetails(long receiverID, long playerID, long tournamentId, List<PrizeDetails> prizeDetailsList) {
        super(7340040, receiverID, playerID);
        this.tournamentId = tournamentId;
        this.prizeDetailsList = prizeDetailsList;
    }

    public long getTournamentId() {
        return this.tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public List<PrizeDetails> getPrizeDetailsList() {
        return this.prizeDetailsList;
    }

    public void setPrizeDetailsList(List<PrizeDetails> prizeDetailsList) {
        this.prizeDetailsList = prizeDetailsList;
    }

    public String toString() {
        return "TournamentPrizeDetails{tournamentId=" + this.tournamentId + ",prizeDetailsList=" + this.prizeDetailsList + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tournamentId", this.tournamentId);
        jsonObject.put("prizeDetailsList", new WrapperJSONType().getJSONObject(this.prizeDetailsList));
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.tournamentId = jsonObject.getLong("tournamentId");
        // Read with getJSONObject rather than as an array, because toJSON stored the list as a
        // wrapper object under this key.
        this.prizeDetailsList = new WrapperJSONType().readList(jsonObject.getJSONObject("prizeDetailsList"));
    }
}
