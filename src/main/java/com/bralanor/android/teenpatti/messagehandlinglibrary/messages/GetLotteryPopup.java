/*
 * Message carrying one int, gid, which is written under "gid" alongside the AbstractMessage fields
 * and read back from that key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetLotteryPopup extends AbstractMessage {
    private int gid;
    /**
     * Without arguments, gid stays 0 and the table and id values are 0L.
     */
    public GetLotteryPopup() {
        super(2097277,0L,0L);
    }

    public GetLotteryPopup(long tableID , long ID, int gid){
        super(2097277, tableID,ID);
        this.gid=gid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    @Override
    public String toString() {
        return "GetLotteryPopup{" +
                "gid=" + gid +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid",gid);
        return json;
    }

    /**
     * The string goes to the superclass first and is then parsed again here into a new JSONObject
     * for gid.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.gid=jsonObject.getInt("gid");
    }
}
