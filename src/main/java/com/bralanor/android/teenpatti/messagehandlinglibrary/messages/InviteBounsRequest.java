/*
 * Request message with no fields of its own, so its JSON holds only what the superclass writes and
 * fromJSON only hands off to the superclass.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InviteBounsRequest  extends AbstractMessage{
	public InviteBounsRequest(){
		super(2097304,0,0);
	}
	
	public InviteBounsRequest(long receiverId,long senderId){
		super(2097304,receiverId,senderId);
	}

	
	@Override
	public String toString(){
		// Prints empty braces because the class adds no fields, and the base message fields are
		// not shown.
		return "InviteBounsRequest"+"{"+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
}
}
