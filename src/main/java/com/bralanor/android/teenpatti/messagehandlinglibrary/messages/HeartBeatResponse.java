/*
 * Reply message whose single int field, msgIdResponse, is added to the base object from
 * AbstractMessage by toJSON and read back by fromJSON after the base class has handled the
 * payload.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class HeartBeatResponse extends AbstractMessage {
	
	private int msgIdResponse ;	
	
	
	/**
	 * Decoding form: msgIdResponse is zero until fromJSON sets it.
	 */
	public HeartBeatResponse() {
		super(1048584, (long) 0, (long) 0);

	}
	
	public HeartBeatResponse(long receiverID,long playerID,int msgIdResponse)
	{
		super(1048584,receiverID,playerID);
		this.msgIdResponse 				= 	msgIdResponse;
	}
	
	public int getMsgIdResponse() {
		return msgIdResponse;
	}
	public void setMsgIdResponse(int msgIdResponse) {
		this.msgIdResponse = msgIdResponse;
	}
	
	

	@Override
	public String toString() {
		 
		return "HeartBeatResponse{"
				+ "msgIdResponse="
				+ msgIdResponse
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		jo.put("msgIdResponse", msgIdResponse);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		// Read as an int to match the int written by toJSON; the key name must stay identical in
		// both methods.
		msgIdResponse = jo.getInt("msgIdResponse");
		}
}
