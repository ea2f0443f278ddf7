/*
 * Returns predefined chat messages as a list of MessageDetails in one message. toJSON adds the
 * list to the parent's object as a nested object built by WrapperJSONType, and fromJSON, after the
 * parent reads the string, rebuilds the list from that object with readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * This is the message to send predefined messages to chat .
 *
 * Fields :
 * msgDetails : It is list of MessageDetails containing predefined messages.
 *
 */

public class PredefinedMsgResponse extends AbstractMessage {

    /**
     * Kept by reference: the list given to the constructor or setter is the one returned by the
     * getter and written by toJSON.
     */
    private List<MessageDetails> msgDetails;

    /**
     * The list is null after this constructor until fromJSON or the setter fills it.
     */
    public PredefinedMsgResponse() {
        super(0x200048, 0, 0);
    }

    public PredefinedMsgResponse(long receiverID, long playerID, List<MessageDetails> msgDetails) {
        super(0x200048, receiverID, playerID);
        this.msgDetails = msgDetails;
    }

    public List<MessageDetails> getMsgDetails() {
        return msgDetails;
    }

    public void setMsgDetails(List<MessageDetails> msgDetails) {
        this.msgDetails = msgDetails;
    }

    @Override
    public String toString() {
        return "PredefinedMsgResponse{" +
            "msgDetails=" + msgDetails +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("msgDetails", new WrapperJSONType().getJSONObject(msgDetails));
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.msgDetails = new WrapperJSONType().<MessageDetails>readList(jsonObj.getJSONObject("msgDetails"));
    }
}
