/*
 * Carries three int counters, chipsWon, gamesPlayed and gamesWon, on the AbstractMessage header,
 * with 4194335 as the first superclass argument. toJSON appends them after the superclass entries.
 * fromJSON, once the superclass has read the string, parses it again and reads each counter back
 * with getInt.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PlayerInfo extends AbstractMessage{

        /**
         * All three counters are ints, and each setter stores its value exactly as given.
         */
        private int chipsWon;
        private int gamesPlayed;
        private int gamesWon;

    public PlayerInfo(){
            super(4194335,0,0);
        }

        /**
         * The three ints follow the two long IDs in the order chipsWon, gamesPlayed, gamesWon.
         * Because they share a type, a caller can swap them without a compile error.
         */
        public  PlayerInfo(long receiverID, long playerID, int chipsWon, int gamesPlayed, int gamesWon){
            super(4194335,receiverID,playerID);
            this.chipsWon = chipsWon;
            this.gamesPlayed = gamesPlayed;
            this.gamesWon = gamesWon;
        }

        public int getChipsWon(){
            return chipsWon;
        }

        public void setChipsWon(int chipsWon){
            this.chipsWon = chipsWon;
        }

        public int getGamesPlayed(){
            return gamesPlayed;
        }

        public void setGamesPlayed(int gamesPlayed){
            this.gamesPlayed = gamesPlayed;
        }

        public int getGamesWon(){
            return gamesWon;
        }

        public void setGamesWon(int gamesWon){
            this.gamesWon = gamesWon;
        }

      public String toString() {

            // chipsWon 50, gamesPlayed 10 and gamesWon 4 print
            // PlayerInfo{chipsWon=50,gamesPlayed=10,gamesWon=4}.
            return new StringBuilder()
                    .append("PlayerInfo")
                    .append("{")
                    .append("chipsWon=")
                    .append(this.chipsWon)
                    .append(",gamesPlayed=")
                    .append(this.gamesPlayed)
                    .append(",gamesWon=")
                    .append(this.gamesWon)
                    .append("}")
                    .toString();
      }


    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("chipsWon",this.chipsWon);

        jsonObject.put("gamesPlayed",this.gamesPlayed);

        jsonObject.put("gamesWon",this.gamesWon);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        this.chipsWon = jsonObject.getInt("chipsWon");

        this.gamesPlayed = jsonObject.getInt("gamesPlayed");

        this.gamesWon = jsonObject.getInt("gamesWon");

    }

}
