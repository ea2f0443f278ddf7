/*
 * Carries one leaderboard row as a message with its own fixed code: a rank, a display name, chip
 * and point totals, two numeric ids and an image name. Fields are filled by the full constructor,
 * by the setters or by fromJSON, and toJSON writes them back under the same keys. A round trip
 * only reproduces the values while both methods spell every key identically. SeriesLeaderboardRes
 * carries a list of these rows.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SeriesLeaderboard extends AbstractMessage {
   
    private int        rank;
    private String     name;
    private long       chips;
    private int        points;
    private long       userId;
    private long       fbId;
    /**
     * The field and its JSON key are both spelled "BotImageName" with a capital B. Changing the
     * case in only one of toJSON or fromJSON would stop the value from surviving a round trip.
     */
    private String     BotImageName;

    /**
     * Passes 0 for the receiver and player ids. Every row field keeps its Java default, 0 or null,
     * until a setter or fromJSON assigns it.
     */
    public SeriesLeaderboard() {
        super(13631498, 0, 0);
    }

    public SeriesLeaderboard(long receiverID, long playerID, int rank, String name, long chips, int points, long userId, long fbId, String BotImageName) {
        super(13631498, receiverID, playerID);

        this.rank = rank;
        this.name = name;
        this.chips = chips;
        this.points = points;
        this.userId = userId;
        this.fbId = fbId;
        this.BotImageName = BotImageName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFbId() {
        return fbId;
    }

    public void setFbId(long fbId) {
        this.fbId = fbId;
    }

    public String getBotImageName() {
        return BotImageName;
    }

    public void setBotImageName(String BotImageName) {
        this.BotImageName = BotImageName;
    }
    
    public String toString() {
        return "SeriesLeaderboard{rank=" + rank
             +",name=" + name
             +",chips=" + chips
             +",points=" + points
             +",userId=" + userId
             +",fbId=" + fbId
             +",BotImageName=" + BotImageName
             + "}";
    }
    
    /**
     * Adds the seven row fields to the object returned by the superclass, so the message-level
     * entries and the row entries end up in one JSONObject. The String fields are passed to put as
     * they are, including when they are null.
     */
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("rank", rank);
        jsonObject.put("name", name);
        jsonObject.put("chips", chips);
        jsonObject.put("points", points);
        jsonObject.put("userId", userId);
        jsonObject.put("fbId", fbId);
        jsonObject.put("BotImageName", BotImageName);
      
        return jsonObject;

    }

    /**
     * The same string is parsed twice: once inside the superclass, and once here into a fresh
     * JSONObject. The seven row fields are then looked up by their exact key names. When every
     * read succeeds, all seven fields are overwritten, so a reused instance keeps none of its
     * earlier row values.
     */
    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        rank = jsonObject.getInt("rank");
        name = jsonObject.getString("name");
        chips = jsonObject.getLong("chips");
        points = jsonObject.getInt("points");
        userId = jsonObject.getLong("userId");
        fbId = jsonObject.getLong("fbId");
        BotImageName = jsonObject.getString("BotImageName");
      
    }

}
