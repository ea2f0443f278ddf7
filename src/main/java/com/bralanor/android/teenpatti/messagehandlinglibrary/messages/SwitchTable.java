/*
 * Message carrying five values beside the base message data: two booleans (fixedLimit, ispremium)
 * and three ints (gameId, templateId, nlType). toJSON adds each one to the object the superclass
 * builds. fromJSON lets the superclass read the string first, then parses it again and reads each
 * value with the getter that matches its written type. All five keys must stay the same on both
 * sides, or decoding misses a value.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SwitchTable extends AbstractMessage {

	public SwitchTable() {
		super(3145735, 0, 0);

	}

	/**
	 * Arguments are assigned in the order given, with the booleans and ints interleaved. Swapping
	 * two int arguments such as gameId and templateId still compiles but stores them in the wrong
	 * fields.
	 */
	public SwitchTable(long clientId, long sessionId, boolean _fixedLimit, int _gameId, boolean _ispremium, int _templateId, int _nlType) {
		super(3145735, clientId, sessionId);
		this.fixedLimit = _fixedLimit;
		this.gameId = _gameId;
		this.ispremium = _ispremium;
		this.templateId = _templateId;
		this.nlType = _nlType;
	}

	public boolean isFixedLimit() {
		return fixedLimit;
	}

	public void setFixedLimit(boolean fixedLimit) {
		this.fixedLimit = fixedLimit;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public boolean isIspremium() {
		return ispremium;
	}

	public void setIspremium(boolean ispremium) {
		this.ispremium = ispremium;
	}

	public int getTemplateId() {
		return templateId;
	}

	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}

	public int getNlType() {
		return nlType;
	}

	public void setNlType(int nlType) {
		this.nlType = nlType;
	}

	private boolean fixedLimit;
	private int gameId;
	private boolean ispremium;
	private int templateId;
	private int nlType;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("SwitchTable");
		sb.append("{");
		sb.append("fixedLimit=").append(this.fixedLimit);
		sb.append(",");
		sb.append("gameId=").append(this.gameId);
		sb.append(",");
		sb.append("ispremium=").append(this.ispremium);
		sb.append(",");
		sb.append("templateId=").append(this.templateId);
		sb.append(",");
		sb.append("nlType=").append(this.nlType);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("fixedLimit", this.fixedLimit);
		json.put("gameId", this.gameId);
		json.put("ispremium", this.ispremium);
		json.put("templateId", this.templateId);
		json.put("nlType", this.nlType);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		// Booleans are read with getBoolean and ints with getInt, matching what toJSON put under
		// each key.
		this.fixedLimit = o.getBoolean("fixedLimit");
		this.gameId = o.getInt("gameId");
		this.ispremium = o.getBoolean("ispremium");
		this.templateId = o.getInt("templateId");
		this.nlType = o.getInt("nlType");
	}
}
