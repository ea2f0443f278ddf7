/*
 * Asks for a leaderboard for a match id and a numeric type, and sends a list of long ids with it,
 * as a message with its own fixed code. The two scalars are written and read directly. The id list
 * goes through WrapperJSONType: it is wrapped into a nested JSONObject on write and turned back
 * into a list on read.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class SeriesLeaderboardReq extends AbstractMessage {
   
    private long        matchId;
    private int         type;
    /**
     * Holds the same list object that was passed to the constructor or setter, and the getter
     * returns it. Changes the caller makes to that list therefore show up in this message.
     */
    private List<Long>     fbFriends;

    public SeriesLeaderboardReq() {
        super(13631496, 0, 0);
    }

    public SeriesLeaderboardReq(long receiverID, long playerID, long matchId, int type, List<Long> fbFriends) {
        super(13631496, receiverID, playerID);

        this.matchId = matchId;
        this.type = type;
        this.fbFriends = fbFriends;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Long> getFbFriends() {
        return fbFriends;
    }

    public void setFbFriends(List<Long> fbFriends) {
        this.fbFriends = fbFriends;
    }
    
    public String toString() {
        return "SeriesLeaderboardReq{matchId=" + matchId
             +",type=" + type
             +",fbFriends=" + fbFriends
             + "}";
    }
    
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("matchId", matchId);
        jsonObject.put("type", type);
        // Creates a new WrapperJSONType on each call to convert the list into a JSONObject nested
        // under "fbFriends". fromJSON reads back this same nested form.
        jsonObject.put("fbFriends", new WrapperJSONType().getJSONObject(fbFriends));
      
        return jsonObject;

    }

    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        matchId = jsonObject.getLong("matchId");
        type = jsonObject.getInt("type");
        // The "fbFriends" entry is fetched with getJSONObject and handed to readList. It therefore
        // has to hold the object form that toJSON writes.
        fbFriends = new WrapperJSONType().readList(jsonObject.getJSONObject("fbFriends"));
      
    }

}
