/*
 * Message with a long roomId and a list of Long values in fbFriends. The id is written directly,
 * while the list is passed through WrapperJSONType.getJSONObject and stored under "fbFriends".
 * fromJSON reads roomId with getLong and rebuilds the list from that key through readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class GetPlayerInfo extends AbstractMessage {
    private long roomId;
    private List<Long> fbFriends;
    /**
     * With no arguments, fbFriends is null and roomId is 0 until they are set or read.
     */
    public GetPlayerInfo() {
        super(13631499,0L,0L);
    }

    /**
     * The list is kept by reference, so changes the caller makes to it later appear in this
     * message.
     */
    public GetPlayerInfo(long tableID , long ID, long roomId, List<Long> fbFriends){
        super(13631499, tableID,ID);
        this.roomId=roomId;
        this.fbFriends=fbFriends;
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

    /**
     * The list prints through its own toString.
     */
    @Override
    public String toString() {
        return "GetPlayerInfo{" +
                "roomId=" + roomId +
                ",fbFriends=" + fbFriends +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("roomId",roomId);
        json.put("fbFriends",new WrapperJSONType().getJSONObject(fbFriends));
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.roomId=jsonObject.getLong("roomId");
        this.fbFriends=new WrapperJSONType().readList(jsonObject.getJSONObject("fbFriends"));
    }
}
