/*
 * Carries a rate popup holding a type, a priority and an image string. It can be built empty for
 * decoding or with every value for sending. toJSON adds these three values to whatever the
 * AbstractPopup superclass writes. fromJSON first lets the superclass read its part, then reads
 * the same three keys back. The key names in the two methods must stay identical, or a round trip
 * loses the values.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;

import java.io.IOException;

public class RatePopup extends AbstractPopup {

    /**
     * Image string, the only field declared here; type and priority are inherited from
     * AbstractPopup, and the accessors below override the superclass ones.
     */
    private String image;

    /**
     * Empty form with receiver and player ids of zero, meant to be filled by fromJSON.
     */
    public RatePopup(){
        super(2097258,0,0);
    }

    public RatePopup(long receiverID,long playerID,int type,float priority,String image){
        super(2097258,receiverID,playerID);
        this.type = type;
        this.priority = priority;
        this.image = image;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public float getPriority() {
        return priority;
    }

    @Override
    public void setPriority(float priority) {
        this.priority = priority;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "RatePopup{" + "type=" + type + ",priority=" + priority + ",image=" + image + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("type",getType());
        jsonObject.put("priority",getPriority());
        jsonObject.put("image",getImage());
        return jsonObject;
    }

    /**
     * Superclass fields are read first from the same string, then the string is parsed again for
     * type, priority and image.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setType(jsonObject.getInt("type"));
        setPriority(jsonObject.getFloat("priority"));
        setImage(jsonObject.getString("image"));
    }
}
