/*
 * Carries two flags and five strings (header, two content lines, label and url) as one
 * AbstractMessage. toJSON adds seven keys to the object the superclass builds, and fromJSON reads
 * the same seven keys back after the superclass has read the string, so the key names in the two
 * methods have to stay in step. The strings are stored and sent as given, with no checks.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class VersionUpdateResponse extends AbstractMessage
{

    private boolean updateStatus;
    private String header;
    private String content1;
    private String content2;
    private String label;
    private String url;
    private boolean closeEnabled;

    public VersionUpdateResponse()
    {
        super(2097181, 0L, 0L);
    }

    /**
     * The seven arguments after the two ids are assigned in the order they appear, so swapping two
     * String arguments at a call site still compiles but mixes up the header, contents, label or
     * url.
     */
    public VersionUpdateResponse(long receiverID, long playerID, boolean updateStatus,
            String header, String content1, String content2, String label, String url,
            boolean closeEnabled)
    {
        super(2097181, receiverID, playerID);
        this.updateStatus = updateStatus;
        this.header = header;
        this.content1 = content1;
        this.content2 = content2;
        this.label = label;
        this.url = url;
        this.closeEnabled = closeEnabled;
    }

    /**
     * The boolean getters use the is prefix while the JSON key keeps the bare field name, so the
     * key is "updateStatus", not "isUpdateStatus".
     */
    public boolean isUpdateStatus()
    {
        return updateStatus;
    }

    public void setUpdateStatus(boolean updateStatus)
    {
        this.updateStatus = updateStatus;
    }

    public String getHeader()
    {
        return header;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public String getContent1()
    {
        return content1;
    }

    public void setContent1(String content1)
    {
        this.content1 = content1;
    }

    public String getContent2()
    {
        return content2;
    }

    public void setContent2(String content2)
    {
        this.content2 = content2;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public boolean isCloseEnabled()
    {
        return closeEnabled;
    }

    public void setCloseEnabled(boolean closeEnabled)
    {
        this.closeEnabled = closeEnabled;
    }

    @Override
    public String toString()
    {
        // Lists every field, and a null string shows as "null" through string concatenation.
        return "VersionUpdateResponse{updateStatus=" + updateStatus + ",header=" + header
                + ",content1=" + content1 + ",content2=" + content2 + ",label=" + label
                + ",url=" + url + ",closeEnabled=" + closeEnabled + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException
    {
        final JSONObject jSONObject = super.toJSON();
        jSONObject.put("updateStatus", updateStatus);
        jSONObject.put("header", header);
        jSONObject.put("content1", content1);
        jSONObject.put("content2", content2);
        jSONObject.put("label", label);
        jSONObject.put("url", url);
        jSONObject.put("closeEnabled", closeEnabled);
        return jSONObject;
    }

    @Override
    public void fromJSON(String unwrap) throws IOException
    {
        super.fromJSON(unwrap);
        // The text given to super.fromJSON is parsed again here, and each of the seven keys is
        // read with the getter matching its field type: getBoolean for the two flags and getString
        // for the rest.
        final JSONObject jSONObject = new JSONObject(unwrap);
        updateStatus = jSONObject.getBoolean("updateStatus");
        header = jSONObject.getString("header");
        content1 = jSONObject.getString("content1");
        content2 = jSONObject.getString("content2");
        label = jSONObject.getString("label");
        url = jSONObject.getString("url");
        closeEnabled = jSONObject.getBoolean("closeEnabled");
    }
}
