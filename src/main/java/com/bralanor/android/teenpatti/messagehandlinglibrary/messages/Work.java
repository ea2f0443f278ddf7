/*
 * Carries an id and a name, kept in workemployerid and workemployername, as an AbstractMessage,
 * and converts them to and from JSON under keys that repeat those field names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class Work extends AbstractMessage
{

    private long workemployerid;
    private String workemployername;

    /**
     * Blank instance with both ids and workemployerid at zero and workemployername null, for
     * fromJSON or the setters to fill.
     */
    public Work()
    {
        super(2097155, 0L, 0L);
    }

    public Work(long receiverID, long playerID, long workemployerid, String workemployername)
    {
        super(2097155, receiverID, playerID);
        this.workemployerid = workemployerid;
        this.workemployername = workemployername;
    }

    public long getWorkemployerid()
    {
        return workemployerid;
    }

    public void setWorkemployerid(long workemployerid)
    {
        this.workemployerid = workemployerid;
    }

    public String getWorkemployername()
    {
        return workemployername;
    }

    public void setWorkemployername(String workemployername)
    {
        this.workemployername = workemployername;
    }

    @Override
    public String toString()
    {
        // A null workemployername prints as "null" through string concatenation.
        return "Work{workemployerid=" + workemployerid + ",workemployername="
                + workemployername + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("workemployerid", workemployerid);
        jSONObject.put("workemployername", workemployername);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        // The same text has already gone through super.fromJSON; it is parsed again here, reading
        // the id with getLong and the name with getString under the exact keys toJSON writes.
        final JSONObject jSONObject = new JSONObject(unwrap);
        workemployerid = jSONObject.getLong("workemployerid");
        workemployername = jSONObject.getString("workemployername");
    }
}
