/*
 * Shows a dismissible popup that lists the player's friends in a grid, with actions to message
 * offline friends or invite new ones through Facebook. A caller may pass the friend list to
 * setData before or after the view exists: the list is kept in dataToAdapter and applied again
 * once onActivityCreated has built the views and adapter. setData also decides whether the
 * offline-invite strip and the new-installs banner are visible, using cached socket messages from
 * GlobalData and a per-player count in local storage. Showing the popup sends a TrackingData
 * event, and so does clicking either action, with fields filled from the same cached messages.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOfflineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.popups.ParentDialogFragment;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.util.ArrayList;

public class FriendsJourney extends ParentDialogFragment {
	private GridView friendsList;
	private FriendsJourneyAdapter friendsAdapter;
	private LinearLayout offlineInviteParent;
	private TextView txtOfflineFriends;
	private TextView txtNewInstalls;
	
	/**
	 * Sets the inherited layout id and the nodefaultTouch flag before the fragment is attached;
	 * the popup's own click handling is wired in onActivityCreated.
	 */
	public FriendsJourney(){
		onCreateId = R.layout.frag_friends_journey;
		nodefaultTouch = true;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// All lookups go through getView(), so they must run after the base class has inflated the
		// layout; the adapter starts empty and is filled by the setData call at the end of this
		// method.
		offlineInviteParent = (LinearLayout) getView().findViewById(R.id.offlineInviteParent);
		txtOfflineFriends = (TextView) getView().findViewById(R.id.txtOfflineFriends);
		txtNewInstalls = (TextView) getView().findViewById(R.id.txtNewInstalls);
		friendsList = (GridView) getView().findViewById(R.id.gridFriendsList);
		friendsAdapter = new FriendsJourneyAdapter((ParentActivity) getActivity(), new ArrayList<PlayerData>());
		friendsList.setAdapter(friendsAdapter);
		
		// Swallows clicks on the popup body so they don't reach the dismissing root view
		getView().findViewById(R.id.friendsJourneyScreen).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		// Clicks on the root view, outside the popup body, dismiss the popup;
		// dismissAllowingStateLoss lets this happen even after the activity's state has been
		// saved.
		getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dismissAllowingStateLoss();
			}
		});
		
		getView().findViewById(R.id.fjClosebtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				FriendsJourney.this.dismissAllowingStateLoss();
			}
		});
		
		getView().findViewById(R.id.txtSendMessage).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The invite is sent and the popup dismissed before the tracking event is built;
				// dataToAdapter still holds the same list, so st2 reports the number of friends
				// that were just invited.
				inviteOfflineFriends();
				TrackingData trackData = new TrackingData();
				// st1 records where the popup was opened from: "Tournament" if MainActivity
				// currently has a GameTabs fragment, otherwise "Lobby".
				GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
				if (gameTabs != null) {
					trackData.setSt1("Tournament");
				} else {
					trackData.setSt1("Lobby");
				}
				trackData.setSt2(""+getOfflineCount(dataToAdapter));
				trackData.setName("ClickOnInviteOfflineFriend_Popup");
				PlayTournRes playTournRes = (PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
				OnlineFriendsInfoRes onlineFriendsInfoRes =(OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
				MatchInfoRes matchInfoRes =(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class.getSimpleName());
				// st3 is filled only when all three cached messages exist; otherwise the event is
				// sent without it.
				if (null != playTournRes && null != onlineFriendsInfoRes && null != matchInfoRes) {
					// Each flag is 0 or 1, and they are joined with underscores. Screen type 2 or
					// 3 sets the first flag, any online or offline Facebook user sets the second,
					// and a zero start time on the first match sets the third. So screen type 2
					// with friends and a started match gives "1_1_0".
					int user=0;int nofriends=0;int nomatch=0;
					if (playTournRes.getScreenType() == 3 || playTournRes.getScreenType() == 2) {
						user=1;
					}
					if (onlineFriendsInfoRes.getOfflinefbUsers().size()>0 || onlineFriendsInfoRes.getOnlinefbUsers().size()>0) {
						nofriends=1;
					}
					if (matchInfoRes.getMatchInfo().get(0).getStartTime() == 0) {
						nomatch=1;
					}
					trackData.setSt3(user+"_"+nofriends+"_"+nomatch);
				}
				TrackingUtility.trackAction(trackData);
			}
		});
		
		getView().findViewById(R.id.inviteFriendsParent).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Uses the same tracking rules as the send-message handler, but with no st2 and a
				// different event name.
				fbInvite();
				TrackingData trackData = new TrackingData();
				GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
				if (gameTabs != null) {
					trackData.setSt1("Tournament");
				} else {
					trackData.setSt1("Lobby");
				}
				trackData.setName("ClickedOnInviteNewFriend_Popup");
				PlayTournRes playTournRes = (PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
				OnlineFriendsInfoRes onlineFriendsInfoRes =(OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
				MatchInfoRes matchInfoRes =(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class.getSimpleName());
				if (null != playTournRes && null != onlineFriendsInfoRes && null != matchInfoRes) {
					int user=0;int nofriends=0;int nomatch=0;
					if (playTournRes.getScreenType() == 3 || playTournRes.getScreenType() == 2) {
						user=1;
					}
					if (onlineFriendsInfoRes.getOfflinefbUsers().size()>0 || onlineFriendsInfoRes.getOnlinefbUsers().size()>0) {
						nofriends=1;
					}
					if (matchInfoRes.getMatchInfo().get(0).getStartTime() == 0) {
						nomatch=1;
					}
					trackData.setSt3(user+"_"+nofriends+"_"+nomatch);
				}
				TrackingUtility.trackAction(trackData);
			}
		});
		// Applies the list that setData stored before the view existed, now that the adapter and
		// text views are available.
		setData(dataToAdapter);
		
		// Records that the popup was shown, using the same st1 and st3 rules as the click
		// handlers.
		TrackingData trackData = new TrackingData();
				GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
				if (gameTabs != null) {
					trackData.setSt1("Tournament");
				} else {
					trackData.setSt1("Lobby");
				}
				trackData.setName("SawFriendsPopup");
				PlayTournRes playTournRes = (PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
				OnlineFriendsInfoRes onlineFriendsInfoRes =(OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
				MatchInfoRes matchInfoRes =(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class.getSimpleName());
				if (null != playTournRes && null != onlineFriendsInfoRes && null != matchInfoRes) {
					int user=0;int nofriends=0;int nomatch=0;
					if (playTournRes.getScreenType() == 3 || playTournRes.getScreenType() == 2) {
						user=1;
					}
					if (onlineFriendsInfoRes.getOfflinefbUsers().size()>0 || onlineFriendsInfoRes.getOnlinefbUsers().size()>0) {
						nofriends=1;
					}
					if (matchInfoRes.getMatchInfo().get(0).getStartTime() == 0) {
						nomatch=1;
					}
					trackData.setSt3(user+"_"+nofriends+"_"+nomatch);
				}
				TrackingUtility.trackAction(trackData);
		
	}
	/**
	 * Holds the last list passed to setData. It starts empty, so getOfflineCount and
	 * inviteOfflineFriends still work if setData was never called.
	 */
	ArrayList<PlayerData> dataToAdapter=new ArrayList<PlayerData>();
	/**
	 * Always stores the list but updates the grid and banners only while the view exists; before
	 * that, onActivityCreated applies the stored list.
	 */
	public void setData(ArrayList<PlayerData> data){
		dataToAdapter=data;
		if (getView() != null) {
			System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAASS"+data.size());
			friendsAdapter.setData(dataToAdapter);
			
			// The offline strip shows the count with singular or plural wording: 1 gives "1
			// Offline Friend" and 3 gives "3 Offline Friends".
			int count=getOfflineCount(dataToAdapter);
			if (count>0) {
				offlineInviteParent.setVisibility(View.VISIBLE);
				if (count == 1) {
					txtOfflineFriends.setText(""+getOfflineCount(dataToAdapter)+" Offline Friend");
				} else {
					txtOfflineFriends.setText(""+getOfflineCount(dataToAdapter)+" Offline Friends");
				}
			} else {
				offlineInviteParent.setVisibility(View.GONE);
			}
			// A cached match whose first entry has a positive start time hides the offline strip
			// even when offline friends exist.
			MatchInfoRes matchInfoRes = (MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
			if (matchInfoRes != null) {
				MatchInfo matchInfo = matchInfoRes.getMatchInfo().get(0);
				if (matchInfo.getStartTime()>0) {
					offlineInviteParent.setVisibility(View.GONE);
				}
			}
			// Compares the current list size with a stored value under a key built from the player
			// id. For example, 12 friends against a stored 9 shows "3 Friends installed since last
			// visit". A stored value of 0 or less, or a list no larger than the stored value,
			// hides the banner.
			int memoryValue = LocalStorageUtility.getIntValue("FRIENDSINSTALLED"+LoggedInUserData.getInstance().getPlayerID());
			if (memoryValue>0) {
				 int lastCount = data.size()-memoryValue;
				 if (lastCount>0) {
					 txtNewInstalls.setVisibility(View.VISIBLE);
					 if (lastCount == 1) {
						 txtNewInstalls.setText(""+lastCount+" Friend installed since last visit");
					 } else {
						 txtNewInstalls.setText(""+lastCount+" Friends installed since last visit");
					 }
				 } else {
					 txtNewInstalls.setVisibility(View.GONE);
				 }
			} else {
				txtNewInstalls.setVisibility(View.GONE);
			}
		} 
	}
	
	/**
	 * Counts the entries whose isOnline() is false; an empty list gives 0.
	 */
	public int getOfflineCount(ArrayList<PlayerData> data){
		int count=0;
		for(int i=0;i<data.size();i++){
			if(!data.get(i).isOnline()){
				count++;
			}
		}
		return count;
		
	}
	
	/**
	 * Without a Facebook login, this starts the login and calls MainActivity.setShowInvitePopup;
	 * with a login, it opens the friend invite directly. Either way the popup is dismissed.
	 */
	protected void fbInvite() {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		if(!LoggedInUserData.getInstance().isFBLogin()){
			GlobalData.getInstance().getAppActivityReference().fbLogin();
			((MainActivity)getActivity()).setShowInvitePopup();
			dismissAllowingStateLoss();
		}else{
			((MainActivity)getActivity()).inviteFriends();
		}
		dismissAllowingStateLoss();
	}
	
	
	protected void inviteOfflineFriends() {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		// Collects only friends whose isOnline() is false; MainActivity.FBIDS turns them into the
		// id argument of the message.
		ArrayList<PlayerData> data=new ArrayList<PlayerData>();
		for(PlayerData playData:dataToAdapter){
			if(!playData.isOnline()){
				data.add(playData);
			}
		}
		InviteOfflineFriends inviteOfflineFriends = new InviteOfflineFriends(MainActivity.MATCHID(),LoggedInUserData.getInstance().getPlayerID(),-1000,MainActivity.FBIDS(data),false);
		// Sends the message through the shared MessageHandler singleton before the popup is
		// dismissed.
		MessageHandler.getInstance().sendMessage(inviteOfflineFriends);
		dismissAllowingStateLoss();
	}

}
