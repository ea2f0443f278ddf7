/*
 * Carries a list of popup entries in one message. toJSON adds the list to the parent's JSON object
 * through WrapperJSONType, and fromJSON hands the parent the string first, then rebuilds the list
 * from the nested object stored under the same key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 * This is the List of
 * popup messages
 * which will be displyed to user.
 *
 */

public class PopupList extends AbstractMessage {

    /**
     * Stored by reference: the constructor, setter and getter share the caller's list, so changes
     * made to it after construction show up when the message is serialised.
     */
    private List<AbstractPopup> popupMessages;

    public PopupList() {
        super(0x20006B, 0, 0);
    }

    public PopupList(long receiverID, long playerID, List<AbstractPopup> popupMessages) {
        super(0x20006B, receiverID, playerID);
        this.popupMessages = popupMessages;
    }

    public List<AbstractPopup> getPopupMessages() {
        return popupMessages;
    }

    public void setPopupMessages(List<AbstractPopup> popupMessages) {
        this.popupMessages = popupMessages;
    }

    @Override
    public String toString() {
        return "PopupList{" +
            "popupMessages=" + popupMessages +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        // The list goes in as the object WrapperJSONType builds rather than as a bare array, which
        // is why fromJSON reads it back with getJSONObject before readList.
        jsonObj.put("popupMessages", new WrapperJSONType().getJSONObject(popupMessages));
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        this.popupMessages = new WrapperJSONType().<AbstractPopup>readList(jsonObj.getJSONObject("popupMessages"));
    }
}
