package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Carries a template id and a short URL string. The lower-case "Id" key spelling differs from
 * FindMeAGame's "templateID".
 */
@SuppressWarnings("ALL")
public class FindMePrivateTable extends AbstractMessage {
    private   int    templateId;
    private   String shortUrl;

    /*
         Constructor for fully parametrized Message
      */


    public FindMePrivateTable(long receiverID,long playerID,int templateId,String shortUrl)
    {
        // The message code matches the no-argument constructor; keep both equal.
        super(3145742,receiverID,playerID);
        this.templateId=templateId;
        this.shortUrl=shortUrl;
    }

    /*
        Constructor for non parametrized mesage
     */

    public FindMePrivateTable()
    {
        // shortUrl stays null until fromJSON or the setter assigns it.
        super(3145742,0,0);
    }


    /*
        Getters and Setters for the parameters of this Message
     */

    public int getTemplateId()
    {

        return this.templateId;
    }

    public void setTemplateId(int templateId)
    {
        this.templateId=templateId;
    }

    public String getShortUrl()
    {

        return this.shortUrl;
    }

    public void setShortUrl(String shortUrl)
    {
        this.shortUrl=shortUrl;
    }



    @Override
    public String toString() {
        return "FindMePrivateTable{" +
                "templateId=" + templateId +
                
                ",shortUrl=" + shortUrl +
                
                "}";
    }

    /*
       Method responsible for encoding this message
       into a JSONObject
    */

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject object = super.toJSON();
        object.put("templateId", templateId);
        // The key must match the getString read in fromJSON.
        object.put("shortUrl", shortUrl);
        return object;
    }

    /*
        Method responsible for decoding the JSON string
        into the fields of this message
     */

    @Override
    public void fromJSON(String jsonString) throws IOException {
        // The superclass decodes first; this class then reads its two keys.
        super.fromJSON(jsonString);
        JSONObject json = new JSONObject(jsonString);

        // Uses "templateId" here, not the "templateID" key used by FindMeAGame.
        templateId = json.getInt("templateId");
        shortUrl = json.getString("shortUrl");
    }
}
