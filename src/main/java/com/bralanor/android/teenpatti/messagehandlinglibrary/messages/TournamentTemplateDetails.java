/*
 * Holds a template's templateId, bootAmount and fixedLimit, all ints, and writes them under keys
 * of the same names after the base AbstractMessage fields. TournamentTierDetails nests this
 * class's toJSON output and rebuilds it through MessageFactory, so changing the keys here affects
 * that nested form too.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentTemplateDetails extends AbstractMessage {
    private int bootAmount;
    /**
     * All three values are int, so they cannot exceed 2147483647, unlike amounts such as bettedAmt
     * or chipBal that other messages here keep as long.
     */
    private int fixedLimit;
    private int templateId;

    public TournamentTemplateDetails() {
        // All three values stay 0 until the setters or fromJSON set them.
        super(7340045, 0L, 0L);
    }

    public TournamentTemplateDetails(long receiverID, long playerID, int templateId, int bootAmount, int fixedLimit) {
        super(7340045, receiverID, playerID);
        this.templateId = templateId;
        this.bootAmount = bootAmount;
        this.fixedLimit = fixedLimit;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getBootAmount() {
        return this.bootAmount;
    }

    public void setBootAmount(int bootAmount) {
        this.bootAmount = bootAmount;
    }

    public int getFixedLimit() {
        return this.fixedLimit;
    }

    public void setFixedLimit(int fixedLimit) {
        this.fixedLimit = fixedLimit;
    }

    public String toString() {
        return "TournamentTemplateDetails{templateId=" + this.templateId + ",bootAmount=" + this.bootAmount + ",fixedLimit=" + this.fixedLimit + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("templateId", this.templateId);
        jsonObject.put("bootAmount", this.bootAmount);
        jsonObject.put("fixedLimit", this.fixedLimit);
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        // Each key is read with getInt to match the int fields; with
        // {"templateId":3,"bootAmount":100,"fixedLimit":500} the getters return 3, 100 and 500.
        this.templateId = jsonObject.getInt("templateId");
        this.bootAmount = jsonObject.getInt("bootAmount");
        this.fixedLimit = jsonObject.getInt("fixedLimit");
    }
}
