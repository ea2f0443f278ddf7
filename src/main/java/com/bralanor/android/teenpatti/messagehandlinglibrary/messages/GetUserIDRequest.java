/*
 * Request message that gathers a player's identity and device details, such as email, name, fbUid,
 * device and session ids, version and city, plus a list of long ids. The full constructor copies
 * every argument into fields, and toJSON adds them to the base object from AbstractMessage.
 * fromJSON reads them back under the same keys after the base class has handled the payload. Only
 * the list travels through WrapperJSONType, which turns it into a nested JSON object when writing
 * and back into a list when reading, so that pairing must hold in both directions.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class GetUserIDRequest extends AbstractMessage {
	
	private String email ;	
	private String name ;	
	private long fbUid ;	
	private String regKey ;	
	private String source ;	
	private int loginChannel ;	
	private String deviceId ;	
	private int acqGame ;	
	private int skinId ;	
	private String sessionId ;	
	private String versionNo ;
	private String cityName ;
	/**
	 * Holds the caller's list reference exactly as given; the constructor and setter assign it
	 * directly, so later changes to that list show up in this message.
	 */
	private List<Long> fbidList ;
	
	
	/**
	 * Decoding form: every String field and the list stay null, and the numbers stay zero, until
	 * fromJSON fills them.
	 */
	public GetUserIDRequest() {
		super(2097178, (long) 0, (long) 0);

	}
	
	public GetUserIDRequest(long receiverID,long playerID,String email,String name,long fbUid,String regKey,String source,
			int loginChannel,String deviceId,int acqGame,int skinId,String sessionId,String versionNo,String cityName,List<Long> fbidList)
	{
		super(2097178,receiverID,playerID);
		this.email 						= 	email;
		this.name 						= 	name;
		this.fbUid 						= 	fbUid;
		this.regKey 					= 	regKey;
		this.source 					= 	source;
		this.loginChannel 				= 	loginChannel;
		this.deviceId 					= 	deviceId;
		this.acqGame 					= 	acqGame;
		this.skinId 					= 	skinId;
		this.sessionId 					= 	sessionId;
		this.versionNo 					= 	versionNo;
		this.cityName 					= 	cityName;
		this.fbidList 					= 	fbidList;
	}
	
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public long getFbUid() {
		return fbUid;
	}
	public void setFbUid(long fbUid) {
		this.fbUid = fbUid;
	}
	public String getRegKey() {
		return regKey;
	}
	public void setRegKey(String regKey) {
		this.regKey = regKey;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public int getLoginChannel() {
		return loginChannel;
	}
	public void setLoginChannel(int loginChannel) {
		this.loginChannel = loginChannel;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public int getAcqGame() {
		return acqGame;
	}
	public void setAcqGame(int acqGame) {
		this.acqGame = acqGame;
	}
	public int getSkinId() {
		return skinId;
	}
	public void setSkinId(int skinId) {
		this.skinId = skinId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public List<Long> getFbidList() {
		return fbidList;
	}
	public void setFbidList(List<Long> fbidList) {
		this.fbidList = fbidList;
	}
	
	@Override
	public String toString() {
		 
		// Lists all thirteen fields in declaration order; the ids held by the base class are not
		// included.
		return "GetUserIDRequest{"
				+ "email="
				+ email
				+ ""
				+ ",name="
				+ name
				+ ""
				+ ",fbUid="
				+ fbUid
				+ ""
				+ ",regKey="
				+ regKey
				+ ""
				+ ",source="
				+ source
				+ ""
				+ ",loginChannel="
				+ loginChannel
				+ ""
				+ ",deviceId="
				+ deviceId
				+ ""
				+ ",acqGame="
				+ acqGame
				+ ""
				+ ",skinId="
				+ skinId
				+ ""
				+ ",sessionId="
				+ sessionId
				+ ""
				+ ",versionNo="
				+ versionNo
				+ ""
				+ ",cityName="
				+ cityName
				+ ""
				+ ",fbidList="
				+ fbidList
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		// Scalar fields go in as plain values under keys that match their field names, and
		// fromJSON depends on these exact strings.
		jo.put("email", email);
		jo.put("name", name);
		jo.put("fbUid", fbUid);
		jo.put("regKey", regKey);
		jo.put("source", source);
		jo.put("loginChannel", loginChannel);
		jo.put("deviceId", deviceId);
		jo.put("acqGame", acqGame);
		jo.put("skinId", skinId);
		jo.put("sessionId", sessionId);
		jo.put("versionNo", versionNo);
		jo.put("cityName", cityName);
		
		// The list is not put in directly: the wrapper builds a JSON object from it, and that
		// object is stored under fbidList.
		WrapperJSONType wrapper = new WrapperJSONType();
		JSONObject  joWrapperfbidList = wrapper.getJSONObject(fbidList);
		jo.put("fbidList", joWrapperfbidList);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		// Each getter matches the type written in toJSON: getString for text, getLong for fbUid,
		// and getInt for the three int fields.
		email = jo.getString("email");
		name = jo.getString("name");
		fbUid = jo.getLong("fbUid");
		regKey = jo.getString("regKey");
		source = jo.getString("source");
		loginChannel = jo.getInt("loginChannel");
		deviceId = jo.getString("deviceId");
		acqGame = jo.getInt("acqGame");
		skinId = jo.getInt("skinId");
		sessionId = jo.getString("sessionId");
		versionNo = jo.getString("versionNo");
		cityName = jo.getString("cityName");
		
		// Mirrors toJSON: the nested object stored under fbidList is fetched and passed to the
		// wrapper's readList to rebuild the list of ids.
		WrapperJSONType wrapper = new WrapperJSONType();
		JSONObject joWrapperfbidList = jo.getJSONObject("fbidList");
		fbidList =  wrapper.readList(joWrapperfbidList);
		}
}
