package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * Carries a list of player ids under "coolOffPlayers", encoded through WrapperJSONType.
 */
@SuppressWarnings("ALL")
public class FetchCoolOffPlayers extends AbstractMessage {
    private   List<Long> coolOffPlayers;

    /*
         Constructor for fully parametrized Message
      */


    public FetchCoolOffPlayers(long receiverID,long playerID,List<Long> coolOffPlayers)
    {
        // The same code appears in the no-argument constructor; keep the two equal.
        super(5242893,receiverID,playerID);
        // Keeps the caller's list reference; no copy is made.
        this.coolOffPlayers=coolOffPlayers;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FetchCoolOffPlayers()
    {
        // The list is null until fromJSON or the setter provides one.
        super(5242893,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public List<Long> getCoolOffPlayers()
    {

        return this.coolOffPlayers;
    }

    public void setCoolOffPlayers(List<Long> coolOffPlayers)
    {
        this.coolOffPlayers=coolOffPlayers;
    }



    @Override
    public String toString() {
        return "FetchCoolOffPlayers{" +
                "coolOffPlayers=" + coolOffPlayers +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        // Written as a wrapper object; fromJSON expects exactly this form under this key.
        object.put("coolOffPlayers", new WrapperJSONType().getJSONObject(coolOffPlayers));
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // The superclass decodes first; this class then parses the string for its list.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        // readList turns the wrapper object back into the list written by toJSON.
        coolOffPlayers = new WrapperJSONType().readList(json.getJSONObject("coolOffPlayers"));
    }
}
