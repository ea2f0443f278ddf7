/*
 * Carries a device description as a JSON message: make, model, platform, version, screen
 * resolution, connection, operator, registration key, device id, coordinates, an id type and an
 * ads identifier. Construction passes a fixed message number and the receiver and player ids to
 * AbstractMessage. toJSON extends the superclass's object with one key per field, and fromJSON
 * reads the same keys back after the superclass has taken its part of the string. Every field is a
 * plain value with getters and setters that do no checks.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class DeviceDetails extends AbstractMessage {

    private String deviceMake;
    private String deviceModel;
    /**
     * Spelled platForm in the field, the accessors and the JSON key alike, so "platForm" is the
     * key written and expected; renaming one place breaks the match.
     */
    private String platForm;
    private String version;
    private String resolution;
    private String connectionType;
    private String operatorName;
    private String regKey;
    private String deviceId;
    /**
     * latitude and longitude are doubles, written as numbers and read back with getDouble, so they
     * keep double precision instead of being narrowed to float.
     */
    private double latitude;
    private double longitude;
    /**
     * A plain int with no range check here; this class gives it no fixed meaning and only stores
     * and sends it.
     */
    private int idType;
    private String googleAdsId;

    /**
     * Starts with zero receiver and player ids; the strings stay null and the numbers zero until
     * fromJSON or a setter sets them.
     */
    public DeviceDetails() {
        super(2097228, 0L, 0L);
    }

    /**
     * Thirteen payload values follow the two ids, in declaration order; with many adjacent Strings
     * and two adjacent doubles, a swapped argument still compiles.
     */
    public DeviceDetails(long receiverID, long playerID, String deviceMake, String deviceModel,
                         String platForm, String version, String resolution, String connectionType,
                         String operatorName, String regKey, String deviceId, double latitude,
                         double longitude, int idType, String googleAdsId) {
        super(2097228, receiverID, playerID);
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.platForm = platForm;
        this.version = version;
        this.resolution = resolution;
        this.connectionType = connectionType;
        this.operatorName = operatorName;
        this.regKey = regKey;
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.idType = idType;
        this.googleAdsId = googleAdsId;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getRegKey() {
        return regKey;
    }

    public void setRegKey(String regKey) {
        this.regKey = regKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getGoogleAdsId() {
        return googleAdsId;
    }

    public void setGoogleAdsId(String googleAdsId) {
        this.googleAdsId = googleAdsId;
    }

    @Override
    public String toString() {
        // Prints the thirteen fields of this class only, none from the superclass.
        return "DeviceDetails{" +
                "deviceMake=" + deviceMake + "," +
                "deviceModel=" + deviceModel + "," +
                "platForm=" + platForm + "," +
                "version=" + version + "," +
                "resolution=" + resolution + "," +
                "connectionType=" + connectionType + "," +
                "operatorName=" + operatorName + "," +
                "regKey=" + regKey + "," +
                "deviceId=" + deviceId + "," +
                "latitude=" + latitude + "," +
                "longitude=" + longitude + "," +
                "idType=" + idType + "," +
                "googleAdsId=" + googleAdsId +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Builds on the superclass's object, so the base keys and the device keys end up in one
        // JSON object.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("deviceMake", deviceMake);
        jsonObject.put("deviceModel", deviceModel);
        jsonObject.put("platForm", platForm);
        jsonObject.put("version", version);
        jsonObject.put("resolution", resolution);
        jsonObject.put("connectionType", connectionType);
        jsonObject.put("operatorName", operatorName);
        jsonObject.put("regKey", regKey);
        jsonObject.put("deviceId", deviceId);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("idType", idType);
        jsonObject.put("googleAdsId", googleAdsId);
        return jsonObject;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        // Must come first so the superclass reads its own keys from the string before this method
        // parses it a second time.
        super.fromJSON(string);
        JSONObject jsonObject = new JSONObject(string);
        // Each read matches one put in toJSON by key and type; adding a field means changing both
        // methods, the full constructor and toString together.
        this.deviceMake = jsonObject.getString("deviceMake");
        this.deviceModel = jsonObject.getString("deviceModel");
        this.platForm = jsonObject.getString("platForm");
        this.version = jsonObject.getString("version");
        this.resolution = jsonObject.getString("resolution");
        this.connectionType = jsonObject.getString("connectionType");
        this.operatorName = jsonObject.getString("operatorName");
        this.regKey = jsonObject.getString("regKey");
        this.deviceId = jsonObject.getString("deviceId");
        // getDouble mirrors the double written by toJSON, so the coordinates keep the precision
        // they were sent with.
        this.latitude = jsonObject.getDouble("latitude");
        this.longitude = jsonObject.getDouble("longitude");
        this.idType = jsonObject.getInt("idType");
        this.googleAdsId = jsonObject.getString("googleAdsId");
    }
}
