/*
 * Message holding one boolean, status, which it writes under the key "status" after the fields
 * AbstractMessage writes, and reads back the same way.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InviteFriendDisplay extends AbstractMessage {

    private boolean status;

    /**
     * status stays false until it is set or read from JSON.
     */
    public InviteFriendDisplay() {
        super(2097185, 0, 0);
    }

    public InviteFriendDisplay(long receiverID, long playerID, boolean status) {
        super(2097185, receiverID, playerID);
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "InviteFriendDisplay{" +
                "status=" + status +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        jsonObject.put("status", this.status);
        return jsonObject;

    }

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        // The parent has already read its own fields from this string; a separate parse is needed
        // to reach the "status" key.
        JSONObject jsonObject = new JSONObject(jsonString);

        this.status = jsonObject.getBoolean("status");

    }

}
