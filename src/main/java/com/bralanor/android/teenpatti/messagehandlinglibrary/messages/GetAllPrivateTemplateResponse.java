/*
 * Message carrying a list of TemplateDetailResponse entries. toJSON passes the list through
 * WrapperJSONType.getJSONObject and stores the result under "getAllTemplate". fromJSON reads the
 * object under that key and turns it back into a list with readList, so both methods must agree on
 * the key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class GetAllPrivateTemplateResponse extends AbstractMessage {
    private List<TemplateDetailResponse> getAllTemplate;
    public GetAllPrivateTemplateResponse() {
        super(3145741,0L,0L);
    }

    /**
     * The caller's list is stored by reference, so later changes the caller makes to it show up in
     * this message.
     */
    public GetAllPrivateTemplateResponse(long tableID , long ID, List<TemplateDetailResponse> getAllTemplate){
        super(3145741, tableID,ID);
        this.getAllTemplate=getAllTemplate;
    }

    public List<TemplateDetailResponse> getGetAllTemplate() {
        return getAllTemplate;
    }

    public void setGetAllTemplate(List<TemplateDetailResponse> getAllTemplate) {
        this.getAllTemplate = getAllTemplate;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each entry appears as
        // TemplateDetailResponse formats itself.
        return "GetAllPrivateTemplateResponse{" +
                "getAllTemplate=" + getAllTemplate +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("getAllTemplate",new WrapperJSONType().getJSONObject(getAllTemplate));
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.getAllTemplate=new WrapperJSONType().readList(jsonObject.getJSONObject("getAllTemplate"));
    }
}
