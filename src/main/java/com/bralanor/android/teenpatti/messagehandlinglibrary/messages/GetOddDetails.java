/*
 * Message naming a match by a long matchId, together with a boolean recon flag. toJSON adds both
 * to the superclass object. fromJSON reads matchId with getLong and recon with getBoolean, so the
 * key names and types match those written in toJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetOddDetails extends AbstractMessage {
    private long matchId;
    private boolean recon;
    /**
     * No arguments leave matchId 0, recon false, and the table and id values 0L.
     */
    public GetOddDetails() {
        super(1048603,0L,0L);
    }

    /**
     * matchId is a long kept apart from the tableID and ID that go to the superclass.
     */
    public GetOddDetails(long tableID , long ID, long matchId, boolean recon){
        super(1048603, tableID,ID);
        this.matchId=matchId;
        this.recon=recon;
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

    @Override
    public String toString() {
        return "GetOddDetails{" +
                "matchId=" + matchId +
                ",recon=" + recon +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("matchId",matchId);
        json.put("recon",recon);
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.matchId=jsonObject.getLong("matchId");
        this.recon=jsonObject.getBoolean("recon");
    }
}
