/*
 * Reply message holding one boolean, connStatus. toJSON adds it to the base object from
 * AbstractMessage, and fromJSON reads it back after the base class has processed the same payload.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class HandShakeResponse extends AbstractMessage {
	
	private boolean connStatus ;	
	
	
	/**
	 * Decoding form: connStatus defaults to false, so an instance not yet filled by fromJSON
	 * reports false.
	 */
	public HandShakeResponse() {
		super(1048581, (long) 0, (long) 0);

	}
	
	public HandShakeResponse(long receiverID,long playerID,boolean connStatus)
	{
		super(1048581,receiverID,playerID);
		this.connStatus 				= 	connStatus;
	}
	
	public boolean isConnStatus() {
		return connStatus;
	}
	public void setConnStatus(boolean connStatus) {
		this.connStatus = connStatus;
	}
	
	

	@Override
	public String toString() {
		 
		return "HandShakeResponse{"
				+ "connStatus="
				+ connStatus
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		jo.put("connStatus", connStatus);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		// Read with getBoolean, matching the boolean that toJSON puts under the same key.
		connStatus = jo.getBoolean("connStatus");
		}
}
