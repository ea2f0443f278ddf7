/*
 * Describes one reward meter level: a level number, a game count, reward points, a required time,
 * a number of time cards and a value per time card. These six values are serialized under keys
 * named like the fields, on top of the AbstractMessage fields. RewardDetailsList carries a list of
 * these objects.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RewardDetails extends AbstractMessage {

    /**
     * Level and game count are ints, while points and required time are longs; fromJSON reads each
     * with getInt or getLong to match.
     */
    private int rewardMeterLevel;
    private int gameCount;
    private long rewardPoints;
    private long timeRequired;

    /**
     * The time card count is an int while the value per card is a long.
     */
    private int timeCards;
    private long timeCardValue;

    public RewardDetails(){
        super(4194337,0,0);
    }

    /**
     * Parameters follow the field order, and several share a type: the level and game count are
     * adjacent ints, the points and required time adjacent longs. Swapping either pair compiles
     * but stores values in the wrong fields.
     */
    public RewardDetails(long receiverID,long playerID,int rewardMeterLevel,int gameCount,long rewardPoints,long timeRequired,int timeCards,long timeCardValue){
        super(4194337,receiverID,playerID);
        this.rewardMeterLevel = rewardMeterLevel;
        this.gameCount = gameCount;
        this.rewardPoints = rewardPoints;
        this.timeRequired = timeRequired;
        this.timeCards = timeCards;
        this.timeCardValue = timeCardValue;
    }

    public int getRewardMeterLevel() {
        return rewardMeterLevel;
    }

    public void setRewardMeterLevel(int rewardMeterLevel) {
        this.rewardMeterLevel = rewardMeterLevel;
    }

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public long getTimeRequired() {
        return timeRequired;
    }

    public void setTimeRequired(long timeRequired) {
        this.timeRequired = timeRequired;
    }

    public int getTimeCards() {
        return timeCards;
    }

    public void setTimeCards(int timeCards) {
        this.timeCards = timeCards;
    }

    public long getTimeCardValue() {
        return timeCardValue;
    }

    public void setTimeCardValue(long timeCardValue) {
        this.timeCardValue = timeCardValue;
    }

    @Override
    public String toString() {
        return "RewardDetails{" + "rewardMeterLevel=" + rewardMeterLevel + ",gameCount=" + gameCount + ",rewardPoints=" + rewardPoints + ",timeRequired=" + timeRequired + ",timeCards=" + timeCards + ",timeCardValue=" + timeCardValue + "}";
    }

    /**
     * The superclass object is extended with six keys, one per field, each taken through its
     * getter.
     */
    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("rewardMeterLevel",getRewardMeterLevel());
        jsonObject.put("gameCount",getGameCount());
        jsonObject.put("rewardPoints",getRewardPoints());
        jsonObject.put("timeRequired",getTimeRequired());
        jsonObject.put("timeCards",getTimeCards());
        jsonObject.put("timeCardValue",getTimeCardValue());
        return jsonObject;
    }

    /**
     * Each key is looked up by name, so the read order here need not match toJSON, but the names
     * must.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setRewardMeterLevel(jsonObject.getInt("rewardMeterLevel"));
        setGameCount(jsonObject.getInt("gameCount"));
        setRewardPoints(jsonObject.getLong("rewardPoints"));
        setTimeRequired(jsonObject.getLong("timeRequired"));
        setTimeCards(jsonObject.getInt("timeCards"));
        setTimeCardValue(jsonObject.getLong("timeCardValue"));
    }
}
