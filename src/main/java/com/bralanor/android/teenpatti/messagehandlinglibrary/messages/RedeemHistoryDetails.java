/*
 * One redeem history entry: an id, an image string, a product name, a cost as an int and a claimed
 * date kept as a plain string. It extends AbstractMessage with its own message code. Each entry
 * therefore serializes the superclass fields plus these five keys. RedeemHistoryResponse holds a
 * list of these entries.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RedeemHistoryDetails extends AbstractMessage {

    private long id;
    private String image;
    private String productName;
    private int rpCost;
    /**
     * The date is kept as a string with no parsing or format check here; it is copied into and out
     * of JSON exactly as given.
     */
    private String claimedDate;

    public RedeemHistoryDetails(){
        super(2097255,0,0);
    }

    /**
     * Full constructor used when sending; values are stored as given, including any null strings.
     */
    public RedeemHistoryDetails(long receiverID,long playerID,long id,String image,String productName,int rpCost,String claimedDate){
        super(2097255,receiverID,playerID);
        this.id = id;
        this.image = image;
        this.productName = productName;
        this.rpCost = rpCost;
        this.claimedDate = claimedDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRpCost() {
        return rpCost;
    }

    public void setRpCost(int rpCost) {
        this.rpCost = rpCost;
    }

    public String getClaimedDate() {
        return claimedDate;
    }

    public void setClaimedDate(String claimedDate) {
        this.claimedDate = claimedDate;
    }

    @Override
    public String toString() {
        return "RedeemHistoryDetails{" + "id=" + id + ",image=" + image + ",productName=" + productName + ",rpCost=" + rpCost + ",claimedDate=" + claimedDate + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("id",getId());
        jsonObject.put("image",getImage());
        jsonObject.put("productName",getProductName());
        jsonObject.put("rpCost",getRpCost());
        jsonObject.put("claimedDate",getClaimedDate());
        return jsonObject;
    }

    /**
     * Reads the superclass part first, then parses the same string again for the five keys, which
     * must be spelled exactly as in toJSON.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setId(jsonObject.getLong("id"));
        setImage(jsonObject.getString("image"));
        setProductName(jsonObject.getString("productName"));
        setRpCost(jsonObject.getInt("rpCost"));
        setClaimedDate(jsonObject.getString("claimedDate"));
    }
}
