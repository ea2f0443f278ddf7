/*
 * Carries a room id and a bet type as one message under a fixed code. It is built whole or empty
 * and then filled by fromJSON, and both directions use the keys "roomId" and "betType".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RoomBet extends AbstractMessage {
    private long roomId;
    private int betType;

    public RoomBet() {
        // Zero IDs, and roomId and betType stay zero until they are set.
        super(7340042, 0L, 0L);
    }

    public RoomBet(long receiverID, long playerID, long roomId, int betType) {
        super(7340042, receiverID, playerID);
        this.roomId = roomId;
        this.betType = betType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    @Override
    public String toString() {
        return "RoomBet{" + "roomId=" + this.roomId + ",betType=" + this.betType + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("roomId", this.roomId);
        json.put("betType", this.betType);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        // The base fields are read from the raw string first, then the string is parsed again for
        // the two room keys.
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.roomId = json.getLong("roomId");
        this.betType = json.getInt("betType");
    }
}
