/*
 * Reports a popup's state with three integers, popuptype, gid and status, carried beside the
 * parent message fields. Encoding appends the three keys to the object from super.toJSON, and
 * decoding lets super.fromJSON read the string before the same keys are read back from a fresh
 * parse.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 *
 * This is the message which will be used by the client to tell server whether the user
 * has read the particular popup message or not.
 *
 */

public class PopupUpdate extends AbstractMessage {

    private int popuptype;
    private int gid;
    private int status;

    /**
     * Used for decoding: all three fields are 0 until fromJSON or the setters run, so a status of
     * 0 cannot be told apart from one never set.
     */
    public PopupUpdate() {
        super(0x20006C, 0, 0);
    }

    public PopupUpdate(long receiverID, long playerID, int popuptype, int gid, int status) {
        super(0x20006C, receiverID, playerID);
        this.popuptype = popuptype;
        this.gid = gid;
        this.status = status;
    }

    public int getPopuptype() {
        return popuptype;
    }

    public void setPopuptype(int popuptype) {
        this.popuptype = popuptype;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PopupUpdate{" +
            "popuptype=" + popuptype +
            ",gid=" + gid +
            ",status=" + status +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("popuptype", popuptype);
        jsonObj.put("gid", gid);
        jsonObj.put("status", status);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        // Keys are read by name, so their order here need not match toJSON, but each name must
        // match exactly, including the lower-case t in popuptype.
        this.popuptype = jsonObj.getInt("popuptype");
        this.gid = jsonObj.getInt("gid");
        this.status = jsonObj.getInt("status");
    }
}
