/*
 * Adds no fields to the base message, so its JSON is exactly what the base class produces. It
 * differs from the base only in the constant passed to the superclass constructor.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LeaveTable extends AbstractMessage {
	
	public LeaveTable() {
		super(4194314, 0L, 0L);
}

	public LeaveTable(long receiverID, long playerID) {
		super(4194314, receiverID, playerID);
	}
	
	@Override
	public String toString() {
		// Prints an empty body because the class declares no fields of its own.
		return "LeaveTable{"+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		return json;
	} 
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		new JSONObject(json);				
	} 
}
