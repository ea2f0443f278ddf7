/*
 * Request message with the same two fields and JSON keys as GetTournamentInfo; only the code
 * passed to the AbstractMessage constructor differs. The two payloads are therefore told apart by
 * that code, not by their shape. Both constructors pass the same code, and the JSON methods call
 * the base class first so its fields sit beside tournamentId and gameId.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetTournamentLeaderBoard extends AbstractMessage {
	
	private long tournamentId ;	
	private int gameId ;
	
	public GetTournamentLeaderBoard() {
		super(7340038, (long) 0, (long) 0);
	}
	public GetTournamentLeaderBoard(long receiverID,long playerID,long tournamentId,int gameId)
	{
		super(7340038,receiverID,playerID);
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
		 
		return "GetTournamentLeaderBoard{"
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

		// The raw string is parsed again here, and the tournament id is read as a long to match
		// the long written by toJSON.
		tournamentId = jo.getLong("tournamentId");
		gameId = jo.getInt("gameId");
		}
}
