package com.bralanor.ultimatebets.data;

/**
 * One chat line of a room: who sent it and what was said.
 */
public class ChatMessage {
	private String sender;
	private String text;
	private long roomId;

	/**
	 * Fields are set only here; no setters change them later.
	 */
	public ChatMessage(String sender, String text, long roomId) {
		this.sender = sender;
		this.text = text;
		this.roomId = roomId;
	}

	public String getSender() {
		return sender;
	}

	public String getText() {
		return text;
	}

	public long getRoomId() {
		return roomId;
	}
}
