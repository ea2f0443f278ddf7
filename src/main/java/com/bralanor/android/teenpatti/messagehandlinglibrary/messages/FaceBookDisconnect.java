package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Carries a session id string and a game id; both are serialized under their field names.
 */
@SuppressWarnings("ALL")
public class FaceBookDisconnect extends AbstractMessage {
    private   String sessionId;
    private   int    gameId;

    /*
         Constructor for fully parametrized Message
      */


    public FaceBookDisconnect(long receiverID,long playerID,String sessionId,int gameId)
    {
        // The code matches the one in the no-argument constructor; the two must stay equal.
        super(2097237,receiverID,playerID);
        this.sessionId=sessionId;
        this.gameId=gameId;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FaceBookDisconnect()
    {
        // The session id stays null until fromJSON sets it.
        super(2097237,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public String getSessionId()
    {

        return this.sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId=sessionId;
    }

    public int getGameId()
    {

        return this.gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId=gameId;
    }



    @Override
    public String toString() {
        return "FaceBookDisconnect{" +
                "sessionId=" + sessionId +
                
                ",gameId=" + gameId +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        // The key must match the getString call in fromJSON.
        object.put("sessionId", sessionId);
        object.put("gameId", gameId);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // Base fields first, then this class parses the same string for its own two keys.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        sessionId = json.getString("sessionId");
        // The game id is an int on both sides; a larger value written elsewhere would not fit.
        gameId = json.getInt("gameId");
    }
}
