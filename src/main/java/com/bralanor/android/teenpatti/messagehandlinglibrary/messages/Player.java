/*
 * Describes one player as an AbstractMessage, holding userID, loginID, status, level, balance,
 * imageURL and fbuid. The no-arg constructor passes zero receiver and player IDs and leaves the
 * fields at their defaults, while the full constructor sets every field at once. toJSON appends
 * the seven fields after the superclass entries. fromJSON lets the superclass parse first, then
 * reads each field back with the getter matching its Java type: long, String or int.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class Player extends AbstractMessage{

        private long userID;
        private String loginID;
        private int status;
        private int level;
        private long balance;
        private String imageURL;
        private long fbuid;

    public Player(){
            super(4194321,0,0);
        }

        /**
         * The parameters follow the order userID, loginID, status, level, balance, imageURL,
         * fbuid. Adjacent longs (receiverID, playerID, userID) and adjacent ints (status, level)
         * can be swapped by a caller without any compile error.
         */
        public Player(long receiverID, long playerID, long userID, String loginID, int status, int level, long balance, String imageURL, long fbuid){
            super(4194321,receiverID,playerID);
            this.userID = userID;
            this.loginID = loginID;
            this.status = status;
            this.level = level;
            this.balance = balance;
            this.imageURL = imageURL;
            this.fbuid = fbuid;
        }

        public long getUserID(){
            return userID;
        }

        public void setUserID(long userID){
            this.userID = userID;
        }

        public String getLoginID(){
            return loginID;
        }

        public void setLoginID(String loginID){
            this.loginID = loginID;
        }

        public int getStatus(){
            return status;
        }

        public void setStatus(int status){
            this.status = status;
        }

        public int getLevel(){
            return level;
        }

        public void setLevel(int level){
            this.level = level;
        }

        public long getBalance(){
            return balance;
        }

        public void setBalance(long balance){
            this.balance = balance;
        }

        public String getImageURL(){
            return imageURL;
        }

        public void setImageURL(String imageURL){
            this.imageURL = imageURL;
        }

        public long getFbuid(){
            return fbuid;
        }

        public void setFbuid(long fbuid){
            this.fbuid = fbuid;
        }

      /**
       * For example, userID 7, loginID p, status 1, level 3, balance 500, imageURL null and fbuid
       * 9 print Player{userID=7,loginID=p,status=1,level=3,balance=500,imageURL=null,fbuid=9}.
       */
      public String toString() {

            return new StringBuilder()
                    .append("Player")
                    .append("{")
                    .append("userID=")
                    .append(this.userID)
                    .append(",loginID=")
                    .append(this.loginID)
                    .append(",status=")
                    .append(this.status)
                    .append(",level=")
                    .append(this.level)
                    .append(",balance=")
                    .append(this.balance)
                    .append(",imageURL=")
                    .append(this.imageURL)
                    .append(",fbuid=")
                    .append(this.fbuid)
                    .append("}")
                    .toString();
      }


    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("userID",this.userID);

        jsonObject.put("loginID",this.loginID);

        jsonObject.put("status",this.status);

        jsonObject.put("level",this.level);

        jsonObject.put("balance",this.balance);

        jsonObject.put("imageURL",this.imageURL);

        jsonObject.put("fbuid",this.fbuid);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        // Each getter must match the type that was written: userID, balance and fbuid are longs,
        // status and level are ints, and loginID and imageURL are strings. The key here is fbuid
        // in all lower case, while PlayerAction spells its key fbuId.
        this.userID = jsonObject.getLong("userID");

        this.loginID = jsonObject.getString("loginID");

        this.status = jsonObject.getInt("status");

        this.level = jsonObject.getInt("level");

        this.balance = jsonObject.getLong("balance");

        this.imageURL = jsonObject.getString("imageURL");

        this.fbuid = jsonObject.getLong("fbuid");

    }

}
