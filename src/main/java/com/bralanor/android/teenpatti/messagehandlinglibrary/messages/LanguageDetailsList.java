/*
 * Wraps a list of LanguageDetails for the base message. The list is written as a nested JSON
 * object built by WrapperJSONType under "langDetailsList" and rebuilt through the same wrapper's
 * readList when parsed.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class LanguageDetailsList extends AbstractMessage {
	private List<LanguageDetails> langDetailsList;
	public LanguageDetailsList() {
		super(2097251, 0L, 0L);
}

	public LanguageDetailsList(long receiverID, long playerID, List<LanguageDetails> langDetailsList) {
		super(2097251, receiverID, playerID);
		this.langDetailsList = langDetailsList;
	}
	public List<LanguageDetails> getLangDetailsList() {
		return langDetailsList;
	}
	/**
	 * Stores the given reference without copying, so later edits to the caller's list show up in
	 * this message.
	 */
	public void setLangDetailsList(List<LanguageDetails> langDetailsList) {
		this.langDetailsList = langDetailsList;
	}
	
	@Override
	public String toString() {
		return "LanguageDetailsList{"+"langDetailsList="+langDetailsList+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		WrapperJSONType jsonWrapper = new WrapperJSONType();			
		json.put("langDetailsList",jsonWrapper.getJSONObject(langDetailsList));			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		WrapperJSONType jsonWrapper = new WrapperJSONType();		
		// Because of generic erasure this cast checks only that a List comes back; the element
		// type is checked only when elements are used.
		langDetailsList = (List<LanguageDetails>) jsonWrapper.readList(jsonObject.getJSONObject("langDetailsList"));		
	} 
}
