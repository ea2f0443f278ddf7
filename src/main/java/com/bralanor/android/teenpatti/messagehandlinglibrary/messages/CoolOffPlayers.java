/*
 * Message with the fixed type code 2097188 that pairs a long fbuid with a long coolOffPeriod. The
 * full constructor or the setters set both. toJSON adds them to the superclass's JSON object, and
 * fromJSON reads them back under the same keys after the superclass has taken its fields from the
 * packet.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class CoolOffPlayers extends AbstractMessage{
    private long fbuid;
    /**
     * Kept as a long and passed through unchanged. This class fixes no unit or range for it.
     */
    private long coolOffPeriod;

    public CoolOffPlayers() {
        super(2097188, 0, 0);
    }

    public CoolOffPlayers(long to, long from, long fbuid, long coolOffPeriod) {
        super(2097188, to, from);
        this.fbuid = fbuid;
        this.coolOffPeriod = coolOffPeriod;
    }

    public long getFbuid() {
        return this.fbuid;
    }

    public void setFbuid(long fbuid) {
        this.fbuid = fbuid;
    }

    public long getCoolOffPeriod() {
        return this.coolOffPeriod;
    }

    public void setCoolOffPeriod(long coolOffPeriod) {
        this.coolOffPeriod = coolOffPeriod;
    }

    public String toString() {
        return "CoolOffPlayers{fbuid=" + this.fbuid + "," + "coolOffPeriod" + "=" + this.coolOffPeriod + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("fbuid", this.fbuid);
        json.put("coolOffPeriod", this.coolOffPeriod);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        JSONObject json = new JSONObject(packet);
        // Both keys are read with getLong, matching the long fields that toJSON writes, so a round
        // trip keeps full 64-bit values.
        this.fbuid = json.getLong("fbuid");
        this.coolOffPeriod = json.getLong("coolOffPeriod");
    }
}
