/*
 * Asks to create a private table from a template id and a game id, sent alongside the parent
 * message fields. The two ints are appended to the parent's JSON object by toJSON and read back by
 * the same names in fromJSON, after the parent has read its part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 *
 * Create a private table from this player
 *
 */

public class PrivateTableCreate extends AbstractMessage {

    private int templateId;
    private int gameId;

    public PrivateTableCreate() {
        super(0x300008, 0, 0);
    }

    /**
     * Both ids are stored as given, with no range check here.
     */
    public PrivateTableCreate(long receiverID, long playerID, int templateId, int gameId) {
        super(0x300008, receiverID, playerID);
        this.templateId = templateId;
        this.gameId = gameId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "PrivateTableCreate{" +
            "templateId=" + templateId +
            ",gameId=" + gameId +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // With templateId 12 and gameId 1 the object gains "templateId":12 and "gameId":1 next to
        // the parent's keys.
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("templateId", templateId);
        jsonObj.put("gameId", gameId);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.templateId = jsonObj.getInt("templateId");
        this.gameId = jsonObj.getInt("gameId");
    }
}
