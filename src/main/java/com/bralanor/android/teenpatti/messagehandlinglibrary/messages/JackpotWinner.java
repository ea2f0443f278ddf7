/*
 * Carries a single long pot amount on top of the base message. It adds the amount to the base JSON
 * under the key "potAmount" and reads it back from that key after the base class has parsed its
 * own part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class JackpotWinner extends AbstractMessage {
	private long potAmount;
	public JackpotWinner() {
		// The no-argument form passes zero for both IDs and leaves potAmount at 0 until a setter
		// or fromJSON fills it.
		super(4194342, 0L, 0L);
}

	public JackpotWinner(long receiverID, long playerID, long potAmount) {
		super(4194342, receiverID, playerID);
		this.potAmount = potAmount;
	}
	public long getPotAmount() {
		return potAmount;
	}
	public void setPotAmount(long potAmount) {
		this.potAmount = potAmount;
	}
	
	@Override
	public String toString() {
		return "JackpotWinner{"+"potAmount="+potAmount+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("potAmount", potAmount);			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		potAmount = jsonObject.getLong("potAmount");		
	} 
}
