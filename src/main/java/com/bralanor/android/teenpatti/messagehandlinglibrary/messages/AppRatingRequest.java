/*
 * Request message carrying one int, ratingCnt, beside the base message fields; toJSON adds it
 * under "ratingCnt" and fromJSON reads it back with getInt after the base fields are restored.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AppRatingRequest extends AbstractMessage {
    private int ratingCnt;

    /**
     * ratingCnt stays 0 until fromJSON or setRatingCnt sets it.
     */
    public AppRatingRequest() {
        super(2097203,0,0);
    }

    public AppRatingRequest(long receiverID, long playerID, int ratingCnt) {
        super(2097203,receiverID,playerID);

        this.ratingCnt = ratingCnt;
    }

    public int getRatingCnt() {
        return ratingCnt;
    }

    public void setRatingCnt(int ratingCnt) {
        this.ratingCnt = ratingCnt;
    }

    @Override
    public String toString() {
        return "AppRatingRequest{" + "ratingCnt=" + ratingCnt + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("ratingCnt",ratingCnt);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        // The base parse runs first so the header fields are restored before this class reads its
        // own key from a second parse of the same string.
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        ratingCnt = jsonObject.getInt("ratingCnt");
    }
}
