/*
 * Message carrying a player id (gplayerID) and a chip count (chipsWon), which converts to and from
 * JSON on top of AbstractMessage. toJSON adds both fields to the object the superclass builds.
 * fromJSON first hands the string to the superclass and then parses it again to read the two keys,
 * so the key names in both methods must stay identical.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GameWinner extends AbstractMessage {
    private long gplayerID;
    private int chipsWon;
    /**
     * Both fields stay 0 until a setter or fromJSON fills them, and the table and id values go to
     * the superclass as 0L.
     */
    public GameWinner() {
        super(4194326,0L,0L);
    }

    public GameWinner(long tableID , long ID, long gPlayerID,int chips){
        super(4194326, tableID,ID);
        this.gplayerID=gPlayerID;
        this.chipsWon=chips;
    }

    public long getGplayerID() {
        return gplayerID;
    }

    public void setGplayerID(long gplayerID) {
        this.gplayerID = gplayerID;
    }

    public int getChipsWon() {
        return chipsWon;
    }

    public void setChipsWon(int chipsWon) {
        this.chipsWon = chipsWon;
    }

    /**
     * Shows only the two fields of this class, not the values AbstractMessage holds.
     */
    @Override
    public String toString() {
        return "GameWinner{" +
                "gplayerID=" + gplayerID +
                ",chipsWon=" + chipsWon +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gplayerID",gplayerID);
        json.put("chipsWon",chipsWon);
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.gplayerID=jsonObject.getLong("gplayerID");
        this.chipsWon=jsonObject.getInt("chipsWon");
    }
}
