/*
 * Carries a room id and a net winnings amount, both longs, as an AbstractMessage and moves them to
 * and from JSON under the keys "roomId" and "netWinnings".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class WinnerNetWinn extends AbstractMessage
{

    private long roomId;
    /**
     * netWinnings is a long, so toJSON writes it and fromJSON reads it with getLong; no sign or
     * range is enforced, so a negative value passes through unchanged.
     */
    private long netWinnings;

    public WinnerNetWinn()
    {
        super(12582919, 0L, 0L);
    }

    public WinnerNetWinn(long receiverID, long playerID, long roomId, long netWinnings)
    {
        super(12582919, receiverID, playerID);
        this.roomId = roomId;
        this.netWinnings = netWinnings;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public long getNetWinnings()
    {
        return netWinnings;
    }

    public void setNetWinnings(long netWinnings)
    {
        this.netWinnings = netWinnings;
    }

    @Override
    public String toString()
    {
        return "WinnerNetWinn{roomId=" + roomId + ",netWinnings=" + netWinnings + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("roomId", roomId);
        jSONObject.put("netWinnings", netWinnings);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        // super.fromJSON handles the base fields from the same string, which is then parsed again
        // for the two longs here.
        super.fromJSON(unwrap);
        final JSONObject jSONObject = new JSONObject(unwrap);
        roomId = jSONObject.getLong("roomId");
        netWinnings = jSONObject.getLong("netWinnings");
    }
}
