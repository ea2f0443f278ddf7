/*
 * Message holding a chipType int and a nonShopBtnClick flag, which are added to the JSON object
 * the superclass produces and read back by key. fromJSON hands the full string to the superclass
 * first, then parses it again for its own two fields, so both parts live side by side in one flat
 * JSON object.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ShopDetailRequest extends AbstractMessage {

	/**
	 * Empty instance for decoding: the ids are 0, chipType is 0 and the flag is false until
	 * fromJSON runs.
	 */
	public ShopDetailRequest() {
		super(2097160, 0, 0);

	}

	public ShopDetailRequest(long clientId, long sessionId, int _chipType, boolean _nonShopBtnClick) {
		super(2097160, clientId, sessionId);
		this.chipType = _chipType;
		this.nonShopBtnClick = _nonShopBtnClick;
	}

	public int getChipType() {
		return chipType;
	}

	public void setChipType(int chipType) {
		this.chipType = chipType;
	}

	public boolean isNonShopBtnClick() {
		return nonShopBtnClick;
	}

	public void setNonShopBtnClick(boolean nonShopBtnClick) {
		this.nonShopBtnClick = nonShopBtnClick;
	}

	private int chipType;
	private boolean nonShopBtnClick;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShopDetailRequest");
		sb.append("{");
		sb.append("chipType=").append(this.chipType);
		sb.append(",");
		sb.append("nonShopBtnClick=").append(this.nonShopBtnClick);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("chipType", this.chipType);
		json.put("nonShopBtnClick", this.nonShopBtnClick);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.chipType = o.getInt("chipType");
		// Read as a boolean, matching the boolean put in toJSON; a key renamed on only one side
		// breaks the round trip.
		this.nonShopBtnClick = o.getBoolean("nonShopBtnClick");
	}
}
