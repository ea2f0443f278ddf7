/*
 * Answers a private table creation with a numeric code and a string keyValue, carried next to the
 * parent message fields. toJSON writes both after the parent's keys, and fromJSON reads them back
 * by name, code with getLong and keyValue with getString.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 *
 * Response from server to created private table
 *
 */

public class PrivateTableCreateResponse extends AbstractMessage {

    /**
     * code is a long on both sides, so values beyond the int range are kept as written.
     */
    private long code;
    private String keyValue;

    /**
     * code is 0 and keyValue null until fromJSON or the setters run.
     */
    public PrivateTableCreateResponse() {
        super(0x30000A, 0, 0);
    }

    public PrivateTableCreateResponse(long receiverID, long playerID, long code, String keyValue) {
        super(0x30000A, receiverID, playerID);
        this.code = code;
        this.keyValue = keyValue;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public String toString() {
        // A null keyValue prints as the text null here, since string concatenation renders null
        // that way.
        return "PrivateTableCreateResponse{" +
            "code=" + code +
            ",keyValue=" + keyValue +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("code", code);
        jsonObj.put("keyValue", keyValue);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.code = jsonObj.getLong("code");
        this.keyValue = jsonObj.getString("keyValue");
    }
}
