/*
 * Activity that hosts the sign-in, lobby and game fragments and handles the server messages that
 * reach it. onCreate first sets up session, tracking, payment and push hooks, then the config
 * values, the managers and the layout. Login runs through fbLoginCallback and onFBLogin, then
 * LoginUtility, and ends in loginFlowComplete and gotoLobbyScreen, which installs a screen
 * controller. handleLobbyScreenMessages switches on each message's class ID, stores the message in
 * the GlobalData singleton and pushes it into whichever fragment is present, found by tag or by
 * its ViewPager slot. Shared state lives in GlobalData and in LocalStorageUtility keys, many of
 * them suffixed with the player ID, such as "Nuj", "LASTROOMID", "FBShare" and "BONUSISLEFT".
 */
package com.bralanor.ultimatebets.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ABFeatures;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallAndOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.Claim;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ClaimDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBInvite;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBNotification;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBShare;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FbFriendsList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetPrizeDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.LeaveRoom;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MaxRoomCheckRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MyBets;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlinePlayerInviteFrdBonusMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerFBShareRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerPoints;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RatePopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettleOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TournamentLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TrnWinnerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCodeResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.configapp.utils.DataFetcher;
import com.bralanor.platform.androidspecificlibrary.deviceinformation.DeviceInformation;
import com.bralanor.platform.androidspecificlibrary.facebook.FacebookConnection;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentCallback;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtils;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtilsGP;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.PushNotificationData;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificUtils;
import com.bralanor.platform.androidspecificlibrary.utils.InternetConnectivityReceiver;
import com.bralanor.sessions.SessionID;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.CoinAddAnim;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.TickTextView;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.controllers.SigninScreenController;
import com.bralanor.ultimatebets.controllers.TournamentScreenController;
import com.bralanor.ultimatebets.data.BeltToolTipData;
import com.bralanor.ultimatebets.data.ChatMessage;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.OtherPlayerData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.fragments.BetCalculator;
import com.bralanor.ultimatebets.fragments.BetPerBall;
import com.bralanor.ultimatebets.fragments.BetPerMatch;
import com.bralanor.ultimatebets.fragments.BetPerOver;
import com.bralanor.ultimatebets.fragments.ChatAndInvitePopupFrag;
import com.bralanor.ultimatebets.fragments.ChatFragment;
import com.bralanor.ultimatebets.fragments.DeregisterFragment;
import com.bralanor.ultimatebets.fragments.FJInviteFriends;
import com.bralanor.ultimatebets.fragments.FriendsJourney;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.InviteFriendsBonus;
import com.bralanor.ultimatebets.fragments.MainLeaderBaordTab;
import com.bralanor.ultimatebets.fragments.MiniLeaderBoardView;
import com.bralanor.ultimatebets.fragments.MyBetsList;
import com.bralanor.ultimatebets.fragments.MyBetsTab;
import com.bralanor.ultimatebets.fragments.MyBetsView;
import com.bralanor.ultimatebets.fragments.NUJTips;
import com.bralanor.ultimatebets.fragments.NewMenu;
import com.bralanor.ultimatebets.fragments.OtherPlayerProfileFrag;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.RoomUnlock;
import com.bralanor.ultimatebets.fragments.Rooms;
import com.bralanor.ultimatebets.fragments.Settings;
import com.bralanor.ultimatebets.fragments.SignInScreen;
import com.bralanor.ultimatebets.fragments.Store;
import com.bralanor.ultimatebets.fragments.TimedBonus;
import com.bralanor.ultimatebets.fragments.TournamentToolTip;
import com.bralanor.ultimatebets.fragments.privateroom.FriendInviteFrag;
import com.bralanor.ultimatebets.fragments.privateroom.PrivateRoomManager;
import com.bralanor.ultimatebets.fragments.privateroom.StakeSelection;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.popups.TournamentResultWinAnim;
import com.bralanor.ultimatebets.pushnotification.NotifIdJson;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.social.SocialJourneyManager;
import com.bralanor.ultimatebets.utils.AppsFlyerTracking;
import com.bralanor.ultimatebets.utils.DeviceData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.NameConstants;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.bralanor.ultimatebets.views.FbShare;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity. Covers Facebook login and invite handling, payment and push
 * notification setup, overlay dimming, and the activity lifecycle callbacks.
 *
 * Hosts the lobby and game screens and routes incoming socket messages to the
 * fragments, popups and stored data that need them.
 *
 * Screen that hosts the lobby, room and game fragments, re-checks pending socket state on each
 * resume and sends launch tracking.
 */
public class MainActivity extends ParentActivity implements View.OnClickListener,
                                                            LoginUtility.LoginFlowCompleteResponse,
                                                            RegisterPushNotification.PushNotificationCallBack {

    /**
     * Set from setupRoomJoinUI's isAutoUIlaunch argument. The first successful bet response after
     * that clears it and sends the "OnlineInviteFirstBet" tracking event.
     */
    public boolean isFromInvitation = false;
    // Overlay whose background is dimmed
    RelativeLayout overlay;
    /**
     * Registered through setTimerTxt; while the bonus CountDownTimer runs it rewrites this view
     * once a second. It stays null until a fragment registers one, and every write checks for
     * null.
     */
    TextView timerText;

    /**
     * Two numbering schemes share these values. The plain constants (0, 1, 2) are what
     * currentScreen and getScreenType hold. The _CONTENT constants (1, 2, 3) match the screenType
     * values that displayContents switches on, so LOBBY_SCREEN equals SIGN_IN_SCREEN_CONTENT.
     */
    public final static int SIGN_IN_SCREEN = 0;
    public final static int SIGN_IN_SCREEN_CONTENT = 1;
    public final static int LOBBY_SCREEN = 1;
    public final static int LOBBY_SCREEN_CONTENT = 2;
    public final static int TOURNAMENT_SCREEN = 2;
    public final static int TOURNAMENT_SCREEN_CONTENT = 3;
    /**
     * Kept so that a new "cannot join" toast can cancel the previous one before it is shown, which
     * stops repeated max-room responses from stacking toasts.
     */
    public Toast canNotJoinInfoToast;
    /**
     * Static, so it keeps its value across activity instances in the same process; onCreate sets
     * it to true on every creation.
     */
    public static boolean isfirstlaunch = false;
    /**
     * Cached JSON array of the minimum bets of rooms already unlocked. minListFromMemory loads it
     * from storage only while this is null, so once set the stored value is not read again in this
     * process.
     */
    public static String minListString = null;

    private final String AFAppID = "YOUR_APPSFLYER_DEV_KEY";
    
    /**
     * The room the player last picked. roomSelected, the "ROOMSELECTEDMY" tag and the max-room
     * check set it, even when the join is refused for low chips. openCurrentlySelectedRoom uses it
     * to retry the join.
     */
    private RoomInfo latestSelectedRoomInfo = null;

    /**
     * Currency code passed with the tracking key to AppsFlyerTracking.initialize in onCreate.
     */
    private final String AFCurrency = "INR";
    /**
     * 0 for sign-in, 1 for lobby, 2 for the game screen. displayContents, setupRoomJoinUI and
     * gotoLobbyScreen set it, and showSendInviteNotifPopup compares it with LOBBY_SCREEN.
     */
    private int currentScreen = SIGN_IN_SCREEN;
    /**
     * Sent as the "nid" launch parameter, with "na" in its place while it is null or empty;
     * onDestroy resets it.
     */
    private String pushNotifRefVal = null;
    /**
     * Launch flags sent as "lflags". onResume loads the stored value, isPushNotificationIntent ORs
     * in bit 2 for a push launch, and a result of 0 becomes 1.
     */
    private int launchType = 0;
    /**
     * Guards launch tracking in sendWebCollector: once true, only a launch that carries an install
     * referrer can send again. onDestroy resets it.
     */
    private boolean trackedAppLaunch = false;
    /**
     * Read in sendWebCollector's inner condition together with the referrer flag; onDestroy resets
     * it to false.
     */
    private boolean cidTracked = false;
    /**
     * Spinner image set by loadBallingSpinnerAnim and set back to null by
     * unloadBallingSpinnerAnim, so the two must be called in that order.
     */
    private ImageView imgBall;
    /**
     * Image name for a pending Facebook share. setShareLink stores it, and the delayed task in
     * loginFlowComplete passes it to shareOnFacebook.
     */
    private String imgLink;
    /**
     * The latest store catalog, kept by openStoreWindow so getProductPrice can find the price of
     * the product just bought.
     */
    private PaymentShopResponse paymentShopResponse;
    /**
     * Share category sent to the server in PlayerFBShareRequest and tracked as st1 when a share
     * succeeds.
     */
    private int shareType;
    /**
     * Toggle counter shared by blink and visibleOrInvisible; it goes up to 8 and then resets to 0.
     */
    int count;
    /**
     * Balance view, assigned only when displayContents opens the lobby. Until then setHudScore
     * skips the view and only updates the stored balance.
     */
    TickTextView hudScore;
    boolean alreadySend = false;
    /**
     * Delayed match-info request used by MatchEndHandling. A non-null value means the request is
     * already scheduled, so later match-end messages do not schedule another one.
     */
    Runnable runnable;
    /**
     * Frame animation of the spinner background, started after a short delay in
     * loadBallingSpinnerAnim and stopped in unloadBallingSpinnerAnim.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Set to true when the lobby opens, once the account details are stored; one of the two gates
     * in sendOnlineFriendsInfoReqFirst.
     */
    public boolean accountdetailres = false;
    /**
     * Set to true once the Facebook friend list is stored, or forced to true for guests; the
     * second gate in sendOnlineFriendsInfoReqFirst.
     */
    public boolean friendsLoaded = false;
    

    /**
     * Looks up the advertising ID on a separate thread, because the Play services lookup blocks
     * and is not allowed on the main thread. Any failure leaves the ID empty, and an empty ID is
     * still handed to GlobalData.
     */
    void setDeviceDetails() {
    	 Thread thread = new Thread() {
         @Override
         public void run() {
             try {
            	 String adId = "";
            	 // This inner catch also covers the case where getAdId throws before it returns,
            	 // so setDeviceDetails still runs with "".
            	 try {
            		 adId = getAdId(getApplicationContext());
            	 } catch (Exception e) {
            	 }
            	  GlobalData.getInstance().setDeviceDetails(adId);
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
     };
     thread.start();
    }

    /**
     * Asks Google Play services for the advertising ID. If the lookup throws, adInfo stays null,
     * reading the ID throws as well, and the caller in setDeviceDetails catches that.
     */
    public String getAdId(Context mContextRef) {
        //To make a call to Google API
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContextRef);
        } catch (IOException e) {
            // Unrecoverable error connecting to Google Play services (e.g.,
            // the old version of the service doesn't support getting AdvertisingId).
        } catch (GooglePlayServicesNotAvailableException e) {
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        //Get the string id of advertised id
        String id = adInfo.getId();
        boolean isLAT = adInfo.isLimitAdTrackingEnabled();
        return id;
    }

    /**
     * Starts the activity. The order matters: session data is set before any tracking call, the
     * activity references are set before the managers read them, the content view is set before
     * any findViewById, and the config values are loaded before sendWebCollector uses the tracking
     * base URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the framework does not restore
        // fragments from a previous instance, so the screen is always rebuilt from the login flow.
        super.onCreate(null);
        setSessionData();
        isfirstlaunch = true;

        // Storage and GlobalData need the activity before anything reads or writes preferences,
        // which the calls below start to do.
        LocalStorageUtility.setActivityReference(this);
        GlobalData.getInstance().setAppActivityReference(this);
        GlobalData.getInstance().setLocalStorageActivityReference(this);
        
        setDeviceDetails();

        AppsFlyerTracking.getInstance().initialize(this, AFAppID, AFCurrency);
        // Sets the static fields the platform library reads and starts payment and push
        // registration, so it has to run before any library call that depends on them.
        initializeAndroidSpecificLibrary();
        // Loads the production flag, socket server and tracking base URL; initConfigValues
        // explains how the config is chosen.
        initConfigValues();

        initializePopupManager();
        initializePrivateRoomManager();
        initializeSocialJourneyManager();

        initContentView();

        // Sounds load 100 ms later, after onCreate has returned, instead of during it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundManager.getInstance().loadSounds(MainActivity.this);
            }
        }, 100);
        // Asks the Facebook SDK whether a session exists. A logged-in user comes back through
        // fbLoginCallback into onFBLogin.
        checkLogin();

        hideKeyOnTouch();

        initiateMessageHandler();
        startSplash();
        setSettingsValues();

        // onBackPressed shows the deregister prompt only while this value is false, so storing
        // true here turns the prompt off at each launch until something else stores false.
        LocalStorageUtility.storeLocally("DeregisterFragment", true);
        
        sendWebCollector();

        GlobalData.getInstance().storeTime(-1);
        
        // Clears the app's notifications from the tray whenever the activity is created.
        clearNotifs();
    }

    /**
     * cancelAll removes every notification this app has posted, whatever its ID.
     */
    public void clearNotifs() {
    	NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    	mNotificationManager.cancelAll();
    }
    
    /**
     * Builds a full-screen notification with fixed texts and the default notification sound and
     * posts it under ID 1. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same
     * request code.
     */
    private void testnotif() {
        int icon = R.drawable.noti_icon;
        int mNotificationId = 1;
        Intent inte = new Intent();

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(this,
                        0,
                        inte,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        Notification notification = mBuilder.setSmallIcon(icon).setTicker("DDD").setWhen(1000)
                .setAutoCancel(true)
                .setContentTitle("AAA")
                .setStyle(new NotificationCompat.BigTextStyle().bigText("333" + "dcohsdj ocuhsodicjsd codhsoicsjd cohsdohcsdj coijhaidsjca "))
                .setFullScreenIntent(resultPendingIntent, true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_launcher))
                .setContentText("444").build();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        notificationManager.notify(mNotificationId, notification);
    }
    

    /**
     * Stores default A/B features and a RoomInfo of type 2, then opens GameTabs, so the game
     * screen can be shown without any server data.
     */
    public void dummyTesting() {
        GlobalData.getInstance().setAbFeatures(new ABFeatures());
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRoomType(2);
        GlobalData.getInstance().saveSocketMessage(roomInfo);
        GameTabs betPerBall = new GameTabs();
        startFragment(betPerBall, R.id.parent1, true, false);
    }

    /**
     * Copies the saved sound and vibration preferences into GlobalData. A missing key counts as
     * on, so a fresh install starts with sound and vibration on.
     */
    private void setSettingsValues() {
        if (LocalStorageUtility
                .hasEntry("soundPrefValue")) {
            if (LocalStorageUtility
                    .getBooleanValue("soundPrefValue")) {
                GlobalData.getInstance().setSoundOn(true);
            } else {
                GlobalData.getInstance().setSoundOn(false);
            }
        } else {
            GlobalData.getInstance().setSoundOn(true);
        }
        if (LocalStorageUtility
                .hasEntry("vibrationPrefValue")) {
            if (LocalStorageUtility
                    .getBooleanValue("vibrationPrefValue")) {
                GlobalData.getInstance().setVibrationOn(true);
            } else {
                GlobalData.getInstance().setVibrationOn(false);
            }
        } else {
            GlobalData.getInstance().setVibrationOn(true);
        }
    }


  
    /**
     * Fades the splash logo in over 1.5 s and hides the whole splash screen at 2.5 s, which leaves
     * the logo fully visible for about one second.
     */
    public void startSplash() {

        View v = findViewById(R.id.splashLogo);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.splashScreen).setVisibility(View.GONE);
            }
        }, 2500);

    }

    /**
     * Chooses the config for skin 2 or for the default store build and loads the saved values. A
     * non-production config shows its socket server in a toast and selects "S" instead of "P". The
     * whole map is also kept in GlobalData.
     */
    public void initConfigValues() {
        boolean isAppsDaily = ValuesConstants.SKIN_ID == 2;
        String configName = isAppsDaily ? "appsDailyConfigName"
                : "googlePlayConfigName";
        String fileNameKey = DataFetcher.getConfigFileName("BETS", configName);
        Map<String, String> configValues = DataFetcher.getCurrentlySavedConfig(this, "BETS", fileNameKey);
        GlobalData.getInstance()
                .setProductionServer(configValues.get("isProduction").equals("true"));
        if (GlobalData.getInstance().isProductionServer()) {
            AndroidSpecificDataHolder.SOCKET_SERVER = "P";
        } else {
            Toast.makeText(this, "Connecting to : " + configValues.get("Socket Server"), Toast.LENGTH_LONG).show();
            AndroidSpecificDataHolder.SOCKET_SERVER = "S";
        }
        TrackingUtility.setBaseURL(configValues.get("webCollectorURL"));
        GamePlayUtils.showLog("MainActivity : initConfigValues : configValues = " + configValues.toString());
        GlobalData.getInstance().setConfigValues(configValues);

    }

    /**
     * Installs two touch handlers. The top layer hides the soft keyboard on touch down but returns
     * false so the touch still reaches the views below. The overlay parent closes the topmost
     * overlay.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void hideKeyOnTouch() {

        View topLayer = findViewById(R.id.top_layer);
        topLayer.setSoundEffectsEnabled(false);
        topLayer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent evnt) {
                if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKey();
                    return false;
                } else {
                    return false;
                }
            }
        });
        View overlayParent = findViewById(R.id.overlayParent);
        overlayParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only touch down is handled. Checks run in a fixed order (expanded profile,
                // Settings, Store, NewMenu), and the first one that matches consumes the touch; if
                // none matches, the touch passes through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
                    if (roomTabs != null && roomTabs.isProfileExpanded()) {
                        roomTabs.showProfileExpanded(false, true);
                        return true;
                    }
                    
                    Settings settings = (Settings) findFragmant(Settings.class.getSimpleName());
                    if(settings != null){
                    	// shutClick is set before the pop so the Settings fragment can see that it
                    	// was closed by an outside tap.
                    	settings.shutClick = true;
                    	getSupportFragmentManager().popBackStack();
                    	dimOverlay(false);
                        return true;
                    }
                    
                    Store store = (Store) findFragmant(Store.class.getSimpleName());
                    if(store != null){
                    	getSupportFragmentManager().popBackStack();
                    	dimOverlay(false);
                        return true;
                    }
                    
                    NewMenu newMenu = (NewMenu) findFragmant(NewMenu.class.getSimpleName());
                    if(newMenu != null){
                    	getSupportFragmentManager().popBackStack();
                    	dimOverlay(false);
                        return true;
                    }
                }
               
                return false;
            }
        });
    }

    /**
     * Returns false only when the device reports that it has no permanent menu key; a true result
     * or a null Boolean both give true.
     */
    private boolean checkDeviceMenuKey() {
        Boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        if (hasMenuKey != null && !hasMenuKey) {
            return false;
        }
        return true;
    }

    /**
     * Converts the stored app-using Facebook friends into their IDs, in the same order. Many
     * requests below send this list, and it is empty until the friend list has loaded.
     */
    public static List<Long> FBIDlist() {
        List<FaceBookPlayer> arrayList = GlobalData.getInstance().getAppUsingFbFriends();
        List<Long> fbUsers = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            fbUsers.add(arrayList.get(i).getFacebookID());
        }
        return fbUsers;
    }

    /**
     * Counts as a first match when either message is missing. When both are stored, both the
     * first-user flag and the new-user flag must be true: a first user whose account is no longer
     * new gives false.
     */
    public static boolean isFirstMatch() {
        UserIDResponse userIDResponse = (UserIDResponse) GlobalData.getInstance().getSocketMessage(UserIDResponse.class);
        AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
        boolean isFirstUser = true;
        if (userIDResponse != null && accountDetailResponse != null) {
            isFirstUser = userIDResponse.isFirstUser() & accountDetailResponse.isIsNewUser();
        }

        return isFirstUser;
    }

    /**
     * Collects the player IDs of the selected entries, for example IDs 7, 9 and 12 with only 9
     * selected give [9]. A null list gives an empty list.
     */
    public static List<Long> FBIDS(ArrayList<PlayerData> playerDatas) {
        List<Long> fbUsers = new ArrayList<>();
        if (playerDatas != null) {
            for (int i = 0; i < playerDatas.size(); i++) {
                if (playerDatas.get(i).isSelected()) {
                    fbUsers.add(playerDatas.get(i).getPlayerID());
                }
            }
        } else {
            return fbUsers;
        }
        return fbUsers;
    }

    /**
     * The complement of FBIDS: the IDs of the unselected entries, and an empty list for null
     * input.
     */
    public static List<Long> FBIDSNotSelected(ArrayList<PlayerData> playerDatas) {
        List<Long> fbUsers = new ArrayList<>();
        if (playerDatas != null) {
            for (int i = 0; i < playerDatas.size(); i++) {
                if (!playerDatas.get(i).isSelected()) {
                    fbUsers.add(playerDatas.get(i).getPlayerID());
                }
            }
        } else {
            return fbUsers;
        }
        return fbUsers;
    }

    /**
     * The header stays hidden until displayContents or backToLobbyHeader makes it visible.
     */
    private void initContentView() {
        setContentView(R.layout.activity_main);
        findViewById(R.id.header).setVisibility(View.GONE);
    }

    /**
     * On API 14 to 18 only the navigation bar is hidden, and it comes back on the next touch. From
     * API 19 immersive-sticky mode hides it again after a swipe brings it out. Below API 14
     * nothing changes.
     */
    private void hideNevigationBar() {
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 19) {
            // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            v.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                }
            });
        } else if (Build.VERSION.SDK_INT >= 19) {
            // API 19 and above: immersive sticky mode
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    /**
     * One login callback is shared by checkLogin, fbLogin and both sign-in buttons, so every login
     * path ends in onFBLogin.
     */
    private FacebookConnection.FacebookLoginCallback fbLoginCallback = new FacebookConnection.FacebookLoginCallback() {

        @Override
        public void loggedInUserData(JSONObject userData) {
            onFBLogin(userData);
        }

        @Override
        public void loginUnderProcess() {
            GamePlayUtils.showLog("MainActivity : loginUnderProcess");
        }
    };

    /**
     * After the invite dialog succeeds, reports the request ID and the number of invited friends
     * to the server in an FBInvite with receiver -1. Failures and the invitable-friend list are
     * ignored.
     */
    private FacebookConnection.FacebookInviteFriendsCallback fbInviteFriendsCallback = new FacebookConnection.FacebookInviteFriendsCallback() {

        @Override
        public void invitedFriendsResponse(long requestID, int invitedFriendsCount) {
            FBInvite fbInvite = new FBInvite(-1, LoggedInUserData.getInstance().getPlayerID(), requestID, invitedFriendsCount);
            MessageHandler.getInstance().sendMessage(fbInvite);
        }

        @Override
        public void inviteFriendsFailed(String result) {

        }

        @Override
        public void invitedFriendsList(List<Long> invitableFriendRequest) {

        }
    };

    private FacebookConnection.FacebookLoadFriendsListCallback fbLoadFriendsListCallback = new FacebookConnection.FacebookLoadFriendsListCallback() {

        // The order matters: the friend list is stored in GlobalData, friendsLoaded is set, and
        // then the friends-list, online-friends and room-info requests, which read that stored
        // list, are sent.
        @Override
        public void onAppUserFriendsLoaded(JSONArray jsonArray, GraphResponse response) {
            GamePlayUtils.showLog("MainActivity : FacebookLoadFriendsListCallback : onAppUserFriendsLoaded " +
                    " : fetchAppUserFriends : jsonArray = " + jsonArray.toString() + " : response = " + response.toString());
            try {
                List<FaceBookPlayer> appUsingFbFriends = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    GamePlayUtils.showLog("MainActivity : FacebookLoadFriendsListCallback : " +
                            "onAppUserFriendsLoaded : JSONObject = " + c.toString());
                    // Each friend's "id" arrives as a string and is parsed to a long, so it
                    // matches the numeric Facebook IDs used everywhere else.
                    FaceBookPlayer fbInfo = new FaceBookPlayer(Long.parseLong(c.getString("id")),
                            c.getString("name"));
                    appUsingFbFriends.add(fbInfo);
                }
                GlobalData.getInstance().setAppUsingFbFriends(appUsingFbFriends);
                friendsLoaded = true;
                MainActivity.this.sendOnlineFriendsInfoReqFirst();
                LobbyScreenController lobbyScreenControllerRef = GlobalData.getInstance()
                        .getLobbyScreenControllerReference();
                if (lobbyScreenControllerRef != null) {
                    lobbyScreenControllerRef.sendRoomInfoReq(appUsingFbFriends,
                            1, "");
                }
                GamePlayUtils.showLog("MainActivity : FacebookLoadFriendsListCallback : " +
                        "onAppUserFriendsLoaded : appUsingFbFriends.size()" +
                        " = " + appUsingFbFriends.size());

                // The invite window is skipped during the first match, as decided by isFirstMatch.
                if(!isFirstMatch()){
                    SocialJourneyManager.getInstance().showFbFriendsInviteWindow(0);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            System.out.println("XCXConAppUserFriendsLoaded");
        }


        @Override
        public void facebookFriendsLoaded() {

        }
    };

    /**
     * Set by onActivityResult for request code 101; onResume handles it once and clears it.
     */
    boolean RESULT_OKINVITE = false;
    /**
     * Incremented for each FriendInviteFrag created, so every invite fragment receives a different
     * number.
     */
    int countt = 0;
    String fbShareString = "";

    /**
     * Makes showSendInviteNotifPopup show its popup at most once per activity instance.
     */
    private boolean sendInviteNotifPopupShown = false;
    /**
     * Fetched from GlobalData on the first sign-in button click and reused for later clicks.
     */
    private SigninScreenController signinScreenController = null;
    /**
     * Set through setShowInvitePopup; loginFlowComplete opens the invite dialog one second after
     * login and then clears it.
     */
    boolean showInvitePopup = false;
    /**
     * Set through setShowFbSharePopup; loginFlowComplete clears it and opens a share of imgLink
     * one second after login.
     */
    boolean showFbSharePopup = false;
    /**
     * Sent as st2 of the tracking event when a Facebook share succeeds.
     */
    private String l1l2l3 = "";
    /**
     * Set once the automatic friends-journey popup has been shown, so the automatic path does not
     * show it again; button clicks ignore it.
     */
    public boolean triggerFriendsJourneyPopup = false;

    public void showClipRect() {
    }

    /**
     * The running bonus countdown. killBonusTimer cancels it and sets it back to null before
     * startBonusTimer creates a new one.
     */
    CountDownTimer bonusTimer;

	/**
	 * screenType uses the _CONTENT values: 1 opens sign-in and sets currentScreen to 0, 2 opens
	 * the lobby and sets it to 1. Whatever the type or visibility, the busy cursor is cleared and
	 * the navigation bar hidden at the end.
	 */
	public void displayContents(int screenType, boolean isVisible) {
		GamePlayUtils.showLog("MainActivity : displayContents : screenType = "+screenType + " : isVisible = "+isVisible);
			if (isVisible) {
				switch (screenType) {
				case 1:// ScreenType.SIGN_IN_SCREEN:
					closeFragmentsInSignInScreen();
					startFragment(new SignInScreen(), R.id.parent1, true, false);
					findViewById(R.id.header).setVisibility(View.GONE);
					currentScreen = 0;
					break;
				case 2:// lobby
					// Every header button is wired here, so header clicks are only handled once
					// the lobby has been shown.
					findViewById(R.id.btn_menu_new).setOnClickListener(this);
					findViewById(R.id.btn_settings).setOnClickListener(this);
					findViewById(R.id.btn_trophy).setOnClickListener(this);
					findViewById(R.id.btn_menuspecial).setOnClickListener(this);
					findViewById(R.id.btn_friends).setOnClickListener(this);
					findViewById(R.id.btn_menu).setOnClickListener(this);
					findViewById(R.id.btn_store).setOnClickListener(this);
					findViewById(R.id.btn_leaderboard).setOnClickListener(this);
					 findViewById(R.id.btn_menunewnew).setOnClickListener(this);
					hudScore = (TickTextView) findViewById(R.id.hudBalance);
					// The stored AccountDetailResponse must already exist here; its chip stack is
					// shown without the tick animation.
					AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData
							.getInstance().getSocketMessage(
									AccountDetailResponse.class);
					setHudScore(
									accountDetailResponse.getChipsStck(), false);

					overlay = (RelativeLayout) findViewById(R.id.overlayParent);
							startFragment(createRoomTabs(1),
									R.id.parent1, true, false);
					// A Nuj value of 0 for this player is the state that setHudScore and
					// showBonusWindow also treat as the new-user tips phase.
					if(LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID())==0){
						showNuj();
					}
					showBonusWindow();
					// The account side of the gate is marked ready before the call, so the friends
					// requests go out now if the friend list is already loaded, or later from the
					// friend callback.
					accountdetailres=true;
					sendOnlineFriendsInfoReqFirst();
					System.out.println("XCXCOnlineFriendsInfoReq");
					sendChipCountRequest();
					currentScreen = 1;

					// Records where each bet screen is being opened from, for the bet fragments to
					// read.
					GlobalData.getInstance().setToBetPerBallFrom("BetBall");
					GlobalData.getInstance().setToBetPerOverFrom("Lobby");
					GlobalData.getInstance().setToBetPerMatchFrom("Lobby");
					TrackingData data = new TrackingData();
					data.setSt1("SignInScreen");
					data.setSt2("Lobby");
					data.setName("EnterLobby");
					TrackingUtility.trackAction(data);
					break;
				}
			}
		showBusyCursor(false);
		hideNevigationBar();
	}
	
	/**
	 * Stores the welcome bonus in GlobalData only when no NUJTips fragment is attached, so an open
	 * tips screen keeps the value it already has.
	 */
	private void showNuj(){
		
		NUJTips oldnujTips = (NUJTips)findFragmant(NUJTips.class.getSimpleName());//checking if the NUJTips screen is already added
	    if(oldnujTips==null){
	    	//if there is none, storing the welcome bonus value
					long welcomeBonusVal = getWelcomeBonusVal();
					GlobalData.getInstance().setWelcomeBonusVal(welcomeBonusVal);
	  }
		}

	/**
	 * Uses commitAllowingStateLoss so the removals still run when the activity state has already
	 * been saved, for example while the user is being sent back to sign-in.
	 */
	private void closeFragmentsInSignInScreen() {
		// Removing fragments left in the invite, social and overlay containers.
		if (getSupportFragmentManager().findFragmentById(R.id.inviteFragmentContainer) != null) {
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.inviteFragmentContainer)).commitAllowingStateLoss();
		}
		if (getSupportFragmentManager().findFragmentById(R.id.socialFragmentContainer) != null) {
			getSupportFragmentManager().beginTransaction()
					.remove(getSupportFragmentManager()
					.findFragmentById(R.id.socialFragmentContainer))
					.commitAllowingStateLoss();
		}
		if (getSupportFragmentManager().findFragmentById(R.id.overlayParent) != null) {
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.overlayParent)).commitAllowingStateLoss();
		}
	}
	
	/**
	 * Switches the UI into a room. For Facebook users, leaving the previous chat room is reported
	 * first. The new room's RoomInfo is stored before requestForRefreshData, which reads it to
	 * decide whether to ask for bet counts.
	 */
	public void setupRoomJoinUI(RoomInfo selectedRoomInfo, boolean isAutoUIlaunch) {
		showBusyCursor(true);
		isFromInvitation = isAutoUIlaunch;		
		//Sending the last room id a chat was held in to the server before joining a new room.
			if (LoggedInUserData.getInstance().isFBLogin()) {
				// -1 means no previous room. A stored ID leads to a ChatRequest with notification
				// type 2 for that room, the same type leaveApp sends.
				long roomId = LocalStorageUtility.getLongValue("LASTROOMID", -1L);
				if (roomId != -1) {

					ChatRequest chatReq = new ChatRequest(MATCHID(),
							LoggedInUserData.getInstance().getPlayerID(),
							roomId, "", FBIDlist(),2);// creating request object
					MessageHandler.getInstance().sendMessage(chatReq);

				}
				LocalStorageUtility.storeLocally("LASTROOMID", -1l);
			}
			// Later lookups of RoomInfo, such as MATCHID users, leaveRoom and the chat handlers,
			// rely on this being the room now being joined.
			GlobalData.getInstance().saveSocketMessage(selectedRoomInfo);
			LocalStorageUtility.storeLocally("LASTROOMID",
					selectedRoomInfo.getRoomId());
			// Popping the back stack after the state has been saved throws IllegalStateException,
			// so the pop is skipped while the app is in the background.
			if(!GlobalData.getInstance().getAppWentToBackGround()) {
				// 1 pops inclusive, clearing the whole back stack
				getSupportFragmentManager().popBackStack(null,
		                1);
			}
			
			
			startFragment(new GameTabs(), R.id.parent1, true ,false);
			// The lobby RoomTabs is removed explicitly in case the back-stack pop was skipped or
			// did not reach it.
			RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
			if(roomTabs != null){
				getSupportFragmentManager()
				.beginTransaction()
				.remove(roomTabs)
				.commitAllowingStateLoss();
			}
		
			// Asks for the online friends of this specific room; the response's positive room ID
			// makes the handler count online plus offline friends.
			OnlineFriendsInfoReq request = new OnlineFriendsInfoReq(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), FBIDlist(), selectedRoomInfo.getRoomId());//creating request object
			MessageHandler.getInstance().sendMessage(request);
			requestForRefreshData();
			currentScreen = 2;
	}

	/**
	 * Opens the latest selected room, if there is one.
	 * @return true if a room was opened
	 */
	public boolean openCurrentlySelectedRoom() {
		boolean isOperationSuccessful = false;
		if (latestSelectedRoomInfo != null) {
			// Reopens the room with isAutoUIlaunch false, for example to retry after the store
			// topped up the balance.
			setupRoomJoinUI(latestSelectedRoomInfo, false);
			isOperationSuccessful = true;
		}
		return isOperationSuccessful;
	}

	/**
	 * Clears the currently saved latest selected room if it is the same
	 * object as the one passed.
	 * @param roomInfoObj
	 */
	public void clearLatestSelectedRoom(RoomInfo roomInfoObj) {
		// Compares references, so a different RoomInfo object with the same data leaves the saved
		// room in place.
		if(roomInfoObj == latestSelectedRoomInfo) {
			latestSelectedRoomInfo = null;
		}
	}
	
	/**
	 * Sends the FbFriendsList message to the server.
	 */
	public void sendFbListToServer() {
		// Sends the current friend ID list with receiver -1; an empty list is sent as it is.
		long mid = LoggedInUserData.getInstance().getPlayerID();
		FbFriendsList fblist = new FbFriendsList(-1, mid, FBIDlist());//creating a message with player id
		MessageHandler.getInstance().sendMessage(fblist);// sending message to server.
	}

	/**
	 * Sends the friends list and the lobby friends request only once both the account details and
	 * the friends list are in (the socket is open by then). Each arrival can call this method;
	 * whichever comes last triggers the send, so the requests are sent once per pair of flags.
	 */
	public void sendOnlineFriendsInfoReqFirst(){
		// Guests have no friend list to wait for, so once the lobby has opened their friendsLoaded
		// is forced to true and the requests go out straight away.
		if(accountdetailres&&!LoggedInUserData.getInstance().isFBLogin()){
			friendsLoaded=true;
		}
		System.out.println(accountdetailres+"sendOnlineFriendsInfoReqFirst"+friendsLoaded);
		if(accountdetailres&&friendsLoaded){
			sendFbListToServer();
			// Room ID -1000 marks this as the first request; its response is saved under the
			// "FIRSTONLINEFRINDREQ" key and triggers the automatic friends-journey check.
			OnlineFriendsInfoReq req = new OnlineFriendsInfoReq(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), FBIDlist(), -1000);//creating request object
			MessageHandler.getInstance().sendMessage(req);
		}
	}
	@Override
	public void message(GameMessageObject obj) {
		TrackingData data;
		RoomInfo info = null;
		switch (obj.getTag()) {
		case "MENUSCREEN":
			dimOverlay(false);
			break;
		case "STORESCREEN":
			dimOverlay(false);
			break;
		case "SETTINGSSCREEN":
			dimOverlay(false);
			break;
		case "PLAYNOWSIMPLESELECTED":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);
			break;
		case "PLAYNOWSELECTED":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);
			break;
		case "ROOMSELECTEDOPEN":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);

			data = new TrackingData();
			data.setSt1("Tournament");
			data.setSt2("-1");
			data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			data.setName("TournamentClick");
			data.setValue(info.getPlayersCnt() + "");
			TrackingUtility.trackAction(data);
			break;
		case "INTELLIGENTBTN":
			showBusyCursor(true);
			intillegentRoomTrigger();
			break;
		case "ROOMSELECTEDMY":
		  // Repeats roomSelected's balance check inline, but tracks "MyTournamentClick" on a
		  // successful join. The chip stack is read before the null check on the room.
		  AccountDetailResponse ADRres1 = (AccountDetailResponse) GlobalData
              .getInstance().getSocketMessage(
                      AccountDetailResponse.class);
      long chips1 = ADRres1.getChipsStck();
			info = (RoomInfo)obj.getObject();
			if(info!=null) {
				String betRange = info.getMinimumBet() + " "
						+ info.getMaximumBet();
				GlobalData.getInstance().setCurrentBetRange(betRange);
				latestSelectedRoomInfo = info;
				// Example: 500 chips against a room with a minimum bet of 1000 shows popup 17 and
				// tracks InsufficientBalance instead of joining.
				if(chips1<info.getMinimumBet()) {
					PopupManager.getInstance().showPopup(
							17,true);
					TrackingData data1 = new TrackingData();
					data1.setSt1("Lobby");
					data1.setSt2("LATER");
					data1.setSt3("BootOut");
					data1.setValue(ADRres1.getChipsStck() + "");
					data1.setName("InsufficientBalance");
					TrackingUtility.trackAction(data1);
				}
				else{
					setupRoomJoinUI(info, false);

					data = new TrackingData();
					data.setSt1("MyTournament");
					data.setSt2("-1");
					data.setSt3(GlobalData.getInstance().getCurrentBetRange());
					data.setName("MyTournamentClick");
					data.setValue(info.getPlayersCnt() + "");
					TrackingUtility.trackAction(data);
	}
			}
			break;
		case "BANNERSELECTED":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);
			break;
		case "BACKFROMTOURNE":
			postOnBackPressedToLobby(obj.getTag());
			break;
		case "TIMEDBONUS":
             // Only the "BLINKSCORE" payload is acted on; the score view blinks if the current
             // layout contains it.
             if (obj.getObject().equals("BLINKSCORE")) {
                     // blink the score view
                     View blinkScore = findViewById(R.id.blink_score);
                     if (blinkScore != null) {
                             blink(blinkScore);
                     }
             }
			break;
        case "STAKESELECTED":
        		launchStakeSelection();
            break;
		}
		
	}

	/**
	 * Stores the bet range as the minimum and maximum bet joined by a space, for example "100
	 * 1000", and remembers the room. Then it either joins or shows popup 17 when the balance is
	 * below the minimum bet.
	 */
	public void roomSelected(RoomInfo info) {
		String betRange = info.getMinimumBet() + " "
				+ info.getMaximumBet();
		GlobalData.getInstance().setCurrentBetRange(betRange);
		AccountDetailResponse ADRres = (AccountDetailResponse) GlobalData
				.getInstance().getSocketMessage(
						AccountDetailResponse.class);
		long chips = ADRres.getChipsStck();
	if(info!=null) {
		
		// Remembered in both branches, so after a top-up openCurrentlySelectedRoom can rejoin the
		// room that was refused.
		latestSelectedRoomInfo = info;
		if(chips<info.getMinimumBet()) {
			PopupManager.getInstance().showPopup(
					17,true);
			TrackingData data1 = new TrackingData();
			data1.setSt1("Lobby");
			data1.setSt2("LATER");
			data1.setSt3("BootOut");
			data1.setValue(ADRres.getChipsStck() + "");
			data1.setName("InsufficientBalance");
			TrackingUtility.trackAction(data1);
			// The busy cursor shown by the caller is cleared only on this refusal path; on the
			// join path setupRoomJoinUI keeps it on.
			showBusyCursor(false);
		}
	else {
		setupRoomJoinUI(info, false);	
		}
	}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_settings) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			startFragment(new Settings(), R.id.overlayParent, false, true);
			dimOverlay(true);
			TrackingData data = new TrackingData();
			data.setSt1("Settings");
			data.setSt2(getCurrentScreen());
			if(GlobalData.getInstance().getCurrentBetRange()!= ""){
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("SettingsSelected");
			TrackingUtility.trackAction(data);
			
			 // A second, coarser event is sent with a fixed "Click" in place of the screen name.
			 TrackingData data1 = new TrackingData();
				data1.setSt1("Settings");
				data1.setSt2("Click");
				data1.setName("SettingsSelected");
				TrackingUtility.trackAction(data1);

		} else if (v.getId() == R.id.btn_menuspecial){
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			// Acts as a toggle: if MyBetsView is already open, back is popped, otherwise
			// MyBetsView is opened.
			MyBetsView homefragment = (MyBetsView) findFragmant(
					MyBetsView.class.getSimpleName());
			if (homefragment != null) {
				getSupportFragmentManager().popBackStack();
			}
			else{
				startFragment(new MyBetsView(), R.id.parent1, false, true);

			}
			TrackingData data = new TrackingData();
			data.setSt1("MyBets");
			data.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
			if (GlobalData.getInstance().getCurrentBetRange() != "") {
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("ClickedOnMyBets");
			TrackingUtility.trackAction(data); 
			}
		
		else if (v.getId() == R.id.btn_menunewnew){
			// Same toggle and tracking as btn_menuspecial; backToLobbyHeader shows one button or
			// the other depending on the room type.
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			MyBetsView homefragment = (MyBetsView) findFragmant(
					MyBetsView.class.getSimpleName());
			if (homefragment != null) {
				getSupportFragmentManager().popBackStack();
			}
			else{
				startFragment(new MyBetsView(), R.id.parent1, false, true);

			}
			TrackingData data = new TrackingData();
			data.setSt1("MyBets");
			data.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
			if (GlobalData.getInstance().getCurrentBetRange() != "") {
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("ClickedOnMyBets");
			TrackingUtility.trackAction(data); 
			}
		
		else if (v.getId() == R.id.btn_trophy) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			launchStakeSelection();
			TrackingData data = new TrackingData();
			data.setSt1("Lobby");
			data.setSt2("Click");
			data.setName("TournamentButton_SBR");
			TrackingUtility.trackAction(data);
			
		} 
		 else if (v.getId() == R.id.btn_menu_new) {
				startNewMenu("ClickedOnMenu");
		} else if (v.getId() == R.id.btn_friends) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			TrackingData data = new TrackingData();
			data.setSt1("Click");
			data.setSt2("Tournament HUD");
			data.setName("InviteOfflineFriends");
			TrackingUtility.trackAction(data);
            // Sends the two requests whose responses together open the friends-journey popup; see
            // triggerFriendsJourneyPopupMessages.
            triggerFriendsJourneyPopupMessages();

		} else if (v.getId() == R.id.btn_menu) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			MyBetsTab homefragment = (MyBetsTab) findFragmant(
					MyBetsTab.class.getSimpleName());
			// Unlike the MyBetsView toggle, MyBetsTab is only ever added here, never closed.
			if (homefragment == null) {
				startFragment(new MyBetsTab(), R.id.parent1, false, true);
			}
			TrackingData data = new TrackingData();
			data.setSt1("MyBets");
			data.setSt2(getCurrentScreen());
			if (GlobalData.getInstance().getCurrentBetRange() != "") {
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("ClickedOnMyBets");
			TrackingUtility.trackAction(data); 
		} else if (v.getId() == R.id.btn_leaderboard) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				MainLeaderBaordTab homefragment = (MainLeaderBaordTab) findFragmant(
						MainLeaderBaordTab.class.getSimpleName());
				if (homefragment == null) {
					startFragment(new MainLeaderBaordTab(), R.id.parent1, false, true);
				}
				TrackingData data = new TrackingData();
				data.setSt1("LeaderBoard");
				data.setSt2(getCurrentScreen());
				data.setSt3("Friends");
				data.setName("ClickedOnLeaderBoard");
				TrackingUtility.trackAction(data); 
		} else if (v.getId() == R.id.btn_store) {
			SoundManager.getInstance().playSound(SoundManager.STORE_BTN);
			openStore();
		}

	}



	/**
	 * Opens the invite screen only if none is already attached, so a second trigger does nothing.
	 */
	public void openSocialWindowInsideTournament(boolean isOffline) {
		SelectAndSendInviteFrag selectAndSendInviteFrag = (SelectAndSendInviteFrag) findFragmant(SelectAndSendInviteFrag.class.getSimpleName());
		if (selectAndSendInviteFrag == null) {
			GamePlayUtils.showLog("SSelectAndSendInviteFrag  1");
			selectAndSendInviteFrag = new SelectAndSendInviteFrag(isOffline);
			startFragment(selectAndSendInviteFrag, R.id.parent1, false, true);
		}
	}

	/**
	 * After a settlement, offers the invite screens once the player's bet count in the match
	 * reaches the configured thresholds. A threshold of 0 turns its check off, and a per-player
	 * stored flag keeps each offer to one showing.
	 */
	private void friendNotificationCheck() {

		// The return count is read again after setInviteFriendCriteria, so whatever that call
		// stores decides which branch of the switch runs.
		if (GlobalData.getInstance().getMatchReturnCount() == -1) {
			AccountDetailResponse accountDetailMsg = (AccountDetailResponse) GlobalData
					.getInstance()
					.getSocketMessage(AccountDetailResponse.class);
			GlobalData.getInstance().setInviteFriendCriteria(accountDetailMsg);
		}

		RoomJoinResponse roomJoinResponse = (RoomJoinResponse) GlobalData
				.getInstance().getSocketMessage(RoomJoinResponse.class);
		if (roomJoinResponse != null) {
			int betCount = roomJoinResponse.getNoOfBetsInMatch();

			switch (GlobalData.getInstance().getMatchReturnCount()) {
			case -1:

				break;

			default:

				// Example: with a threshold of 3 and betCount 3, the first invite screen opens and
				// its flag is stored, so a fourth bet does not open it again.
				if (betCount >= GlobalData.getInstance().getNoOfBets()
						&& GlobalData.getInstance().getNoOfBets() != 0
						&& !LocalStorageUtility.getBooleanValue(LoggedInUserData					
								.getInstance().getPlayerID() + "isInvitePopupShown")) {
					openSocialWindowInsideTournament(true);


					LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID()+"isInvitePopupShown", true);
				}

				// The offline check is independent of the first, so a single settlement can open
				// both screens, each marked shown separately.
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

	/**
	 * Lets the current screen controller open the store, then sends two tracking events: one keyed
	 * by "Store" and one keyed by the current screen, with the betting type added.
	 */
	private void openStore() {
		GlobalData.getInstance().getCurrController().onStoreButtonClicked(true);
		TrackingData trackData = new TrackingData();
		trackData.setSt1("Store");
		trackData.setSt2(getCurrentScreen());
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
	 * Returns "MyTournament" while GameTabs is attached and "Lobby" otherwise; it is used as a
	 * tracking label.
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

		if (overlay != null) {
			if (showTransluscentBackground) {
				// #99000000 is black with alpha 0x99 (153 of 255), which darkens the content by
				// about 60 percent.
				overlay.setBackgroundColor(Color.parseColor("#99000000"));

			} else {
				overlay.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	public void clearOverlay() {
	}


	/**
	 * Sets the static fields the platform library reads (caller activity, log tag, image host,
	 * network callback), initializes the Facebook SDK and copies device details into DeviceData.
	 * It finishes by starting payments and push registration.
	 */
	private void initializeAndroidSpecificLibrary() {

		AndroidSpecificDataHolder.callerActivity = MainActivity.this;
		AndroidSpecificDataHolder.TAG = "UltimateBets";
		AndroidSpecificDataHolder.IMAGE_LOAD_URL = "assets.game-host.example";

		AndroidSpecificDataHolder.networkChangeCallback = new InternetConnectivityReceiver.NetworkChange() {

			@Override
			public void onNetworkChange() {
				// The network-change callback only logs; it does not reconnect or change the UI.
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
		try {
			// The version name goes to both the library and GlobalData; if the package cannot be
			// found, both keep their earlier values.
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


	/**
	 * Persists the payment type, transaction ID, order ID and product ID in local storage so the
	 * payment library can read them back later through the same callback.
	 */
	protected void initializePayment(){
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
				// Order and product IDs are saved before the request is sent, so getOrderID and
				// getProductID can return them while the server reply is pending.
				LocalStorageUtility.storeLocally("orderID", orderID);
				LocalStorageUtility.storeLocally("productID", productID);
				// Receiver -200L and the skin ID go with the store result; the server answers with
				// the PaymentCompleteResponse handled by paymentCompleteResponse.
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

	/**
	 * Registers this activity as the push callback; the token comes back through
	 * sendGCMIdToServer.
	 */
	private void registerPushNotification() {

		PushNotificationData.setMainActivity(this);
		PushNotificationData.setSenderId("YOUR_GCM_SENDER_ID");
		RegisterPushNotification pushNotifcation = new RegisterPushNotification();
		AndroidSpecificUtils.setRegisterPushNotification(pushNotifcation);
		AndroidSpecificUtils.getRegisterPushNotification().initGCMRegistration();

	}



	/**
	 * A null result sends the user back to sign-in. An "error" key shows the error, enables the
	 * buttons again and returns to sign-in unless the header is already visible. Otherwise the
	 * logged-in user is rebuilt, the login flow starts, and the friend list is fetched.
	 */
	private void onFBLogin(JSONObject userData) {

		GamePlayUtils.showLog("MainActivity : onFBLogin : userData = " + userData);

		if (userData != null) {
			GamePlayUtils.showLog("MainActivity : userData = " + userData.toString());

			if (!userData.has("error")) {
				List<Long> apprequestArray = new ArrayList<Long>();
				// Pending app-request IDs are read only when the value is stored as a long array;
				// otherwise the requested-user list stays empty.
				long[] apprequests = (long[]) userData.opt("apprequests");
				if (apprequests != null) {
					for (int i = 0; i < apprequests.length; i++) {
						apprequestArray.add(apprequests[i]);
					}
				}

				// PlayerID is set to -1 until the login flow assigns the real one
				fbLogin();
				LoggedInUserData loggedInUser = LoggedInUserData.getInstance();
				// Clearing first ensures no field from a previous account, such as a guest,
				// survives into this Facebook login.
				loggedInUser.clearData();

				loggedInUser.setPlayerID(-1L);
				// The app-scoped Facebook ID arrives as a string and is stored as a long.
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

				// Login and the friend fetch run side by side; whichever of the account details or
				// the friend list arrives last sends the friends requests through
				// sendOnlineFriendsInfoReqFirst.
				LoginUtility.getInstance().startLoginFlow();

				FacebookConnection.getInstance().fetchAllFriends(fbLoadFriendsListCallback);

			} else {
				showBusyCursor(false);
				Toast.makeText(this, userData.optString("error"),
						Toast.LENGTH_LONG).show();
				disableButtons(false);
				View v = findViewById(R.id.header);
				if (v != null) {
					if (v.getVisibility() != View.VISIBLE) {
						gotoSignInScreen();
					}
				}
			}
		} else {
			gotoSignInScreen();
		}
	}

	/**
	 * Shows the busy cursor and starts a Facebook login that asks for the "user_friends"
	 * permission; the result arrives in fbLoginCallback.
	 */
	public void fbLogin() {
		showBusyCursor(true);
		LoggedInUserData.getInstance().isFBLogin();
		String[] permission = { "user_friends" };
		FacebookConnection.getInstance().login(fbLoginCallback,
				permission);
	}

	public void inviteFriends() {
		FacebookConnection.getInstance().openRequestDialog(fbInviteFriendsCallback);
	}

	/**
	 * Runs only for Facebook users; guests are left untouched. After the Facebook logout the
	 * friend list is replaced with an empty list and the settings and store window flags are
	 * reset.
	 */
	public void fbLogout() {


		if (LoggedInUserData.getInstance().isFBLogin()) {
			/* Leave before closing the Facebook session */
			leaveApp();

			LoggedInUserData.getInstance().clearData();
			FacebookConnection.getInstance().logout();

			gotoSignInScreen();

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
		FacebookConnection.getInstance().onActivityResult(requestCode, resultCode, data);
		PaymentUtils.getInstance().onActivityResult(requestCode, resultCode, data);
		if(requestCode==101)
			RESULT_OKINVITE=true;



	}



	/**
	 * Returns a new empty list each time.
	 */
	public static ArrayList<PlayerData> getPlayerDummyData() {
		ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();

		return playDatas;
	}


	@Override
	public void onDestroy() {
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

		this.trackedAppLaunch = false;
		this.cidTracked=false;
		this.pushNotifRefVal=null;
	}

	/**
	 * Gives onDestroy a named way to run the framework's onDestroy.
	 */
	public void superOnDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GamePlayUtils.showLog("RRRRRRRREEonStop");
		OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
		if(onlineFriendsInfoRes!=null)LocalStorageUtility.storeLocally("FRIENDSINSTALLED"+LoggedInUserData.getInstance().getPlayerID(), onlineFriendsInfoRes.getOfflinefbUsers().size()+onlineFriendsInfoRes.getOnlinefbUsers().size());
	}

/**
 * Handle lobby screen messages.
 *
 * @param msg the Message Received
 */
	public void handleLobbyScreenMessages(AbstractMessage msg) {
		// Switches on the numeric class ID; each case casts the message to the type that ID
		// carries and updates stored data and whatever fragments are present.
		switch (msg.getClassID()) {
		case 1048582:
			// This ID logs a Facebook user out, or sends a guest back to sign-in, and then shows
			// popup 16.
			if (LoggedInUserData.getInstance().isFBLogin()) {
				fbLogout();
				List<FaceBookPlayer> appUsingFbFriends = new ArrayList<FaceBookPlayer>();
				GlobalData.getInstance().setAppUsingFbFriends(appUsingFbFriends);
			} else {
				gotoSignInScreen();
			}
			PopupManager.getInstance().showPopup(16, true);
			break;
		case 1048588:
			ScoreBoard scoreBoard = (ScoreBoard) msg;
			// The match status is stored before MatchEndHandling so that the end check sees the
			// new status.
			setMatchStatus(scoreBoard.getMatchStatus());
			GameTabs gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setScoreBoard(scoreBoard);
			}
			
			MatchEndHandling();
			break;
		case 1048592:
			BallDetails ballData = (BallDetails) msg;
			setMatchStatus(ballData.getMatchStatus());
			MatchEndHandling();
			// The "android:switcher:<pager id>:<position>" tag is the one FragmentPagerAdapter
			// gives its pages; positions 0, 1 and 2 hold the per-ball, per-over and per-match
			// screens inside GameTabs.
			BetPerBall betPerBall = (BetPerBall) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":0");

			if (betPerBall != null) {
				betPerBall.setBallDetails(ballData, true);
			}
			gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setBallDetails(ballData, true);
			}

			break;
		// Sends each odds group to its page: per-ball odds to page 0 and the GameTabs header,
		// per-over odds to page 1, and a copy of the match outcomes to page 2.
		case 1048598:
			MatchOddDetails matchOddDetails = (MatchOddDetails) msg;

			betPerBall = (BetPerBall) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":0");

			if (betPerBall != null) {
				betPerBall.setOddsData(matchOddDetails.getBetPerBallOdds(),
						true);
			}
			gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setOddDetails(matchOddDetails.getBetPerBallOdds(),
						true);
			}

			BetPerOver betPerOver = (BetPerOver) findFragmant(
					GameTabs.class.getSimpleName(), "android:switcher:"
							+ R.id.pagergame + ":1");
			if (betPerOver != null) {
				betPerOver.setOddsData(matchOddDetails.getBetPerOverOdds());
			}

			BetPerMatch betPerMatch = (BetPerMatch) findFragmant(
					GameTabs.class.getSimpleName(), "android:switcher:"
							+ R.id.pagergame + ":2");
			if (betPerMatch != null) {
				betPerMatch.setOddsData(new ArrayList<>(
						matchOddDetails.getBetPerMatchOutcome()));
			}
			break;
		case 1048599:
			// The combined message is replaced in storage by its two parts, so later lookups of
			// the ball details and odds by class find the newest values. The fragments get them
			// with the second argument false, unlike the single-message cases.
			BallAndOddDetails ballAndOddDetails = (BallAndOddDetails) msg;
			GlobalData.getInstance().removeSocketMessage(
					BallAndOddDetails.class);
			GlobalData.getInstance().saveSocketMessage(
					ballAndOddDetails.getBallDetails());
			GlobalData.getInstance().saveSocketMessage(
					ballAndOddDetails.getOddDetails());
			setMatchStatus(ballAndOddDetails.getMatchStatus());
			MatchEndHandling();
			betPerBall = (BetPerBall) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":0");

			if (betPerBall != null) {
				betPerBall.setBallDetails(ballAndOddDetails.getBallDetails(),
						false);
				betPerBall.setOddsData(ballAndOddDetails.getOddDetails()
						.getBetPerBallOdds(), false);
			}
			gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setBallDetails(
						ballAndOddDetails.getBallDetails(), false);
				gametabsScore.setOddDetails(ballAndOddDetails.getOddDetails()
						.getBetPerBallOdds(), false);
			}
			betPerOver = (BetPerOver) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":1");
			if (betPerOver != null) {
				betPerOver.setOddsData(ballAndOddDetails.getOddDetails()
						.getBetPerOverOdds());
			}

			betPerMatch = (BetPerMatch) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":2");
			if (betPerMatch != null) {
				betPerMatch.setOddsData(new ArrayList<>(
						ballAndOddDetails.getOddDetails()
								.getBetPerMatchOutcome()));
			}
			break;
		case 1048601:
			GamePlayUtils.showLog("Chatreszzzzz : " + msg);
			break;

		// The raw points are wrapped in a MyPlayerPoints with 0 and false, the wrapper is stored,
		// and the raw message is removed, so only the wrapper is read later.
		case 2097297:
			PlayerPoints playerPoints=(PlayerPoints) msg;

			MyPlayerPoints myPlayerPoints = new MyPlayerPoints(playerPoints, 0, false);
			GamePlayUtils.showLog("PlayerPoints22222");
			GlobalData.getInstance().saveSocketMessage(myPlayerPoints);
			GlobalData.getInstance().removeSocketMessage(PlayerPoints.class);
			RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class
					.getSimpleName());
			if (roomTabs != null) {
				roomTabs.setPlayerPoints(myPlayerPoints);
			}
			break;

		case 12582920:
			{
				// Saves the share offer as JSON under "FBShare" and marks the first-win popup as
				// shown. Popup 22 opens when the offer auto-shows, and the in-game share icon is
				// hidden in either case.
				FBShare fbShare = (FBShare) msg;
				System.out.println("FBSHARE" + fbShare.toString());
				// If serializing the offer fails, the error is ignored, no offer is saved, and the
				// steps below still run.
				try {
					LocalStorageUtility.storeLocally(
							"FBShare",
							fbShare.toJSON().toString());
				} catch (Exception e) {
				}
				LocalStorageUtility.storeLocally("isFirstWinPopupShown", true);
				GameTabs game = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());

				FbShare fbShare2 = null;
				if (game != null) {
					fbShare2 = FbShare.getInstance(game.getView().findViewById(
							R.id.fbIconParent), getHandler(), game);

				}
				if (fbShare != null) {
					if (fbShare.isIsAutoShow()) {
						PopupManager.getInstance().showPopup(22, true);

					}
					if (fbShare2 != null) {
						fbShare2.isShowFbShareIcon(false);
					}
				}
			}

			break;

		case 2097259:

			// Only the first popup in the list is used; it is cast to RatePopup and popup 3 is
			// shown.
			List<AbstractPopup> list = ((PopupList) msg)
					.getPopupMessages();
			if (list != null && list.size() > 0) {
				RatePopup ratePopUp = (RatePopup) list.get(0);
				PopupManager.getInstance().showPopup(3, true);

			}

			break;

		case 7340034:

			// Only the first match entry is used. A positive start time gets 1000 added, so 60000
			// becomes 61000, while 0 or less is left alone.
			MatchInfoRes matchInfoRes = (MatchInfoRes) msg;
			if (matchInfoRes != null) {

				long matchId = matchInfoRes.getMatchInfo().get(0).getMatchId();
				if (matchInfoRes.getMatchInfo().get(0).getStartTime() > 0l) {
					matchInfoRes.getMatchInfo()
							.get(0)
							.setStartTime(
									matchInfoRes.getMatchInfo().get(0)
											.getStartTime()
											+ 1000L);
				}
				LocalStorageUtility.storeLocally("matchId",
						matchId);
				AppsFlyerTracking.getInstance().trackMatch(matchId);

				roomTabs = (RoomTabs) findFragmant(RoomTabs.class
						.getSimpleName());
				// RoomTabs gets the MatchInfoRes already in storage as well as this message.
				// GetPrizeDetail's match ID also comes from storage through MATCHID.
				if (roomTabs != null) {
					roomTabs.setMatchInfoRes((MatchInfoRes) GlobalData
							.getInstance().getSocketMessage(
									MatchInfoRes.class));
					roomTabs.setDataforInfo(matchInfoRes);
				}

				startBonusTimer();

			}
			GetPrizeDetail getPrizeDetail = new GetPrizeDetail(MATCHID(),
					LoggedInUserData.getInstance().getPlayerID());
			MessageHandler.getInstance().sendMessage(getPrizeDetail);
			checkForBonus();
			break;

		case 13631500:

			PlayerInfoRes playerInfoRes = (PlayerInfoRes) msg;
			// Builds the profile data of another player. The profile fragment is created if it is
			// not open, otherwise the open one is updated.
			OtherPlayerData otherPlayerData = new OtherPlayerData(
					playerInfoRes.getPlayerName(), playerInfoRes.getChips(),
					playerInfoRes.getSeriesChips(),
					playerInfoRes.getMatchChips(), playerInfoRes.getFRank(),
					playerInfoRes.getSRank(), playerInfoRes.getFbId(),
					playerInfoRes.getBotImageName(),
					playerInfoRes.getLevelId());
			OtherPlayerProfileFrag otherPlayerProfileFrag = (OtherPlayerProfileFrag) findFragmant(OtherPlayerProfileFrag.class
					.getSimpleName());
			if (otherPlayerProfileFrag == null)
				startFragment(new OtherPlayerProfileFrag(otherPlayerData),
						R.id.parent1, false, true);
			else
				otherPlayerProfileFrag.setData(otherPlayerData);
			break;

		case 12582913:
			// Settlement type 1 updates the balance and rewrites the saved share offer as a win,
			// and a type 5 in a type 2 room announces a loss. Both choose between a message and a
			// belt tooltip using the ubMessageBox A/B flag.
			SettlementMsg settlementMsg = (SettlementMsg) msg;
			GameTabs gameTabsFrag = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (settlementMsg.getSettlementType() == 1) {
				setHudScore(settlementMsg.getChips(), true);
				String josnString = LocalStorageUtility.getStringValue(
						"FBShare", "");
				if (josnString != null && josnString.length() > 0) {
					FBShare fbShare = new FBShare();
					try {
						fbShare.fromJSON(josnString);
						String header = "GOOD WIN!";
						fbShare.setHeader(header);
						fbShare.setType(7);
						long betAmount = 0;
						// The stake is the sum of all settled bet amounts: bets of 100 and 250
						// give "Your bet: 350". The offer is saved only when that sum is positive.
						for (SettleOddDetails settleOddDetails : settlementMsg
								.getSettleOddDetails()) {
							betAmount = betAmount
									+ settleOddDetails.getBetAmt();
						}
						fbShare.setLine1("Your bet: " + betAmount);
						fbShare.setLine2("You won: " + settlementMsg.getWonAmt());
						fbShare.setImage("normal_win.jpg");
						if (betAmount > 0) {
							LocalStorageUtility.storeLocally(
									"FBShare",
									fbShare.toJSON().toString());
							if (gameTabsFrag != null) {
								FbShare fbShareClient = FbShare.getInstance(gameTabsFrag
										.getView().findViewById(R.id.fbIconParent),
										getHandler(),
										gameTabsFrag);
								// The type was set to 7 just above, so the star animation depends
								// only on the first-win flag.
								if (fbShare.getType() != 1
										&& LocalStorageUtility.getBooleanValue("isFirstWinPopupShown")) {
									fbShareClient.startStarAnim();
								}
							}
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}

				}
			}
			if (gameTabsFrag != null) {

				gameTabsFrag.setSettlementOddsAsWinnerOdds(settlementMsg, true);
				if (settlementMsg.getSettlementType() == 1) {
					if (!GlobalData.getInstance().getAbFeatures()
							.isUbMessageBox()) {
						gameTabsFrag.showSettlementMessage(settlementMsg, true);
					} else {

						BallDetails ballDetails = (BallDetails) GlobalData
								.getInstance().getSocketMessage(
										BallDetails.class);
						if (ballDetails != null) {
							// The belt tooltip uses the last stored ball and appears only in rooms
							// of type 2.
							if (gameTabsFrag.getRoomInfo().getRoomType() == 2) {
								BeltToolTipData beltToolTipData = new BeltToolTipData(
										BeltToolTipData.TYPE_WIN,
										ballDetails.getBallDetails().get(
												ballDetails.getBallDetails()
														.size() - 1), settlementMsg
												.getWonAmt());
								gameTabsFrag
										.setBeltToolTipAnnounce(beltToolTipData);
								SoundManager.getInstance().playSound(
										SoundManager.WINNERSPECIAL);
							}
						}

					}
				} else if (settlementMsg.getSettlementType() == 5) {
					if (gameTabsFrag.getRoomInfo().getRoomType() == 2) {
						if (!GlobalData.getInstance().getAbFeatures()
								.isUbMessageBox()) {
							gameTabsFrag.showSettlementMessage(settlementMsg,
									false);

						} else {
							BallDetails ballDetails = (BallDetails) GlobalData
									.getInstance().getSocketMessage(
											BallDetails.class);
							if (ballDetails != null) {

								BeltToolTipData beltToolTipData = new BeltToolTipData(
										BeltToolTipData.TYPE_LOSE,
										ballDetails.getBallDetails().get(
												ballDetails.getBallDetails()
														.size() - 1), settlementMsg
												.getWonAmt());
								gameTabsFrag
										.setBeltToolTipAnnounce(beltToolTipData);
								SoundManager.getInstance().playSound(
										SoundManager.LOSERSPECIAL);
							}

						}

					}

				}

				if (settlementMsg != null) {
					// The invite thresholds are checked 5 s after the settlement, once the
					// settlement UI has been shown.
					getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (gameTabsFrag != null) {
								friendNotificationCheck();
							}
						}
					}, 5000);
				}

			}
			autoRefreshMyBets();
			AccountDetailResponse accountDetailRes = (AccountDetailResponse) GlobalData
					.getInstance().getSocketMessage(
							AccountDetailResponse.class);
			if (accountDetailRes != null) {
				// The server's player status becomes the new-user flag, which isFirstMatch and the
				// header buttons read.
				accountDetailRes.setIsNewUser(settlementMsg.isPlayerStatus());
			}
			setTrophyBG();
			break;

		case 12582915:
			TrnWinnerDetails trnWinnerDetails = (TrnWinnerDetails) msg;
			// The win animation returns the total points won. These are merged into the stored
			// MyPlayerPoints, and RoomTabs is refreshed only when the total is positive.
			int totalWonPoints = TournamentResultWinAnim.getInstance()
					.setWinnerData(trnWinnerDetails);
			MyPlayerPoints winnerPlayerPoints = (MyPlayerPoints) GlobalData
					.getInstance().getSocketMessage(MyPlayerPoints.class);
			winnerPlayerPoints.makeTotalArray(trnWinnerDetails.getPointsSlab(),
					totalWonPoints);
			winnerPlayerPoints.setAnimate(true);
			GlobalData.getInstance().saveSocketMessage(winnerPlayerPoints);
			roomTabs = (RoomTabs) findFragmant(RoomTabs.class
					.getSimpleName());
			if (roomTabs != null && totalWonPoints > 0) {
				roomTabs.setPlayerPoints(winnerPlayerPoints);
			}
			GameTabs winnerGameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (winnerGameTabs != null) {
				final MiniLeaderBoardView middleStripBoard = (MiniLeaderBoardView) winnerGameTabs
						.getChildFragmentManager().findFragmentByTag(
								MiniLeaderBoardView.class.getSimpleName());
				if (middleStripBoard != null) {
					// The strip leaderboard inside GameTabs is refreshed and popped 6 s later. The
					// fragment manager is checked again at that point because the fragment may
					// have been detached in the meantime.
					middleStripBoard.sendRequest("middleStripLeaderboard");
					// close the refreshed strip leaderboard after a while
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (middleStripBoard != null
									&& middleStripBoard.getFragmentManager() != null) {
								middleStripBoard.getFragmentManager().popBackStack();
							}
						}
					}, 6000);
				}
			}
			RoomInfo currentRoomInfo = (RoomInfo) GlobalData.getInstance()
					.getSocketMessage(RoomInfo.class);
			if (currentRoomInfo != null) {
				// Requests the friends leaderboard for the current room with the
				// "top_among_friends" tag, which the MiniLeaderboardRes case checks for a
				// top-three rank.
				MiniLeaderboardReq leaderboardReq = new MiniLeaderboardReq(
						MATCHID(), LoggedInUserData.getInstance().getPlayerID(),
						currentRoomInfo.getRoomId(),
						MiniLeaderBoardView.friendLeaderboard, FBIDlist(),
						"top_among_friends");
				MessageHandler.getInstance().sendMessage(leaderboardReq);
			}
			// The tournament result popup opens 5 s later.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					PopupManager.getInstance().showPopup(10, true);
				}
			}, 5000);
			break;

		case 12582918:
			// Stored before the switch, so every status, including failures, becomes the latest
			// RoomJoinResponse.
			GlobalData.getInstance().saveSocketMessage(msg);
			RoomJoinResponse roomJoinResponse = (RoomJoinResponse) msg;
			GameTabs joinGameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			TrackingData joinTrackData = new TrackingData();
			switch (roomJoinResponse.getErrStatus()) {
			case 1:
				RoomInfo info = (RoomInfo) GlobalData.getInstance()
						.getSocketMessage(RoomInfo.class);
				// The bet is stored for the join message of every room type. Bet counts are tracked
				// only outside rooms of type 2 and only for the matching room. The bets left value
				// is the maximum minus the used count, so a maximum of 10 with 4 used shows 6.
				storeBetPlaced(roomJoinResponse);
				if (info == null || info.getRoomType() != 2) {
					RoomBetCntRes roomBetCntRes = (RoomBetCntRes) GlobalData
							.getInstance().getSocketMessage(RoomBetCntRes.class);
					if (roomBetCntRes != null
							&& roomBetCntRes.getRoomId() == roomJoinResponse.getRoomId()) {
						roomBetCntRes.setBetCnt(roomJoinResponse.getUpdatedBetCnt());
						GlobalData.getInstance().saveSocketMessage(roomBetCntRes);
						if (joinGameTabs != null) {
							joinGameTabs.betsLeftToUI(roomBetCntRes.getMaxBetCnt()
									- roomBetCntRes.getBetCnt());
						}
					}
				}
				// On a first bet in a type 2 room, with the three A/B display flags off and the
				// per-player "showBetPlayers" flag not yet false, the bet-player headers become
				// visible (0 is View.VISIBLE). The flag is then stored as false, so this happens
				// once.
				if (info != null && info.getRoomType() == 2
						&& !GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers()
						&& !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()
						&& !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
						&& LocalStorageUtility.getBooleanValue("showBetPlayers"
								+ LoggedInUserData.getInstance().getPlayerID(), true)) {
					NameConstants.nameAndProfilePicParentVisibility = 0;
					betPerBall = (BetPerBall) findFragmant(GameTabs.class
							.getSimpleName(), "android:switcher:" + R.id.pagergame
							+ ":0");
					if (betPerBall != null) {
						betPerBall.makeHeadersVisible();
					}
					LocalStorageUtility.storeLocally("showBetPlayers"
							+ LoggedInUserData.getInstance().getPlayerID(), false);
				}
				setHudScore(roomJoinResponse.getUpdatedBalance(), true);
				joinTrackData.setSt1("LATER");
				joinTrackData.setSt2(GlobalData.getInstance().getCurrentBettingON());
				joinTrackData.setSt3(GlobalData.getInstance().getCurrentPayouts());
				joinTrackData.setName("BetSuccessful");
				joinTrackData.setValue("" + GlobalData.getInstance().getWonAmount());
				TrackingUtility.trackAction(joinTrackData);
				if (joinGameTabs != null) {
					joinGameTabs.setODDPlayerDataMy(roomJoinResponse.getOddId(),
							roomJoinResponse.getOutcomeId(),
							roomJoinResponse.getBetAmount());
					joinGameTabs.showRoomJoinResponseMessage(roomJoinResponse);
				}
				if (!isFirstMatch() && info != null) {
					info.getRoomType();
				}
				autoRefreshMyBets();
				if (isFromInvitation) {
					isFromInvitation = false;
					joinTrackData = new TrackingData();
					joinTrackData.setSt1("LATER");
					joinTrackData.setSt2("Click");
					joinTrackData.setName("OnlineInviteFirstBet");
					TrackingUtility.trackAction(joinTrackData);
				}
				// Records the ball the player bet on, using the over and ball numbers of the
				// current per-ball odds, with BetPerBall.BALL_ODD in place of a run value.
				MatchOddDetails bettingOddDetails = (MatchOddDetails) GlobalData
						.getInstance().getSocketMessage(MatchOddDetails.class);
				if (bettingOddDetails != null) {
					BetPerBallOdds betPerBallOdds = bettingOddDetails.getBetPerBallOdds();
					BallDetail ballDetail = new BallDetail();
					ballDetail.setOverBallNo(betPerBallOdds.getOverBallNo());
					ballDetail.setOverNo(betPerBallOdds.getOverNo());
					ballDetail.setRuns(BetPerBall.BALL_ODD);
					GlobalData.getInstance().setBettedBall(ballDetail,
							roomJoinResponse.getBetAmount());
				}
				break;
			case 2:
				// Status 2 tracks InsufficientBalance with the stored chip stack and opens the
				// store.
				AccountDetailResponse adResponse = (AccountDetailResponse) GlobalData
						.getInstance().getSocketMessage(AccountDetailResponse.class);
				joinTrackData.setSt1("Lobby");
				joinTrackData.setSt2("LATER");
				joinTrackData.setSt3("BootOut");
				joinTrackData.setValue("" + adResponse.getChipsStck());
				joinTrackData.setName("InsufficientBalance");
				TrackingUtility.trackAction(joinTrackData);
				openStore();
				break;
			case 3:
				// Statuses 3 and 4 hide the bet-player headers (8 is View.GONE) under the same A/B
				// and per-player conditions, without changing the stored flag.
				if (!GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers()
						&& !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()
						&& !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
						&& LocalStorageUtility.getBooleanValue("showBetPlayers"
								+ LoggedInUserData.getInstance().getPlayerID(), true)) {
					NameConstants.nameAndProfilePicParentVisibility = 8;
					betPerBall = (BetPerBall) findFragmant(GameTabs.class
							.getSimpleName(), "android:switcher:" + R.id.pagergame
							+ ":0");
					if (betPerBall != null) {
						betPerBall.makeHeadersInVisible();
					}
				}
				break;
			case 4:
				if (!GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers()
						&& !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()
						&& !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
						&& LocalStorageUtility.getBooleanValue("showBetPlayers"
								+ LoggedInUserData.getInstance().getPlayerID(), true)) {
					NameConstants.nameAndProfilePicParentVisibility = 8;
					betPerBall = (BetPerBall) findFragmant(GameTabs.class
							.getSimpleName(), "android:switcher:" + R.id.pagergame
							+ ":0");
					if (betPerBall != null) {
						betPerBall.makeHeadersInVisible();
					}
				}
				GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				// Popup 7 is held back when GameTabs is already closing, which
				// onBackPressedToLobby marks with setCloseInit(true).
				if (gameTabs != null && !gameTabs.isCloseInit()) {
					PopupManager.getInstance().showPopup(7, true);
				}
				break;
			case 100:
				setHudScore(roomJoinResponse.getUpdatedBalance(), true);
				break;
			default:
				break;
			}
			break;

		case 7340068:
			RoomBetCntRes roomBetCntRes = (RoomBetCntRes) msg;
			// A "RESET" response, from callRoomBetCntReq, is also saved under two extra keys and
			// refreshes GameTabs in reset mode together with its overs strip; any other tag only
			// refreshes the bet counts.
			if (roomBetCntRes.getCustomTag() != null
					&& roomBetCntRes.getCustomTag().equalsIgnoreCase("RESET")) {
				GlobalData
						.getInstance()
						.saveSocketMessage(
								roomBetCntRes,
								RoomBetCntRes.class.getSimpleName() + "RESET");
				GlobalData
						.getInstance()
						.saveSocketMessage(
								roomBetCntRes,
								RoomBetCntRes.class.getSimpleName() + "RESETNEW");
				MatchInfoRes matchinfo = (MatchInfoRes) GlobalData
						.getInstance().getSocketMessage(MatchInfoRes.class);

				GameTabs gameTabs = ((GameTabs) findFragmant(GameTabs.class
						.getSimpleName()));
				if (gameTabs != null) {
					GamePlayUtils.showLog("setBetCountRes111111");
					gameTabs.setBetCountRes(true, true, false);
					MatchOddDetails savedOddDetails = (MatchOddDetails) GlobalData
							.getInstance().getSocketMessage(
									MatchOddDetails.class);
					if (savedOddDetails != null) {
						gameTabs.setOversTextToNewStrip(savedOddDetails
								.getBetPerBallOdds());
					}
				}
			} else {
				GameTabs gametabs = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gametabs != null) {
					GamePlayUtils.showLog("setBetCountRes2222222");
					gametabs.setBetCountRes(false, false, false);
				}
			}

			// A negative remaining count, such as a maximum of 10 with 11 used, stores this
			// player's "firstRankOpen" flag, once.
			if (roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt() < 0) {
				if (!LocalStorageUtility
						.getBooleanValue(LoggedInUserData.getInstance()
								.getPlayerID()
								+ "firstRankOpen")) {
					LocalStorageUtility.storeLocally(
							LoggedInUserData.getInstance().getPlayerID()
									+ "firstRankOpen", true);
				}
			}

			break;
		case 2097236:
			PaymentShopResponse paymentShopResponse = (PaymentShopResponse) msg;
			openStoreWindow(paymentShopResponse);
			break;

		case 2097301:
			FBNotification fBNotification= (FBNotification) msg;
			// Each notification of this type adds one to the online player count and updates the
			// GameTabs chat label.
			GlobalData.getInstance().saveSocketMessage(fBNotification);
			GameTabs gameTabs=(GameTabs) findFragmant(GameTabs.class.getSimpleName());
			if(gameTabs!=null){
				gameTabs.setChatText(2, false,true);
			}
			int onlineCount=GlobalData.getInstance().getOnlinePlayerCount()+1;
			GlobalData.getInstance().setOnlinePlayerCount(onlineCount);
			break;
		case 11534337:
			LeaveRoom leaveRoomReq=(LeaveRoom) msg;
			// In the background the leave is held in GlobalData and onResume applies it; in the
			// foreground it applies only while GameTabs is open.
			if (GlobalData.getInstance().getAppWentToBackGround()) {
				GlobalData.getInstance().setLeaveRoom(leaveRoomReq);
			} else {
				if (findFragmant(GameTabs.class.getSimpleName()) != null) {
					leaveRoom(leaveRoomReq.getRoomId());
				}
			}
			break;
		case 13631490:
			OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) msg;
			GamePlayUtils.showLog("ONLINEFRIENDSINFORES online:"
					+ onlineFriendsInfoRes.getOnlinefbUsers().size());
			GamePlayUtils.showLog("ONLINEFRIENDSINFORES offline:"
					+ onlineFriendsInfoRes.getOfflinefbUsers().size());
			GamePlayUtils.showLog("ONLINEFRIENDSINFORES msg:" + msg);
			// The request's room ID decides what happens: a real room ID counts online plus
			// offline friends, -1000 (the first request) runs the automatic journey check, and
			// -1500 (the friends button) runs the button check. Any ID of -1000 or less is also
			// saved as the first response.
			GlobalData.getInstance().saveSocketMessage(msg);
			// the response goes to the game tab popup when that screen asked for it
			if (GlobalData.getInstance().isFromGameTab()) {
				GlobalData.getInstance().setFromGameTab(false);
				GameTabs gametabs = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gametabs != null) {
					ChatAndInvitePopupFrag chatAndInvitePopupFrag = (ChatAndInvitePopupFrag) gametabs
							.getChildFragmentManager().findFragmentByTag(
									ChatAndInvitePopupFrag.class
											.getSimpleName());
					if (chatAndInvitePopupFrag != null) {
						chatAndInvitePopupFrag
								.setFriendsData(onlineFriendsInfoRes);
					}
				}
					

			} else {
				SelectAndSendInviteFrag selectAndSendInviteFrag = (SelectAndSendInviteFrag) findFragmant(SelectAndSendInviteFrag.class
						.getSimpleName());
				if (selectAndSendInviteFrag != null) {
					selectAndSendInviteFrag.setFriendsData(onlineFriendsInfoRes);
				}

			}
			if(onlineFriendsInfoRes.getRoomId()>0){
				GlobalData.getInstance().setOnlinePlayerCount(onlineFriendsInfoRes.getOnlinefbUsers().size()+onlineFriendsInfoRes.getOfflinefbUsers().size());
			}else{
			GlobalData.getInstance().setOnlinePlayerCount(onlineFriendsInfoRes.getOnlinefbUsers().size());
			}
			if (onlineFriendsInfoRes.getRoomId() <= -1000)
				GlobalData.getInstance().saveSocketMessage(
						onlineFriendsInfoRes,
						"FIRSTONLINEFRINDREQ"
								+ onlineFriendsInfoRes.getClass()
										.getSimpleName());
			if(onlineFriendsInfoRes.getRoomId()==-1000){
				triggerFriendsJourneyPopup(false);
			}
			else if(onlineFriendsInfoRes.getRoomId()==-1500){
				triggerFriendsJourneyPopup(true);
			}
			break;
		case 2097166:
			paymentCompleteResponse((PaymentCompleteResponse) msg);
			break;

		case 13631492:
			TournamentLeaderboardRes tournamentLeaderboardRes = (TournamentLeaderboardRes) msg;

			break;
		case 13631494:
			// The custom tag picks the target: the strip board inside GameTabs, the standalone
			// mini board, or a rank check for "top_among_friends". In the last case no view is
			// chosen, so setServerDetails is not called.
			MiniLeaderboardRes minileaderboardRes = (MiniLeaderboardRes) msg;
			MiniLeaderBoardView minileaderBoardView = null;
			if ("middleStripLeaderboard"
					.equals(minileaderboardRes.getCustomTag())) {
				GameTabs gameTabsFrag2 = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gameTabsFrag2 != null) {
					minileaderBoardView = (MiniLeaderBoardView) gameTabsFrag2
							.getChildFragmentManager().findFragmentByTag(
									MiniLeaderBoardView.class.getSimpleName());
				}
			} else if ("miniLeaderboard".equals(minileaderboardRes
					.getCustomTag())) {
				minileaderBoardView = (MiniLeaderBoardView) findFragmant(MiniLeaderBoardView.class
						.getSimpleName());
			} else if ("top_among_friends".equals(minileaderboardRes
					.getCustomTag())) {
				List<MiniLeaderboard> miniLeaderboards= minileaderboardRes.getLeaderboard();
				for(int i=0;i<miniLeaderboards.size();i++){
					if(miniLeaderboards.get(i).getPlayerID()==LoggedInUserData.getInstance().getPlayerID()){
						int rank =miniLeaderboards.get(i).getRank();
						// The player qualifies with a rank of 3 or better that is also below the
						// list size. Example: rank 2 of 5 entries qualifies, rank 3 of 3 does not.
						if(rank<miniLeaderboards.size()&&rank<=3){
							String josnString = LocalStorageUtility.getStringValue(
									"FBShare", "");
							if (josnString != null && josnString.length() > 0) {
								FBShare fbShare = new FBShare();
								try {
									fbShare.fromJSON(josnString);
									// An existing type 5 offer is kept. This break leaves the
									// entry loop before the top-among-friends flag is set.
									if (fbShare.getType() == 5) {
										break;
									}
									String header = "YOU ARE THE BEST!";
									fbShare.setHeader(header);
									fbShare.setType(6);
									fbShare.setLine1("na");
									fbShare.setLine2("na");
									fbShare.setImage("1st_in_friends_tournament.jpg");
									LocalStorageUtility.storeLocally(
											"FBShare",
											fbShare.toJSON().toString());
								} catch (IOException e) {
									e.printStackTrace();
								}

							}
							GlobalData.getInstance().setShowTopAmongFriends(true);
						}

						break;
					}
				}
			}
			if (minileaderBoardView != null) {
				minileaderBoardView.setServerDetails(minileaderboardRes);
			}
			break;

		case 13631497:
			SeriesLeaderboardRes leaderboardRes = (SeriesLeaderboardRes) msg;
			MainLeaderBaordTab mlb = (MainLeaderBaordTab) findFragmant(MainLeaderBaordTab.class
					.getSimpleName());
			if (mlb != null) {
				mlb.setServerDetails(leaderboardRes);
			}
			break;

		case 2097156:
			// Saves the bonus timer duration and the account message, updates the balance, and
			// restarts the bonus timer only once match info is stored, since startBonusTimer reads
			// it.
			AccountDetailResponse adr = (AccountDetailResponse) msg;
			Utilities
					.saveBonusTimer(adr.getTimeduration());
			GlobalData.getInstance().saveSocketMessage(msg);
			setHudScore(adr.getChipsStck(), true);
			if (GlobalData.getInstance().getSocketMessage(MatchInfoRes.class) != null) {
				startBonusTimer();
			}
			break;
		case 2097158:
			ClaimDetailResponse claimDetailResponse = (ClaimDetailResponse) msg;
			GlobalData.getInstance().saveSocketMessage(msg);
			// Each claim is added to the bonus list as a BonusInfo built with 4L and 1 and the
			// claimed chip and premium amounts. The balance then shows the gold chips and the
			// bonus window is offered.
			BonusInfo bonusInfo = new BonusInfo(claimDetailResponse.getReceiverID(),claimDetailResponse.getPlayerID(),4L, 1, (int)claimDetailResponse.getChipsStck(), (int)claimDetailResponse.getPremiumChips());
			List<BonusInfo> bonuslist=GlobalData.getInstance().getBonusList();
			bonuslist.add(bonusInfo);
			GlobalData.getInstance().setBonusList(bonuslist);
			setHudScore(claimDetailResponse.getGoldChips(), true);
			showBonusWindow();
			break;
		case 7340075:
			ChatResponse chatRes = (ChatResponse) msg;
			ChatFragment chatFragmant = (ChatFragment) findFragmant(ChatFragment.class.getSimpleName());
			GlobalData.getInstance().saveSocketMessage(chatRes);
			// The chat handling needs the current room. Notification type 1 refreshes that room's
			// online friends, type 0 carries a chat line, and type 2 lowers the online count.
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(
					RoomInfo.class.getSimpleName());
			if (chatRes.getNotifType() == 1) {
				if (roomInfo != null
						&& chatRes.getRoomId() == roomInfo.getRoomId()) {
					GameTabs gameTabs2 = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
					if (gameTabs2 != null)
						gameTabs2.setChatText(
								3, false, true);

				}
				if (roomInfo != null) {
					OnlineFriendsInfoReq onlineFrndsReq = new OnlineFriendsInfoReq(
							MATCHID(),
							LoggedInUserData.getInstance().getPlayerID(),
							FBIDlist(), roomInfo.getRoomId());
					MessageHandler.getInstance()
							.sendMessage(onlineFrndsReq);
				}

			} else if (chatRes.getNotifType() == 0) {
				ChatMessage chatMessage = new ChatMessage(
						chatRes.getChatPlayerName(), chatRes.getChatText(),
						chatRes.getRoomId());
				// Chat lines are shown only from other players and only on the game screen. If the
				// open chat is for that room, the line is added, scrolled to and marked read; if
				// it is for the current room, the unread count goes up by one.
				if (chatRes.getPlayerID() != LoggedInUserData.getInstance()
						.getPlayerID() && getScreenType() == 2) {
					if (chatFragmant != null
							&& chatFragmant.getRoomId() == chatRes.getRoomId()) {
						chatFragmant.getChatAdapter().addMessage(chatMessage);
						GlobalData.getInstance().addMessage(chatMessage);
						chatFragmant.getListChatContainer().setSelection(chatFragmant.getChatAdapter().getCount()-1);
						
						
						SoundManager.getInstance().playSound(
								SoundManager.SETTINGS_BTN_CLICK);
						GlobalData.getInstance().setUnreadChatMsgCount(0,
								chatRes.getRoomId());
					} else {
						if (((RoomInfo) GlobalData
												.getInstance().getSocketMessage(
														RoomInfo.class.getSimpleName())).getRoomId()==chatRes.getRoomId()) {
							GlobalData.getInstance().addMessage(chatMessage);
							SoundManager.getInstance().playSound(
									SoundManager.SETTINGS_BTN_CLICK);
							GlobalData.getInstance().setUnreadChatMsgCount(
									GlobalData.getInstance()
											.getUnreadChatMsgCount(
													chatRes.getRoomId()) + 1,
									chatRes.getRoomId());
							GameTabs unreadTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
							if (unreadTabs != null)
								unreadTabs.setChatText(1, false, false);
						}

					}
				}

				List<FaceBookPlayer> arrayList = GlobalData.getInstance()
						.getAppUsingFbFriends();
				// Whether the sender is a friend depends on FaceBookPlayer's equals for a player
				// built with the sender's Facebook ID.
				boolean isMyFriend = arrayList.contains(new FaceBookPlayer(
						chatRes.getChatPlayerFbid(), "dummy"));

				if (roomInfo != null
						&& chatRes.getRoomId() == roomInfo.getRoomId()
						&& chatRes.getPlayerID() != LoggedInUserData
								.getInstance().getPlayerID() && isMyFriend) {
					GameTabs gameTabs3 = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
					if (gameTabs3 != null)
						gameTabs3.setChatText(
								4, false,
								true);
				}
			} else if (chatRes.getNotifType() == 2) {
				GameTabs gameTabsFragment = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gameTabsFragment != null && chatRes.getRoomId() <= 0) {
					GlobalData.getInstance().setOnlinePlayerCount(GlobalData.getInstance().getOnlinePlayerCount()-1);
					gameTabsFragment.setChatText(1, false,
							false);
				}

			}
			
			break;
			
		case 2097305:
			InviteBounsResponse inviteBonusResponse = (InviteBounsResponse) msg;
			// Stored for onResume, which shows the bonus toast after an invite returns.
			GlobalData.getInstance().saveSocketMessage(inviteBonusResponse);
			break;
		case 7340071:
			PlayTournRes playTournRes = (PlayTournRes) msg;
			System.out.println("PlayTournRes--->>"+playTournRes);
			// A back tag means the request came from onBackPressedToLobby, so only the return to
			// the lobby runs and the rest of this case is skipped.
			if(playTournRes.getCustomTag()!=null&&(playTournRes.getCustomTag().equals("BACKFROMTOURNE")||playTournRes.getCustomTag().equals("BACKFROMTROPHY"))){
				postOnBackPressedToLobby(playTournRes.getCustomTag());
				return;
			}
				
			roomTabs = (RoomTabs) findFragmant(RoomTabs.class
					.getSimpleName());
			if (roomTabs != null) {
				roomTabs.setPlayTourneRes(playTournRes);
			}
			// The Rooms list is page 0 of the lobby pager inside RoomTabs, found by the pager's
			// switcher tag.
			Rooms rooms = (Rooms) findFragmant(
					RoomTabs.class.getSimpleName(), "android:switcher:"
							+ R.id.pager + ":0");
			if (rooms != null) {
				rooms.setData(playTournRes);
			}
			
			
			StakeSelection stakeSelection=(StakeSelection) findFragmant(StakeSelection.class
					.getSimpleName());
			if(stakeSelection!=null){
				stakeSelection.setData();
			}
			
			System.out.println("bottomtexS");
			NewMenu bottomFrag=(NewMenu) findFragmant(NewMenu.class
					.getSimpleName());
			if(bottomFrag!=null){
				System.out.println("bottomtextttt");
				bottomFrag.setData();
			}
			checkForUnlocks();
			// "FRIENDCLICK" marks the friends-button request, which takes the button path; any
			// other tag takes the automatic path.
			if(playTournRes.getCustomTag()!=null&&playTournRes.getCustomTag().equals("FRIENDCLICK")){
				triggerFriendsJourneyPopup(true);
			}
			else{
				triggerFriendsJourneyPopup(false);
			}
			break;

		case 7340047:
			RoomOddPlayerDetails roomOddPlayerDetails = (RoomOddPlayerDetails) msg;
				// Bet type 2 details are also saved under a "MATCH" suffix, so they remain
				// available when other bet types arrive.
				if (roomOddPlayerDetails.getBetType()==2) {
					GlobalData.getInstance().saveSocketMessage(
							roomOddPlayerDetails,
							RoomOddPlayerDetails.class.getSimpleName() + "MATCH");
				}
			
			gameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gameTabs != null) {
				gameTabs.setRoomOddPlayerDetails(roomOddPlayerDetails);

			}
			break;
		case 7340050:
			MyBets myBets = (MyBets) msg;
			// Bets go to MyBetsView on the game screen and to MyBetsTab in the lobby.
			if (findFragmant(GameTabs.class.getSimpleName()) != null) {
				MyBetsView betsView = (MyBetsView) findFragmant(MyBetsView.class
						.getSimpleName());
				if (betsView != null) {
					betsView.setServerDetails(myBets);
				}
			} else {
				MyBetsTab myBetsTab = (MyBetsTab) findFragmant(MyBetsTab.class
						.getSimpleName());
				if (myBetsTab != null) {
					myBetsTab.setServerDetails(myBets);
				}
			}
			break;
		case 7340066:
			MaxRoomCheckRes mMaxCheck = (MaxRoomCheckRes) msg;
			// A true status means the player is already in the maximum number of tournaments.
			// Otherwise the room is looked up in the stored open-room list and joined, or refused
			// when the chips are below its minimum bet.
			if (mMaxCheck.isStatus()) {
				if (canNotJoinInfoToast != null)
					canNotJoinInfoToast.cancel();

				canNotJoinInfoToast = Toast
						.makeText(
								this,
								"You cannot join any more tournaments. Please go to Joined Tournaments",
								Toast.LENGTH_LONG);
				canNotJoinInfoToast.show();

			} else {
				AccountDetailResponse acr = (AccountDetailResponse) GlobalData
						.getInstance().getSocketMessage(
								AccountDetailResponse.class);
				long userCurrency=acr.getChipsStck();
				
				RoomInfo roomWrapper = findRoomInfo(mMaxCheck
						.getRoomId());
				if (roomWrapper != null) {
					latestSelectedRoomInfo = roomWrapper;
					
					
					if(userCurrency>=roomWrapper.getMinimumBet()){
						
					setupRoomJoinUI(roomWrapper, false);
					// This break skips the busy-cursor reset below, so the cursor stays on while
					// the join runs.
					break;
					}
					else{
						
						PopupManager.getInstance().showPopup(17, true);
						
						
						
						TrackingData trackData=new TrackingData();
						trackData.setSt1("Lobby");
						trackData.setSt2("LATER");
						trackData.setSt3("BootOut");
						trackData.setValue(""+acr.getChipsStck());
						trackData.setName("InsufficientBalance");
						
						TrackingUtility.trackAction(trackData);
						
					}
				}
			}
			showBusyCursor(false);
			break;
		case 7340073:
			
			IntelligentPlayButtonRes intelligentPlayButtonRes= (IntelligentPlayButtonRes) msg;
			GamePlayUtils.showLog("IntelligentPlayButtonRes"+intelligentPlayButtonRes);
			// The server's suggested room goes through the same balance check as a manual pick.
			roomSelected(intelligentPlayButtonRes.getRoomInfo());
			dimOverlay(false);
			break;
		case 13631502:
			InviteOnlineFriendsRes invOnlineFriendsRes = (InviteOnlineFriendsRes) msg;
			FriendInviteFrag friendInviteFrag = (FriendInviteFrag) findFragmant(FriendInviteFrag.class
					.getSimpleName());
			// The invite is shown at once only when no invite is open and the app is in the
			// foreground; otherwise it is queued, and onResume takes one queued invite at a time.
			if (friendInviteFrag == null
					&& !GlobalData.getInstance().getAppWentToBackGround()) {
				launchFriendInviteFrag(invOnlineFriendsRes);
			} else {
				GlobalData.getInstance().addInviteOnlineFriendsResMsg(invOnlineFriendsRes);
			}
			break;
			
		case 13631506:

			WinnerOddDetails w = (WinnerOddDetails) msg;
			gameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gameTabs != null) {
				RoomBetCntRes roomBetCnt = (RoomBetCntRes) GlobalData
						.getInstance().getSocketMessage(RoomBetCntRes.class);
				// Winnings, rank, player count and points are copied into the stored bet count
				// only when it belongs to the same room. Its tag is cleared so a later read is not
				// taken as a reset.
				if (roomBetCnt != null
						&& roomBetCnt.getRoomId() == w.getRoomId()) {
					roomBetCnt.setNetWinnings(w.getNetWinnings());
					roomBetCnt.setRank(w.getRank());
					roomBetCnt.setTotalPlayers(w.getTotalPlayers());
					roomBetCnt.setPoints(w.getPoints());
					roomBetCnt.setCustomTag("");
					
					GlobalData.getInstance().saveSocketMessage(roomBetCnt);
					gameTabs.setBetCountRes(false, false, true);
					
					// Marks the first settled bet once, except straight after a new tournament
					// starts.
					if(GlobalData.getInstance().isFirstBetGotSettled()==false&&GlobalData.getInstance().isNewTourneJustStarted()==false){
						GlobalData.getInstance().setFirstBetGotSettled(true);
					}
				}
				gameTabs.setWinnerOddDetails(w, true);

				
			}
			break;
			
		case 13631509:
			VerifyCodeResponse verifycodeResponse=(VerifyCodeResponse) msg;
			GlobalData.getInstance().saveSocketMessage(verifycodeResponse);
			// Status 1 shows popup 20; any other status shows popup 19.
			if(verifycodeResponse.getStatus()==1){
				PopupManager.getInstance().showPopup(20,true);
			}else{
				PopupManager.getInstance().showPopup(19,true);
			}
			break;
		case 13631511:
			EarnChipsResponse earnChipResponse=(EarnChipsResponse) msg;
			GlobalData.getInstance().saveSocketMessage(earnChipResponse);
			// A response to sendChipCountRequest only clears the flag that request set; any other
			// response shows popup 18.
			if(!GlobalData.getInstance().isFromAccDetailRes()){
			PopupManager.getInstance().showPopup(18,true);
			}
			else{
				GlobalData.getInstance().setFromAccDetailRes(false);
			}
			roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
			showBusyCursor(false);
			break;
		
		case 13631513: //InvtFriendsBonus Message from server
	
			// The bonus message is stored first because the InviteFriendsBonus popup opened next
			// reads it.
			OnlinePlayerInviteFrdBonusMessages inviteFrdBonus= (OnlinePlayerInviteFrdBonusMessages) msg;
			GlobalData.getInstance().saveSocketMessage(inviteFrdBonus);		
			showInvtFrndsBonusPopup(true);
		
			break;
			
		default:
			break;
		}

	}
	
	public void showInvtFrndsBonusPopup(boolean isOnline) {
		// The bonus popup goes into overlayParent without the overlay being dimmed.
		InviteFriendsBonus invtFrndBonusPopup = new InviteFriendsBonus(isOnline);
		startFragment(invtFrndBonusPopup, R.id.overlayParent, false, false);
		
	}
	
	public void checkForBonus() {
		RoomTabs tabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
		
	}
	/**
	 * Searches the stored open-room list, saved under "RoomDetailsOPEN", and returns the first
	 * room with the ID, or null when the list or the room is missing.
	 */
	public RoomInfo findRoomInfo(long roomID)
	{
		RoomInfo roomInfo=null;
		RoomDetails roomDetails= (RoomDetails) GlobalData.getInstance().getSocketMessage(RoomDetails.class.getSimpleName()+ "OPEN");
		if(roomDetails!=null)
			for(int i=0;i<roomDetails.getRoomPlayerDetails().size();i++)
		{
			if(roomDetails.getRoomPlayerDetails().get(i).getRoomId()==roomID)
			{
				roomInfo=roomDetails.getRoomPlayerDetails().get(i);
				break;
			}
		}
			
			return roomInfo;
	}
	
	/**
	 * Tells the chat server the player left a room. The notification type is 2 only when heading
	 * to the lobby with a last room stored, otherwise 1. The stored room ID, which may be -1, is
	 * sent, and the stored ID is then cleared.
	 */
	public void leaveRoomMessage(boolean lobby)
	{
		if(LoggedInUserData.getInstance().isFBLogin()){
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
			ChatRequest chatReq=new ChatRequest(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1L,"", FBIDlist(), 2);
			MessageHandler.getInstance().sendMessage(chatReq);
			LocalStorageUtility.storeLocally("LASTROOMID", -1l);
		}	
	}
	
	public void setMatchStatus(int status)
	{
		GlobalData.getInstance().setMATCHSTATUS(status);
		if(GlobalData.getInstance().getMATCHSTATUS()==ValuesConstants.MATCH_END){
			findViewById(R.id.btn_friends).setVisibility(View.GONE);
		}
	}
	
	public void launchFriendInviteFrag(InviteOnlineFriendsRes inviteOnlineFriendsRes)
	{
	
		
		FriendInviteFrag friendInviteFrag= new FriendInviteFrag(inviteOnlineFriendsRes,countt++);
		GameTabs gameTabs=  (GameTabs) findFragmant(GameTabs.class.getSimpleName());
		RoomInfo roomInfo= (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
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

	/**
	 * Creates RoomTabs with the "firstScreen" argument, for example 1 when the lobby first opens
	 * and 3 when returning from a room.
	 */
	public RoomTabs createRoomTabs(int type) {
		RoomTabs roomTabs=new RoomTabs();
		Bundle bundle=new Bundle();
		bundle.putInt("firstScreen", type);
		roomTabs.setArguments(bundle);
		return roomTabs;
	}
	public void showSendInviteNotifPopup(OnlineFriendsInfoRes onlineFriendsInfoRes) {
		// Offers the send-invite popup once per activity instance, only in the lobby and only for
		// a Facebook user who has app-using friends, none of them online, and is past the tips and
		// the first match. A null argument falls back to the stored response.
		if(LoggedInUserData.getInstance().isFBLogin()) {
			if(onlineFriendsInfoRes==null)
				onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage(OnlineFriendsInfoRes.class);
			boolean doNotShowScreen=false;
			
			if(LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID())==0)
				doNotShowScreen=true;
			
			if(GlobalData.getInstance().getAppUsingFbFriends().size()<=0)
				doNotShowScreen=true;
			if(currentScreen != LOBBY_SCREEN)
				doNotShowScreen=true;
			
			if(isFirstMatch())
				doNotShowScreen=true;
		
			if(!doNotShowScreen && onlineFriendsInfoRes!=null && onlineFriendsInfoRes.getOnlinefbUsers().size()==0 && !sendInviteNotifPopupShown) {
				SocialJourneyManager.getInstance().showFrag(2,true);
				sendInviteNotifPopupShown = true;
			}
		}
	}
public static long  MATCHID()
{
	long matchId=0;
	MatchInfoRes matchInfoRes=(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
if(matchInfoRes!=null)
	matchId=matchInfoRes.getMatchInfo().get(0).getMatchId();
	return matchId;
}
	
	public void onFBSignInButtonClick() 
	{
		GamePlayUtils.showLog("SignInScreenActivity : onFBSignInButtonClick");
		disableButtons(true);
		showBusyCursor(true);
		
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
		if(isDisconnected && GlobalData.getInstance().getLobbyScreenControllerReference() != null)
		{
			GlobalData.getInstance().getLobbyScreenControllerReference().addSocketMessageHandler();
			MessageHandler.getInstance().flushQueuedMessages();
			closeExpandedProfileView();
			AccountDetailResponse adr = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
			setHudScore(adr.getChipsStck(),true);
			GamePlayUtils.showLog("MainActivity : gotoLobbyScreen : adr.getChipsStck() = "+adr.getChipsStck());
			MatchInfoRes matchInfoRes=(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
			// Data is requested again when no match info is stored or the stored match has a
			// positive start time.
			if(matchInfoRes==null || matchInfoRes.getMatchInfo().get(0).getStartTime()>0)
				GlobalData.getInstance().getLobbyScreenControllerReference().sendDataRequests();
			
			requestForRefreshData();
			GameTabs gameTabs=(GameTabs)findFragmant(GameTabs.class.getSimpleName());
			// From the game screen the leave is reported as type 1; from the lobby it is type 2 if
			// a last room is stored.
			if(gameTabs!=null)
				leaveRoomMessage(false);
			else
				leaveRoomMessage(true);
			
			showBusyCursor(false);
			SignInScreen signInScreen = (SignInScreen) findFragmant(SignInScreen.class.getSimpleName());
			// The tips are offered again after reconnecting while sign-in is not shown and the Nuj
			// value is 1 or less; at 1 they are offered only from the game screen.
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
			LobbyScreenController lobbyScreenController = new LobbyScreenController(this, null);
			setBaseController(lobbyScreenController);
			GlobalData.getInstance().getLobbyScreenControllerReference().addSocketMessageHandler();
			MessageHandler.getInstance().flushQueuedMessages();
			GlobalData.getInstance().getLobbyScreenControllerReference().sendDataRequests();
			
		}
		PaymentUtilsGP.getInstance().checkAnyIncompletePurchase();
		currentScreen = 1;
	}
	
	@Override
	public void gotoTournamentScreen() 
	{
		GamePlayUtils.showLog("MainActivity : gotoTournamentScreen");	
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
		// The catalog is kept for getProductPrice before the store is added to overlayParent and
		// the overlay is dimmed.
		this.paymentShopResponse = paymentShopResponse;
		startFragment(new Store(paymentShopResponse), R.id.overlayParent, true,true);
		dimOverlay(true);
	}

	
	/**
	 * Shows the unlock animation for the rooms checkForUnlocks found, in overlayParent.
	 */
	public void loadLevelUnlock(ArrayList<RoomInfo> rooms) {
		startFragment(new RoomUnlock(rooms), R.id.overlayParent, true,true);
	}
	// Toggles the view's visibility every 300 ms, eight times in all
	public void blink(final View blinkScore){
	// A new Handler is bound to the calling thread's looper, which is the main thread when called
	// from message handling.
	Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				visibleOrInvisible(blinkScore);
			}
		}, 300);
	}
	
	private void visibleOrInvisible(View blinkScore) {
		// Each call toggles the view and schedules the next one until count reaches 8. Eight
		// toggles bring a visible view back to visible, and count resets to 0 for the next blink.
		count++;
		if (blinkScore.getVisibility() == View.VISIBLE) {
			blinkScore.setVisibility(View.INVISIBLE);
			} else {
				blinkScore.setVisibility(View.VISIBLE);
		}
		
		if (count<8) {
			blink(blinkScore);
		}
		else
			count=0;
	}
	
	/**
	 * The menu opens in overlayParent with dimming. The tracking uses the stored RoomInfo, so one
	 * must be stored before this is called.
	 */
	public void startNewMenu(String from) {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		startFragment(new NewMenu(), R.id.overlayParent, false, true);
		dimOverlay(true);
		
		TrackingData trackData = new TrackingData();
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		trackData.setSt1(roomInfo.getRoomId()+"");
		trackData.setSt2("Click");
		trackData.setSt3("Menu Opened");
		trackData.setName(from);
		TrackingUtility.trackAction(trackData);
	}

	/**
	 * With back-stack entries, the invite and unlock fragments get a last call before the default
	 * pop. With an empty stack, back closes an invite popup, steps back through the game pages,
	 * collapses the lobby profile, or falls back to backKeyPressed. The overlay is undimmed at the
	 * end unless a bet calculator was closed.
	 */
	public void onBackPressed() {
		if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
			FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
			String backEntryName = backEntry.getName();
			
			System.out.println("NAMESSSSS" + backEntryName);
			if (backEntryName != null && backEntryName.equals(SelectAndSendInviteFrag.class.getSimpleName())) {
				SelectAndSendInviteFrag sendInviteFrag = (SelectAndSendInviteFrag) findFragmant(SelectAndSendInviteFrag.class.getSimpleName());
				// Lets the invite fragment act on the current friend IDs before it is popped.
				sendInviteFrag.placeFortrigger(FBIDlist());
				
			}else if (backEntryName != null && backEntryName.equals(RoomUnlock.class.getSimpleName())) {
				RoomUnlock roomUnlock = (RoomUnlock) findFragmant(RoomUnlock.class.getSimpleName());
				roomUnlock.popupCancelTracking();
			}
			super.onBackPressed();
		} else {
			if (findFragmant(FriendInviteFrag.class.getSimpleName()) != null) {
				FriendInviteFrag friendInviteFrag = (FriendInviteFrag) findFragmant(FriendInviteFrag.class.getSimpleName());
				getSupportFragmentManager().beginTransaction().remove(friendInviteFrag).commitAllowingStateLoss();
			}
			else if (findFragmant(GameTabs.class.getSimpleName()) != null) {
				// At Nuj value 1, back on the game screen also removes any tips overlay.
				if (LocalStorageUtility.getIntValue("Nuj" + LoggedInUserData.getInstance().getPlayerID()) == 1) {
					NUJTips oldnujTips = (NUJTips) findFragmant(NUJTips.class.getSimpleName());
					if (oldnujTips != null) {
						getSupportFragmentManager().beginTransaction().remove(oldnujTips).commitAllowingStateLoss();
					}
				}
				GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
				ViewPager pager = gameTabs.getmPager();

				if (pager != null) {
					// Looks for a bet calculator nested under the current pager page; if one is
					// open, only it is popped and back handling stops there.
					BetCalculator betCalculator = (BetCalculator) findFragmant(GameTabs.class.getSimpleName(), "android:switcher:"+ R.id.pagergame +":"+pager.getCurrentItem(), BetCalculator.class.getSimpleName());
					if (betCalculator != null) {
						betCalculator.getFragmentManager().popBackStack();
						return;
					}
				}
				if(pager.getCurrentItem() == 2) {
				    gameTabs.getBetPerMatchScreen(); 
				} else if(pager.getCurrentItem() == 1) {
				    gameTabs.getBetPerOverScreen();
				} else if(pager.getCurrentItem() == 0) {
				    gameTabs.getBetPerBallScreen();
				}
				
				
				// Page 2 first returns its own inner page to 0, then moves to page 1. Page 1 moves
				// to page 0. Page 0 shows the deregister prompt or the menu.
				if (pager.getCurrentItem() == 2) {
					BetPerMatch betPerMatch = gameTabs.getBetPerMatchScreen();
					if (betPerMatch != null && betPerMatch.getCurrentItem() > 0) {
						betPerMatch.setCurrent(0, true);
					} else {
						gameTabs.setCurrentScreen(1, false);
					}
				} else if (pager.getCurrentItem() == 1) {
					gameTabs.setCurrentScreen(0, false);
				} else { // show the deregister fragment
					
					RoomInfo roomInfo =  (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
					if(roomInfo!=null){
						View v =  findViewById(R.id.btn_menu_new);
						boolean value = LocalStorageUtility.getBooleanValue("DeregisterFragment");

						// The deregister prompt appears only while the "DeregisterFragment" value
						// is false and outside type 2 rooms. The value is set back to true so the
						// prompt shows once.
						if(!value && !(roomInfo.getRoomType()==2)){
							LocalStorageUtility.storeLocally("DeregisterFragment", true);
							int[] location = new int[2];
							v.getLocationOnScreen(location);
							// The menu button's on-screen bounds are passed so the prompt can
							// point at that button.
							DeregisterFragment deregisterFragment = new DeregisterFragment(roomInfo, new RectF(location[0], location[1], location[0]+v.getWidth(), location[1]+v.getHeight()));
							startFragment(deregisterFragment, R.id.overlayParent, false, true);
						} else{
							startNewMenu("AndroidBack");
						}

					} else{
						startNewMenu("AndroidBack");
					}
				}
			} else {
				RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
				if( roomTabs != null && roomTabs.isProfileExpanded() ) {
					roomTabs.showProfileExpanded(false, false);
				} else {
					backKeyPressed();
				}
				
			} 
		}
		dimOverlay(false);
	}
	
	public void onBackPressedToLobby(String tag) {
		// Asks the lobby controller for room info with the tag. The PlayTournRes answer carries
		// the tag back and triggers postOnBackPressedToLobby. GameTabs is marked as closing so
		// that a join failure in the meantime does not show popup 7.
		LobbyScreenController lobbyScreenControllerRef = GlobalData.getInstance().getLobbyScreenControllerReference();
		GamePlayUtils.showLog("onBackPressedToLobby" + lobbyScreenControllerRef);
		if(lobbyScreenControllerRef != null){
		    lobbyScreenControllerRef.sendRoomInfoReq(GlobalData.getInstance().getAppUsingFbFriends(), 3, tag);
            showBusyCursor(true);
            
            GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
			if (gameTabs != null) {
				gameTabs.setCloseInit(true);
			}
		}	
	}

	/**
	 * Clears the back stack, shows the lobby room tabs and tracks the back action.
	 * @param tag 
	 */
	public void postOnBackPressedToLobby(String tag){
	     showBusyCursor(false);
	     // The pop is skipped in the background because fragment transactions after the state is
	     // saved would throw; the room tabs are still started.
	     if (!GlobalData.getInstance().getAppWentToBackGround())	 	
	      getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	     startFragment(createRoomTabs(3), R.id.parent1, true, false); // 3 is for the Lobby
	     onBackToLobby();
	     TrackingData trackData = new TrackingData();
	     trackData.setSt1("LATERCurrent");
	     trackData.setSt2("Click");
	     if (tag != null && tag.equals("BACKFROMTROPHY")){
	    	 trackData.setName("BackButton_SBR");
	     } else {
		     trackData.setName("BackButton");
	     }
		 TrackingUtility.trackAction(trackData); 
	}
	
	
	// To load and show ball spinning animation
	public void loadBallingSpinnerAnim()
	{

		imgBall = (ImageView)findViewById(R.id.ballingSpinner);
		imgBall.setBackgroundResource(R.drawable.balling_drawable);
		frameAnimation = (AnimationDrawable) imgBall.getBackground();
		frameAnimation.setOneShot(false);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				imgBall.setVisibility(View.VISIBLE);
				frameAnimation.start();

			}
		}, 100);

	}
	// To unload and hide  ball spinning animation
	public void unloadBallingSpinnerAnim()
	{
		// Expects loadBallingSpinnerAnim to have run first, since both frameAnimation and imgBall
		// are used here.
		frameAnimation.stop() ;
		imgBall.setVisibility(View.INVISIBLE);
		imgBall = null;
	}


	/**
	 * Plays the coin animation on the coin image inside its parent layout using the parent class's
	 * handler; any error is swallowed and the animation is simply skipped.
	 */
	private void coinAddAnim() {

		try {

			ImageView coinImg = (ImageView) findViewById(R.id.coinImage);
			coinImg.setBackgroundResource(R.drawable.normalicon);

			CoinAddAnim coinAddAnim = new CoinAddAnim();
			RelativeLayout parent = (RelativeLayout)coinImg.getParent();
			coinAddAnim.showCoinAddAnim(250,300,18,18,parent, coinImg, 10, getMyHandler());

		} catch (Exception e) {
        }


	}
	
	/**
	 * Chooses between three header layouts: lobby, special room, and normal room. The lobby hides
	 * the leaderboard for new users, and a normal room hides the friends button at match end.
	 */
	public void backToLobbyHeader(boolean onLobby, boolean isSpecialRoom) {
		findViewById(R.id.header).setVisibility(View.VISIBLE);
		if (onLobby) {
			AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
			if ((accountDetailResponse != null) && accountDetailResponse.isIsNewUser()){
				findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
			} else{
				findViewById(R.id.btn_leaderboard).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.btn_menu).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_friends).setVisibility(View.GONE);
			findViewById(R.id.btn_menu_new).setVisibility(View.GONE);
			findViewById(R.id.btn_settings).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_trophy).setVisibility(View.GONE);
			findViewById(R.id.btn_menuspecial).setVisibility(View.GONE);
			findViewById(R.id.btn_menunewnew).setVisibility(View.GONE);
		} else if (isSpecialRoom) {
			findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
			findViewById(R.id.btn_menu).setVisibility(View.GONE);
			findViewById(R.id.btn_menu_new).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_friends).setVisibility(View.GONE);
			findViewById(R.id.btn_settings).setVisibility(View.GONE);
			findViewById(R.id.btn_trophy).setVisibility(View.GONE);
			findViewById(R.id.btn_menuspecial).setVisibility(View.GONE);
			findViewById(R.id.btn_menunewnew).setVisibility(View.VISIBLE);
			setTrophyBG();
		} else {
			findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
			findViewById(R.id.btn_menu).setVisibility(View.GONE);
			findViewById(R.id.btn_menu_new).setVisibility(View.VISIBLE);
			if(GlobalData.getInstance().getMATCHSTATUS() != ValuesConstants.MATCH_END) {
				findViewById(R.id.btn_friends).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.btn_settings).setVisibility(View.GONE);
			findViewById(R.id.btn_trophy).setVisibility(View.GONE);
			findViewById(R.id.btn_menuspecial).setVisibility(View.GONE);
			findViewById(R.id.btn_menunewnew).setVisibility(View.VISIBLE);
			
			// hide the friends button when screen type 1 has no online or offline friends
			PlayTournRes playTournRes= (PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
			OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
			if(playTournRes!=null&& onlineFriendsInfoRes!=null)
				{
				  // A normal room also hides the friends button when the screen type is 1 and the
				  // first friends response listed no one, the same case in which the friends
				  // journey shows nothing.
				  if(playTournRes.getScreenType()==1 && onlineFriendsInfoRes.getOnlinefbUsers().size()==0 && onlineFriendsInfoRes.getOfflinefbUsers().size() ==0)
				     findViewById(R.id.btn_friends).setVisibility(View.GONE);
				  
				}	
		}
		
		
	}

	/**
	 * Skipped while in the background. New users lose the trophy and the leaderboard. Others get
	 * the trophy on the special-room game screen, a one-time tooltip for special rooms, and the
	 * leaderboard whenever the in-game menu button is hidden.
	 */
	public void setTrophyBG(){
		if(!GlobalData.getInstance().getAppWentToBackGround()) {
			AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
			if (accountDetailResponse != null) {

				if (accountDetailResponse.isIsNewUser()) {
					GamePlayUtils.showLog("VVVVVVVVVVVVVVVVVVVVVV111");
					if (findViewById(R.id.btn_trophy).getVisibility() != View.GONE) {
						findViewById(R.id.btn_trophy).setVisibility(View.GONE);
					}
					findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
				} else {
					GamePlayUtils.showLog("VVVVVVVVVVVVVVVVVVVVVV222");
					if (findViewById(R.id.btn_trophy).getVisibility() != View.VISIBLE) {
						GamePlayUtils.showLog("VVVVVVVVVVVVVVVVVVVVVV333");
						View v = findViewById(R.id.btn_trophy);
						RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
						GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
						if (gameTabs != null) { // if on game screen
							if (roomInfo != null && roomInfo.getRoomType() == 2) { // if special room
								v.setVisibility(View.VISIBLE);
								findViewById(R.id.btn_menuspecial).setVisibility(View.VISIBLE);
								findViewById(R.id.btn_menunewnew).setVisibility(View.GONE);
							}
						}
						v.setBackgroundResource(R.drawable.trophyselector);
						v.setEnabled(true);
						if (roomInfo != null && roomInfo.getRoomType() == 2) { // if special room
							// The "ToolTip" flag per player ensures the tournament tooltip is
							// shown once; it is stored at the end of the branch that shows it.
							if (LocalStorageUtility.getBooleanValue("ToolTip" + LoggedInUserData.getInstance().getPlayerID(), false)) {
							} else {
								if (v.getVisibility() == View.VISIBLE) { // if user on game screen
									v.setBackgroundResource(R.drawable.tournament_sheening);
									AnimationDrawable frameAnimation = (AnimationDrawable) v.getBackground();
									frameAnimation.start();
									TournamentToolTip toolTip = new TournamentToolTip(v, false);
									startFragment(toolTip, R.id.overlayParent, false, true);
								} else {
									RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
									if (roomTabs != null) {
										TournamentToolTip toolTip = new TournamentToolTip(v, true);
										startFragment(toolTip, R.id.overlayParent, false, true);
									}
								}
								LocalStorageUtility.storeLocally("ToolTip" + LoggedInUserData.getInstance().getPlayerID(), true);
							}
						}
					}
					if (findViewById(R.id.btn_menu_new).getVisibility() != View.VISIBLE) {
						findViewById(R.id.btn_leaderboard).setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the price of the first catalog item whose product ID matches the current product,
	 * and 0 when there is no catalog or no match.
	 */
	private float getProductPrice() {
	    
	    List<PaymentShopDetails> shopDetails = null;
	    if( paymentShopResponse != null ) {
	        shopDetails = paymentShopResponse.getShopDetails();
	    }
	    if( shopDetails != null && shopDetails.size() >= 1 ) {
    	    for (int i = 0; i < shopDetails.size(); i++) {
    	        if( shopDetails.get(i).getProductId() == GlobalData.getInstance().getCurrentProductId() ) {
    	         return shopDetails.get(i).getPrice();
    	        }
    	    }
    	    
	    }
	    return 0;
	}
	
	/**
	 * Stores the push token in GlobalData and DeviceData only; it reaches the server later with
	 * the data those objects feed.
	 */
	@Override
    public void sendGCMIdToServer(String gcmId) {
	    GlobalData.getInstance().setPushToken(gcmId);
        DeviceData.getInstance().setPushToken(gcmId);
    }

	public void paymentCompleteResponse(PaymentCompleteResponse response) {
	    
	        // The purchase is consumed whatever the server status. Status 1 closes the store,
	        // shows popup 5 and tracks revenue; status 2 shows popup 6; in every case the store
	        // list is enabled again.
	        PaymentUtils.getInstance().consumePurchase();
	        if (response.getStatus() == 1) {
	            closeStore();
                PopupManager.getInstance().showPopup(5, true);
                
                AppsFlyerTracking.getInstance().trackRevenue(GlobalData.getInstance().getCurrentProductId(), "" + getProductPrice(), response.isIsFirstPurchase(), response.getPurchaseDaySlab());
	            TrackingData trackData = new TrackingData();
	            trackData.setSt1(GlobalData.getInstance().getStoreOpenType());
	            trackData.setSt2("" + response.getChips());
	            trackData.setSt3("" + GlobalData.getInstance().getCurrentProductId());
	            trackData.setName("PurchaseAmount");
	            TrackingUtility.trackAction(trackData);
	        } else if( response.getStatus() == 2 ) {
                PopupManager.getInstance().showPopup(6, true);
	            TrackingData trackData = new TrackingData();
	            trackData.setSt1(GlobalData.getInstance().getStoreOpenType());
	            trackData.setSt2("" + response.getChips());
	            trackData.setSt3("" + GlobalData.getInstance().getCurrentProductId());
	            trackData.setName("PurchaseFail");
	            TrackingUtility.trackAction(trackData);
	        }
	        Store store = (Store) findFragmant(Store.class.getSimpleName());
	        if( store != null ) {
	            store.enableList();
	        }
    }

	/**
	 * When the bonus list is empty, a saved Facebook bonus is added to it as type 3. The
	 * TimedBonus window is then shown unless the tips have not started, Settings or the store is
	 * open, or the screen is sign-in.
	 */
	private void showBonusWindow() {
	    
	    List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();
	    if( bonusList.size() == 0 ) {
    	    long playerId = LoggedInUserData.getInstance().getPlayerID();
    	    int fbBonusVal = LocalStorageUtility.getIntValue("facebookBonusVal" + playerId);
    	    if( fbBonusVal > 0 ) {
    	        BonusInfo bonusInfo = new BonusInfo();
    	        bonusInfo.setBonusType(3);
    	        bonusInfo.setChipAmount(fbBonusVal);
    	        bonusList.add( bonusInfo );
    	    }
	    }
        GamePlayUtils.showLog("^^^^^ MainActivity : showBonusWindow : bonusList.size() = " +bonusList.size()+" : bonusList = "+ bonusList);
	    boolean doNotShowBonus = false;
	    // if nuj is not yet shown - do not show bonus window
	    if(LocalStorageUtility.getIntValue("Nuj"+ LoggedInUserData.getInstance().getPlayerID()) ==0) {
	    doNotShowBonus = true;
	    }
	    
	    // do not show bonus window while settings window is open
        boolean isSettingsWindowOpened = GlobalData.getInstance().isSettingsWindowOpened();
        if(isSettingsWindowOpened) {
            doNotShowBonus = true;
        }
        
        // do not show bonus window while store window is open
        boolean isStoreWindowOpened = GlobalData.getInstance().isStoreWindowOpened();
        if(isStoreWindowOpened) {
            doNotShowBonus = true;
        }
        if(getScreenType() == 0) {
            doNotShowBonus = true;
        }
        
	    if( !doNotShowBonus && bonusList.size() > 0 ) {
    	    TimedBonus timedBonus = new TimedBonus();
	        startFragment(timedBonus, R.id.overlayParent, false, false);
	    }
	}
	
	
	/**
	 * Lets other classes show the bonus window.
	 */
	public void triggerShowBonus() {
	    showBonusWindow();
	}

	private void numberFormatTests() {
    }

	@Override
	public void onResume() {
		super.onResume();
		// Example: a stored 0 with a push intent becomes 2 from the OR, while a stored 0 without
		// one becomes 1.
		launchType = LocalStorageUtility.getIntValue("launchType"); 
		isPushNotificationIntent();
		closeExpandedProfileView();
		if (launchType == 0) {
			launchType = 1;
		}

		if (!GlobalData.getInstance().getAppWentToBackGround()) {

			if (GlobalData.getInstance().getInviteOnlineFriendsResMsg().size() > 0) {
				FriendInviteFrag friendInviteFrag =(FriendInviteFrag) findFragmant(FriendInviteFrag.class.getSimpleName());
				if(friendInviteFrag==null){
					// Only the oldest queued invite is shown; the next one waits for a later
					// resume or for this one to close.
					launchFriendInviteFrag(GlobalData.getInstance().getInviteOnlineFriendsResMsg().remove(0));
				}
			}

			if (GlobalData.getInstance().getLeaveRoom() != null) {
				LeaveRoom leaveRoom = GlobalData.getInstance().getLeaveRoom();
				if (findFragmant(GameTabs.class.getSimpleName()) != null) {
					leaveRoom(leaveRoom.getRoomId());
				}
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
			// The invite bonus message is consumed when read, so its toast appears once; guests
			// also get popup 21.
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
				RESULT_OKINVITE=false;
			}
		}

		setTrophyBG();



		GameTabs gameTabs =(GameTabs) findFragmant(GameTabs.class.getSimpleName());
		if(gameTabs!=null){
			FbShare fbShare = FbShare.getInstance(gameTabs.getView().findViewById(R.id.fbIconParentSimple),getHandler(), gameTabs);
			fbShare.isShowFbShareIcon(true);
		}
	}



	/**
	 * Collapses the lobby's expanded profile card if it is open.
	 */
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

	/**
	 * During the tips phase (Nuj value 0) the HUD shows the welcome bonus instead of the balance,
	 * unless that bonus is 0. Example: balance 5000 and bonus 1000 show 1000, and the stored
	 * balance stays 5000. Outside the tips phase the shown value is also written to the stored
	 * account details.
	 */
	public void setHudScore(long score, boolean shouldtick) {
		long chipBalance = score;
		long playerId = LoggedInUserData.getInstance().getPlayerID();
		boolean isInNuj = false;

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

		if (!isInNuj) {
			// Store the updated chip balance.
			AccountDetailResponse adr = (AccountDetailResponse) GlobalData
					.getInstance().getSocketMessage(
							AccountDetailResponse.class);
			adr.setChipsStck(score);
			GlobalData.getInstance().saveSocketMessage(adr);
		}
		// Every balance change re-checks for rooms the new balance unlocks.
		checkForUnlocks();
	}

	/**
	 * Returns 0 on sign-in. Otherwise it returns 2 while GameTabs is attached and 1 for the lobby,
	 * regardless of what currentScreen holds.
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

	/**
	 * Asks for the rate-us popup and clears the current bet type and bet range that tracking
	 * reads.
	 */
	private void onBackToLobby() {
		sendRateUsPopupRequest();
		GlobalData.getInstance().setCurrentBettingON("");
		GlobalData.getInstance().setCurrentBetRange("");
	}

	/**
	 * Requests the scoreboard and odds for the current match, passing the reconnect flag. Bet
	 * counts are asked for only in rooms that are not type 2, and not at all without a stored
	 * room.
	 */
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
		
		if(roomInfo != null && roomInfo.getRoomType() != 2){
			RoomBetCntReq roomBetCntReq = new RoomBetCntReq(matchId, playerID, roomInfo.getRoomId(), "");
			MessageHandler.getInstance().sendMessage(roomBetCntReq);
		}

	}

	/**
	 * Pops and undims only when the store is open, so it can be called after any purchase.
	 */
	public void closeStore(){
		Store fragment = (Store)findFragmant(Store.class.getSimpleName());
		if(fragment!=null){
			getSupportFragmentManager().popBackStack();
			dimOverlay(false);
		}
	}

	/**
	 * Requests the rate-us popup with game ID 3 and context 1; the answer is the PopupList handled
	 * in the message switch.
	 */
	private void sendRateUsPopupRequest(){
		long receiverID = -1;
		long playerID = LoggedInUserData.getInstance().getPlayerID();
		int gameID = 3;
		int popUpContextVal = 1;
		PopupRequest request = new PopupRequest(receiverID, playerID, gameID, popUpContextVal);
		GamePlayUtils.showLog("MainActivity : sendRateUsPopupRequest : request = "+Utilities.formatNumberStr(1980499778858644500L, true));
		MessageHandler.getInstance().sendMessage(request);
	}


	/**
	 * Returns the installed version name, or "1.0.0" if the package cannot be looked up.
	 */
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

	/**
	 * Creates one session ID and gives it to GlobalData and tracking, so all events from this
	 * launch share it.
	 */
	private void setSessionData() {
		String sessionID = SessionID.getSessionId();
		GlobalData.getInstance().setSessionId(sessionID);
		TrackingUtility.setSessionID(sessionID);

		GamePlayUtils.showLog("MainActivity : setSessionData : sessionID = "+sessionID);
	}

	/**
	 * A push launch is recognised by the "data" extra. It sets bit 2 in the launch flags and is
	 * tracked. The "data" extra is then removed so a later resume with the same intent is not
	 * counted again.
	 */
	private boolean isPushNotificationIntent(){
		Bundle extras = getIntent().getExtras();
		boolean res = false;
		GamePlayUtils.showLog("MainActivity : isPushNotificationIntent : extras "+extras);
		if(extras != null && extras.containsKey("data")){
			res = true;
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
					// The notification ID is split on "|" and its third field is removed from the
					// stored NOTIFIDJSON list; for example "a|b|c" removes "c".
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
			getIntent().removeExtra("data");
		}
		return res;
	}

	/**
	 * Sends launch tracking once per activity instance, or again when the launch carries an
	 * install referrer and cidTracked is false.
	 */
	private void sendWebCollector(){
		boolean isFromReferer = false;
		if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("installReferrer")){
			isFromReferer = true;
		}
		if(!trackedAppLaunch || isFromReferer){
			if(!trackedAppLaunch || !isFromReferer ||!cidTracked){
				WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
				int ip = wm.getConnectionInfo().getIpAddress();
				// The Wi-Fi IP arrives as an int with the first octet in the lowest byte, so the
				// bytes are printed from lowest to highest.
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
				trackedAppLaunch = true;
			}
		}
	}
	/**
	 * Vibrates only when the vibration setting is on and the service exists.
	 */
	public void vibrate(int milliseconds) {
		boolean isVibrationOn = GlobalData.getInstance().isVibrationOn();//if vibration on then only vibrate
		if (isVibrationOn) {
			Vibrator vibs = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			if (vibs != null) {
				vibs.vibrate(milliseconds);
			}
		}
	}

	/**
	 * Refreshes the open MyBetsView with either settled or open bets. Nothing is sent unless the
	 * view is open and a room is stored.
	 */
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
	 * Keeps the bet-placed flag for one match only. Example: stored match 41 and current match 42
	 * delete 41's flag, store 42, and return 42's flag. With nothing stored (0) the new ID is not
	 * recorded here.
	 */
	public boolean isOLDBetPlaced(long MATCHID) {
		long oldMATCHID = LocalStorageUtility.getLongValue(ValuesConstants.MATCHIDFORBETPLACE);
		if(oldMATCHID != 0 && oldMATCHID != MATCHID){
			LocalStorageUtility.deleteSpecificPref(ValuesConstants.THISMATCHBETPLACED+""+oldMATCHID);
			LocalStorageUtility.storeLocally(ValuesConstants.MATCHIDFORBETPLACE, MATCHID);
		}
		return LocalStorageUtility.getBooleanValue(ValuesConstants.THISMATCHBETPLACED+""+MATCHID);
	}

	/**
	 * The bet amount and outcome name are stored under keys built from the match, room and player
	 * IDs, so each room keeps its own values.
	 */
	public void storeBetPlaced(RoomJoinResponse roomJoinResponse){
		long MATCHID = MATCHID();
		LocalStorageUtility.storeLocally(ValuesConstants.THISMATCHBETPLACED+""+MATCHID, true);
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		if(roomInfo != null){
			long roomId = roomInfo.getRoomId();
			long playerID = LoggedInUserData.getInstance().getPlayerID();
			LocalStorageUtility.storeLocally("roomJoinResponseBetAmount"+MATCHID+roomId+playerID, roomJoinResponse.getBetAmount());
			LocalStorageUtility.storeLocally("roomJoinResponseOutComeName"+MATCHID+roomId+playerID, roomJoinResponse.getOutComeName());
		}
	}

	/**
	 * Scans the bonus list. A type 2 entry gives the result and is saved, the last one winning if
	 * there are several, and a type 3 entry saves the Facebook bonus. With an empty list the saved
	 * welcome bonus is returned, or 0 if none is saved.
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
					LocalStorageUtility.storeLocally("welcomeBonusVal"+playerId, (int)result);
				}
				if (bonusType == 3) {
					LocalStorageUtility.storeLocally("facebookBonusVal"+playerId,bonusList.get(i).getChipAmount());
				}
			}
		} else {
			result = LocalStorageUtility.getIntValue("welcomeBonusVal"+playerId);	
		}
		return result;
	}

	/**
	 * Returns true at match end and schedules one delayed match-info request. The runnable field
	 * stays set after that, so later match-end messages do not schedule another.
	 */
	public boolean MatchEndHandling(){
		boolean isEndForMatch = false;
		if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END){
			checkForBonus();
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
				// 600000 ms is the ten minutes the existing comment refers to.
				handler.postDelayed(runnable, 600000);
			}
			isEndForMatch = true;
		}else{
			isEndForMatch = false;
		}
		return isEndForMatch;
	}

	/**
	 * The fragment showing the bonus countdown registers its TextView here.
	 */
	public void setTimerTxt(TextView timerText) {
		this.timerText = timerText;
	}


	  // taking care of bonus timer
	  public void startBonusTimer() {
		    // Runs when the match is not over and has no stored info or a start time of 0 or less,
		    // or when a bonus is still marked as pending. Example: a 60000 ms duration counts down
		    // 62000 ms; a 0 duration gets no extra time.
		    if ((GlobalData.getInstance().getMATCHSTATUS() != ValuesConstants.MATCH_END
		  		  && (((MatchInfoRes) GlobalData.getInstance()
		  	  			 .getSocketMessage(MatchInfoRes.class)) == null
	  	  		|| (((MatchInfoRes) GlobalData.getInstance()
	  	  				.getSocketMessage(MatchInfoRes.class)).getMatchInfo().get(0).getStartTime() 
	  	  			<= 0))) || LocalStorageUtility.getBooleanValue("BONUSISLEFT")) {
			  killBonusTimer();
			  AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData
					  .getInstance().getSocketMessage(AccountDetailResponse.class);
			  int extraTime = 2000;
			  if (accountDetailResponse.getTimeduration() == 0) {
				  extraTime = 0;
			  }
			  // "BONUSISLEFT" stays true until the countdown ends, so a restart during the
			  // countdown starts the timer again.
			  LocalStorageUtility.storeLocally("BONUSISLEFT", true);
			  bonusTimer = new CountDownTimer(
					  accountDetailResponse.getTimeduration() + extraTime, 1000) {
				  @Override
				  public void onTick(long millisUntilFinished) {
					  if (timerText != null) {
						  timerText.setText(""
								  + RoomTabs.createTimeString(millisUntilFinished / 1000));
					  }
				  }
				  @Override
				  public void onFinish() {
					  if (timerText != null) {
						  timerText.setText("" + RoomTabs.createTimeString(0));
					  }
					  sendBonusClaimRequest();
					  LocalStorageUtility.storeLocally("BONUSISLEFT", false);
				  }
			  }.start();
		  }
	  }

	  /**
	   * Send the claim request which generate the bonus related data from server
	   */
	  private void sendBonusClaimRequest() {
		  // The claim is sent with game ID 4 and receiver 0.
		  long playerId = LoggedInUserData.getInstance().getPlayerID();
		  int gameId = 4;
		  Claim claimRequest = new Claim(0, playerId, gameId);
		  MessageHandler.getInstance().sendMessage(claimRequest);
	  }

	  /**
	   * Cancels and drops the countdown; it can be called when no timer runs.
	   */
	  public void killBonusTimer() {
		  if (bonusTimer != null) {
			  bonusTimer.cancel();
			  bonusTimer = null;
		  }
	  }

	 //Intelligent play trigger.
	  public void intillegentRoomTrigger(){
		  // Asks the server to pick a room; the reply is the IntelligentPlayButtonRes case, which
		  // runs the normal balance check.
		  long playerId = LoggedInUserData.getInstance().getPlayerID();
		  IntelligentPlayButtonReq request=new IntelligentPlayButtonReq(MATCHID(), playerId, "", FBIDlist());
		  MessageHandler.getInstance().sendMessage(request);
	  }

	  //Private room stake selection.
	  public void launchStakeSelection() {
			  // Opens stake selection in overlayParent with a click sound and dimming.
			  SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			  startFragment(new StakeSelection(), R.id.overlayParent, false, true);
			  dimOverlay(true);
	  }

	  //reset&executecommands
	  public void readyForReset(){
		  if(GlobalData.getInstance().isShowTopAmongFriends()){
			  GlobalData.getInstance().setShowTopAmongFriends(false);
			  String josnString=LocalStorageUtility.getStringValue("FBShare", "");
			  if (josnString != null && josnString.length() > 0) {
					FBShare fbShare = new FBShare();
					try {
						fbShare.fromJSON(josnString);
						if(fbShare.isIsAutoShow()){
							PopupManager.getInstance().showPopup(22, true);
						}else{
							GameTabs gameTabsFrag = (GameTabs) findFragmant(GameTabs.class
									.getSimpleName());
							if (gameTabsFrag != null) {
								//show the fbshare
								FbShare fbShareClient = FbShare.getInstance(gameTabsFrag.getView().findViewById(R.id.fbIconParent),
										getHandler(),gameTabsFrag);
								LocalStorageUtility.storeLocally("isFirstWinPopupShown",true);
								fbShareClient.isShowFbShareIcon(false);
								fbShareClient.startStarAnim();
							}
						}
					} catch (Exception e) {
						
					}
			  }
			   
		  }
		  handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// send room bet count request.
					callRoomBetCntReq();
				}
			}, 3000);
	  }

	  //room bet count req
	  public void callRoomBetCntReq(){
		     // Sends the bet-count request with the "RESET" tag for the stored room; the answer
		     // takes the reset branch of the RoomBetCntRes case.
		     RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);

			 if (roomInfo != null) {
				 long matchId = MATCHID();
				 long playerId = LoggedInUserData.getInstance().getPlayerID();
				 RoomBetCntReq roomBetCntReq = 
						 new RoomBetCntReq(matchId, playerId, roomInfo.getRoomId(), "RESET");
					MessageHandler.getInstance().sendMessage(roomBetCntReq);
			 }
	  }

	  /**
	   * Returns the previous and next over ranges around the current over. Example: over 7 with a
	   * block of 5 overs gives "1-5" and "6-10". Over 3 gives "NA" and "1-5", since no earlier
	   * block exists. The block size is assumed to be positive.
	   */
	  public static String[] getNextAndPrevOvers() {
			String[] tournes = { "NA", "NA" }; //0th is prev,1st is next over.
			MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance()
					.getSocketMessage(MatchOddDetails.class);
			MatchInfoRes matchInfoRes = (MatchInfoRes) GlobalData.getInstance()
					.getSocketMessage(MatchInfoRes.class);
			BetPerBallOdds betPerBallOdds=null;
			if(matchOddDetails!=null){
				betPerBallOdds = matchOddDetails.getBetPerBallOdds();
			}
			if (betPerBallOdds != null && matchInfoRes != null) {
				int oddOverNo = betPerBallOdds.getOverNo() - 1;
				int oldOver2 = oddOverNo
						- ((oddOverNo) % matchInfoRes.getMaxOverCnt());
				int newOver2 = oldOver2 + matchInfoRes.getMaxOverCnt();
				int oldOver1 = oldOver2 - matchInfoRes.getMaxOverCnt();
				int newOver1 = newOver2 - matchInfoRes.getMaxOverCnt();
				oldOver1 = oldOver1 + 1;
				oldOver2 = oldOver2 + 1;
				if (oldOver1 >= 0 && newOver1 >= 0) {
					tournes[0] = oldOver1 + "-" + newOver1;
				} else {
					tournes[0] = "NA";
				}
				tournes[1] = oldOver2 + "-" + newOver2;
			}
			return tournes;
	  }

	  /**
	   *  check if any level has users , that they just achieved
	   *  once minBet room appears in playtournres check user chipstack greater than room
	   *  entry and also if minbet room item is not there in our local list that we saved
	   *  for once they unlocked .Then send those rooms to show unlock animation.
	   */
	  void checkForUnlocks(){
		 AccountDetailResponse accountDetailResponse =(AccountDetailResponse)
				 GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
		 PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
		 ABFeatures abfeatures=GlobalData.getInstance().getAbFeatures();
		 // Runs only with the processEntryChips A/B flag on. A room counts as unlocked when its
		 // entry value is positive, the chips are strictly greater, and its minimum bet is not
		 // already in the saved list. Example: 1200 chips against an entry value of 1000 qualify,
		 // 1000 chips do not.
		 if(abfeatures!=null&&abfeatures.isProcessEntryChips()){
			 ArrayList<RoomInfo> minList=new ArrayList<RoomInfo>();
			 if(accountDetailResponse!=null&&playTournRes!=null){
				 if(playTournRes.getRoomPlayerDetails()!=null){
					 ArrayList<String> minListFromMemory=minListFromMemory();
					 List<RoomInfo> roomInfos=playTournRes.getRoomPlayerDetails();
					 for(int i=0;i<roomInfos.size();i++){
						if(roomInfos.get(i).getEntryChipValue()>0&&accountDetailResponse.getChipsStck()>roomInfos.get(i).getEntryChipValue()
								&&!minListFromMemory.contains(roomInfos.get(i).getMinimumBet()+"")){
							minList.add(roomInfos.get(i));
						}	
					 }
				 }
			 }
			 if(minList.size()>0){
				 loadLevelUnlock(minList);	 
			 }
		 }
	  }

	  /**
	   * it will return list of rooms which user have already unlocked by chips .
	   * @return the minimum bets of the already unlocked rooms
	   */
	  public static ArrayList<String> minListFromMemory(){
		  // Parsing stops at the first bad element, so everything read before the error is still
		  // returned; a missing key parses as an empty list.
		  ArrayList<String> minList=new ArrayList<String>();
		  if(minListString==null){
			  minListString=LocalStorageUtility.getStringValue("MINLIST"+LoggedInUserData.getInstance().getPlayerID(), "[]");
	  		}
		 System.out.println("minListString"+minListString);
		 try{
			 JSONArray jArr=new JSONArray(minListString);
			 for(int i=0;i<jArr.length();i++){
				 minList.add(jArr.get(i)+"");
			 }
		 }catch(JSONException e){
			 e.printStackTrace();
		 }
		 return minList;
	  }

	public String getL1l2l3() {
		return l1l2l3;
	}

	public void setL1l2l3(String l1l2l3) {
		this.l1l2l3 = l1l2l3;
	}

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	/**
	 * An empty or null image name becomes "first_win". The dialog opens only when the SDK can show
	 * link content, and the share callback is registered after the dialog is shown.
	 */
	public void shareOnFacebook(String contentUrl) {
		if(contentUrl==null||!(contentUrl.length()>0)){
			contentUrl="first_win";
		}
		ShareDialog shareDialog = new ShareDialog(this);
		if (ShareDialog
				.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = null;
			linkContent = new ShareLinkContent.Builder()
			.setContentUrl(
			Uri.parse("https://play.google.com/store/apps/details?id=com.example.cricketapp"))
			.setImageUrl(
					Uri.parse("http://assets.sharehost.example/images/fbshare/"+contentUrl)).build();
			shareDialog
			.show(linkContent);
			shareDialog.registerCallback(FacebookConnection.getInstance().getCallbackManager(), new FacebookCallback<Sharer.Result>() {
				@Override
				public void onSuccess(Sharer.Result result) {
					// A successful share is tracked and reported to the server with the current
					// match and share type; a cancel or an error does nothing.
					TrackingData trackData = new TrackingData();
					trackData.setSt1(getShareType()+"");
					trackData.setSt2(getL1l2l3());
					trackData.setName("SuccessfullySharedOnFb");
					TrackingUtility.trackAction(trackData);
					PlayerFBShareRequest fbShareRequest = new PlayerFBShareRequest(
							MATCHID(), LoggedInUserData
							.getInstance().getPlayerID(), getShareType());
					MessageHandler.getInstance().sendMessage(fbShareRequest);
				}

				@Override
				public void onCancel() {
				}

				@Override
				public void onError(FacebookException error) {				
				}

			});
		}
	}

	/**
	 * Stores the image name used by the share after login.
	 */
	public void setShareLink(String string) {
		imgLink=string;
	}

	/*****friendsjourney */

	public void triggerFriendsJourneyPopupMessages(){
		LobbyScreenController lobbyScreenControllerRef = GlobalData.getInstance().getLobbyScreenControllerReference();
		if(lobbyScreenControllerRef!=null){
			   lobbyScreenControllerRef.sendRoomInfoReq(
					   GlobalData.getInstance().getAppUsingFbFriends(), 3,
					   "FRIENDCLICK");
		}
		// OnlineFriendsInfoReq is sent with -1500 to show the friends journey popup.
		OnlineFriendsInfoReq onlineFriendsInfoReq = new OnlineFriendsInfoReq(
				MATCHID(), LoggedInUserData.getInstance()
				.getPlayerID(), FBIDlist(), -1500);
		MessageHandler.getInstance().sendMessage(onlineFriendsInfoReq);

	}

	/**
	 * Shows the friends journey popup, either on a button click or once automatically.
	 * @param btnClick true when triggered by a button click
	 */
	public void triggerFriendsJourneyPopup(boolean btnClick){
		// Needs the stored PlayTournRes, first friends response, EarnChipsResponse and
		// MatchInfoRes. A button call also needs the "FRIENDCLICK" tag and room ID -1500 and
		// consumes them, so the popup is not shown twice. An automatic call runs once, and only
		// with the autopopup A/B flag.
		if(!GlobalData.getInstance().getAppWentToBackGround()){
			if(btnClick||(GlobalData.getInstance().getAbFeatures()!=null&&GlobalData.getInstance()
					.getAbFeatures().isFrdJourneyAutopopup()&&!triggerFriendsJourneyPopup)){
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAA1");


				PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
				OnlineFriendsInfoRes onlineFriendsInfoRes=(OnlineFriendsInfoRes)GlobalData.getInstance()
						.getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
				EarnChipsResponse earnChipsResponse=(EarnChipsResponse)GlobalData.getInstance().getSocketMessage(EarnChipsResponse.class);
				MatchInfoRes matchInfoRes=(MatchInfoRes)GlobalData.getInstance().getSocketMessage(MatchInfoRes.class); 

				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAplayTournRes"+playTournRes);
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAonlineFriendsInfoRes"+onlineFriendsInfoRes);
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAearnChipsResponse"+earnChipsResponse);
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAmatchInfoRes"+matchInfoRes);

				if(playTournRes!=null&&onlineFriendsInfoRes!=null&&earnChipsResponse!=null&&matchInfoRes!=null){
					if(btnClick){
						if("FRIENDCLICK".equals(playTournRes.getCustomTag())&&onlineFriendsInfoRes.getRoomId()==-1500){
							playTournRes.setCustomTag("");
							onlineFriendsInfoRes.setRoomId(-1000);
							GlobalData.getInstance().saveSocketMessage(playTournRes);
							GlobalData.getInstance().saveSocketMessage(onlineFriendsInfoRes);
						}else{
							return;//don't show
						}
					}
					System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAA2"+playTournRes);
					if(!btnClick){
						triggerFriendsJourneyPopup=true;//make it true to not triger again
					}

					// Screen type 1 with no friends shows nothing, screen type 3 with no friends
					// shows the invite screen, and any other case shows the friends journey with
					// the friend list.
					if(playTournRes.getScreenType()==1&&onlineFriendsInfoRes.getOnlinefbUsers().size()==0&&onlineFriendsInfoRes.getOfflinefbUsers().size()==0){
						// nothing to show
					}else if(playTournRes.getScreenType()==3&&onlineFriendsInfoRes.getOnlinefbUsers().size()==0&&onlineFriendsInfoRes.getOfflinefbUsers().size()==0){
						FJInviteFriends friendsJourney = new FJInviteFriends();
						friendsJourney.show(getSupportFragmentManager(), friendsJourney.getClass().getSimpleName());
					}else{
						FriendsJourney friendsJourney = new FriendsJourney();
						friendsJourney.setData(getPlayerDataFromFBdata(onlineFriendsInfoRes));
						friendsJourney.show(getSupportFragmentManager(), friendsJourney.getClass().getSimpleName());
					}
				}
			}
		}
	}

	/**
	 * Marks the chip-count request as coming from the account flow, so its response does not show
	 * popup 18.
	 */
	private void sendChipCountRequest() {
		EarnChipsRequest earnChipReq = new EarnChipsRequest(-1,
				LoggedInUserData.getInstance().getPlayerID());
		MessageHandler.getInstance().sendMessage(earnChipReq);
		GlobalData.getInstance().setFromAccDetailRes(true);
	}

	/**
	 * Lists online friends first, then offline ones, all selected. Names come from the stored
	 * friend list, or "" if unknown. Levels are read from the parallel level lists at the same
	 * index. IDs 0 and -1 get an empty image URL instead of a profile picture URL built from the
	 * ID.
	 */
	public ArrayList<PlayerData> getPlayerDataFromFBdata(OnlineFriendsInfoRes onlineFriendsInfoRes) {
		ArrayList<PlayerData> playerDatas = new ArrayList<>();
		List<FaceBookPlayer> faceBookPlayers = GlobalData.getInstance().getAppUsingFbFriends();
		String name = "";
		for (int i = 0; i < onlineFriendsInfoRes.getOnlinefbUsers().size(); i++) {
			name = "";
			for (int j = 0; j < faceBookPlayers.size(); j++) {
				if (faceBookPlayers.get(j).getFacebookID()==onlineFriendsInfoRes.getOnlinefbUsers().get(i)) {
					name = faceBookPlayers.get(j).getName();
					break;
				}
			}
			long fbId=onlineFriendsInfoRes.getOnlinefbUsers().get(i);
			String imgUrl = "https://graph.facebook.com/" + (fbId) + "/picture?height=90&width=90";
			if (fbId==0||fbId==-1) {
				imgUrl = "";
			}
			PlayerData playerData = new PlayerData(fbId, name, imgUrl,
					(int) (long) onlineFriendsInfoRes.getOnlinefrdLevel().get(i));
			playerData.setOnline(true);
			playerData.setSelected(true);
			playerDatas.add(playerData);
		}
		for (int i = 0; i < onlineFriendsInfoRes.getOfflinefbUsers().size(); i++) {
			name = "";
			for (int j = 0; j < faceBookPlayers.size(); j++) {
				if (faceBookPlayers.get(j).getFacebookID()==onlineFriendsInfoRes.getOfflinefbUsers().get(i)) {
					name = faceBookPlayers.get(j).getName();
					break;
				}
			}
			long fbId=onlineFriendsInfoRes.getOfflinefbUsers().get(i);
			String imgUrl = "https://graph.facebook.com/" + (fbId) + "/picture?height=90&width=90";
			if (fbId==0||fbId==-1) {
				imgUrl = "";
			}
			PlayerData playerData = new PlayerData(fbId, name, imgUrl,
					(int) (long) onlineFriendsInfoRes.getOfflinefrdLevel().get(i));
			playerData.setOnline(false);
			playerData.setSelected(true);
			playerDatas.add(playerData);
		}
		return playerDatas;
	}

	/**
	 * Implemented by SigninScreenController, which receives the chosen option ("CLICK_FACEBOOK" or
	 * "CLICK_GUEST") and the login callback.
	 */
	public interface SignInOptionResponse {
		void onSignInOptionSelect(String option, FacebookConnection.FacebookLoginCallback callback);
	}

}
