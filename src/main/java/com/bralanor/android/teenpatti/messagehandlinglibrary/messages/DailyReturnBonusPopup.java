/*
 * Carries a daily return bonus popup as a JSON message: the player's own multiplier details, a
 * list of multiplier entries and a count, on top of the popup type and priority held by
 * AbstractPopup. toJSON starts from the superclass's object and adds these keys. fromJSON lets the
 * superclass read its part of the same string, then rebuilds the nested entries, so both methods
 * must keep the same key names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class DailyReturnBonusPopup extends AbstractPopup {

    /**
     * A nested message written through its own toJSON, so it must be non-null whenever toJSON
     * runs; fromJSON replaces it with a newly built instance.
     */
    private MultiplierDetails playerMultiplierDetails;
    /**
     * Holds the caller's list reference; it is written and read back through WrapperJSONType
     * rather than as a plain array.
     */
    private List<MultiplierDetails> multiplierConfig;
    private int multiplierGCount;

    /**
     * Passes the same fixed number as the other constructor, with zero receiver and player ids;
     * the other fields keep Java defaults until a setter or fromJSON sets them.
     */
    public DailyReturnBonusPopup() {
        super(2097247, 0L, 0L);
    }

    public DailyReturnBonusPopup(long receiverID, long playerID, int type, float priority,
                                 MultiplierDetails playerMultiplierDetails,
                                 List<MultiplierDetails> multiplierConfig, int multiplierGCount) {
        super(2097247, receiverID, playerID);
        // type and priority are inherited fields, assigned here because the superclass constructor
        // takes only the number and the two ids.
        this.type = type;
        this.priority = priority;
        this.playerMultiplierDetails = playerMultiplierDetails;
        this.multiplierConfig = multiplierConfig;
        this.multiplierGCount = multiplierGCount;
    }

    /**
     * These overrides only read and write the inherited type and priority fields, with no checks.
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

    public MultiplierDetails getPlayerMultiplierDetails() {
        return playerMultiplierDetails;
    }

    public void setPlayerMultiplierDetails(MultiplierDetails playerMultiplierDetails) {
        this.playerMultiplierDetails = playerMultiplierDetails;
    }

    public List<MultiplierDetails> getMultiplierConfig() {
        return multiplierConfig;
    }

    public void setMultiplierConfig(List<MultiplierDetails> multiplierConfig) {
        this.multiplierConfig = multiplierConfig;
    }

    public int getMultiplierGCount() {
        return multiplierGCount;
    }

    public void setMultiplierGCount(int multiplierGCount) {
        this.multiplierGCount = multiplierGCount;
    }

    @Override
    public String toString() {
        return "DailyReturnBonusPopup{" +
                "type=" + type + "," +
                "priority=" + priority + "," +
                "playerMultiplierDetails=" + playerMultiplierDetails + "," +
                "multiplierConfig=" + multiplierConfig + "," +
                "multiplierGCount=" + multiplierGCount +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("type", type);
        jsonObject.put("priority", priority);
        // Calls playerMultiplierDetails.toJSON() directly, so a null value throws
        // NullPointerException here.
        jsonObject.put("playerMultiplierDetails", playerMultiplierDetails.toJSON());
        // A new WrapperJSONType turns the list into a JSONObject; fromJSON reads it back with
        // readList under the same key.
        jsonObject.put("multiplierConfig", new WrapperJSONType().getJSONObject(multiplierConfig));
        jsonObject.put("multiplierGCount", multiplierGCount);
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        // Runs first so the superclass reads its own keys; this method then parses the same string
        // a second time.
        super.fromJSON(string);
        JSONObject jsonObject = new JSONObject(string);
        this.type = jsonObject.getInt("type");
        this.priority = jsonObject.getFloat("priority");
        // Looks up the nested object twice: its "classID" value picks the class in MessageFactory,
        // and its text is handed over for that class to parse. The cast throws ClassCastException
        // if the result is not a MultiplierDetails.
        this.playerMultiplierDetails = (MultiplierDetails) MessageFactory.createMessage(jsonObject.getJSONObject("playerMultiplierDetails").getInt("classID"), jsonObject.getJSONObject("playerMultiplierDetails").toString());
        this.multiplierConfig = new WrapperJSONType().readList(jsonObject.getJSONObject("multiplierConfig"));
        this.multiplierGCount = jsonObject.getInt("multiplierGCount");
    }
}
