/*
 * Sends a list of BetsDetails together with an int betType as one message under MSG_ID. toJSON
 * puts the list through WrapperJSONType into a nested object and adds betType beside the base
 * fields; fromJSON reverses this from the same keys. An empty instance has a null list and betType
 * 0 until fromJSON runs.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class MyBets extends AbstractMessage{

	public static final int MSG_ID = 0x00700012;

	/**
	 * Held by reference from the constructor or setter, so the caller and this message share the
	 * same list.
	 */
	private List<BetsDetails> betDetails;
	private int betType;

	public MyBets(){
		super(MSG_ID,0l,0l);
	}

	public MyBets(long transID,long clientID,List<BetsDetails> betDetails,int betType){
		super(MSG_ID,transID,clientID);
		this.betDetails = betDetails;
		this.betType = betType;
	}

	public List<BetsDetails> getBetDetails() {
		return betDetails;
	}

	public void setBetDetails(List<BetsDetails> betDetails) {
		this.betDetails = betDetails;
	}

	public int getBetType() {
		return betType;
	}

	public void setBetType(int betType) {
		this.betType = betType;
	}

	@Override
	public String toString() {
		return "MyBets{" +
				"betDetails=" + betDetails+
				",betType=" + betType+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		// Wrapped rather than put directly; fromJSON depends on finding this wrapped form under
		// "betDetails".
		jsonObject.put("betDetails", new WrapperJSONType().getJSONObject(betDetails));
		jsonObject.put("betType", betType);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		// readList receives no element type; the List<BetsDetails> type comes only from this
		// assignment.
		betDetails = new WrapperJSONType().readList(jsonObject.getJSONObject("betDetails"));
		betType = jsonObject.getInt("betType");
	}
}
