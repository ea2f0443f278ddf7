/*
 * A popup fragment that offers the player four alternative panels: a selectable friend list for
 * sending notifications, the same list for inviting friends into the current room, a
 * Facebook/share invite panel, and a Facebook login panel. onActivityCreated wires every button
 * and then either opens the share panel at once or sends an OnlineFriendsInfoReq to the server.
 * When setFriendsData later receives the response, it picks a panel and fills the RecyclerAdapter
 * with friend entries. The send buttons read the adapter's entries, send the invite messages
 * through MessageHandler, record TrackingData events and pop the back stack. One-shot flags in the
 * GlobalData singleton choose the branches, and onItemSelectOrDeselect ties the selection count to
 * the enabled state of the send buttons.
 */
package com.bralanor.ultimatebets.social;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOfflineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.utils.DeviceFeatures;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Class implementation used to render SelectAndSendInviteFrag.
 * This fragment is used for displaying to the player 
 * the list of online/offline friends to send invites to.
 */
public class SelectAndSendInviteFrag extends ParentFragment implements View.OnClickListener{

	/**
	 * Layout types passed to displayLayout, where each value makes one of the four RelativeLayout
	 * panels visible and hides the others.
	 */
	public static final int CREATE_FRIENDS_TOURNAMENT_LAYOUT = 0;
	public static final int SEND_NOTIFICATIONS_LAYOUT = 1;
	public static final int FB_INVITE_LAYOUT = 2;
	public static final int FB_LOGIN_LAYOUT = 3;

	/**
	 * The label of selectAll and the isAllSelected toggle are kept in step only by
	 * selectOrDeselect.
	 */
	private Button selectAll;
	private boolean isAllSelected;

	/**
	 * Created in addRecyclerView during onActivityCreated and null before that, which is why
	 * selectOrDeselect and onItemSelectOrDeselect check it.
	 */
	private RecyclerAdapter mAdapter;

	private String dataString = null;

	/**
	 * Set to true only in onActivityCreated, when GlobalData's offline-invite flag was raised;
	 * placeFortrigger(List) reads it to decide whether closing the popup sends an extra
	 * InviteOfflineFriends message.
	 */
	private boolean placeFortrigger = false;

	/**
	 * Fixed at construction; when true, onActivityCreated skips the server request and shows the
	 * share panel directly.
	 */
	private boolean isForOfflineInvite;

	/**
	 * The last response given to setFriendsData; onItemSelectOrDeselect reads its room id to
	 * choose a tracking event name.
	 */
	OnlineFriendsInfoRes onlineFriendsInfoRes = null;
	private Button inviteBut = null;
	
	/**
	 * Both buttons start disabled in onActivityCreated and are enabled by onItemSelectOrDeselect
	 * only while at least one list entry is selected.
	 */
	private View btnInviteToRoom = null;
	private View btnSendMessage = null;


	/**
	 * Constructor 
	 */
	public SelectAndSendInviteFrag(boolean isForOffline) {
		super();
		// Records the layout resource for this popup in the inherited onCreateId field.
		this.onCreateId = R.layout.fragselectandsendinvite;
		isForOfflineInvite = isForOffline;

	}

	public boolean isForOffline() {
		return isForOfflineInvite;
	}

	/**
	 * Method to set facebook friends info and then 
	 * request to display them in the panel 
	 * @param OnlineFriendsInfoRes onlineFriendsInfoRes
	 * @return void 
	 */
	public void setFriendsData(OnlineFriendsInfoRes onlineFriendsInfoRes) {

		// The response is stored even when it is null or the view is gone, but panels and tracking
		// are updated only when both are present.
		this.onlineFriendsInfoRes = onlineFriendsInfoRes;

		if (onlineFriendsInfoRes != null && getView() != null) {
			// Names are found by building a FaceBookPlayer with the friend id and an empty name
			// and calling indexOf, so a match depends on how FaceBookPlayer defines equals.
			List<FaceBookPlayer> faceBookUsers = GlobalData.getInstance().getAppUsingFbFriends();

			int onlineFriendsSize = onlineFriendsInfoRes.getOnlinefbUsers().size();
			int offlineFriendsSize = onlineFriendsInfoRes.getOfflinefbUsers().size();

			GamePlayUtils.showLog("SelectAndSendInviteFrag : setFriendsData : onlineFriendsSize = "+ onlineFriendsSize);
			GamePlayUtils.showLog("SelectAndSendInviteFrag : setFriendsData : offlineFriendsSize = "+ offlineFriendsSize);


			// The room-invite flag is one-shot: it is cleared at once, so the next response goes
			// through the else branch unless something raises it again.
			if (GlobalData.getInstance().isInviteToRoom()) {

				GlobalData.getInstance().setInviteToRoom(false);

				displayLayout(SEND_NOTIFICATIONS_LAYOUT);
				ArrayList<PlayerData> playersData = new ArrayList<PlayerData>();

				for (int i = 0; i < onlineFriendsInfoRes.getOfflinefbUsers()
						.size(); i++) {
					// When no app-using friend matches the id, index is -1 and the name stays an
					// empty string.
					int index = faceBookUsers.indexOf(new FaceBookPlayer(
							onlineFriendsInfoRes.getOfflinefbUsers().get(i), ""));

					// Despite its name, profileUrl ends up holding the friend's display name; the
					// picture address is built separately below.
					String profileUrl = "";
					if (index != -1) {
						profileUrl += faceBookUsers.get(index).getName();
					}

					// Each entry gets the friend id, the name, and a Graph API picture URL asking
					// for a 100 by 100 image.
					PlayerData playerData = new PlayerData(onlineFriendsInfoRes
							.getOfflinefbUsers().get(i), profileUrl,
							"https://graph.facebook.com/"
									+ String.valueOf(onlineFriendsInfoRes
									.getOfflinefbUsers().get(i))
									+ "/picture?height=100&width=100",
									1);

					playersData.add(playerData);
				}
				mAdapter.setData(playersData);

			} else {
				// The share panel is shown when there are no app-using friends, when every one of
				// them is online (for example 5 online out of 5), or when the match return count
				// is 0.
				if (faceBookUsers.size() == 0
						|| onlineFriendsSize == faceBookUsers.size()
						|| GlobalData.getInstance().getMatchReturnCount() == 0) {
					GamePlayUtils.showLog("SelectAndSendInviteFrag : setFriendsData : 2");
					displayLayout(FB_INVITE_LAYOUT);

				}else if ((offlineFriendsSize > 0) && (GlobalData.getInstance().getMatchReturnCount() > 0)){
					GamePlayUtils.showLog("SelectAndSendInviteFrag : setFriendsData : 3");
					displayLayout(CREATE_FRIENDS_TOURNAMENT_LAYOUT);
					ArrayList<PlayerData> playersData = new ArrayList<PlayerData>();

					for (int i = 0; i < onlineFriendsInfoRes.getOfflinefbUsers()
							.size(); i++) {
						int index = faceBookUsers.indexOf(new FaceBookPlayer(
								onlineFriendsInfoRes.getOfflinefbUsers().get(i), ""));

						String profileUrl = "";
						if (index != -1) {
							profileUrl += faceBookUsers.get(index).getName();
						}

						PlayerData playerData = new PlayerData(
								onlineFriendsInfoRes.getOfflinefbUsers().get(i),
								profileUrl, "https://graph.facebook.com/"
								+ String.valueOf(onlineFriendsInfoRes
										.getOfflinefbUsers().get(i))
										+ "/picture?height=100&width=100",
										1);

						playersData.add(playerData);
					}
					mAdapter.setData(playersData);
				}

			}

			// The ShownInviteFriendsPopup event records the cached room id, the settlement count
			// ("0" when no SettlementMsg is cached), the offline count as st3 and the online count
			// as value.
			SettlementMsg sett = (SettlementMsg) GlobalData.getInstance()
					.getSocketMessage(SettlementMsg.class);

			RoomInfo room = (RoomInfo) GlobalData.getInstance()
					.getSocketMessage(RoomInfo.class);

			TrackingData trackingData = new TrackingData();
			trackingData.setSt1(room.getRoomId()+"");
			if(sett != null)
				trackingData.setSt2(sett.getUpdatedBeCnt()+"");
			else
				trackingData.setSt2("0");				
			trackingData.setSt3(onlineFriendsInfoRes.getOfflinefbUsers()
					.size()+"");
			trackingData.setName("ShownInviteFriendsPopup");
			trackingData.setValue(onlineFriendsInfoRes.getOnlinefbUsers()
					.size()+"");
			TrackingUtility.trackAction(trackingData);
		}
	}


	/**
	 * Callback method onActivityCreated().
	 * This api is invoked only when the activity creation is complete.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The font is loaded once and applied to each button that needs it.
		Typeface typeFace = FontTextView.getFont(getString(R.string.ttf_besas),
				getActivity());

		selectAll = (Button)getView().findViewById(R.id.select_all);
		selectAll.setTypeface(typeFace);
		selectAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				selectOrDeselect();
			}
		});
		// Must run before setFriendsData fills the list, since that method calls mAdapter.setData
		// without a null check.
		addRecyclerView();




		inviteBut = (Button) getView().findViewById(R.id.inviteBut);
		inviteBut.setTypeface(typeFace);
		if(inviteBut != null)
		{
			inviteBut.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Switches the popup to the share panel and wires its buttons.
					inviteFriendsNotInApp();
				}
			});
		}
		
		btnSendMessage = getView().findViewById(R.id.btn_sendMessage);
		// Stays disabled until onItemSelectOrDeselect counts a selected entry.
		btnSendMessage.setEnabled(false);
		if(btnSendMessage != null)
		{
			btnSendMessage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The send-message button and sendNotificationsbut below both lead to
					// inviteOfflineFriends.
					inviteOfflineFriends();
				}
			});
		}
		
		btnInviteToRoom = getView().findViewById(R.id.btn_inviteToRoom);
		btnInviteToRoom.setEnabled(false);
		if(btnInviteToRoom != null)
		{
			btnInviteToRoom.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Only this button sends the InviteOnlineFriends message.
					inviteOnlineFriends();
				}
			});
		}
		
		Button sendNotificationsbut = (Button) getView().findViewById(R.id.sendNotificationsbut);
		
		if(sendNotificationsbut != null)
		{
			sendNotificationsbut.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					inviteOfflineFriends();
				}
			});
		}
		

		ImageView fbFrndsInviteClosebtn = (ImageView)getView().findViewById(R.id.fbFrndsInviteClosebtn);
		ImageView fbFriendsInviteClosebtn = (ImageView)getView().findViewById(R.id.fbFriendsInviteClosebtn);
		ImageView appFriendsInviteClosebtn = (ImageView)getView().findViewById(R.id.appFriendsInviteClosebtn);
		ImageView fbFrndsLoginClosebtn = (ImageView)getView().findViewById(R.id.fbFrndsLoginClosebtn);

		// All four close buttons route to this fragment's onClick, which closes the popup and may
		// send the deferred message.
		fbFrndsInviteClosebtn.setOnClickListener(this);
		fbFriendsInviteClosebtn.setOnClickListener(this);
		appFriendsInviteClosebtn.setOnClickListener(this);
		fbFrndsLoginClosebtn.setOnClickListener(this);

		final Button fbLoginBut = (Button) getView().findViewById(R.id.fbLoginBut);
		if(fbLoginBut != null)
		{
			fbLoginBut.setTypeface(typeFace);
			fbLoginBut.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
					// Starts the login through the activity and then closes the popup.
					GlobalData.getInstance().getAppActivityReference().fbLogin();
					getFragmentManager().popBackStack();
				}
			});
		}


		// In offline-invite mode, or without a Facebook login, no server request is made and the
		// share panel is shown directly.
		if(isForOfflineInvite || !LoggedInUserData.getInstance().isFBLogin())
		{
			inviteFriendsNotInApp();
		}else{


			OnlineFriendsInfoReq onlineFriendsInfoReq = null;
			// This GlobalData flag is also one-shot; the request uses -1L in place of a room id
			// and arms placeFortrigger so that closing sends an extra message.
			if(GlobalData.getInstance().isForInviteOfflineFriend())
			{
				GlobalData.getInstance().setForInviteOfflineFriend(false);
				onlineFriendsInfoReq = new OnlineFriendsInfoReq(MainActivity.MATCHID(), 
						LoggedInUserData.getInstance().getPlayerID(),
						MainActivity.FBIDlist(),
						-1L);

				placeFortrigger = true;

			}else{
				// Otherwise the request carries the room id from the cached RoomInfo.
				RoomInfo room = (RoomInfo) GlobalData.getInstance()
						.getSocketMessage(RoomInfo.class);
				onlineFriendsInfoReq = new OnlineFriendsInfoReq(MainActivity.MATCHID(), 
						LoggedInUserData.getInstance().getPlayerID(),
						MainActivity.FBIDlist(),
						room.getRoomId());
			}

			// Nothing here waits for the reply; the panels stay as laid out until setFriendsData
			// is called with a response.
			MessageHandler.getInstance().sendMessage(onlineFriendsInfoReq);
		}
	}




	/**
	 * Method to set up the facebook / share invite view.
	 * @param void
	 * @return void 
	 */
	private void invite() {


		// The cached EarnChipsResponse may be null; then both chip counts are hidden, and share
		// clicks only play a sound, because openShareChooser returns early.
		final EarnChipsResponse earnChipsResponse = (EarnChipsResponse) GlobalData
				.getInstance().getSocketMessage(EarnChipsResponse.class);

		Button watsAppBtn = (Button) getView().findViewById(R.id.watsApp);
		TextView fbChipCount = (TextView) getView().findViewById(R.id.chipCount);
		TextView watsAppChipCount = (TextView) getView().findViewById(R.id.chipCount2);

		if(earnChipsResponse == null)
		{
			fbChipCount.setVisibility(View.INVISIBLE);
			watsAppChipCount.setVisibility(View.INVISIBLE);
		}else{

			// Both bonus amounts are formatted with the Indian locale through ConvertionUtility.
			fbChipCount.setText(ConvertionUtility.getLocalizedNumber(earnChipsResponse.getSenderFBBonus(),GamePlayUtils.getIndianLocale()));
			watsAppChipCount.setText(ConvertionUtility.getLocalizedNumber(earnChipsResponse.getSenderwatsupBonus(),GamePlayUtils.getIndianLocale()));

		}


		TextView fbInviteBtn = (TextView) getView().findViewById(R.id.fbInviteBtn);
		final MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
		// Without a login, the click starts one and asks the activity to show the invite popup
		// afterwards; with a login, it invites friends directly.
		fbInviteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);

				if (!LoggedInUserData.getInstance().isFBLogin()) {
					GlobalData.getInstance().getAppActivityReference().fbLogin();
					mainActivityRef.setShowInvitePopup();
				} else {
					mainActivityRef.inviteFriends();
					}

					RoomInfo room = (RoomInfo) GlobalData.getInstance()
							.getSocketMessage(RoomInfo.class);

					TrackingData trackingData = new TrackingData();
					trackingData.setSt1(room.getRoomId()+"");
					trackingData.setSt2("Click");

					// The login state is read again here, after the click handling above, to tag
					// the event as connected or not.
					if (LoggedInUserData
							.getInstance().isFBLogin()) {
						trackingData.setSt3("Connected");
					}else{
						trackingData.setSt3("NotConnectedToFb");
					}

					trackingData.setName("FbButtonClick");
					TrackingUtility.trackAction(trackingData);

					// The popup closes in both the login and invite cases.
					getFragmentManager().popBackStack();


			}
		});

		// The centre area and the WhatsApp button share the same handler, so a tap on either opens
		// the share chooser.
		getView().findViewById(R.id.centerLayout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				openShareChooser(earnChipsResponse);
			}
		});

		watsAppBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				openShareChooser(earnChipsResponse);

			}
		});

	}

	
	/**
	 * Method to share intent to send invites
	 * @param void
	 * @return void 
	 */
	protected void openShareChooser(EarnChipsResponse earnChipsResponse) {

		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);

		// Without the earn-chips data there is no message text, so nothing is shared, tracked or
		// requested.
		if (earnChipsResponse == null) {
			return;
		}

		// Each "%" in the server text becomes the player id; for example "Join me %" with id 42
		// gives "Join me 42", and a space plus the "Invite URL" config value is appended.
		String finalMessageBody = earnChipsResponse.getContent()
				.replace("%",
						Long.toString(GlobalData.getInstance()
								.getPlayerId()));

		finalMessageBody += " "+GlobalData.getInstance()
				.getConfigValue("Invite URL");

		// The arguments are an empty string, the composed body, the subject, the image from the
		// response and the fixed "101" value.
		DeviceFeatures.getInstance().shareInfo(
				GlobalData.getInstance().getAppActivityReference(),
				"",					
				finalMessageBody,
				earnChipsResponse.getSubject(),
				earnChipsResponse.getWatsupimage(),
				"101");

		RoomInfo room = (RoomInfo) GlobalData.getInstance()
				.getSocketMessage(RoomInfo.class);

		TrackingData trackingData = new TrackingData();
		trackingData.setSt1(room.getRoomId()+"");
		trackingData.setSt2("Click");			
		trackingData.setSt3("NULL");
		trackingData.setName("WhatsAppImageClick");
		TrackingUtility.trackAction(trackingData);

		//send invite bonus request to server
		InviteBounsRequest inviteBounsMsg = new InviteBounsRequest(
				MainActivity.MATCHID(),
				LoggedInUserData.getInstance().getPlayerID());
		MessageHandler.getInstance().sendMessage(inviteBounsMsg);

		getFragmentManager().popBackStack();


	}

	/**
	 * Method to send invites to offline friends
	 * @param void
	 * @return void 
	 */
	protected void inviteOfflineFriends() {

		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);

		RoomInfo room = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		// The adapter list holds both selected and unselected entries; the two messages below
		// split it with MainActivity.FBIDS and FBIDSNotSelected.
		ArrayList<PlayerData> friendList = mAdapter.getPlayersData();

		// The FBIDS message goes with the flag false, and the FBIDSNotSelected message with the
		// flag true.
		InviteOfflineFriends inviteOfflineFriends = new InviteOfflineFriends(MainActivity.MATCHID(),
				LoggedInUserData.getInstance().getPlayerID(), room.getRoomId(),MainActivity.FBIDS(friendList),false);

		MessageHandler.getInstance().sendMessage(inviteOfflineFriends);

		InviteOfflineFriends inviteOfflineFriendsNeg = new InviteOfflineFriends(MainActivity.MATCHID(),
				LoggedInUserData.getInstance().getPlayerID(), room.getRoomId(),MainActivity.FBIDSNotSelected(friendList),true);

		MessageHandler.getInstance().sendMessage(inviteOfflineFriendsNeg);

		// Two events are recorded: one tagged with the current screen, and one with the room id
		// and the FBIDS count as st3.
		TrackingData trackingData = new TrackingData();
		trackingData.setSt1(GamePlayUtils.getInstance().getCurrentScreen());
		trackingData.setSt2("Click");     
		trackingData.setName("ClickedOnNotification");

		TrackingUtility.trackAction(trackingData);

		TrackingData trackingData1 = new TrackingData();
		trackingData1.setSt1(room.getRoomId()+"");
		trackingData1.setSt2("Click");
		trackingData1.setSt3(MainActivity.FBIDS(friendList)
				.size()+"");
		trackingData1.setName("ClickOnInviteOfflineFriend_MiddleStrip");
		TrackingUtility.trackAction(trackingData1);

		getFragmentManager().popBackStack();

	}

	/**
	 * Method to send invite to friend/invite friends
	 * @param void
	 * @return void 
	 */
	protected void inviteFriendsNotInApp() {
		// invite() must run first so the share panel's buttons have their listeners before the
		// panel becomes visible.
		invite();
		displayLayout(FB_INVITE_LAYOUT);
	}

	/**
	 * Method to handle the click events
	 * @param View
	 * @return void 
	 */
	@Override
	public void onClick(View v) {


		// The four close buttons behave the same way: a settings sound, a back-stack pop, then the
		// deferred offline message if it is armed.
		if(v.getId() == R.id.fbFrndsInviteClosebtn
				||    v.getId() == R.id.fbFriendsInviteClosebtn
				||    v.getId() == R.id.appFriendsInviteClosebtn
				||    v.getId() == R.id.fbFrndsLoginClosebtn)
		{
			SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
			getFragmentManager().popBackStack();
			// Passes the full id list from MainActivity.FBIDlist, not the adapter's selection.
			placeFortrigger(MainActivity.FBIDlist());
		}
	}


	/**
	 * Method to send invites to offline friends
	 * @param List<Long>
	 * @return void 
	 */
	public void placeFortrigger(List<Long> fbidlist) {

		// Sends only when onActivityCreated armed the flag, using -1000L as the room id and true
		// as the last flag.
		if(placeFortrigger)
		{

			InviteOfflineFriends inviteOfflineFriends = new InviteOfflineFriends(MainActivity.MATCHID(),
					LoggedInUserData.getInstance().getPlayerID(), -1000L,
					fbidlist,true);

			MessageHandler.getInstance().sendMessage(inviteOfflineFriends);
		}
	}

	/**
	 * Method for select all and de-select all online players in the panel.
	 * @param	void
	 * @return	void 
	 */
	public void selectOrDeselect(){

		if(mAdapter != null) {
			// The button label uses a newline so that it shows on two lines; only selecting all is
			// tracked.
			if(isAllSelected) {
				isAllSelected = false;
				selectAll.setText("Select\nAll");
				mAdapter.deSelectAll();
			} else {
				isAllSelected = true;
				selectAll.setText("Deselect\nAll");
				mAdapter.selectAll();
				TrackingData trackingData = new TrackingData();
				trackingData.setSt1("LATERCurrent");
				trackingData.setSt2("Click");
				trackingData.setSt3("FBFriends");
				trackingData.setName("OnlineInviteSelectAll");
				TrackingUtility.trackAction(trackingData);
			}

		}

		// Runs even when mAdapter is null; onItemSelectOrDeselect checks again and recounts the
		// selection to update the send buttons.
		onItemSelectOrDeselect();
	}


	/**
	 * Method for adding a recycler view
	 * @param void
	 * @return void 
	 */
	private void addRecyclerView() {
		RecyclerView mRecyclerView = (RecyclerView)getView().findViewById(R.id.recyclerView);
		ArrayList<PlayerData> playersData = new ArrayList<PlayerData>();
		// The friend list scrolls horizontally, in normal order.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
		mAdapter = new RecyclerAdapter(playersData, getActivity());
		// The adapter is given this fragment as its caller, which lets it reach the selection
		// callbacks.
		mAdapter.setCallerReference(this);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Method to set item either select or de-select
	 * @param void
	 * @return void 
	 */
	public void onItemSelectOrDeselect() {
		int selectedItems = 0;
		if(mAdapter != null) {
			ArrayList<PlayerData> playersData = mAdapter.getPlayersData();
			int len = playersData.size();
			// A tracking event is sent for each selected entry on every recount, so a select-all
			// over 5 entries sends 5 events.
			for(int i = 0; i<len; i++) {
				if(playersData.get(i).isSelected()) {
					selectedItems++;

					RoomInfo room = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
					TrackingData trackingData = new TrackingData();
					trackingData.setSt1(room.getRoomId()+"");
					trackingData.setSt2("Click");
					trackingData.setSt3(playersData.get(i).getPlayerID()+"");
					// A negative room id in the stored response, for example -1, selects the
					// offline event name; zero or more selects the room-invite name.
					if(onlineFriendsInfoRes.getRoomId() < 0){
						trackingData.setName("SelectedInviteOfflineFriendProfilePic");
					}else{
						trackingData.setName("SelectedInviteFriendProfilePic");
					}
					TrackingUtility.trackAction(trackingData);

				}
			}

			// Both send buttons are enabled together when selectedItems is 1 or more and disabled
			// together at 0.
			if(btnInviteToRoom != null && btnSendMessage != null)
			{
				if(selectedItems > 0){
					btnInviteToRoom.setEnabled(true);
					btnSendMessage.setEnabled(true);
				}else{
					btnInviteToRoom.setEnabled(false);
					btnSendMessage.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Method to setting the data (string type)
	 * @param void
	 * @return void 
	 */
	public void setData(String arg) {
		dataString = arg;
	}

	/**
	 * Placeholder, currently does nothing.
	 * @param void
	 * @return void 
	 */
	private void getSelectedItemsAndSend() {
	}

	/**
	 * Method to start a timer that removes this fragment after 10 seconds
	 * @param void
	 * @return void 
	 */
	private void startAutoCloseTimer() {
		// Removal runs 10000 ms (10 seconds) later through the handler from getHandler.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				removeThisFragment();
			}
		}, 10000);
	}

	/**
	 * Method to remove this fragment 
	 * @param void
	 * @return void 
	 */
	private void removeThisFragment() {
		FragmentManager fm = getFragmentManager();
		if(fm != null) {
			// commitAllowingStateLoss does not throw if the activity state has already been saved;
			// a null manager means the fragment is detached, so the removal is skipped.
			fm.beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}

	/**
	 * Method to display the layout based on which layout needs to be rendered. 
	 * @param int layoutType
	 * @return void 
	 */
	private void displayLayout(int layoutType) {

		// Each panel is looked up and null-checked, so a layout without one of them has that step
		// skipped.
		RelativeLayout sendNotifLayout = (RelativeLayout)getView().findViewById(R.id.sendNotifLayout);
		RelativeLayout inviteFrndsSelectLayout = (RelativeLayout)getView().findViewById(R.id.inviteFrndsSelectLayout);
		RelativeLayout fbFriendsInviteLayout = (RelativeLayout)getView().findViewById(R.id.fbFriendsInviteLayout);
		RelativeLayout fbLoginLayout = (RelativeLayout)getView().findViewById(R.id.fbLoginLayout);

		// The first two cases show the same selection panel and differ only in the title and the
		// button they reveal; an unknown type changes nothing.
		switch(layoutType) {
		case CREATE_FRIENDS_TOURNAMENT_LAYOUT:
			if(sendNotifLayout != null) {
				sendNotifLayout.setVisibility(View.GONE);
			}
			if(fbFriendsInviteLayout != null) {
				fbFriendsInviteLayout.setVisibility(View.GONE);
			}
			if(fbLoginLayout != null) {
				fbLoginLayout.setVisibility(View.GONE);
			}
			if(inviteFrndsSelectLayout != null) {
				inviteFrndsSelectLayout.setVisibility(View.VISIBLE);
				TextView title = (TextView)getView().findViewById(R.id.sendMessageTitle);
				title.setText("ASK YOUR FRIENDS TO BET WITH YOU");
				TextView playNow = (TextView)getView().findViewById(R.id.btn_sendMessage);
				playNow.setVisibility(View.VISIBLE);
			}
			break;
		case SEND_NOTIFICATIONS_LAYOUT:
			if(sendNotifLayout != null) {
				sendNotifLayout.setVisibility(View.GONE);
			}
			if(fbFriendsInviteLayout != null) {
				fbFriendsInviteLayout.setVisibility(View.GONE);
			}
			if(fbLoginLayout != null) {
				fbLoginLayout.setVisibility(View.GONE);
			}
			if(inviteFrndsSelectLayout != null) {
				inviteFrndsSelectLayout.setVisibility(View.VISIBLE);
				TextView title = (TextView)getView().findViewById(R.id.sendMessageTitle);
				title.setText("FRIENDS PLAYING NOW");
				TextView playNow = (TextView)getView().findViewById(R.id.btn_inviteToRoom);
				playNow.setVisibility(View.VISIBLE);
			}
			break;
		case FB_INVITE_LAYOUT:
			if(sendNotifLayout != null) {
				sendNotifLayout.setVisibility(View.GONE);
			}
			if(fbFriendsInviteLayout != null) {
				fbFriendsInviteLayout.setVisibility(View.VISIBLE);
			}
			if(fbLoginLayout != null) {
				fbLoginLayout.setVisibility(View.GONE);
			}
			if(inviteFrndsSelectLayout != null) {
				inviteFrndsSelectLayout.setVisibility(View.GONE);
			}
			break;
		case FB_LOGIN_LAYOUT:
			if(sendNotifLayout != null) {
				sendNotifLayout.setVisibility(View.GONE);
			}
			if(fbFriendsInviteLayout != null) {
				fbFriendsInviteLayout.setVisibility(View.GONE);
			}
			if(fbLoginLayout != null) {
				fbLoginLayout.setVisibility(View.VISIBLE);
			}
			if(inviteFrndsSelectLayout != null) {
				inviteFrndsSelectLayout.setVisibility(View.GONE);
			}
			break;
		}
	}
	
	/**
	 * Method to send invite to online friends
	 * @param void
	 * @return void 
	 */
	private void inviteOnlineFriends() {
		
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);

		RoomInfo room = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		ArrayList<PlayerData> friendList = mAdapter.getPlayersData();

		// Unlike the offline path, only the FBIDS ids are sent, with no second message for
		// unselected entries.
		InviteOnlineFriends inviteOnlineFriends = new InviteOnlineFriends(MainActivity.MATCHID(),
				LoggedInUserData.getInstance().getPlayerID(), room.getRoomId(),MainActivity.FBIDS(friendList));

		MessageHandler.getInstance().sendMessage(inviteOnlineFriends);

	
		TrackingData trackingData = new TrackingData();
		trackingData.setSt1("LATERCurrent");
		trackingData.setSt2("Click");     
		trackingData.setName("OnlineInviteSent");
		TrackingUtility.trackAction(trackingData);

		TrackingData trackingData1 = new TrackingData();
		trackingData1.setSt1(room.getRoomId()+"");
		trackingData1.setSt2("Click");
		trackingData1.setSt3(MainActivity.FBIDS(friendList)
				.size()+"");
		trackingData1.setName("ClickOnInviteToRoom_MiddleStrip");
		TrackingUtility.trackAction(trackingData1);

		// The popup closes right after the invite and both tracking events are sent.
		getFragmentManager().popBackStack();
		
	}

}
