/*
 * Carries four int values (chipType, chipAmt, status, powerChip) on top of the base message data.
 * The no-argument constructor leaves them to be filled by decoding, and the full constructor sets
 * them directly. toJSON starts from the object the superclass builds and adds each field under its
 * own name. fromJSON lets the superclass read its part of the same string, then parses the string
 * again to read the four fields back. The keys written and read must stay identical, or a round
 * trip loses the value.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ShareChipResponse extends AbstractMessage {

	public ShareChipResponse() {
		// Used before fromJSON: client and session ids start at 0, and all four fields stay 0
		// until decoding fills them.
		super(2097196, 0, 0);

	}

	public ShareChipResponse(long clientId, long sessionId, int _chipType, int _chipAmt, int _status, int _powerChip) {
		super(2097196, clientId, sessionId);

		this.chipType = _chipType;
		this.chipAmt = _chipAmt;
		this.status = _status;
		this.powerChip = _powerChip;
	}

	public int getChipType() {
		return chipType;
	}

	public void setChipType(int chipType) {
		this.chipType = chipType;
	}

	public int getChipAmt() {
		return chipAmt;
	}

	public void setChipAmt(int chipAmt) {
		this.chipAmt = chipAmt;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPowerChip() {
		return powerChip;
	}

	public void setPowerChip(int powerChip) {
		this.powerChip = powerChip;
	}

	private int chipType;
	private int chipAmt;
	private int status;
	private int powerChip;

	/**
	 * Lists only the four fields, not the base message values.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShareChipResponse");
		sb.append("{");
		sb.append("chipType=").append(this.chipType);
		sb.append(",");
		sb.append("chipAmt=").append(this.chipAmt);
		sb.append(",");
		sb.append("status=").append(this.status);
		sb.append(",");
		sb.append("powerChip=").append(this.powerChip);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("chipType", this.chipType);
		json.put("chipAmt", this.chipAmt);
		json.put("status", this.status);
		json.put("powerChip", this.powerChip);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.chipType = o.getInt("chipType");
		this.chipAmt = o.getInt("chipAmt");
		this.status = o.getInt("status");
		this.powerChip = o.getInt("powerChip");
	}
}
