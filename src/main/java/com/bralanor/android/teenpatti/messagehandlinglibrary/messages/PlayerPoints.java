/*
 * Sends a player's point total together with a list of PointSlabDetails entries as a JSON message.
 * toJSON writes the total as an int and writes the list, wrapped by WrapperJSONType, under
 * pointsSlab. fromJSON reverses both steps, after first letting the base class read its part of
 * the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * Player points message.
 */
public class PlayerPoints extends AbstractMessage {
    /**
     * Player points.
     */
    private int points;
    /**
     * List of point slab details.
     */
    private List<PointSlabDetails> pointsSlab;

    /**
     * Used before fromJSON: receiver and player are zero, points is 0 and pointsSlab is null.
     */
    public PlayerPoints() {
        super(2097297, 0, 0);
    }

    /**
     * @param receiverID  receiverID
     * @param playerID    playerID
     * @param points      points
     * @param pointsSlab  pointsSlab
     */
    public PlayerPoints(long receiverID, long playerID, int points, List<PointSlabDetails> pointsSlab) {
        super(2097297, receiverID, playerID);
        this.points = points;
        // The caller's list is kept by reference, not copied.
        this.pointsSlab = pointsSlab;
    }

    /**
     * @return points
     */
    public int getPoints() {
        return points;
    }

    /**
     * @param points points
     */
    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * @return PointSlabDetails
     */
    public List<PointSlabDetails> getPointsSlab() {
        return pointsSlab;
    }

    /**
     * @param pointsSlab List of point slab details.
     * @see PointSlabDetails
     */
    public void setPointsSlab(List<PointSlabDetails> pointsSlab) {
        this.pointsSlab = pointsSlab;
    }

    @Override
    public String toString() {
        return "PlayerPoints{points=" + this.points + ",pointsSlab=" + this.pointsSlab + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jobj = super.toJSON();
        jobj.put("points", this.points);
        // The wrapper turns the list into an object; keeping this key in step with the readList
        // call below is what lets a message round-trip.
        jobj.put("pointsSlab", new WrapperJSONType().getJSONObject(this.pointsSlab));
        return jobj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jobj = new JSONObject(str);
        points = jobj.getInt("points");
        // Reads the list back from the same key that toJSON wrote it under.
        pointsSlab = new WrapperJSONType().readList(jobj.getJSONObject("pointsSlab"));
    }
}
