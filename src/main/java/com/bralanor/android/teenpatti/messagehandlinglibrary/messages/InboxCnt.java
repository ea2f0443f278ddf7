/*
 * Message carrying a single integer count, cnt. toJSON adds it under the key "cnt", and fromJSON
 * reads it back after the superclass has read its own fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InboxCnt  extends AbstractMessage{
	private int cnt;
	
	/**
	 * Used for deserialization: the ids are zero and cnt stays zero until fromJSON sets it.
	 */
	public InboxCnt(){
		super(5242882,0,0);
	}
	
	public InboxCnt(long receiverId,long senderId,int cnt){
		super(5242882,receiverId,senderId);
		this.cnt=cnt;
	}

	public int getCnt() {
		return cnt;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}
	
	@Override
	public String toString(){
		return "InboxCnt"+"{"+"cnt="+cnt+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		// For example, a cnt of 3 adds the pair cnt: 3 to whatever the superclass wrote.
		jsonObject.put("cnt",cnt);
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	cnt = jsonObject.getInt("cnt");
}
}
