/*
 * A response with code 2097179 describing a user: first-user flag, name, a list of BonusInfo
 * entries, a login count, and install-day and paid-user flags. toJSON writes the scalars and
 * booleans under plain keys and routes the bonus list through WrapperJSONType as a nested object.
 * fromJSON reads everything back after the superclass has parsed the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class UserIDResponse extends AbstractMessage {

	private boolean firstUser;

	private String name;

	private List<BonusInfo> bonusInfo;

	private int loginCnt;

	private boolean isInstallDay;

	private boolean isPaidUser;

	/*
	 * Constructor with No Arguments
	 */
	public UserIDResponse() {
		// In the no-argument form, firstUser and both flags start false, loginCnt starts at 0, and
		// name and bonusInfo start null.
		super(2097179, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public UserIDResponse(long receiverID, long playerID, boolean firstUser,
			String name, List<BonusInfo> bonusInfo, int loginCnt,
			boolean isInstallDay, boolean isPaidUser) {
		super(2097179, receiverID, playerID);
		this.firstUser = firstUser;
		this.name = name;
		// Stored by reference, so the caller's list becomes this message's bonus list.
		this.bonusInfo = bonusInfo;
		this.loginCnt = loginCnt;
		this.isInstallDay = isInstallDay;
		this.isPaidUser = isPaidUser;
	}

	public boolean isFirstUser() {
		return firstUser;
	}

	public void setFirstUser(boolean firstUser) {
		this.firstUser = firstUser;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<BonusInfo> getBonusInfo() {
		return bonusInfo;
	}

	public void setBonusInfo(List<BonusInfo> bonusInfo) {
		this.bonusInfo = bonusInfo;
	}

	public int getLoginCnt() {
		return loginCnt;
	}

	public void setLoginCnt(int loginCnt) {
		this.loginCnt = loginCnt;
	}

	public boolean isIsInstallDay() {
		return isInstallDay;
	}

	public void setIsInstallDay(boolean isInstallDay) {
		this.isInstallDay = isInstallDay;
	}

	public boolean isIsPaidUser() {
		return isPaidUser;
	}

	public void setIsPaidUser(boolean isPaidUser) {
		this.isPaidUser = isPaidUser;
	}

	public String toString() {
		return "UserIDResponse" + "{" + "firstUser=" + firstUser + "," + "name="
				+ name + "," + "bonusInfo=" + bonusInfo + "," + "loginCnt="
				+ loginCnt + "," + "isInstallDay=" + isInstallDay + ","
				+ "isPaidUser=" + isPaidUser + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("firstUser", firstUser);
		jsonobject.put("name", name);
		WrapperJSONType listTypeWrapper3 = new WrapperJSONType();
		// fromJSON reads this entry back with getJSONObject, so both sides treat the bonus list as
		// a nested object under bonusInfo.
		jsonobject.put("bonusInfo", listTypeWrapper3.getJSONObject(bonusInfo));
		jsonobject.put("loginCnt", loginCnt);
		jsonobject.put("isInstallDay", isInstallDay);
		jsonobject.put("isPaidUser", isPaidUser);
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		firstUser = jsonobject.getBoolean("firstUser");
		name = jsonobject.getString("name");
		WrapperJSONType listTypeWrapper3 = new WrapperJSONType();
		// Reads are by key, not position, but the order here matches toJSON, which makes the two
		// methods easy to check against each other.
		bonusInfo = listTypeWrapper3.readList(jsonobject
				.getJSONObject("bonusInfo"));
		loginCnt = jsonobject.getInt("loginCnt");
		isInstallDay = jsonobject.getBoolean("isInstallDay");
		isPaidUser = jsonobject.getBoolean("isPaidUser");
	}

}
