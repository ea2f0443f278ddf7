/*
 * Carries the full set of RewardDetails levels together with a per-user maximum of time cards and
 * a time value for watching an ad. toJSON puts the list under rewardDetailsList as the object
 * WrapperJSONType builds, then adds the two scalars. fromJSON reverses this, using
 * WrapperJSONType.readList on the nested object and getInt or getLong for the scalars.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class RewardDetailsList extends AbstractMessage {

    /**
     * The list reference is kept as given; it is null after the no-argument constructor until
     * fromJSON or the setter assigns it.
     */
    private List<RewardDetails> rewardDetailsList;
    /**
     * maxTimeCardsPerUser is an int and watchAdTimeValue a long, matching the getInt and getLong
     * calls in fromJSON.
     */
    private int maxTimeCardsPerUser;
    private long watchAdTimeValue;

    public RewardDetailsList(){
        super(4194338,0,0);
    }

    public RewardDetailsList(long receiverID,long playerID,List<RewardDetails> rewardDetailsList,int maxTimeCardsPerUser,long watchAdTimeValue){
        super(4194338,receiverID,playerID);
        this.rewardDetailsList = rewardDetailsList;
        this.maxTimeCardsPerUser = maxTimeCardsPerUser;
        this.watchAdTimeValue = watchAdTimeValue;
    }

    public List<RewardDetails> getRewardDetailsList() {
        return rewardDetailsList;
    }

    public void setRewardDetailsList(List<RewardDetails> rewardDetailsList) {
        this.rewardDetailsList = rewardDetailsList;
    }

    public int getMaxTimeCardsPerUser() {
        return maxTimeCardsPerUser;
    }

    public void setMaxTimeCardsPerUser(int maxTimeCardsPerUser) {
        this.maxTimeCardsPerUser = maxTimeCardsPerUser;
    }

    public long getWatchAdTimeValue() {
        return watchAdTimeValue;
    }

    public void setWatchAdTimeValue(long watchAdTimeValue) {
        this.watchAdTimeValue = watchAdTimeValue;
    }

    @Override
    public String toString() {
        return "RewardDetailsList{" + "rewardDetailsList=" + rewardDetailsList + ",maxTimeCardsPerUser=" + maxTimeCardsPerUser + ",watchAdTimeValue=" + watchAdTimeValue + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("rewardDetailsList",new WrapperJSONType().getJSONObject(getRewardDetailsList()));
        jsonObject.put("maxTimeCardsPerUser",getMaxTimeCardsPerUser());
        jsonObject.put("watchAdTimeValue",getWatchAdTimeValue());
        return jsonObject;
    }

    /**
     * The superclass reads its part of the string first; then the list and the two scalars are
     * read under the keys toJSON wrote.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setRewardDetailsList(new WrapperJSONType().readList(jsonObject.getJSONObject("rewardDetailsList")));
        setMaxTimeCardsPerUser(jsonObject.getInt("maxTimeCardsPerUser"));
        setWatchAdTimeValue(jsonObject.getLong("watchAdTimeValue"));
    }
}
