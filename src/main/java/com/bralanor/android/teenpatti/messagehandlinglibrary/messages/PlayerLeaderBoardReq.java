/*
 * Asks for a tournament leaderboard by tournament and game identifier, sent as a JSON message. The
 * two fields are set through the constructor or setters, written by toJSON on top of the base
 * object from AbstractMessage, and restored by fromJSON from the keys tournamentId and gameId.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Player leaderboard request message.
 */
public class PlayerLeaderBoardReq extends AbstractMessage {
	/**
	 * tournamentId long
	 */
	private long tournamentId;
	/**
	 *gameId
	 */
	private int gameId;

	/**
	 * Deserialization form: receiver and player are zero, and tournamentId and gameId stay 0 until
	 * fromJSON runs.
	 */
	public PlayerLeaderBoardReq() {
		super(7340050, 0, 0);
	}

	/**
	 * @param receiverID  receiverID
	 * @param playerID    playerID
	 * @param tournamentId   tournamentId
	 * @param gameId  gameId
	 */
	public PlayerLeaderBoardReq(long receiverID, long playerID, long tournamentId, int gameId) {
		super(7340050, receiverID, playerID);
		this.tournamentId = tournamentId;
		this.gameId = gameId;
	}

	/**
	 * @return tournamentId
	 */
	public long getTournamentId() {
		return tournamentId;
	}

	/**
	 * @param tournamentId tournamentId
	 */
	public void setTournamentId(long tournamentId) {
		this.tournamentId = tournamentId;
	}

	/**
	 * @return gameId
	 */
	public int getGameId() {
		return gameId;
	}

	/**
	 * @param gameId gameId
	 */
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	

	@Override
	public String toString() {
		return "PlayerLeaderBoardReq{" + "tournamentId=" + tournamentId + ",gameId=" + gameId +  "}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		// Starting from super.toJSON keeps whatever the base class writes in the same object, so
		// the reader can call super.fromJSON on the full string.
		JSONObject jobj = super.toJSON();
		jobj.put("tournamentId", this.tournamentId);
		jobj.put("gameId", this.gameId);
		return jobj;
	}

	@Override
	public void fromJSON(String str) throws IOException  {
		super.fromJSON(str);
		JSONObject jobj = new JSONObject(str);
		// tournamentId is read as a long and gameId as an int, matching the field types toJSON
		// writes.
		tournamentId = jobj.getLong("tournamentId");
		gameId= jobj.getInt("gameId");
	}
}
