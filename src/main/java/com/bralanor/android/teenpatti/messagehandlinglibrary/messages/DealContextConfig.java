/*
 * Holds a deal popup's settings (ids, texts, chip amounts, prices and display flags) as one
 * message that converts to and from JSON. The constructors pass a fixed message number and the
 * receiver and player ids to AbstractMessage. toJSON adds every field to the superclass's object
 * under a key named after the field, and fromJSON reads the fields back by the same keys after the
 * superclass has read its part. Getters and setters read and write the fields with no checks.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class DealContextConfig extends AbstractMessage {

    private int dealId;
    private int popType;
    private String header;
    private String message;
    private int chipsType;
    /**
     * chips and premiumChips are long, so amounts past the int limit, such as 3,000,000,000,
     * survive; fromJSON reads them with getLong to keep that range.
     */
    private long chips;
    private long premiumChips;
    /**
     * price is a float while offerPrice is an int, so the two are written as different number
     * types and read with different getters.
     */
    private float price;
    private int offerPrice;
    private String badgeMessage;
    private int autoCloser;
    private int gid;
    /**
     * Exposed through isIsShow and setIsShow and written under the key "isShow"; the accessor
     * names must stay as they are for callers that use them.
     */
    private boolean isShow;
    private int prodId;

    /**
     * Starts with zero receiver and player ids; every other field keeps its Java default (0, 0.0,
     * null or false) until fromJSON or a setter fills it.
     */
    public DealContextConfig() {
        super(4194343, 0L, 0L);
    }

    /**
     * Takes every field after the two ids, in the order the fields are declared; several adjacent
     * ints and Strings mean a swapped argument still compiles.
     */
    public DealContextConfig(long receiverID, long playerID, int dealId, int popType, String header,
                             String message, int chipsType, long chips, long premiumChips, float price,
                             int offerPrice, String badgeMessage, int autoCloser, int gid, boolean isShow,
                             int prodId) {
        super(4194343, receiverID, playerID);
        this.dealId = dealId;
        this.popType = popType;
        this.header = header;
        this.message = message;
        this.chipsType = chipsType;
        this.chips = chips;
        this.premiumChips = premiumChips;
        this.price = price;
        this.offerPrice = offerPrice;
        this.badgeMessage = badgeMessage;
        this.autoCloser = autoCloser;
        this.gid = gid;
        this.isShow = isShow;
        this.prodId = prodId;
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getChipsType() {
        return chipsType;
    }

    public void setChipsType(int chipsType) {
        this.chipsType = chipsType;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public long getPremiumChips() {
        return premiumChips;
    }

    public void setPremiumChips(long premiumChips) {
        this.premiumChips = premiumChips;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getBadgeMessage() {
        return badgeMessage;
    }

    public void setBadgeMessage(String badgeMessage) {
        this.badgeMessage = badgeMessage;
    }

    public int getAutoCloser() {
        return autoCloser;
    }

    public void setAutoCloser(int autoCloser) {
        this.autoCloser = autoCloser;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getProdId() {
        return prodId;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    @Override
    public String toString() {
        // Prints only this class's fields; the receiver and player ids held by the superclass are
        // left out.
        return "DealContextConfig{" +
                "dealId=" + dealId + "," +
                "popType=" + popType + "," +
                "header=" + header + "," +
                "message=" + message + "," +
                "chipsType=" + chipsType + "," +
                "chips=" + chips + "," +
                "premiumChips=" + premiumChips + "," +
                "price=" + price + "," +
                "offerPrice=" + offerPrice + "," +
                "badgeMessage=" + badgeMessage + "," +
                "autoCloser=" + autoCloser + "," +
                "gid=" + gid + "," +
                "isShow=" + isShow + "," +
                "prodId=" + prodId +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Starts from the superclass's object so its keys stay in the output beside the ones added
        // below.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("dealId", dealId);
        jsonObject.put("popType", popType);
        // header, message and badgeMessage are passed to put as they are, null included.
        jsonObject.put("header", header);
        jsonObject.put("message", message);
        jsonObject.put("chipsType", chipsType);
        jsonObject.put("chips", chips);
        jsonObject.put("premiumChips", premiumChips);
        jsonObject.put("price", price);
        jsonObject.put("offerPrice", offerPrice);
        jsonObject.put("badgeMessage", badgeMessage);
        jsonObject.put("autoCloser", autoCloser);
        jsonObject.put("gid", gid);
        jsonObject.put("isShow", isShow);
        jsonObject.put("prodId", prodId);
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        // Must run before the reads below; this method then parses the same string again for its
        // own keys.
        super.fromJSON(string);
        JSONObject jsonObject = new JSONObject(string);
        this.dealId = jsonObject.getInt("dealId");
        this.popType = jsonObject.getInt("popType");
        this.header = jsonObject.getString("header");
        this.message = jsonObject.getString("message");
        this.chipsType = jsonObject.getInt("chipsType");
        this.chips = jsonObject.getLong("chips");
        this.premiumChips = jsonObject.getLong("premiumChips");
        // getFloat matches the float written by toJSON; each key here must stay spelled exactly as
        // in toJSON, or the value is not read back.
        this.price = jsonObject.getFloat("price");
        this.offerPrice = jsonObject.getInt("offerPrice");
        this.badgeMessage = jsonObject.getString("badgeMessage");
        this.autoCloser = jsonObject.getInt("autoCloser");
        this.gid = jsonObject.getInt("gid");
        // getBoolean matches the boolean that toJSON writes under "isShow".
        this.isShow = jsonObject.getBoolean("isShow");
        this.prodId = jsonObject.getInt("prodId");
    }
}
