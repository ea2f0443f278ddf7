/*
 * Message carrying two lists of long ids, players and giftItems, on top of the base message
 * fields. Both lists are written through WrapperJSONType under their field names and read back the
 * same way.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InboxActionResponse extends AbstractMessage{
	private List<Long> players;
	private List<Long> giftItems;
	
	/**
	 * Used for deserialization: both ids are zero and both lists are null until fromJSON runs.
	 */
	public InboxActionResponse(){
		super(13631511,0,0);
	}
	
	public InboxActionResponse(long receiverId,long senderId,List<Long> players,List<Long> giftItems){
		super(13631511,receiverId,senderId);
		this.players=players;
		this.giftItems=giftItems;
	}

	public List<Long> getPlayers() {
		return players;
	}

	public void setPlayers(List<Long> players) {
		this.players = players;
	}

	public List<Long> getGiftItems() {
		return giftItems;
	}

	public void setGiftItems(List<Long> giftItems) {
		this.giftItems = giftItems;
	}
	
	@Override
	public String toString(){
		return "InboxActionResponse"+"{"+"players="+players+","+"giftItems="+giftItems+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		jsonObject.put("players",new WrapperJSONType().getJSONObject(players));
		jsonObject.put("giftItems",new WrapperJSONType().getJSONObject(giftItems));
	return jsonObject;
}
 /**
  * The super call reads the base fields before this method parses the same text for the two lists.
  * The keys must match those written in toJSON.
  */
 public void fromJSON(String fromJSON_json) throws IOException {
		super.fromJSON(fromJSON_json);
		JSONObject jsonObject = new JSONObject(fromJSON_json);
	players = new WrapperJSONType().readList(jsonObject.getJSONObject("players"));
	giftItems = new WrapperJSONType().readList(jsonObject.getJSONObject("giftItems"));
}
}
