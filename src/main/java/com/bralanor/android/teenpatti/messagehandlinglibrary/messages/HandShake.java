/*
 * Message carrying a service id, fbUid, a reconnect flag, a game id, a session id and a device id.
 * The full constructor stores all six values, and toJSON appends them to the object
 * AbstractMessage builds. fromJSON reads the same six keys after passing the payload to the base
 * class, so field types and key names must match between the two methods.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class HandShake extends AbstractMessage {
	
	private int serviceID ;	
	private long fbUid ;	
	/**
	 * Written and read as a JSON boolean under the key recon; its accessor is isRecon rather than
	 * getRecon.
	 */
	private boolean recon ;	
	private int gameId ;	
	private String sessionId ;	
	private String deviceId ;	
	
	
	/**
	 * Decoding form: the ids and gameId are zero, recon is false, and both strings are null until
	 * fromJSON runs.
	 */
	public HandShake() {
		super(1048580, (long) 0, (long) 0);

	}
	
	public HandShake(long receiverID,long playerID,int serviceID,long fbUid,boolean recon,int gameId,String sessionId,String deviceId)
	{
		super(1048580,receiverID,playerID);
		this.serviceID 					= 	serviceID;
		this.fbUid 						= 	fbUid;
		this.recon 						= 	recon;
		this.gameId 					= 	gameId;
		this.sessionId 					= 	sessionId;
		this.deviceId 					= 	deviceId;
	}
	
	public int getServiceID() {
		return serviceID;
	}
	public void setServiceID(int serviceID) {
		this.serviceID = serviceID;
	}
	public long getFbUid() {
		return fbUid;
	}
	public void setFbUid(long fbUid) {
		this.fbUid = fbUid;
	}
	public boolean isRecon() {
		return recon;
	}
	public void setRecon(boolean recon) {
		this.recon = recon;
	}
	public int getGameId() {
		return gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	@Override
	public String toString() {
		 
		return "HandShake{"
				+ "serviceID="
				+ serviceID
				+ ""
				+ ",fbUid="
				+ fbUid
				+ ""
				+ ",recon="
				+ recon
				+ ""
				+ ",gameId="
				+ gameId
				+ ""
				+ ",sessionId="
				+ sessionId
				+ ""
				+ ",deviceId="
				+ deviceId
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		jo.put("serviceID", serviceID);
		jo.put("fbUid", fbUid);
		jo.put("recon", recon);
		jo.put("gameId", gameId);
		jo.put("sessionId", sessionId);
		jo.put("deviceId", deviceId);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		// Each value is read with the getter matching its Java type, so serviceID and gameId stay
		// int while fbUid is read as long.
		serviceID = jo.getInt("serviceID");
		fbUid = jo.getLong("fbUid");
		recon = jo.getBoolean("recon");
		gameId = jo.getInt("gameId");
		sessionId = jo.getString("sessionId");
		deviceId = jo.getString("deviceId");
		}
}
