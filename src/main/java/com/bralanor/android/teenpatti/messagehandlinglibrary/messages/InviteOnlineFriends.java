/*
 * Message naming a room by roomId and a list of Long ids in fbFriends, converted to and from JSON
 * on top of AbstractMessage. toJSON adds the room id and then the wrapped list. fromJSON lets the
 * parent read the string, parses it again and reads the same two keys in the same order.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InviteOnlineFriends extends AbstractMessage {

    private long roomId;
    private List<Long> fbFriends;

    /**
     * roomId is 0 and fbFriends is null until set or read from JSON.
     */
    public InviteOnlineFriends() {
        super(13631501, 0, 0);
    }

    public InviteOnlineFriends(long receiverID, long playerID, long roomId, List<Long> fbFriends) {
        super(13631501, receiverID, playerID);
        this.roomId = roomId;
        // The list reference is stored as given, so the caller and this message share it.
        this.fbFriends = fbFriends;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public List<Long> getFbFriends() {
        return fbFriends;
    }

    public void setFbFriends(List<Long> fbFriends) {
        this.fbFriends = fbFriends;
    }

    @Override
    public String toString() {
        return "InviteOnlineFriends{" +
                "roomId=" + roomId +
                ",fbFriends=" + fbFriends +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        WrapperJSONType wrapper;

        jsonObject.put("roomId", this.roomId);

        wrapper = new WrapperJSONType();
        jsonObject.put("fbFriends", wrapper.getJSONObject(this.fbFriends));

        return jsonObject;

    }

    @SuppressWarnings("unchecked")

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        WrapperJSONType wrapper;

        this.roomId = jsonObject.getLong("roomId");

        wrapper = new WrapperJSONType();
        // Long is given only as a type argument, so erasure leaves the element type unchecked at
        // runtime here.
        this.fbFriends = wrapper.<Long>readList(jsonObject.getJSONObject("fbFriends"));

    }

}
