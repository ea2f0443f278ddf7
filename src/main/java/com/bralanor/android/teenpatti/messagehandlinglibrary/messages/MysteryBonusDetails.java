/*
 * Describes a mystery bonus with a cool-off value, two lists of chip amounts and a resulting chip
 * amount, sent under MSG_ID. toJSON writes the two scalars directly and each list through its own
 * WrapperJSONType call, all on top of the base message's JSON. fromJSON parses the string after
 * the base class has read it and restores every field from the matching key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class MysteryBonusDetails extends AbstractMessage{

	public static final int MSG_ID = 0x0020003F;

	/**
	 * Kept as a long and read back with getLong; its unit is not fixed by this class.
	 */
	private long coolOff;
	/**
	 * chips and powerChips are separate lists with separate keys; both are stored by reference as
	 * given.
	 */
	private List<Long> chips;
	private List<Long> powerChips;
	private long resultChips;

	public MysteryBonusDetails(){
		super(MSG_ID,0l,0l);
	}

	public MysteryBonusDetails(long transID,long clientID,long coolOff,List<Long> chips,List<Long> powerChips,long resultChips){
		super(MSG_ID,transID,clientID);
		this.coolOff = coolOff;
		this.chips = chips;
		this.powerChips = powerChips;
		this.resultChips = resultChips;
	}

	public long getCoolOff() {
		return coolOff;
	}

	public void setCoolOff(long coolOff) {
		this.coolOff = coolOff;
	}

	public List<Long> getChips() {
		return chips;
	}

	public void setChips(List<Long> chips) {
		this.chips = chips;
	}

	public List<Long> getPowerChips() {
		return powerChips;
	}

	public void setPowerChips(List<Long> powerChips) {
		this.powerChips = powerChips;
	}

	public long getResultChips() {
		return resultChips;
	}

	public void setResultChips(long resultChips) {
		this.resultChips = resultChips;
	}

	@Override
	public String toString() {
		return "MysteryBonusDetails{" +
				"coolOff=" + coolOff+
				",chips=" + chips+
				",powerChips=" + powerChips+
				",resultChips=" + resultChips+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("coolOff", coolOff);
		// Each list is wrapped on its own, so the two keys hold independent nested objects that
		// fromJSON unwraps one by one.
		jsonObject.put("chips", new WrapperJSONType().getJSONObject(chips));
		jsonObject.put("powerChips", new WrapperJSONType().getJSONObject(powerChips));
		jsonObject.put("resultChips", resultChips);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		coolOff = jsonObject.getLong("coolOff");
		// Reads back the wrapped form written by toJSON; the key must match "chips" exactly or
		// this field will not be filled from it.
		chips = new WrapperJSONType().readList(jsonObject.getJSONObject("chips"));
		powerChips = new WrapperJSONType().readList(jsonObject.getJSONObject("powerChips"));
		resultChips = jsonObject.getLong("resultChips");
	}
}
