/*
 * Carries net winnings, points, a room id, a rank, a total player count and a list of
 * SettlementOddDetails as one AbstractMessage. The scalar fields become plain JSON keys, while the
 * list goes through a WrapperJSONType, which turns it into a nested JSON object on write and back
 * into a list on read. fromJSON first lets the superclass read the text, then parses it again for
 * these fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class WinnerOddDetails extends AbstractMessage
{

    private long netWinnings;
    private int points;
    private long roomId;
    private int rank;
    private int totalPlayers;
    /**
     * The constructor and the setter keep the caller's list object itself rather than a copy, so
     * changes the caller makes afterwards show up here and in the next toJSON.
     */
    private List<SettlementOddDetails> settleOddDetails;

    public WinnerOddDetails()
    {
        super(13631506, 0L, 0L);
    }

    public WinnerOddDetails(long receiverID, long playerID, long netWinnings, int points,
            long roomId, int rank, int totalPlayers,
            List<SettlementOddDetails> settleOddDetails)
    {
        super(13631506, receiverID, playerID);
        this.netWinnings = netWinnings;
        this.points = points;
        this.roomId = roomId;
        this.rank = rank;
        this.totalPlayers = totalPlayers;
        this.settleOddDetails = settleOddDetails;
    }

    public long getNetWinnings()
    {
        return netWinnings;
    }

    public void setNetWinnings(long netWinnings)
    {
        this.netWinnings = netWinnings;
    }

    public int getPoints()
    {
        return points;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public int getRank()
    {
        return rank;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public int getTotalPlayers()
    {
        return totalPlayers;
    }

    public void setTotalPlayers(int totalPlayers)
    {
        this.totalPlayers = totalPlayers;
    }

    public List<SettlementOddDetails> getSettleOddDetails()
    {
        return settleOddDetails;
    }

    public void setSettleOddDetails(List<SettlementOddDetails> settleOddDetails)
    {
        this.settleOddDetails = settleOddDetails;
    }

    @Override
    public String toString()
    {
        // The list appears through its own toString.
        return "WinnerOddDetails{netWinnings=" + netWinnings + ",points=" + points
                + ",roomId=" + roomId + ",rank=" + rank + ",totalPlayers=" + totalPlayers
                + ",settleOddDetails=" + settleOddDetails + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("netWinnings", netWinnings);
        jSONObject.put("points", points);
        jSONObject.put("roomId", roomId);
        jSONObject.put("rank", rank);
        jSONObject.put("totalPlayers", totalPlayers);
        // The list is written under "settleOddDetails" as a JSON object produced by
        // WrapperJSONType, not as a plain array; fromJSON reads it back with getJSONObject on the
        // same key, so both sides must keep this form.
        jSONObject.put("settleOddDetails", new WrapperJSONType()
                .getJSONObject(settleOddDetails));
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        final JSONObject jSONObject = new JSONObject(unwrap);
        netWinnings = jSONObject.getLong("netWinnings");
        points = jSONObject.getInt("points");
        roomId = jSONObject.getLong("roomId");
        rank = jSONObject.getInt("rank");
        totalPlayers = jSONObject.getInt("totalPlayers");
        // A fresh WrapperJSONType is made on each call, and the list it returns replaces the
        // field, so any list set earlier is dropped.
        settleOddDetails = new WrapperJSONType()
                .readList(jSONObject.getJSONObject("settleOddDetails"));
    }
}
