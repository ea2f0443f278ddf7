/*
 * Sends a message with no fields of its own: both constructors pass only the same constant and the
 * two IDs to AbstractMessage. toJSON returns the superclass object unchanged and fromJSON adds no
 * fields, so the JSON is exactly what AbstractMessage writes.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class OpenBonousWindow extends AbstractMessage {

    public OpenBonousWindow() {
        super(2097171, 0, 0);
    }

    public OpenBonousWindow(long receiverID, long playerID) {
        super(2097171, receiverID, playerID);
    }

    @Override
    public String toString() {
        return "OpenBonousWindow{" + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
    }
}
