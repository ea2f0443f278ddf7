/*
 * Message carrying one long, potAmount, which it writes under "potAmount" on top of the
 * AbstractMessage JSON and reads back with getLong after the parent has read the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class JackpotSideshowWinner extends AbstractMessage {

    private long potAmount;

    /**
     * potAmount is 0 until it is set or read from JSON.
     */
    public JackpotSideshowWinner() {
        super(4194344, 0, 0);
    }

    public JackpotSideshowWinner(long receiverID, long playerID, long potAmount) {
        super(4194344, receiverID, playerID);
        this.potAmount = potAmount;
    }

    public long getPotAmount() {
        return potAmount;
    }

    public void setPotAmount(long potAmount) {
        this.potAmount = potAmount;
    }

    @Override
    public String toString() {
        return "JackpotSideshowWinner{" +
                "potAmount=" + potAmount +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("potAmount", this.potAmount);

        return jsonObject;

    }

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        // The field is a long, so an amount such as 5,000,000,000, past the int maximum of
        // 2,147,483,647, fits; getLong is used to match that type.
        this.potAmount = jsonObject.getLong("potAmount");

    }

}
