/*
 * Message naming a room by roomId, a list of Long ids in fbFriends, and a systemInvite flag.
 * toJSON writes the room id, the wrapped list and the flag on top of the AbstractMessage JSON.
 * fromJSON reads the same three keys back after the parent has parsed the string. It uses the same
 * first two fields and keys as InviteOnlineFriends, but passes a different fixed number to its
 * parent and adds the flag.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InviteOfflineFriends extends AbstractMessage {

    private long roomId;
    private List<Long> fbFriends;
    private boolean systemInvite;

    /**
     * The default instance has roomId 0, a null list and systemInvite false, so the setters or
     * fromJSON must fill them before the message carries anything.
     */
    public InviteOfflineFriends() {
        super(13631503, 0, 0);
    }

    public InviteOfflineFriends(long receiverID, long playerID, long roomId, List<Long> fbFriends, boolean systemInvite) {
        super(13631503, receiverID, playerID);
        this.roomId = roomId;
        // The list is stored by reference and shared with the caller.
        this.fbFriends = fbFriends;
        this.systemInvite = systemInvite;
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

    public boolean isSystemInvite() {
        return systemInvite;
    }

    public void setSystemInvite(boolean systemInvite) {
        this.systemInvite = systemInvite;
    }

    @Override
    public String toString() {
        return "InviteOfflineFriends{" +
                "roomId=" + roomId +
                ",fbFriends=" + fbFriends +
                ",systemInvite=" + systemInvite +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        WrapperJSONType wrapper;

        jsonObject.put("roomId", this.roomId);

        wrapper = new WrapperJSONType();
        jsonObject.put("fbFriends", wrapper.getJSONObject(this.fbFriends));

        jsonObject.put("systemInvite", this.systemInvite);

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

        // systemInvite is read with getBoolean, so the key must hold the boolean value that toJSON
        // wrote.
        this.systemInvite = jsonObject.getBoolean("systemInvite");

    }

}
