/*
 * Requests a predefined chat message identified by one integer, messageId. Encoding adds it to the
 * parent's JSON object, and decoding reads it back by the same key after the parent has read its
 * part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * This is the message to get the predefined message for chat .
 *
 */

public class PredefinedMsgRequest extends AbstractMessage {

    private int messageId;

    /**
     * messageId stays 0 until fromJSON or the setter supplies it.
     */
    public PredefinedMsgRequest() {
        super(0x200046, 0, 0);
    }

    public PredefinedMsgRequest(long receiverID, long playerID, int messageId) {
        super(0x200046, receiverID, playerID);
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "PredefinedMsgRequest{" +
            "messageId=" + messageId +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("messageId", messageId);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        // For input holding "messageId":7 this sets the field to 7; the key must match the one
        // written in toJSON.
        this.messageId = jsonObj.getInt("messageId");
    }
}
