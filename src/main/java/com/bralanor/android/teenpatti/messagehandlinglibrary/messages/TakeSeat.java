/*
 * Names a seat by its seatID. The single int field is added to the base JSON and read back under
 * the key "seatID".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TakeSeat extends AbstractMessage {
    private int seatID;

    /**
     * Empty instance for decoding. seatID stays zero until fromJSON or the setter fills it.
     */
    public TakeSeat() {
        super(4194316, 0, 0);
    }

    public TakeSeat(long toID, long playerID, int seatID) {
        super(4194316, toID, playerID);
        this.seatID = seatID;
    }

    public int getSeatID() {
        return seatID;
    }

    public void setSeatID(int seatID) {
        this.seatID = seatID;
    }

    @Override
    public String toString() {
        return "TakeSeat{" +
                "seatID=" + seatID +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("seatID", seatID);

        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        // Base fields are restored first, then the text is parsed again for the single "seatID"
        // key.
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        seatID = jsonObject.getInt("seatID");

    }
}
