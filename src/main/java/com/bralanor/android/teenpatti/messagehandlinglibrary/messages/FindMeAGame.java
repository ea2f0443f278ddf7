/*
 * Carries a game search request: a template id, a fixed-limit flag, a chip balance, a real-player
 * flag, a game id and a premium flag. The full constructor fills all six, while the empty
 * constructor leaves them at defaults so fromJSON can fill them from a received string. toJSON
 * adds the six values to the base object under keys matching the field names, and fromJSON reads
 * back the same keys, so the two must change together.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

@SuppressWarnings("ALL")
public class FindMeAGame extends AbstractMessage {
    private   int    templateID;
    private   boolean fixedLimit;
    /**
     * Kept as a long on both sides of the JSON round trip (put here, getLong in fromJSON), unlike
     * the int ids.
     */
    private   long   chipsBal;
    private   boolean isRealPlayer;
    private   int    gameId;
    private   boolean isPremium;

    /*
         Constructor for fully parametrized Message
      */


    public FindMeAGame(long receiverID,long playerID,int templateID,boolean fixedLimit,long chipsBal,boolean isRealPlayer,int gameId,boolean isPremium)
    {
        // The type code passed here equals the one in the empty constructor; both must agree for a
        // decoded instance to match a directly built one.
        super(3145729,receiverID,playerID);
        this.templateID=templateID;
        this.fixedLimit=fixedLimit;
        this.chipsBal=chipsBal;
        this.isRealPlayer=isRealPlayer;
        this.gameId=gameId;
        this.isPremium=isPremium;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FindMeAGame()
    {
        // Until fromJSON runs, templateID, chipsBal and gameId are 0 and the three flags are
        // false.
        super(3145729,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public int getTemplateID()
    {

        return this.templateID;
    }

    public void setTemplateID(int templateID)
    {
        this.templateID=templateID;
    }

    public boolean isFixedLimit()
    {

        return this.fixedLimit;
    }

    public void setFixedLimit(boolean fixedLimit)
    {
        this.fixedLimit=fixedLimit;
    }

    public long getChipsBal()
    {

        return this.chipsBal;
    }

    public void setChipsBal(long chipsBal)
    {
        this.chipsBal=chipsBal;
    }

    public boolean isIsRealPlayer()
    {

        return this.isRealPlayer;
    }

    public void setIsRealPlayer(boolean isRealPlayer)
    {
        this.isRealPlayer=isRealPlayer;
    }

    public int getGameId()
    {

        return this.gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId=gameId;
    }

    public boolean isIsPremium()
    {

        return this.isPremium;
    }

    public void setIsPremium(boolean isPremium)
    {
        this.isPremium=isPremium;
    }



    @Override
    public String toString() {
        // With templateID 4, fixedLimit true, chipsBal 1000 and the rest at defaults, this prints
        // FindMeAGame{templateID=4,fixedLimit=true,chipsBal=1000,isRealPlayer=false,gameId=0,isPremium=false}.
        return "FindMeAGame{" +
                "templateID=" + templateID +
                
                ",fixedLimit=" + fixedLimit +
                
                ",chipsBal=" + chipsBal +
                
                ",isRealPlayer=" + isRealPlayer +
                
                ",gameId=" + gameId +
                
                ",isPremium=" + isPremium +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        object.put("templateID", templateID);
        object.put("fixedLimit", fixedLimit);
        object.put("chipsBal", chipsBal);
        object.put("isRealPlayer", isRealPlayer);
        object.put("gameId", gameId);
        object.put("isPremium", isPremium);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // The base class decodes its part from the raw string first. The six fields below then
        // come from a separate parse, using the same keys toJSON wrote.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        templateID = json.getInt("templateID");
        fixedLimit = json.getBoolean("fixedLimit");
        chipsBal = json.getLong("chipsBal");
        isRealPlayer = json.getBoolean("isRealPlayer");
        gameId = json.getInt("gameId");
        isPremium = json.getBoolean("isPremium");
    }
}
