/*
 * Popup message carrying a popUpStatus int and a bonusAmount long, plus type and priority fields
 * that belong to its AbstractPopup parent. The argument constructor and the overridden accessors
 * read and write those inherited fields directly. toJSON and fromJSON move all four values under
 * keys named after the fields, after the parent has handled its own part of the same JSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;

import java.io.IOException;

public class InviteFriendPopUpStatus extends AbstractPopup {

    private int popUpStatus;
    private long bonusAmount;

    public InviteFriendPopUpStatus() {
        super(2097253, 0, 0);
    }

    /**
     * type and priority are not parent constructor arguments, so they are assigned only after
     * super returns; the parent constructor runs before they hold the caller's values.
     */
    public InviteFriendPopUpStatus(long receiverID, long playerID, int type, float priority, int popUpStatus, long bonusAmount) {
        super(2097253, receiverID, playerID);
        this.type = type;
        this.priority = priority;
        this.popUpStatus = popUpStatus;
        this.bonusAmount = bonusAmount;
    }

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

    public int getPopUpStatus() {
        return popUpStatus;
    }

    public void setPopUpStatus(int popUpStatus) {
        this.popUpStatus = popUpStatus;
    }

    public long getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(long bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    @Override
    public String toString() {
        return "InviteFriendPopUpStatus{" +
                "type=" + type +
                ",priority=" + priority +
                ",popUpStatus=" + popUpStatus +
                ",bonusAmount=" + bonusAmount +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        jsonObject.put("type", this.type);
        // type and priority are written here although they are parent fields, so fromJSON must
        // read them back under the same keys with matching getters: getInt for type, getFloat for
        // priority.
        jsonObject.put("priority", this.priority);
        jsonObject.put("popUpStatus", this.popUpStatus);
        jsonObject.put("bonusAmount", this.bonusAmount);

        return jsonObject;

    }

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        this.type = jsonObject.getInt("type");
        this.priority = jsonObject.getFloat("priority");
        this.popUpStatus = jsonObject.getInt("popUpStatus");
        // bonusAmount is a long and is read with getLong to match it; values past the int range,
        // such as 3,000,000,000, fit the field.
        this.bonusAmount = jsonObject.getLong("bonusAmount");

    }

}
