/*
 * Request for a player's inbox count with no payload fields. Serialization and decoding are left
 * entirely to AbstractMessage, which handles the message code and the receiver and player ids.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RequestPlayerInboxCnt extends AbstractMessage {

    /**
     * Empty form with zero ids, filled by fromJSON when decoding.
     */
    public RequestPlayerInboxCnt(){
        super(5242883,0,0);
    }

    public RequestPlayerInboxCnt(long receiverID,long playerID){
        super(5242883,receiverID,playerID);
    }

    @Override
    public String toString() {
        return "RequestPlayerInboxCnt{" + "}";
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
