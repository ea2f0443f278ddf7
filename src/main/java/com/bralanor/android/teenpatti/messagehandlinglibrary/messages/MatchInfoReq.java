/*
 * A request message with no fields of its own. Both constructors pass the same fixed number and
 * the receiver and player ids to AbstractMessage, and all of its JSON content comes from the
 * parent.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MatchInfoReq extends AbstractMessage {
	
	public MatchInfoReq() {
		super(7340033, 0, 0);
	}

	public MatchInfoReq(long receiverID,long playerID) {
		super(7340033, receiverID, playerID);
	}
	
	@Override
	public String toString(){
		// With no fields, this always returns MatchInfoReq{}.
		String s = "";
		return "MatchInfoReq{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jObj = super.toJSON();
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		new JSONObject(json);
	}
}
