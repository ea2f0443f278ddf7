/*
 * Carries the result of one reward store order as a message: buyer email and phone, product name
 * and id, status, order id, reward point balance and an avail count. These sit on top of the base
 * message's fixed code and receiver and player IDs. An instance is built either whole through the
 * full constructor, or empty and then filled by fromJSON or the setters. toJSON and fromJSON use
 * the same eight keys, so a message written by one can be read back by the other.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RewardStoreComplete extends AbstractMessage{
    private String email;
    private long phone;
    private String productName;
    private int status;
    private String orderId;
    private int productId;
    private long rewardPoints;
    private int availCnt;

    /**
     * Uses the same fixed code as the full constructor, with zero for both IDs. Strings stay null
     * and numbers stay zero until fromJSON or the setters fill them.
     */
    public RewardStoreComplete() {
        super(2097246, 0L, 0L);
    }

    public RewardStoreComplete(long receiverID, long playerID, String email, long phone, String productName, int status, String orderId, int productId, long rewardPoints, int availCnt) {
        super(2097246, receiverID, playerID);
        this.email = email;
        this.phone = phone;
        this.productName = productName;
        this.status = status;
        this.orderId = orderId;
        this.productId = productId;
        this.rewardPoints = rewardPoints;
        this.availCnt = availCnt;
    }

    public String getEmail(){ return email; }

    public void setEmail(String email){ this.email = email; }

    public long getPhone(){ return phone; }

    public void setPhone(long phone){ this.phone = phone; }

    public String getProductName(){ return productName; }

    public void setProductName(String productName){ this.productName = productName; }

    public int getStatus(){ return status; }

    public void setStatus(int status){ this.status = status; }

    public String getOrderId(){ return orderId; }

    public void setOrderId(String orderId){ this.orderId = orderId; }

    public int getProductId(){ return productId; }

    public void setProductId(int productId){ this.productId = productId; }

    public long getRewardPoints(){ return rewardPoints; }

    public void setRewardPoints(long rewardPoints){ this.rewardPoints = rewardPoints; }

    public int getAvailCnt(){ return availCnt; }

    public void setAvailCnt(int availCnt){ this.availCnt = availCnt; }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", so an empty instance can still be
        // logged.
        return "RewardStoreComplete{" + "email=" + this.email + ",phone=" + this.phone + ",productName=" + this.productName + ",status=" + this.status + ",orderId=" + this.orderId + ",productId=" + this.productId + ",rewardPoints=" + this.rewardPoints + ",availCnt=" + this.availCnt + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Starts from the base class output so the shared message fields are included, then adds
        // one key per field. Each key string must match the one read in fromJSON, or that value is
        // lost on a round trip.
        JSONObject json = super.toJSON();
        json.put("email", this.email);
        json.put("phone", this.phone);
        json.put("productName", this.productName);
        json.put("status", this.status);
        json.put("orderId", this.orderId);
        json.put("productId", this.productId);
        json.put("rewardPoints", this.rewardPoints);
        json.put("availCnt", this.availCnt);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        // The base class reads its own fields from the raw string first. The same string is then
        // parsed a second time here to get this class's keys.
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.email = json.getString("email");
        // Phone is held as a long, so it is written and read as a number rather than as text.
        this.phone = json.getLong("phone");
        this.productName = json.getString("productName");
        this.status = json.getInt("status");
        this.orderId = json.getString("orderId");
        this.productId = json.getInt("productId");
        this.rewardPoints = json.getLong("rewardPoints");
        this.availCnt = json.getInt("availCnt");
    }

}
