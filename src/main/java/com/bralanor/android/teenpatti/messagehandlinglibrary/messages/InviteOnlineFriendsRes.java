/*
 * Describes a room by its id, a rank, minimum and maximum bet amounts, a player name and a long
 * id, plus a nested RoomInfoNew object. toJSON writes the scalar fields under their own names and
 * embeds the nested object's own toJSON output under "RoomInfo". fromJSON reads the scalars back
 * and passes the nested JSON to MessageFactory, which picks the class from the "classID" value
 * inside that nested object. The nested object therefore converts itself in both directions, and
 * this class only places it under one key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InviteOnlineFriendsRes extends AbstractMessage {

    private long roomId;
    private int rank;
    private long minBet;
    private long maxBet;
    private String playerName;
    private long playerFbId;
    /**
     * The JSON key is spelled "RoomInfo", with the capital R, in both toJSON and fromJSON, so the
     * two must change together.
     */
    private RoomInfoNew RoomInfo;

    /**
     * Leaves RoomInfo null. Because toJSON calls RoomInfo.toJSON() directly, RoomInfo must be set
     * before serializing, or that call throws a NullPointerException.
     */
    public InviteOnlineFriendsRes() {
        super(13631502, 0, 0);
    }

    public InviteOnlineFriendsRes(long receiverID, long playerID, long roomId, int rank, long minBet, long maxBet, String playerName, long playerFbId, RoomInfoNew RoomInfo) {
        super(13631502, receiverID, playerID);
        this.roomId = roomId;
        this.rank = rank;
        this.minBet = minBet;
        this.maxBet = maxBet;
        this.playerName = playerName;
        this.playerFbId = playerFbId;
        this.RoomInfo = RoomInfo;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getMinBet() {
        return minBet;
    }

    public void setMinBet(long minBet) {
        this.minBet = minBet;
    }

    public long getMaxBet() {
        return maxBet;
    }

    public void setMaxBet(long maxBet) {
        this.maxBet = maxBet;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public long getPlayerFbId() {
        return playerFbId;
    }

    public void setPlayerFbId(long playerFbId) {
        this.playerFbId = playerFbId;
    }

    public RoomInfoNew getRoomInfo() {
        return RoomInfo;
    }

    public void setRoomInfo(RoomInfoNew RoomInfo) {
        this.RoomInfo = RoomInfo;
    }

    @Override
    public String toString() {
        return "InviteOnlineFriendsRes{" +
                "roomId=" + roomId +
                ",rank=" + rank +
                ",minBet=" + minBet +
                ",maxBet=" + maxBet +
                ",playerName=" + playerName +
                ",playerFbId=" + playerFbId +
                ",RoomInfo=" + RoomInfo +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("roomId", this.roomId);

        jsonObject.put("rank", this.rank);

        jsonObject.put("minBet", this.minBet);

        jsonObject.put("maxBet", this.maxBet);

        jsonObject.put("playerName", this.playerName);

        jsonObject.put("playerFbId", this.playerFbId);

        // The nested JSON is whatever RoomInfoNew writes, and fromJSON expects it to contain a
        // "classID" key.
        jsonObject.put("RoomInfo", this.RoomInfo.toJSON());

        return jsonObject;

    }

    /**
     * Reads every key with the getter that matches the field's type. The nested object comes from
     * the factory and is cast to RoomInfoNew, so a classID that names any other class ends in a
     * ClassCastException.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        this.roomId = jsonObject.getLong("roomId");

        this.rank = jsonObject.getInt("rank");

        this.minBet = jsonObject.getLong("minBet");

        this.maxBet = jsonObject.getLong("maxBet");

        // playerName is taken with getString, so the key must be present in the JSON that toJSON
        // produced.
        this.playerName = jsonObject.getString("playerName");

        this.playerFbId = jsonObject.getLong("playerFbId");

        // The nested room info is rebuilt through the factory using its own class id
        this.RoomInfo = (RoomInfoNew) MessageFactory.createMessage(jsonObject.getJSONObject("RoomInfo").getInt("classID"), jsonObject.getJSONObject("RoomInfo").toString());

    }

}
