/*
 * Groups an int type code with a list of OnlinePlayerInboxMessages entries into one message.
 * toJSON appends the type, plus the list wrapped by WrapperJSONType, to the superclass object.
 * fromJSON lets the superclass read its part, then restores the type and uses readList to turn the
 * wrapped object back into a list.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class OnlinePlayerInviteFrdBonusMessages extends AbstractMessage {

    /**
     * Only stored and copied to and from JSON; nothing in this class gives meaning to particular
     * values.
     */
    private int type;
    private List<OnlinePlayerInboxMessages> playerList;

    public OnlinePlayerInviteFrdBonusMessages() {
        super(13631513, 0, 0);
    }

    public OnlinePlayerInviteFrdBonusMessages(long receiverID, long playerID, int type, List<OnlinePlayerInboxMessages> playerList) {
        super(13631513, receiverID, playerID);
        this.type = type;
        this.playerList = playerList;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public List<OnlinePlayerInboxMessages> getPlayerList() {
        return playerList;
    }
    public void setPlayerList(List<OnlinePlayerInboxMessages> playerList) {
        this.playerList = playerList;
    }

    @Override
    public String toString() {
        return "OnlinePlayerInviteFrdBonusMessages{" + 
                "type=" + type + 
                ",playerList=" + playerList + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("type", this.type);
        __json__.put("playerList",new WrapperJSONType().getJSONObject(this.playerList));
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.type = __json__.getInt("type");
        // The explicit type argument only fixes the static element type, since generic types are
        // erased at run time. The elements actually held are whatever WrapperJSONType builds from
        // the object.
        this.playerList = new WrapperJSONType().<OnlinePlayerInboxMessages>readList(__json__.getJSONObject("playerList"));
    }
}
