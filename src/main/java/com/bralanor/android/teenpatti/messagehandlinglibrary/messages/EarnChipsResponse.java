/*
 * Carries earn-chips data as a message: a code, a bonus status, subject and content text, two
 * bonus amounts and two image strings. Fields are set through the full constructor or setters,
 * written by toJSON onto the superclass's object under their own names, and restored by fromJSON
 * from the same keys after AbstractMessage has read its part. Nothing here checks the values or
 * ties them to each other.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class EarnChipsResponse extends AbstractMessage {

    private String code;
    private int bonusStatus;
    private String subject;
    private String content;
    /**
     * Both bonus amounts are long and read with getLong, so values past the int range, such as
     * 5,000,000,000, come back intact.
     */
    private long senderFBBonus;
    /**
     * The lower-case spelling is used in the field, its accessors and its JSON key; renaming any
     * one of them breaks the match between toJSON and fromJSON.
     */
    private long senderwatsupBonus;
    private String image;
    private String watsupimage;

    /**
     * Starts with zero receiver and player ids and null or zero fields, which stay that way until
     * fromJSON or setters fill them.
     */
    public EarnChipsResponse() {
        super(13631511, 0L, 0L);
    }

    public EarnChipsResponse(long receiverID, long playerID, String code, int bonusStatus,
                             String subject, String content, long senderFBBonus, long senderwatsupBonus,
                             String image, String watsupimage) {
        super(13631511, receiverID, playerID);
        this.code = code;
        this.bonusStatus = bonusStatus;
        this.subject = subject;
        this.content = content;
        this.senderFBBonus = senderFBBonus;
        this.senderwatsupBonus = senderwatsupBonus;
        this.image = image;
        this.watsupimage = watsupimage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getBonusStatus() {
        return bonusStatus;
    }

    public void setBonusStatus(int bonusStatus) {
        this.bonusStatus = bonusStatus;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSenderFBBonus() {
        return senderFBBonus;
    }

    public void setSenderFBBonus(long senderFBBonus) {
        this.senderFBBonus = senderFBBonus;
    }

    public long getSenderwatsupBonus() {
        return senderwatsupBonus;
    }

    public void setSenderwatsupBonus(long senderwatsupBonus) {
        this.senderwatsupBonus = senderwatsupBonus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWatsupimage() {
        return watsupimage;
    }

    public void setWatsupimage(String watsupimage) {
        this.watsupimage = watsupimage;
    }

    @Override
    public String toString() {
        // Prints only the eight fields of this class; the base ids are not part of the text.
        return "EarnChipsResponse{" +
                "code=" + code + "," +
                "bonusStatus=" + bonusStatus + "," +
                "subject=" + subject + "," +
                "content=" + content + "," +
                "senderFBBonus=" + senderFBBonus + "," +
                "senderwatsupBonus=" + senderwatsupBonus + "," +
                "image=" + image + "," +
                "watsupimage=" + watsupimage +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Keeps the superclass's keys and adds one key per field below, each named after its
        // field.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("code", code);
        jsonObject.put("bonusStatus", bonusStatus);
        jsonObject.put("subject", subject);
        jsonObject.put("content", content);
        jsonObject.put("senderFBBonus", senderFBBonus);
        jsonObject.put("senderwatsupBonus", senderwatsupBonus);
        jsonObject.put("image", image);
        jsonObject.put("watsupimage", watsupimage);
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        // Runs first so the superclass takes its keys; this method then parses the string again
        // for its own.
        super.fromJSON(string);
        JSONObject jsonObject = new JSONObject(string);
        // The reads may come in any order, since each is looked up by key; only the key names and
        // types must match toJSON.
        this.code = jsonObject.getString("code");
        this.bonusStatus = jsonObject.getInt("bonusStatus");
        this.subject = jsonObject.getString("subject");
        this.content = jsonObject.getString("content");
        this.senderFBBonus = jsonObject.getLong("senderFBBonus");
        this.senderwatsupBonus = jsonObject.getLong("senderwatsupBonus");
        this.image = jsonObject.getString("image");
        this.watsupimage = jsonObject.getString("watsupimage");
    }
}
