/*
 * Reply to a rebuy request holding one boolean status. The status is written under the key status
 * after the fields AbstractMessage writes, and read back the same way in fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ReBuyResponse extends AbstractMessage {

    /**
     * The only payload field; it stays false after the no-argument constructor until fromJSON or
     * the setter changes it.
     */
    private boolean status;

    public ReBuyResponse(){
        super(7340056,0,0);
    }

    public ReBuyResponse(long receiverID,long playerID,boolean status){
        super(7340056,receiverID,playerID);
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ReBuyResponse{" + "status=" + status + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("status",isStatus());
        return jsonObject;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setStatus(jsonObject.getBoolean("status"));
    }
}
