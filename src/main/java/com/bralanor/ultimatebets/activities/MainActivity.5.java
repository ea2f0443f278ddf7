package com.bralanor.ultimatebets.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.platform.androidspecificlibrary.facebook.FacebookConnection;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtilsGP;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.controllers.SigninScreenController;
import com.bralanor.ultimatebets.controllers.TournamentScreenController;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.InviteFriendsBonus;
import com.bralanor.ultimatebets.fragments.NewMenu;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.RoomUnlock;
import com.bralanor.ultimatebets.fragments.SignInScreen;
import com.bralanor.ultimatebets.fragments.Store;
import com.bralanor.ultimatebets.fragments.privateroom.FriendInviteFrag;
import com.bralanor.ultimatebets.fragments.privateroom.PrivateRoomManager;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.social.SocialJourneyManager;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import java.util.ArrayList;

public class MainActivity extends ParentActivity implements View.OnClickListener,LoginUtility.LoginFlowCompleteResponse,RegisterPushNotification.PushNotificationCallBack{
	
	private int currentScreen;
	private boolean sendInviteNotifPopupShown = false;
	private SigninScreenController signinScreenController;
	private PaymentShopResponse paymentShopResponse;
	boolean showInvitePopup;
	boolean showFbSharePopup;
	private String imgLink;
	
	private FacebookConnection.FacebookLoginCallback fbLoginCallback;
	
	public void showInvtFrndsBonusPopup(boolean isOnline) {
		InviteFriendsBonus invtFrndBonusPopup = new InviteFriendsBonus(isOnline);
		startFragment(invtFrndBonusPopup, R.id.overlayParent, false, false);
		
	}
	
	public void checkForBonus() {
		RoomTabs tabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
		
	}
	
	int countt=0;
	public RoomInfo findRoomInfo(long roomID)
	{
		RoomInfo roomInfo=null;
		// Open rooms are stored under the RoomDetails class name with "OPEN" appended. The result
		// is null when that message is absent or no room id matches. Otherwise it is the first
		// room that matches.
		RoomDetails roomDetails= (RoomDetails) GlobalData.getInstance().getSocketMessage(RoomDetails.class.getSimpleName()+ "OPEN");
		if(roomDetails!=null)
			for(int i=0;i<roomDetails.getRoomPlayerDetails().size();i++)
		{
			if(((RoomInfo) roomDetails.getRoomPlayerDetails().get(i)).getRoomId()==roomID)
			{
				roomInfo=(RoomInfo) roomDetails.getRoomPlayerDetails().get(i);
				break;
			}
		}
			
			return roomInfo;
	}
	
	public void leaveRoomMessage(boolean lobby)
	{
		if(LoggedInUserData.getInstance().isFBLogin()){
			// Notification 1 is the default. It becomes 2 only when leaving for the lobby with a
			// stored last room id. The stored id is then reset to -1, so a repeat call sends 1.
			int notif=1;
			long roomID = LocalStorageUtility.getLongValue("LASTROOMID", -1);
			if(roomID!=-1 && lobby) 
				notif=2;
			ChatRequest chatReq=new ChatRequest(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), roomID,"", FBIDlist(), notif);
			MessageHandler.getInstance().sendMessage(chatReq);
			LocalStorageUtility.storeLocally("LASTROOMID", -1l);
		}
	}
	
	public void leaveApp()
	{
		if(LoggedInUserData.getInstance().isFBLogin()){
			// Leaving the app always sends notification 2 with room id -1 and clears the stored
			// last room id.
			ChatRequest chatReq=new ChatRequest(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1L,"", FBIDlist(), 2);
			MessageHandler.getInstance().sendMessage(chatReq);
			LocalStorageUtility.storeLocally("LASTROOMID", -1l);
		}	
	}
	
	public void setMatchStatus(int status)
	{
		GlobalData.getInstance().setMATCHSTATUS(status);
		// When the match ends, the friends button is hidden.
		if(GlobalData.getInstance().getMATCHSTATUS()==ValuesConstants.MATCH_END){
			findViewById(R.id.btn_friends).setVisibility(View.GONE);
		}
	}
	
	public void launchFriendInviteFrag(InviteOnlineFriendsRes inviteOnlineFriendsRes)
	{
	
		
		FriendInviteFrag friendInviteFrag= new FriendInviteFrag(inviteOnlineFriendsRes,countt++);
		GameTabs gameTabs=  (GameTabs) findFragmant(GameTabs.class.getSimpleName());
		RoomInfo roomInfo= (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		// The invite is shown only when the player is not already in the invited room. That covers
		// the game tabs being closed, no current room, or a different room id. Every invite built
		// here increments the counter, whether or not it is shown.
		if(gameTabs==null || roomInfo==null || inviteOnlineFriendsRes.getRoomId()!=roomInfo.getRoomId())
		{
			vibrate(1000);
			startFragment(friendInviteFrag, R.id.parent1, false, false);
	
			TrackingData trackData = new TrackingData();
			trackData.setSt1("onlineInvite");
			trackData.setSt2("Click");
			trackData.setName("OnlineInviteRecive");
			TrackingUtility.trackAction(trackData);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	
	private void leaveRoom(long roomID) 
	{
		// The switch back to the lobby happens only when the room being left is the current room.
		// The room tabs open on screen type 3, and the room info request uses the same type.
		if (((RoomInfo) GlobalData.getInstance().getSocketMessage(
				RoomInfo.class)).getRoomId()==roomID) {
			startFragment(createRoomTabs(3), R.id.parent1, true, false);
			onBackToLobby();
			LobbyScreenController lobbyScreenControllerRef= GlobalData.getInstance()
					.getLobbyScreenControllerReference();
			if(lobbyScreenControllerRef!=null)
			{
			
				lobbyScreenControllerRef.sendRoomInfoReq(GlobalData.getInstance().getAppUsingFbFriends(),3,"");
			}
		}
	}

	public RoomTabs createRoomTabs(int type) {
		RoomTabs roomTabs=new RoomTabs();
		Bundle bundle=new Bundle();
		// The room tabs read "firstScreen" from this bundle to pick their opening screen.
		bundle.putInt("firstScreen", type);
		roomTabs.setArguments(bundle);
		return roomTabs;
	}
	public void showSendInviteNotifPopup(OnlineFriendsInfoRes onlineFriendsInfoRes) {
		if(LoggedInUserData.getInstance().isFBLogin()) {
			if(onlineFriendsInfoRes==null)
				onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage(OnlineFriendsInfoRes.class);
			// The popup is suppressed when the stored value is 0, when no friends use the app,
			// when the lobby is not the current screen, or during the first match.
			boolean doNotShowScreen=false;
			
			if(LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID())==0)
				doNotShowScreen=true;
			
			if(GlobalData.getInstance().getAppUsingFbFriends().size()<=0)
				doNotShowScreen=true;
			if(!getCurrentScreen().equals(1))
				doNotShowScreen=true;
			
			if(isFirstMatch())
				doNotShowScreen=true;
		
			// The popup shows only when no Facebook friends are online, and at most once per
			// activity instance.
			if(!doNotShowScreen && onlineFriendsInfoRes!=null && onlineFriendsInfoRes.getOnlinefbUsers().size()==0 && !sendInviteNotifPopupShown) {
				SocialJourneyManager.getInstance().showFrag(2,true);
				sendInviteNotifPopupShown = true;
			}
		}
	}
public static long  MATCHID()
{
	// The result is 0 when no match info message has been received. Otherwise it is the id of the
	// first match in the list.
	long matchId=0;
	MatchInfoRes matchInfoRes=(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
if(matchInfoRes!=null)
	matchId=((MatchInfo) matchInfoRes.getMatchInfo().get(0)).getMatchId();
	return matchId;
}
	
	public void onFBSignInButtonClick() 
	{
		GamePlayUtils.showLog("SignInScreenActivity : onFBSignInButtonClick");
		// Both sign-in buttons are disabled before the controller call, so a second tap cannot
		// start another sign-in.
		disableButtons(true);
		showBusyCursor(true);
		
		// The controller is fetched from the global data on first use and then kept in the field.
		if(signinScreenController == null) {
			signinScreenController = GlobalData.getInstance().getSigninScreenControllerRef();
		}
		
		signinScreenController.onSignInOptionSelect("CLICK_FACEBOOK",fbLoginCallback);
	}

	public void onGuestSignInButtonClick() 
	{
		GamePlayUtils.showLog("SignInScreenActivity : onGuestSignInButtonClick");
		disableButtons(true);
		showBusyCursor(true);
		
		if(signinScreenController == null) {
			signinScreenController = GlobalData.getInstance().getSigninScreenControllerRef();
		}
		
		signinScreenController.onSignInOptionSelect("CLICK_GUEST",fbLoginCallback);
	}
	
	public void checkLogin()
	{	
		// The activity is registered globally before the login check, so the check can reach it.
		GlobalData.getInstance().setAppActivityReference(this);
		
		FacebookConnection.getInstance().checkLogin(fbLoginCallback);
	}
	
	private void disableButtons(boolean toDisable)
	{
		View btn = findViewById(R.id.fbSignInBut);
		if(btn != null)
			btn.setEnabled(!toDisable);
		
		btn = findViewById(R.id.guestSignInBut);
		if(btn != null)
			btn.setEnabled(!toDisable);
	}
	
	private void initializePopupManager() {
		PopupManager.getInstance().init(this);
	}
	
	private void initializePrivateRoomManager() {
		PrivateRoomManager.getInstance().init(this);
	}
	
	private void initializeSocialJourneyManager() {
		SocialJourneyManager.getInstance().init(this);
	}
	
	
	@Override
	public void gotoSignInScreen() 
	{
		GamePlayUtils.showLog("MainActivity : gotoSignInScreen");
		// The socket connection is closed before the sign-in controller takes over.
		MessageHandler.getInstance().closeConnection();
		SigninScreenController signinScreenController = new SigninScreenController(this,null);
		setBaseController(signinScreenController);
	}
	
	@Override
	public void gotoLobbyScreen() 
	{
		GamePlayUtils.showLog("MainActivity : gotoLobbyScreen");
		
		boolean isDisconnected = GlobalData.getInstance().getIsDisconnected();
		GamePlayUtils.showLog("MainActivity : gotoLobbyScreen : isDisconnected = "+isDisconnected);
		// On reconnect the existing lobby controller is reused. Its socket handler is re-added
		// before the queued messages are flushed, so those messages have a receiver.
		if(isDisconnected && GlobalData.getInstance().getLobbyScreenControllerReference() != null)
		{
			GlobalData.getInstance().getLobbyScreenControllerReference().addSocketMessageHandler();
			MessageHandler.getInstance().flushQueuedMessages();
			closeExpandedProfileView();
			AccountDetailResponse adr = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
			setHudScore(adr.getChipsStck(),true);
			GamePlayUtils.showLog("MainActivity : gotoLobbyScreen : adr.getChipsStck() = "+adr.getChipsStck());
			MatchInfoRes matchInfoRes=(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
			// Data requests are sent when there is no match info, or when the first match has a
			// start time above zero.
			if(matchInfoRes==null || ((MatchInfo) matchInfoRes.getMatchInfo().get(0)).getStartTime()>0)
				GlobalData.getInstance().getLobbyScreenControllerReference().sendDataRequests();
			
			requestForRefreshData();
			GameTabs gameTabs=(GameTabs)findFragmant(GameTabs.class.getSimpleName());
			// Inside the game tabs the leave notice always uses notification 1. From the lobby it
			// uses 2 when a last room id is stored.
			if(gameTabs!=null)
				leaveRoomMessage(false);
			else
				leaveRoomMessage(true);
			
			showBusyCursor(false);
			SignInScreen signInScreen = (SignInScreen) findFragmant(SignInScreen.class.getSimpleName());
			// A stored value of 0 shows the screen anywhere. A value of 1 shows it only while the
			// game tabs are open. Higher values and an open sign-in screen skip it.
			if(signInScreen == null && LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID())<=1)
			{
				if(LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID())==1)
				{
					if(findFragmant(GameTabs.class.getSimpleName())!=null)
						showNuj();
				}else
					showNuj();
			}
		}
		else
		{
			// This is the first lobby entry. A new controller is created, its handler is added
			// before the queued messages are flushed, and then the data requests go out.
			LobbyScreenController lobbyScreenController = new LobbyScreenController(this, null);
			setBaseController(lobbyScreenController);
			GlobalData.getInstance().getLobbyScreenControllerReference().addSocketMessageHandler();
			MessageHandler.getInstance().flushQueuedMessages();
			GlobalData.getInstance().getLobbyScreenControllerReference().sendDataRequests();
			
		}
		PaymentUtilsGP.getInstance().checkAnyIncompletePurchase();
		// Screen 1 is the lobby. showSendInviteNotifPopup checks this value.
		currentScreen = 1;
	}
	
	@Override
	public void gotoTournamentScreen() 
	{
		GamePlayUtils.showLog("MainActivity : gotoTournamentScreen");	
		// Incoming messages are queued and the old handler is detached before the controller swap.
		// This keeps messages from reaching the previous screen. The queue is flushed only after
		// the tournament controller has registered its handler.
		MessageHandler.getInstance().startQueuing();
		MessageHandler.getInstance().setMessageHandler(null);
		
		TournamentScreenController tournamentScreenController = new TournamentScreenController(this,null);
		setBaseController(tournamentScreenController);
		GlobalData.getInstance().getTournamentScreenController().addSocketMessageHandler();
		MessageHandler.getInstance().flushQueuedMessages();
		GlobalData.getInstance().setCurrentBettingON("BetPerBall");
	}
	
	@Override
	public void loginFlowComplete() 
	{
		GamePlayUtils.showLog("MainActivity : loginFlowComplete");
		gotoLobbyScreen();
		// The popups wait one second after entering the lobby. Each flag is cleared when used, so
		// a popup fires once per request, and only for Facebook logins.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(LoggedInUserData.getInstance().isFBLogin()){
					if (showInvitePopup) {
						inviteFriends();
						showInvitePopup = false;
					}
					if (showFbSharePopup) {
						showFbSharePopup = false;
						shareOnFacebook(imgLink);
					}
				}
			}
		}, 1000);
	}

	public void setShowInvitePopup() {
		showInvitePopup = true;
	}

	public void setShowFbSharePopup() {
		showFbSharePopup = true;
	}

	


	public void openStoreWindow(PaymentShopResponse paymentShopResponse) {
		// The response is kept on the activity as well as passed to the store fragment.
		this.paymentShopResponse = paymentShopResponse;
		startFragment(new Store(paymentShopResponse), R.id.overlayParent, true,true);
		dimOverlay(true);
	}

	
	public void loadLevelUnlock(ArrayList<RoomInfo> rooms) {
		startFragment(new RoomUnlock(rooms), R.id.overlayParent, true,true);
	}

	
	
	int count=0;
	// Toggles the view's visibility every 300 ms, eight times in all
	public void blink(final View blinkScore){
	Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				visibleOrInvisible(blinkScore);
			}
		}, 300);
	}
	
	private void visibleOrInvisible(View blinkScore) {
		// The counter is a field shared by every blink in progress. After eight toggles the view
		// is back in its starting visibility, and the counter resets to zero for the next blink.
		count++;
		if (blinkScore.getVisibility() == View.VISIBLE) {
			blinkScore.setVisibility(View.INVISIBLE);
			} else {
				blinkScore.setVisibility(View.VISIBLE);
		}
		
		// Each pass schedules the next one through blink, so the chain stops only when the counter
		// reaches eight.
		if (count<8) {
			blink(blinkScore);
		}
		else
			count=0;
	}
	
	public void startNewMenu(String from) {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		startFragment(new NewMenu(), R.id.overlayParent, false, true);
		dimOverlay(true);
		
		TrackingData trackData = new TrackingData();
		// The tracking event records the current room id, so a room info message must already be
		// stored.
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		trackData.setSt1(roomInfo.getRoomId()+"");
		trackData.setSt2("Click");
		trackData.setSt3("Menu Opened");
		trackData.setName(from);
		TrackingUtility.trackAction(trackData);
	}
	
}
