/*
 * Announces a downtime window as a message that holds a start time and a duration, both longs,
 * serialized to and from JSON on top of AbstractMessage's fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class DownTimePage extends AbstractMessage {

    /**
     * The units of startTime and duration are not set by this class; both values are stored and
     * sent exactly as given.
     */
    private long startTime;
    private long duration;

    public DownTimePage() {
        super(1048585, 0L, 0L);
    }

    /**
     * Passes the same fixed number as the no-argument constructor, so both ways of building the
     * message carry it.
     */
    public DownTimePage(long receiverID, long playerID, long startTime, long duration) {
        super(1048585, receiverID, playerID);
        this.startTime = startTime;
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "DownTimePage{" +
                "startTime=" + startTime + "," +
                "duration=" + duration +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("startTime", startTime);
        jsonObject.put("duration", duration);
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        // The superclass reads its keys first; then startTime and duration are read with getLong
        // under the same keys that toJSON writes.
        super.fromJSON(string);
        JSONObject jsonObject = new JSONObject(string);
        this.startTime = jsonObject.getLong("startTime");
        this.duration = jsonObject.getLong("duration");
    }
}
