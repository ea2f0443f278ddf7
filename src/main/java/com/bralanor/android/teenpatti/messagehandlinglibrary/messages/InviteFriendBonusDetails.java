/*
 * Message carrying a list of BonusDetails entries. The list passes through WrapperJSONType under
 * the key "bonusDetails" in both directions, after the superclass has handled the base fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InviteFriendBonusDetails  extends AbstractMessage{
	private List<BonusDetails> bonusDetails;
	
	/**
	 * Used for deserialization: the list is null until fromJSON assigns it.
	 */
	public InviteFriendBonusDetails(){
		super(2097190,0,0);
	}
	
	public InviteFriendBonusDetails(long receiverId,long senderId,List<BonusDetails> bonusDetails){
		super(2097190,receiverId,senderId);
		this.bonusDetails=bonusDetails;
	}

	public List<BonusDetails> getBonusDetails() {
		return bonusDetails;
	}

	public void setBonusDetails(List<BonusDetails> bonusDetails) {
		this.bonusDetails = bonusDetails;
	}
	
	@Override
	public String toString(){
		return "InviteFriendBonusDetails"+"{"+"bonusDetails="+bonusDetails+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		// fromJSON must use the same key: it fetches this entry with getJSONObject and turns it
		// back into a list with readList.
		jsonObject.put("bonusDetails",new WrapperJSONType().getJSONObject(bonusDetails));
	return jsonObject;
}
 public void fromJSON(String fromJSON_json) throws IOException {
		super.fromJSON(fromJSON_json);
		JSONObject jsonObject = new JSONObject(fromJSON_json);
	bonusDetails = new WrapperJSONType().readList(jsonObject.getJSONObject("bonusDetails"));
}
}
