/*
 * Describes one tier of a tournament: tournament id, tier id, a time value and the
 * TournamentTemplateDetails that applies to it. toJSON nests the template's own JSON under
 * "tournamentTemplateDetails". fromJSON takes that nested object, reads its "classID", has
 * MessageFactory build a message from the nested string, and casts the result to
 * TournamentTemplateDetails. The nested object must therefore carry a classID for which the
 * factory returns that type.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentTierDetails extends AbstractMessage {
    /**
     * A long passed through unchanged; no unit or conversion is applied in this class.
     */
    private long time;
    private TournamentTemplateDetails tournamentTemplateDetails;
    private int tierId;
    private long tournamentId;

    public TournamentTierDetails() {
        // The template reference stays null here, so it must be set before toJSON is called.
        super(7340044, 0L, 0L);
    }

    public TournamentTierDetails(long receiverID, long playerID, long tournamentId, int tierId, long time, TournamentTemplateDetails tournamentTemplateDetails) {
        super(7340044, receiverID, playerID);
        this.tournamentId = tournamentId;
        this.tierId = tierId;
        this.time = time;
        this.tournamentTemplateDetails = tournamentTemplateDetails;
    }

    public long getTournamentId() {
        return this.tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getTierId() {
        return this.tierId;
    }

    public void setTierId(int tierId) {
        this.tierId = tierId;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TournamentTemplateDetails getTournamentTemplateDetails() {
        return this.tournamentTemplateDetails;
    }

    public void setTournamentTemplateDetails(TournamentTemplateDetails tournamentTemplateDetails) {
        this.tournamentTemplateDetails = tournamentTemplateDetails;
    }

    public String toString() {
        return "TournamentTierDetails{tournamentId=" + this.tournamentId + ",tierId=" + this.tierId + ",time=" + this.time + ",tournamentTemplateDetails=" + this.tournamentTemplateDetails + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tournamentId", this.tournamentId);
        jsonObject.put("tierId", this.tierId);
        jsonObject.put("time", this.time);
        // Serialized by calling the template's own toJSON, so every field it writes, including its
        // base fields, appears nested under this key. This requires tournamentTemplateDetails to
        // be set, by the full constructor or the setter.
        jsonObject.put("tournamentTemplateDetails", this.tournamentTemplateDetails.toJSON());
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.tournamentId = jsonObject.getLong("tournamentId");
        this.tierId = jsonObject.getInt("tierId");
        this.time = jsonObject.getLong("time");
        // The nested object is fetched twice, once for classID and once for the string given to
        // the factory. The cast throws ClassCastException if the factory returns some other
        // message type for that classID.
        this.tournamentTemplateDetails = (TournamentTemplateDetails) MessageFactory.createMessage(jsonObject.getJSONObject("tournamentTemplateDetails").getInt("classID"), jsonObject.getJSONObject("tournamentTemplateDetails").toString());
    }
}
