/*
 * Message carrying only an int game id. The id is written under "gameId" alongside the fields
 * AbstractMessage writes, and fromJSON reads it back from that key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetAllTemplate extends AbstractMessage {
    private int gameId;
    /**
     * Without arguments, gameId stays 0 and the table and id values are 0L.
     */
    public GetAllTemplate() {
        super(3145731,0L,0L);
    }

    public GetAllTemplate(long tableID , long ID, int gameId){
        super(3145731, tableID,ID);
        this.gameId=gameId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "GetAllTemplate{" +
                "gameId=" + gameId +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gameId",gameId);
        return json;
    }

    /**
     * The same string goes to the superclass and is then parsed again here into a new JSONObject
     * to read gameId.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.gameId=jsonObject.getInt("gameId");
    }
}
