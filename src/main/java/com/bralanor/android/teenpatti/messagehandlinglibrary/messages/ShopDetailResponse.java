/*
 * Message carrying two lists of ProductValue plus a countTab int and a showMsg flag. The plain
 * fields go straight into the JSON object from the superclass. Each list is first turned into a
 * nested JSON object by WrapperJSONType and stored under its key, and fromJSON reverses this with
 * readList on that nested object. Decoding hands the full string to the superclass, then parses it
 * again for these fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class ShopDetailResponse extends AbstractMessage {

	public ShopDetailResponse() {
		super(2097161, 0, 0);

	}

	/**
	 * Stores the given list references as they are, so later changes the caller makes to those
	 * lists show up in this message and its JSON.
	 */
	public ShopDetailResponse(long clientId, long sessionId, List<ProductValue> _chipValueList, List<ProductValue> _powerChipValueList, int _countTab, boolean _showMsg) {
		super(2097161, clientId, sessionId);
		this.chipValueList = _chipValueList;

		this.powerChipValueList = _powerChipValueList;
		this.countTab = _countTab;
		this.showMsg = _showMsg;
	}

	public List<ProductValue> getChipValueList() {
		return chipValueList;
	}

	public void setChipValueList(List<ProductValue> chipValueList) {
		this.chipValueList = chipValueList;
	}

	public List<ProductValue> getPowerChipValueList() {
		return powerChipValueList;
	}

	public void setPowerChipValueList(List<ProductValue> powerChipValueList) {
		this.powerChipValueList = powerChipValueList;
	}

	public int getCountTab() {
		return countTab;
	}

	public void setCountTab(int countTab) {
		this.countTab = countTab;
	}

	public boolean isShowMsg() {
		return showMsg;
	}

	public void setShowMsg(boolean showMsg) {
		this.showMsg = showMsg;
	}

	private List<ProductValue> chipValueList;
	private List<ProductValue> powerChipValueList;
	private int countTab;
	private boolean showMsg;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShopDetailResponse");
		sb.append("{");
		sb.append("chipValueList=").append(this.chipValueList);
		sb.append(",");
		sb.append("powerChipValueList=").append(this.powerChipValueList);
		sb.append(",");
		sb.append("countTab=").append(this.countTab);
		sb.append(",");
		sb.append("showMsg=").append(this.showMsg);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		// A fresh WrapperJSONType is used for each list, and each list gets its own nested object
		// under its key.
		json.put("chipValueList", new WrapperJSONType().getJSONObject(this.chipValueList));
		json.put("powerChipValueList", new WrapperJSONType().getJSONObject(this.powerChipValueList));
		json.put("countTab", this.countTab);
		json.put("showMsg", this.showMsg);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		// The cast to List<ProductValue> is unchecked. It holds only if the nested object was
		// written from a ProductValue list; a wrong element type surfaces later, when an element
		// is used as a ProductValue.
		this.chipValueList = (List<ProductValue>) new WrapperJSONType().readList(o.getJSONObject("chipValueList"));
		this.powerChipValueList = (List<ProductValue>) new WrapperJSONType().readList(o.getJSONObject("powerChipValueList"));
		this.countTab = o.getInt("countTab");
		this.showMsg = o.getBoolean("showMsg");
	}
}
