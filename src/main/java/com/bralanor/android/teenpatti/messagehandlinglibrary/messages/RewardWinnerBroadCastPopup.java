/*
 * Carries a popup message that extends the popup base, combining the inherited type and priority
 * with an other-won count, a float reward store value and a list of popup product entries. The
 * list goes through WrapperJSONType in both directions. The full constructor sets every field. The
 * no-argument constructor sets none of them here and leaves filling to fromJSON or the setters.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * type and priority are fields inherited from AbstractPopup. This class assigns them directly and
 * overrides their accessors.
 */
public class RewardWinnerBroadCastPopup extends AbstractPopup{
    private int otherWon;
    private float rewardStore;
    private List<ProductDetailsPopup> productIdList;


    public RewardWinnerBroadCastPopup() {
        // Does not set type, priority or the other fields itself. The list stays null until
        // fromJSON or setProductIdList runs.
        super(2097257, 0L, 0L);
    }

    public RewardWinnerBroadCastPopup(long receiverID, long playerID, int type, float priority, int otherWon, float rewardStore,
                                      List<ProductDetailsPopup> productIdList) {
        super(2097257, receiverID, playerID);
        // The superclass constructor takes only the code and the two IDs, so the popup's type and
        // priority are assigned here afterwards.
        this.type = type;
        this.priority = priority;
        this.otherWon = otherWon;
        this.rewardStore = rewardStore;
        this.productIdList = productIdList;
    }

    /**
     * Reads the inherited field directly; the setter below writes the same field.
     */
    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public float getPriority() {
        return priority;
    }

    @Override
    public void setPriority(float priority) {
        this.priority = priority;
    }

    public int getOtherWon() {
        return otherWon;
    }

    public void setOtherWon(int otherWon) {
        this.otherWon = otherWon;
    }

    public float getRewardStore() {
        return rewardStore;
    }

    public void setRewardStore(float rewardStore) {
        this.rewardStore = rewardStore;
    }

    public List<ProductDetailsPopup> getProductIdList() {
        return productIdList;
    }

    public void setProductIdList(List<ProductDetailsPopup> productIdList) {
        this.productIdList = productIdList;
    }

    @Override
    public String toString() {
        return "RewardWinnerBroadCastPopup{" + "type=" + this.type + ",priority=" + this.priority + ",otherWon=" + this.otherWon + ",rewardStore=" + this.rewardStore + ",productIdList=" + this.productIdList + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // type and priority are written here explicitly after the base output, and fromJSON reads
        // them back under the same keys.
        JSONObject json = super.toJSON();
        json.put("type", this.type);
        json.put("priority", this.priority);
        json.put("otherWon", this.otherWon);
        json.put("rewardStore", this.rewardStore);
        json.put("productIdList", new WrapperJSONType().getJSONObject(this.productIdList));
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.type = json.getInt("type");
        // Priority and rewardStore are floats, so they are read with getFloat to match how toJSON
        // stored them.
        this.priority = json.getFloat("priority");
        this.otherWon = json.getInt("otherWon");
        this.rewardStore = json.getFloat("rewardStore");
        // readList must receive the object that getJSONObject produced in toJSON, stored under the
        // same key "productIdList".
        this.productIdList = new WrapperJSONType().readList(json.getJSONObject("productIdList"));
    }

}
