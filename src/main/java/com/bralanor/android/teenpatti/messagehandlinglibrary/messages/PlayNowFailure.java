/*
 * Defines a message with no fields of its own beyond the AbstractMessage header; both constructors
 * pass 3145734 as the first superclass argument. toJSON returns the superclass JSON unchanged, and
 * fromJSON hands the reading to the superclass.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PlayNowFailure extends AbstractMessage{

        public PlayNowFailure(){
            super(3145734,0,0);
        }

        public  PlayNowFailure(long receiverID, long playerID){
            super(3145734,receiverID,playerID);
        }

       /**
        * Always yields PlayNowFailure{}, since there are no fields to list.
        */
       public String toString() {

            return new StringBuilder()
                    .append("PlayNowFailure")
                    .append("{")
                    .append("}")
                    .toString();
       }
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

    }

}
