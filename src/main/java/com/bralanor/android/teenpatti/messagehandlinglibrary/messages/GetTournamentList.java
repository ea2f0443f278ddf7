/*
 * Request message carrying only a game id, written under the key gameId on top of whatever
 * AbstractMessage.toJSON produces, and read back after AbstractMessage.fromJSON has handled the
 * same payload.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetTournamentList extends AbstractMessage {
	
	private int gameId ;
	
	/**
	 * Decoding form: receiver, player and gameId all start at zero until fromJSON runs.
	 */
	public GetTournamentList() {
		super(7340034, (long) 0, (long) 0);
	}
	public GetTournamentList(long receiverID,long playerID,int gameId)
	{
		super(7340034,receiverID,playerID);
		this.gameId = gameId;
	}
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		 
		// Only gameId is shown; the receiver and player ids held by the base class are left out of
		// this text.
		return "GetTournamentList{"
				+ "gameId="
				+ gameId
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		jo.put("gameId", gameId);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		gameId = jo.getInt("gameId");
		}
}
