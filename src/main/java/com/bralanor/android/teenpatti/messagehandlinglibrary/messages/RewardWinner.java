/*
 * Carries a player's reward meter and point figures as a message: the current meter level, a
 * reward points value, the next meter value and the earned reward points. It uses its own fixed
 * code, different from the reward store messages. Fields are set whole by the full constructor or
 * later by fromJSON or the setters. Serialization writes and reads the same four keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RewardWinner extends AbstractMessage{
    private int rewardMeterLevel;
    private long rewardPoints;
    private int nextRewardMeter;
    private long earnedRewardPoints;

    public RewardWinner() {
        // Same code as the full constructor, with zero IDs. All four numbers stay zero until
        // fromJSON or a setter sets them.
        super(4194341, 0L, 0L);
    }

    public RewardWinner(long receiverID, long playerID, int rewardMeterLevel, long rewardPoints, int nextRewardMeter, long earnedRewardPoints) {
        super(4194341, receiverID, playerID);
        // Two of the values are ints and two are longs. Each width must match its read call in
        // fromJSON.
        this.rewardMeterLevel = rewardMeterLevel;
        this.rewardPoints = rewardPoints;
        this.nextRewardMeter = nextRewardMeter;
        this.earnedRewardPoints = earnedRewardPoints;
    }

    public int getRewardMeterLevel(){ return rewardMeterLevel; }

    public void setRewardMeterLevel(int rewardMeterLevel){ this.rewardMeterLevel = rewardMeterLevel; }

    public long getRewardPoints(){ return rewardPoints; }

    public void setRewardPoints(long rewardPoints){ this.rewardPoints = rewardPoints; }

    public int getNextRewardMeter(){ return nextRewardMeter; }

    public void setNextRewardMeter(int nextRewardMeter){ this.nextRewardMeter = nextRewardMeter; }

    public long getEarnedRewardPoints(){ return earnedRewardPoints; }

    public void setEarnedRewardPoints(long earnedRewardPoints){ this.earnedRewardPoints = earnedRewardPoints; }

    @Override
    public String toString() {
        return "RewardWinner{" + "rewardMeterLevel=" + this.rewardMeterLevel + ",rewardPoints=" + this.rewardPoints + ",nextRewardMeter=" + this.nextRewardMeter + ",earnedRewardPoints=" + this.earnedRewardPoints + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // The base message fields come first, then the four meter and point keys that fromJSON
        // expects.
        JSONObject json = super.toJSON();
        json.put("rewardMeterLevel", this.rewardMeterLevel);
        json.put("rewardPoints", this.rewardPoints);
        json.put("nextRewardMeter", this.nextRewardMeter);
        json.put("earnedRewardPoints", this.earnedRewardPoints);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        // The base class consumes its own fields first. This method then parses the string again
        // and reads each value with getInt or getLong, matching the field's declared type.
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.rewardMeterLevel = json.getInt("rewardMeterLevel");
        this.rewardPoints = json.getLong("rewardPoints");
        this.nextRewardMeter = json.getInt("nextRewardMeter");
        this.earnedRewardPoints = json.getLong("earnedRewardPoints");
    }

}
