/*
 * Sends a table state code and a timeDiff value as a message. Both are added as ints to the base
 * JSON and read back by the same two keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TableState extends AbstractMessage {
    /**
     * Plain int code. This class gives no meaning to particular values and passes them through
     * unchanged.
     */
    private int tableState;
    /**
     * Sent and read as an int. Its unit is decided by whatever code sets it, not here.
     */
    private int timeDiff;

    /**
     * Empty instance for decoding. Both fields stay zero until fromJSON or the setters fill them.
     */
    public TableState() {
        super(4194319, 0, 0);
    }

    public TableState(long toID, long playerID, int tableState, int timeDiff) {
        super(4194319, toID, playerID);
        this.tableState = tableState;
        this.timeDiff = timeDiff;
    }

    public int getTableState() {
        return tableState;
    }

    public void setTableState(int tableState) {
        this.tableState = tableState;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    @Override
    public String toString() {
        return "TableState{" +
                "tableState=" + tableState +
                ",timeDiff=" + timeDiff +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tableState", tableState);
        jsonObject.put("timeDiff", timeDiff);

        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        // Base fields are restored first, then the text is parsed again for tableState and
        // timeDiff.
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        tableState = jsonObject.getInt("tableState");
        timeDiff = jsonObject.getInt("timeDiff");

    }
}
