/*
 * Carries a request about another player, a long blockedId and a boolean flag, layered on the
 * AbstractMessage header with 2097221 as the first superclass argument. toJSON adds both entries
 * after the superclass ones. fromJSON first lets the superclass read the string, then parses it
 * again and restores blockedId with getLong and flag with getBoolean.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PlayerBlockRequest extends AbstractMessage{

        private long blockedId;
        private boolean flag;

    /**
     * Leaves blockedId at 0, flag false, and the receiver and player IDs at zero until setters or
     * fromJSON change them.
     */
    public PlayerBlockRequest(){
            super(2097221,0,0);
        }

        public PlayerBlockRequest(long receiverID, long playerID, long blockedId, boolean flag){
            super(2097221,receiverID,playerID);
            this.blockedId = blockedId;
            this.flag = flag;
        }

        public long getBlockedId(){
            return blockedId;
        }

        public void setBlockedId(long blockedId){
            this.blockedId = blockedId;
        }

        public boolean isFlag(){
            return flag;
        }

        public void setFlag(boolean flag){
            this.flag = flag;
        }

        public String toString() {

            // blockedId 42 with flag true prints PlayerBlockRequest{blockedId=42,flag=true}.
            return new StringBuilder()
                    .append("PlayerBlockRequest")
                    .append("{")
                    .append("blockedId=")
                    .append(this.blockedId)
                    .append(",flag=")
                    .append(this.flag)
                    .append("}")
                    .toString();
        }
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("blockedId",this.blockedId);

        jsonObject.put("flag",this.flag);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        this.blockedId = jsonObject.getLong("blockedId");

        this.flag = jsonObject.getBoolean("flag");

    }

}
