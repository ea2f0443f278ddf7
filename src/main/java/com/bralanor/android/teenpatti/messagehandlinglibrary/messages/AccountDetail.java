/*
 * Carries one account's session, profile, locale and app values together with nested DeviceDetails
 * and FacebookDetails objects, and converts them to and from JSON. toJSON extends the superclass's
 * JSON with each scalar under its field name. It delegates the two nested objects to their own
 * toJSON, so they appear as nested JSON objects. fromJSON reverses this: the superclass reads the
 * text, the scalars are read back by the same keys, and each nested object is rebuilt from its
 * sub-object's text by a new instance.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AccountDetail extends AbstractMessage {

    private String sessionId;
    private int acqGame;
    private int skinId;
    private String name;
    private String email;
    /**
     * Stored, written and read as a double, so a fractional value such as 5.5 keeps its fraction
     * in both directions instead of being cut to 5.
     */
    private double timeZone;
    private String locale;
    private int loginChannel;
    private String appVersion;
    private boolean isNewSession;
    private String installerPackage;
    private String cityName;
    /**
     * toJSON calls toJSON on both nested objects, so both must be non-null before serializing. The
     * no-argument constructor leaves them null.
     */
    private DeviceDetails deviceDetails;
    private FacebookDetails facebookDetails;

    public AccountDetail() {
        // Passes the fixed code 2097153 with zero receiver and player IDs. Every field, including
        // both nested objects, stays at its default until the setters or fromJSON fill it.
        super(2097153, 0, 0);
    }

    public AccountDetail(long receiverID, long playerID, String sessionId, int acqGame, int skinId, String name, String email, double timeZone, String locale, int loginChannel, String appVersion, boolean isNewSession, String installerPackage, String cityName, DeviceDetails deviceDetails, FacebookDetails facebookDetails) {
        // Uses the same code 2097153 as the no-argument constructor. The nested objects are stored
        // by reference, so later changes the caller makes through its own references show up in
        // this message.
        super(2097153, receiverID, playerID);
        this.sessionId = sessionId;
        this.acqGame = acqGame;
        this.skinId = skinId;
        this.name = name;
        this.email = email;
        this.timeZone = timeZone;
        this.locale = locale;
        this.loginChannel = loginChannel;
        this.appVersion = appVersion;
        this.isNewSession = isNewSession;
        this.installerPackage = installerPackage;
        this.cityName = cityName;
        this.deviceDetails = deviceDetails;
        this.facebookDetails = facebookDetails;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public double getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(double timeZone) {
        this.timeZone = timeZone;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getLoginChannel() {
        return loginChannel;
    }

    public void setLoginChannel(int loginChannel) {
        this.loginChannel = loginChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isIsNewSession() {
        return isNewSession;
    }

    public void setIsNewSession(boolean isNewSession) {
        this.isNewSession = isNewSession;
    }

    public String getInstallerPackage() {
        return installerPackage;
    }

    public void setInstallerPackage(String installerPackage) {
        this.installerPackage = installerPackage;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public FacebookDetails getFacebookDetails() {
        return facebookDetails;
    }

    public void setFacebookDetails(FacebookDetails facebookDetails) {
        this.facebookDetails = facebookDetails;
    }

    @Override
    public String toString() {
        // The nested objects are printed through their own toString. A null one appears as the
        // text null, so this method also works on a fresh no-argument instance.
        return "AccountDetail{" +
                "sessionId=" + sessionId +
                ",acqGame=" + acqGame +
                ",skinId=" + skinId +
                ",name=" + name +
                ",email=" + email +
                ",timeZone=" + timeZone +
                ",locale=" + locale +
                ",loginChannel=" + loginChannel +
                ",appVersion=" + appVersion +
                ",isNewSession=" + isNewSession +
                ",installerPackage=" + installerPackage +
                ",cityName=" + cityName +
                ",deviceDetails=" + deviceDetails +
                ",facebookDetails=" + facebookDetails +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("sessionId", sessionId);
        json.put("acqGame", acqGame);
        json.put("skinId", skinId);
        json.put("name", name);
        json.put("email", email);
        json.put("timeZone", timeZone);
        json.put("locale", locale);
        json.put("loginChannel", loginChannel);
        json.put("appVersion", appVersion);
        json.put("isNewSession", isNewSession);
        json.put("installerPackage", installerPackage);
        json.put("cityName", cityName);
        // Each child's JSON object is put under its key. If deviceDetails or facebookDetails is
        // null, this line or the next throws NullPointerException before anything is returned.
        json.put("deviceDetails", deviceDetails.toJSON());
        json.put("facebookDetails", facebookDetails.toJSON());
        return json;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        // Parsed separately from the superclass's own handling of the same text, which has already
        // run one line earlier.
        JSONObject json = new JSONObject(str);
        this.sessionId = json.getString("sessionId");
        this.acqGame = json.getInt("acqGame");
        this.skinId = json.getInt("skinId");
        this.name = json.getString("name");
        this.email = json.getString("email");
        this.timeZone = json.getDouble("timeZone");
        this.locale = json.getString("locale");
        this.loginChannel = json.getInt("loginChannel");
        this.appVersion = json.getString("appVersion");
        this.isNewSession = json.getBoolean("isNewSession");
        this.installerPackage = json.getString("installerPackage");
        this.cityName = json.getString("cityName");
        // Each nested object is replaced by a fresh instance rather than updated in place. Its
        // sub-object is turned back into text because the child's fromJSON takes a string and
        // parses it again itself.
        this.deviceDetails = new DeviceDetails();
        this.deviceDetails.fromJSON(json.getJSONObject("deviceDetails").toString());
        this.facebookDetails = new FacebookDetails();
        this.facebookDetails.fromJSON(json.getJSONObject("facebookDetails").toString());
    }

}
