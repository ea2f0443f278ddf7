/*
 * Holds one shared set of device attributes (model, OS, identifiers, network, push token and
 * location) as plain settable fields. Callers fill it through the setters and read it back through
 * the getters; no field is derived from another. clearInstance discards the shared object so that
 * the next getInstance starts again from the defaults.
 */
package com.bralanor.ultimatebets.utils;

public class DeviceData
{
	private static DeviceData myInstance = null;
	
	//Individual data fields
	private String model = "";
	private String osVersion = "";
	private String manufacturer = "";
	private String androidID = "";
	private String deviceID = "";
	/**
	 * Starts as "0" rather than empty, unlike the other string fields.
	 */
	private String deviceIDType = "0";
	private String networkOperator = "";
	private String platform = "";
	private String pushToken = "";
	private String connectionType = "";
	/**
	 * Boxed Double, so the setters accept null and the getters can return it; both coordinates
	 * start at 0.0.
	 */
	private Double longitude = 0.0;
	private Double latitude = 0.0;
	private String cityName = "";
	
	protected DeviceData()
	{
	}
	
	public static DeviceData getInstance()
	{
		if(myInstance == null)
		{
			myInstance = new DeviceData();
		}
		return myInstance;
	}
	/**
	 * References already obtained keep the old object and its values; only later getInstance calls
	 * see a fresh object with the defaults.
	 */
	public static void clearInstance(){
		if(myInstance!=null)myInstance=null;
	}
	
	//Setters and Getters
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getOSVersion() {
		return osVersion;
	}
	public void setOSVersion(String operatingSystemVersion) {
		this.osVersion = operatingSystemVersion;
	}		
	public String getManufacturer() {
		return manufacturer;
	}
	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}
	
	public String getAndroidID() {
		return androidID;
	}
	public void setAndroidID(String androidID) {
		this.androidID = androidID;
	}
	public String getDeviceID() {
		return deviceID;
	}
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
	public String getDeviceIDType() {
		return deviceIDType;
	}
	public void setDeviceIDType(String deviceIDType) {
		this.deviceIDType = deviceIDType;
	}
	public String getNetworkOperator() {
		return networkOperator;
	}
	public void setNetworkOperator(String networkOperator) {
		this.networkOperator = networkOperator;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}
	public String getPushToken() {
		return pushToken;
	}
	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}
	public String getConnectionType() {
		return connectionType;
	}

	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	@Override
	public String toString()
	{
		String finalString = "to fix this";
		
		return finalString;
	}
	
}
