/*
 * Message with the fixed type code 2097157 that carries a single int gameId. toJSON and fromJSON
 * move it to and from the superclass's JSON under the key "gameId".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class Claim extends AbstractMessage{
    private int gameId;

    public Claim() {
        super(2097157, 0, 0);
    }

    public Claim(long to, long from, int gameId) {
        super(2097157, to, from);
        this.gameId = gameId;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String toString() {
        return "Claim{gameId=" + this.gameId + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gameId", this.gameId);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        JSONObject json = new JSONObject(packet);
        // The key and the int type match the put in toJSON, so a round trip keeps the value
        // unchanged.
        this.gameId = json.getInt("gameId");
    }
}
