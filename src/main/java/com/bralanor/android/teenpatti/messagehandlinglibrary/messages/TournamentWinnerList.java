/*
 * Wraps a list of TournamentWinner objects in a message with the fixed code 7340042. The list is
 * not written as plain fields but handed to WrapperJSONType. On output it becomes a nested JSON
 * object under the key winnerList, and on input a list is rebuilt from that object.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TournamentWinnerList extends AbstractMessage {

	private List<TournamentWinner> winnerList;

	/*
	 * Constructor with No Arguments
	 */
	public TournamentWinnerList() {
		super(7340042, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public TournamentWinnerList(long receiverID, long playerID,
			List<TournamentWinner> winnerList) {
		super(7340042, receiverID, playerID);
		// The list is stored by reference, so later changes the caller makes to it show up in this
		// message.
		this.winnerList = winnerList;
	}

	public List<TournamentWinner> getWinnerList() {
		return winnerList;
	}

	public void setWinnerList(List<TournamentWinner> winnerList) {
		this.winnerList = winnerList;
	}

	public String toString() {
		return "TournamentWinnerList" + "{" + "winnerList=" + winnerList + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		WrapperJSONType listTypeWrapper2 = new WrapperJSONType();
		jsonobject.put("winnerList", listTypeWrapper2
				.getJSONObject(winnerList));
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		WrapperJSONType listTypeWrapper2 = new WrapperJSONType();
       // readList is fed the nested object found under the key toJSON wrote, so both methods must
       // keep using winnerList.
       winnerList=listTypeWrapper2.readList(jsonobject
				.getJSONObject("winnerList"));
	}

}
