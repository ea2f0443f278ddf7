/*
 * Response message with no fields of its own. toJSON returns the base message's JSON unchanged and
 * fromJSON restores only the base fields, so the constant given to super and the two ids are all
 * it carries.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AdhocPlayerDetailsResponse extends AbstractMessage {


    public AdhocPlayerDetailsResponse() {
        super(2097289,0,0);
    }

    public AdhocPlayerDetailsResponse(long receiverID, long playerID) {
        super(2097289,receiverID,playerID);

    }

    @Override
    public String toString() {
        // Fixed text, since the class adds no fields and the base ids are not shown.
        return "AdhocPlayerDetailsResponse{}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
    }
}
