/*
 * Carries one player's name, title, level, games played, balance and power chips as an
 * AbstractMessage with its own fixed first constant. toJSON adds the six values to the base object
 * from super.toJSON() as plain keys, with no nested wrapping. fromJSON lets the superclass read
 * the string, then parses it again and reads each key with the getter that matches the field's
 * type.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class FriendsPlayingInfoDetails extends AbstractMessage {

	private String name;
	private String title;
	private int level;
	private int noOfGamePlayed;
	private long balance;
	private long powerChips;
	
	/**
	 * Passes zeros where the other constructor passes receiverID and playerID; the strings stay
	 * null and the numbers 0 until set or read.
	 */
	public FriendsPlayingInfoDetails() {
		super(2097176, 0, 0);
	}
	
	public FriendsPlayingInfoDetails(long receiverID, long playerID, String name, String title, int level, int noOfGamePlayed, long balance, long powerChips) {
		super(2097176, receiverID, playerID);
		this.name = name;
		this.title = title;
		this.level = level;
		this.noOfGamePlayed = noOfGamePlayed;
		this.balance = balance;
		this.powerChips = powerChips;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getNoOfGamePlayed() {
		return this.noOfGamePlayed;
	}

	public void setNoOfGamePlayed(int noOfGamePlayed) {
		this.noOfGamePlayed = noOfGamePlayed;
	}
	
	public long getBalance() {
		return this.balance;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}
	
	public long getPowerChips() {
		return this.powerChips;
	}

	public void setPowerChips(long powerChips) {
		this.powerChips = powerChips;
	}
	
	@Override
	public String toString() {
		// Prints only this class's six fields; nothing from the superclass appears here.
		return ("FriendsPlayingInfoDetails{" + "name=" + name + ",title=" + title + ",level=" + level + ",noOfGamePlayed=" + noOfGamePlayed +
		",balance=" + balance + ",powerChips=" + powerChips + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		// Key names here must equal those read in fromJSON, or a value sent by one side comes back
		// missing on the other.
		json.put("name", name);
		json.put("title", title);
		json.put("level", level);
		json.put("noOfGamePlayed", noOfGamePlayed);
		json.put("balance", balance);
		json.put("powerChips", powerChips);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		// getString is used for the two text fields, getInt for level and noOfGamePlayed, and
		// getLong for balance and powerChips, matching each field's declared type.
		name = json.getString("name");
		title = json.getString("title");
		level = json.getInt("level");
		noOfGamePlayed = json.getInt("noOfGamePlayed");
		balance = json.getLong("balance");
		powerChips = json.getLong("powerChips");
	}
}
