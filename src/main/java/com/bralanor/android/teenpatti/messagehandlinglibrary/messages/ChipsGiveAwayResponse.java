/*
 * Response message with the fixed type code 2097285 that carries a chip amount and a messageType.
 * The constructor or setters fill the fields, toJSON appends them to the superclass's JSON object,
 * and fromJSON restores them from a packet string. The no-argument constructor sets to and from to
 * 0 and is meant to be followed by fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ChipsGiveAwayResponse extends AbstractMessage{
    private long chips;
    private int messageType;

    public ChipsGiveAwayResponse() {
        super(2097285, 0, 0);
    }

    public ChipsGiveAwayResponse(long to, long from, long chips, int messageType) {
        super(2097285, to, from);
        this.chips = chips;
        this.messageType = messageType;
    }

    public long getChips() {
        return this.chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String toString() {
        return "ChipsGiveAwayResponse{chips=" + this.chips + "," + "messageType" + "=" + this.messageType + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("chips", this.chips);
        json.put("messageType", this.messageType);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        JSONObject json = new JSONObject(packet);
        // chips is read as a long while messageType stays an int. Each reader type matches what
        // toJSON puts under that key, so a packet must hold an integral chips value that fits in
        // 64 bits.
        this.chips = json.getLong("chips");
        this.messageType = json.getInt("messageType");
    }
}
