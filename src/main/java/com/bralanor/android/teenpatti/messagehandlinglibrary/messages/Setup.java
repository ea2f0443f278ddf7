/*
 * Carries a reconnect flag and a game id under its own fixed message code. toJSON adds both to the
 * superclass object, and fromJSON reads them back by the same keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class Setup extends AbstractMessage {
   
    /**
     * Exposed through isRecon and sent under the key "recon" as a JSON boolean. It is false when
     * the no-argument constructor is used.
     */
    private boolean        recon;
    private int            gameId;

    public Setup() {
        super(4194315, 0, 0);
    }

    public Setup(long receiverID, long playerID, boolean recon, int gameId) {
        super(4194315, receiverID, playerID);

        this.recon = recon;
        this.gameId = gameId;
    }

    public boolean isRecon() {
        return recon;
    }

    public void setRecon(boolean recon) {
        this.recon = recon;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    
    public String toString() {
        return "Setup{recon=" + recon
             +",gameId=" + gameId
             + "}";
    }
    
    /**
     * Adds "recon" and "gameId" to the superclass object. A renamed key here would also need the
     * same rename in fromJSON.
     */
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("recon", recon);
        jsonObject.put("gameId", gameId);
      
        return jsonObject;

    }

    /**
     * The superclass gets the string first, then a second parse reads the two fields by name.
     */
    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        recon = jsonObject.getBoolean("recon");
        gameId = jsonObject.getInt("gameId");
      
    }

}
