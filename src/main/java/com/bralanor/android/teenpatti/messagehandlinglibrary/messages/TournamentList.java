/*
 * Bundles a list of TournamentDetails, a list of TournamentPlayerDetails and an int pollInterval
 * into one message. Each list is written through its own WrapperJSONType under its own key, and
 * the int is put directly. fromJSON reads the three keys back in the same order after the base
 * class has read its part. The two lists are independent: nothing here links an entry in one to an
 * entry in the other or compares their lengths.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TournamentList extends AbstractMessage {
    private List<TournamentDetails> tournamentDetList;
    private List<TournamentPlayerDetails> playerTournaments;
    /**
     * A plain int with no unit or range enforced in this class; it is 0 after the no-arg
     * constructor.
     */
    private int pollInterval;

    public TournamentList() {
        // Both lists stay null here, and pollInterval stays 0, until the setters or fromJSON fill
        // them.
        super(7340035, 0L, 0L);
    }

    public TournamentList(long receiverID, long playerID, List<TournamentDetails> tournamentDetList, List<TournamentPlayerDetails> playerTournaments, int pollInterval) {
        super(7340035, receiverID, playerID);
        this.tournamentDetList = tournamentDetList;
        this.playerTournaments = playerTournaments;
        this.pollInterval = pollInterval;
    }

    public List<TournamentDetails> getTournamentDetList() {
        return this.tournamentDetList;
    }

    public void setTournamentDetList(List<TournamentDetails> tournamentDetList) {
        this.tournamentDetList = tournamentDetList;
    }

    public List<TournamentPlayerDetails> getPlayerTournaments() {
        return this.playerTournaments;
    }

    public void setPlayerTournaments(List<TournamentPlayerDetails> playerTournaments) {
        this.playerTournaments = playerTournaments;
    }

    public int getPollInterval() {
        return this.pollInterval;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public String toString() {
        return "TournamentList{tournamentDetList=" + this.tournamentDetList + ",playerTournaments=" + this.playerTournaments + ",pollInterval=" + this.pollInterval + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        // Each list gets its own wrapper instance and its own key, and fromJSON must read each key
        // back with readList to get the matching list.
        jsonObject.put("tournamentDetList", new WrapperJSONType().getJSONObject(this.tournamentDetList));
        jsonObject.put("playerTournaments", new WrapperJSONType().getJSONObject(this.playerTournaments));
        jsonObject.put("pollInterval", this.pollInterval);
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        // The keys mirror toJSON exactly, and pollInterval is read last with getInt to match the
        // int it was written as.
        this.tournamentDetList = new WrapperJSONType().readList(jsonObject.getJSONObject("tournamentDetList"));
        this.playerTournaments = new WrapperJSONType().readList(jsonObject.getJSONObject("playerTournaments"));
        this.pollInterval = jsonObject.getInt("pollInterval");
    }
}
