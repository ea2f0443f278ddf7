/*
 * Carries a leaderboard as a list of TournamentPlayerDetails. toJSON adds the list under
 * "playerDetailsList" to the base JSON from super.toJSON, wrapping it with WrapperJSONType.
 * fromJSON first lets the base class parse the string, then parses it again and unwraps the list
 * from the same key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TournamentLeaderBoard extends AbstractMessage {
    /**
     * Stored and returned by reference, so the caller and this message share one list instance.
     */
    private List<TournamentPlayerDetails> playerDetailsList;

    public TournamentLeaderBoard() {
        // The same fixed constant goes to the base class in both constructors, and here the two
        // ids are 0L and the list is null.
        super(7340039, 0L, 0L);
    }

    public TournamentLeaderBoard(long receiverID, long playerID, List<TournamentPlayerDetails> playerDetailsList) {
        super(7340039, receiverID, playerID);
        this.playerDetailsList = playerDetailsList;
    }

    public List<TournamentPlayerDetails> getPlayerDetailsList() {
        return this.playerDetailsList;
    }

    public void setPlayerDetailsList(List<TournamentPlayerDetails> playerDetailsList) {
        this.playerDetailsList = playerDetailsList;
    }

    public String toString() {
        return "TournamentLeaderBoard{playerDetailsList=" + this.playerDetailsList + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("playerDetailsList", new WrapperJSONType().getJSONObject(this.playerDetailsList));
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        // Paired with toJSON: the key and the wrapper format must match, because the list arrives
        // as a wrapper object and not as an array.
        this.playerDetailsList = new WrapperJSONType().readList(jsonObject.getJSONObject("playerDetailsList"));
    }
}
