/*
 * Carries a single int type on the AbstractMessage header, with 12582921 as the first superclass
 * argument in both constructors. toJSON adds it under the key type after the superclass entries,
 * and fromJSON reads it back with getInt once the superclass has parsed the string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PlayerFBShareRequest extends AbstractMessage{

        private int type;

    /**
     * Leaves type at 0 and the receiver and player IDs at zero.
     */
    public PlayerFBShareRequest(){
            super(12582921,0,0);
        }

        public  PlayerFBShareRequest(long receiverID, long playerID, int type){
            super(12582921,receiverID,playerID);
            this.type = type;
        }

       public int getType() {
            return this.type;
        }

        public void setType(int type){
            this.type = type;
        }

      /**
       * type 1 prints PlayerFBShareRequest{type=1}. No superclass fields are shown.
       */
      public String toString() {

            return new StringBuilder()
                    .append("PlayerFBShareRequest")
                    .append("{")
                    .append("type=")
                    .append(this.type)
                    .append("}")
                    .toString();
      }


    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("type",this.type);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        this.type = jsonObject.getInt("type");

    }

}
