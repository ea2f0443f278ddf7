/*
 * Message carrying a player's hand as a list of strings and a GamePlayTurn. The hand is wrapped by
 * WrapperJSONType into a nested object, and the turn is embedded as the nested JSON object its own
 * toJSON returns. On decoding, the turn is rebuilt through MessageFactory from the classID inside
 * that nested object, so it takes the same factory path as a top-level message.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class ShowCardsResponse extends AbstractMessage {

	public ShowCardsResponse() {
		super(4194310, 0, 0);

	}

	public ShowCardsResponse(long clientId, long sessionId, List<String> _playerHandCard, GamePlayTurn _playerTurn) {
		super(4194310, clientId, sessionId);
		this.playerHandCard = _playerHandCard;

		this.playerTurn = _playerTurn;
	}

	public List<String> getPlayerHandCard() {
		return playerHandCard;
	}

	public void setPlayerHandCard(List<String> playerHandCard) {
		this.playerHandCard = playerHandCard;
	}

	public GamePlayTurn getPlayerTurn() {
		return playerTurn;
	}

	public void setPlayerTurn(GamePlayTurn playerTurn) {
		this.playerTurn = playerTurn;
	}

	private List<String> playerHandCard;
	private GamePlayTurn playerTurn;

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShowCardsResponse");
		sb.append("{");
		sb.append("playerHandCard=").append(this.playerHandCard);
		sb.append(",");
		sb.append("playerTurn=").append(this.playerTurn);
		sb.append("}");
		return sb.toString();
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("playerHandCard", new WrapperJSONType().getJSONObject(this.playerHandCard));
		// playerTurn must be set before this call; a null turn makes toJSON throw
		// NullPointerException.
		json.put("playerTurn", this.playerTurn.toJSON());
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);

		JSONObject o = new JSONObject(json);
		this.playerHandCard = (List<String>) new WrapperJSONType().readList(o.getJSONObject("playerHandCard"));
		// The nested object must hold a classID key, and the cast throws ClassCastException if the
		// factory builds some other type for that id.
		this.playerTurn = (GamePlayTurn) MessageFactory.createMessage( o.getJSONObject("playerTurn").getInt("classID") ,o.getJSONObject("playerTurn").toString());
	}
}
