/*
 * Runs the socket login sequence for the main activity. startLoginFlow closes any open connection
 * and reconnects to the configured host and port; on connect a heartbeat starts, a message
 * callback is installed and a user ID request is sent. Replies are posted to the UI thread and
 * dispatched by class ID: the user ID reply triggers a handshake, ID 1048581 triggers the account
 * detail request, and the account detail reply completes the flow. Completion resets the flags,
 * detaches the callback and notifies MainActivity; a downtime reply or a forced-update reply
 * instead ends the flow and opens OutOfRoom.
 */
package com.bralanor.ultimatebets.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.DisconnectionHandlerUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ABFeatures;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.DeviceDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.DownTimePage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.Education;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FacebookDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetUserIDRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.HandShake;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInviteFrdBonusMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerPoints;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VersionUpdateResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerSlabDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.Work;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.SignInScreen;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.popups.TournamentResultWinAnim;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.bralanor.ultimatebets.views.OutOfRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginUtility {

	private final String CLASSNAME = getClass().getSimpleName();
	
	//variables
	private static LoginUtility myInstance = null;
	/**
	 * Set to true in onSocketConnect and cleared on disconnect, completion, downtime or a required
	 * update; while it is true, startLoginFlow and onSocketConnect do nothing, so a second trigger
	 * cannot start a parallel login.
	 */
	private boolean runningLoginFlow = false;
	/**
	 * Sent as isNewSession in the account detail request; it stays true until the first completed
	 * login, so later logins on the same instance report false.
	 */
	private boolean firstTimeLogin = true;
	private boolean showLanguageScreen = false;
	public interface LoginFlowCompleteResponse {
		public void loginFlowComplete();
	}

	//constructor
	protected LoginUtility() {
	}

	//methods
	public static LoginUtility getInstance() {
		// The instance is created lazily; after clearInstance the next call builds a fresh one,
		// which restarts with firstTimeLogin true and no login running.
		if (myInstance == null) {
			myInstance = new LoginUtility();
		}
		return myInstance;
	}
	public static void clearInstance() {
		myInstance = null;
	}
	public void startLoginFlow() {
		if (!runningLoginFlow) {

			// Activity-level flags from a previous login are reset before reconnecting, and only
			// when an activity is registered.
			if(GlobalData.getInstance().getAppActivityReference() != null)
			{
				GlobalData.getInstance().getAppActivityReference().accountdetailres = false;
				GlobalData.getInstance().getAppActivityReference().friendsLoaded = false;
				GlobalData.getInstance().getAppActivityReference().triggerFriendsJourneyPopup = false;
			}
			// Drops the cached online-friends reply stored under this combined key, so a stale
			// copy is not reused after the new login.
			GlobalData.getInstance().removeSocketMessage("FIRSTONLINEFRINDREQ" + OnlineFriendsInfoRes.class.getSimpleName());
			System.out.println("LoginUtility : startLoginFlow");
			clearOtherMessageHandlers();
			disconnectAndReconnect();
		}
	}
	private void disconnectAndReconnect() {
		GamePlayUtils.showLog("LoginUtility : disconnectAndReconnect");
		// The existing socket is closed first, so every login starts on a new connection.
		MessageHandler.getInstance().closeConnection();
		// Without loaded config values nothing is connected, and no connect callback will arrive
		// to start the flow.
		if(GlobalData.getInstance().getConfigValues() != null) {
			String host = GlobalData.getInstance().getConfigValue("Socket Server");
			// Short.parseShort throws NumberFormatException if the configured value is not a
			// number within the short range.
			short port = Short.parseShort(GlobalData.getInstance().getConfigValue("Socket Port"));
			GamePlayUtils.showLog("LoginUtility : host = " + host + " : port = " + port);
			MessageHandler.getInstance().initiateConnection(host, port, new MessageHandler.SocketConnectionCallback() {
				@Override
				public void socketConnected() {
					// Each callback is moved onto the activity's UI thread with runOnUiThread; if
					// no activity is registered the event is dropped.
					if (GlobalData.getInstance().getAppActivityReference() != null) {
						GlobalData.getInstance().getAppActivityReference().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								GamePlayUtils.showLog("LoginFlowUtil : socketConnected");
								onSocketConnect();
							}
						});
					}
				}
				@Override
				public void connectionLost() {
					if (GlobalData.getInstance().getAppActivityReference() != null) {
						GlobalData.getInstance().getAppActivityReference().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								GamePlayUtils.showLog("LoginFlowUtil : connectionLost");
								onSocketDisconnect();
							}
						});
					}
				}
				@Override
				public void setSignalStrength(final SignalStrengthLogic.SignalStrengthStates currentState) {
					if (GlobalData.getInstance().getAppActivityReference() != null) {
						GlobalData.getInstance().getAppActivityReference().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								GamePlayUtils.showLog("LoginFlowUtil : setSignalStrength : currentState = " + currentState);
							}
						});
					}									
				}
			});		
		}
	}

	/****************************************************************************************************************
	 * Internal methods
	 ****************************************************************************************************************/
	private void onSocketConnect() {
		if (!runningLoginFlow) {
			GamePlayUtils.showLog("LoginUtility : Socket Connected Successfully");
			// The heartbeat interval and repeat count come from GlobalData and are started before
			// any login message is sent.
			MessageHandler.getInstance().startHeartbeat(
					GlobalData.getInstance().getHeartbeatIntervalSeconds(),
					GlobalData.getInstance().getHeartbeatRepeatCount(),
					0L);
			// The flag is raised before the request goes out, so a repeated connect callback
			// cannot send a second user ID request.
			runningLoginFlow = true;
			clearOtherMessageHandlers();
			// The callback must be in place before sendGetUserIDRequest, or the reply would reach
			// no handler.
			attachMessageHandler();
			sendGetUserIDRequest();
		}
	}
	private void onSocketDisconnect() {
		GamePlayUtils.showLog("LoginUtility : Socket Disconnected");
		runningLoginFlow = false;
		MessageHandler.getInstance().closeConnection();
		MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
		// If the sign-in screen is showing, the app is not marked as disconnected.
		if (mainActivityRef != null && mainActivityRef.findFragmant(SignInScreen.class.getSimpleName()) != null) {
			GlobalData.getInstance().setIsDisconnected(false);
		} else {
			GlobalData.getInstance().setIsDisconnected(true);
		}
		// The user is asked to reconnect when the app went to the background or auto-reconnect is
		// off; otherwise the popup shows the reconnecting state.
		ReconnectionView.ReconnectionStates state = (GlobalData.getInstance().getAppWentToBackGround().booleanValue() || !DisconnectionHandlerUtils.getInstance().isAutoReconnect()) ? ReconnectionView.ReconnectionStates.ASK_USER : ReconnectionView.ReconnectionStates.RECONNECTING;
		MessageHandler.getInstance().showReconnectionPopup(MessageHandler.getInstance(), state);
	}
	private void clearOtherMessageHandlers() {
	}
	private boolean doNotReceiveSocketMessages = false;
	private void attachMessageHandler() {
		GamePlayUtils.showLog("LoginUtility : attachMessageHandler");
		// Cleared again because the timer started by a previous loginFlowComplete sets it to true.
		doNotReceiveSocketMessages = false;
		MessageHandler.getInstance().setMessageHandler(new MessageHandler.MessageHandlerCallbacks() {
			@Override
			public void receivedMessage(final AbstractMessage message) {
				// Messages are handled on the UI thread because the handlers touch activities and
				// fragments.
				GlobalData.getInstance().getAppActivityReference().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onSocketMessage(message);
					}
				});
			}
		});
	}
	private void onSocketMessage(AbstractMessage message) {
		// Once the timer in loginFlowComplete has fired, every message arriving here is ignored.
		if (!doNotReceiveSocketMessages) {
			GamePlayUtils.showLog("LoginUtility : onSocketMessage = " + message.toString());
			switch (message.getClassID()) {
			// This class ID only triggers the account detail request; the message itself is not
			// read.
			case 1048581: {
				sendAccountDetailRequest();
				break;
			}
			// Saves the bonus timer, caches the reply, starts the bonus timer only if a
			// MatchInfoRes is already cached, completes the login, and tracks returning players
			// when the day-return count is above zero.
			case 2097156: {
				AccountDetailResponse adr = (AccountDetailResponse) message;
				GamePlayUtils.showLog("&&&&& LoginUtility : onSocketMessage : adr.getChipsStck() = " + adr.getChipsStck());
				Utilities.saveBonusTimer(adr.getTimeduration());
				GlobalData.getInstance().saveSocketMessage(message);
				MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
				if (GlobalData.getInstance().getSocketMessage(MatchInfoRes.class) != null) {
					mainActivityRef.startBonusTimer();
				}
				processingLoginFlowCompletion();
				if (adr.getDayReturnCount() > 0) {
					AppsFlyerTracking.getInstance().trackReturningPlayer(adr.getDayReturnCount());
				}
				break;
			}
			// Downtime leaves the main activity for OutOfRoom and clears the running flag so a
			// later startLoginFlow can run again.
			case 1048585:
				DownTimePage downTimePage = (DownTimePage)message;
				downtimePopup(downTimePage.getStartTime(), downTimePage.getDuration());
				runningLoginFlow = false;
				break;
			case 2097283: {
				ABFeatures abFeatures = (ABFeatures)message;
				GlobalData.getInstance().setAbFeatures(abFeatures);
				break;
			}
			// This class ID completes the login directly, without waiting for account details.
			case 2097159: {
				processingLoginFlowCompletion();
				break;
			}
			case 2097181: {
				VersionUpdateResponse versionUpdateResponse = (VersionUpdateResponse)message;
				// Only an update flagged as required opens the upgrade screen and ends the flow;
				// otherwise the message is ignored.
				if (versionUpdateResponse.isUpdateStatus()) {
					upgradePopup(versionUpdateResponse);
					runningLoginFlow = false;
				}
				break;
			}
			case 2097179: {
				UserIDResponse userIDResponse = (UserIDResponse) message;
				LoggedInUserData loggedInUserData = LoggedInUserData.getInstance();
				// The player ID is stored before sendHandShakeRequest, which reads it back from
				// LoggedInUserData, so this order must stay.
				loggedInUserData.setPlayerID(userIDResponse.getPlayerID());
				loggedInUserData.setFirstName(userIDResponse.getName());
				LocalStorageUtility.storeLocally("Nuj" + userIDResponse.getPlayerID(), 2);
				GlobalData.getInstance().setBonusList(userIDResponse.getBonusInfo());
				LocalStorageUtility.setCurrentPlayerID(loggedInUserData.getPlayerID());
				GlobalData.getInstance().saveSocketMessage(userIDResponse);
				sendHandShakeRequest();
				if (userIDResponse.isIsInstallDay()) {
					HashMap<String, Object> data = new HashMap<String, Object>();
					data.put("trackingType", 3);
					data.put("loginCount", userIDResponse.getLoginCnt());
				}
				AppsFlyerTracking.getInstance().trackLogin(userIDResponse.getLoginCnt());
				break;
			}
			case 2097297: {
				PlayerPoints playerPoints = (PlayerPoints) message;
				// PlayerPoints is wrapped in MyPlayerPoints and only the wrapper stays cached; the
				// raw message is removed, and RoomTabs is updated only if that fragment is
				// present.
				MyPlayerPoints myPlayerP = new MyPlayerPoints(playerPoints, 0, false);
				GlobalData.getInstance().saveSocketMessage(myPlayerP);
				GlobalData.getInstance().removeSocketMessage(PlayerPoints.class);
				MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
				if(mainActivityRef != null) {
					RoomTabs roomTabs = (RoomTabs) mainActivityRef.findFragmant(RoomTabs.class.getSimpleName());
					if (roomTabs != null) {
						roomTabs.setPlayerPoints(myPlayerP);
					}
				}
				break;
			}


			case 2097303: {
				// The invite-friend bonus message is cached before the popup is shown, so the
				// popup can read it from GlobalData.
				PlayerInviteFrdBonusMessages PlayerInvtFrnBonus = (PlayerInviteFrdBonusMessages) message;
				GlobalData.getInstance().saveSocketMessage(PlayerInvtFrnBonus);
				MainActivity mainActivity = GlobalData.getInstance().getAppActivityReference();
				mainActivity.showInvtFrndsBonusPopup(false);
				System.out.println("GFFFFFFFFFFFFFFFFFFF1");
				break;
			}


			// This class ID is only cached for later use.
			case 2097300: {
				GlobalData.getInstance().saveSocketMessage(message);
				break;
			}

			}
		}

	}
	/**
	 * Builds ten slabs: for i from 0 to 9 the third value is (i*5+1)*80 and the fourth is i+5, so
	 * i=0 gives 80 and 5 and i=9 gives 3680 and 14. After 5000 ms on the current thread's looper
	 * it loads data into TournamentResultWinAnim and shows popup 10.
	 */
	private void addDummy(MyPlayerPoints myPlayerPoints){
		List<WinnerSlabDetails> winnerSorlabDetail = new ArrayList<WinnerSlabDetails>();
		for(int i = 0;i<10;i++){
			winnerSorlabDetail.add(new WinnerSlabDetails(0, 0, (i*5+1)*80, i+5));
		}
		myPlayerPoints.makeTotalArray(winnerSorlabDetail, 100);

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				TournamentResultWinAnim.getInstance().addDummyData();
				PopupManager.getInstance().showPopup(10, true);

			}
		}, 5000);


	}

	/**
	 * Finishes the main activity and opens OutOfRoom with the downtime flag plus the start time
	 * and duration as extras.
	 */
	private void downtimePopup(long starttime,long durationtime) {
		Activity mainActivity = GlobalData.getInstance().getAppActivityReference();
		mainActivity.finish();
		Intent i = new Intent(mainActivity, OutOfRoom.class);
		i.putExtra("downTimepopup", true);
		i.putExtra("starttime",starttime);
		i.putExtra("durationtime",durationtime);
		mainActivity.startActivity(i);
	}


	private void upgradePopup(VersionUpdateResponse versionUpdateResponse) {
		Activity mainActivity =  GlobalData.getInstance().getAppActivityReference();
		// The main activity is finished unless the URL is "na"; with "na", OutOfRoom opens on top
		// of it.
		if(!versionUpdateResponse.getUrl().equals("na"))
			mainActivity.finish();
		Intent i = new Intent(mainActivity, OutOfRoom.class);
		i.putExtra("upgradepopup", true);
		i.putExtra("header", versionUpdateResponse.getHeader());
		i.putExtra("content1", versionUpdateResponse.getContent1());
		i.putExtra("content2", versionUpdateResponse.getContent2());
		i.putExtra("url", versionUpdateResponse.getUrl());
		i.putExtra("label", versionUpdateResponse.getLabel());
		i.putExtra("closeEnabled", versionUpdateResponse.isCloseEnabled());
		mainActivity.startActivity(i);
	}

	// Sending Messages
	private void sendGetUserIDRequest() {
		LoggedInUserData loggedInUserData = LoggedInUserData.getInstance();
		DeviceData deviceData = DeviceData.getInstance();
		GamePlayUtils.showLog("LoginUtility : sendGetUserIDRequest : deviceData = " + deviceData.toString());

		long seqNo = -1;
		long playerID = loggedInUserData.getPlayerID();
		String tokenID = loggedInUserData.getEmail();
		String name = "";
		// Falls back to a generated guest name when no first name is stored.
		if (loggedInUserData.getFirstName().length() > 0 && !loggedInUserData.getFirstName().equalsIgnoreCase(""))
			name = loggedInUserData.getFirstName();
		else
			name = getTempName();
		long fbID = loggedInUserData.getAppScopedFbUserID();
		String pushRegKey = deviceData.getPushToken();
		String fbAccessToken = "na";
		int loginChannel = loggedInUserData.getLoginChannel();
		GamePlayUtils.showLog("LoginUtility : sendGetUserIDRequest : loginChannel = " + loginChannel);
		String deviceID = deviceData.getDeviceID();
		GamePlayUtils.showLog("^^^^^ deviceID = " + deviceID);
		int skinID = ValuesConstants.SKIN_ID;
		int acquisitionID = 4;
		String sessionID = GlobalData.getInstance().getSessionId();
		String city = deviceData.getCityName();
		List<Long> requestedUsers = loggedInUserData.getRequestedUsers();
		String vc = "na";
		// The app version is sent only for skin 1
		if(skinID ==1){
			vc = GlobalData.getInstance().getAppVersion()+"";
		}
		// Sequence number -1 and the fixed acquisition ID 4 are sent along with the stored email
		// as the token ID.
		GetUserIDRequest getUserIDRequest = new GetUserIDRequest(seqNo,
				playerID,
				tokenID,
				name,
				fbID,
				pushRegKey,
				fbAccessToken,
				loginChannel,
				deviceID,
				acquisitionID,
				skinID,
				sessionID,
				vc, city, requestedUsers);
		MessageHandler.getInstance().sendMessage(getUserIDRequest);
	}

	/**
	 * Math.random()*100 is rounded, giving 0 to 100; for example 0.374 becomes 37.4, which rounds
	 * to 37 and gives "Guest_37".
	 */
	private String getTempName(){
		long name = Math.round((Math.random()*100));
		return "Guest_"+name;
	}
	private void sendHandShakeRequest() {
		LoggedInUserData loggedInUserData = LoggedInUserData.getInstance();
		long seqNo = 0;
		long playerID = loggedInUserData.getPlayerID();
		int os = 1;
		long fbID = loggedInUserData.getAppScopedFbUserID();
		boolean isReconnect = true;
		String sessionID = GlobalData.getInstance().getSessionId();
		String deviceID = DeviceData.getInstance().getDeviceID();
		// Sent only after the user ID reply, so playerID is the value just set from that reply;
		// isReconnect is always true here.
		HandShake handShakeReq = new HandShake(seqNo, playerID, os, fbID, isReconnect, 3,
				sessionID, deviceID);
		MessageHandler.getInstance().sendMessage(handShakeReq);
	}

	private void sendAccountDetailRequest() {
		LoggedInUserData loggedInUserData = LoggedInUserData.getInstance();
		// Sending personal details
		long seqNo = 0;
		long playerID = loggedInUserData.getPlayerID();
		long fbUID = loggedInUserData.getAppScopedFbUserID();
		String name = loggedInUserData.getFirstName();
		String email = loggedInUserData.getEmail();

		String fbLink = loggedInUserData.getLink();
		String locale = loggedInUserData.getLocale();
		String gender = loggedInUserData.getGender();
		double timezone = loggedInUserData.getTimezone();
		// A NaN timezone is sent as 0.0 instead.
		if (Double.isNaN(timezone))
			timezone=0.0;

		String firstName = loggedInUserData.getFirstName();
		String lastName = loggedInUserData.getLastName();

		List<Education> education = new ArrayList<Education>();
		List<Work> work = new ArrayList<Work>();

		FacebookDetails fbDetails = new FacebookDetails(seqNo, playerID, fbUID,	fbLink, gender, firstName,
				lastName, education, work);

		// Sending Device Details
		DeviceData deviceDetails = DeviceData.getInstance();
		int loginChannel = loggedInUserData.getLoginChannel();

		String make = deviceDetails.getManufacturer();
		String model = deviceDetails.getModel();
		String operatingSystem = deviceDetails.getPlatform();
		String osVersion = deviceDetails.getOSVersion();
		String regKey = deviceDetails.getPushToken();
		String deviceID = deviceDetails.getDeviceID();
		// Integer.parseInt throws NumberFormatException if the device ID type is not numeric.
		int imeiStatus = Integer.parseInt(deviceDetails.getDeviceIDType());
		String resolution = "Temp" + " " +  "100x100";
		String connectivity = deviceDetails.getConnectionType();
		String networkOperator = deviceDetails.getNetworkOperator();
		double lattitude = deviceDetails.getLatitude();
		double longitude = deviceDetails.getLongitude();
		String cityChosen = deviceDetails.getCityName();

		int acquisitionID = 4;
		// true only for the first login since this instance was created.
		boolean isNewSession = firstTimeLogin;
		String vc = GlobalData.getInstance().getAppVersion();
		String installationPackage = GlobalData.getInstance().getInstallPackage();
		DeviceDetails devDetails = new DeviceDetails(seqNo, playerID, make,
				model, operatingSystem, osVersion, resolution, connectivity,
				networkOperator, regKey, deviceID, lattitude,
				longitude, imeiStatus, GlobalData.getInstance().getDeviceDetails()+"");
		String sessionID = GlobalData.getInstance().getSessionId();

		AccountDetail accountDetailReq = new AccountDetail(seqNo, playerID, sessionID,
				acquisitionID, ValuesConstants.SKIN_ID, name, email, timezone, locale, loginChannel, vc,
				isNewSession, installationPackage, cityChosen, devDetails, fbDetails);
		MessageHandler.getInstance().sendMessage(accountDetailReq);
	}
	private void processingLoginFlowCompletion() {
		loginFlowComplete();
	}

	private void gotoGameTable(int tableID) {
	}
	private void takeUserToLobby() {
	}

	/**
	 * Ends the flow, switches MessageHandler to queuing, detaches this class's callback and hands
	 * control to MainActivity.
	 */
	private void loginFlowComplete() {
		GamePlayUtils.showLog("LoginUtility : loginFlowComplete");
		firstTimeLogin=false;
		runningLoginFlow = false;
		MessageHandler.getInstance().startQueuing();
		MessageHandler.getInstance().setMessageHandler(null);
		MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
		mainActivityRef.loginFlowComplete();
		GlobalData.getInstance().setIsDisconnected(false);
		// Stop handling socket messages here after a short delay
		Timer doNotReceiveTimer = new Timer();
		doNotReceiveTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				doNotReceiveSocketMessages = true;
			}
		}, 1000);
	}
}
