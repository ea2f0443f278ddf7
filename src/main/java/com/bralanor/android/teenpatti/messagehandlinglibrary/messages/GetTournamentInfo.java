/*
 * Request message carrying a tournament id and a game id, built either empty for decoding or fully
 * for sending. toJSON adds both fields to the base object from AbstractMessage. fromJSON lets the
 * base class handle the payload first, then reads the same two keys back, so the key names in the
 * two methods must stay identical.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetTournamentInfo extends AbstractMessage {
	
	private long tournamentId ;	
	private int gameId ;
	
	public GetTournamentInfo() {
		// Decoding form: receiver and player are zero, and both fields stay zero until fromJSON
		// fills them.
		super(7340053, (long) 0, (long) 0);
	}
	public GetTournamentInfo(long receiverID,long playerID,long tournamentId,int gameId)
	{
		super(7340053,receiverID,playerID);
		this.tournamentId = tournamentId;
		this.gameId = gameId;
	}
	public long getTournamentId() {
		return tournamentId;
	}
	public void setTournamentId(long tournamentId) {
		this.tournamentId = tournamentId;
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
		 
		return "GetTournamentInfo{"
				+ "tournamentId="
				+ tournamentId
				+ ""
				+ ",gameId="
				+ gameId
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		jo.put("tournamentId", tournamentId);
		jo.put("gameId", gameId);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		tournamentId = jo.getLong("tournamentId");
		gameId = jo.getInt("gameId");
		}
}
