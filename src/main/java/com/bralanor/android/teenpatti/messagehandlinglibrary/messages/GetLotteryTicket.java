/*
 * Message with two int ids, gid and lid, built with its own constant code. toJSON puts both onto
 * the object from AbstractMessage. fromJSON reads them back with getInt under the same keys after
 * the superclass has read its part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetLotteryTicket extends AbstractMessage {
    private int gid;
    private int lid;
    /**
     * When no arguments are given, both fields start at 0 and the table and id values at 0L.
     */
    public GetLotteryTicket() {
        super(2097274,0L,0L);
    }

    public GetLotteryTicket(long tableID , long ID, int gid, int lid){
        super(2097274, tableID,ID);
        this.gid=gid;
        this.lid=lid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    /**
     * Shows only gid and lid, not the values AbstractMessage holds.
     */
    @Override
    public String toString() {
        return "GetLotteryTicket{" +
                "gid=" + gid +
                ",lid=" + lid +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid",gid);
        json.put("lid",lid);
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.gid=jsonObject.getInt("gid");
        this.lid=jsonObject.getInt("lid");
    }
}
