/*
 * Message with the fixed type code 2097250 that carries one int, gid. toJSON and fromJSON move it
 * to and from the superclass's JSON under the key "gid".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class CloseBuyTimePopup extends AbstractMessage{
    private int gid;

    public CloseBuyTimePopup() {
        super(2097250, 0, 0);
    }

    public CloseBuyTimePopup(long to, long from, int gid) {
        super(2097250, to, from);
        this.gid = gid;
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String toString() {
        return "CloseBuyTimePopup{gid=" + this.gid + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid", this.gid);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        JSONObject json = new JSONObject(packet);
        // The packet is parsed again after super.fromJSON. gid is read as an int to match the put
        // in toJSON.
        this.gid = json.getInt("gid");
    }
}
