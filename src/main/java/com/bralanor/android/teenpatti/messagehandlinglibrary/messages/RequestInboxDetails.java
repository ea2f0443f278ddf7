/*
 * Request for a player's inbox details that carries no payload of its own. Only the message code
 * and the ids handled by AbstractMessage are serialized. toJSON returns the superclass object
 * unchanged.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RequestInboxDetails extends AbstractMessage {

    /**
     * Empty form with zero ids, filled by fromJSON when decoding.
     */
    public RequestInboxDetails(){
        super(5242885,0,0);
    }

    public RequestInboxDetails(long receiverID,long playerID){
        super(5242885,receiverID,playerID);
    }

    @Override
    public String toString() {
        return "RequestInboxDetails{" + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        return jsonObject;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        new JSONObject(jsonString);
    }
}
