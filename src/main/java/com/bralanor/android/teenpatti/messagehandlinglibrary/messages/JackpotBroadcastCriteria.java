/*
 * Broadcast criteria carrying a messageType that lives on the BroadcastCriteria parent, along with
 * fbUid, premium and fixedLimit flags and a playerImageUrl string. The argument constructor sets
 * messageType directly after the parent constructor, and the overridden accessors expose that
 * inherited field. toJSON adds all five values after the parent JSON. fromJSON reads them back by
 * the same keys with getInt, getLong, getBoolean and getString, matching each field's type.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.BroadcastCriteria;

import java.io.IOException;

public class JackpotBroadcastCriteria extends BroadcastCriteria {

    private long fbUid;
    private boolean premium;
    private boolean fixedLimit;
    private String playerImageUrl;

    /**
     * Leaves fbUid 0, both flags false and playerImageUrl null; messageType keeps whatever value
     * the parent gives it.
     */
    public JackpotBroadcastCriteria() {
        super(1048587, 0, 0);
    }

    public JackpotBroadcastCriteria(long receiverID, long playerID, int messageType, long fbUid, boolean premium, boolean fixedLimit, String playerImageUrl) {
        super(1048587, receiverID, playerID);
        // messageType is not a parent constructor argument, so it is assigned here after super
        // returns.
        this.messageType = messageType;
        this.fbUid = fbUid;
        this.premium = premium;
        this.fixedLimit = fixedLimit;
        this.playerImageUrl = playerImageUrl;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getFbUid() {
        return fbUid;
    }

    public void setFbUid(long fbUid) {
        this.fbUid = fbUid;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isFixedLimit() {
        return fixedLimit;
    }

    public void setFixedLimit(boolean fixedLimit) {
        this.fixedLimit = fixedLimit;
    }

    public String getPlayerImageUrl() {
        return playerImageUrl;
    }

    public void setPlayerImageUrl(String playerImageUrl) {
        this.playerImageUrl = playerImageUrl;
    }

    @Override
    public String toString() {
        return "JackpotBroadcastCriteria{" +
                "messageType=" + messageType +
                ",fbUid=" + fbUid +
                ",premium=" + premium +
                ",fixedLimit=" + fixedLimit +
                ",playerImageUrl=" + playerImageUrl +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        // messageType is written by this class although it is a parent field, and fromJSON must
        // read it back with getInt under the same key.
        jsonObject.put("messageType", this.messageType);

        jsonObject.put("fbUid", this.fbUid);

        jsonObject.put("premium", this.premium);

        jsonObject.put("fixedLimit", this.fixedLimit);

        jsonObject.put("playerImageUrl", this.playerImageUrl);

        return jsonObject;

    }

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        this.messageType = jsonObject.getInt("messageType");

        this.fbUid = jsonObject.getLong("fbUid");

        this.premium = jsonObject.getBoolean("premium");

        this.fixedLimit = jsonObject.getBoolean("fixedLimit");

        // The value is kept as a plain string; nothing here checks or parses it as a URL.
        this.playerImageUrl = jsonObject.getString("playerImageUrl");

    }

}
