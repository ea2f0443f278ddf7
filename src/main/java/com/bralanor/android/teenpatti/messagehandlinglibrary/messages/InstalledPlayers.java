/*
 * Message carrying two long values, a user id fbuid and a registration time userRegTime, on top of
 * the base message fields. toJSON adds them under their field names. fromJSON reads both back with
 * getLong after the superclass handles its part.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class InstalledPlayers extends AbstractMessage{
	private long fbuid;
	private long userRegTime;
	
	/**
	 * Used for deserialization: both ids and both values start at zero.
	 */
	public InstalledPlayers(){
		super(2097187,0,0);
	}
	
	public InstalledPlayers(long receiverId,long senderId,long fbuid,long userRegTime){
		super(2097187,receiverId,senderId);
		this.fbuid=fbuid;
		this.userRegTime=userRegTime;
	}

	public long getFbuid() {
		return fbuid;
	}

	public void setFbuid(long fbuid) {
		this.fbuid = fbuid;
	}

	public long getUserRegTime() {
		return userRegTime;
	}

	public void setUserRegTime(long userRegTime) {
		this.userRegTime = userRegTime;
	}
	
	@Override
	public String toString(){
		return "InstalledPlayers"+"{"+"fbuid="+fbuid+","+"userRegTime="+userRegTime+"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
	
		jsonObject.put("fbuid",fbuid);
		jsonObject.put("userRegTime",userRegTime);
	return jsonObject;
}
	@Override
	public void fromJSON(String jsonString) throws IOException {
		super.fromJSON(jsonString);
		JSONObject jsonObject = new JSONObject(jsonString);
	// Both values are read as long, matching how they were written, so ids beyond the int range
	// keep their full value.
	fbuid = jsonObject.getLong("fbuid");
	userRegTime = jsonObject.getLong("userRegTime");
}
}
