/*
 * Holds a list of InviteFriendCriteria items and an int count named msgCntInChatRoom, and converts
 * both to and from JSON. toJSON starts from the JSON built by AbstractMessage, then adds the list
 * under "criteriaList", wrapped by a new WrapperJSONType, and the count under "msgCntInChatRoom".
 * fromJSON lets the parent read the same string first, then parses it again and reads both keys
 * back. A round trip restores the fields only while the key names in the two methods stay
 * identical.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InviteFriendCriteriaList extends AbstractMessage {

    private List<InviteFriendCriteria> criteriaList;
    private int msgCntInChatRoom;

    /**
     * Leaves criteriaList null and the count 0 until a setter or fromJSON fills them; receiver and
     * player ids go to the parent as 0. Both constructors pass the same fixed number to the
     * parent, so the two must be kept in step.
     */
    public InviteFriendCriteriaList() {
        super(2097300, 0, 0);
    }

    public InviteFriendCriteriaList(long receiverID, long playerID, List<InviteFriendCriteria> criteriaList, int msgCntInChatRoom) {
        super(2097300, receiverID, playerID);
        // Stores the caller's list reference, not a copy, so later changes to that list show in
        // getCriteriaList and toJSON.
        this.criteriaList = criteriaList;
        this.msgCntInChatRoom = msgCntInChatRoom;
    }

    public List<InviteFriendCriteria> getCriteriaList() {
        return criteriaList;
    }

    public void setCriteriaList(List<InviteFriendCriteria> criteriaList) {
        this.criteriaList = criteriaList;
    }

    public int getMsgCntInChatRoom() {
        return msgCntInChatRoom;
    }

    public void setMsgCntInChatRoom(int msgCntInChatRoom) {
        this.msgCntInChatRoom = msgCntInChatRoom;
    }

    @Override
    public String toString() {
        return "InviteFriendCriteriaList{" +
                "criteriaList=" + criteriaList +
                ",msgCntInChatRoom=" + msgCntInChatRoom +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        WrapperJSONType wrapper;

        wrapper = new WrapperJSONType();
        jsonObject.put("criteriaList", wrapper.getJSONObject(this.criteriaList));

        jsonObject.put("msgCntInChatRoom", this.msgCntInChatRoom);

        return jsonObject;

    }

    @SuppressWarnings("unchecked")

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        WrapperJSONType wrapper;

        wrapper = new WrapperJSONType();
        // The element type comes only from the explicit type argument, and erasure means it is not
        // checked at runtime here.
        this.criteriaList = wrapper.<InviteFriendCriteria>readList(jsonObject.getJSONObject("criteriaList"));

        this.msgCntInChatRoom = jsonObject.getInt("msgCntInChatRoom");

    }

}
