/*
 * Holds one player's leaderboard result for a room: rank, amount bet and amount won, a settled
 * flag, a winner flag, the next level and its rank, the last rank, and template and odd fields.
 * Values come in through the full constructor, the setters or fromJSON, and go out through the
 * getters, toJSON and toString. toJSON and fromJSON use the same twelve keys, each named after its
 * field, so what one writes the other reads. The AbstractMessage part is written first by
 * super.toJSON and read first by super.fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentLeaderboardRes extends AbstractMessage {
    private int lastRank;
    private long bettedAmt;
    private boolean isWinner;
    private long nextLevel;
    private int nextLevelRank;
    private String oddId;
    private String oddName;
    /**
     * rank is a long, while lastRank and nextLevelRank are ints, so moving a value between them
     * needs an explicit cast in the long-to-int direction.
     */
    private long rank;
    private long roomId;
    private boolean settledOrNot;
    private int templateId;
    private long winningAmt;

    public TournamentLeaderboardRes() {
        // All twelve fields keep Java defaults (0, false or null) until setters or fromJSON fill
        // them.
        super(13631492, 0L, 0L);
    }

    /**
     * After the two ids, the parameters follow the order rank, roomId, templateId, oddId,
     * bettedAmt, winningAmt, oddName, settledOrNot, isWinner, nextLevel, nextLevelRank, lastRank.
     * That is also the order of toString and the JSON keys. Adjacent parameters of the same type,
     * such as bettedAmt and winningAmt or settledOrNot and isWinner, compile even when swapped, so
     * callers must keep this sequence.
     */
    public TournamentLeaderboardRes(long receiverID, long playerID, long rank, long roomId, int templateId, String oddId, long bettedAmt, long winningAmt, String oddName, boolean settledOrNot, boolean isWinner, long nextLevel, int nextLevelRank, int lastRank) {
        super(13631492, receiverID, playerID);
        this.rank = rank;
        this.roomId = roomId;
        this.templateId = templateId;
        this.oddId = oddId;
        this.bettedAmt = bettedAmt;
        this.winningAmt = winningAmt;
        this.oddName = oddName;
        this.settledOrNot = settledOrNot;
        this.isWinner = isWinner;
        this.nextLevel = nextLevel;
        this.nextLevelRank = nextLevelRank;
        this.lastRank = lastRank;
    }

    public long getRank() {
        return this.rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getOddId() {
        return this.oddId;
    }

    public void setOddId(String oddId) {
        this.oddId = oddId;
    }

    public long getBettedAmt() {
        return this.bettedAmt;
    }

    public void setBettedAmt(long bettedAmt) {
        this.bettedAmt = bettedAmt;
    }

    public long getWinningAmt() {
        return this.winningAmt;
    }

    public void setWinningAmt(long winningAmt) {
        this.winningAmt = winningAmt;
    }

    public String getOddName() {
        return this.oddName;
    }

    public void setOddName(String oddName) {
        this.oddName = oddName;
    }

    public boolean isSettledOrNot() {
        return this.settledOrNot;
    }

    public void setSettledOrNot(boolean settledOrNot) {
        this.settledOrNot = settledOrNot;
    }

    /**
     * Returns the isWinner field, the value that toJSON writes and fromJSON reads under the key
     * "isWinner".
     */
    public boolean isIsWinner() {
        return this.isWinner;
    }

    public void setIsWinner(boolean isWinner) {
        this.isWinner = isWinner;
    }

    public long getNextLevel() {
        return this.nextLevel;
    }

    public void setNextLevel(long nextLevel) {
        this.nextLevel = nextLevel;
    }

    public int getNextLevelRank() {
        return this.nextLevelRank;
    }

    public void setNextLevelRank(int nextLevelRank) {
        this.nextLevelRank = nextLevelRank;
    }

    public int getLastRank() {
        return this.lastRank;
    }

    public void setLastRank(int lastRank) {
        this.lastRank = lastRank;
    }

    public String toString() {
        return "TournamentLeaderboardRes{rank=" + this.rank + ",roomId=" + this.roomId + ",templateId=" + this.templateId + ",oddId=" + this.oddId + ",bettedAmt=" + this.bettedAmt + ",winningAmt=" + this.winningAmt + ",oddName=" + this.oddName + ",settledOrNot=" + this.settledOrNot + ",isWinner=" + this.isWinner + ",nextLevel=" + this.nextLevel + ",nextLevelRank=" + this.nextLevelRank + ",lastRank=" + this.lastRank + "}";
    }

    public JSONObject toJSON() throws IOException {
        // Base fields come first, then the twelve values in constructor order; any new field needs
        // a put here and a matching read in fromJSON.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("rank", this.rank);
        jsonObject.put("roomId", this.roomId);
        jsonObject.put("templateId", this.templateId);
        jsonObject.put("oddId", this.oddId);
        jsonObject.put("bettedAmt", this.bettedAmt);
        jsonObject.put("winningAmt", this.winningAmt);
        jsonObject.put("oddName", this.oddName);
        jsonObject.put("settledOrNot", this.settledOrNot);
        jsonObject.put("isWinner", this.isWinner);
        jsonObject.put("nextLevel", this.nextLevel);
        jsonObject.put("nextLevelRank", this.nextLevelRank);
        jsonObject.put("lastRank", this.lastRank);
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        // Each read uses the getter that matches the field type: getLong for rank, roomId,
        // bettedAmt, winningAmt and nextLevel, getInt for templateId, nextLevelRank and lastRank,
        // getBoolean for settledOrNot and isWinner, and getString for oddId and oddName. Changing
        // a field's type means changing its getter call here as well.
        JSONObject jsonObject = new JSONObject(jsonString);
        this.rank = jsonObject.getLong("rank");
        this.roomId = jsonObject.getLong("roomId");
        this.templateId = jsonObject.getInt("templateId");
        this.oddId = jsonObject.getString("oddId");
        this.bettedAmt = jsonObject.getLong("bettedAmt");
        this.winningAmt = jsonObject.getLong("winningAmt");
        this.oddName = jsonObject.getString("oddName");
        this.settledOrNot = jsonObject.getBoolean("settledOrNot");
        this.isWinner = jsonObject.getBoolean("isWinner");
        this.nextLevel = jsonObject.getLong("nextLevel");
        this.nextLevelRank = jsonObject.getInt("nextLevelRank");
        this.lastRank = jsonObject.getInt("lastRank");
    }
}
