/*
 * Asks for boot data for one game by sending a single gameId under MSG_ID, added to the base
 * message's JSON and read back from the key "gameId".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class NLBootRequest extends AbstractMessage{

	public static final int MSG_ID = 0x0030000F;

	private int gameId;

	/**
	 * gameId stays 0 until setGameId or fromJSON sets it.
	 */
	public NLBootRequest(){
		super(MSG_ID,0l,0l);
	}

	public NLBootRequest(long transID,long clientID,int gameId){
		super(MSG_ID,transID,clientID);
		this.gameId = gameId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	@Override
	public String toString() {
		return "NLBootRequest{" +
				"gameId=" + gameId+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("gameId", gameId);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		gameId = jsonObject.getInt("gameId");
	}
}
