/*
 * Reports a provider name, two long lengths and an int gid as one AbstractMessage, and maps each
 * to a JSON key of the same name. toJSON adds the four keys to the object the superclass builds.
 * fromJSON has the superclass read the text first, then parses it again for the four values.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class WatchAdStatus extends AbstractMessage
{

    private String providerName;
    /**
     * adLength and watchLength get no unit or range check in this class; toJSON and fromJSON pass
     * them through unchanged as longs.
     */
    private long adLength;
    private long watchLength;
    private int gid;

    public WatchAdStatus()
    {
        super(2097265, 0L, 0L);
    }

    public WatchAdStatus(long receiverID, long playerID, String providerName, long adLength,
            long watchLength, int gid)
    {
        super(2097265, receiverID, playerID);
        this.providerName = providerName;
        this.adLength = adLength;
        this.watchLength = watchLength;
        this.gid = gid;
    }

    public String getProviderName()
    {
        return providerName;
    }

    public void setProviderName(String providerName)
    {
        this.providerName = providerName;
    }

    public long getAdLength()
    {
        return adLength;
    }

    public void setAdLength(long adLength)
    {
        this.adLength = adLength;
    }

    public long getWatchLength()
    {
        return watchLength;
    }

    public void setWatchLength(long watchLength)
    {
        this.watchLength = watchLength;
    }

    public int getGid()
    {
        return gid;
    }

    public void setGid(int gid)
    {
        this.gid = gid;
    }

    @Override
    public String toString()
    {
        return "WatchAdStatus{providerName=" + providerName + ",adLength=" + adLength
                + ",watchLength=" + watchLength + ",gid=" + gid + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("providerName", providerName);
        jSONObject.put("adLength", adLength);
        jSONObject.put("watchLength", watchLength);
        jSONObject.put("gid", gid);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        // Each value is read with the getter for its field's type: getString for the name, getLong
        // for the two lengths and getInt for gid.
        final JSONObject jSONObject = new JSONObject(unwrap);
        providerName = jSONObject.getString("providerName");
        adLength = jSONObject.getLong("adLength");
        watchLength = jSONObject.getLong("watchLength");
        gid = jSONObject.getInt("gid");
    }
}
