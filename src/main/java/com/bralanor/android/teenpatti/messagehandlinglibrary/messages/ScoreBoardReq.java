/*
 * Asks for a scoreboard by match id with a boolean flag, converting both values to and from JSON
 * on top of the base message fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ScoreBoardReq extends AbstractMessage {

    private long matchId;
    private boolean recon;

    public ScoreBoardReq(){
        super(1048602, 0, 0);
    }

    /**
     * Passes the same fixed message kind as the no-argument constructor, together with the two
     * ids.
     */
    public ScoreBoardReq(long receiverId,long playerId,long matchId,boolean recon){
        super(1048602, receiverId, playerId);
        this.matchId = matchId;
        this.recon = recon;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public boolean isRecon() {
        return recon;
    }

    public void setRecon(boolean recon) {
        this.recon = recon;
    }

    /**
     * For matchId 5 and recon true this gives "ScoreBoardReq{matchId=5,recon=true}", without any
     * base fields.
     */
    public String toString(){
        return "ScoreBoardReq{" +
                "matchId="+
                matchId+
                ","+
                "recon="+
                recon+
                "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId", matchId);
        json.put("recon", recon);
        return json;
    }

    public void fromJSON(String jsonStr) throws IOException
    {
        // The base reads the string first, then the same string is parsed again for the two keys
        // written by toJSON.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.matchId = json.getLong("matchId");
        this.recon = json.getBoolean("recon");
    }

}
