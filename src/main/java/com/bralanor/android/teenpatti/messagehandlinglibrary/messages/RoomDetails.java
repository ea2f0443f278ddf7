/*
 * Carries a list of room entries along with an action type and a customTag under a fixed code. The
 * list is wrapped into a JSON object by WrapperJSONType when written and rebuilt by readList when
 * read, while the int and string are stored as plain keys. The full constructor sets all three
 * fields, and the no-argument one leaves them for fromJSON or the setters.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class RoomDetails extends AbstractMessage{
    private List<RoomInfo> roomPlayerDetails;
    private int actionType;
    private String customTag;

    public RoomDetails() {
        // The list and customTag stay null and actionType stays zero until they are set.
        super(7340038, 0L, 0L);
    }

    public RoomDetails(long receiverID, long playerID, List<RoomInfo> roomPlayerDetails, int actionType, String customTag) {
        super(7340038, receiverID, playerID);
        // Keeps the caller's list reference, so later edits to that list show up in this message.
        this.roomPlayerDetails = roomPlayerDetails;
        this.actionType = actionType;
        this.customTag = customTag;
    }

    public List<RoomInfo> getRoomPlayerDetails(){ return roomPlayerDetails; }

    public void setRoomPlayerDetails(List<RoomInfo> roomPlayerDetails){ this.roomPlayerDetails = roomPlayerDetails; }

    public int getActionType(){ return actionType; }

    public void setActionType(int actionType){ this.actionType = actionType; }

    public String getCustomTag(){ return customTag; }

    public void setCustomTag(String customTag){ this.customTag = customTag; }

    @Override
    public String toString() {
        return "RoomDetails{" + "roomPlayerDetails=" + this.roomPlayerDetails + ",actionType=" + this.actionType + ",customTag=" + this.customTag + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        // The list key has to match the one passed to getJSONObject in fromJSON, or the list
        // cannot be rebuilt.
        json.put("roomPlayerDetails", new WrapperJSONType().getJSONObject(this.roomPlayerDetails));
        json.put("actionType", this.actionType);
        json.put("customTag", this.customTag);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        // The base class reads its part of the string first. The list is then rebuilt from the
        // nested object, followed by the two plain values.
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.roomPlayerDetails = new WrapperJSONType().readList(json.getJSONObject("roomPlayerDetails"));
        this.actionType = json.getInt("actionType");
        this.customTag = json.getString("customTag");
    }
}
