/*
 * Holds a chip balance and an entry fee under MSG_ID and converts them to and from JSON keyed
 * "chipBal" and "entryFee", alongside the base message fields. The empty constructor is used when
 * decoding, the full one when building a message to send.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MultipleRebuyButton extends AbstractMessage{

	public static final int MSG_ID = 0x00700019;

	/**
	 * A long, while entryFee is an int; fromJSON reads them with getLong and getInt to match these
	 * widths.
	 */
	private long chipBal;
	private int entryFee;

	public MultipleRebuyButton(){
		super(MSG_ID,0l,0l);
	}

	public MultipleRebuyButton(long transID,long clientID,long chipBal,int entryFee){
		super(MSG_ID,transID,clientID);
		this.chipBal = chipBal;
		this.entryFee = entryFee;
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

	@Override
	public String toString() {
		return "MultipleRebuyButton{" +
				"chipBal=" + chipBal+
				",entryFee=" + entryFee+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		// The base object comes first, so these two keys sit in the same JSON object as the fields
		// AbstractMessage writes.
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("chipBal", chipBal);
		jsonObject.put("entryFee", entryFee);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		chipBal = jsonObject.getLong("chipBal");
		entryFee = jsonObject.getInt("entryFee");
	}
}
