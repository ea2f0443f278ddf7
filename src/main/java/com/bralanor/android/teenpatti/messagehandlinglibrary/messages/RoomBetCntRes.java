/*
 * Carries per-room betting figures for a player: the room id, net winnings, bet count and its
 * maximum, rank, points, total players, and the same customTag field the request class has. It is
 * built whole by the full constructor or empty and then filled by fromJSON or the setters. toJSON
 * and fromJSON use the same eight keys, so each key must change on both sides at once.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RoomBetCntRes extends AbstractMessage{
    private long roomId;
    private long netWinnings;
    private int betCnt;
    private int maxBetCnt;
    private int rank;
    private int points;
    private int totalPlayers;
    private String customTag;

    public RoomBetCntRes() {
        // Uses the same fixed code as the full constructor, with zero IDs. Every number stays zero
        // and customTag stays null until filled.
        super(7340068, 0L, 0L);
    }

    public RoomBetCntRes(long receiverID, long playerID, long roomId, long netWinnings, int betCnt, int maxBetCnt, int rank, int points, int totalPlayers, String customTag) {
        super(7340068, receiverID, playerID);
        // roomId and netWinnings are longs and the other counts are ints. Each field's width
        // decides whether getLong or getInt reads it back.
        this.roomId = roomId;
        this.netWinnings = netWinnings;
        this.betCnt = betCnt;
        this.maxBetCnt = maxBetCnt;
        this.rank = rank;
        this.points = points;
        this.totalPlayers = totalPlayers;
        this.customTag = customTag;
    }
    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getNetWinnings() {
        return netWinnings;
    }

    public void setNetWinnings(long netWinnings) {
        this.netWinnings = netWinnings;
    }

    public int getBetCnt() {
        return betCnt;
    }

    public void setBetCnt(int betCnt) {
        this.betCnt = betCnt;
    }

    public int getMaxBetCnt() {
        return maxBetCnt;
    }

    public void setMaxBetCnt(int maxBetCnt) {
        this.maxBetCnt = maxBetCnt;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(int totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public String getCustomTag() {
        return customTag;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    @Override
    public String toString() {
        // Null customTag renders as "null"; all the other fields are primitives and always print a
        // number.
        return "RoomBetCntRes{" + "roomId=" + this.roomId + ",netWinnings=" + this.netWinnings + ",betCnt=" + this.betCnt + ",maxBetCnt=" + this.maxBetCnt + ",rank=" + this.rank + ",points=" + this.points + ",totalPlayers=" + this.totalPlayers + ",customTag=" + this.customTag + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Base message fields come first, then the eight room keys in the same order fromJSON
        // reads them.
        JSONObject json = super.toJSON();
        json.put("roomId", this.roomId);
        json.put("netWinnings", this.netWinnings);
        json.put("betCnt", this.betCnt);
        json.put("maxBetCnt", this.maxBetCnt);
        json.put("rank", this.rank);
        json.put("points", this.points);
        json.put("totalPlayers", this.totalPlayers);
        json.put("customTag", this.customTag);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        // The base class reads its fields from the raw string first. The string is then parsed
        // again here.
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.roomId = json.getLong("roomId");
        // netWinnings is a long, so it is read with getLong. Reading it with getInt would not
        // match the long that toJSON wrote.
        this.netWinnings = json.getLong("netWinnings");
        this.betCnt = json.getInt("betCnt");
        this.maxBetCnt = json.getInt("maxBetCnt");
        this.rank = json.getInt("rank");
        this.points = json.getInt("points");
        this.totalPlayers = json.getInt("totalPlayers");
        this.customTag = json.getString("customTag");
    }

}
