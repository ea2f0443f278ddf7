/*
 * Message with no fields of its own; it differs from the base message only by the constant code
 * both constructors pass, so its JSON is exactly what AbstractMessage writes.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetPrizeDetail extends AbstractMessage {
    public GetPrizeDetail() {
        super(7340061,0L,0L);
    }

    public GetPrizeDetail(long tableID , long ID){
        super(7340061, tableID,ID);
    }

    @Override
    public String toString() {
        return "GetPrizeDetail{" +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        return json;
    }

    /**
     * All content is read by the superclass; no further field is taken from the string here.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        new JSONObject(jsonString);
    }
}
