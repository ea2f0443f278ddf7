/*
 * Message with the fixed type code 2097159 that carries one long tableId. toJSON adds it to the
 * superclass's JSON object under "tableId", and fromJSON reads it back after super.fromJSON. The
 * empty constructor sets to and from to 0 for decoding.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class CurrentTableInfo extends AbstractMessage{

    private long tableId;

    public CurrentTableInfo() {
        super(2097159, 0, 0 );
    }

    public CurrentTableInfo(long to, long from, long tableId) {
        super(2097159, to, from );
        this.tableId = tableId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    @Override
    public String toString() {
        return "CurrentTableInfo{" +
                "tableId=" + tableId +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tableId", tableId);
        return jsonObject;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        // A second JSONObject is built from the same string, because super.fromJSON gives this
        // method no parsed object. tableId is read as a long, matching the put in toJSON.
        JSONObject jsonObject = new JSONObject(str);
        this.tableId = jsonObject.getLong("tableId");
    }
}
