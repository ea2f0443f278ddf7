/*
 * Carries the list of seats at a table as one message. WrapperJSONType writes the list as a JSON
 * object under "seats" and fromJSON uses it again to read that object back into a list.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TableSeats extends AbstractMessage {
    /**
     * The constructor and setter keep the caller's list object itself, so later changes to that
     * list show up in this message. The field is null in an instance from the no-argument
     * constructor.
     */
    private List<TableSeat> seats;

    public TableSeats() {
        super(4194318, 0, 0);
    }

    public TableSeats(long toID, long playerID, List<TableSeat> seats) {
        super(4194318, toID, playerID);
        this.seats = seats;
    }

    public List<TableSeat> getSeats() {
        return seats;
    }

    public void setSeats(List<TableSeat> seats) {
        this.seats = seats;
    }

    @Override
    public String toString() {
        return "TableSeats{" +
                "seats=" + seats +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        // A new WrapperJSONType is created for each call and turns the list into the object stored
        // under "seats".
        jsonObject.put("seats", (new WrapperJSONType()).getJSONObject(seats));
        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        // Base fields are restored first, then the seat list is rebuilt from the nested "seats"
        // object, replacing any list held before.
        seats = (new WrapperJSONType()).readList(jsonObject.getJSONObject("seats"));
    }
}
