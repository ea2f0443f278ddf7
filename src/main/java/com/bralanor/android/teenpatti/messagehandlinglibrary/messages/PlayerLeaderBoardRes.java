/*
 * Returns a leaderboard result: a player count plus two nested TournamentPlayerDetails messages,
 * one for the leaderboard entry and one for the last prize winner. Each nested message is
 * serialized with its own toJSON and embedded as an object. On reading, fromJSON takes each
 * embedded object's classID and passes it, with the object's text, to MessageFactory, which builds
 * the nested message. The nested objects must therefore carry that key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Player leaderboard response message.
 */
public class PlayerLeaderBoardRes extends AbstractMessage {
	/**
	 * No of players
	 */
	private int noOfPlayers;
	/**
	 * playerLeaderBoard details
	 */
	private TournamentPlayerDetails playerLeaderBoard;
	/**
	 * Last Prize Winner details
	 */
	private TournamentPlayerDetails lastPrizeWinner;

	/**
	 * Receiver and player are zero, and both nested details stay null until they are set or read
	 * by fromJSON.
	 */
	public PlayerLeaderBoardRes() {
		super(7340051, 0, 0);
	}

	/**
	 * @param receiverID         receiverID
	 * @param playerID           playerID
	 * @param noOfPlayers        noOfPlayers
	 * @param playerLeaderBoard  playerLeaderBoard
	 * @param lastPrizeWinner Last Prize Winner
	 */
	public PlayerLeaderBoardRes(long receiverID, long playerID, int noOfPlayers ,TournamentPlayerDetails playerLeaderBoard ,TournamentPlayerDetails  lastPrizeWinner) {
		super(7340051, receiverID, playerID);
		this.noOfPlayers = noOfPlayers;
		this.playerLeaderBoard = playerLeaderBoard ;
		this.lastPrizeWinner = lastPrizeWinner ;
	}

	/**
	 * @return noOfPlayers
	 */
	public int getNoOfPlayers() {
		return noOfPlayers;
	}

	/**
	 * @param noOfPlayers noOfPlayers
	 */
	public void setNoOfPlayers(int noOfPlayers) {
		this.noOfPlayers = noOfPlayers;
	}

	/**
	 * @return playerLeaderBoard
	 */
	public TournamentPlayerDetails getPlayerLeaderBoard() {
		return playerLeaderBoard;
	}

	/**
	 * @param playerLeaderBoard playerLeaderBoard
	 */
	public void setPlayerLeaderBoard(TournamentPlayerDetails playerLeaderBoard) {
	this.playerLeaderBoard	= playerLeaderBoard;
	}

	/**
	 * @return lastPrizeWinner
	 */
	public TournamentPlayerDetails getLastPrizeWinner() {
		return lastPrizeWinner;
	}

	/**
	 * @param lastPrizeWinner lastPrizeWinner
	 */
	public void setLastPrizeWinner(TournamentPlayerDetails lastPrizeWinner) {
	this.lastPrizeWinner =	lastPrizeWinner;
	}

	@Override
	public String toString() {
		return "PlayerLeaderBoardRes{noOfPlayers="
						+ this.noOfPlayers
						+ ",playerLeaderBoard=" + this.playerLeaderBoard
						+ ",lastPrizeWinner=" + this.lastPrizeWinner
						+ "}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jobj = super.toJSON();
		jobj.put("noOfPlayers", this.noOfPlayers);
		// Both nested details must be non-null here, because toJSON is called on each of them; an
		// unset one throws NullPointerException.
		jobj.put("playerLeaderBoard", this.playerLeaderBoard.toJSON());
		jobj.put("lastPrizeWinner", this.lastPrizeWinner.toJSON());
		return jobj;
	}

	@Override
	public void fromJSON(String str) throws IOException  {
		super.fromJSON(str);
		JSONObject jobj = new JSONObject(str);
		noOfPlayers = jobj.getInt("noOfPlayers");
		// The nested object is fetched twice, once for its classID and once as text. The factory
		// result is cast, so a classID that names any other message type throws
		// ClassCastException.
		playerLeaderBoard = (TournamentPlayerDetails) MessageFactory.createMessage(jobj.getJSONObject("playerLeaderBoard").getInt("classID"), jobj.getJSONObject("playerLeaderBoard").toString());
		lastPrizeWinner = (TournamentPlayerDetails) MessageFactory.createMessage(jobj.getJSONObject("lastPrizeWinner").getInt("classID"), jobj.getJSONObject("lastPrizeWinner").toString());
	}
}
