/*
 * Carries one chat entry: recipient ID, the text, an int messageId and gameId, and a messageName,
 * on top of the base receiver and player IDs. recipientId is a field of this class, separate from
 * the receiverID given to AbstractMessage, so both are serialised. The empty constructor and
 * fromJSON rebuild an instance from JSON, and toJSON writes the same five keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class Chat extends AbstractMessage {

	/**
	 * Held as a long while messageId and gameId are ints; fromJSON reads each with the matching
	 * getter.
	 */
	private long recipientId;
	private String chatText;
	private int messageId;
	private int gameId;
	private String messageName;
	public Chat() {
		super(2097225, 0L, 0L);
	}
	
	public Chat(long receiverID, long playerID, long recipientId, String chatText, int messageId, int gameId, String messageName) {
		super(2097225, receiverID, playerID);
		this.recipientId=recipientId;
		this.chatText=chatText;
		this.messageId=messageId;
		this.gameId=gameId;
		this.messageName=messageName;
	}

	public long getRecipientId() {
		return recipientId;
	}

	public void setRecipientId(long recipientId) {
		this.recipientId = recipientId;
	}

	public String getChatText() {
		return chatText;
	}

	public void setChatText(String chatText) {
		this.chatText = chatText;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	/**
	 * Example: recipientId 9, chatText hi, messageId 2, gameId 1 and an unset messageName give
	 * Chat{recipientId=9,chatText=hi,messageId=2,gameId=1,messageName=null}.
	 */
	public String toString() {
		return "Chat{" +
				"recipientId=" + recipientId + "," +
				"chatText=" + chatText + "," +
				"messageId=" + messageId + "," +
				"gameId=" + gameId + "," +
				"messageName=" + messageName + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("recipientId", recipientId);
		json.put("chatText", chatText);
		json.put("messageId", messageId);
		json.put("gameId", gameId);
		json.put("messageName", messageName);
		return json;
	}

	/**
	 * The base fields are read first from the same string, which is then parsed again for the five
	 * own keys.
	 */
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		recipientId = jobj.getLong("recipientId");
		chatText = jobj.getString("chatText");
		messageId = jobj.getInt("messageId");
		gameId = jobj.getInt("gameId");
		messageName = jobj.getString("messageName");
	}
}
