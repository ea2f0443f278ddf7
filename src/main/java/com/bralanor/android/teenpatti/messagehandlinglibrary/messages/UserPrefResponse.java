/*
 * Carries a user's preferences as a list of UserPreference objects plus an integer
 * preferredLanguage, under code 2097170. toJSON wraps the list through WrapperJSONType as a nested
 * object and adds the language under a plain key. fromJSON reads both back after the superclass
 * has parsed its own fields. UserPreference is itself a message subclass with its own constructor
 * code.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class UserPrefResponse extends AbstractMessage {

	private List<UserPreference> userPreferences;

	private int preferredLanguage;

	/*
	 * Constructor with No Arguments
	 */
	public UserPrefResponse() {
		super(2097170, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public UserPrefResponse(long receiverID, long playerID,
			List<UserPreference> userPreferences, int preferredLanguage) {
		super(2097170, receiverID, playerID);
		this.userPreferences = userPreferences;
		// preferredLanguage is a bare int with no range check here, so any value given is stored
		// and sent.
		this.preferredLanguage = preferredLanguage;
	}

	public List<UserPreference> getUserPreferences() {
		return userPreferences;
	}

	public void setUserPreferences(List<UserPreference> userPreferences) {
		this.userPreferences = userPreferences;
	}

	public int getPreferredLanguage() {
		return preferredLanguage;
	}

	public void setPreferredLanguage(int preferredLanguage) {
		this.preferredLanguage = preferredLanguage;
	}

	public String toString() {
		return "UserPrefResponse" + "{" + "userPreferences=" + userPreferences
				+ "," + "preferredLanguage=" + preferredLanguage + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		WrapperJSONType listTypeWrapper2 = new WrapperJSONType();
		jsonobject.put("userPreferences", listTypeWrapper2
				.getJSONObject(userPreferences));
		jsonobject.put("preferredLanguage", preferredLanguage);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		WrapperJSONType listTypeWrapper2 = new WrapperJSONType();
		// The list read here replaces the reference held before, and the key userPreferences must
		// stay in step with toJSON.
		userPreferences = listTypeWrapper2.readList(jsonobject
				.getJSONObject("userPreferences"));
		preferredLanguage = jsonobject.getInt("preferredLanguage");
	}

}
