/*
 * Request message carrying one long, fbUid, and a list of Long values in notifiedPlayers. toJSON
 * adds fbUid and then the wrapped list after the AbstractMessage fields. fromJSON reads them back
 * in the same order once the parent has handled the string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InviteNotificationRequest extends AbstractMessage {

    private long fbUid;
    private List<Long> notifiedPlayers;

    /**
     * fbUid is 0 and notifiedPlayers is null until a setter or fromJSON fills them.
     */
    public InviteNotificationRequest() {
        super(2097189, 0, 0);
    }

    public InviteNotificationRequest(long receiverID, long playerID, long fbUid, List<Long> notifiedPlayers) {
        super(2097189, receiverID, playerID);
        this.fbUid = fbUid;
        // The list is kept by reference, so changes the caller makes afterwards are carried into
        // toJSON.
        this.notifiedPlayers = notifiedPlayers;
    }

    public long getFbUid() {
        return fbUid;
    }

    public void setFbUid(long fbUid) {
        this.fbUid = fbUid;
    }

    public List<Long> getNotifiedPlayers() {
        return notifiedPlayers;
    }

    public void setNotifiedPlayers(List<Long> notifiedPlayers) {
        this.notifiedPlayers = notifiedPlayers;
    }

    @Override
    public String toString() {
        return "InviteNotificationRequest{" +
                "fbUid=" + fbUid +
                ",notifiedPlayers=" + notifiedPlayers +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        WrapperJSONType wrapper;

        jsonObject.put("fbUid", this.fbUid);

        wrapper = new WrapperJSONType();
        // The Long list goes through the same WrapperJSONType call that other messages use for
        // object lists, so it is stored as a nested object rather than as a bare number array.
        jsonObject.put("notifiedPlayers", wrapper.getJSONObject(this.notifiedPlayers));

        return jsonObject;

    }

    @SuppressWarnings("unchecked")

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        WrapperJSONType wrapper;

        this.fbUid = jsonObject.getLong("fbUid");

        wrapper = new WrapperJSONType();
        // Long is given only as a type argument, so erasure leaves the element type unchecked at
        // runtime here.
        this.notifiedPlayers = wrapper.<Long>readList(jsonObject.getJSONObject("notifiedPlayers"));

    }

}
