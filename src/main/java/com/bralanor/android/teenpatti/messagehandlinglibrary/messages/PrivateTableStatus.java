/*
 * Reports the result of a private table action: an int status, the template id it concerns, an
 * error text and a short URL string. toJSON appends all four to the parent's JSON object, and
 * fromJSON reads them back by the same keys after the parent has read its part, so a rename on one
 * side breaks the round trip.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 *
 * This message contains whether it was success or failure
 *
 */

public class PrivateTableStatus extends AbstractMessage {

    /**
     * status is a plain int; this class gives no meaning to its values and does not tie errMsg to
     * any of them.
     */
    private int status;
    private int templateId;
    private String errMsg;
    private String shortUrl;

    /**
     * Both strings are null and both ints 0 until fromJSON or the setters fill them.
     */
    public PrivateTableStatus() {
        super(0x30000B, 0, 0);
    }

    public PrivateTableStatus(long receiverID, long playerID, int status, int templateId, String errMsg, String shortUrl) {
        super(0x30000B, receiverID, playerID);
        this.status = status;
        this.templateId = templateId;
        this.errMsg = errMsg;
        this.shortUrl = shortUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    @Override
    public String toString() {
        return "PrivateTableStatus{" +
            "status=" + status +
            ",templateId=" + templateId +
            ",errMsg=" + errMsg +
            ",shortUrl=" + shortUrl +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("status", status);
        jsonObj.put("templateId", templateId);
        jsonObj.put("errMsg", errMsg);
        jsonObj.put("shortUrl", shortUrl);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.status = jsonObj.getInt("status");
        this.templateId = jsonObj.getInt("templateId");
        // Strings are read with getString, matching the String values put in toJSON, while the
        // ints are read with getInt.
        this.errMsg = jsonObj.getString("errMsg");
        this.shortUrl = jsonObj.getString("shortUrl");
    }
}
