/*
 * Response message with the fixed type code 2097158 that holds three long balances: chipsStck,
 * premiumChips and goldChips. The full constructor or the setters fill them. toJSON adds each one
 * to the superclass's JSON under its field name, and fromJSON reads the same three keys as longs
 * after the superclass has parsed the packet. The empty constructor leaves all three at 0 until
 * then.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ClaimDetailResponse extends AbstractMessage{
    /**
     * The key "chipsStck" is spelled this way in both toJSON and fromJSON, so the spelling is part
     * of the message format and must change in both places at once.
     */
    private long chipsStck;
    private long premiumChips;
    private long goldChips;

    public ClaimDetailResponse() {
        super(2097158, 0, 0);
    }

    public ClaimDetailResponse(long to, long from, long chipsStck, long premiumChips, long goldChips) {
        super(2097158, to, from);
        this.chipsStck = chipsStck;
        this.premiumChips = premiumChips;
        this.goldChips = goldChips;
    }

    public long getChipsStck() {
        return this.chipsStck;
    }

    public void setChipsStck(long chipsStck) {
        this.chipsStck = chipsStck;
    }

    public long getPremiumChips() {
        return this.premiumChips;
    }

    public void setPremiumChips(long premiumChips) {
        this.premiumChips = premiumChips;
    }

    public long getGoldChips() {
        return this.goldChips;
    }

    public void setGoldChips(long goldChips) {
        this.goldChips = goldChips;
    }

    public String toString() {
        return "ClaimDetailResponse{chipsStck=" + this.chipsStck + "," + "premiumChips" + "=" + this.premiumChips + "," + "goldChips" + "=" + this.goldChips + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("chipsStck", this.chipsStck);
        json.put("premiumChips", this.premiumChips);
        json.put("goldChips", this.goldChips);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        // All three balances are read with getLong, matching the long puts in toJSON. A packet
        // must carry every key for a full decode.
        JSONObject json = new JSONObject(packet);
        this.chipsStck = json.getLong("chipsStck");
        this.premiumChips = json.getLong("premiumChips");
        this.goldChips = json.getLong("goldChips");
    }
}
