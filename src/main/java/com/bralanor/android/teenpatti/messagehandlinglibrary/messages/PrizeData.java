/*
 * Describes one prize: its id, a rank range from lowerBound to upperBound, and the reward points
 * for ranks in that range, sent as its own message. toJSON appends the four values to the parent's
 * JSON object, and fromJSON reads them back by the same keys after the parent has read the string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 *
 * prize id
 * lower bound - lower bound rank
 * upper bound - upper bound rank
 * points - reward points
 *
 */

public class PrizeData extends AbstractMessage {

    private int prizeId;
    /**
     * The bounds are stored as given; nothing here checks that lowerBound is at most upperBound,
     * so a reversed pair passes through unchanged.
     */
    private int lowerBound;
    private int upperBound;
    /**
     * points is a long, unlike the int rank bounds, and is read back with getLong, so a reward
     * such as 5000000000 is not squeezed into an int.
     */
    private long points;

    /**
     * All four values are 0 until fromJSON or the setters run, so a zero prizeId may simply mean
     * the value was never set.
     */
    public PrizeData() {
        super(0x700020, 0, 0);
    }

    public PrizeData(long receiverID, long playerID, int prizeId, int lowerBound, int upperBound, long points) {
        super(0x700020, receiverID, playerID);
        this.prizeId = prizeId;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.points = points;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(int lowerBound) {
        this.lowerBound = lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "PrizeData{" +
            "prizeId=" + prizeId +
            ",lowerBound=" + lowerBound +
            ",upperBound=" + upperBound +
            ",points=" + points +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        jsonObj.put("prizeId", prizeId);
        jsonObj.put("lowerBound", lowerBound);
        jsonObj.put("upperBound", upperBound);
        jsonObj.put("points", points);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.prizeId = jsonObj.getInt("prizeId");
        this.lowerBound = jsonObj.getInt("lowerBound");
        this.upperBound = jsonObj.getInt("upperBound");
        this.points = jsonObj.getLong("points");
    }
}
