/*
 * Holds one code string as an AbstractMessage and turns it into JSON and back, adding a "code" key
 * to whatever the superclass writes and reads.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class VerifyCode extends AbstractMessage
{

    private String code;

    /**
     * Gives a blank message with both ids at zero and code null, ready for fromJSON or the setter
     * to fill.
     */
    public VerifyCode()
    {
        super(13631508, 0L, 0L);
    }

    public VerifyCode(long receiverID, long playerID, String code)
    {
        super(13631508, receiverID, playerID);
        this.code = code;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "VerifyCode{code=" + code + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("code", code);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        // The string already handed to super.fromJSON is parsed again for this class's own key,
        // whose name must match the one toJSON writes.
        final JSONObject jSONObject = new JSONObject(unwrap);
        code = jSONObject.getString("code");
    }
}
