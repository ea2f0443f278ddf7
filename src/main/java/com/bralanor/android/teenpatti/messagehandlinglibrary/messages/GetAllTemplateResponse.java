/*
 * Message holding a list of TemplateDetailResponse entries, with the same shape as the
 * private-template variant but its own constant code. toJSON converts the list with
 * WrapperJSONType.getJSONObject and stores it under "getAllTemplate". fromJSON reads that object
 * and rebuilds the list with readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class GetAllTemplateResponse extends AbstractMessage {
    private List<TemplateDetailResponse> getAllTemplate;
    /**
     * Without arguments, the list field is null until a setter or fromJSON assigns it.
     */
    public GetAllTemplateResponse() {
        super(3145732,0L,0L);
    }

    /**
     * The list reference is kept as given, so the caller and this message share one list.
     */
    public GetAllTemplateResponse(long tableID , long ID, List<TemplateDetailResponse> getAllTemplate){
        super(3145732, tableID,ID);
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
        return "GetAllTemplateResponse{" +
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
