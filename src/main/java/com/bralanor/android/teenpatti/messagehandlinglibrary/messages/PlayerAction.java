/*
 * Carries an int action type and a long fbuId on top of the AbstractMessage header; both
 * constructors use 13631510 as the first superclass argument. toJSON writes the two fields after
 * the superclass entries. fromJSON, after the superclass has read the string, parses it again and
 * reads the fields back as an int and a long.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PlayerAction extends AbstractMessage{

        private int type;
        private long fbuId;

    public PlayerAction(){
            super(13631510,0,0);
        }

        public PlayerAction(long receiverID, long playerID, int type, long fbuId){
            super(13631510,receiverID,playerID);
            this.type = type;
            this.fbuId = fbuId;
        }

        public int getType(){
            return type;
        }

        public void setType(int type){
            this.type = type;
        }

        public long getFbuId(){
            return fbuId;
        }

        public void setFbuId(long fbuId){
            this.fbuId = fbuId;
        }

        /**
         * For type 2 and fbuId 5 the result is PlayerAction{type=2,fbuId=5}. Superclass fields are
         * not included.
         */
        public String toString() {

            return new StringBuilder()
                    .append("PlayerAction")
                    .append("{")
                    .append("type=")
                    .append(this.type)
                    .append(",fbuId=")
                    .append(this.fbuId)
                    .append("}")
                    .toString();
        }
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("type",this.type);

        jsonObject.put("fbuId",this.fbuId);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        this.type = jsonObject.getInt("type");

        this.fbuId = jsonObject.getLong("fbuId");

    }

}
