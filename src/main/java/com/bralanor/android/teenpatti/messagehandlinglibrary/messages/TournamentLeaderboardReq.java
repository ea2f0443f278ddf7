/*
 * Asks for a leaderboard by one roomId, adding that long to the base AbstractMessage fields.
 * toJSON and fromJSON both use the key "roomId".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentLeaderboardReq extends AbstractMessage {
    private long roomId;

    public TournamentLeaderboardReq() {
        // roomId stays 0 until setRoomId or fromJSON sets it.
        super(13631491, 0L, 0L);
    }

    public TournamentLeaderboardReq(long receiverID, long playerID, long roomId) {
        super(13631491, receiverID, playerID);
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String toString() {
        return "TournamentLeaderboardReq{roomId=" + this.roomId + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("roomId", this.roomId);
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        // The base class reads the same string first, and roomId is read as a long after that; for
        // example {"roomId":42,...} makes getRoomId() return 42.
        this.roomId = new JSONObject(jsonString).getLong("roomId");
    }
}
