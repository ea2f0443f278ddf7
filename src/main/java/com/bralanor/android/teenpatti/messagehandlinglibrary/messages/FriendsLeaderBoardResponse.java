/*
 * Carries a list of LeaderBoardsFriendsDetail entries as one AbstractMessage. toJSON wraps the
 * list with WrapperJSONType and adds it under "leaderBoardsFriendsDetail" to the base object from
 * super.toJSON(). fromJSON lets the superclass read the string first, then parses it again and
 * unwraps the nested object with readList, so both methods depend on the same key and the same
 * wrapper.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class FriendsLeaderBoardResponse extends AbstractMessage {

	private List<LeaderBoardsFriendsDetail> leaderBoardsFriendsDetail;
	
	/**
	 * Uses the same first constant as the other constructor, with zeros in the receiver and player
	 * positions; the list stays null until a setter or fromJSON fills it.
	 */
	public FriendsLeaderBoardResponse() {
		super(2097175, 0, 0);
	}
	
	public FriendsLeaderBoardResponse(long receiverID, long playerID, List<LeaderBoardsFriendsDetail> leaderBoardsFriendsDetail) {
		super(2097175, receiverID, playerID);
		this.leaderBoardsFriendsDetail = leaderBoardsFriendsDetail;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this message.
	 */
	public List<LeaderBoardsFriendsDetail> getLeaderBoardsFriendsDetail() {
		return this.leaderBoardsFriendsDetail;
	}

	public void setLeaderBoardsFriendsDetail(List<LeaderBoardsFriendsDetail> leaderBoardsFriendsDetail) {
		this.leaderBoardsFriendsDetail = leaderBoardsFriendsDetail;
	}
	
	@Override
	public String toString() {
		return ("FriendsLeaderBoardResponse{" + "leaderBoardsFriendsDetail=" + leaderBoardsFriendsDetail + "}");
	}
	
	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		
		json.put("leaderBoardsFriendsDetail", (new WrapperJSONType()).getJSONObject(leaderBoardsFriendsDetail));
		return json;
	}

	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject json = new JSONObject(jsonString);
		
		// Generic types are erased at run time, so this cast checks only that readList returned a
		// List; the element types are whatever readList built from the nested object.
		leaderBoardsFriendsDetail = (List<LeaderBoardsFriendsDetail>) (new WrapperJSONType()).readList(json.getJSONObject("leaderBoardsFriendsDetail"));
	}
}
