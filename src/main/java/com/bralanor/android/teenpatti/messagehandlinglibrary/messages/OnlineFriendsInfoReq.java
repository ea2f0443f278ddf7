/*
 * Bundles a list of Long ids named fbUsers with a long room id into one message. toJSON adds both
 * fields to the superclass JSON and writes the list through WrapperJSONType. fromJSON reads the
 * superclass part first, then restores the list with readList and the room id with getLong.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class OnlineFriendsInfoReq extends AbstractMessage {

    private List<Long> fbUsers;
    private long roomId;

    public OnlineFriendsInfoReq() {
        super(13631489, 0, 0);
    }

    /**
     * Stores the caller's list reference as it is. Later changes to that list show up in this
     * message and in any JSON it produces afterwards.
     */
    public OnlineFriendsInfoReq(long receiverID, long playerID, List<Long> fbUsers, long roomId) {
        super(13631489, receiverID, playerID);
        this.fbUsers = fbUsers;
        this.roomId = roomId;
    }

    public List<Long> getFbUsers() {
        return fbUsers;
    }
    public void setFbUsers(List<Long> fbUsers) {
        this.fbUsers = fbUsers;
    }
    public long getRoomId() {
        return roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "OnlineFriendsInfoReq{" + 
                "fbUsers=" + fbUsers + 
                ",roomId=" + roomId + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("fbUsers",new WrapperJSONType().getJSONObject(this.fbUsers));
        __json__.put("roomId", this.roomId);
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.fbUsers = new WrapperJSONType().<Long>readList(__json__.getJSONObject("fbUsers"));
        this.roomId = __json__.getLong("roomId");
    }
}
