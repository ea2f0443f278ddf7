/*
 * Holds two ints, points and levelId, as an AbstractMessage and writes and reads them under JSON
 * keys of the same names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class WinnerSlabDetails extends AbstractMessage
{

    private int points;
    private int levelId;

    /**
     * Both constructors hand the superclass the same first argument; only the ids and the two ints
     * differ between a blank and a filled instance.
     */
    public WinnerSlabDetails()
    {
        super(12582917, 0L, 0L);
    }

    public WinnerSlabDetails(long receiverID, long playerID, int points, int levelId)
    {
        super(12582917, receiverID, playerID);
        this.points = points;
        this.levelId = levelId;
    }

    public int getPoints()
    {
        return points;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public int getLevelId()
    {
        return levelId;
    }

    public void setLevelId(int levelId)
    {
        this.levelId = levelId;
    }

    @Override
    public String toString()
    {
        return "WinnerSlabDetails{points=" + points + ",levelId=" + levelId + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        // The keys are added to the object the superclass built, so they sit beside its fields in
        // one JSON object.
        jSONObject.put("points", points);
        jSONObject.put("levelId", levelId);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        // Parsed again after super.fromJSON; points and levelId are read with getInt to match
        // their int fields.
        final JSONObject jSONObject = new JSONObject(unwrap);
        points = jSONObject.getInt("points");
        levelId = jSONObject.getInt("levelId");
    }
}
