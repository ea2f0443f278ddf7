/*
 * Describes one entry with a sender id, a bonus amount, an fbid and a name, and converts it to and
 * from JSONObject on top of the superclass fields. The same class serves as the element type of
 * the playerList in OnlinePlayerInviteFrdBonusMessages.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class OnlinePlayerInboxMessages extends AbstractMessage {

    private long senderId;
    private long bonus;
    private long fbid;
    private String name;

    public OnlinePlayerInboxMessages() {
        super(13631512, 0, 0);
    }

    /**
     * receiverID and playerID go to the superclass. senderId is a separate field of this message,
     * and no code here ties it to either of them.
     */
    public OnlinePlayerInboxMessages(long receiverID, long playerID, long senderId, long bonus, long fbid, String name) {
        super(13631512, receiverID, playerID);
        this.senderId = senderId;
        this.bonus = bonus;
        this.fbid = fbid;
        this.name = name;
    }

    public long getSenderId() {
        return senderId;
    }
    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }
    public long getBonus() {
        return bonus;
    }
    public void setBonus(long bonus) {
        this.bonus = bonus;
    }
    public long getFbid() {
        return fbid;
    }
    public void setFbid(long fbid) {
        this.fbid = fbid;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "OnlinePlayerInboxMessages{" + 
                "senderId=" + senderId + 
                ",bonus=" + bonus + 
                ",fbid=" + fbid + 
                ",name=" + name + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        // Keys are the field names, spelled exactly as in fromJSON. Changing a key in only one of
        // the two methods means the value is not found when the message is read back.
        __json__.put("senderId", this.senderId);
        __json__.put("bonus", this.bonus);
        __json__.put("fbid", this.fbid);
        __json__.put("name", this.name);
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.senderId = __json__.getLong("senderId");
        this.bonus = __json__.getLong("bonus");
        this.fbid = __json__.getLong("fbid");
        this.name = __json__.getString("name");
    }
}
