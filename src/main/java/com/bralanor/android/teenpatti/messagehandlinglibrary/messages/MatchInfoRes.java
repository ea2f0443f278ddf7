/*
 * Answers with a list of MatchInfo entries and a maxOverCnt number. The list passes through
 * WrapperJSONType in both directions: getJSONObject wraps it into a JSON object for toJSON, and
 * readList turns that object back into a list in fromJSON.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class MatchInfoRes extends AbstractMessage {

	private List<MatchInfo> matchInfo;
	private int maxOverCnt;
	
	public MatchInfoRes() {
		super(7340034, 0, 0);
	}

	public MatchInfoRes(long receiverID,long playerID, List<MatchInfo> matchInfo,
			int maxOverCnt) {
		super(7340034, receiverID, playerID);
		// The list reference is stored as given, not copied, so later changes the caller makes to
		// it show up in this message.
		this.matchInfo = matchInfo;
		this.maxOverCnt = maxOverCnt;
	}

	public List<MatchInfo> getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(List<MatchInfo> matchInfo) {
		this.matchInfo = matchInfo;
	}

	public int getMaxOverCnt() {
		return maxOverCnt;
	}

	public void setMaxOverCnt(int maxOverCnt) {
		this.maxOverCnt = maxOverCnt;
	}

	@Override
	public String toString(){
		String s = "";
		// A null list prints as null.
		s+="matchInfo" +"="+matchInfo+",";
		s+="maxOverCnt" +"="+maxOverCnt;
		return "MatchInfoRes{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jObj = super.toJSON();
		jObj.put("matchInfo", new WrapperJSONType().getJSONObject(matchInfo));
		jObj.put("maxOverCnt", maxOverCnt);
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		matchInfo = new WrapperJSONType().readList(jObj.getJSONObject("matchInfo"));
		maxOverCnt=jObj.getInt("maxOverCnt");
	}
}
