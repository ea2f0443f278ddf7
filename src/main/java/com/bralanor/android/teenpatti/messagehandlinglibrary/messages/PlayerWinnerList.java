/*
 * Wraps a list of PotWinners in a JSON message that has one field. toJSON stores the list under
 * winnerList through WrapperJSONType, and fromJSON reads it back with readList after the base
 * class has read its part of the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * List of PotWinners.
 */
public class PlayerWinnerList extends AbstractMessage {
    /**
     * Pot winners.
     */
    private List<PotWinners> winnerList;

    /**
     * Receiver and player are zero, and winnerList stays null until it is set or read.
     */
    public PlayerWinnerList() {
        super(4194327, 0, 0);
    }

    /**
     * @param receiverID receiverID
     * @param playerID   playerID
     * @param winnerList winnerList
     */
    public PlayerWinnerList(long receiverID, long playerID, List<PotWinners> winnerList) {
        super(4194327, receiverID, playerID);
        // The list is stored by reference, so later changes the caller makes to it are seen by
        // toJSON.
        this.winnerList = winnerList;
    }

    /**
     * @return List of PotWinners
     */
    public List<PotWinners> getWinnerList() {
        return winnerList;
    }

    /**
     * @param winnerList winnerList
     */
    public void setWinnerList(List<PotWinners> winnerList) {
        this.winnerList = winnerList;
    }

    @Override
    public String toString() {
        return "PlayerWinnerList{winnerList=" + this.winnerList + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jobj = super.toJSON();
        // The list is wrapped into an object, not written as an array, so fromJSON must read it
        // with readList under the same key.
        jobj.put("winnerList", new WrapperJSONType().getJSONObject(this.winnerList));
        return jobj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jobj = new JSONObject(str);
        winnerList = new WrapperJSONType().readList(jobj.getJSONObject("winnerList"));
    }
}
