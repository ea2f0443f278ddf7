/*
 * Message with four values: a string codeValue, a long code, a long chips and an int gameId, each
 * stored under a JSON key equal to its field name. toJSON puts all four onto the AbstractMessage
 * object. fromJSON reads them back in the same order with typed getters after the superclass has
 * handled the string. codeValue and code are separate fields of different types, and setting one
 * leaves the other unchanged.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetPrivateTable extends AbstractMessage {
    private String codeValue;
    private long chips;
    private int gameId;
    private long code;
    /**
     * No arguments leave codeValue null and the numeric fields at 0 until setters or fromJSON fill
     * them.
     */
    public GetPrivateTable() {
        super(3145737,0L,0L);
    }

    public GetPrivateTable(long tableID , long ID, String codeValue, long chips, int gameId, long code){
        super(3145737, tableID,ID);
        this.codeValue=codeValue;
        this.chips=chips;
        this.gameId=gameId;
        this.code=code;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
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

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "GetPrivateTable{" +
                "codeValue=" + codeValue +
                ",chips=" + chips +
                ",gameId=" + gameId +
                ",code=" + code +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("codeValue",codeValue);
        json.put("chips",chips);
        json.put("gameId",gameId);
        json.put("code",code);
        return json;
    }

    /**
     * The getter used for each key matches the Java type written in toJSON: getString, then
     * getLong, getInt and getLong.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.codeValue=jsonObject.getString("codeValue");
        this.chips=jsonObject.getLong("chips");
        this.gameId=jsonObject.getInt("gameId");
        this.code=jsonObject.getLong("code");
    }
}
