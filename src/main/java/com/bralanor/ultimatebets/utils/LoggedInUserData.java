/*
 * A single instance is created on the first getInstance call and kept in a static field for the
 * rest of the process. Setters fill the signed-in user's details, and getters read them back.
 * clearData resets every field to its start value. isFBLogin is derived from loginChannel.
 */
package com.bralanor.ultimatebets.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the signed-in user. The login channel is 1 for a guest and 2 for
 * Facebook, as GlobalData.GUEST_LOGIN_ID and FB_LOGIN_ID.
 */
public class LoggedInUserData
{
	/**
	 * This field is null until the first getInstance call and is reused by every later call.
	 */
	private static LoggedInUserData myInstance = null;

	private long playerID = 0;
	private String firstName = "";
	private String lastName = "";
	private String email = "";
	private String gender = "";
	private String link = "";
	private String locale = "";
	private double timezone = 0;
	private int loginChannel = 0;
	private long appScopedFbUserID = 0;
	private List<Long> requestedUsers = new ArrayList<Long>();

	/**
	 * The constructor is protected, so subclasses and classes in the same package can still create
	 * instances besides the one getInstance holds.
	 */
	protected LoggedInUserData()
	{
	}

	public static LoggedInUserData getInstance()
	{
		// There is no locking around this check and assignment.
		if(myInstance == null)
		{
			myInstance = new LoggedInUserData();
		}
		return myInstance;
	}

	/**
	 * Puts every field back to its start value, so nothing of an earlier login is kept.
	 */
	public void clearData() {
		playerID = 0;
		firstName = "";
		lastName = "";
		email = "";
		gender = "";
		link = "";
		locale = "";
		timezone = 0;
		loginChannel = 0;
		appScopedFbUserID = 0;
		// A new list is assigned rather than clearing the old one. A list obtained earlier through
		// getRequestedUsers is therefore no longer the one held.
		requestedUsers = new ArrayList<Long>();
	}

	public boolean isFBLogin() {
		// Only channel 2 counts as a Facebook login. A guest (1) and the cleared value 0 both give
		// false.
		return loginChannel == 2;
	}

	//Setters and Getters
	public long getPlayerID() {
		return playerID;
	}
	public void setPlayerID(long playerID) {
		this.playerID = playerID;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public double getTimezone() {
		return timezone;
	}
	public void setTimezone(double timezone) {
		this.timezone = timezone;
	}
	public int getLoginChannel() {
		return loginChannel;
	}
	public void setLoginChannel(int loginChannel) {
		this.loginChannel = loginChannel;
	}
	public long getAppScopedFbUserID() {
		return appScopedFbUserID;
	}
	public void setAppScopedFbUserID(long appScopedFbUserID) {
		this.appScopedFbUserID = appScopedFbUserID;
	}
	public List<Long> getRequestedUsers() {
		// This returns the held list itself, so a caller's changes alter the stored data.
		return requestedUsers;
	}
	public void setRequestedUsers(List<Long> requestedUsers) {
		// The given list is stored as is, not copied.
		this.requestedUsers = requestedUsers;
	}
}
