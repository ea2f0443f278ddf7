/*
 * Response message carrying one int, ratingType, beside the base message fields; toJSON writes it
 * under "ratingType" and fromJSON reads it back with getInt once the base fields are restored.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AppRatingResponse extends AbstractMessage {
    private int ratingType;

    /**
     * ratingType stays 0 until fromJSON or setRatingType sets it.
     */
    public AppRatingResponse() {
        super(2097204,0,0);
    }

    public AppRatingResponse(long receiverID, long playerID, int ratingType) {
        super(2097204,receiverID,playerID);

        this.ratingType = ratingType;
    }

    public int getRatingType() {
        return ratingType;
    }

    public void setRatingType(int ratingType) {
        this.ratingType = ratingType;
    }

    @Override
    public String toString() {
        return "AppRatingResponse{" + "ratingType=" + ratingType + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("ratingType",ratingType);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        // Both sides use the key "ratingType" and an int value, so renaming the field or changing
        // its type needs the matching change in toJSON and here.
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        ratingType = jsonObject.getInt("ratingType");
    }
}
