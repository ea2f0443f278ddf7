/*
 * Holds a list of user ids and a game id on top of AbstractMessage and converts them to and from
 * JSON. toJSON adds both keys to the object built by super.toJSON(), and fromJSON lets the
 * superclass read its part of the string before parsing the same string again for "userId" and
 * "gameId", so the key names in the two methods must match for a round trip.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class FriendsLeaderBoardRequest extends AbstractMessage {

	private List<Long> userId;
	private int gameId;
	
	public FriendsLeaderBoardRequest() {
		super(2097174, 0, 0);
	}
	
	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show up in this
	 * message.
	 */
	public FriendsLeaderBoardRequest(long receiverID, long playerID, List<Long> userId, int gameId) {
		super(2097174, receiverID, playerID);
		this.userId = userId;
		this.gameId = gameId;
	}

	public List<Long> getUserId() {
		return this.userId;
	}

	public void setUserId(List<Long> userId) {
		this.userId = userId;
	}
	
	public int getGameId() {
		return this.gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	
	@Override
	public String toString() {
		return ("FriendsLeaderBoardRequest{" + "userId=" + userId + ",gameId=" + gameId + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		// The list is wrapped by WrapperJSONType, so "userId" holds a nested object rather than a
		// bare array, and fromJSON must unwrap it with readList.
		json.put("userId", (new WrapperJSONType()).getJSONObject(userId));
		json.put("gameId", gameId);
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		userId = (List<Long>) (new WrapperJSONType()).readList(json.getJSONObject("userId"));
		gameId = json.getInt("gameId");
	}
}
