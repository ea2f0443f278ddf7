/*
 * Carries one notification with a type, two user ids, bet amount, pot size, two timeouts, a recon
 * flag and a jackpot value, all as plain keys. toJSON writes all nine onto the base object from
 * super.toJSON(). fromJSON lets the superclass read the string first, then parses the same string
 * again and reads each key back with the getter matching the field's type, so every key written
 * must also be present to be read.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GamePlayNotif extends AbstractMessage {

	private int notifType;
	private long playingUser;
	private long opponentUser;
	private long betAmount;
	private long potSize;
	private int playTimeout;
	private int sideShowTimeout;
	private boolean recon;
	private long jackpotValue;
	
	/**
	 * Passes the same first constant as the other constructor, with zeros for receiver and player;
	 * every field stays 0 or false until set.
	 */
	public GamePlayNotif() {
		super(4194307, 0, 0);
	}
	
	/**
	 * Four long parameters follow notifType back to back (playingUser, opponentUser, betAmount,
	 * potSize), and two ints follow them, so swapping any two still compiles but stores values in
	 * the wrong fields.
	 */
	public GamePlayNotif(long receiverID, long playerID, int notifType, long playingUser, long opponentUser, long betAmount, long potSize, int playTimeout, int sideShowTimeout, boolean recon, long jackpotValue) {
		super(4194307, receiverID, playerID);
		this.notifType = notifType;
		this.playingUser = playingUser;
		this.opponentUser = opponentUser;
		this.betAmount = betAmount;
		this.potSize = potSize;
		this.playTimeout = playTimeout;
		this.sideShowTimeout = sideShowTimeout;
		this.recon = recon;
		this.jackpotValue = jackpotValue;
	}

	public int getNotifType() {
		return this.notifType;
	}

	public void setNotifType(int notifType) {
		this.notifType = notifType;
	}
	
	public long getPlayingUser() {
		return this.playingUser;
	}

	public void setPlayingUser(long playingUser) {
		this.playingUser = playingUser;
	}
	
	public long getOpponentUser() {
		return this.opponentUser;
	}

	public void setOpponentUser(long opponentUser) {
		this.opponentUser = opponentUser;
	}
	
	public long getBetAmount() {
		return this.betAmount;
	}

	public void setBetAmount(long betAmount) {
		this.betAmount = betAmount;
	}
	
	public long getPotSize() {
		return this.potSize;
	}

	public void setPotSize(long potSize) {
		this.potSize = potSize;
	}
	
	public int getPlayTimeout() {
		return this.playTimeout;
	}

	public void setPlayTimeout(int playTimeout) {
		this.playTimeout = playTimeout;
	}
	
	public int getSideShowTimeout() {
		return this.sideShowTimeout;
	}

	public void setSideShowTimeout(int sideShowTimeout) {
		this.sideShowTimeout = sideShowTimeout;
	}
	
	public boolean isRecon() {
		return this.recon;
	}

	public void setRecon(boolean recon) {
		this.recon = recon;
	}
	
	public long getJackpotValue() {
		return this.jackpotValue;
	}

	public void setJackpotValue(long jackpotValue) {
		this.jackpotValue = jackpotValue;
	}
	
	@Override
	public String toString() {
		// Prints the nine fields of this class only, in the same order as the constructor
		// parameters.
		return ("GamePlayNotif{" + "notifType=" + notifType + ",playingUser=" + playingUser + ",opponentUser=" + opponentUser + ",betAmount=" +
		betAmount + ",potSize=" + potSize + ",playTimeout=" + playTimeout + ",sideShowTimeout=" + sideShowTimeout + ",recon=" + recon + ",jackpotValue=" + jackpotValue + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		// Key names written here are the same strings fromJSON reads, so renaming one side alone
		// breaks decoding.
		json.put("notifType", notifType);
		json.put("playingUser", playingUser);
		json.put("opponentUser", opponentUser);
		json.put("betAmount", betAmount);
		json.put("potSize", potSize);
		json.put("playTimeout", playTimeout);
		json.put("sideShowTimeout", sideShowTimeout);
		json.put("recon", recon);
		json.put("jackpotValue", jackpotValue);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		// Ints, longs and the boolean recon are each read with the matching getter; the order of
		// reads does not matter because each looks up its own key.
		notifType = json.getInt("notifType");
		playingUser = json.getLong("playingUser");
		opponentUser = json.getLong("opponentUser");
		betAmount = json.getLong("betAmount");
		potSize = json.getLong("potSize");
		playTimeout = json.getInt("playTimeout");
		sideShowTimeout = json.getInt("sideShowTimeout");
		recon = json.getBoolean("recon");
		jackpotValue = json.getLong("jackpotValue");
	}
}
