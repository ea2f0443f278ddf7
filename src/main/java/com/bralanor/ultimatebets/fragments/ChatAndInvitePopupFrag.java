/*
 * Popup that shows online friends in a chat grid and offline friends in an invite grid, with an
 * unread-chat badge and chat, invite and close buttons. onActivityCreated wires the buttons,
 * creates the grid adapters and marks the popup open in GlobalData. setFriendsData later fills
 * both grids from an OnlineFriendsInfoRes and needs those adapters to exist. Each button click
 * pops the popup and restores the parent's chat button. It then opens chat, opens the invite
 * screen or just logs the close, each with a tracking event.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.MessageCallback;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.views.GridAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatAndInvitePopupFrag extends ParentFragment implements
		View.OnClickListener {
	/**
	 * Holds the last friend data received; it is stored even when the view is not ready.
	 */
	OnlineFriendsInfoRes onlineFriendsInfoRes = null;
	private GridView chatGrid;
	private GridAdapter chatGridAdapter;
	private GridView inviteGrid;
	
	private GridAdapter inviteGridAdapter;
	MessageCallback callback;
	RoomInfo roomInfo;

	
	public ChatAndInvitePopupFrag(RoomInfo roomInfo) {
		super();
		onCreateId = R.layout.fragchatandinvitepopup;
		this.roomInfo= roomInfo;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getView().findViewById(R.id.close).setOnClickListener(this);
		getView().findViewById(R.id.chatNow).setOnClickListener(this);
		getView().findViewById(R.id.inviteNow).setOnClickListener(this);
		// Adapters are created only when null, so a later call keeps the existing ones and their
		// data.
		if (chatGridAdapter == null) {

			chatGrid = ((GridView) getView().findViewById(R.id.chatGrid));
			this.chatGridAdapter = new GridAdapter((MainActivity) getActivity(),
					new ArrayList<PlayerData>());
			
			chatGrid.setAdapter(chatGridAdapter);
			        
		}
		if (inviteGridAdapter == null) {
			inviteGrid = ((GridView) getView().findViewById(R.id.inviteGrid));
			inviteGridAdapter = new GridAdapter((MainActivity) getActivity(),
					new ArrayList<PlayerData>());
			inviteGrid.setAdapter(inviteGridAdapter);
		}
		FrameLayout notificationLayout = (FrameLayout)getView().findViewById(R.id.notificationLayout);
		// The badge appears only when the room's unread count is above zero; for example, 3 unread
		// shows "3".
		if(GlobalData.getInstance().getUnreadChatMsgCount(roomInfo.getRoomId()) >0){
			notificationLayout.setVisibility(View.VISIBLE);
			TextView unreadCount = (TextView)getView().findViewById(R.id.unreadCount);
			unreadCount.setText(""+GlobalData.getInstance().getUnreadChatMsgCount(roomInfo.getRoomId()));
		}
		else{
			notificationLayout.setVisibility(View.GONE);
		}

		GlobalData.getInstance().setOpenChatAndInvite(true);
	}

	/**
	 * Builds one PlayerData per online and per offline friend id and names each from the cached
	 * friends list. Each lookup uses a FaceBookPlayer with the id and an empty name, so a match
	 * depends on FaceBookPlayer equality; a miss (-1) leaves the name empty. An empty list hides
	 * its grid and shows its empty text instead.
	 */
	public void setFriendsData(OnlineFriendsInfoRes data) {
		onlineFriendsInfoRes = data;
		if (data == null || getView() == null)
			return;

		List<FaceBookPlayer> faceBookPlayers = GlobalData
				.getInstance().getAppUsingFbFriends();
		ArrayList<PlayerData> chatGridData = new ArrayList<PlayerData>();
		for (int i = 0; i < data.getOnlinefbUsers().size(); i++) {
			int index = faceBookPlayers.indexOf(new FaceBookPlayer(data
					.getOnlinefbUsers().get(i), ""));
			String name = "";
			if (index != -1) {
				name = "" + faceBookPlayers.get(index).getName();
			}
			PlayerData playerData = new PlayerData(data.getOnlinefbUsers()
					.get(i).longValue(), name, ("https://graph.facebook.com/"
					+ String.valueOf(data.getOnlinefbUsers().get(i)) + "/picture?height=100&width=100"),1);
			chatGridData.add(playerData);
		}
		// The chat button is made visible when there are online friends, and the else branch
		// leaves its visibility unchanged.
		if (chatGridData.size() > 0) {
			getView().findViewById(R.id.chatNow).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.friendsThisRoomParent).setVisibility(
					View.VISIBLE);
			getView().findViewById(R.id.emptyTextChatNow).setVisibility(
					View.GONE);
		} else {
			getView().findViewById(R.id.friendsThisRoomParent).setVisibility(
					View.GONE);
			getView().findViewById(R.id.emptyTextChatNow).setVisibility(
					View.VISIBLE);
		}

		ArrayList<PlayerData> inviteGridData = new ArrayList<PlayerData>();
		for (int i = 0; i < data.getOfflinefbUsers().size(); i++) {
			int index = faceBookPlayers.indexOf(new FaceBookPlayer(data
					.getOfflinefbUsers().get(i), ""));
			String name = "";
			if (index != -1) {
				name = "" + faceBookPlayers.get(index).getName();
			}
			PlayerData playerData = new PlayerData(data.getOfflinefbUsers()
					.get(i).longValue(), name, ("https://graph.facebook.com/"
									+ String.valueOf(data.getOfflinefbUsers()
											.get(i)) + "/picture?height=100&width=100"),1);
			inviteGridData.add(playerData);
		}
		if (inviteGridData.size() > 0) {
			getView().findViewById(R.id.inviteNow).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.friendsOtherRoomParent).setVisibility(
					View.VISIBLE);
			getView().findViewById(R.id.emptyTextInviteNow).setVisibility(
					View.GONE);
		} else {
			getView().findViewById(R.id.friendsOtherRoomParent).setVisibility(
					View.GONE);
			getView().findViewById(R.id.emptyTextInviteNow).setVisibility(
					View.VISIBLE);
		}

		chatGridAdapter.setData(chatGridData);
		inviteGridAdapter.setData(inviteGridData);
		
		// The tracking value is the total friend count; 2 online and 3 offline give "5". The room
		// id comes from the cached RoomInfo rather than the field, and the label comes from the
		// GameTabs fragment found by tag.
		GameTabs gametab = (GameTabs) GlobalData.getInstance()
				.getAppActivityReference()
				.findFragmant(GameTabs.class.getSimpleName());
		TrackingData trackData = new TrackingData();
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance()
				.getSocketMessage(RoomInfo.class);
		trackData.setSt1("" + roomInfo.getRoomId());
		trackData.setSt2("Click");
		trackData.setSt3(gametab.getCurrentChatBtnLabel());
		trackData.setName("ClickedOnBottomButton");
		trackData.setValue(""
				+ (data.getOfflinefbUsers().size() + data.getOnlinefbUsers()
						.size()));
		TrackingUtility.trackAction(trackData);

	}

	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * A click first removes this popup from the back stack and re-enables the parent's bottom chat
	 * button, so the parent fragment's view must contain btnchatbottom.
	 */
	public void onClick(View v) {
		getFragmentManager().popBackStack();
		SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
		
		getParentFragment().getView().findViewById(R.id.btnchatbottom).setVisibility(View.VISIBLE);
		getParentFragment().getView().findViewById(R.id.btnchatbottom).setEnabled(true);
		if (v.getId() == R.id.chatNow) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			((MainActivity)getActivity()).startFragment(new ChatFragment(), R.id.overlayParent, false, true);
			
			TrackingData trackData = new TrackingData();			
			trackData.setSt1("Chat");
			trackData.setSt2("Click");
			trackData.setName("ChatClick");				
			TrackingUtility.trackAction(trackData);
			
			// Opening chat resets the room's unread count to zero and refreshes the tab's chat
			// label when GameTabs is found.
			GlobalData.getInstance().setUnreadChatMsgCount(0, roomInfo.getRoomId());			
			GameTabs gametab = (GameTabs) GlobalData.getInstance()
					.getAppActivityReference()
					.findFragmant(GameTabs.class.getSimpleName());
			if(gametab!=null)
			gametab.setChatText(1,true,false);
		} else if (v.getId() == R.id.inviteNow) {
			
			SelectAndSendInviteFrag selectAndSendInviteFrag=(SelectAndSendInviteFrag)((MainActivity) getActivity())
					.findFragmant((SelectAndSendInviteFrag.class
						.getSimpleName()));
			
			// A new invite screen is opened only if none is found by tag, and the two GlobalData
			// flags are set before it is created.
			if(selectAndSendInviteFrag==null){
				System.out.println("SSelectAndSendInviteFrag  2");
				GlobalData.getInstance().setForInviteOfflineFriend(false);
				GlobalData.getInstance().setInviteToRoom(true);
				selectAndSendInviteFrag = new SelectAndSendInviteFrag(false);
				((MainActivity) getActivity()).startFragment(selectAndSendInviteFrag,
						R.id.parent1, false, true);
			}
			
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance()
					.getSocketMessage(RoomInfo.class);
			TrackingData trackData = new TrackingData();
			trackData.setSt1(""+roomInfo.getRoomId());
			trackData.setSt2("Click");
			// Records the number of friends in the invite grid.
			trackData.setSt3(""+inviteGridAdapter.getCount());
			trackData.setName("ClickOnInviteToRoom");
			TrackingUtility.trackAction(trackData);
		}else if(v.getId()==R.id.close){
			// Close only records a tracking event, because the pop and the button restore have
			// already happened above.
			TrackingData trackData = new TrackingData();
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance()
					.getSocketMessage(RoomInfo.class);
			trackData.setSt1("" + roomInfo.getRoomId());
			trackData.setSt2("Click");
			trackData.setSt3("Close");
			trackData.setName("ClickedOnBottomButton");
			TrackingUtility.trackAction(trackData);
		}
	}

}
