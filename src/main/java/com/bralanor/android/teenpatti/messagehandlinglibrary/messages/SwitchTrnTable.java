/*
 * Carries a tournament ID and a game ID as a message built on AbstractMessage. It adds both values
 * to the JSON the base class produces and reads them back from the same text by the same two keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SwitchTrnTable extends AbstractMessage {

    private long tournamentId;
    private int gameId;

    /**
     * Empty instance for decoding. Both fields stay zero until fromJSON or the setters fill them.
     */
    public SwitchTrnTable() {
        super(7340049, 0, 0);
    }

    public SwitchTrnTable(long toID, long playerID,long tournamentId,int gameId) {
        super(7340049, toID, playerID);
        this.tournamentId = tournamentId;
        this.gameId = gameId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public int getGameId() {return gameId;}

    public void setGameId(int gameId) {this.gameId = gameId;}

    @Override
    public String toString() {
        return "SwitchTrnTable{" +
                "tournamentId=" + tournamentId +
                ",gameId=" + gameId +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Starting from the base object puts the two keys beside whatever super.toJSON() wrote.
        // fromJSON must read the identical key strings.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tournamentId",tournamentId);
        jsonObject.put("gameId",gameId);

        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        // Base fields are restored first from the whole string. The string is then parsed a second
        // time here for this class's two keys.
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        tournamentId = jsonObject.getLong("tournamentId");
        gameId = jsonObject.getInt("gameId");

    }

}
