/*
 * Message with no fields of its own, identified by the constant code both constructors pass;
 * toJSON returns the AbstractMessage object as is and toString shows empty braces.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetTournamentHistory extends AbstractMessage {
    /**
     * The no-argument form passes 0L for the table and id values, while the other constructor
     * passes the caller's values.
     */
    public GetTournamentHistory() {
        super(7340047,0L,0L);
    }

    public GetTournamentHistory(long tableID , long ID){
        super(7340047, tableID,ID);
    }

    @Override
    public String toString() {
        return "GetTournamentHistory{" +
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
