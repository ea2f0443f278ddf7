/*
 * Bundles a match id, ball odds, over odds and a list of match outcomes into a message that is
 * written to JSON and read back. toJSON nests the two odds objects through their own toJSON and
 * wraps the outcome list with WrapperJSONType. fromJSON rebuilds each odds object by asking
 * MessageFactory for an instance from the classID inside its nested JSON. It then reads the list
 * back through WrapperJSONType.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class MatchOddDetails extends AbstractMessage {

	private long matchId;
	private BetPerBallOdds betPerBallOdds;
	private BetPerOverOdds betPerOverOdds;
	private List<OutcomeDet> betPerMatchOutcome;
	
	/**
	 * Leaves both odds objects and the list null until fromJSON or the setters supply them.
	 */
	public MatchOddDetails() {
		super(1048598, 0, 0);
	}

	public MatchOddDetails(long receiverID,long playerID, long matchId, BetPerBallOdds betPerBallOdds,
			BetPerOverOdds betPerOverOdds, List<OutcomeDet> betPerMatchOutcome) {
		super(1048598, receiverID, playerID);
		this.matchId = matchId;
		this.betPerBallOdds = betPerBallOdds;
		this.betPerOverOdds = betPerOverOdds;
		this.betPerMatchOutcome = betPerMatchOutcome;
	}

	public long getMatchId() {
		return matchId;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public BetPerBallOdds getBetPerBallOdds() {
		return betPerBallOdds;
	}

	public void setBetPerBallOdds(BetPerBallOdds betPerBallOdds) {
		this.betPerBallOdds = betPerBallOdds;
	}

	public BetPerOverOdds getBetPerOverOdds() {
		return betPerOverOdds;
	}

	public void setBetPerOverOdds(BetPerOverOdds betPerOverOdds) {
		this.betPerOverOdds = betPerOverOdds;
	}

	public List<OutcomeDet> getBetPerMatchOutcome() {
		return betPerMatchOutcome;
	}

	public void setBetPerMatchOutcome(List<OutcomeDet> betPerMatchOutcome) {
		this.betPerMatchOutcome = betPerMatchOutcome;
	}

	@Override
	public String toString(){
		String s = "";
		s+="matchId" +"="+matchId+",";
		s+="betPerBallOdds" +"="+betPerBallOdds+",";
		s+="betPerOverOdds" +"="+betPerOverOdds+",";
		s+="betPerMatchOutcome" +"="+betPerMatchOutcome;
		return "MatchOddDetails{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jObj = super.toJSON();
		jObj.put("matchId", matchId);
		// betPerBallOdds and betPerOverOdds must both be set before this runs; a null one throws
		// NullPointerException when its toJSON is called.
		jObj.put("betPerBallOdds", betPerBallOdds.toJSON());
		jObj.put("betPerOverOdds", betPerOverOdds.toJSON());
		jObj.put("betPerMatchOutcome", new WrapperJSONType().getJSONObject(betPerMatchOutcome));
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		matchId=jObj.getLong("matchId");
		// Each nested object must contain a classID key. The factory's result is cast, so a
		// classID that yields a different type throws ClassCastException. The nested object is
		// looked up twice, once for the id and once for the text handed to the factory.
		betPerBallOdds=(BetPerBallOdds)MessageFactory.createMessage(jObj.getJSONObject("betPerBallOdds").getInt("classID"),jObj.getJSONObject("betPerBallOdds").toString());
		betPerOverOdds=(BetPerOverOdds)MessageFactory.createMessage(jObj.getJSONObject("betPerOverOdds").getInt("classID"),jObj.getJSONObject("betPerOverOdds").toString());
		betPerMatchOutcome = new WrapperJSONType().readList(jObj.getJSONObject("betPerMatchOutcome"));
	}
}
