/*
 * Describes one turn: three boolean options, a list of bet amounts, a time, the player's hand
 * cards as strings, a multiplier and two more flags. toJSON adds the scalars as plain keys and
 * passes both lists through WrapperJSONType, so those two keys hold nested objects. fromJSON lets
 * the superclass read the string, then parses it again, reads the scalars directly and unwraps
 * each list with readList, so both methods must agree on keys and on the wrapper.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class GamePlayTurn extends AbstractMessage {

	private boolean blind;
	private boolean show;
	private boolean sideShow;
	private List<Long> betAmounts;
	private long time;
	private List<String> playerHandCard;
	private int betAmountMultiplier;
	private boolean forceCardSee;
	private boolean lowBal;
	
	/**
	 * Passes the same first constant with zeros for receiver and player; both lists stay null and
	 * the flags false until set.
	 */
	public GamePlayTurn() {
		super(4194305, 0, 0);
	}
	
	/**
	 * Five boolean parameters (blind, show, sideShow, forceCardSee, lowBal) appear here, three of
	 * them back to back, so misordered arguments compile silently; both lists are kept by
	 * reference, not copied.
	 */
	public GamePlayTurn(long receiverID, long playerID, boolean blind, boolean show, boolean sideShow, List<Long> betAmounts, long time, List<String> playerHandCard, int betAmountMultiplier, boolean forceCardSee, boolean lowBal) {
		super(4194305, receiverID, playerID);
		this.blind = blind;
		this.show = show;
		this.sideShow = sideShow;
		this.betAmounts = betAmounts;
		this.time = time;
		this.playerHandCard = playerHandCard;
		this.betAmountMultiplier = betAmountMultiplier;
		this.forceCardSee = forceCardSee;
		this.lowBal = lowBal;
	}

	public boolean isBlind() {
		return this.blind;
	}

	public void setBlind(boolean blind) {
		this.blind = blind;
	}
	
	public boolean isShow() {
		return this.show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
	
	public boolean isSideShow() {
		return this.sideShow;
	}

	public void setSideShow(boolean sideShow) {
		this.sideShow = sideShow;
	}
	
	/**
	 * Returns the stored list itself, so changes by the caller alter the message.
	 */
	public List<Long> getBetAmounts() {
		return this.betAmounts;
	}

	public void setBetAmounts(List<Long> betAmounts) {
		this.betAmounts = betAmounts;
	}
	
	public long getTime() {
		return this.time;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
	public List<String> getPlayerHandCard() {
		return this.playerHandCard;
	}

	public void setPlayerHandCard(List<String> playerHandCard) {
		this.playerHandCard = playerHandCard;
	}
	
	public int getBetAmountMultiplier() {
		return this.betAmountMultiplier;
	}

	public void setBetAmountMultiplier(int betAmountMultiplier) {
		this.betAmountMultiplier = betAmountMultiplier;
	}
	
	public boolean isForceCardSee() {
		return this.forceCardSee;
	}

	public void setForceCardSee(boolean forceCardSee) {
		this.forceCardSee = forceCardSee;
	}
	
	public boolean isLowBal() {
		return this.lowBal;
	}

	public void setLowBal(boolean lowBal) {
		this.lowBal = lowBal;
	}
	
	@Override
	public String toString() {
		return ("GamePlayTurn{" + "blind=" + blind + ",show=" + show + ",sideShow=" + sideShow + ",betAmounts=" + betAmounts + ",time=" + time + ",playerHandCard=" + playerHandCard + ",betAmountMultiplier=" +
		betAmountMultiplier + ",forceCardSee=" + forceCardSee + ",lowBal=" + lowBal + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		json.put("blind", blind);
		json.put("show", show);
		json.put("sideShow", sideShow);
		// Both lists go through WrapperJSONType, so "betAmounts" and "playerHandCard" are nested
		// objects rather than bare arrays.
		json.put("betAmounts", (new WrapperJSONType()).getJSONObject(betAmounts));
		json.put("time", time);
		json.put("playerHandCard", (new WrapperJSONType()).getJSONObject(playerHandCard));
		json.put("betAmountMultiplier", betAmountMultiplier);
		json.put("forceCardSee", forceCardSee);
		json.put("lowBal", lowBal);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		blind = json.getBoolean("blind");
		show = json.getBoolean("show");
		sideShow = json.getBoolean("sideShow");
		// Erasure means these casts check only that readList returned a List; the element types
		// come from what readList built.
		betAmounts = (List<Long>) (new WrapperJSONType()).readList(json.getJSONObject("betAmounts"));
		// time is a long here, read with getLong to match the field.
		time = json.getLong("time");
		playerHandCard = (List<String>) (new WrapperJSONType()).readList(json.getJSONObject("playerHandCard"));
		betAmountMultiplier = json.getInt("betAmountMultiplier");
		forceCardSee = json.getBoolean("forceCardSee");
		lowBal = json.getBoolean("lowBal");
	}
}
