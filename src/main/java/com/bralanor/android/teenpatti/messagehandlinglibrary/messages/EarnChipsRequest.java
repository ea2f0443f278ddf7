/*
 * Requests earn-chips data as a message with no payload of its own. Both constructors pass a fixed
 * message number and the receiver and player ids to AbstractMessage, and serialization is left to
 * the superclass.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class EarnChipsRequest extends AbstractMessage {


    public EarnChipsRequest() {
        super(13631510, 0L, 0L);
    }

    public EarnChipsRequest(long receiverID, long playerID) {
        super(13631510, receiverID, playerID);
    }

    @Override
    public String toString() {
        return "EarnChipsRequest{" +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Returns the superclass's object unchanged because this class adds no keys.
        JSONObject jsonObject = super.toJSON();
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        // Parses the payload; this message has no fields of its own
        new JSONObject(string);
    }
}
