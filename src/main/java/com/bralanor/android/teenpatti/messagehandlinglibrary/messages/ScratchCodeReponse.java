/*
 * Carries the result of a scratch-code exchange: an integer status, the code, an error text, a
 * game id, a long chip amount and a chip type. Each value is copied to and from JSON on top of the
 * base fields. Its toString, unlike the neighbouring message classes, begins with the base class's
 * own text.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ScratchCodeReponse extends AbstractMessage {

    private int status;
    private String scratchCode;
    private String error;
    private int gameId;
    private long chips;
    private int chipType;

    /**
     * Leaves the numbers at zero and the three strings null until fromJSON or the setters fill
     * them.
     */
    public ScratchCodeReponse(){
        super(2097231 ,0,0);
    }

    /**
     * Passes the same first value to the base as the no-argument constructor, so the message kind
     * does not depend on construction path.
     */
    public ScratchCodeReponse(long receiverId,long playerId, int status,String scratchCode, String error,int gameId,long chips,int chipType){
        super(2097231 ,receiverId,playerId);
        this.status = status;
        this.scratchCode = scratchCode;
        this.error = error;
        this.gameId = gameId;
        this.chips = chips;
        this.chipType = chipType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScratchCode() {
        return scratchCode;
    }

    public void setScratchCode(String scratchCode) {
        this.scratchCode = scratchCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public int getChipType() {
        return chipType;
    }

    public void setChipType(int chipType) {
        this.chipType = chipType;
    }

    /**
     * The base text is inserted right after the opening brace with no separator, so the output is
     * "ScratchCodeReponse{", then whatever the base prints, then "status=..."; its exact look
     * depends on the base toString.
     */
    public String toString(){
        return "ScratchCodeReponse{" +
                super.toString()+
                "status="+
                status+
                ","+
                "scratchCode="+
                scratchCode+
                ","+
                "error="+
                error+
                ","+
                "gameId="+
                gameId+
                ","+
                "chips="+
                chips+
                ","+
                "chipType="+
                chipType+
                "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("status", status);
        json.put("scratchCode", scratchCode);
        // The error text is written even when no error occurred, and a null value is passed to put
        // unchanged.
        json.put("error", error);
        json.put("gameId", gameId);
        json.put("chips", chips);
        json.put("chipType", chipType);
        return json;
    }

    public void fromJSON(String jsonStr) throws IOException
    {
        // The base reads first, then each key is read in order; if one read throws, fields before
        // it are already overwritten while later ones keep their old values.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.status = json.getInt("status");
        this.scratchCode = json.getString("scratchCode");
        this.error = json.getString("error");
        this.gameId = json.getInt("gameId");
        this.chips = json.getLong("chips");
        this.chipType = json.getInt("chipType");
    }

}
