/*
 * Describes one player's standing in one tournament: tournament id, player id and name, rank, chip
 * balance, join status and fbUId. It is itself an AbstractMessage, so it carries the base header,
 * and TournamentList and TournamentLeaderBoard hold lists of it. toJSON writes seven keys named
 * after the fields after the base ones, and fromJSON reads the same seven in the same order.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentPlayerDetails extends AbstractMessage {
    private long chipBal;
    private long fbUId;
    /**
     * An int code with no constants or range checks in this class; fromJSON keeps whatever value
     * it reads.
     */
    private int joinStatus;
    /**
     * An int here, whereas TournamentLeaderboardRes stores its rank as a long, so copying a rank
     * from there needs a cast.
     */
    private int rank;
    private long tournamentId;
    /**
     * Separate from the playerID passed to the base constructor; the two are stored independently,
     * and nothing here requires them to be equal.
     */
    private long tplayerId;
    private String tplayerName;

    public TournamentPlayerDetails() {
        // All seven fields keep their defaults (0 or null) after this constructor.
        super(7340037, 0L, 0L);
    }

    /**
     * After the two ids, the parameters run tournamentId, tplayerId, tplayerName, rank, chipBal,
     * joinStatus, fbUId, which is also the order of toString and the JSON keys. tournamentId and
     * tplayerId are adjacent longs, so a swap between them still compiles.
     */
    public TournamentPlayerDetails(long receiverID, long playerID, long tournamentId, long tplayerId, String tplayerName, int rank, long chipBal, int joinStatus, long fbUId) {
        super(7340037, receiverID, playerID);
        this.tournamentId = tournamentId;
        this.tplayerId = tplayerId;
        this.tplayerName = tplayerName;
        this.rank = rank;
        this.chipBal = chipBal;
        this.joinStatus = joinStatus;
        this.fbUId = fbUId;
    }

    public long getTournamentId() {
        return this.tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public long getTplayerId() {
        return this.tplayerId;
    }

    public void setTplayerId(long tplayerId) {
        this.tplayerId = tplayerId;
    }

    public String getTplayerName() {
        return this.tplayerName;
    }

    public void setTplayerName(String tplayerName) {
        this.tplayerName = tplayerName;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getChipBal() {
        return this.chipBal;
    }

    public void setChipBal(long chipBal) {
        this.chipBal = chipBal;
    }

    public int getJoinStatus() {
        return this.joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public long getFbUId() {
        return this.fbUId;
    }

    public void setFbUId(long fbUId) {
        this.fbUId = fbUId;
    }

    public String toString() {
        return "TournamentPlayerDetails{tournamentId=" + this.tournamentId + ",tplayerId=" + this.tplayerId + ",tplayerName=" + this.tplayerName + ",rank=" + this.rank + ",chipBal=" + this.chipBal + ",joinStatus=" + this.joinStatus + ",fbUId=" + this.fbUId + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tournamentId", this.tournamentId);
        jsonObject.put("tplayerId", this.tplayerId);
        jsonObject.put("tplayerName", this.tplayerName);
        jsonObject.put("rank", this.rank);
        jsonObject.put("chipBal", this.chipBal);
        jsonObject.put("joinStatus", this.joinStatus);
        jsonObject.put("fbUId", this.fbUId);
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        // getLong is used for the four long fields (tournamentId, tplayerId, chipBal, fbUId),
        // getInt for rank and joinStatus, and getString for tplayerName, so a field type change
        // must be mirrored here and in toJSON.
        JSONObject jsonObject = new JSONObject(jsonString);
        this.tournamentId = jsonObject.getLong("tournamentId");
        this.tplayerId = jsonObject.getLong("tplayerId");
        this.tplayerName = jsonObject.getString("tplayerName");
        this.rank = jsonObject.getInt("rank");
        this.chipBal = jsonObject.getLong("chipBal");
        this.joinStatus = jsonObject.getInt("joinStatus");
        this.fbUId = jsonObject.getLong("fbUId");
    }
}
