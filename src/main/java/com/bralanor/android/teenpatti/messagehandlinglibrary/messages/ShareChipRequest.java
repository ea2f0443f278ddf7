/*
 * Sends one share code string under its own fixed message code. toJSON writes it under the key
 * "shareCode" on top of the superclass object, and fromJSON reads it back by the same key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ShareChipRequest extends AbstractMessage {
   
    /**
     * Null when the no-argument constructor is used and stays null until setShareCode or fromJSON
     * assigns it. toString then prints it as "null".
     */
    private String        shareCode;

    public ShareChipRequest() {
        super(2097195, 0, 0);
    }

    public ShareChipRequest(long receiverID, long playerID, String shareCode) {
        super(2097195, receiverID, playerID);

        this.shareCode = shareCode;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
    
    public String toString() {
        return "ShareChipRequest{shareCode=" + shareCode
             + "}";
    }
    
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("shareCode", shareCode);
      
        return jsonObject;

    }

    /**
     * The string is parsed by the superclass and once more here. Only the "shareCode" entry is
     * read from the second parse.
     */
    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        shareCode = jsonObject.getString("shareCode");
      
    }

}
