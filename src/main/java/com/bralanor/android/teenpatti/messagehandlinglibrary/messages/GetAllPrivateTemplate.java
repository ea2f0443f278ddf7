/*
 * Message holding a long chip amount and an int game id, built with the same constant code
 * whichever constructor is used. toJSON adds "chips" and "gameId" to the object AbstractMessage
 * produces. fromJSON reads the same two keys after the superclass has taken its part of the same
 * string, so renaming a key on one side only breaks the round trip.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetAllPrivateTemplate extends AbstractMessage {
    private long chips;
    private int gameId;
    /**
     * With no arguments, the table and id values go up as 0L, and chips and gameId stay 0 until
     * they are set.
     */
    public GetAllPrivateTemplate() {
        super(3145740,0L,0L);
    }

    public GetAllPrivateTemplate(long tableID , long ID, long chips, int gameId){
        super(3145740, tableID,ID);
        this.chips=chips;
        this.gameId=gameId;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "GetAllPrivateTemplate{" +
                "chips=" + chips +
                ",gameId=" + gameId +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("chips",chips);
        json.put("gameId",gameId);
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.chips=jsonObject.getLong("chips");
        this.gameId=jsonObject.getInt("gameId");
    }
}
