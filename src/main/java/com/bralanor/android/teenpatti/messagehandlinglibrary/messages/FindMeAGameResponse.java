package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * A single boolean result, written and read under the key "result".
 */
@SuppressWarnings("ALL")
public class FindMeAGameResponse extends AbstractMessage {
    private   boolean result;

    /*
         Constructor for fully parametrized Message
      */


    public FindMeAGameResponse(long receiverID,long playerID,boolean result)
    {
        // The message code matches the no-argument constructor; keep the two in step.
        super(3145730,receiverID,playerID);
        this.result=result;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FindMeAGameResponse()
    {
        // result stays false until fromJSON assigns it.
        super(3145730,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public boolean isResult()
    {

        return this.result;
    }

    public void setResult(boolean result)
    {
        this.result=result;
    }



    @Override
    public String toString() {
        return "FindMeAGameResponse{" +
                "result=" + result +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        // The key must match the getBoolean read in fromJSON.
        object.put("result", result);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // The superclass decodes its fields first, then the result is read from the same string.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        result = json.getBoolean("result");
    }
}
