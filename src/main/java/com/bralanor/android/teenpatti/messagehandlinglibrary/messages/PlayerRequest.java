package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * Base Player Request message.
 */
public class PlayerRequest extends AbstractMessage {
    /**
     * List of player IDS requested.
     */
    private List<Long> requestedPlayers;
    /**
     * Type to identify the request.
     */
    private int type;
    /**
     * Id of game at which request is created.
     */
    private int gameId;
    /**
     * facebook user id.
     */
    private long fbUId;

    /**
     * Class id 5242881 identifies this message in both constructors, so any subclass needs its own
     * id.
     */
    public PlayerRequest() {
        super(5242881, 0, 0);
    }

    /**
     * @param receiverID       receiverID
     * @param playerID         playerID
     * @param requestedPlayers requestedPlayers
     * @param type             type
     * @param gameId           gameId
     * @param fbUId            fbUId
     */
    public PlayerRequest(long receiverID, long playerID, List<Long> requestedPlayers, int type, int gameId, long fbUId) {
        super(5242881, receiverID, playerID);
        this.requestedPlayers = requestedPlayers;
        this.type = type;
        this.gameId = gameId;
        this.fbUId = fbUId;
    }

    /**
     * @return requestedPlayers
     */
    public List<Long> getRequestedPlayers() {
        return requestedPlayers;
    }

    /**
     * @param requestedPlayers requestedPlayers
     */
    public void setRequestedPlayers(List<Long> requestedPlayers) {
        this.requestedPlayers = requestedPlayers;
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
     * @return gameId
     */
    public int getGameId() {
        return gameId;
    }

    /**
     * @param gameId gameId
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * @return fbUId
     */
    public long getFbUId() {
        return fbUId;
    }

    /**
     * @param fbUId fbUId
     */
    public void setFbUId(long fbUId) {
        this.fbUId = fbUId;
    }

    @Override
    public String toString() {
        return "PlayerRequest{requestedPlayers=" + this.requestedPlayers + ",type=" + this.type +
                ",gameId=" + this.gameId + ",fbUId=" + this.fbUId + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jobj = super.toJSON();
        // The player ids are wrapped by WrapperJSONType, so readers must unwrap them with readList
        // and must not expect a plain array.
        jobj.put("requestedPlayers", new WrapperJSONType().getJSONObject(this.requestedPlayers));
        jobj.put("type", this.type);
        jobj.put("gameId", this.gameId);
        jobj.put("fbUId", this.fbUId);
        return jobj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jobj = new JSONObject(str);
        // The fields are read in the order they were written, though JSON key lookup does not
        // depend on that order.
        requestedPlayers = new WrapperJSONType().readList(jobj.getJSONObject("requestedPlayers"));
        type = jobj.getInt("type");
        gameId = jobj.getInt("gameId");
        // fbUId is read as a long, so ids larger than the int range survive the round trip.
        fbUId = jobj.getLong("fbUId");
    }
}
