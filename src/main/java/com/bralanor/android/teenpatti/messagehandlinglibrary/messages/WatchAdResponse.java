/*
 * Wraps a single long status in an AbstractMessage and writes it to and reads it from JSON under
 * the "status" key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class WatchAdResponse extends AbstractMessage
{

    /**
     * Unlike the int status in VerifyCodeResponse, this status is a long, and it is read back with
     * getLong.
     */
    private long status;

    public WatchAdResponse()
    {
        super(2097264, 0L, 0L);
    }

    public WatchAdResponse(long receiverID, long playerID, long status)
    {
        super(2097264, receiverID, playerID);
        this.status = status;
    }

    public long getStatus()
    {
        return status;
    }

    public void setStatus(long status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return "WatchAdResponse{status=" + status + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("status", status);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        // The superclass reads its own part of the string before that string is parsed again for
        // status.
        super.fromJSON(unwrap);
        final JSONObject jSONObject = new JSONObject(unwrap);
        status = jSONObject.getLong("status");
    }
}
