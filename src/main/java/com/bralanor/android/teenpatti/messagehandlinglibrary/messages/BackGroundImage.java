/*
 * Message carrying three image strings (lobbyImage, TrnlobbyImage and gameTableImage) beside the
 * base message fields. toJSON adds each under its exact field name, and fromJSON restores the base
 * fields, then reads the three strings back by those same keys with getString.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BackGroundImage extends AbstractMessage {
    private String lobbyImage;
    /**
     * The capitalised name is used for the field, the getter and setter, and the JSON key; keys
     * are case sensitive, so sender and receiver must both use "TrnlobbyImage" exactly.
     */
    private String TrnlobbyImage;
    private String gameTableImage;

    /**
     * All three strings stay null until fromJSON or the setters fill them.
     */
    public BackGroundImage() {
        super(2097292,0,0);
    }

    public BackGroundImage(long receiverID, long playerID, String lobbyImage, String TrnlobbyImage, String gameTableImage) {
        super(2097292,receiverID,playerID);

        this.lobbyImage = lobbyImage;
        this.TrnlobbyImage = TrnlobbyImage;
        this.gameTableImage = gameTableImage;
    }

    public String getLobbyImage() {
        return lobbyImage;
    }

    public void setLobbyImage(String lobbyImage) {
        this.lobbyImage = lobbyImage;
    }

    public String getTrnlobbyImage() {
        return TrnlobbyImage;
    }

    public void setTrnlobbyImage(String TrnlobbyImage) {
        this.TrnlobbyImage = TrnlobbyImage;
    }

    public String getGameTableImage() {
        return gameTableImage;
    }

    public void setGameTableImage(String gameTableImage) {
        this.gameTableImage = gameTableImage;
    }

    @Override
    public String toString() {
        return "BackGroundImage{" + "lobbyImage=" + lobbyImage +"," + "TrnlobbyImage=" + TrnlobbyImage +"," + "gameTableImage=" + gameTableImage + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("lobbyImage",lobbyImage);
        jsonObject.put("TrnlobbyImage",TrnlobbyImage);
        jsonObject.put("gameTableImage",gameTableImage);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        // Base fields first, then the three strings read in the same order toJSON wrote them, each
        // by its exact key.
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        lobbyImage = jsonObject.getString("lobbyImage");
        TrnlobbyImage = jsonObject.getString("TrnlobbyImage");
        gameTableImage = jsonObject.getString("gameTableImage");
    }
}
