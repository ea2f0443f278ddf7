/*
 * Response message wrapping a list of InboxDetails entries. The list goes through WrapperJSONType
 * in both directions under the key "inboxDetails", after the superclass has written or read the
 * base message fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InboxDetailsResponse  extends AbstractMessage{
	private List<InboxDetails> inboxDetails;
	
	/**
	 * Used for deserialization: the list is null until fromJSON assigns it.
	 */
	public InboxDetailsResponse(){
		super(5242887,0,0);
	}
	
	public InboxDetailsResponse(long receiverId,long senderId,List<InboxDetails> inboxDetails){
		super(5242887,receiverId,senderId);
		this.inboxDetails=inboxDetails;
	}

	public List<InboxDetails> getInboxDetails() {
		return inboxDetails;
	}

	public void setInboxDetails(List<InboxDetails> inboxDetails) {
		this.inboxDetails = inboxDetails;
	}
	
	@Override
	public String toString(){
		// Printing the list uses each element's own toString.
		return "InboxDetailsResponse"+"{"+"inboxDetails="+inboxDetails+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		jsonObject.put("inboxDetails",new WrapperJSONType().getJSONObject(inboxDetails));
	return jsonObject;
}
 public void fromJSON(String fromJSON_json) throws IOException {
		super.fromJSON(fromJSON_json);
		JSONObject jsonObject = new JSONObject(fromJSON_json);
	inboxDetails = new WrapperJSONType().readList(jsonObject.getJSONObject("inboxDetails"));
}
}
