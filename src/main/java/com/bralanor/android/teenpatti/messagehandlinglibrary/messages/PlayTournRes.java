/*
 * Builds a response holding a list of RoomInfo entries, an int screenType and a text tag, layered
 * on the AbstractMessage header. toJSON starts from the superclass JSON, stores the list as an
 * object built by WrapperJSONType, and adds the two scalar entries. fromJSON lets the superclass
 * read the string first, then parses it again and restores each field under the same key. The keys
 * in the two methods must match exactly for a round trip to work.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PlayTournRes extends AbstractMessage{

        private List<RoomInfo> roomPlayerDetails;
        private int screenType;
        private String customTag;

    /**
     * Both constructors pass 7340071 as the first superclass argument. This form also gives zero
     * receiver and player IDs, a screenType of 0, and a null list and tag.
     */
    public  PlayTournRes(){
            super(7340071,0,0);
        }

        public PlayTournRes(long receiverID, long playerID, List<RoomInfo> roomPlayerDetails, int screenType, String customTag) {
            super(7340071,receiverID,playerID);
            this.roomPlayerDetails = roomPlayerDetails;
            this.screenType = screenType;
            this.customTag = customTag;
        }

        public List<RoomInfo> getRoomPlayerDetails(){
            return roomPlayerDetails;
        }

        public void setRoomPlayerDetails(List<RoomInfo> roomPlayerDetails){
            this.roomPlayerDetails = roomPlayerDetails;
        }

        public int getScreenType(){
            return screenType;
        }

        public void setScreenType(int screenType){
            this.screenType = screenType;
        }

        public String getCustomTag(){
            return customTag;
        }

        public void setCustomTag(String customTag){
            this.customTag = customTag;
        }

        public String toString() {

            // For example, an empty ArrayList, screenType 2 and tag x give
            // PlayTournRes{roomPlayerDetails=[],screenType=2,customTag=x}.
            return new StringBuilder()
                    .append("PlayTournRes")
                    .append("{")
                    .append("roomPlayerDetails=")
                    .append(this.roomPlayerDetails)
                    .append(",screenType=")
                    .append(this.screenType)
                    .append(",customTag=")
                    .append(this.customTag)
                    .append("}")
                    .toString();
        }
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("roomPlayerDetails",new WrapperJSONType().getJSONObject(this.roomPlayerDetails));

        jsonObject.put("screenType",this.screenType);

        jsonObject.put("customTag",this.customTag);

        return jsonObject;

    }

    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);

        // The wrapper object written by toJSON is read back with readList and cast to
        // List<RoomInfo>.
        this.roomPlayerDetails = (List<RoomInfo>)new WrapperJSONType().readList(jsonObject.getJSONObject("roomPlayerDetails"));

        this.screenType = jsonObject.getInt("screenType");

        this.customTag = jsonObject.getString("customTag");

    }

}
