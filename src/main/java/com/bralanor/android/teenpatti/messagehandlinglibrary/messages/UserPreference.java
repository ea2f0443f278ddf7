/*
 * Holds one preference setting: an integer preference, a boolean preferenceStatus and the gameId
 * it applies to. Both constructors tag it with code 2097169. toJSON adds the three fields to the
 * superclass JSON, and fromJSON reads them back under the same keys. UserPrefResponse carries a
 * list of these.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class UserPreference extends AbstractMessage {

	private int preference;

	private boolean preferenceStatus;

	private int gameId;

	/*
	 * Constructor with No Arguments
	 */
	public UserPreference() {
		// Defaults are preference 0, preferenceStatus false and gameId 0, with zero receiver and
		// player IDs.
		super(2097169, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public UserPreference(long receiverID, long playerID, int preference,
			boolean preferenceStatus, int gameId) {
		super(2097169, receiverID, playerID);
		this.preference = preference;
		this.preferenceStatus = preferenceStatus;
		this.gameId = gameId;
	}

	public int getPreference() {
		return preference;
	}

	public void setPreference(int preference) {
		this.preference = preference;
	}

	public boolean isPreferenceStatus() {
		return preferenceStatus;
	}

	public void setPreferenceStatus(boolean preferenceStatus) {
		this.preferenceStatus = preferenceStatus;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public String toString() {
		return "UserPreference" + "{" + "preference=" + preference + ","
				+ "preferenceStatus=" + preferenceStatus + "," + "gameId="
				+ gameId + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("preference", preference);
		jsonobject.put("preferenceStatus", preferenceStatus);
		jsonobject.put("gameId", gameId);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		// The superclass reads its fields from the string first, then the same text is parsed
		// again for the three fields here.
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		preference = jsonobject.getInt("preference");
		preferenceStatus = jsonobject.getBoolean("preferenceStatus");
		gameId = jsonobject.getInt("gameId");
	}

}
