package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Carries a request id and a count to the receiver; the field names double as the JSON keys used
 * in toJSON and fromJSON.
 */
@SuppressWarnings("ALL")
public class FBInvite extends AbstractMessage {
    private   long   requestId;
    private   int    cnt;

    /*
         Constructor for fully parametrized Message
      */


    public FBInvite(long receiverID,long playerID,long requestId,int cnt)
    {
        // The message code passed to the superclass must match the one in the no-argument
        // constructor, so both paths build the same message type.
        super(13631507,receiverID,playerID);
        this.requestId=requestId;
        this.cnt=cnt;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FBInvite()
    {
        // Used before fromJSON; fields stay at 0 until decoding fills them.
        super(13631507,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public long getRequestId()
    {

        return this.requestId;
    }

    public void setRequestId(long requestId)
    {
        this.requestId=requestId;
    }

    public int getCnt()
    {

        return this.cnt;
    }

    public void setCnt(int cnt)
    {
        this.cnt=cnt;
    }



    @Override
    public String toString() {
        return "FBInvite{" +
                "requestId=" + requestId +
                
                ",cnt=" + cnt +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        // The keys written here must match those read in fromJSON, or a round trip loses the
        // value.
        object.put("requestId", requestId);
        object.put("cnt", cnt);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // The superclass reads its own part first; this class then parses the same string again
        // for its own fields.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        // Read as a long to match the long field; a narrower read would truncate large ids.
        requestId = json.getLong("requestId");
        cnt = json.getInt("cnt");
    }
}
