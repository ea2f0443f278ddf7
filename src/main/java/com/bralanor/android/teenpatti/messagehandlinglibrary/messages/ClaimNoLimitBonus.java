/*
 * Message with the fixed type code 2097279 that carries two ints, gid and chipstype. toJSON writes
 * both into the superclass's JSON object, and fromJSON reads them back under the same keys once
 * the superclass has read its part. Use the no-argument constructor when decoding and the full one
 * when sending.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ClaimNoLimitBonus extends AbstractMessage{
    private int gid;
    private int chipstype;

    public ClaimNoLimitBonus() {
        super(2097279, 0, 0);
    }

    /**
     * Arguments go in the order to, from, gid, chipstype. Both payload values are ints, so
     * swapping them still compiles.
     */
    public ClaimNoLimitBonus(long to, long from, int gid, int chipstype) {
        super(2097279, to, from);
        this.gid = gid;
        this.chipstype = chipstype;
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getChipstype() {
        return this.chipstype;
    }

    public void setChipstype(int chipstype) {
        this.chipstype = chipstype;
    }

    public String toString() {
        return "ClaimNoLimitBonus{gid=" + this.gid + "," + "chipstype" + "=" + this.chipstype + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid", this.gid);
        json.put("chipstype", this.chipstype);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        // The packet string is parsed again here, independent of super.fromJSON. gid and chipstype
        // are read as ints under the keys toJSON uses.
        JSONObject json = new JSONObject(packet);
        this.gid = json.getInt("gid");
        this.chipstype = json.getInt("chipstype");
    }
}
