/*
 * Carries one friend's details (player id, Fbuid, name and online flag) as a message, built either
 * from constructor arguments or empty and then filled by fromJSON. toJSON lets the base class
 * build its object first and then adds the four fields under their own keys. fromJSON mirrors
 * this: the base class reads the string, then the same four keys are read from a fresh parse. The
 * key strings in both methods must stay identical, or a message written by one side cannot be read
 * back by the other.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

@SuppressWarnings("ALL")
public class FBNotification extends AbstractMessage {
    private   long   friendPlayerId;
    private   long   friendFbuid;
    private   String name;
    private   boolean online;

    /*
         Constructor for fully parametrized Message
      */


    public FBNotification(long receiverID,long playerID,long friendPlayerId,long friendFbuid,String name,boolean online)
    {
        // Both constructors pass the same type code, so both ways of building the message report
        // the same type to the base class.
        super(2097301,receiverID,playerID);
        this.friendPlayerId=friendPlayerId;
        this.friendFbuid=friendFbuid;
        this.name=name;
        this.online=online;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FBNotification()
    {
        // The fields stay at Java defaults (0, 0, null, false) until setters or fromJSON fill
        // them.
        super(2097301,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public long getFriendPlayerId()
    {

        return this.friendPlayerId;
    }

    public void setFriendPlayerId(long friendPlayerId)
    {
        this.friendPlayerId=friendPlayerId;
    }

    public long getFriendFbuid()
    {

        return this.friendFbuid;
    }

    public void setFriendFbuid(long friendFbuid)
    {
        this.friendFbuid=friendFbuid;
    }

    public String getName()
    {

        return this.name;
    }

    public void setName(String name)
    {
        this.name=name;
    }

    public boolean isOnline()
    {

        return this.online;
    }

    public void setOnline(boolean online)
    {
        this.online=online;
    }



    @Override
    public String toString() {
        // Only this class's fields appear, not the receiver or player ids, and a null name prints
        // as text, e.g. FBNotification{friendPlayerId=5,friendFbuid=9,name=null,online=true}.
        return "FBNotification{" +
                "friendPlayerId=" + friendPlayerId +
                
                ",friendFbuid=" + friendFbuid +
                
                ",name=" + name +
                
                ",online=" + online +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        object.put("friendPlayerId", friendPlayerId);
        object.put("friendFbuid", friendFbuid);
        object.put("name", name);
        object.put("online", online);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        // The string is parsed again because the base call above returns nothing this method could
        // read from.
        JSONObject json = new JSONObject(jsonString);

        friendPlayerId = json.getLong("friendPlayerId");
        friendFbuid = json.getLong("friendFbuid");
        name = json.getString("name");
        online = json.getBoolean("online");
    }
}
