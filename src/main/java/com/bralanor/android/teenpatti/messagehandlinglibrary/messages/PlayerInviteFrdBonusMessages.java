/*
 * Carries a numeric type code and a list of PlayerInboxMessages as a JSON message. The
 * constructors fix the message's class identifier through the AbstractMessage constructor. toJSON
 * adds the two fields to the base object, and fromJSON reads them back from the same keys, so the
 * writer and the reader must agree on every key name.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * Invite friends bonus messages sent to the player.
 */
public class PlayerInviteFrdBonusMessages extends AbstractMessage {
    /**
     * type
     */
    private int type;
    /**
     * list of players
     * @see PlayerInboxMessages
     */
    private List<PlayerInboxMessages> playerList;

    /**
     * Empty instance for deserialization: receiver and player IDs are zero, and type stays 0 and
     * playerList null until fromJSON fills them.
     */
    public PlayerInviteFrdBonusMessages() {
        super(2097303, 0, 0);
    }

    /**
     * @param receiverID  receiverID
     * @param playerID    playerID
     * @param type        type
     * @param playerList  playerList
     */
    public PlayerInviteFrdBonusMessages(long receiverID, long playerID, int type, List<PlayerInboxMessages> playerList) {
        super(2097303, receiverID, playerID);
        this.type = type;
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up in this message.
        this.playerList = playerList;
    }

    /**
     * @return type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return playerList
     */
    public List<PlayerInboxMessages> getPlayerList() {
        return playerList;
    }

    /**
     * @param playerList playerList
     */
    public void setPlayerList(List<PlayerInboxMessages> playerList) {
        this.playerList = playerList;
    }

    @Override
    public String toString() {
        return "PlayerInviteFrdBonusMessages{type=" + this.type + ",playerList=" + this.playerList + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jobj = super.toJSON();
        jobj.put("type", this.type);
        // The list is not written as a plain array but as an object built by WrapperJSONType, so
        // fromJSON must unwrap it with readList under the same key.
        jobj.put("playerList", new WrapperJSONType().getJSONObject(this.playerList));
        return jobj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        // The base class reads str first, then it is parsed again here for this class's own keys.
        JSONObject jobj = new JSONObject(str);
        type = jobj.getInt("type");
        playerList = new WrapperJSONType().readList(jobj.getJSONObject("playerList"));
    }
}
