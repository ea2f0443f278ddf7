/*
 * Response message with the fixed type code 2097280 that holds three ints (gcount, chips,
 * chipstype) and four boolean flags. The flags are nolimitBonusEnabled,
 * nolimitPremiumtableBonusEnabled, showpopup and bonusEnable. The nine-argument constructor or the
 * setters fill the fields. toJSON appends all seven to the superclass's JSON object under their
 * field names, and fromJSON reads the same seven keys back with matching types. The empty
 * constructor leaves the ints at 0 and the flags false until a packet is decoded.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ClaimNoLimitBonusResponse extends AbstractMessage{
    private int gcount;
    /**
     * chips is an int here, whereas ChipsGiveAwayResponse and ClaimDetailResponse hold chip
     * amounts as long. A value sent here must fit in 32 bits.
     */
    private int chips;
    private int chipstype;
    /**
     * The four flags are independent booleans. Nothing in this class ties one to another, so any
     * combination round-trips through toJSON and fromJSON.
     */
    private boolean nolimitBonusEnabled;
    private boolean nolimitPremiumtableBonusEnabled;
    private boolean showpopup;
    private boolean bonusEnable;

    public ClaimNoLimitBonusResponse() {
        super(2097280, 0, 0);
    }

    /**
     * Argument order matters here. The three ints and the four booleans sit next to each other, so
     * swapping two of the same kind still compiles. The flags are assigned in the order
     * nolimitBonusEnabled, nolimitPremiumtableBonusEnabled, showpopup, bonusEnable.
     */
    public ClaimNoLimitBonusResponse(long to, long from, int gcount, int chips, int chipstype, boolean nolimitBonusEnabled, boolean nolimitPremiumtableBonusEnabled, boolean showpopup, boolean bonusEnable) {
        super(2097280, to, from);
        this.gcount = gcount;
        this.chips = chips;
        this.chipstype = chipstype;
        this.nolimitBonusEnabled = nolimitBonusEnabled;
        this.nolimitPremiumtableBonusEnabled = nolimitPremiumtableBonusEnabled;
        this.showpopup = showpopup;
        this.bonusEnable = bonusEnable;
    }

    public int getGcount() {
        return this.gcount;
    }

    public void setGcount(int gcount) {
        this.gcount = gcount;
    }

    public int getChips() {
        return this.chips;
    }

    public void setChips(int chips) {
        this.chips = chips;
    }

    public int getChipstype() {
        return this.chipstype;
    }

    public void setChipstype(int chipstype) {
        this.chipstype = chipstype;
    }

    public boolean isNolimitBonusEnabled() {
        return this.nolimitBonusEnabled;
    }

    public void setNolimitBonusEnabled(boolean nolimitBonusEnabled) {
        this.nolimitBonusEnabled = nolimitBonusEnabled;
    }

    public boolean isNolimitPremiumtableBonusEnabled() {
        return this.nolimitPremiumtableBonusEnabled;
    }

    public void setNolimitPremiumtableBonusEnabled(boolean nolimitPremiumtableBonusEnabled) {
        this.nolimitPremiumtableBonusEnabled = nolimitPremiumtableBonusEnabled;
    }

    public boolean isShowpopup() {
        return this.showpopup;
    }

    public void setShowpopup(boolean showpopup) {
        this.showpopup = showpopup;
    }

    public boolean isBonusEnable() {
        return this.bonusEnable;
    }

    public void setBonusEnable(boolean bonusEnable) {
        this.bonusEnable = bonusEnable;
    }

    public String toString() {
        return "ClaimNoLimitBonusResponse{gcount=" + this.gcount + "," + "chips" + "=" + this.chips + "," + "chipstype" + "=" + this.chipstype + "," + "nolimitBonusEnabled" + "=" + this.nolimitBonusEnabled + "," + "nolimitPremiumtableBonusEnabled" + "=" + this.nolimitPremiumtableBonusEnabled + "," + "showpopup" + "=" + this.showpopup + "," + "bonusEnable" + "=" + this.bonusEnable + "}";
    }

    /**
     * Writes one key per field, each named exactly like its field. fromJSON depends on these
     * names, so a renamed key must change in both methods.
     */
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gcount", this.gcount);
        json.put("chips", this.chips);
        json.put("chipstype", this.chipstype);
        json.put("nolimitBonusEnabled", this.nolimitBonusEnabled);
        json.put("nolimitPremiumtableBonusEnabled", this.nolimitPremiumtableBonusEnabled);
        json.put("showpopup", this.showpopup);
        json.put("bonusEnable", this.bonusEnable);
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        // Reads the seven keys in the order toJSON writes them. The three ints use getInt and the
        // four flags use getBoolean, so each key must hold a value of that kind.
        JSONObject json = new JSONObject(packet);
        this.gcount = json.getInt("gcount");
        this.chips = json.getInt("chips");
        this.chipstype = json.getInt("chipstype");
        this.nolimitBonusEnabled = json.getBoolean("nolimitBonusEnabled");
        this.nolimitPremiumtableBonusEnabled = json.getBoolean("nolimitPremiumtableBonusEnabled");
        this.showpopup = json.getBoolean("showpopup");
        this.bonusEnable = json.getBoolean("bonusEnable");
    }
}
