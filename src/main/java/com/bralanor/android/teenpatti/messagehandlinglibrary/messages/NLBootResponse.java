/*
 * Returns two lists for a boot request: TemplateDetailResponse entries and Integer template ids,
 * under MSG_ID. toJSON wraps each list through WrapperJSONType into its own nested object beside
 * the base fields, and fromJSON unwraps both from the same keys after the base class has read its
 * part. An empty instance holds null lists until fromJSON fills them.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class NLBootResponse extends AbstractMessage{

	public static final int MSG_ID = 0x00300010;

	/**
	 * The field name begins with "get", so its accessors are getGetAllTemplate and
	 * setGetAllTemplate, and the JSON key is "getAllTemplate".
	 */
	private List<TemplateDetailResponse> getAllTemplate;
	private List<Integer> eligibleTemplateId;

	public NLBootResponse(){
		super(MSG_ID,0l,0l);
	}

	public NLBootResponse(long transID,long clientID,List<TemplateDetailResponse> getAllTemplate,List<Integer> eligibleTemplateId){
		super(MSG_ID,transID,clientID);
		this.getAllTemplate = getAllTemplate;
		this.eligibleTemplateId = eligibleTemplateId;
	}

	public List<TemplateDetailResponse> getGetAllTemplate() {
		return getAllTemplate;
	}

	public void setGetAllTemplate(List<TemplateDetailResponse> getAllTemplate) {
		this.getAllTemplate = getAllTemplate;
	}

	public List<Integer> getEligibleTemplateId() {
		return eligibleTemplateId;
	}

	public void setEligibleTemplateId(List<Integer> eligibleTemplateId) {
		this.eligibleTemplateId = eligibleTemplateId;
	}

	@Override
	public String toString() {
		return "NLBootResponse{" +
				"getAllTemplate=" + getAllTemplate+
				",eligibleTemplateId=" + eligibleTemplateId+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("getAllTemplate", new WrapperJSONType().getJSONObject(getAllTemplate));
		// Wrapped independently of the first list; both keys must stay in step with fromJSON.
		jsonObject.put("eligibleTemplateId", new WrapperJSONType().getJSONObject(eligibleTemplateId));
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		getAllTemplate = new WrapperJSONType().readList(jsonObject.getJSONObject("getAllTemplate"));
		eligibleTemplateId = new WrapperJSONType().readList(jsonObject.getJSONObject("eligibleTemplateId"));
	}
}
