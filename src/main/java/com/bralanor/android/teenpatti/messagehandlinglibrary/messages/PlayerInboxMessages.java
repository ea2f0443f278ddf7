/*
 * Describes one inbox entry holding senderId, bonus, fbid and name, layered on the AbstractMessage
 * header with 2097302 as the first superclass argument. toJSON appends the four fields after the
 * superclass entries. fromJSON lets the superclass read the string first, then parses it again and
 * restores senderId, bonus and fbid as longs and name as a string. Each key must match between the
 * two methods for a round trip to work.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PlayerInboxMessages extends AbstractMessage{

        private long senderId;
        private long bonus;
        private long fbid;
        private String name ;

    /**
     * Leaves the three longs at 0 and name null, with zero receiver and player IDs.
     */
    public PlayerInboxMessages(){
            super(2097302,0,0);
        }

        /**
         * senderId, bonus and fbid are all longs and sit next to each other, so passing them in
         * the wrong order compiles but stores each value in the wrong field.
         */
        public  PlayerInboxMessages(long receiverID, long playerID, long senderId, long bonus, long fbid, String name){
            super(2097302,receiverID,playerID);
            this.senderId = senderId;
            this.bonus = bonus;
            this.fbid = fbid;
            this.name = name;
        }

        public long getSenderId(){
            return senderId;
        }

        public void setSenderId(long senderId){
            this.senderId = senderId;
        }

        public long getBonus(){
            return bonus;
        }

        public void setBonus(long bonus){
            this.bonus = bonus;
        }

        public long getFbid(){
            return fbid;
        }

        public void setFbid(long fbid){
            this.fbid = fbid;
        }

        public String getName(){
            return name;
        }

        public void setName(String name){
            this.name = name;
        }

      public String toString() {

            // senderId 4, bonus 100, fbid 8 and name n print
            // PlayerInboxMessages{senderId=4,bonus=100,fbid=8,name=n}.
            return new StringBuilder()
                    .append("PlayerInboxMessages")
                    .append("{")
                    .append("senderId=")
                    .append(this.senderId)
                    .append(",bonus=")
                    .append(this.bonus)
                    .append(",fbid=")
                    .append(this.fbid)
                    .append(",name=")
                    .append(this.name)
                    .append("}")
                    .toString();
      }


    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("senderId",this.senderId);

        jsonObject.put("bonus",this.bonus);

        jsonObject.put("fbid",this.fbid);

        jsonObject.put("name",this.name);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        this.senderId = jsonObject.getLong("senderId");

        this.bonus = jsonObject.getLong("bonus");

        this.fbid = jsonObject.getLong("fbid");

        this.name = jsonObject.getString("name");

    }

}
