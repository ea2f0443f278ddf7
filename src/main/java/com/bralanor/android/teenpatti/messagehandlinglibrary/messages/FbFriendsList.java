package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * Sends a list of social ids. The list is encoded through WrapperJSONType under the key
 * "fbidList".
 */
@SuppressWarnings("ALL")
public class FbFriendsList extends AbstractMessage {
    private   List<Long> fbidList;

    /*
         Constructor for fully parametrized Message
      */


    public FbFriendsList(long receiverID,long playerID,List<Long> fbidList)
    {
        // The message code must match the no-argument constructor.
        super(2097306,receiverID,playerID);
        // Stored by reference; the caller's list is not copied.
        this.fbidList=fbidList;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FbFriendsList()
    {
        // The list stays null until fromJSON or setFbidList assigns it.
        super(2097306,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public List<Long> getFbidList()
    {

        return this.fbidList;
    }

    public void setFbidList(List<Long> fbidList)
    {
        this.fbidList=fbidList;
    }



    @Override
    public String toString() {
        return "FbFriendsList{" +
                "fbidList=" + fbidList +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        // Wrapped as an object so fromJSON can read it back with getJSONObject and readList.
        object.put("fbidList", new WrapperJSONType().getJSONObject(fbidList));
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // Base fields are read first from the same input string.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        // Mirrors toJSON: the key and the wrapper form must both match.
        fbidList = new WrapperJSONType().readList(json.getJSONObject("fbidList"));
    }
}
