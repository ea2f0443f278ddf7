/*
 * Holds two Long id lists split into online and offline, two more Long lists named for levels, a
 * room id and a new-user flag, and moves them between fields and the framework's JSONObject.
 * toJSON builds on the superclass object and wraps each of the four lists with a fresh
 * WrapperJSONType. fromJSON has the superclass consume the string first, then parses it again. It
 * reads each list back with readList under the same key it was written with.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class OnlineFriendsInfoRes extends AbstractMessage {

    private List<Long> onlinefbUsers;
    private List<Long> offlinefbUsers;
    private long roomId;
    /**
     * Kept as its own list: nothing here pairs it with onlinefbUsers by index or checks that both
     * lists have the same length.
     */
    private List<Long> onlinefrdLevel;
    private List<Long> offlinefrdLevel;
    /**
     * The accessor for this flag is named isIsNewUser, but the JSON key is the literal isNewUser,
     * so renaming the getter leaves the wire format unchanged.
     */
    private boolean isNewUser;

    public OnlineFriendsInfoRes() {
        super(13631490, 0, 0);
    }

    /**
     * The parameters follow the field order after the two IDs. The four List<Long> arguments share
     * one type, so swapping, for example, onlinefrdLevel and offlinefbUsers still compiles and
     * silently mixes the data.
     */
    public OnlineFriendsInfoRes(long receiverID, long playerID, List<Long> onlinefbUsers, List<Long> offlinefbUsers, long roomId, List<Long> onlinefrdLevel, List<Long> offlinefrdLevel, boolean isNewUser) {
        super(13631490, receiverID, playerID);
        this.onlinefbUsers = onlinefbUsers;
        this.offlinefbUsers = offlinefbUsers;
        this.roomId = roomId;
        this.onlinefrdLevel = onlinefrdLevel;
        this.offlinefrdLevel = offlinefrdLevel;
        this.isNewUser = isNewUser;
    }

    public List<Long> getOnlinefbUsers() {
        return onlinefbUsers;
    }
    public void setOnlinefbUsers(List<Long> onlinefbUsers) {
        this.onlinefbUsers = onlinefbUsers;
    }
    public List<Long> getOfflinefbUsers() {
        return offlinefbUsers;
    }
    public void setOfflinefbUsers(List<Long> offlinefbUsers) {
        this.offlinefbUsers = offlinefbUsers;
    }
    public long getRoomId() {
        return roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public List<Long> getOnlinefrdLevel() {
        return onlinefrdLevel;
    }
    public void setOnlinefrdLevel(List<Long> onlinefrdLevel) {
        this.onlinefrdLevel = onlinefrdLevel;
    }
    public List<Long> getOfflinefrdLevel() {
        return offlinefrdLevel;
    }
    public void setOfflinefrdLevel(List<Long> offlinefrdLevel) {
        this.offlinefrdLevel = offlinefrdLevel;
    }
    public boolean isIsNewUser() {
        return isNewUser;
    }
    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    @Override
    public String toString() {
        return "OnlineFriendsInfoRes{" + 
                "onlinefbUsers=" + onlinefbUsers + 
                ",offlinefbUsers=" + offlinefbUsers + 
                ",roomId=" + roomId + 
                ",onlinefrdLevel=" + onlinefrdLevel + 
                ",offlinefrdLevel=" + offlinefrdLevel + 
                ",isNewUser=" + isNewUser + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("onlinefbUsers",new WrapperJSONType().getJSONObject(this.onlinefbUsers));
        __json__.put("offlinefbUsers",new WrapperJSONType().getJSONObject(this.offlinefbUsers));
        __json__.put("roomId", this.roomId);
        __json__.put("onlinefrdLevel",new WrapperJSONType().getJSONObject(this.onlinefrdLevel));
        __json__.put("offlinefrdLevel",new WrapperJSONType().getJSONObject(this.offlinefrdLevel));
        __json__.put("isNewUser", this.isNewUser);
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        // Each list key must be present in the incoming JSON as an object that readList
        // understands, because these four reads have no fallback in this method.
        this.onlinefbUsers = new WrapperJSONType().<Long>readList(__json__.getJSONObject("onlinefbUsers"));
        this.offlinefbUsers = new WrapperJSONType().<Long>readList(__json__.getJSONObject("offlinefbUsers"));
        this.roomId = __json__.getLong("roomId");
        this.onlinefrdLevel = new WrapperJSONType().<Long>readList(__json__.getJSONObject("onlinefrdLevel"));
        this.offlinefrdLevel = new WrapperJSONType().<Long>readList(__json__.getJSONObject("offlinefrdLevel"));
        this.isNewUser = __json__.getBoolean("isNewUser");
    }
}
