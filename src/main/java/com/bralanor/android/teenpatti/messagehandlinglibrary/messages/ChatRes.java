/*
 * Carries a chat text and a playerName under its own fixed class ID, with the same two fields and
 * JSON keys as ChatReq but a different ID passed to AbstractMessage.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ChatRes extends AbstractMessage {

	private String chatText;
	private String playerName;
	/**
	 * The empty constructor sets the base IDs to 0 and leaves both strings null until fromJSON or
	 * the setters fill them.
	 */
	public ChatRes() {
		super(1048601, 0L, 0L);
	}
	
	public ChatRes(long receiverID, long playerID, String chatText, String playerName) {
		super(1048601, receiverID, playerID);
		this.chatText=chatText;
		this.playerName=playerName;
	}

	public String getChatText() {
		return chatText;
	}

	public void setChatText(String chatText) {
		this.chatText = chatText;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String toString() {
		return "ChatRes{" +
				"chatText=" + chatText + "," +
				"playerName=" + playerName + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("chatText", chatText);
		json.put("playerName", playerName);
		return json;
	}

	/**
	 * Reads chatText and playerName from a second parse of the text, after the base fields have
	 * been read.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		chatText = jobj.getString("chatText");
		playerName = jobj.getString("playerName");
	}
}
