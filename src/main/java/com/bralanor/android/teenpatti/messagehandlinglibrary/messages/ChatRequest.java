/*
 * Carries a chat request for a room: roomId, chat text, a list of long fbFriends and an int
 * notifType. toJSON nests the list through WrapperJSONType and fromJSON reads it back with
 * readList, while the other three values are plain keys. Both methods build on the base JSON from
 * AbstractMessage.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class ChatRequest extends AbstractMessage {

	private long roomId;
	private String chatText;
	/**
	 * The list passed in or set is stored by reference, so later changes made by the caller to
	 * that list show up in this message.
	 */
	private List<Long> fbFriends;
	private int notifType;
	public ChatRequest() {
		super(7340074, 0L, 0L);
	}
	
	public ChatRequest(long receiverID, long playerID, long roomId, String chatText, List<Long> fbFriends, int notifType) {
		super(7340074, receiverID, playerID);
		this.roomId=roomId;
		this.chatText=chatText;
		this.fbFriends=fbFriends;
		this.notifType=notifType;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public String getChatText() {
		return chatText;
	}

	public void setChatText(String chatText) {
		this.chatText = chatText;
	}

	public List<Long> getFbFriends() {
		return fbFriends;
	}

	public void setFbFriends(List<Long> fbFriends) {
		this.fbFriends = fbFriends;
	}

	public int getNotifType() {
		return notifType;
	}

	public void setNotifType(int notifType) {
		this.notifType = notifType;
	}

	public String toString() {
		return "ChatRequest{" +
				"roomId=" + roomId + "," +
				"chatText=" + chatText + "," +
				"fbFriends=" + fbFriends + "," +
				"notifType=" + notifType + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("roomId", roomId);
		json.put("chatText", chatText);
		// The list is turned into a JSON object by WrapperJSONType, so any reader must unwrap it
		// with readList, as fromJSON does.
		json.put("fbFriends", new WrapperJSONType().getJSONObject(fbFriends));
		json.put("notifType", notifType);
		return json;
	}

	/**
	 * The base fields come first from super.fromJSON; the string is then parsed again for the four
	 * own keys.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		roomId = jobj.getLong("roomId");
		chatText = jobj.getString("chatText");
		fbFriends = new WrapperJSONType().readList(jobj.getJSONObject("fbFriends"));
		notifType = jobj.getInt("notifType");
	}
}
