/*
 * Carries a user's points and level id as a message, built either empty for decoding or with
 * values for sending. toJSON extends the parent's JSON object with the two fields, and fromJSON
 * lets the parent read its part of the string before the same two keys are read back.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 *
 * This message will be send point slab details for user's level to user.
 *
 */
public class PointSlabDetails extends AbstractMessage {

    private int points;
    private int levelId;

    /**
     * Both fields stay 0 until the setters or fromJSON fill them; the same code as the other
     * constructor is passed up.
     */
    public PointSlabDetails() {
        super(0x200092, 0, 0);
    }

    public PointSlabDetails(long receiverID, long playerID, int points, int levelId) {
        super(0x200092, receiverID, playerID);
        this.points = points;
        this.levelId = levelId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    @Override
    public String toString() {
        return "PointSlabDetails{" +
            "points=" + points +
            ",levelId=" + levelId +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("points", points);
        jsonObj.put("levelId", levelId);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        // The string is parsed again here to reach this class's keys; for input holding
        // "points":40 and "levelId":3 the fields become 40 and 3.
        JSONObject jsonObj = new JSONObject(str);
        this.points = jsonObj.getInt("points");
        this.levelId = jsonObj.getInt("levelId");
    }
}
