/*
 * Carries a bonus record for one player: an fbUid, two chip counts and a name, on top of the
 * receiver and player IDs held by AbstractMessage. toJSON extends the base JSON with these four
 * keys and fromJSON reads the same keys back, so the key strings in the two methods must stay
 * identical for a round trip.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class BonusDetails extends AbstractMessage {

	private long fbUid;
	private int chips;
	private int pchips;
	private String name;
	/**
	 * Leaves all own fields at Java defaults and the base IDs at 0, giving an empty message that
	 * fromJSON or the setters fill afterwards.
	 */
	public BonusDetails() {
		super(2097191, 0L, 0L);
	}
	
	public BonusDetails(long receiverID, long playerID, long fbUid, int chips, int pchips, String name) {
		super(2097191, receiverID, playerID);
		this.fbUid=fbUid;
		this.chips=chips;
		this.pchips=pchips;
		this.name=name;
	}

	public long getFbUid() {
		return fbUid;
	}

	public void setFbUid(long fbUid) {
		this.fbUid = fbUid;
	}

	public int getChips() {
		return chips;
	}

	public void setChips(int chips) {
		this.chips = chips;
	}

	public int getPchips() {
		return pchips;
	}

	public void setPchips(int pchips) {
		this.pchips = pchips;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Example: fbUid 7, chips 100, pchips 0 and an unset name give
	 * BonusDetails{fbUid=7,chips=100,pchips=0,name=null}.
	 */
	public String toString() {
		return "BonusDetails{" +
				"fbUid=" + fbUid + "," +
				"chips=" + chips + "," +
				"pchips=" + pchips + "," +
				"name=" + name + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject json = super.toJSON();
		json.put("fbUid", fbUid);
		json.put("chips", chips);
		json.put("pchips", pchips);
		json.put("name", name);
		return json;
	}

	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jobj = new JSONObject(json);
		fbUid = jobj.getLong("fbUid");
		chips = jobj.getInt("chips");
		pchips = jobj.getInt("pchips");
		name = jobj.getString("name");
	}
}
