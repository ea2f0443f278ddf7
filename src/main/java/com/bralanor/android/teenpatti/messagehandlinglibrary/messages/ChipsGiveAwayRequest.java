/*
 * Request message with the fixed type code 2097284 that carries two ints, gid and messageType.
 * toJSON writes them into the superclass's JSON object under those key names. fromJSON reads the
 * same keys back after the superclass has handled its part of the packet. The no-argument
 * constructor, with to and from at 0, is the form to fill through fromJSON or the setters.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ChipsGiveAwayRequest extends AbstractMessage{
    private int gid;
    private int messageType;

    public ChipsGiveAwayRequest() {
        super(2097284, 0, 0);
    }

    public ChipsGiveAwayRequest(long to, long from, int gid, int messageType) {
        super(2097284, to, from);
        this.gid = gid;
        this.messageType = messageType;
    }

    public int getGid() {
        return this.gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String toString() {
        return "ChipsGiveAwayRequest{gid=" + this.gid + "," + "messageType" + "=" + this.messageType + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid", this.gid);
        json.put("messageType", this.messageType);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        JSONObject json = new JSONObject(packet);
        // Both keys are read as ints, matching the int fields that toJSON writes under them.
        this.gid = json.getInt("gid");
        this.messageType = json.getInt("messageType");
    }
}
