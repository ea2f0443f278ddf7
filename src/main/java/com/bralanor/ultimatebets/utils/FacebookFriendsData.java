/*
 * Keeps one shared pair of friend lists, app users and invitable friends, with each friend stored
 * as a map of string fields. Readers get fresh list copies, so adding or removing entries in a
 * returned list leaves the stored lists alone, though the maps inside are the same objects.
 * clearFriendsData empties both lists in place, after which hasFriendsData reports false.
 */
package com.bralanor.ultimatebets.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FacebookFriendsData {
	private static FacebookFriendsData instance = null;
	private List<Map<String,String>> invitableFriendsList; //Friends who have not installed the app
	private List<Map<String,String>> appUserFriendsList; //Friends who have the app
	
	protected FacebookFriendsData(){
		invitableFriendsList = new ArrayList<Map<String,String>>();
		appUserFriendsList = new ArrayList<Map<String,String>>();
	}
	
	public static FacebookFriendsData getInstance(){
		if (instance == null)
		{
			instance = new FacebookFriendsData();
		}
		return instance;
	}
	
	public List<Map<String,String>> getAppUserFriendsList(){
		List<Map<String, String>> appUserFriends = new ArrayList<Map<String, String>>();
		appUserFriends.addAll(appUserFriendsList);
		return appUserFriends;
	}
	
	public void addInvitableFriendsList(JSONArray friendsList){
		
	}
	
	public List<Map<String,String>> getInvitableFriendsList(){
		List<Map<String, String>> invitableFriends = new ArrayList<Map<String, String>>();
		invitableFriends.addAll(invitableFriendsList);
		return invitableFriends;
	}
	
	/**
	 * App-user friends come first, followed by invitable friends.
	 */
	public List<Map<String,String>> getAllFriends(){
		List<Map<String, String>> allFriends = new ArrayList<Map<String, String>>();
		allFriends.addAll(appUserFriendsList);
		allFriends.addAll(invitableFriendsList);
		return allFriends;
	}
	
	/**
	 * A URL containing p50x50 has that size token replaced, so width 100 and height 80 give
	 * p100x80. Otherwise a graph.facebook.com URL gets width and height query parameters, and any
	 * other URL yields an empty string.
	 */
	public String getResizedURL(String url, int width, int height){
		String newURL = "";
		
		if(url.contains("p50x50"))
			newURL = url.replace("p50x50", "p"+width+"x"+height);
		else if(url.contains("graph.facebook.com"))
			newURL = url +"?width="+width+"&height="+height;
		
		return newURL;
	}
	
	public boolean hasFriendsData() {
		int totalFriends = invitableFriendsList.size() 
				+ appUserFriendsList.size();
		return (totalFriends>0);
	}
	
	public void clearFriendsData(){
		invitableFriendsList.clear();
		appUserFriendsList.clear();
	}
}
