/*
 * Message carrying a reward meter level and a count of games played, both ints, alongside the ids
 * that AbstractMessage serializes. toJSON writes the two ints after the superclass fields under
 * rewardMeterLevel and noOfGamesPlayed. fromJSON reads the same keys after the superclass has read
 * its part of the string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RewardMeterTimeout extends AbstractMessage {

    /**
     * Uses the same key name rewardMeterLevel as RewardDetails, but the two classes serialize
     * independently and share no state.
     */
    private int rewardMeterLevel;
    private int noOfGamesPlayed;

    public RewardMeterTimeout(){
        super(4194339,0,0);
    }

    /**
     * Both counters are ints, so argument order matters: the level comes first, then games played,
     * and swapping them still compiles.
     */
    public RewardMeterTimeout(long receiverID,long playerID,int rewardMeterLevel,int noOfGamesPlayed){
        super(4194339,receiverID,playerID);
        this.rewardMeterLevel = rewardMeterLevel;
        this.noOfGamesPlayed = noOfGamesPlayed;
    }

    public int getRewardMeterLevel() {
        return rewardMeterLevel;
    }

    public void setRewardMeterLevel(int rewardMeterLevel) {
        this.rewardMeterLevel = rewardMeterLevel;
    }

    public int getNoOfGamesPlayed() {
        return noOfGamesPlayed;
    }

    public void setNoOfGamesPlayed(int noOfGamesPlayed) {
        this.noOfGamesPlayed = noOfGamesPlayed;
    }

    @Override
    public String toString() {
        return "RewardMeterTimeout{" + "rewardMeterLevel=" + rewardMeterLevel + ",noOfGamesPlayed=" + noOfGamesPlayed + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("rewardMeterLevel",getRewardMeterLevel());
        jsonObject.put("noOfGamesPlayed",getNoOfGamesPlayed());
        return jsonObject;
    }

    /**
     * Superclass fields come first, then the two ints by the same key names toJSON uses.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setRewardMeterLevel(jsonObject.getInt("rewardMeterLevel"));
        setNoOfGamesPlayed(jsonObject.getInt("noOfGamesPlayed"));
    }
}
