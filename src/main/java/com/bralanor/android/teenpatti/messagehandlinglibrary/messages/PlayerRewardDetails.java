/*
 * Carries a player's reward state as a JSON message: meter level, games played, reward points, a
 * multiplier and an expiry time. Values come in through the full constructor or the setters.
 * toJSON adds each one under its field name to the object from AbstractMessage, and fromJSON reads
 * them back with getters that match each field's type. Two fields are floats, so they go through
 * getFloat rather than getInt or getLong.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Reward details of a player.
 */
public class PlayerRewardDetails extends AbstractMessage {
    /**
     * It denotes the level for reward meter.
     */
    private int rewardMeterLevel;
    /**
     * No of games played by player.
     */
    private float noOfGamesPlayed;
    /**
     * Reward points for player.
     */
    private long rewardPoints;
    /**
     * Reward multiplier.
     */
    private float rewardMultiplier;
    /**
     * Time for the rewards to get expired.
     */
    private long expiryTime;

    /**
     * Deserialization form with zero receiver and player; every numeric field starts at 0 until
     * fromJSON runs.
     */
    public PlayerRewardDetails() {
        super(4194340, 0, 0);
    }

    /**
     * @param receiverID       receiverID
     * @param playerID         playerID
     * @param rewardMeterLevel rewardMeterLevel
     * @param noOfGamesPlayed  noOfGamesPlayed
     * @param rewardPoints     rewardPoints
     * @param rewardMultiplier rewardMultiplier
     * @param expiryTime       expiryTime
     */
    public PlayerRewardDetails(long receiverID, long playerID, int rewardMeterLevel, float noOfGamesPlayed,
                               long rewardPoints, float rewardMultiplier, long expiryTime) {
        super(4194340, receiverID, playerID);
        this.rewardMeterLevel = rewardMeterLevel;
        // noOfGamesPlayed is a float, so a count above 16,777,216 (2^24) can no longer be held
        // exactly; for example, 16,777,217 is stored as 16,777,216.
        this.noOfGamesPlayed = noOfGamesPlayed;
        this.rewardPoints = rewardPoints;
        this.rewardMultiplier = rewardMultiplier;
        this.expiryTime = expiryTime;
    }

    /**
     * @return rewardMeterLevel
     */
    public int getRewardMeterLevel() {
        return rewardMeterLevel;
    }

    /**
     * @param rewardMeterLevel rewardMeterLevel
     */
    public void setRewardMeterLevel(int rewardMeterLevel) {
        this.rewardMeterLevel = rewardMeterLevel;
    }

    /**
     * @return noOfGamesPlayed
     */
    public float getNoOfGamesPlayed() {
        return noOfGamesPlayed;
    }

    /**
     * @param noOfGamesPlayed noOfGamesPlayed
     */
    public void setNoOfGamesPlayed(float noOfGamesPlayed) {
        this.noOfGamesPlayed = noOfGamesPlayed;
    }

    /**
     * @return rewardPoints
     */
    public long getRewardPoints() {
        return rewardPoints;
    }

    /**
     * @param rewardPoints rewardPoints
     */
    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    /**
     * @return rewardMultiplier
     */
    public float getRewardMultiplier() {
        return rewardMultiplier;
    }

    /**
     * @param rewardMultiplier rewardMultiplier
     */
    public void setRewardMultiplier(float rewardMultiplier) {
        this.rewardMultiplier = rewardMultiplier;
    }

    /**
     * @return expiryTime
     */
    public long getExpiryTime() {
        return expiryTime;
    }

    /**
     * @param expiryTime expiryTime
     */
    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    @Override
    public String toString() {
        return "PlayerRewardDetails{rewardMeterLevel=" + this.rewardMeterLevel + ",noOfGamesPlayed=" + this.noOfGamesPlayed +
                ",rewardPoints=" + this.rewardPoints + ",rewardMultiplier=" + this.rewardMultiplier + ",expiryTime=" +
                this.expiryTime + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jobj = super.toJSON();
        jobj.put("rewardMeterLevel", this.rewardMeterLevel);
        // Written as a float; fromJSON reads this key and rewardMultiplier with getFloat to keep
        // the same type.
        jobj.put("noOfGamesPlayed", this.noOfGamesPlayed);
        jobj.put("rewardPoints", this.rewardPoints);
        jobj.put("rewardMultiplier", this.rewardMultiplier);
        jobj.put("expiryTime", this.expiryTime);
        return jobj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jobj = new JSONObject(str);
        // Each read uses the same key and the same numeric type as the matching put in toJSON, so
        // changing a field's type means changing both places.
        rewardMeterLevel = jobj.getInt("rewardMeterLevel");
        noOfGamesPlayed = jobj.getFloat("noOfGamesPlayed");
        rewardPoints = jobj.getLong("rewardPoints");
        rewardMultiplier = jobj.getFloat("rewardMultiplier");
        // expiryTime is read as a long, the same width it is written with, so large values keep
        // all 64 bits.
        expiryTime = jobj.getLong("expiryTime");
    }
}
