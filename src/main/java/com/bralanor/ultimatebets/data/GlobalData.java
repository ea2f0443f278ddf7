package com.bralanor.ultimatebets.data;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ABFeatures;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.CurrentTableInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteFriendCriteria;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteFriendCriteriaList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.LeaveRoom;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.GcmIntentService;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.controllers.BaseController;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.controllers.SigninScreenController;
import com.bralanor.ultimatebets.controllers.TournamentScreenController;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GlobalData {

	
	ArrayList<ChatMessage> chatMessages = new ArrayList<ChatMessage>(); //for chat messages, singleton access


	private boolean isPlaceBetClicked;
	private BallDetail bettedBall;
	private long amount;
	private Locale userLocale;
	public  static final String ID = "id";
	public static final String NAME = "name";
    public static final String PICTURE = "picture";
    public static final String TOP_AMONG_FRIENDS = "top_among_friends";
    public static final String MIDDLE_STRIP_LEADERBOARD = "middleStripLeaderboard";
    public static final String MINI_LEADERBOARD = "miniLeaderboard";

    public static final long FORMAT_MAX_VAL = 9999999L;
    public static final long FORMAT_MAX_VAL_1 = 99999999L;
    public static final long FORMAT_MAX_VAL_SMALL = 99999L;

    private boolean isShowTopAmongFriends = false;

	static public final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	public static final int SKIN_GP = 1;
	public static final int SKIN_AD = 2;
	private int skinID = 0;
	private int screenResolutionX = 0;
	private int screenResolutionY = 0;
	/**
	 * -1 means these counts have not been set yet. setInviteFriendCriteria fills them in, and
	 * deleteLastMatchReturnCntPref skips matchReturnCount while it is still -1.
	 */
	private int noOfBets = -1;
	private int noOfBetsForOfflineInvite = -1;
	private int matchReturnCount = -1;
	private int level;


	public int MAX_CHAT_COUNT = 100;
	private boolean isOpenChatAndInvite = true;
	private boolean isInviteToRoom = false;
	private boolean isForInviteOfflineFriend = false;
	private boolean isFromAccDetailRes = false;
	private boolean isFirstBetGotSettled = false;

	/**
	 * These out-of-range defaults, 100 and 200, are kept until a real location is set.
	 */
	private double latitude = 100.0;
	private double longitude = 200.0;
	
	private String cityName = "Unknown";

	private String pushToken = "";
	
	
	
	private String deviceDetails = "";
	
	private boolean isNotificationOn = false;
	
	private boolean loggingInProcess = false;
	
	private String fbProfilePicBaseURL = "http://graph.facebook.com/__USER_ID__/picture?width=92&height=92";
	
	private Map<String,String> urlQueries = null;

	private boolean isDisconnected = false;

	private boolean joiningExistingTable = false;
	private boolean isOnGameTable = false;

	private String sessionId = "";

	private boolean waitingSeeCardResponse = false;
	
	private short heartbeatIntervalSeconds = 2;
	private short heartbeatRepeatCount = 5;
	
	private boolean isNewSession = false;

	private Boolean isAppWentToBackGround = false;
	private String installerPackage = "";
	private LoggedInUserData loggedInUser = null;
	private long currentPlayerId = -1;
	private CurrentTableInfo currentTableInfo = null;

	private boolean isFromGameTab = false ;
	
	private MainActivity appActivityReference = null;
	
	private String appVersion = "";
	private String appPackage = "na";
	private String installPackage = "na";

	private HashMap<String, AbstractMessageWithTime> savedMessages = new HashMap<String, AbstractMessageWithTime>();
	
	private SigninScreenController signinScreenController = null;
	private LobbyScreenController lobbyScreenController = null;
	private TournamentScreenController tournamentScreenController = null;
	private BaseController currController = null;
	
	private List<FaceBookPlayer> appUsingFbFriends = new List<FaceBookPlayer>() {

		@Override
		public <T> T[] toArray(T[] array) {
			return null;
		}

		@Override
		public Object[] toArray() {
			return null;
		}

		@Override
		public List<FaceBookPlayer> subList(int start, int end) {
			return null;
		}

		@Override
		public int size() {
			return 0;
		}

		@Override
		public FaceBookPlayer set(int location, FaceBookPlayer object) {
			return null;
		}

		@Override
		public boolean retainAll(Collection<?> collection) {
			return false;
		}

		@Override
		public boolean removeAll(Collection<?> collection) {
			return false;
		}

		@Override
		public boolean remove(Object object) {
			return false;
		}

		@Override
		public FaceBookPlayer remove(int location) {
			return null;
		}

		@Override
		public ListIterator<FaceBookPlayer> listIterator(int location) {
			return null;
		}

		@Override
		public ListIterator<FaceBookPlayer> listIterator() {
			return null;
		}

		@Override
		public int lastIndexOf(Object object) {
			return 0;
		}

		@Override
		public Iterator<FaceBookPlayer> iterator() {
			return null;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public int indexOf(Object object) {
			return 0;
		}

		@Override
		public FaceBookPlayer get(int location) {
			return null;
		}

		@Override
		public boolean containsAll(Collection<?> collection) {
			return false;
		}

		@Override
		public boolean contains(Object object) {
			return false;
		}

		@Override
		public void clear() {
			
		}

		@Override
		public boolean addAll(int location,
				Collection<? extends FaceBookPlayer> collection) {
			return false;
		}

		@Override
		public boolean addAll(Collection<? extends FaceBookPlayer> collection) {
			return false;
		}

		@Override
		public void add(int location, FaceBookPlayer object) {
			
		}

		@Override
		public boolean add(FaceBookPlayer object) {
			return false;
		}};

		private boolean isSoundOn = false;
		private boolean isVibrationOn = false;
		private List<BonusInfo> bonusList = null;
		private boolean isSettingsWindowOpened = false;
		private boolean isStoreWindowOpened = false;
		private boolean isArrowVisible;
		private int currentProductId = 0;

		private boolean productionServer = false;

		private String  landingToBetPerBallFrom ="";
		private String landingToBetPerOverFrom = "";
		private String landingToBetPerMatchFrom = "";

		private String currentBettingOn = ""; //keeping the current betting on value

		private OddDetails currentOddDetails = null; //used to store current odds details
		
		private long currentBetAmount = 0L; //used to store curent bet value

		private long wonAmount = 0L;
	
	/*Used to store bet payouts & range*/
	private String  seletedBetPayouts ="";
	private String seletedBetRange = "";
	private String storeOpenType = "";
	private Map<String, String> configValues;
	
	private PaymentShopDetails paymentShopdetails = null;
	
    ArrayList<InviteOnlineFriendsRes> inviteOnlineFriendsResList = new ArrayList<InviteOnlineFriendsRes>();
	
	private boolean isSigninScreen = false;
	
	private boolean isMatchStarted = false;
	
	private boolean isNewTourneJustStarted;

	LeaveRoom leaveRoom = null;
	
	private long welcomeBonusVal = 0L; 
	
	private HashMap<Long, Integer> unreadChatMsgCount = new HashMap<Long, Integer> ();

	
	private int onlinePlayerCount = 0 ;
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	private ABFeatures abFeatures;
	
	/**
	 * The constructor replaces the inline List placeholder with a real ArrayList, so callers
	 * always get a working list. The app is marked not running until
	 * setAppWentToBackGround(false).
	 */
	protected GlobalData()
	{
		 appUsingFbFriends = new ArrayList<FaceBookPlayer>();
		 GcmIntentService.isAPPRUNNING = false;
	}
	
	public boolean isShowTopAmongFriends() {
		return isShowTopAmongFriends;
	}

	public void setShowTopAmongFriends(boolean isShowTopAmongFriends) {
		this.isShowTopAmongFriends = isShowTopAmongFriends;
	}
 	public boolean isOpenChatAndInvite() {
		return isOpenChatAndInvite;
	}
	public void setOpenChatAndInvite(boolean isOpenChatAndInvite) {
		this.isOpenChatAndInvite = isOpenChatAndInvite;
	}

	
	public boolean isInviteToRoom() {
		return isInviteToRoom;
	}

	public void setInviteToRoom(boolean isInviteToRoom) {
		this.isInviteToRoom = isInviteToRoom;
	}
	public boolean isForInviteOfflineFriend() {
		return isForInviteOfflineFriend;
	}

	public void setForInviteOfflineFriend(boolean isForInviteOnlineFriend) {
		this.isForInviteOfflineFriend = isForInviteOnlineFriend;
	}
	public boolean isFromGameTab() {
		return isFromGameTab;
	}

	public void setFromGameTab(boolean isFromGameTab) {
		this.isFromGameTab = isFromGameTab;
	}

	public boolean isFromAccDetailRes() {
		return isFromAccDetailRes;
	}
	public void setFromAccDetailRes(boolean isFromAccDetailRes) {
		this.isFromAccDetailRes = isFromAccDetailRes;
	}
     
	public int getNoOfBetsForOfflineInvite() {
		return noOfBetsForOfflineInvite;
	}
	public void setNoOfBetsForOfflineInvite(int noOfBetsForOfflineInvite) {
		this.noOfBetsForOfflineInvite = noOfBetsForOfflineInvite;
	}
	public int getMatchReturnCount() {
		return matchReturnCount;
	}
	public void setMatchReturnCount(int matchReturnCount) {
		this.matchReturnCount = matchReturnCount;
	}
	public int getNoOfBets() {
		return noOfBets;
	}
	public void setNoOfBets(int noOfBets) {
		this.noOfBets = noOfBets;
	}
	
	public boolean isFirstBetGotSettled() {
		return isFirstBetGotSettled;
	}
	public void setFirstBetGotSettled(boolean isFirstBetGotSettled) {
		this.isFirstBetGotSettled = isFirstBetGotSettled;
	}
	
	public boolean isNewTourneJustStarted() {
		return isNewTourneJustStarted;
	}
	public void setNewTourneJustStarted(boolean isNewTourneJustStarted) {
		this.isNewTourneJustStarted = isNewTourneJustStarted;
	}
	
	public boolean isArrowVisible() {
		return isArrowVisible;
	}
	public void setArrowVisible(boolean isArrowVisible) {
		this.isArrowVisible = isArrowVisible;
	}
	public ABFeatures getAbFeatures() {
		return abFeatures;
	}

	public boolean isPlaceBetClicked() {
		return isPlaceBetClicked;
	}

	public void setPlaceBetClicked(boolean isPlaceBetClicked) {
		this.isPlaceBetClicked = isPlaceBetClicked;
	}

	public BallDetail getBettedBall() {
		return bettedBall;
	}

	public long getAmount() {
		return amount;
	}

	public void setBettedBall(BallDetail bettedBall, long amount) {
		// Amounts add up only while the same ball is re-bet, matched on both over number and
		// ball-in-over number. Any other ball, or the first bet (bettedBall still null), resets
		// the total to the new amount. Example: 50 then 30 on over 3 ball 2 gives 80, and a later
		// 20 on over 3 ball 3 gives 20. The new bettedBall is dereferenced only when a previous
		// ball exists, so a null argument is accepted on the first call but throws afterwards.
		if(this.bettedBall!=null && (this.bettedBall.getOverNo()==bettedBall.getOverNo())&&(this.bettedBall.getOverBallNo()==bettedBall.getOverBallNo())){
			this.amount += amount;
		}else{
			this.amount = amount;
		}
		this.bettedBall = bettedBall;
	}
	
	public void setAbFeatures(ABFeatures abFeatures) {
		this.abFeatures = abFeatures;
	}
	
	private int MATCHSTATUS = ValuesConstants.MATCH_PRE;

	public int getMATCHSTATUS() {
		return MATCHSTATUS;
	}



	public void setMATCHSTATUS(int mATCHSTATUS) {
		GamePlayUtils.showLog("setMATCHSTATUS"+mATCHSTATUS);
		// Once the status has reached MATCH_END it is latched: later calls are logged but ignored.
		// This holds until the singleton is dropped by removeInstance and rebuilt.
		if(MATCHSTATUS!=ValuesConstants.MATCH_END){
			GamePlayUtils.showLog(" final setMATCHSTATUS"+mATCHSTATUS);
			MATCHSTATUS = mATCHSTATUS;
		}
	}



	public ArrayList<ChatMessage> getChatMessages() {
		return chatMessages;
	}
	
	public void addMessage(ChatMessage message) {
		// Messages are appended in arrival order, so index 0 is always the oldest.
		chatMessages.add(message);
		// The unread count is summed across every room first. At or above MAX_CHAT_COUNT, the room
		// of the oldest stored message loses one unread, if it has any.
		int unreadCount = 0 ;
		Set<Map.Entry<Long, Integer>> set = unreadChatMsgCount.entrySet();
	    Iterator<Map.Entry<Long, Integer>> i = set.iterator();
	    while(i.hasNext()){
	       Map.Entry<Long, Integer> me = i.next();
	       unreadCount +=  me.getValue();
	    }
		if(unreadCount >=  MAX_CHAT_COUNT && getUnreadChatMsgCount(chatMessages.get(0).getRoomId()) > 0)
			unreadChatMsgCount.put(chatMessages.get(0).getRoomId(), 
					getUnreadChatMsgCount(chatMessages.get(0).getRoomId())-1);
		// drop the oldest messages once the history exceeds the limit
		while(chatMessages.size() > MAX_CHAT_COUNT)
			chatMessages.remove(0);
	}
	
	// singleton access to our component
	private static GlobalData instance = null;
	
	/**
	 * This is lazy, unsynchronized creation, so it relies on callers reaching it from a single
	 * thread.
	 */
	public static GlobalData getInstance() {
		if(instance==null){
			instance = new GlobalData();
		}
		return instance;
	}
	/**
	 * Dropping the instance discards all cached state, including the latched match status, and
	 * marks the app not running for the push service.
	 */
	public static void removeInstance() {
		instance = null;
		GcmIntentService.isAPPRUNNING = false;
	}
	
	
	public void storeTime(long time){
		LocalStorageUtility.storeLocally("currenttime", time);
	}

	public long getStoredTime() {
		return LocalStorageUtility.getLongValue("currenttime", -1L);
	}
	
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public String getSessionId() {
		GamePlayUtils.showLog("GlobalData : getSessionId : sessionId = " + sessionId);
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		// Every new session id raises isNewSession; clearing it is left to setNewSession.
		isNewSession = true;
		this.sessionId = sessionId;
		GamePlayUtils.showLog("GlobalData : setSessionData : this.sessionId = " + sessionId);
	}
	
	public Boolean getIsDisconnected() {
		return isDisconnected;
	}
	public void setIsDisconnected(Boolean isDisconnected) {
		this.isDisconnected = isDisconnected;
	}
	
	public String getfbProfilePicBaseURL() {
		return fbProfilePicBaseURL;
	}
	public void setfbProfilePicBaseURL(String url) {
		this.fbProfilePicBaseURL = url;
	}
	
	public boolean isNotificationOn() {
		return isNotificationOn;
	}

	public void setNotificationOn(boolean isNotificationOn) {
		this.isNotificationOn = isNotificationOn;
	}

	public String getPushToken() {
		return pushToken;
	}

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}

	public int getScreenResolutionX() {
		return screenResolutionX;
	}

	public int getScreenResolutionY() {
		return screenResolutionY;
	}
	
	public String getDeviceDetails() {
		return deviceDetails;
	}

	public void setDeviceDetails(String deviceDetails) {
		this.deviceDetails = deviceDetails;
	}

	public int getSkinID() {
		return skinID;
	}

	public void setSkinID(int skinID) {
		this.skinID = skinID;
	}
	
	public Boolean getAppWentToBackGround() {
		return isAppWentToBackGround;
	}

	public void setAppWentToBackGround(Boolean isAppWentToBackGround) {
		this.isAppWentToBackGround = isAppWentToBackGround;
		// Keeps the push service's running flag the inverse of the background state. A null
		// argument throws on unboxing.
		GcmIntentService.isAPPRUNNING = !isAppWentToBackGround;
	}
	
	public Locale getUserLocale() {
		return userLocale;
	}

	public void setUserLocale(Locale userLocale) {
		this.userLocale = userLocale;
	}
	
	
	public String[] getInviteFromAppsList() {
		// A new array is built on every call, so callers may change the one they get back.
		String[] appsList = {"android.email","whatsapp","google.android.talk", "twitter", "facebook", "mms", "android.gm"};
		return appsList;

	}

	public boolean isLoggingInProcess() {
		return loggingInProcess;
	}

	public void setLoggingInProcess(boolean loggingInProcess) {
		this.loggingInProcess = loggingInProcess;
	}

	public Map<String,String> getUrlQueries() {
		return urlQueries;
	}

	public void setUrlQueries(Map<String,String> urlQueries) {
		this.urlQueries = urlQueries;
	}

	public short getHeartbeatIntervalSeconds() {
		return heartbeatIntervalSeconds;
	}

	public void setHeartbeatIntervalSeconds(short heartbeatIntervalSeconds) {
		this.heartbeatIntervalSeconds = heartbeatIntervalSeconds;
	}

	public short getHeartbeatRepeatCount() {
		return heartbeatRepeatCount;
	}

	public void setHeartbeatRepeatCount(short heartbeatRepeatCount) {
		this.heartbeatRepeatCount = heartbeatRepeatCount;
	}
	public boolean isNewSession() {
		return isNewSession;
	}

	public void setNewSession(boolean isNewSession) {
		this.isNewSession = isNewSession;
	}
	public String getInstallerPackage() {
		return installerPackage;
	}

	public void setInstallerPackage(String installerPackage) {		
		// Null or empty input is stored as "na", which matches the field's default.
		this.installerPackage = (installerPackage==null || installerPackage.isEmpty()) ?"na":installerPackage;
	}

	public LoggedInUserData getLoggedInUser() {
		// Falls back to the LoggedInUserData singleton when nothing has been set.
		if(loggedInUser==null)
			loggedInUser = LoggedInUserData.getInstance();
		return loggedInUser;
	}

	public void setLoggedInUser(LoggedInUserData loggedInUser) {
		this.loggedInUser = loggedInUser;
	}
	public long getPlayerId() {
		return getLoggedInUser().getPlayerID();
	}

	public void setPlayerId(long playerId) {
		getLoggedInUser().setPlayerID(playerId);
	}
	public long getCurrentPlayerId() {
		return currentPlayerId;
	}

	public void setCurrentPlayerId(long currentPlayerId) {
		this.currentPlayerId  = currentPlayerId;
	}
	public CurrentTableInfo getCurrentTableInfo() {
		return currentTableInfo;
	}

	public void setCurrentTableInfo(CurrentTableInfo currentTableInfo) {
		this.currentTableInfo = currentTableInfo;
	}
	public MainActivity getAppActivityReference() {
		return appActivityReference;
	}

	public void setAppActivityReference(MainActivity appActivityReference) {
		this.appActivityReference = appActivityReference;
	}
	public void setLocalStorageActivityReference(MainActivity appActivityReference) {
		LocalStorageUtility.setActivityReference(appActivityReference);
	}
	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String version) {
		this.appVersion = version;
	}
	
	public static final short BOOLEAN = 0;
	public static final short INT = 1;
	public static final short FLOAT = 2;
	public static final short LONG = 3;
	public static final short STRING = 4;
	public static final short MAP = 5;

	public String getAppPackage() {
		return appPackage;
	}

	public void setAppPackage(String Package) {
		this.appPackage = Package;
	}
	
	public String getInstallPackage() {
		return installPackage;
	}

	public void setInstallPackage(String installPackage) {		
		// Null or empty input is stored as "na", which matches the field's default.
		this.installPackage = (installPackage==null || installPackage.isEmpty()) ?"na":installPackage;
	}
	
	public void saveSocketMessage(AbstractMessage message) {
		saveSocketMessage(message, null);
	}
	
	/**
	 * Messages are keyed by the tag from AbstractMessageWithTime, so a later message with the same
	 * tag replaces the earlier one.
	 */
	public void saveSocketMessage(AbstractMessage message , String customTag) {
		AbstractMessageWithTime _abstractMessageWithTime = AbstractMessageWithTime.addTimeStamp(message, customTag);
		savedMessages.put(_abstractMessageWithTime.getNameTag(), _abstractMessageWithTime);
	}
	
	public AbstractMessage getSocketMessage(Class className) {
		// Lookup uses the class's simple name, so this only finds messages saved under that name
		// and not ones saved with a custom tag.
		AbstractMessageWithTime _abstractMessageWithTime = savedMessages.get(className.getSimpleName());
		return _abstractMessageWithTime!=null? (AbstractMessage) _abstractMessageWithTime.getMessageObject():null;
	}
	
	public AbstractMessage getSocketMessage(String customTag) {
		AbstractMessageWithTime _abstractMessageWithTime = savedMessages.get(customTag);
		return _abstractMessageWithTime!=null? (AbstractMessage) _abstractMessageWithTime.getMessageObject():null;
	}
	
	public AbstractMessageWithTime getSocketMessageWithTime(Class className) {
		return savedMessages.get(className.getSimpleName());
		
	}
	
	public AbstractMessageWithTime getSocketMessageWithTime(String customTag) {
		return savedMessages.get(customTag);
	}
	
	
	public AbstractMessageWithTime removeSocketMessageWithTime(Class className) {
		return savedMessages.remove(className.getSimpleName());
	}
	
	public AbstractMessage removeSocketMessage(Class className) {
		AbstractMessageWithTime _abstractMessageWithTime = savedMessages.remove(className.getSimpleName());
		return _abstractMessageWithTime!=null?(AbstractMessage) _abstractMessageWithTime.getMessageObject():null;
	}
	
	public AbstractMessageWithTime removeSocketMessageWithTime(String customTag) {
		return savedMessages.remove(customTag);
	}
	
	public AbstractMessage removeSocketMessage(String customTag) {
		AbstractMessageWithTime _abstractMessageWithTime = savedMessages.remove(customTag);
		return _abstractMessageWithTime!=null?(AbstractMessage) _abstractMessageWithTime.getMessageObject():null;
	}
	
	public void clearAllSocketMessages() {
		savedMessages.clear();
	}
	
	public SigninScreenController getSigninScreenControllerRef() {
		return signinScreenController;
	}

	public void setSigninScreenControllerRef(SigninScreenController signinScreenControllerRef) {
		this.signinScreenController = signinScreenControllerRef;
	}
	
	public LobbyScreenController getLobbyScreenControllerReference() {
		return lobbyScreenController;
	}

	public void setLobbyScreenControllerRef(LobbyScreenController lobbyScreenControllerRef) {
		this.lobbyScreenController = lobbyScreenControllerRef;
	}
	public TournamentScreenController getTournamentScreenController() {
		return tournamentScreenController;
	}

	public void setTournamentScreenControllerRef(TournamentScreenController tournamentScreenControllerRef) {
		this.tournamentScreenController = tournamentScreenControllerRef;
	}

	
	public BaseController getCurrController() {
		return currController;
	}

	public void setCurrController(BaseController currController) {
		this.currController = currController;
	}

	public List<FaceBookPlayer> getAppUsingFbFriends() {
		return appUsingFbFriends;
	}

	public void setAppUsingFbFriends(List<FaceBookPlayer> appUsingFbFriends) {
		this.appUsingFbFriends = appUsingFbFriends;
	}
	
	public boolean isSoundOn() {		
		return isSoundOn;
	}
	
	public void setSoundOn(boolean isSoundOn) {
		this.isSoundOn = isSoundOn;
	}
	
	public boolean isVibrationOn() {
		return isVibrationOn;
	}

	public void setVibrationOn(boolean isVibrationOn) {
		this.isVibrationOn = isVibrationOn;
	}

	public List<BonusInfo> getBonusList() {
		// Never returns null. A missing list is replaced with an empty ArrayList that is kept and
		// returned on later calls.
		if(bonusList ==  null)
			bonusList = new ArrayList<BonusInfo>();
		return bonusList;
	}

	public void setBonusList(List<BonusInfo> bonusList) {
		this.bonusList = bonusList;
		// An empty list is kept as null, and getBonusList hands back a new empty list in that
		// case. A null argument throws here because size() is called before any check.
		if(this.bonusList.size() == 0)
			this.bonusList = null;
	}
	
	public boolean isSettingsWindowOpened() {
		return isSettingsWindowOpened;
	}

	public void setSettingsWindowOpened(boolean isSettingsWindowOpened) {
		this.isSettingsWindowOpened = isSettingsWindowOpened;
	}

	public boolean isStoreWindowOpened() {
		return isStoreWindowOpened;
	}

	public void setStoreWindowOpened(boolean isStoreWindowOpened) {
		this.isStoreWindowOpened = isStoreWindowOpened;
	}
	
	public void setCurrentProductId(int productId){
		this.currentProductId = productId;
	}
	
	public int getCurrentProductId(){
		return this.currentProductId;
	}
	
	public static final int FB_LOGIN_ID 	=  2;
	public static final int GUEST_LOGIN_ID 	=  1 ;

	public static final int GAME_ID = 1;

	/**
	 * @return the configValues
	 */
	public Map<String, String> getConfigValues() {
		return configValues;
	}
	
	public String getConfigValue(String str) {
		// Throws if configValues has not been set yet.
		return configValues.get(str);
	}

	/**
	 * @param configValues the configValues to set
	 */
	public void setConfigValues(Map<String, String> configValues) {
		this.configValues = configValues;
	}

	public void setProductionServer(boolean b) {
		productionServer =b;
	}
	
	public boolean isProductionServer(){
		return productionServer;
	}
	
	public void setToBetPerBallFrom(String string) {
		this.landingToBetPerBallFrom = string;
		
	}
	public String getToBetPerBallFrom() {
		return this.landingToBetPerBallFrom;
		
	}

	public void setToBetPerOverFrom(String string) {
		this.landingToBetPerOverFrom = string ;
		
	}
	
	public String getToBetPerOverFrom() {
		return this.landingToBetPerOverFrom ;
		
	}
	
	public void setToBetPerMatchFrom(String string) {
		this.landingToBetPerMatchFrom = string ;
		
	}
	
	public String getToBetPerMatchFrom() {
		return this.landingToBetPerMatchFrom ;
		
	}
	
	public void setCurrentBettingON(String currentBetting) {
		this.currentBettingOn = currentBetting ;
		
	}
	
	public String getCurrentBettingON() {
		return this.currentBettingOn ;
		
	}
	
	/*
	 * @param oddDetails
	 * This is used to store current odds for payout & range access
	 */
	public void setCurrentOddDetails(OddDetails oddDetails) {
		this.currentOddDetails = oddDetails ;
		
	}
	
	/*
	 * 
	 * This is used to get current odds for payout & range access
	 */
	public OddDetails getCurrentOddDetails() {
		return this.currentOddDetails ;
		
	}
	
	
	/* 
	 * @param betAmount
	 * This is used to store current bet amount
	 */
	public void setCurrentBetAmount(long betAmount) {
		this.currentBetAmount = betAmount ;
		
	}
	
	/*
	 *  This is used to get current bet amount
	 */
	public long getCurrentBetAmount() {
		return this.currentBetAmount ;
		
	}
	
	/* 
	 * @param wonAmount
	 * This is used to store won amount
	 */
	public void setWonAmount(long wonAmount) {
		this.wonAmount = wonAmount ;
		
	}
	
	/*
	 *  
	 *  This is used to get won amount
	 */
	public long getWonAmount() {
		return this.wonAmount ;
		
	}
	
	
	public void setCurrentPayouts(String selectedBetPayout) {
		this.seletedBetPayouts = selectedBetPayout;
		
	}
	
	public String getCurrentPayouts() {
		return this.seletedBetPayouts ;
		
	}
	
	public void setCurrentBetRange(String selectedBetRange) {
		this.seletedBetRange = selectedBetRange;
		
	}
	
	public String getCurrentBetRange() {
		return this.seletedBetRange ;
		
	}
	
	public void setStoreOpenType(String openType) {
		this.storeOpenType = openType;
		
	}
	
	public String getStoreOpenType() {
		return this.storeOpenType ;
		
	}

	public void setPaymentShopdetails(PaymentShopDetails paymentShopdetails2) {
		this.paymentShopdetails = paymentShopdetails2;
	}
	
	public PaymentShopDetails getPaymentShopdetails() {
		return this.paymentShopdetails;
	}
	public void addInviteOnlineFriendsResMsg(InviteOnlineFriendsRes inviteFrndsRes) {
		
		inviteOnlineFriendsResList.add(inviteFrndsRes);
	}
	public ArrayList<InviteOnlineFriendsRes> getInviteOnlineFriendsResMsg() {
		// Returns the live list, not a copy, and addInviteOnlineFriendsResMsg only ever appends to
		// it.
		return inviteOnlineFriendsResList;
	} 
	
	public boolean isSigninScreen() {
		return isSigninScreen;
	}
	
	public void setSigninScreen(boolean isSigninScreen) {
		this.isSigninScreen = isSigninScreen;
	}

	public boolean getIsMatchStarted() {
		return isMatchStarted;
	}

	public void setIsMatchStarted(boolean isMatchStarted) {
		this.isMatchStarted = isMatchStarted;
	}
	
	public LeaveRoom getLeaveRoom() {
		return leaveRoom;
	}

	public void setLeaveRoom(LeaveRoom leaveRoom) {
		this.leaveRoom = leaveRoom;
	}
	public long getWelcomeBonusVal() {
		return welcomeBonusVal;
	}

	public void setWelcomeBonusVal(long welcomeBonusVal) {
		this.welcomeBonusVal = welcomeBonusVal;
	}
	
	public void setInviteFriendCriteria(AccountDetailResponse accountDetailRes){
		// The criteria come from the saved socket messages, so nothing changes until an
		// InviteFriendCriteriaList has been saved.
		InviteFriendCriteriaList inviteFrndCriteria = (InviteFriendCriteriaList)GlobalData.getInstance().getSocketMessage(InviteFriendCriteriaList.class);
		boolean isDataSet = false;
		if(inviteFrndCriteria != null){
			// MAX_CHAT_COUNT is replaced by the server value here, so both the history trim in
			// addMessage and its unread threshold follow the server from now on.
			MAX_CHAT_COUNT = inviteFrndCriteria.getMsgCntInChatRoom();
			List<InviteFriendCriteria> criterias = inviteFrndCriteria.getCriteriaList();
			// The first criterion whose match-return count equals the account's wins; later
			// matches are skipped by isDataSet. When nothing matches, the last criterion is used
			// as the fallback, so an empty criteria list would throw on that branch.
			for(int i=0;i<criterias.size();i++){
				if(criterias.get(i).getMatchReturnCnt() == accountDetailRes.getMatchReturnCnt() && !isDataSet){
					    isDataSet = true;
						GlobalData.getInstance().setNoOfBets(criterias.get(i).getNoOfBets());						
						GlobalData.getInstance().setNoOfBetsForOfflineInvite(criterias.get(i).getNoOfBetsForOfflineInvite());
						GlobalData.getInstance().setMatchReturnCount(accountDetailRes.getMatchReturnCnt());
				}	
			}
			if(!isDataSet){
				GlobalData.getInstance().setNoOfBets(criterias.get(criterias.size()-1).getNoOfBets());						
				GlobalData.getInstance().setNoOfBetsForOfflineInvite(criterias.get(criterias.size()-1).getNoOfBetsForOfflineInvite());
				GlobalData.getInstance().setMatchReturnCount(accountDetailRes.getMatchReturnCnt());
				}
			// Runs whether or not a criterion matched, using the value just stored. That is the
			// account's count in both branches.
			deleteLastMatchReturnCntPref(GlobalData.getInstance().getMatchReturnCount());
            
		}
		
	}
	
	public void deleteLastMatchReturnCntPref(int matchReturnCount){
		// The key is the player id with the constant suffix appended, so each player keeps their
		// own last count.
		long lastCount = LocalStorageUtility.getIntValue(LoggedInUserData.getInstance().getPlayerID()+ValuesConstants.LASTMATCHRETURNCNT);
        GamePlayUtils.showLog("before deleteLastMatchReturnCntPref " + LocalStorageUtility.getIntValue(LoggedInUserData.getInstance().getPlayerID()+ValuesConstants.LASTMATCHRETURNCNT));
        // Stored prefs are reset only when the count is known and differs from the one last saved
        // for this player. This keys off the player id, so the invite popups can show again once
        // per new match-return count.
        if(matchReturnCount != -1 && lastCount != matchReturnCount){ //-1 means the match return count is not set yet
		LocalStorageUtility.deleteSpecificPref(LoggedInUserData.getInstance().getPlayerID()+"isInvitePopupShown");
		LocalStorageUtility.deleteSpecificPref(LoggedInUserData.getInstance().getPlayerID()+"isOfflineInvitePopupShown");
		LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID()+ValuesConstants.LASTMATCHRETURNCNT,matchReturnCount);
		// This flag is global rather than per player, so it resets for every player on the device.
		LocalStorageUtility.storeLocally("isFirstWinPopupShown",false);
	    GamePlayUtils.showLog("after deleteLastMatchReturnCntPref " + LocalStorageUtility.getIntValue(LoggedInUserData.getInstance().getPlayerID()+ValuesConstants.LASTMATCHRETURNCNT));
        }
	}

	public void setUnreadChatMsgCount(int msgCount , long roomId){
		 // Values above 100 are clamped to 100. Negative values are stored as given.
		 msgCount = msgCount > 100 ? 100 : msgCount; //hardcoded max unread message 
		 unreadChatMsgCount.put(roomId,msgCount);
	}
	
	public int getUnreadChatMsgCount(long roomId){
		// Rooms with no entry report 0 rather than null.
		return unreadChatMsgCount.get(roomId) == null ? 0 : unreadChatMsgCount.get(roomId);
		
	}
	
	public void setOnlinePlayerCount(int playerCount) {
        // Negative counts are stored as 0.
        playerCount = playerCount < 0 ? 0 : playerCount;
		this.onlinePlayerCount = playerCount;
	}	
	public int getOnlinePlayerCount( ) {
		return this.onlinePlayerCount ;
	}
}
