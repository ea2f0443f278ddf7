package com.bralanor.ultimatebets.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.platform.androidspecificlibrary.deviceinformation.DeviceInformation;
import com.bralanor.platform.androidspecificlibrary.facebook.FacebookConnection;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentCallback;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtils;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.PushNotificationData;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificUtils;
import com.bralanor.platform.androidspecificlibrary.utils.InternetConnectivityReceiver;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.utils.DeviceData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;

/**
 * Main activity. Covers Facebook login and invite handling, payment and push
 * notification setup, overlay dimming, and the activity lifecycle callbacks.
 */
public class MainActivity extends ParentActivity implements View.OnClickListener, LoginUtility.LoginFlowCompleteResponse, RegisterPushNotification.PushNotificationCallBack{

	// Overlay whose background is dimmed
	RelativeLayout overlay;

	Runnable runnable;

	private String pushNotifRefVal;

	private boolean trackedAppLaunch;
	private boolean cidTracked;

	private FacebookConnection.FacebookLoginCallback fbLoginCallback;

	private FacebookConnection.FacebookInviteFriendsCallback fbInviteFriendsCallback;

	private FacebookConnection.FacebookLoadFriendsListCallback fbLoadFriendsListCallback;

	boolean RESULT_OKINVITE;



	public void openSocialWindowInsideTournament(boolean isOffline) {
		// The fragment is looked up by its simple class name, so a second call while it is open
		// adds nothing.
		SelectAndSendInviteFrag selectAndSendInviteFrag = (SelectAndSendInviteFrag) findFragmant(SelectAndSendInviteFrag.class.getSimpleName());
		if (selectAndSendInviteFrag == null) {
			GamePlayUtils.showLog("SSelectAndSendInviteFrag  1");
			selectAndSendInviteFrag = new SelectAndSendInviteFrag(isOffline);
			startFragment(selectAndSendInviteFrag, R.id.parent1, false, true);
		}
	}

	private void friendNotificationCheck() {

		// A match return count of -1 refreshes the invite criteria from the cached
		// AccountDetailResponse before the thresholds below are read.
		if (GlobalData.getInstance().getMatchReturnCount() == -1) {
			AccountDetailResponse accountDetailMsg = (AccountDetailResponse) GlobalData
					.getInstance()
					.getSocketMessage(AccountDetailResponse.class);
			GlobalData.getInstance().setInviteFriendCriteria(accountDetailMsg);
		}

		RoomJoinResponse roomJoinResponse = (RoomJoinResponse) GlobalData
				.getInstance().getSocketMessage(RoomJoinResponse.class);
		// Without a cached RoomJoinResponse there is no bet count, so neither invite is
		// considered.
		if (roomJoinResponse != null) {
			int betCount = roomJoinResponse.getNoOfBetsInMatch();

			// A return count of -1 never opens an invite popup. Every other value runs both
			// threshold checks.
			switch (GlobalData.getInstance().getMatchReturnCount()) {
			case -1:

				break;

			default:

				// The online invite window opens at most once per player, because the flag is
				// stored under the player ID plus "isInvitePopupShown". It needs the match bet
				// count to reach the configured threshold, and a threshold of 0 turns this popup
				// off.
				if (betCount >= GlobalData.getInstance().getNoOfBets()
						&& GlobalData.getInstance().getNoOfBets() != 0
						&& !LocalStorageUtility.getBooleanValue(LoggedInUserData					
								.getInstance().getPlayerID() + "isInvitePopupShown")) {
					openSocialWindowInsideTournament(true);


					LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID()+"isInvitePopupShown", true);
				}

				// The offline invite uses its own threshold and its own per-player flag, so it can
				// open in the same pass as the online invite. It also marks GlobalData so the
				// opened window treats the invite as offline.
				if (betCount >= GlobalData.getInstance().getNoOfBetsForOfflineInvite()
						&& GlobalData.getInstance().getNoOfBetsForOfflineInvite() != 0
						&& !LocalStorageUtility.getBooleanValue(LoggedInUserData					
								.getInstance().getPlayerID() + "isOfflineInvitePopupShown")) {
					openSocialWindowInsideTournament(false);
					GlobalData.getInstance().setForInviteOfflineFriend(true);
					LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID()+"isOfflineInvitePopupShown", true);
				}
				break;
			}
		}

	}

	private void openStore() {
		GlobalData.getInstance().getCurrController().onStoreButtonClicked(true);
		TrackingData trackData = new TrackingData();
		trackData.setSt1("Store");
		trackData.setSt2(getCurrentScreen());
		// Tracking sends the same event name twice with different field layouts. The bet range and
		// betting target are added only when they are non-empty.
		if (GlobalData.getInstance().getCurrentBetRange() != "") {
			trackData.setSt3(GlobalData.getInstance().getCurrentBetRange());
		}
		trackData.setName("ClickedOnStore");
		TrackingUtility.trackAction(trackData);
		
		TrackingData trackData2 = new TrackingData();
		trackData2.setSt1(getCurrentScreen());
		if (GlobalData.getInstance().getCurrentBettingON() != "") {
			trackData2.setSt2(GlobalData.getInstance().getCurrentBettingON());
		}
		if (GlobalData.getInstance().getCurrentBetRange() != "") {
			trackData2.setSt3(GlobalData.getInstance().getCurrentBetRange());
		}
		trackData2.setName("ClickedOnStore");
		TrackingUtility.trackAction(trackData2);
	}


	/**
	 * The screen counts as "MyTournament" whenever the GameTabs fragment is found, and "Lobby"
	 * otherwise.
	 */
	public String getCurrentScreen() {
		String str = null;
		GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class
				.getSimpleName());
		if (gameTabs != null) {
			str ="MyTournament";
		} else {
			str = "Lobby";
		}

		return str;
	}


	/**
	 * Dims the overlay background, or makes it transparent again.
	 * 
	 * @param showTransluscentBackground true to dim, false to clear
	 */
	public void dimOverlay(boolean showTransluscentBackground) {

		// Calls made before the overlay is assigned do nothing.
		if (overlay != null) {
			if (showTransluscentBackground) {
				// The color is ARGB with alpha 0x99, which is 153 of 255, giving about 60% opaque
				// black.
				overlay.setBackgroundColor(Color.parseColor("#99000000"));

			} else {
				overlay.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	public void clearOverlay() {
	}


	private void initializeAndroidSpecificLibrary() {

		// The library holder gets this activity, the log tag and the image host before the
		// Facebook SDK, payment and push setup below read them.
		AndroidSpecificDataHolder.callerActivity = MainActivity.this;
		AndroidSpecificDataHolder.TAG = "UltimateBets";
		AndroidSpecificDataHolder.IMAGE_LOAD_URL = "assets.game-host.example";

		AndroidSpecificDataHolder.networkChangeCallback = new InternetConnectivityReceiver.NetworkChange() {

			@Override
			public void onNetworkChange() {
				try {
					GamePlayUtils.showLog("MainActivity : AndroidSpecificDataHolder.networkChangeCallback : hasNetwork = "
							+ AndroidSpecificUtils.hasNetwork());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};

		FacebookConnection.getInstance().initializeSDK();

		Map<String, String> deviceInfo = DeviceInformation
				.getDeviceDetails(MainActivity.this);

		DeviceData deviceData = DeviceData.getInstance();

		deviceData.setModel(deviceInfo.get("Model"));
		deviceData.setOSVersion(deviceInfo
				.get("Version"));
		deviceData.setManufacturer(deviceInfo
				.get("Manufacturer"));
		deviceData.setAndroidID(deviceInfo.get("Android-ID"));
		deviceData.setDeviceID(deviceInfo.get("Device-ID"));
		deviceData.setDeviceIDType(deviceInfo
				.get("Device-ID Type"));
		deviceData.setNetworkOperator(deviceInfo
				.get("Network-Operator"));
		deviceData.setPlatform(deviceInfo.get("Platform"));
		// If the package lookup fails, the version and package are left unset in both holders and
		// setup still continues.
		try {
			String versionID = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
			AndroidSpecificDataHolder.VERSION_ID = versionID;
			GlobalData.getInstance().setAppVersion(versionID);
			GlobalData.getInstance().setAppPackage(
					getApplicationContext().getPackageName());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		initializePayment();

		registerPushNotification();

	}


	protected void initializePayment(){
		// The payment library keeps its payment type, transaction ID, order ID and product ID in
		// local storage through these callbacks, so they can be read back later.
		PaymentUtils.getInstance().initializePayment(new PaymentCallback() {

			@Override
			public void savePaymentType(String paymentType) {
				LocalStorageUtility.storeLocally("paymentType", paymentType);
			}

			@Override
			public void saveTransactionID(String transactionID) {
				LocalStorageUtility.storeLocally("transactionID", transactionID);
			}

			@Override
			public String getPaymentType() {
				return LocalStorageUtility.getStringValue("paymentType");
			}

			@Override
			public String getTransactionID() {
				return LocalStorageUtility.getStringValue("transactionID");
			}


			@Override
			public void paymentComplete(int status, int errorCode, String orderID, String payload, String signature, int productID, String paymentType, String transactionID, String errMsg) {
				// The order and product are persisted before the completion request is sent, so
				// getOrderID and getProductID return this purchase afterwards.
				LocalStorageUtility.storeLocally("orderID", orderID);
				LocalStorageUtility.storeLocally("productID", productID);
				PaymentCompleteRequest paymentCompleteRequest = new PaymentCompleteRequest(-200L, LoggedInUserData.getInstance().getPlayerID(), status, errorCode, orderID, payload, signature, productID, paymentType, ValuesConstants.SKIN_ID, transactionID, errMsg);
				MessageHandler.getInstance().sendMessage(paymentCompleteRequest);

			}

			@Override
			public int getProductID() {
				return LocalStorageUtility.getIntValue("productID");
			}

			@Override
			public String getOrderID() {
				return LocalStorageUtility.getStringValue("orderID");
			}
		});
		
	}

	private void registerPushNotification() {

		PushNotificationData.setMainActivity(this);
		PushNotificationData.setSenderId("YOUR_GCM_SENDER_ID");
		RegisterPushNotification pushNotifcation = new RegisterPushNotification();
		AndroidSpecificUtils.setRegisterPushNotification(pushNotifcation);
		AndroidSpecificUtils.getRegisterPushNotification().initGCMRegistration();

	}



	private void onFBLogin(JSONObject userData) {

		GamePlayUtils.showLog("MainActivity : onFBLogin : userData = " + userData);

		if (userData != null) {
			GamePlayUtils.showLog("MainActivity : userData = " + userData.toString());

			if (!userData.has("error")) {
				List<Long> apprequestArray = new ArrayList<Long>();
				// The "apprequests" value is read as a long array. When it is absent, the
				// requested-users list stays empty.
				long[] apprequests = (long[]) userData.opt("apprequests");
				if (apprequests != null) {
					for (int i = 0; i < apprequests.length; i++) {
						apprequestArray.add(apprequests[i]);
					}
				}

				// PlayerID is set to -1 until the login flow assigns the real one
				fbLogin();
				// The logged-in user is cleared before the Facebook fields are filled, so nothing
				// from a previous session is kept.
				LoggedInUserData loggedInUser = LoggedInUserData.getInstance();
				loggedInUser.clearData();

				loggedInUser.setPlayerID(-1L);
				loggedInUser.setAppScopedFbUserID(Long.parseLong(userData
						.optString("id")));
				loggedInUser.setLoginChannel(2);
				loggedInUser.setEmail(userData.optString("email"));
				loggedInUser.setFirstName(userData.optString("first_name"));
				loggedInUser.setLastName(userData.optString("last_name"));
				loggedInUser.setGender(userData.optString("gender"));
				loggedInUser.setLink(userData.optString("link"));
				loggedInUser.setTimezone(userData.optDouble("timezone"));
				loggedInUser.setLocale(Locale.getDefault().toString());
				loggedInUser.setRequestedUsers(apprequestArray);

				GlobalData.getInstance().setLoggedInUser(loggedInUser);

				// The global logged-in user must be set before the login flow starts.
				LoginUtility.getInstance().startLoginFlow();

				// The friend list is fetched right after the login flow starts, using the
				// friends-list callback.
				FacebookConnection.getInstance().fetchAllFriends(fbLoadFriendsListCallback);

			} else {
				showBusyCursor(false);
				Toast.makeText(this, userData.optString("error"),
						Toast.LENGTH_LONG).show();
				disableButtons(false);
				View v = (View) findViewById(R.id.header);
				if (v != null) {
					// The sign-in screen is shown only when the header exists and is hidden. If
					// the header is visible, the toast alone reports the error.
					if (v.getVisibility() != View.VISIBLE) {
						gotoSignInScreen();
					}
				}
			}
		} else {
			// A null user payload goes straight to sign-in.
			gotoSignInScreen();
		}
	}

	public void fbLogin() {
		showBusyCursor(true);
		LoggedInUserData.getInstance().isFBLogin();
		// Only the friends permission is requested at login.
		String[] permission = { "user_friends" };
		FacebookConnection.getInstance().login(fbLoginCallback,
				permission);
	}

	public void inviteFriends() {
		FacebookConnection.getInstance().openRequestDialog(fbInviteFriendsCallback);
	}

	public void fbLogout() {


		// Logout runs only for a Facebook session. Otherwise nothing is cleared.
		if (LoggedInUserData.getInstance().isFBLogin()) {
			/* Leave before closing the Facebook session */
			leaveApp();

			LoggedInUserData.getInstance().clearData();
			FacebookConnection.getInstance().logout();

			gotoSignInScreen();

			// An empty list replaces the cached app-using friends, so later reads get an empty
			// list rather than stale players.
			List<FaceBookPlayer> appUsingFbFriends = new ArrayList<FaceBookPlayer>();
			GlobalData.getInstance().setAppUsingFbFriends(appUsingFbFriends);
			GlobalData.getInstance().setSettingsWindowOpened(false);
			GlobalData.getInstance().setStoreWindowOpened(false);


		}

	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GamePlayUtils.showLog(resultCode + "onActivityResult" + requestCode);
		// Both the Facebook and payment libraries get every result and pick out their own request
		// codes.
		FacebookConnection.getInstance().onActivityResult(requestCode, resultCode, data);
		PaymentUtils.getInstance().onActivityResult(requestCode, resultCode, data);
		// Request code 101 sets the invite flag whatever the result code is.
		if(requestCode==101)
			RESULT_OKINVITE=true;



	}



	public static ArrayList<PlayerData> getPlayerDummyData() {
		ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();

		return playDatas;
	}


	@Override
	public void onDestroy() {
		// Leaving the app comes before the parent's onDestroy. Payment teardown, friend list
		// clearing and sound cleanup follow afterwards.
		leaveApp();
		superOnDestroy();
		GamePlayUtils.showLog("onDestroy123");
		PaymentUtils.getInstance().clearService();
		PaymentUtils.clearInstance();
		if(GlobalData.getInstance().getAppUsingFbFriends() != null) {
			GlobalData.getInstance().getAppUsingFbFriends().clear();
		}

		GlobalData.getInstance().setLeaveRoom(null);
		runnable = null;
		GamePlayUtils.showLog("RRRRRRRREEonDestroy");
		SoundManager.clear();
		killBonusTimer();

		// These flags are reset so the next launch of this activity tracks the app launch and the
		// push reference again.
		this.trackedAppLaunch = false;
		this.cidTracked=false;
		this.pushNotifRefVal=null;
	}

	/**
	 * This exposes the parent's onDestroy, because the overriding onDestroy above adds its own
	 * cleanup around it.
	 */
	public void superOnDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GamePlayUtils.showLog("RRRRRRRREEonStop");
		// The online friends message is cached under a prefixed key. The number of installed
		// friends, online plus offline, is persisted per player on every stop.
		OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
		if(onlineFriendsInfoRes!=null)LocalStorageUtility.storeLocally("FRIENDSINSTALLED"+LoggedInUserData.getInstance().getPlayerID(), onlineFriendsInfoRes.getOfflinefbUsers().size()+onlineFriendsInfoRes.getOnlinefbUsers().size());
	}
		
}
