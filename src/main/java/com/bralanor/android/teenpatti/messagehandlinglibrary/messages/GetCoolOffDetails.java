/*
 * Message with no fields of its own beyond what AbstractMessage holds, so toJSON returns the
 * superclass object unchanged and toString prints empty braces.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetCoolOffDetails extends AbstractMessage {
    public GetCoolOffDetails() {
        super(5242894,0L,0L);
    }

    /**
     * Both constructors pass the same code; they differ only in the table and id values.
     */
    public GetCoolOffDetails(long tableID , long ID){
        super(5242894, tableID,ID);
    }

    @Override
    public String toString() {
        return "GetCoolOffDetails{" +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        new JSONObject(jsonString);
    }
}
