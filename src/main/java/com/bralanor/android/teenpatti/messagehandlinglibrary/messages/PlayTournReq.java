/*
 * Builds a request carrying a list of Long values and a text tag on top of the AbstractMessage
 * header. toJSON adds fbUsers as an object built by WrapperJSONType and adds customTag as a
 * string. fromJSON lets the superclass read first, then parses the string again and restores both
 * fields under the same keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PlayTournReq extends AbstractMessage{

        private List<Long> fbUsers;
        private String customTag;

    /**
     * Passes 7340070 with zero receiver and player IDs and leaves both fields null until setters
     * or fromJSON fill them.
     */
    public PlayTournReq(){
            super(7340070,0,0);
        }

        public PlayTournReq(long receiverID, long playerID, List<Long> fbUsers, String customTag){
            super(7340070,receiverID,playerID);
            this.fbUsers = fbUsers;
            this.customTag = customTag;
        }

        public List<Long> getFbUsers(){
            return fbUsers;
        }

        public void setFbUsers(List<Long> fbUsers){
            this.fbUsers = fbUsers;
        }

        public String getCustomTag(){
            return customTag;
        }

        public void setCustomTag(String customTag){
            this.customTag = customTag;
        }

        public String toString() {

            // fbUsers prints through the list's own toString, so a null list shows as
            // fbUsers=null.
            return new StringBuilder()
                    .append("PlayTournReq")
                    .append("{")
                    .append("fbUsers=")
                    .append(this.fbUsers)
                    .append(",customTag=")
                    .append(this.customTag)
                    .append("}")
                    .toString();
        }
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("fbUsers",new WrapperJSONType().getJSONObject(this.fbUsers));

        jsonObject.put("customTag",this.customTag);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        // The list is rebuilt by WrapperJSONType from the object that toJSON wrote under this same
        // key, then cast to List<Long>.
        this.fbUsers = (List<Long>)new WrapperJSONType().readList(jsonObject.getJSONObject("fbUsers"));

        this.customTag = jsonObject.getString("customTag");

    }

}
