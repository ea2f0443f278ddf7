/*
 * Request message carrying a custom tag string and a list of long user ids. The tag is written as
 * a plain string and the list goes through WrapperJSONType. fromJSON reads both back under the
 * same keys after the superclass reads the base fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class IntelligentPlayButtonReq extends AbstractMessage{
	private String customTag;
	private List<Long> fbUsers;
	
	/**
	 * Used for deserialization: the tag and the list are null until fromJSON runs.
	 */
	public IntelligentPlayButtonReq(){
		super(7340072,0,0);
	}
	
	public IntelligentPlayButtonReq(long receiverId,long senderId,String customTag,List<Long> fbUsers){
		super(7340072,receiverId,senderId);
		this.customTag=customTag;
		this.fbUsers=fbUsers;
	}

	public String getCustomTag() {
		return customTag;
	}

	public void setCustomTag(String customTag) {
		this.customTag = customTag;
	}

	public List<Long> getFbUsers() {
		return fbUsers;
	}

	public void setFbUsers(List<Long> fbUsers) {
		this.fbUsers = fbUsers;
	}
	
	@Override
	public String toString(){
		return "IntelligentPlayButtonReq"+"{"+"customTag="+customTag+","+"fbUsers="+fbUsers+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		jsonObject.put("customTag",customTag);
		// The list is stored in whatever form WrapperJSONType produces. fromJSON reads it back
		// with getJSONObject and readList, so both sides depend on that wrapper.
		jsonObject.put("fbUsers",new WrapperJSONType().getJSONObject(fbUsers));
	return jsonObject;
}
 public void fromJSON(String fromJSON_json) throws IOException {
		super.fromJSON(fromJSON_json);
		JSONObject jsonObject = new JSONObject(fromJSON_json);
	customTag = jsonObject.getString("customTag");
	fbUsers = new WrapperJSONType().readList(jsonObject.getJSONObject("fbUsers"));
}
}
