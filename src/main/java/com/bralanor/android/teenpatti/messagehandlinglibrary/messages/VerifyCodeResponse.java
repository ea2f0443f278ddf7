/*
 * Carries a code with a chip count and a status as an AbstractMessage, and maps them to JSON keys
 * of the same names. toJSON starts from the object the superclass builds and adds the three keys.
 * fromJSON lets the superclass read its part of the string first, then parses the string again for
 * these three values.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class VerifyCodeResponse extends AbstractMessage
{

    private String code;
    private int chips;
    private int status;

    public VerifyCodeResponse()
    {
        // Both constructors pass the same first argument to the superclass, so an instance built
        // either way carries the same value there.
        super(13631509, 0L, 0L);
    }

    public VerifyCodeResponse(long receiverID, long playerID, String code, int chips,
            int status)
    {
        super(13631509, receiverID, playerID);
        this.code = code;
        this.chips = chips;
        this.status = status;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public int getChips()
    {
        return chips;
    }

    public void setChips(int chips)
    {
        this.chips = chips;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return "VerifyCodeResponse{code=" + code + ",chips=" + chips + ",status=" + status
                + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("code", code);
        jSONObject.put("chips", chips);
        jSONObject.put("status", status);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        // The reads follow the order toJSON writes in, though the order has no effect on a keyed
        // object; what matters is that each key name matches.
        final JSONObject jSONObject = new JSONObject(unwrap);
        code = jSONObject.getString("code");
        chips = jSONObject.getInt("chips");
        status = jSONObject.getInt("status");
    }
}
