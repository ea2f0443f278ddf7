/*
 * Carries a leaderboard request for one room as a message with the fixed id MSG_ID. The full
 * constructor or the setters fill roomId, type, onlinefbUsers and customTag, toJSON adds them to
 * the object built by AbstractMessage, and fromJSON reads them back under the same key names. The
 * no-argument constructor serves decoding: an empty instance is created, then filled by fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class MiniLeaderboardReq extends AbstractMessage{

	/**
	 * Both constructors pass this id to AbstractMessage, so every instance carries it however it
	 * was built.
	 */
	public static final int MSG_ID = 0x00D00005;

	private long roomId;
	private int type;
	private List<Long> onlinefbUsers;
	private String customTag;

	/**
	 * transID and clientID start at 0 and the list and tag start null until fromJSON or the
	 * setters fill them.
	 */
	public MiniLeaderboardReq(){
		super(MSG_ID,0l,0l);
	}

	public MiniLeaderboardReq(long transID,long clientID,long roomId,int type,List<Long> onlinefbUsers,String customTag){
		super(MSG_ID,transID,clientID);
		this.roomId = roomId;
		this.type = type;
		// The caller's list is stored by reference, so later changes to it show up in toJSON
		// output.
		this.onlinefbUsers = onlinefbUsers;
		this.customTag = customTag;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<Long> getOnlinefbUsers() {
		return onlinefbUsers;
	}

	public void setOnlinefbUsers(List<Long> onlinefbUsers) {
		this.onlinefbUsers = onlinefbUsers;
	}

	public String getCustomTag() {
		return customTag;
	}

	public void setCustomTag(String customTag) {
		this.customTag = customTag;
	}

	@Override
	public String toString() {
		return "MiniLeaderboardReq{" +
				"roomId=" + roomId+
				",type=" + type+
				",onlinefbUsers=" + onlinefbUsers+
				",customTag=" + customTag+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("roomId", roomId);
		jsonObject.put("type", type);
		// The list goes through WrapperJSONType into a nested object instead of being put
		// directly, and fromJSON unwraps it from the same key.
		jsonObject.put("onlinefbUsers", new WrapperJSONType().getJSONObject(onlinefbUsers));
		jsonObject.put("customTag", customTag);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		roomId = jsonObject.getLong("roomId");
		type = jsonObject.getInt("type");
		onlinefbUsers = new WrapperJSONType().readList(jsonObject.getJSONObject("onlinefbUsers"));
		customTag = jsonObject.getString("customTag");
	}
}
