package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Carries a long tournament id and an int game id under keys equal to the field names.
 */
@SuppressWarnings("ALL")
public class FindMeATournamentGame extends AbstractMessage {
    private   long   tournamentId;
    private   int    gameId;

    /*
         Constructor for fully parametrized Message
      */


    public FindMeATournamentGame(long receiverID,long playerID,long tournamentId,int gameId)
    {
        // The message code must be the same in both constructors.
        super(7340033,receiverID,playerID);
        this.tournamentId=tournamentId;
        this.gameId=gameId;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FindMeATournamentGame()
    {
        // Both ids stay 0 until fromJSON sets them.
        super(7340033,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public long getTournamentId()
    {

        return this.tournamentId;
    }

    public void setTournamentId(long tournamentId)
    {
        this.tournamentId=tournamentId;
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
        return "FindMeATournamentGame{" +
                "tournamentId=" + tournamentId +
                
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
        // Written as a long; fromJSON reads it with getLong so large ids are not cut short.
        object.put("tournamentId", tournamentId);
        object.put("gameId", gameId);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // Base fields first; the same string is then parsed again here.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        tournamentId = json.getLong("tournamentId");
        // The game id is an int on both sides of the round trip.
        gameId = json.getInt("gameId");
    }
}
