/*
 * Carries a room id together with a free-form customTag string under a fixed code. The response
 * class RoomBetCntRes carries the same two fields plus the counts. Values go out through toJSON
 * and come back through fromJSON under the same two keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RoomBetCntReq extends AbstractMessage{
    private long roomId;
    private String customTag;

    public RoomBetCntReq() {
        // customTag stays null and roomId stays zero until fromJSON or the setters fill them.
        super(7340067, 0L, 0L);
    }

    public RoomBetCntReq(long receiverID, long playerID, long roomId, String customTag) {
        super(7340067, receiverID, playerID);
        this.roomId = roomId;
        this.customTag = customTag;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    @Override
    public String toString() {
        // A null customTag prints as "null" through concatenation.
        return "RoomBetCntReq{" + "roomId=" + this.roomId + ",customTag=" + this.customTag + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("roomId", this.roomId);
        json.put("customTag", this.customTag);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        super.fromJSON(data);
        // Parses the same string the base class has just read, and pulls the room id as a long and
        // the tag as a string.
        JSONObject json = new JSONObject(data);
        this.roomId = json.getLong("roomId");
        this.customTag = json.getString("customTag");
    }
}
