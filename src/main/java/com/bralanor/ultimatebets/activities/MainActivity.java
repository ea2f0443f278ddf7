package com.bralanor.ultimatebets.activities;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.NotificationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.facebook.GraphResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ABFeatures;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBInvite;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.UserIDResponse;
import com.bralanor.configapp.utils.DataFetcher;
import com.bralanor.platform.androidspecificlibrary.facebook.FacebookConnection;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.TickTextView;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.controllers.SigninScreenController;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.NewMenu;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.Settings;
import com.bralanor.ultimatebets.fragments.Store;
import com.bralanor.ultimatebets.social.SocialJourneyManager;
import com.bralanor.ultimatebets.utils.AppsFlyerTracking;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ParentActivity implements View.OnClickListener,
                                                            LoginUtility.LoginFlowCompleteResponse,
                                                            RegisterPushNotification.PushNotificationCallBack {

    public boolean isFromInvitation = false;
    RelativeLayout overlay;
    TextView timerText;

    /**
     * Each screen constant equals the content constant of the screen before it (LOBBY_SCREEN and
     * SIGN_IN_SCREEN_CONTENT are both 1), so the two sets must not be compared with each other.
     */
    public final static int SIGN_IN_SCREEN = 0;
    public final static int SIGN_IN_SCREEN_CONTENT = 1;
    public final static int LOBBY_SCREEN = 1;
    public final static int LOBBY_SCREEN_CONTENT = 2;
    public final static int TOURNAMENT_SCREEN = 2;
    public final static int TOURNAMENT_SCREEN_CONTENT = 3;
    public Toast canNotJoinInfoToast;
    public static boolean isfirstlaunch = false;
    public static String minListString = null;

    private final String AFAppID = "YOUR_APPSFLYER_DEV_KEY";
    
    private RoomInfo latestSelectedRoomInfo = null;

    private final String AFCurrency = "INR";
    private int currentScreen = SIGN_IN_SCREEN;
    private String pushNotifRefVal = null;
    private int launchType = 0;
    private boolean trackedAppLaunch = false;
    private boolean cidTracked = false;
    private ImageView imgBall;
    private String imgLink;
    private PaymentShopResponse paymentShopResponse;
    private int shareType;
    int count;
    TickTextView hudScore;
    boolean alreadySend = false;
    Runnable runnable;
    private AnimationDrawable frameAnimation;
    public boolean accountdetailres = false;
    public boolean friendsLoaded = false;
    

    /**
     * Fetches the advertising id off the main thread, because the Play services lookup blocks. If
     * the lookup throws, the empty id is stored instead, so setDeviceDetails always runs.
     */
    void setDeviceDetails() {
    	 Thread thread = new Thread() {
         @Override
         public void run() {
             try {
            	 String adId = "";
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
     * Blocking call; must not run on the main thread. If Play services fails, adInfo stays null
     * and reading its id throws, which the inner catch in setDeviceDetails absorbs.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved state is deliberately not passed up, so fragments from a previous process are
        // not restored; every launch rebuilds the screen stack from checkLogin and startSplash.
        super.onCreate(null);
        setSessionData();
        isfirstlaunch = true;

        LocalStorageUtility.setActivityReference(this);
        GlobalData.getInstance().setAppActivityReference(this);
        GlobalData.getInstance().setLocalStorageActivityReference(this);
        
        setDeviceDetails();

        AppsFlyerTracking.getInstance().initialize(this, AFAppID, AFCurrency);
        initializeAndroidSpecificLibrary();
        initConfigValues();

        initializePopupManager();
        initializePrivateRoomManager();
        initializeSocialJourneyManager();

        // The layout must be set before checkLogin, hideKeyOnTouch and startSplash, which all look
        // up views by id and would get null otherwise.
        initContentView();

        // Sounds load 100 ms later on the main handler, after the content view is in place, rather
        // than inside onCreate itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoundManager.getInstance().loadSounds(MainActivity.this);
            }
        }, 100);
        checkLogin();

        hideKeyOnTouch();

        initiateMessageHandler();
        startSplash();
        setSettingsValues();

        LocalStorageUtility.storeLocally("DeregisterFragment", true);
        
        sendWebCollector();

        GlobalData.getInstance().storeTime(-1);
        
        clearNotifs();
    }

    /**
     * Removes every notification this app has posted, so alerts shown before the launch do not
     * stay in the tray.
     */
    public void clearNotifs() {
    	NotificationManager mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    	mNotificationManager.cancelAll();
    }
    
    /**
     * Posts a full-screen notification with id 1; posting again with the same id replaces it.
     * FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0.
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
    

    public void dummyTesting() {
        GlobalData.getInstance().setAbFeatures(new ABFeatures());
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setRoomType(2);
        GlobalData.getInstance().saveSocketMessage(roomInfo);
        GameTabs betPerBall = new GameTabs();
        startFragment(betPerBall, R.id.parent1, true, false);
    }

    /**
     * Sound and vibration both default to on when no preference has been saved yet.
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
     * The logo fades in over 1.5 s, and the whole splash view is hidden at 2.5 s, so the logo
     * stays fully visible for about 1 s.
     */
    public void startSplash() {

        View v = (View) findViewById(R.id.splashLogo);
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
     * SKIN_ID 2 picks the apps-daily config; every other value picks the Google Play config. The
     * saved map must contain "isProduction", or the equals call throws.
     */
    public void initConfigValues() {
        boolean isAppsDaily = ValuesConstants.SKIN_ID == 2;
        String configName = isAppsDaily ? "appsDailyConfigName"
                : "googlePlayConfigName";
        String fileNameKey = DataFetcher.getConfigFileName("BETS", configName);
        Map<String, String> configValues = DataFetcher.getCurrentlySavedConfig(this, "BETS", fileNameKey);
        GlobalData.getInstance()
                .setProductionServer(configValues.get("isProduction").equals("true"));
        // A production config uses socket server "P"; any other config uses "S" and shows the
        // configured socket host in a toast.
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
     * Both listeners act only on ACTION_DOWN. The top layer returns false so that the touch still
     * reaches the views below after the keyboard is hidden.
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
        // Closes one overlay per touch, in a fixed priority: the expanded profile in RoomTabs
        // first, then Settings, Store and NewMenu. Returning true consumes the touch, so only the
        // first match is closed.
        overlayParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
                    if (roomTabs != null && roomTabs.isProfileExpanded()) {
                        roomTabs.showProfileExpanded(false, true);
                        return true;
                    }
                    
                    Settings settings = (Settings) findFragmant(Settings.class.getSimpleName());
                    if(settings != null){
                    	// shutClick is set before the pop so that Settings can tell a tap outside
                    	// it apart from its own close action.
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
     * A null or false answer counts as no menu key; any true answer counts as having one.
     */
    private boolean checkDeviceMenuKey() {
        Boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        if (hasMenuKey != null && !hasMenuKey) {
            return false;
        }
        return true;
    }

    /**
     * Copies the Facebook ids of the app-using friends held in GlobalData, keeping their order.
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
     * Defaults to true until both the user-id and account-detail messages have been received.
     * After that, it is true only when both report a new user. The non-short-circuit & gives the
     * same result as && here.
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
     * Returns the player ids of the selected entries, keeping list order. A null list gives an
     * empty, non-null list.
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
     * The complement of FBIDS: it collects the ids whose entries are not selected. A null list
     * also gives an empty list.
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

    private void initContentView() {
        setContentView(R.layout.activity_main);
        findViewById(R.id.header).setVisibility(View.GONE);
    }

    /**
     * On API 14 to 18, only the navigation hide flag is set, and it clears on the next user touch.
     * On API 19 and above, the sticky immersive flag keeps the bar hidden after a swipe reveals
     * it. Below API 14, nothing is done.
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

    private FacebookConnection.FacebookInviteFriendsCallback fbInviteFriendsCallback = new FacebookConnection.FacebookInviteFriendsCallback() {

        @Override
        public void invitedFriendsResponse(long requestID, int invitedFriendsCount) {
            // Sends the invite result to the server with -1 in the first field, together with the
            // logged-in player id, the request id and the number of friends invited.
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

        // The order matters: the friend list is stored in GlobalData before it is sent to the
        // server, friendsLoaded is set, and then the online-friends and room-info requests, which
        // read that stored list, are sent.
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
                    // Each entry must have a numeric string "id" and a "name". A bad entry throws
                    // JSONException, which skips the whole list: nothing is stored or sent, and
                    // friendsLoaded stays false.
                    FaceBookPlayer fbInfo = new FaceBookPlayer(Long.parseLong(c.getString("id")),
                            c.getString("name"));
                    appUsingFbFriends.add(fbInfo);
                }
                GlobalData.getInstance().setAppUsingFbFriends(appUsingFbFriends);
                sendFbListToServer();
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

                // The friends invite window is shown only to users who are not on their first
                // match.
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

    boolean RESULT_OKINVITE = false;
    int countt = 0;
    String fbShareString = "";

    private boolean sendInviteNotifPopupShown = false;
    private SigninScreenController signinScreenController = null;
    boolean showInvitePopup = false;
    boolean showFbSharePopup = false;
    private String l1l2l3 = "";
    public boolean triggerFriendsJourneyPopup = false;

    public void showClipRect() {
    }

    CountDownTimer bonusTimer;

}
