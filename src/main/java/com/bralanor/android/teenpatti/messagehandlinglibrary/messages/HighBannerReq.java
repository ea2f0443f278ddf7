/*
 * Request message with no fields of its own: both constructors only pass its code and ids to
 * AbstractMessage, and the JSON methods leave all the work to the base class.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class HighBannerReq extends AbstractMessage {

	public HighBannerReq() {
		super(7340043, (long) 0, (long) 0);
	}
	public HighBannerReq(long receiverID,long playerID)
	{
		super(7340043,receiverID,playerID);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		 
		// Prints an empty body because this class declares no fields.
		return "HighBannerReq{"
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		// Returned unchanged, so the payload holds only what AbstractMessage.toJSON writes.
		JSONObject jo = super.toJSON();
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		// parsed only to validate the payload; this message has no fields
		new JSONObject(payload);

	}
	
}
