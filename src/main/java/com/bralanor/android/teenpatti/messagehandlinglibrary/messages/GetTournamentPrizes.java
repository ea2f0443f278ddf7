/*
 * Request message naming a tournament and a game, with the same fields and keys as
 * GetTournamentInfo but its own code passed to AbstractMessage. toJSON adds tournamentId and
 * gameId to the base object. fromJSON runs the base class on the payload before reading those two
 * keys, so a rename in one method must be matched in the other.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetTournamentPrizes extends AbstractMessage {
	
	private long tournamentId ;	
	private int gameId ;
	
	public GetTournamentPrizes() {
		super(7340046, (long) 0, (long) 0);
	}
	public GetTournamentPrizes(long receiverID,long playerID,long tournamentId,int gameId)
	{
		super(7340046,receiverID,playerID);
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
		 
		return "GetTournamentPrizes{"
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

		// Read as long and int to mirror the types written in toJSON; changing a field's type
		// means updating both methods.
		tournamentId = jo.getLong("tournamentId");
		gameId = jo.getInt("gameId");
		}
}
