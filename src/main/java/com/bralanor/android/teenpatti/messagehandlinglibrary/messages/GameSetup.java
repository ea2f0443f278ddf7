/*
 * Describes the setup of a game: a sequence of player ids, a dealer id, a pot size and a recon
 * flag. toJSON wraps the sequence with WrapperJSONType and adds the other three as plain keys to
 * the base object from super.toJSON(). fromJSON lets the superclass read the string first, then
 * parses it again, unwraps "playerSeq" with readList and reads the scalars with their matching
 * getters.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class GameSetup extends AbstractMessage {

	private List<Long> playerSeq;
	private long dealer;
	private long potSize;
	private boolean recon;
	
	/**
	 * Uses the same first constant with zeros for receiver and player; playerSeq stays null until
	 * set or read.
	 */
	public GameSetup() {
		super(4194322, 0, 0);
	}
	
	/**
	 * dealer and potSize are adjacent long parameters, so swapping them compiles but stores each
	 * value in the other field.
	 */
	public GameSetup(long receiverID, long playerID, List<Long> playerSeq, long dealer, long potSize, boolean recon) {
		super(4194322, receiverID, playerID);
		this.playerSeq = playerSeq;
		this.dealer = dealer;
		this.potSize = potSize;
		this.recon = recon;
	}

	public List<Long> getPlayerSeq() {
		return this.playerSeq;
	}

	public void setPlayerSeq(List<Long> playerSeq) {
		this.playerSeq = playerSeq;
	}
	
	public long getDealer() {
		return this.dealer;
	}

	public void setDealer(long dealer) {
		this.dealer = dealer;
	}
	
	public long getPotSize() {
		return this.potSize;
	}

	public void setPotSize(long potSize) {
		this.potSize = potSize;
	}
	
	public boolean isRecon() {
		return this.recon;
	}

	public void setRecon(boolean recon) {
		this.recon = recon;
	}
	
	@Override
	public String toString() {
		return ("GameSetup{" + "playerSeq=" + playerSeq + ",dealer=" + dealer + ",potSize=" + potSize + ",recon=" + recon + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		json.put("playerSeq", (new WrapperJSONType()).getJSONObject(playerSeq));
		json.put("dealer", dealer);
		json.put("potSize", potSize);
		json.put("recon", recon);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		// The cast checks only that a List came back; element types are whatever readList built
		// from the nested object.
		playerSeq = (List<Long>) (new WrapperJSONType()).readList(json.getJSONObject("playerSeq"));
		dealer = json.getLong("dealer");
		potSize = json.getLong("potSize");
		recon = json.getBoolean("recon");
	}
}
