/*
 * Request message carrying one int, gid, beside the base message fields; toJSON adds it under the
 * key "gid" and fromJSON reads it back with getInt after restoring the base fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AdhocMessageRequest extends AbstractMessage {
    private int gid;

    /**
     * gid stays 0 until fromJSON or setGid sets it.
     */
    public AdhocMessageRequest() {
        super(2097286,0,0);
    }

    public AdhocMessageRequest(long receiverID, long playerID, int gid) {
        super(2097286,receiverID,playerID);

        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    @Override
    public String toString() {
        return "AdhocMessageRequest{" + "gid=" + gid + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("gid",gid);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        // Base fields come first from this string, then a second parse of the same string supplies
        // gid.
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        gid = jsonObject.getInt("gid");
    }
}
