/*
 * Holds one text entry sent under the MESSAGEDETAILS type id (2097152 + 71): a numeric msgId, the
 * text, a language name, a status flag and a msgName. toJSON adds these five values to the
 * superclass's JSONObject under keys that match the field names. fromJSON lets the base class read
 * its part first, then parses the same string again for the five keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MessageDetails extends AbstractMessage {

    private int msgId;
    private String msg;
    private String languageName;
    private boolean status;
    private String msgName;


    /**
     * Used before fromJSON; both ids start at 0, msgId at 0, status false and every string field
     * null.
     */
    public MessageDetails() {
        super(MessageConstants.MESSAGEDETAILS, 0, 0);

    }


    /**
     * Assigns every argument directly with no checks, so null strings are kept as given.
     */
    public MessageDetails(long receiverID, long playerID, int msgId, String msg, String languageName, boolean status,
                          String msgName) {
        super(MessageConstants.MESSAGEDETAILS, receiverID, playerID);
        this.msgId = msgId;
        this.msg = msg;
        this.languageName = languageName;
        this.status = status;
        this.msgName = msgName;

    }

    public int getMsgId() {
        return this.msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLanguageName() {
        return this.languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsgName() {
        return this.msgName;
    }

    public void setMsgName(String msgName) {
        this.msgName = msgName;
    }


    /**
     * Shows only the five fields of this class; the receiver and player ids passed to the
     * superclass are left out.
     */
    @Override
    public String toString() {
        return "MessageDetails{" +
                "msgId=" + this.msgId +
                ",msg=" + this.msg +
                ",languageName=" + this.languageName +
                ",status=" + this.status +
                ",msgName=" + this.msgName +

                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("msgId", this.msgId);
        jsonObject.put("msg", this.msg);
        jsonObject.put("languageName", this.languageName);
        jsonObject.put("status", this.status);
        jsonObject.put("msgName", this.msgName);

        return jsonObject;
    }

    /**
     * The key names read here must match those toJSON writes for a round trip to restore the same
     * values.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.msgId = jsonObject.getInt("msgId");
        this.msg = jsonObject.getString("msg");
        this.languageName = jsonObject.getString("languageName");
        this.status = jsonObject.getBoolean("status");
        this.msgName = jsonObject.getString("msgName");

    }
}
