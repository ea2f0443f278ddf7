/*
 * Carries five values, fbUid, msgType, oddId, chips and name, as one message and converts them to
 * and from JSON under keys spelled exactly like the fields. Both constructors pass the same
 * constant to the superclass. fromJSON lets the superclass read first and then reads the five keys
 * itself.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BannerDetails extends AbstractMessage {

    /**
     * fbUid and chips are longs read back with getLong, while msgType is an int read with getInt.
     * Changing a field's type means changing both the put and the matching get.
     */
    private long fbUid;
    private int msgType;
    private String oddId;
    private long chips;
    private String name;

    /**
     * Leaves the ids and numbers at 0, and oddId and name null, until they are set.
     */
    public BannerDetails() {

        super(7340045, 0L, 0L);
    }

    public BannerDetails(long receiverID, long playerID, long fbUid,
                         int msgType, String oddId, long chips, String name) {

        super(7340045, receiverID,playerID);
        this.fbUid = fbUid;
        this.msgType = msgType;
        this.oddId = oddId;
        this.chips = chips;
        this.name = name;
    }

    public long getFbUid() {
        return fbUid;
    }

    public void setFbUid(long fbUid) {
        this.fbUid = fbUid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getOddId() {
        return oddId;
    }

    public void setOddId(String oddId) {
        this.oddId = oddId;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * For example, fbUid=5, msgType=1, oddId A, chips=100 and a null name give
     * BannerDetails{fbUid=5,msgType=1,oddId=A,chips=100,name=null}.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BannerDetails");
        sBuilder.append("{");
        sBuilder.append("fbUid");
        sBuilder.append("=");
        sBuilder.append(fbUid);
        sBuilder.append(",");
        sBuilder.append("msgType");
        sBuilder.append("=");
        sBuilder.append(msgType);
        sBuilder.append(",");
        sBuilder.append("oddId");
        sBuilder.append("=");
        sBuilder.append(oddId);
        sBuilder.append(",");
        sBuilder.append("chips");
        sBuilder.append("=");
        sBuilder.append(chips);
        sBuilder.append(",");
        sBuilder.append("name");
        sBuilder.append("=");
        sBuilder.append(name);
        sBuilder.append("}");
        return sBuilder.toString();
    }

    /**
     * Adds the five fields on top of whatever the superclass put in. A null oddId or name is
     * passed to put as it is.
     */
    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("fbUid", fbUid);
        json.put("msgType", msgType);
        json.put("oddId", oddId);
        json.put("chips", chips);
        json.put("name", name);
        return json;
    }

    /**
     * Reads exactly the five keys that toJSON writes and overwrites every field with them.
     */
    @Override
    public void fromJSON(String jsonStr) throws IOException {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        fbUid = json.getLong("fbUid");
        msgType = json.getInt("msgType");
        oddId = json.getString("oddId");
        chips = json.getLong("chips");
        name = json.getString("name");
    }

}
