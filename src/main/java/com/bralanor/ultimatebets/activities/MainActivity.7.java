package com.bralanor.ultimatebets.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.LeaveRoom;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoardReq;
import com.bralanor.platform.androidspecificlibrary.deviceinformation.DeviceInformation;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.sessions.SessionID;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.TickTextView;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.MyBetsList;
import com.bralanor.ultimatebets.fragments.MyBetsView;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.SignInScreen;
import com.bralanor.ultimatebets.fragments.Store;
import com.bralanor.ultimatebets.fragments.TimedBonus;
import com.bralanor.ultimatebets.fragments.privateroom.FriendInviteFrag;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.pushnotification.NotifIdJson;
import com.bralanor.ultimatebets.utils.DeviceData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.bralanor.ultimatebets.views.FbShare;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Screen that hosts the lobby, room and game fragments, re-checks pending socket state on each
 * resume and sends launch tracking.
 */
public class MainActivity extends ParentActivity implements View.OnClickListener,
		LoginUtility.LoginFlowCompleteResponse, RegisterPushNotification.PushNotificationCallBack {

	private int currentScreen = 0;
	private int launchType;
	private boolean trackedAppLaunch=false;
	private String pushNotifRefVal;
	private boolean cidTracked;
	boolean RESULT_OKINVITE=false;
	
	Runnable runnable;

	TextView timerText;
	TickTextView hudScore;

	@Override
	public void onResume() {
		super.onResume();
		launchType = LocalStorageUtility.getIntValue("launchType"); 
		// Must run after launchType is read from storage, since it ORs bit 2 into that value;
		// reading storage afterwards would drop the push flag.
		isPushNotificationIntent();
		closeExpandedProfileView();
		// A stored launch type of zero is treated as a plain launch (1), unless the push check
		// above already set bit 2.
		if (launchType == 0) {
			launchType = 1;
		}

		// Pending invites, leave-room requests and the invite bonus are only handled when the
		// resume is not a return from background.
		if (!GlobalData.getInstance().getAppWentToBackGround()) {

			if (GlobalData.getInstance().getInviteOnlineFriendsResMsg().size() > 0) {
				FriendInviteFrag friendInviteFrag =(FriendInviteFrag) findFragmant(FriendInviteFrag.class.getSimpleName());
				if(friendInviteFrag==null){
					// Only one invite is shown per resume and only when no invite fragment is
					// open; remove(0) takes the oldest queued response so it is not shown twice.
					launchFriendInviteFrag(GlobalData.getInstance().getInviteOnlineFriendsResMsg().remove(0));
				}
			}

			if (GlobalData.getInstance().getLeaveRoom() != null) {
				LeaveRoom leaveRoom = GlobalData.getInstance().getLeaveRoom();
				if (findFragmant(GameTabs.class.getSimpleName()) != null) {
					leaveRoom(leaveRoom.getRoomId());
				}
				// Cleared even when no game screen is open, so a leave-room request is never acted
				// on later.
				GlobalData.getInstance().setLeaveRoom(null);
			}

			if(findFragmant(SignInScreen.class.getSimpleName())!=null){
				disableButtons(false);
			}

			TimedBonus timedBonus = (TimedBonus) findFragmant(TimedBonus.class.getSimpleName());
			if (timedBonus != null) {
				timedBonus.close();
			}
			GamePlayUtils.showLog("RESULT_OKINVITE"+RESULT_OKINVITE);
			if(RESULT_OKINVITE){
				if (!LoggedInUserData.getInstance().isFBLogin())
				{
					PopupManager.getInstance().showPopup(21, true);
				}
				InviteBounsResponse inviteBonusResponse=(InviteBounsResponse)GlobalData.getInstance().getSocketMessage(InviteBounsResponse.class);
				if(inviteBonusResponse!=null){
					GlobalData.getInstance().removeSocketMessage(InviteBounsResponse.class);

					if(inviteBonusResponse.getBonusAmt()>0)
						Toast.makeText(this, inviteBonusResponse.getBonusAmt()+" Instant share bonus already added", Toast.LENGTH_LONG).show();
				}
				// Reset so the invite popup and bonus toast appear only once per invite result.
				RESULT_OKINVITE=false;
			}
		}

		setTrophyBG();



		GameTabs gameTabs =(GameTabs) findFragmant(GameTabs.class.getSimpleName());
		if(gameTabs!=null){
			// Assumes the game fragment's view exists; a GameTabs found before its view is created
			// would throw here.
			FbShare fbShare = FbShare.getInstance(gameTabs.getView().findViewById(R.id.fbIconParentSimple),getHandler(), gameTabs);
			fbShare.isShowFbShareIcon(true);
		}
	}



	private void closeExpandedProfileView() {
		RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
		if(roomTabs!=null && roomTabs.isProfileExpanded()){
			roomTabs.showProfileExpanded(false,false);
		}
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		GamePlayUtils.showLog("AAAAAAAAAAonPostResume"+System.currentTimeMillis());
	}

	public void setHudScore(long score, boolean shouldtick) {
		long chipBalance = score;
		long playerId = LoggedInUserData.getInstance().getPlayerID();
		boolean isInNuj = false;

		// A stored value of 0 (also what an unset key reads as) means the player is still in the
		// new-user flow, so the welcome bonus is shown instead of the chip balance.
		Integer x = LocalStorageUtility.getIntValue("Nuj" + playerId);
		if (x==0)
			isInNuj = true;
		GamePlayUtils.showLog("MainActivity : setHudScore 1 : score = " + score);
		boolean isWelcomeBonusZero = false;
		if (isInNuj) {
			score = getWelcomeBonusVal();
			if(score==0)
				isWelcomeBonusZero = true;
		}
		GamePlayUtils.showLog("MainActivity : setHudScore 2 : score = " + score
				+ " : isInNuj = " + isInNuj);

		// With no welcome bonus known, fall back to the real chip balance rather than showing
		// zero.
		if(isWelcomeBonusZero){
			score = chipBalance;
		}

		if (hudScore != null) {
			if (shouldtick) {
				hudScore.setValueToTick(score);
			} else {
				hudScore.setValueToTickWithoutTick(score);
			}
		}

		// Only a real balance is written back to the cached account details; the welcome bonus
		// shown during the new-user flow is never saved as chips.
		if (!isInNuj) {
			// Store the updated chip balance.
			AccountDetailResponse adr = (AccountDetailResponse) GlobalData
					.getInstance().getSocketMessage(
							AccountDetailResponse.class);
			adr.setChipsStck(score);
			GlobalData.getInstance().saveSocketMessage(adr);
		}
		checkForUnlocks();
	}

	/**
	 * Returns 0 while currentScreen is 0, otherwise 1, or 2 when the game tabs fragment is
	 * present.
	 */
	private int getScreenType() {
		int curentScreen;

		curentScreen = currentScreen;

		if (currentScreen != 0) {
			curentScreen = 1;
			GameTabs game_tabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
			if (game_tabs != null) {
				curentScreen = 2;
			}
		} 
		GamePlayUtils.showLog("##### MainActivity : getScreenType : curentScreen = "
				+ curentScreen);
		return curentScreen;
	}

	private void onBackToLobby() {
		sendRateUsPopupRequest();
		GlobalData.getInstance().setCurrentBettingON("");
		GlobalData.getInstance().setCurrentBetRange("");
	}

	private void requestForRefreshData() {
		long receiverID = -1;
		long playerID = LoggedInUserData.getInstance().getPlayerID();
		long matchId = MATCHID();
		boolean recon = GlobalData.getInstance().getIsDisconnected();
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		ScoreBoardReq scoreBoardReq = new ScoreBoardReq(receiverID, playerID,
				matchId, recon);
		MessageHandler.getInstance().sendMessage(scoreBoardReq);

		GamePlayUtils.showLog("MainActivity : gotoTournamentScreen 2");
		GetOddDetails getOddDetails = new GetOddDetails(receiverID, playerID,
				matchId, recon);
		MessageHandler.getInstance().sendMessage(getOddDetails);
		
		// Bet counts are requested only for a known room whose type is not 2.
		if(roomInfo != null && roomInfo.getRoomType() != 2){
			RoomBetCntReq roomBetCntReq = new RoomBetCntReq(matchId, playerID, roomInfo.getRoomId(), "");
			MessageHandler.getInstance().sendMessage(roomBetCntReq);
		}

	}

	public void closeStore(){
		Store fragment = (Store)findFragmant(Store.class.getSimpleName());
		if(fragment!=null){
			getSupportFragmentManager().popBackStack();
			dimOverlay(false);
		}
	}

	private void sendRateUsPopupRequest(){
		long receiverID = -1;
		long playerID = LoggedInUserData.getInstance().getPlayerID();
		int gameID = 3;
		int popUpContextVal = 1;
		PopupRequest request = new PopupRequest(receiverID, playerID, gameID, popUpContextVal);
		GamePlayUtils.showLog("MainActivity : sendRateUsPopupRequest : request = "+Utilities.formatNumberStr(1980499778858644500L, true));
		MessageHandler.getInstance().sendMessage(request);
	}


	public String getAppVersion() {
		String appVersion = "1.0.0";
		PackageManager pm = getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = pm.getPackageInfo(getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appVersion;
	}

	private void setSessionData() {
		String sessionID = SessionID.getSessionId();
		GlobalData.getInstance().setSessionId(sessionID);
		TrackingUtility.setSessionID(sessionID);

		GamePlayUtils.showLog("MainActivity : setSessionData : sessionID = "+sessionID);
	}

	private boolean isPushNotificationIntent(){
		Bundle extras = getIntent().getExtras();
		boolean res = false;
		GamePlayUtils.showLog("MainActivity : isPushNotificationIntent : extras "+extras);
		if(extras != null && extras.containsKey("data")){
			res = true;
			// Bit 2 marks a push-notification launch; it combines with the plain-launch value,
			// e.g. 1|2 gives 3.
			launchType= launchType|2;
			String msg = extras.getString("data");
			GamePlayUtils.showLog("MainActivity : isPushNotificationIntent : msg "+msg);
			TrackingData trackData = new TrackingData();
			trackData.setSt1(getCurrentScreen());
			trackData.setSt2("Click");
			if(extras.containsKey("notifid")){
				trackData.setSt3(extras.getString("notifid"));
				String jsonString = LocalStorageUtility.getStringValue("NOTIFIDJSON");
				if(jsonString.length()>0){
					NotifIdJson notifIdJson=NotifIdJson.fromJson(jsonString);
					// The notif id is expected to hold at least three '|'-separated parts; the
					// third is the key removed from the stored list, and fewer parts throws.
					String separated[] =extras.getString("notifid").split("\\|");
					notifIdJson.getNotifID().remove(separated[2]);
					LocalStorageUtility.storeLocally("NOTIFIDJSON", notifIdJson.toJson());
				}
			}else if(extras.containsKey("sysnotif")){
				trackData.setSt3("FRIENDINVITE|SYSTEM="+extras.getString("sysnotif"));
			}
			trackData.setName("NotificationLaunch");
			System.out.println("trackDataNOTIF"+trackData.getData());
			TrackingUtility.trackAction(trackData);
			// Removing "data" stops the same notification click being tracked again on the next
			// resume.
			getIntent().removeExtra("data");
		}
		return res;
	}

	private void sendWebCollector(){
		boolean isFromReferer = false;
		if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("installReferrer")){
			isFromReferer = true;
		}
		// Sends once per activity instance, plus again when the intent carries an install
		// referrer.
		if(!trackedAppLaunch || isFromReferer){
			if(!trackedAppLaunch || !isFromReferer ||!cidTracked){
				WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
				int ip = wm.getConnectionInfo().getIpAddress();
				// The Wi-Fi address is an int with the first octet in the low byte, e.g.
				// 0x0100A8C0 gives 192.168.0.1.
				String ipAddress = String.format(Locale.getDefault(), "%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
				DeviceData deviceDetails  = DeviceData.getInstance();
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);

				Map<String, String> urlParameter = new HashMap<String, String>();
				urlParameter.put("gt", "3");
				urlParameter.put("did", deviceDetails.getDeviceID());
				urlParameter.put("sid", SessionID.getSessionId());
				urlParameter.put("instsrc", GlobalData.getInstance().getInstallPackage());
				String cidVal = "na";
				urlParameter.put("lflags", launchType+"");
				urlParameter.put("cid", cidVal);
				urlParameter.put("nid", (pushNotifRefVal == null || pushNotifRefVal.isEmpty())?"na":pushNotifRefVal);
				urlParameter.put("make", deviceDetails.getManufacturer());
				urlParameter.put("model", deviceDetails.getModel());
				urlParameter.put("pf", deviceDetails.getPlatform());
				urlParameter.put("ver", deviceDetails.getOSVersion());
				urlParameter.put("res", dm.widthPixels+"x"+dm.heightPixels);
				urlParameter.put("conn", DeviceInformation.getConnectionType(this));
				urlParameter.put("carrier", deviceDetails.getNetworkOperator());
				urlParameter.put("location", deviceDetails.getLatitude()+","+deviceDetails.getLongitude());
				urlParameter.put("city", deviceDetails.getCityName());
				urlParameter.put("skin", ValuesConstants.SKIN_ID + "");
				urlParameter.put("ip", ipAddress);
				try {
					urlParameter.put("appver", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				TrackingUtility.trackData(urlParameter, TrackingUtility.LAUNCH);
				// Set only after a send, so a later resume without a referrer sends nothing.
				trackedAppLaunch = true;
			}
		}
	}
	public void vibrate(int milliseconds) {
		boolean isVibrationOn = GlobalData.getInstance().isVibrationOn();//if vibration on then only vibrate
		if (isVibrationOn) {
			Vibrator vibs = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			if (vibs != null) {
				vibs.vibrate(milliseconds);
			}
		}
	}

	public void autoRefreshMyBets() {
		MyBetsView myBetsView = (MyBetsView)findFragmant(MyBetsView.class.getSimpleName());
		RoomInfo info = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		if (myBetsView != null && info != null) {
			if (myBetsView.isSettledBets()) {
				RoomBet roomBet = new RoomBet(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1, MyBetsList.settledbets);
				MessageHandler.getInstance().sendMessage(roomBet);
			} else {
				RoomBet roomBet = new RoomBet(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1, MyBetsList.openbets);
				MessageHandler.getInstance().sendMessage(roomBet);
			}
		}
	}

	/**
	 * Only the current match's bet flag is kept; when the match id changes, the old match's flag
	 * is deleted and the new id is stored.
	 */
	public boolean isOLDBetPlaced(long MATCHID) {
		long oldMATCHID = LocalStorageUtility.getLongValue(ValuesConstants.MATCHIDFORBETPLACE);
		// An old id of 0 means none stored yet, so the new id is not recorded here.
		if(oldMATCHID != 0 && oldMATCHID != MATCHID){
			LocalStorageUtility.deleteSpecificPref(ValuesConstants.THISMATCHBETPLACED+""+oldMATCHID);
			LocalStorageUtility.storeLocally(ValuesConstants.MATCHIDFORBETPLACE, MATCHID);
		}
		return LocalStorageUtility.getBooleanValue(ValuesConstants.THISMATCHBETPLACED+""+MATCHID);
	}

	public void storeBetPlaced(RoomJoinResponse roomJoinResponse){
		long MATCHID = MATCHID();
		LocalStorageUtility.storeLocally(ValuesConstants.THISMATCHBETPLACED+""+MATCHID, true);
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		if(roomInfo != null){
			long roomId = roomInfo.getRoomId();
			long playerID = LoggedInUserData.getInstance().getPlayerID();
			// Keys join match, room and player ids with no separator, so the bet is stored per
			// player per room per match.
			LocalStorageUtility.storeLocally("roomJoinResponseBetAmount"+MATCHID+roomId+playerID, roomJoinResponse.getBetAmount());
			LocalStorageUtility.storeLocally("roomJoinResponseOutComeName"+MATCHID+roomId+playerID, roomJoinResponse.getOutComeName());
		}
	}

	/**
	 * Bonus type 2 is the welcome bonus and type 3 the Facebook bonus; both are cached per player
	 * so the welcome value survives an empty bonus list.
	 */
	private long getWelcomeBonusVal() {
		long result = 0;
		List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();
		int len = bonusList.size();
		long playerId = LoggedInUserData.getInstance().getPlayerID();
		if (len != 0) {
			for (int i = 0; i < len; i++) {
				long bonusType = bonusList.get(i).getBonusType();
				if (bonusType == 2)
				{
					result = bonusList.get(i).getChipAmount();	
					// Amounts are narrowed to int when stored, so values above Integer.MAX_VALUE
					// wrap.
					LocalStorageUtility.storeLocally("welcomeBonusVal"+playerId, (int)result);
				}
				if (bonusType == 3) {
					LocalStorageUtility.storeLocally("facebookBonusVal"+playerId,(int) bonusList.get(i).getChipAmount());
				}
			}
		} else {
			// With no bonus list in memory, the last cached welcome bonus is used, or 0 if none
			// was ever stored.
			result = LocalStorageUtility.getIntValue("welcomeBonusVal"+playerId);	
		}
		return result;
	}

	public boolean MatchEndHandling(){
		boolean isEndForMatch = false;
		if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END){
			checkForBonus();
			// The delayed request is posted only once; runnable stays set afterwards, so later
			// match ends do not schedule another.
			if(runnable == null){
				// Request fresh match info after ten minutes.
				runnable = new Runnable() {
					@Override
					public void run() 
					{
						long playerID = LoggedInUserData.getInstance().getPlayerID();
						MatchInfoReq matchInfoReq = new MatchInfoReq(-1, playerID);
						MessageHandler.getInstance().sendMessage(matchInfoReq);
					}
				};
				// 600000 ms is ten minutes.
				handler.postDelayed(runnable, 600000);
			}
			isEndForMatch = true;
		}else{
			isEndForMatch = false;
		}
		return isEndForMatch;
	}

	public void setTimerTxt(TextView timerText) {
		this.timerText = timerText;
	}


}
