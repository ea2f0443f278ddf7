/*
 * Response message carrying one long bonus amount. toJSON writes it under "bonusAmt", and fromJSON
 * reads it back with getLong after the superclass has read its base fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InviteBounsResponse  extends AbstractMessage{
	private long bonusAmt;
	
	/**
	 * Used for deserialization: the amount stays zero until fromJSON sets it.
	 */
	public InviteBounsResponse(){
		super(2097305,0,0);
	}
	
	public InviteBounsResponse(long receiverId,long senderId,long bonusAmt){
		super(2097305,receiverId,senderId);
		this.bonusAmt=bonusAmt;
	}

	public long getBonusAmt() {
		return bonusAmt;
	}

	public void setBonusAmt(long bonusAmt) {
		this.bonusAmt = bonusAmt;
	}
	
	@Override
	public String toString(){
		return "InviteBounsResponse"+"{"+"bonusAmt="+bonusAmt+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		jsonObject.put("bonusAmt",bonusAmt);
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	// Read as long to match the type written, so an amount above the int range is not cut down.
	bonusAmt = jsonObject.getLong("bonusAmt");
}
}
