/*
 * Asks for popups with two integers, gid and contextType, on top of the parent message fields. The
 * no-argument constructor leaves both at 0 for fromJSON to fill, and toJSON and fromJSON must use
 * the same key names because decoding looks each value up by name.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * This is a simple case of request message
 * which will be send to server to get list of
 * popup messages.
 */
public class PopupRequest extends AbstractMessage {

    private int gid;
    private int contextType;

    public PopupRequest() {
        super(0x20006E, 0, 0);
    }

    public PopupRequest(long receiverID, long playerID, int gid, int contextType) {
        super(0x20006E, receiverID, playerID);
        this.gid = gid;
        this.contextType = contextType;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getContextType() {
        return contextType;
    }

    public void setContextType(int contextType) {
        this.contextType = contextType;
    }


    /**
     * Prints only this class's two fields, not the ones kept by AbstractMessage.
     */
    @Override
    public String toString() {
        return "PopupRequest{" +
            "gid=" + gid +
            ",contextType=" + contextType +
            "}";
    }

    /**
     * Writes after the parent's fields; with gid 5 and contextType 2 the object gains "gid":5 and
     * "contextType":2.
     */
    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("gid", gid);
        jsonObj.put("contextType", contextType);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.gid = jsonObj.getInt("gid");
        this.contextType = jsonObj.getInt("contextType");
    }
}
