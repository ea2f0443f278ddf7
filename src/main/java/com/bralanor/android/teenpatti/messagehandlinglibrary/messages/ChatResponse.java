/*
 * Carries one chat line for a room under the fixed type code 7340075. The payload is the room id,
 * the sending player's id, Fbid and name, the text and a notifType. Values arrive through the full
 * constructor or the setters. toJSON adds them to the object the superclass builds, and fromJSON
 * reads them back under the same six keys, so the two methods must keep their key names and value
 * types in step. The superclass's own fields are left to its toJSON and fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ChatResponse extends AbstractMessage{
    private long roomId;
    private long chatPlayerId;
    private long chatPlayerFbid;
    private String chatPlayerName;
    private String chatText;
    private int notifType;

    /**
     * Empty shell for decoding. to and from are 0, the two Strings are null and the numbers are 0
     * until fromJSON or the setters fill them.
     */
    public ChatResponse() {
        super(7340075, 0, 0);
    }

    /**
     * Uses the same type code as the no-argument constructor, so built and decoded instances carry
     * one code. The Strings are stored as given, null included.
     */
    public ChatResponse(long to, long from, long roomId, long chatPlayerId, long chatPlayerFbid, String chatPlayerName, String chatText, int notifType) {
        super(7340075, to, from);
        this.roomId = roomId;
        this.chatPlayerId = chatPlayerId;
        this.chatPlayerFbid = chatPlayerFbid;
        this.chatPlayerName = chatPlayerName;
        this.chatText = chatText;
        this.notifType = notifType;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getChatPlayerId() {
        return this.chatPlayerId;
    }

    public void setChatPlayerId(long chatPlayerId) {
        this.chatPlayerId = chatPlayerId;
    }

    public long getChatPlayerFbid() {
        return this.chatPlayerFbid;
    }

    public void setChatPlayerFbid(long chatPlayerFbid) {
        this.chatPlayerFbid = chatPlayerFbid;
    }

    public String getChatPlayerName() {
        return this.chatPlayerName;
    }

    public void setChatPlayerName(String chatPlayerName) {
        this.chatPlayerName = chatPlayerName;
    }

    public String getChatText() {
        return this.chatText;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public int getNotifType() {
        return this.notifType;
    }

    public void setNotifType(int notifType) {
        this.notifType = notifType;
    }

    public String toString() {
        return "ChatResponse{roomId=" + this.roomId + "," + "chatPlayerId" + "=" + this.chatPlayerId + "," + "chatPlayerFbid" + "=" + this.chatPlayerFbid + "," + "chatPlayerName" + "=" + this.chatPlayerName + "," + "chatText" + "=" + this.chatText + "," + "notifType" + "=" + this.notifType + "}";
    }

    /**
     * Starts from the superclass object, so the superclass's fields and these six share one JSON
     * object. A key renamed here must also be renamed in fromJSON.
     */
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("roomId", this.roomId);
        json.put("chatPlayerId", this.chatPlayerId);
        json.put("chatPlayerFbid", this.chatPlayerFbid);
        json.put("chatPlayerName", this.chatPlayerName);
        json.put("chatText", this.chatText);
        json.put("notifType", this.notifType);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        // The packet is parsed a second time here, after super.fromJSON has parsed it for its own
        // fields. Each getter reads a key that toJSON writes, with the same type: the three ids as
        // long, the two texts as String, and notifType as int.
        JSONObject json = new JSONObject(packet);
        this.roomId = json.getLong("roomId");
        this.chatPlayerId = json.getLong("chatPlayerId");
        this.chatPlayerFbid = json.getLong("chatPlayerFbid");
        this.chatPlayerName = json.getString("chatPlayerName");
        this.chatText = json.getString("chatText");
        this.notifType = json.getInt("notifType");
    }
}
