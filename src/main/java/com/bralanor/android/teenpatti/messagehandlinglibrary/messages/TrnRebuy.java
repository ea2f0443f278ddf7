/*
 * Describes a rebuy offer for a tournament, sent with code 7340052: tournament id, chip balance,
 * entry fee and a list of MultipleRebuyButton entries. Scalar fields go into the JSON directly.
 * The button list passes through WrapperJSONType, becoming a nested object on output and a list
 * again on input. fromJSON reads the scalars before the list, in the order toJSON writes them,
 * though each read is by key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TrnRebuy extends AbstractMessage {

	private long tournamentId;

	private long chipBal;

	/**
	 * Held as an int, unlike the long chip balance and tournament id, and fromJSON reads it with
	 * getInt to match.
	 */
	private int entryFee;

	private List<MultipleRebuyButton> multipleRebuyList;

	/*
	 * Constructor with No Arguments
	 */
	public TrnRebuy() {
		super(7340052, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public TrnRebuy(long receiverID, long playerID, long tournamentId,
			long chipBal, int entryFee,
			List<MultipleRebuyButton> multipleRebuyList) {
		super(7340052, receiverID, playerID);
		this.tournamentId = tournamentId;
		this.chipBal = chipBal;
		this.entryFee = entryFee;
		// The caller's list is kept by reference, not copied.
		this.multipleRebuyList = multipleRebuyList;
	}

	public long getTournamentId() {
		return tournamentId;
	}

	public void setTournamentId(long tournamentId) {
		this.tournamentId = tournamentId;
	}

	public long getChipBal() {
		return chipBal;
	}

	public void setChipBal(long chipBal) {
		this.chipBal = chipBal;
	}

	public int getEntryFee() {
		return entryFee;
	}

	public void setEntryFee(int entryFee) {
		this.entryFee = entryFee;
	}

	public List<MultipleRebuyButton> getMultipleRebuyList() {
		return multipleRebuyList;
	}

	public void setMultipleRebuyList(List<MultipleRebuyButton> multipleRebuyList) {
		this.multipleRebuyList = multipleRebuyList;
	}

	public String toString() {
		return "TrnRebuy" + "{" + "tournamentId=" + tournamentId + ","
				+ "chipBal=" + chipBal + "," + "entryFee=" + entryFee + ","
				+ "multipleRebuyList=" + multipleRebuyList + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("tournamentId", tournamentId);
		jsonobject.put("chipBal", chipBal);
		jsonobject.put("entryFee", entryFee);
		// A new WrapperJSONType is made for each call rather than kept in a field.
		WrapperJSONType listTypeWrapper4 = new WrapperJSONType();
		jsonobject.put("multipleRebuyList", listTypeWrapper4
				.getJSONObject(multipleRebuyList));
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		tournamentId = jsonobject.getLong("tournamentId");
		chipBal = jsonobject.getLong("chipBal");
		entryFee = jsonobject.getInt("entryFee");
		WrapperJSONType listTypeWrapper4 = new WrapperJSONType();
		// The key multipleRebuyList must match the one toJSON used, since readList works only from
		// the nested object under it.
		multipleRebuyList = listTypeWrapper4.readList(jsonobject
				.getJSONObject("multipleRebuyList"));
	}

}
