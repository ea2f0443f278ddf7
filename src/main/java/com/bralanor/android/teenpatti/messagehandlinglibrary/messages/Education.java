/*
 * Holds an education entry (a type string, a school id and a school name) as a message that
 * AbstractMessage identifies by a fixed number and the receiver and player ids. toJSON and
 * fromJSON map each field to a key of the same name.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class Education extends AbstractMessage {

    private String edutype;
    /**
     * The school id is a long, written as a number and read with getLong, while the type and name
     * are strings.
     */
    private long eduschoolid;
    private String eduschoolname;

    /**
     * Starts with zero receiver and player ids; the fields stay null or 0 until fromJSON or a
     * setter sets them.
     */
    public Education() {
        super(2097154, 0L, 0L);
    }

    public Education(long receiverID, long playerID, String edutype, long eduschoolid, String eduschoolname) {
        super(2097154, receiverID, playerID);
        this.edutype = edutype;
        this.eduschoolid = eduschoolid;
        this.eduschoolname = eduschoolname;
    }

    public String getEdutype() {
        return edutype;
    }

    public void setEdutype(String edutype) {
        this.edutype = edutype;
    }

    public long getEduschoolid() {
        return eduschoolid;
    }

    public void setEduschoolid(long eduschoolid) {
        this.eduschoolid = eduschoolid;
    }

    public String getEduschoolname() {
        return eduschoolname;
    }

    public void setEduschoolname(String eduschoolname) {
        this.eduschoolname = eduschoolname;
    }

    @Override
    public String toString() {
        // Prints only the three fields of this class, not the base ids.
        return "Education{" +
                "edutype=" + edutype + "," +
                "eduschoolid=" + eduschoolid + "," +
                "eduschoolname=" + eduschoolname +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("edutype", edutype);
        jsonObject.put("eduschoolid", eduschoolid);
        jsonObject.put("eduschoolname", eduschoolname);
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        // Must run before the reads below so the superclass takes its keys from the same string
        // first.
        super.fromJSON(string);
        JSONObject jsonObject = new JSONObject(string);
        this.edutype = jsonObject.getString("edutype");
        this.eduschoolid = jsonObject.getLong("eduschoolid");
        this.eduschoolname = jsonObject.getString("eduschoolname");
    }
}
