/*
 * Request message with the fixed type code 2097192 and no payload of its own. Only the type code
 * and the to and from values given to the superclass distinguish it.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ClaimInviteFriendBonusRequest extends AbstractMessage{
    public ClaimInviteFriendBonusRequest() {
        super(2097192, 0, 0);
    }

    public ClaimInviteFriendBonusRequest(long to, long from) {
        super(2097192, to, from);
    }

    public String toString() {
        return "ClaimInviteFriendBonusRequest{}";
    }

    /**
     * Adds no keys, so the output is exactly the object the superclass builds.
     */
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        return json;
    }

    public void fromJSON(String packet) throws IOException {
        super.fromJSON(packet);
        new JSONObject(packet);
    }
}
