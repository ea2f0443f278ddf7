/*
 * Carries a list of strings named playerHandCard on the AbstractMessage header, with 4194325 as
 * the first superclass argument. toJSON stores the list as an object built by WrapperJSONType.
 * fromJSON, after the superclass reads the string, turns that object back into a list with
 * readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PlayerCardDetails extends AbstractMessage{

        private List<String> playerHandCard;

    public  PlayerCardDetails(){
            super(4194325,0,0);
        }

        public  PlayerCardDetails(long receiverID, long playerID, List<String> playerHandCard){
            super(4194325,receiverID,playerID);
            this.playerHandCard = playerHandCard;
        }

        /**
         * Returns the stored list itself, so edits made through it change what toJSON writes
         * later.
         */
        public List<String> getPlayerHandCard(){
            return playerHandCard;
        }

        public void setPlayerHandCard(List<String> playerHandCard){
            this.playerHandCard = playerHandCard;
        }

        public String toString() {

            // Entries a and b in an ArrayList print as PlayerCardDetails{playerHandCard=[a, b]}.
            return new StringBuilder()
                    .append("PlayerCardDetails")
                    .append("{")
                    .append("playerHandCard=")
                    .append(this.playerHandCard)
                    .append("}")
                    .toString();
        }
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("playerHandCard",new WrapperJSONType().getJSONObject(this.playerHandCard));

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        // The object read here must be the wrapper that toJSON wrote under playerHandCard. It is
        // cast to List<String> after readList.
        this.playerHandCard = (List<String>)new WrapperJSONType().readList(jsonObject.getJSONObject("playerHandCard"));

    }

}
