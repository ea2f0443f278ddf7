/*
 * Signals a player disconnect as a message with no payload of its own. Both constructors pass a
 * fixed message number and the receiver and player ids to AbstractMessage, and all serialization
 * is left to the superclass.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class DisconnectPlayer extends AbstractMessage {


    public DisconnectPlayer() {
        super(1048582, 0L, 0L);
    }

    public DisconnectPlayer(long receiverID, long playerID) {
        super(1048582, receiverID, playerID);
    }

    @Override
    public String toString() {
        return "DisconnectPlayer{" +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Returns the superclass's object as it is, since this class has no keys to add.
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
