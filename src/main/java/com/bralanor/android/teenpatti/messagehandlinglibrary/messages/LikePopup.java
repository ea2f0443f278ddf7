/*
 * Describes a popup with an int type and a float priority, fields inherited from AbstractPopup and
 * filled in by the four-argument constructor. toJSON adds both to the base JSON, and fromJSON
 * reads them back with getInt and getFloat.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;

import java.io.IOException;

public class LikePopup extends AbstractPopup {
	public LikePopup() {
		super(2097261, 0L, 0L);
}

	public LikePopup(long receiverID, long playerID,int type,float priority) {
		super(2097261, receiverID, playerID);
		this.type=type;
		this.priority=priority;
	}
	
	/**
	 * These overrides expose the inherited fields directly, so the values set through them are the
	 * ones written to JSON.
	 */
	@Override public int getType() {return type;}
	@Override public void setType(int type) {this.type=type;} 
	@Override public float getPriority() {return priority;}
	@Override public void setPriority(float priority) {this.priority = priority;}

	@Override
	public String toString() {
		return "LikePopup{"+"type="+type+",priority="+priority+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();			
		json.put("type", type);			
		json.put("priority", priority);			
		return json;
	}
	
	@Override
	public void fromJSON(String json) throws IOException {
 		super.fromJSON(json);				
		JSONObject jsonObject = new JSONObject(json);				
		type = jsonObject.getInt("type");		
		priority = jsonObject.getFloat("priority");		
	} 

}
