/*
 * Message carrying three integer thresholds: matchReturnCnt, noOfBets and
 * noOfBetsForOfflineInvite. toJSON adds each under its field name after the superclass's fields.
 * fromJSON reads each back with getInt, so the three keys must stay identical on both sides.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InviteFriendCriteria  extends AbstractMessage{
	private int matchReturnCnt;
	private int noOfBets;
	private int noOfBetsForOfflineInvite;
	
	/**
	 * Used for deserialization: the ids and all three counts start at zero.
	 */
	public InviteFriendCriteria(){
		super(2097299,0,0);
	}
	
	/**
	 * The three ints are taken in the order matchReturnCnt, noOfBets, noOfBetsForOfflineInvite.
	 * Swapping arguments at a call site still compiles because all three share one type.
	 */
	public InviteFriendCriteria(long receiverId,long senderId,int matchReturnCnt,int noOfBets,int noOfBetsForOfflineInvite){
		super(2097299,receiverId,senderId);
		this.matchReturnCnt=matchReturnCnt;
		this.noOfBets=noOfBets;
		this.noOfBetsForOfflineInvite=noOfBetsForOfflineInvite;
	}

	public int getMatchReturnCnt() {
		return matchReturnCnt;
	}

	public void setMatchReturnCnt(int matchReturnCnt) {
		this.matchReturnCnt = matchReturnCnt;
	}

	public int getNoOfBets() {
		return noOfBets;
	}

	public void setNoOfBets(int noOfBets) {
		this.noOfBets = noOfBets;
	}

	public int getNoOfBetsForOfflineInvite() {
		return noOfBetsForOfflineInvite;
	}

	public void setNoOfBetsForOfflineInvite(int noOfBetsForOfflineInvite) {
		this.noOfBetsForOfflineInvite = noOfBetsForOfflineInvite;
	}
	
	@Override
	public String toString(){
		return "InviteFriendCriteria"+"{"+"matchReturnCnt="+matchReturnCnt+","+"noOfBets="+noOfBets+","+"noOfBetsForOfflineInvite="+noOfBetsForOfflineInvite+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		// For example, values 2, 5 and 10 add matchReturnCnt: 2, noOfBets: 5 and
		// noOfBetsForOfflineInvite: 10 to the base object.
		jsonObject.put("matchReturnCnt",matchReturnCnt);
		jsonObject.put("noOfBets",noOfBets);
		jsonObject.put("noOfBetsForOfflineInvite",noOfBetsForOfflineInvite);
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	matchReturnCnt = jsonObject.getInt("matchReturnCnt");
	noOfBets = jsonObject.getInt("noOfBets");
	noOfBetsForOfflineInvite = jsonObject.getInt("noOfBetsForOfflineInvite");
}
}
