/*
 * Sends a version number as a long inside an AbstractMessage, writing it to and reading it from
 * the "versionNo" key next to the superclass fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class VersionUpdateRequest extends AbstractMessage
{

    private long versionNo;

    /**
     * Starts with versionNo and both ids at zero until fromJSON or the setter fills them.
     */
    public VersionUpdateRequest()
    {
        super(2097180, 0L, 0L);
    }

    public VersionUpdateRequest(long receiverID, long playerID, long versionNo)
    {
        super(2097180, receiverID, playerID);
        this.versionNo = versionNo;
    }

    public long getVersionNo()
    {
        return versionNo;
    }

    public void setVersionNo(long versionNo)
    {
        this.versionNo = versionNo;
    }

    @Override
    public String toString()
    {
        return "VersionUpdateRequest{versionNo=" + versionNo + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("versionNo", versionNo);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        final JSONObject jSONObject = new JSONObject(unwrap);
        // Read with getLong to match the long field, so a version number wider than an int keeps
        // its value through a toJSON and fromJSON round trip.
        versionNo = jSONObject.getLong("versionNo");
    }
}
