/*
 * Carries a yes/no status and a room id under the MAXROOMCHECKRES type id. toJSON adds the keys
 * status and roomId to the base object built by AbstractMessage. fromJSON lets the base class read
 * its part of the string, then parses the same string again for those two keys, so both methods
 * must use the same key names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MaxRoomCheckRes extends AbstractMessage {

    private boolean status;
    private long roomId;


    /**
     * Leaves both ids at 0, status false and roomId 0 until fromJSON or the setters fill them in.
     */
    public MaxRoomCheckRes() {
        super(MessageConstants.MAXROOMCHECKRES, 0, 0);

    }


    public MaxRoomCheckRes(long receiverID, long playerID, boolean status, long roomId) {
        super(MessageConstants.MAXROOMCHECKRES, receiverID, playerID);
        this.status = status;
        this.roomId = roomId;

    }

    public boolean isStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    /**
     * Lists only this class's two fields, not the ids passed to the superclass constructor.
     */
    @Override
    public String toString() {
        return "MaxRoomCheckRes{" +
                "status=" + this.status +
                ",roomId=" + this.roomId +

                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("status", this.status);
        jsonObject.put("roomId", this.roomId);

        return jsonObject;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.status = jsonObject.getBoolean("status");
        this.roomId = jsonObject.getLong("roomId");

    }
}
