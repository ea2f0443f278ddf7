/*
 * Carries a gid number and an isMLSupport flag as a message that adds both to AbstractMessage's
 * JSON and reads them back by the same keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class MLSupport extends AbstractMessage {

	private int gid;
	private boolean isMLSupport;
	
	/**
	 * The no-arg form leaves gid at 0 and isMLSupport false until fromJSON or a setter runs.
	 */
	public MLSupport() {
		super(2097266, 0, 0);
	}

	public MLSupport(long receiverID,long playerID, int gid, boolean isMLSupport) {
		super(2097266, receiverID, playerID);
		this.gid = gid;
		this.isMLSupport = isMLSupport;
	}
	
	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public boolean isIsMLSupport() {
		return isMLSupport;
	}

	public void setIsMLSupport(boolean isMLSupport) {
		this.isMLSupport = isMLSupport;
	}

	/**
	 * Prints, for example, MLSupport{gid=5,isMLSupport=true}.
	 */
	@Override
	public String toString(){
		String s = "";
		s+="gid" +"="+gid+",";
		s+="isMLSupport" +"="+isMLSupport;
		return "MLSupport{" + s +"}";
	}
	
	/**
	 * The keys gid and isMLSupport must match those read in fromJSON, or the round trip breaks.
	 */
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jObj = super.toJSON();
		jObj.put("gid", gid);
		jObj.put("isMLSupport", isMLSupport);
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		gid=jObj.getInt("gid");
		isMLSupport=jObj.getBoolean("isMLSupport");
	}
}
