/*
 * Request for a player's redeem history that carries no fields of its own. Only the receiver and
 * player ids and the message code handled by AbstractMessage go with it. toJSON returns exactly
 * what the superclass builds.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RedeemHistoryRequest extends AbstractMessage {

    /**
     * Empty form with zero ids, used before decoding.
     */
    public RedeemHistoryRequest(){
        super(2097254,0,0);
    }

    public RedeemHistoryRequest(long receiverID,long playerID){
        super(2097254,receiverID,playerID);
    }

    @Override
    public String toString() {
        return "RedeemHistoryRequest{" + "}";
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
