/*
 * Sends a scratch code together with device identifier strings, a game id, a code type, an app
 * signature string and an app version. All seven values are converted to and from JSON over the
 * base fields. toJSON and fromJSON both use the field names as keys, including the spelling
 * "andrioidId". Changing a key in one method without the other breaks the round trip.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ScratchCodeRequest extends AbstractMessage {
    /**
     * Each field name is reused verbatim as its JSON key, so renaming a field does not change the
     * wire format unless the key strings change too.
     */
    private String imei;
    private String andrioidId;
    private String scratchCode;
    private int gameId;
    private int codeType;
    private String appSignature;
    private String appVersion;

    /**
     * Leaves all seven fields null or zero; fromJSON or the setters fill them.
     */
    public ScratchCodeRequest(){
        super(2097230,0,0);
    }
    /**
     * Stores the strings as given, with no null or emptiness checks before later serialisation.
     */
    public ScratchCodeRequest(long receiverId, long playerId, String imei,String andrioidId, String scratchCode,int gameId,int codeType,String appSignature,String appVersion){
        super(2097230,receiverId,playerId);
        this.imei = imei;
        this.andrioidId = andrioidId;
        this.scratchCode = scratchCode;
        this.gameId = gameId;
        this.codeType = codeType;
        this.appSignature = appSignature;
        this.appVersion = appVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndrioidId() {
        return andrioidId;
    }

    public void setAndrioidId(String andrioidId) {
        this.andrioidId = andrioidId;
    }

    public String getScratchCode() {
        return scratchCode;
    }

    public void setScratchCode(String scratchCode) {
        this.scratchCode = scratchCode;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public String getAppSignature() {
        return appSignature;
    }

    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Base fields are not printed, unlike ScratchCodeReponse, but every field of this class,
     * including imei and appSignature, appears in the text.
     */
    public String toString(){
        return "ScratchCodeRequest{" +
                "imei="+
                imei+
                ","+
                "andrioidId="+
                andrioidId+
                ","+
                "scratchCode="+
                scratchCode+
                ","+
                "gameId="+
                gameId+
                ","+
                "codeType="+
                codeType+
                ","+
                "appSignature="+
                appSignature+
                ","+
                "appVersion="+
                appVersion+
                "}";
    }


    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("imei", imei);
        json.put("andrioidId", andrioidId);
        json.put("scratchCode", scratchCode);
        json.put("gameId", gameId);
        json.put("codeType", codeType);
        // Strings go into the JSON unchanged, so any field still null is passed to put as null.
        json.put("appSignature", appSignature);
        json.put("appVersion", appVersion);
        return json;
    }


    public void fromJSON(String jsonStr) throws IOException
    {
        // The base reads first, then each key is read in order; if one read throws, fields before
        // it are already overwritten while later ones keep their old values.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.imei = json.getString("imei");
        this.andrioidId = json.getString("andrioidId");
        this.scratchCode = json.getString("scratchCode");
        this.gameId = json.getInt("gameId");
        this.codeType = json.getInt("codeType");
        this.appSignature = json.getString("appSignature");
        this.appVersion = json.getString("appVersion");
    }

}
