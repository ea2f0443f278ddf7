/*
 * Request for the reward store, carrying a skin id and a game id as ints along with the ids
 * AbstractMessage handles. toJSON adds the two ints after the superclass fields. fromJSON reads
 * them back with getInt under the same keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RequestRewardStore extends AbstractMessage {

    /**
     * Both ids are ints; they stay 0 after the no-argument constructor until fromJSON or a setter
     * assigns them.
     */
    private int skinId;
    private int gameId;

    public RequestRewardStore(){
        super(2097245,0,0);
    }

    /**
     * skinId and gameId are both int parameters in this order; swapping the arguments at a call
     * site still compiles but stores each value in the other field.
     */
    public RequestRewardStore(long receiverID,long playerID,int skinId,int gameId){
        super(2097245,receiverID,playerID);
        this.skinId = skinId;
        this.gameId = gameId;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "RequestRewardStore{" + "skinId=" + skinId + ",gameId=" + gameId + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("skinId",getSkinId());
        jsonObject.put("gameId",getGameId());
        return jsonObject;
    }

    /**
     * Superclass fields are read first from the same string, then skinId and gameId by name.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setSkinId(jsonObject.getInt("skinId"));
        setGameId(jsonObject.getInt("gameId"));
    }
}
