/*
 * Carries two ints, a click type and a popup type, on top of the base message; both travel in JSON
 * under keys equal to their field names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LikePopUpResponse extends AbstractMessage {
	private int typeOfClick;
	private int popUpType;
	public LikePopUpResponse() {
		super(2097209, 0L, 0L);
}

	/**
	 * Neither value is checked, so whatever ints the caller supplies are what toJSON writes.
	 */
	public LikePopUpResponse(long receiverID, long playerID, int typeOfClick, int popUpType) {
		super(2097209, receiverID, playerID);
		this.typeOfClick = typeOfClick;
		this.popUpType = popUpType;
	}
	public int getTypeOfClick() {
		return typeOfClick;
	}
	public void setTypeOfClick(int typeOfClick) {
		this.typeOfClick = typeOfClick;
	}
	public int getPopUpType() {
		return popUpType;
	}
	public void setPopUpType(int popUpType) {
		this.popUpType = popUpType;
	}
	
	@Override
	public String toString() {
		return "LikePopUpResponse{"+"typeOfClick="+typeOfClick+",popUpType="+popUpType+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		// These keys must match the ones read in fromJSON, or a round trip will not restore these
		// values.
		json.put("typeOfClick", typeOfClick);			
		json.put("popUpType", popUpType);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		typeOfClick = jsonObject.getInt("typeOfClick");		
		popUpType = jsonObject.getInt("popUpType");		
	} 
}
