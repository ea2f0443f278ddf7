/*
 * Sends two int values, a count and a type, on top of the base message. Each is stored in JSON
 * under its field name and read back with getInt after the base class has parsed.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LikePopUpRequest extends AbstractMessage {
	private int popUpCnt;
	private int popUpType;
	public LikePopUpRequest() {
		super(2097208, 0L, 0L);
}

	/**
	 * The values are stored as given with no range check, so any int, including a negative one, is
	 * kept and serialised.
	 */
	public LikePopUpRequest(long receiverID, long playerID, int popUpCnt, int popUpType) {
		super(2097208, receiverID, playerID);
		this.popUpCnt = popUpCnt;
		this.popUpType = popUpType;
	}
	public int getPopUpCnt() {
		return popUpCnt;
	}
	public void setPopUpCnt(int popUpCnt) {
		this.popUpCnt = popUpCnt;
	}
	public int getPopUpType() {
		return popUpType;
	}
	public void setPopUpType(int popUpType) {
		this.popUpType = popUpType;
	}
	
	@Override
	public String toString() {
		return "LikePopUpRequest{"+"popUpCnt="+popUpCnt+",popUpType="+popUpType+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("popUpCnt", popUpCnt);			
		json.put("popUpType", popUpType);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		// A second parse is needed here because super.fromJSON accepts only the text, not a parsed
		// object it could hand back.
		JSONObject jsonObject = new JSONObject(json);				
		popUpCnt = jsonObject.getInt("popUpCnt");		
		popUpType = jsonObject.getInt("popUpType");		
	} 
}
