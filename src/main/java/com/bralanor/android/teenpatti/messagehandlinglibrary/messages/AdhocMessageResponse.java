/*
 * Response message with four strings (image, button1, button2, action) and two ints (minimize,
 * priority) layered on the base message. toJSON appends them to the base JSON object under their
 * field names. fromJSON restores the base fields before reading each one back by that same key, so
 * both methods must name the same six keys. The constant passed to super is shared by both
 * constructors.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AdhocMessageResponse extends AbstractMessage {
    private String image;
    private String button1;
    private String button2;
    private String action;
    private int minimize;
    private int priority;

    /**
     * The four strings stay null and both ints 0 until fromJSON or the setters run.
     */
    public AdhocMessageResponse() {
        super(2097287,0,0);
    }

    /**
     * Arguments after the ids follow field declaration order and are stored as given, unchecked.
     */
    public AdhocMessageResponse(long receiverID, long playerID, String image, String button1, String button2, String action, int minimize, int priority) {
        super(2097287,receiverID,playerID);

        this.image = image;
        this.button1 = button1;
        this.button2 = button2;
        this.action = action;
        this.minimize = minimize;
        this.priority = priority;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getMinimize() {
        return minimize;
    }

    public void setMinimize(int minimize) {
        this.minimize = minimize;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        // Covers this class's six fields only, not the ids held by the base message.
        return "AdhocMessageResponse{" + "image=" + image +"," + "button1=" + button1 +"," + "button2=" + button2 +"," + "action=" + action +"," + "minimize=" + minimize +"," + "priority=" + priority + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("image",image);
        jsonObject.put("button1",button1);
        jsonObject.put("button2",button2);
        jsonObject.put("action",action);
        jsonObject.put("minimize",minimize);
        jsonObject.put("priority",priority);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        // The strings are read with getString and minimize and priority with getInt, matching the
        // types toJSON writes them as, so changing a field's type means changing its getter call
        // here too.
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        image = jsonObject.getString("image");
        button1 = jsonObject.getString("button1");
        button2 = jsonObject.getString("button2");
        action = jsonObject.getString("action");
        minimize = jsonObject.getInt("minimize");
        priority = jsonObject.getInt("priority");
    }
}
