/*
 * Gathers the string keys, asset tags, font file names, base addresses and integer codes that the
 * game uses to name events, commands, preference entries, images, and table, chip, popup and
 * message types. It also holds a few mutable static fields that act as shared state for the whole
 * process: current language, side-show timer, payment type, claim detail type, tutorial and
 * language-support flags, style ids, a deal context configuration and two string lists. Every
 * member is static, so callers read values straight off the class and never need an instance. A
 * write to any mutable field is seen by every later reader, because there is only one copy. The
 * methods at the end only read or replace those fields.
 */
package com.bralanor.ultimatebets.data;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.DealContextConfig;

import java.util.List;

/**
 * Has no instance fields. Java gives it a default public no-argument constructor, but nothing here
 * depends on an instance. Java copies the values of its static final String and int constants into
 * the code that reads them, so after changing one, every class that uses it must be rebuilt to see
 * the new value.
 */
public class GamePlayConstants {

	// Table Fonts
	public static final String ARIALBOLD = "arialbd.ttf";
	/**
	 * The font entries are bare file names with no directory part, so whatever loads them has to
	 * supply the location. ARIALBOLD above and MULTILANGUAGEFONT further down have the same form.
	 */
	public static final String TITLEFONT = "19380610.ttf";
	public static final String BERLINFB = "berlinsansfb.ttf";
	public static final String ROBOTOM = "Roboto-Medium_0.ttf";

	// ChatWindow
	public static final String CHATTEXTFIELD = "chattextfield";
	/**
	 * CHAT and SMILEY are plain image tags. SHOW_SMILEY_VIEW uses the on-prefixed form shared by
	 * the event keys in this class, such as CHAT_RESPONSE and JACK_POT_WINNER.
	 */
	public static final String CHAT = "chat_btn";
	public static final String SMILEY = "emoticons_btn";
	public static final String SHOW_SMILEY_VIEW = "onShowSmiley";

	/**
	 * The four level tags are distinct values kept apart from the command key SET_SIGNAL_STRENGTH.
	 * A new level needs its own distinct tag here so it cannot collide with the existing four.
	 */
	public static final String SIGNAL_STRONG = "signal_strong";
	public static final String SIGNAL_MEDIUM = "signal_medium";
	public static final String SIGNAL_WEAK = "signal_weak";
	public static final String NO_SIGNAL = "no_signal";
	public static final String SET_SIGNAL_STRENGTH = "setSignalStrength";

	public static final String ADS_START = "Ads_start";

	// CheckBox
	public static final String CHECK_BOX = "check_sel";

	public static final String BTN_GIFT = "btn_gift";
	public static final String BTN_CLAIM = "btn_claim";
	public static final String GP_SKINIMAGE = "gp_skinimage";

	public static final String JACK_POT_WINNER = "onJackpotWinner";
	public static final String JACK_POT_WINNERANIM = "onJackpotWinnerAnimation";

	/**
	 * These suffixes form state variants of an asset tag by plain concatenation. For example,
	 * BUTTON_RED + SELECTED_SUCCESSOR gives redbutton_sel, which equals BUTTON_RED_SEL, and
	 * PLAY_PREMIUM_FROM_POPUP + SELECTED_SUCCESSOR equals PLAY_PREMIUM_FROM_POPUP_SEL. Any new
	 * _SEL literal should keep matching its base plus this suffix, so that both spellings name the
	 * same asset.
	 */
	public static final String SELECTED_SUCCESSOR = "_sel";
	public static final String DISABLED_SUCCESSOR = "_dis";

	public static final String PUSH_NOTIFICAION_AMT = "push_notificatio_amt";

	public static final String CHAT_RESPONSE = "onChatResponse";

	/**
	 * This is one of the language ids, which run 1 to 4 (ENGLISH 1, HINDI 2, this 3, GUJARATHI 4
	 * further down). LANGUAGES_NAME lists names at those same indexes, so LANGUAGES_NAME[MARATHI]
	 * is "Marathi".
	 */
	public static final int MARATHI = 3;
	/**
	 * This is display text, not a key. The embedded \n splits it over two lines wherever it is
	 * drawn unchanged.
	 */
	public static final String RUNNING_OUT_OF_CHIPS = "You don't have enough chips to continue.\nGet chips here.";

	public static final String BONUS_CHIP_1 = "bonusChip1";
	public static final String BONUS_CHIP_2 = "bonusChip2";
	/**
	 * BONUS_CHIP_3 breaks the bonusChipN pattern with the value premiumchips. It differs only in
	 * letter case from PREMIUM_CHIPS (premiumChips). Java string equality is case-sensitive, so
	 * the two keys never match each other.
	 */
	public static final String BONUS_CHIP_3 = "premiumchips";

	public static final String RATEUS_URL = "https://play.google.com/store/apps/details?id=com.example.cardgame";
	public static final String USER_ID = "USERID";
	public static final String SHARE_CODE = "SHARECODE";
	/**
	 * These are three separate command keys for reading, saving and setting saved values.
	 * NUJ_TYPE_TO_SAVE and NUJ_VALUE_TO_SAVE name the two fields of a save. The integer NUJ_ ids
	 * further down, 1 to 5, are the type codes defined here.
	 */
	public static final String GET_SAVED_NUJ_VALUES = "getSavedNujValues";
	public static final String SAVE_NUJ_VALUES = "saveNujValues";
	public static final String SET_SAVED_NUJ_VALUES = "setSavedNujValues";
	public static final String NUJ_TYPE_TO_SAVE = "nujTypeToSave";
	public static final String NUJ_VALUE_TO_SAVE = "nujValueToSave";
	public static final String ASSETSLOADINGDONE = "assetsloadingdone";
	public static final String INBOX_COUNT = "inboxCount";

	public static final String VERSION_TEXT = "v1.0";
	public static final String COPY_RIGHT_TEXT = "(C)2015 Example Studio";

	/**
	 * Each image base path here ends in a slash, like the other image base paths in this class. A
	 * file name can therefore be appended directly: RATEUS_IMAGE_URL + name gives a full path with
	 * no separator missing or doubled.
	 */
	public static final String RATEUS_IMAGE_URL = "http://assets.cardgame.example/images/rateus/";
	public static final String ADHOC_IMAGE_URL = "http://assets.cardgame.example/images/adhoc/";
	public static final String NOTIFICATION_PREF_VALUE = "notificationPrefValue";
	public static final String SOUND_PREF_VALUE = "soundPrefValue";
	public static final String VIBRATION_PREF_VALUE = "vibrationPrefValue";
	public static final String OBJECT = "object";

	public static final String LOBBY = "Lobby";
	public static final String GAME_TABLE = "GameTable";
	public static final String TOUR_BUTTON = "TOUR_BUTTON";
	public static final String PLAYER_CHIPS = "playerChips";
	public static final String PLAYER_NAME = "playerName";
	public static final String TAG = "tag";
	public static final String PAYMENT_SUCCESS = "paymentSuccess";
	public static final String PAYMENT_FAILURE = "paymentFailure";
	public static final String TRANSACTION_ID = "transactionID";
	public static final String TRANSACTION_DETAILS = "transactionDetails";
	/**
	 * The separator is three characters, despite the name. String.split reads its argument as a
	 * regular expression, but the tilde has no special meaning there, so
	 * "a~~~b".split(TRANSACTION_DETAILS_SPLIT_CHAR) gives the two parts "a" and "b".
	 */
	public static final String TRANSACTION_DETAILS_SPLIT_CHAR = "~~~";
	public static final String SCRATCH_CARD_WINDOW_UPDATE = "scratchCardWindowUpdate";
	public static final String SCRATCH_CARD_WINDOW_OPEN = "scratchCardWindowOpen";
	public static final String SCRATCH_CARD_RESPONSE_OBJECT = "scratchCardResponseObject";
	/**
	 * The SCR_ keys share the scratchCardResponse prefix in their values, which groups them as the
	 * fields of one response. SCR_ERROR, unlike its neighbours, is display text rather than a key.
	 */
	public static final String SCR_SCRATCH_CODE = "scratchCardResponseScratchCode";
	public static final String SCR_CHIPS = "scratchCardResponseChips";
	public static final String SCR_GAME_ID = "scratchCardResponseGameId";
	public static final String SCR_STATUS = "scratchCardResponseStatus";
	public static final String SCR_CHIP_TYPE = "scratchCardResponseChipType";
	public static final String SCR_ERROR = "This code is not valid. Please check your code";

	/**
	 * Each button colour has a base tag and a _sel variant. BTN_ACCEPT_ALL further down reuses the
	 * value redbutton, so it names the same asset as BUTTON_RED.
	 */
	public static final String BUTTON_RED = "redbutton";
	public static final String BUTTON_RED_SEL = "redbutton_sel";
	public static final String BUTTON_YELLOW = "yellowbutton";
	public static final String BUTTON_YELLOW_SEL = "yellowbutton_sel";
	public static final String LANGUAGESELECTIONLOGIN = "LANGUAGESELECTIONLOGIN";
	public static final String LAUNCH_TYPE = "launchType";
	public static final String HIDE_KEY = "hide_key";

	public static final String BUTTON_GREEN = "greenbutton";
	public static final String BUTTON_GREEN_SEL = "greenbutton_sel";
	public static final String PLAY_PREMIUM_FROM_POPUP = "reward_product_info_playpremiumbut";
	public static final String PLAY_PREMIUM_FROM_POPUP_SEL = "reward_product_info_playpremiumbut_sel";

	public static final String LEADERBOARD = "Leaderboard";
	public static final String CHANGE_SEAT_BALANCE = "CHANGESEATBALANCE";
	public static final String KEY_VALUE = "KEYVALUE";

	public static final String SHOWSETTINGSVIEW = "SHOWSETTINGSVIEW";

	/**
	 * These two, like CONNECTING_TO_FACEBOOK_MESSAGE, are fixed English display text held as
	 * constants, not lookup keys. Their content does not vary with LANGUAGE.
	 */
	public static final String CONNECTING_TO_SERVER_MESSAGE = "Connecting to Server";
	public static final String VALIDATING_YOUR_LOGIN = "Validating your login";
	// Events ID
	public static final String CHATEVENT = "chatmessage";

	public static final String FBEVENT = "FBEVENT";
	public static final String LANGUAGEEVENT = "LANGUAGEEVENT";
	public static final String SUPPORTEVENT = "SUPPORTEVENT";
	public static final String ABOUTEVENT = "ABOUTEVENTNN";
	public static final String SHOW_ABOUT_US_POPUP = "onShowAboutUsPopup";

	// GP_ID Events
	public static final String DEALING = "DEALING";
	/**
	 * Code compares against the value contextualPopup, not the constant's name, so a sender and a
	 * receiver that both use this constant stay in step even though the name and the value differ.
	 */
	public static final String DEALCONTEXTCONFIG = "contextualPopup";
	public static final String TARGETDEALCONFIG = "targetdealconfig";
	public static final String CREATE = "create";

	// Runtime Message
	public static final String POT_WINNERS = "POTWINNERS";
	// Popup Modes
	public static final String TOUR_HELP = "tour_help";
	/**
	 * These are the tour popup modes. TOUR_HISTROY keeps the same spelling in both its name and
	 * its value, so a match must use tour_histroy exactly.
	 */
	public static final String TOUR_PRIZES = "tour_prizes";
	public static final String TOUR_REJOIN = "tour_rejoin";
	public static final String TOUR_PLAY = "tour_play";
	public static final String TOUR_JOIN = "tour_join";
	public static final String TOUR_HISTROY = "tour_histroy";
	public static final String GOLD_BALANCE = "goldBalance";
	// ASSETS TAGS
	public static final String PLAIN_TOP_BG = "plain_top_bg";
	public static final String EXIT_TO_LOBBY = "exit_to_lobby";
	public static final String SWITCH_TABLEMENU = "switch_table";
	public static final String CHAT_BUBBLE = "chat_bubble";
	public static final String SETTING_BACKMENU = "settings_backmenu";
	public static final String STORE_BACKMENU = "store_backmenu";
	public static final String SETTING_PLAYER_STATE = "SettingPlayerState";

	/**
	 * Each action has a plain image tag among the IMAGE TAGS further down and a center tag here.
	 * For example, chal pairs with chalcenter and sideshow with sideshowcenter, so a new action
	 * needs both forms.
	 */
	public static final String SIDE_SHOW_CENTER = "sideshowcenter";
	public static final String CHAL_CENTER = "chalcenter";
	public static final String PACK_CENTER = "packcenter";
	public static final String BLIND_CENTER = "blindcenter";
	public static final String SHOW_CENTER = "showcenter";
	public static final String BTN_SEND = "btn_send";

	public static final String TOUR_BANNER = "tournamentbanner";

	// Fonts
	public static final String MULTILANGUAGEFONT = "DroidSansFallback.ttf";
	public static final String PAYMENT_TRY_AGAIN_CLICKED = "paymentTryAgainClicked";
	/**
	 * These are table type codes. Together with NO_LIMIT_TABLE 0 and NORMAL_GAME 1 further down,
	 * they fill 0 to 4 with no overlap, so a type value maps to exactly one constant.
	 */
	public static final int PRIVATE_TABLE = 2;
	public static final int TOURNEY_NORMAL_GAME = 3;
	public static final int TOURNEY_NO_LIMIT_GAME = 4;
	/**
	 * Inbox message types run 1 to 4, with INBOX_MESSAGE_ACCEPT_ALL last. TYPE_REQ_TIME_CARDS and
	 * TYPE_REQ_PREMIUM_CHIPS further down reuse 1 and 2 for the same two item kinds, so each of
	 * those integers names the same item in both sets.
	 */
	public static final int INBOX_MESSAGE_TYPE_TIME_CARDS = 1;
	public static final int INBOX_MESSAGE_TYPE_PREMIUM_CHIPS = 2;
	public static final int INBOX_MESSAGE_TYPE_REFERRAL_BONUS = 3;
	public static final int INBOX_MESSAGE_ACCEPT_ALL = 4;

	public static final String FIRE_WEB_COLLECTOR = "onWebCollector";

	/**
	 * TOP_CONTEXTUAL and TOP_NORMAL are the two payment type values stored in the non-final field
	 * TYPE_OF_PAYMENT. The TABLE_ values form a separate set of three that shares no value with
	 * them.
	 */
	public static final String TOP_CONTEXTUAL = "contextualPayment";
	public static final String TOP_NORMAL = "normalPayment";
	public static final String TABLE_PREMIUM = "tablePremium";
	public static final String TABLE_NORMAL = "tableNormal";
	public static final String TABLE_TOURNAMENT = "tableTournament";
	public static final String PURCHASING_REWARD_TIME = "purchasingRewardTime";
	public static final String UPDATED_REWARD_TIME = "updatedRewardTime";

	// Value types
	public static final short BOOLEAN = 0;
	/**
	 * Value type codes are shorts from 0 to 5, starting with BOOLEAN at 0. The numbers are
	 * contiguous, so the next new type would take 6 without clashing.
	 */
	public static final short INT = 1;
	public static final short FLOAT = 2;
	public static final short LONG = 3;
	public static final short STRING = 4;
	public static final short MAP = 5;
	// Login Commands
	public static final String ON_LEADER_BOARD_RESPONSE = "onLeaderBoardRes";
	public static final String TOUR_COMPLETED_POPUP = "tourCompletedPopup";
	public static final String INSTALL_REFERRER = "installReferrer";

	// Lobby command
	public static final String REFRESH_BOOT_SELECTION_OPTIONS = "refreshBootSelectionOptions";
	public static final String DISABLE_SWITCH_TABLE_BUTTON = "DisableSwitchTableBtn";
	public static final String UPDATE_BOOT_OPTIONS = "updateBootOption";
	public static final String SHOW_LOAD_PROGRESS_MESSAGE = "showLoadProgressMessage";
	public static final String DISABLE_BOTTOMBAR_INTERACTION = "disableBottomBarInteraction";
	public static final String DONT_LOGOUT_FROM_FB = "dontLogoutFromFB";
	public static final String CONNECTING_TO_FACEBOOK_MESSAGE = "Connecting to Facebook";
	public static final String BROAD_CAST_MESSAGE = "onBroadCastMessage";
	public static final String BETTING_BAR_INPUT = "onBetterBarInput";
	/**
	 * BET_AMOUNT_PLUS, BET_AMOUNT_MINUS and BET_AMOUNT_UPDATE are three distinct keys. PLUS and
	 * MINUS are the short words plus and minus, kept separate from those keys.
	 */
	public static final String BET_AMOUNT_PLUS = "betAmountPlus";
	public static final String BET_AMOUNT_MINUS = "betAmountMinus";
	public static final String BET_AMOUNT_UPDATE = "betAmountUpdate";
	public static final String PLUS = "plus";
	public static final String MINUS = "minus";
	public static final String KILL_TURN_TIMER = "onTurnTimerKill";
	public static final String SET_TIME_LEFT = "setTimeLeft";
	public static final String GET_GLOBAL_DATA = "onGlobalData";
	public static final String SET_TIME_CARDS_LEFT = "setTimeCardsLeft";
	public static final String CLEAR_PLAYER_TABLE = "clearPlayerTable";
	public static final String DISCONNECT_PLAYER = "disconnectPlayer";
	public static final String SHOW_ELEMENTS_FOR_DEPTH_HANDLING = "showElementsForDepthHandling";
	public static final String RESTORE_ALL_HUD_BUTTONS = "restoreAllHudButtons";
	public static final String CLEAR_GAME_TABLE = "clearGameTable";
	public static final String BACKPRESSED = "enginebackPressed";
	public static final String SEE_FROM_PLAYER_VIEW = "seefromPlayerview";
	public static final String TAKE_TO_MAIN_LOBBY = "takeToMainLobby";
	public static final String SHOW_REWARDS_STORE_WINDOW = "showRewardsStoreWindow";
	public static final String SHOW_SHOP_WINDOW = "showShopWindow";
	public static final String CUST_SHOP_ITEM = "custShopItem";
	public static final String SHOP_ITEM_CLICKED = "shopItemClicked";

	public static final String REMOVE_BUSY_CURSOR = "removeBusyCursor";
	public static final String SHOW_BUSY_CURSOR = "showBusyCursor";

	// IMAGE TAGS
	public static final String BLIND = "blind";
	public static final String CHAL = "chal";
	public static final String SIDE_SHOW = "sideshow";
	public static final String SHOW = "show";
	public static final String PACK = "pack";
	public static final String SHARE_INVITE = "invite";

	public static final String CHAT_TEXT = "chat_txt";

	public static final String SEND_FRIENDS_LEADERBOARD_REQUEST = "sendFriendsLeaderBoardRequest";
	public static final String GAME_STATUS = "gameStatus";
	public static final String TABLE_ID = "tableid";
	public static final String TABLE_INFO = "onTableInfo";
	public static final String UPDATE_TABLE_INFO_BOTTOMBAR = "updateTableInfoBottomBar";
	public static final String STORE_WINDOW_ON_REBUY = "storeWindowOnRebuy";
	public static final String PRODUCT_ID = "productID";
	public static final String ORDER_ID = "orderID";
	public static final String POPUP_YES = "popup_yes";
	public static final String POPUP_NO = "popup_no";
	public static final String CONFIRM_FB_LOGIN = "confirmFbLogin";
	public static final String REMOVE_SEE = "REMOVE_SEE";
	public static final String TRYINGLOBBY = "TRYINGLOBBY";
	public static final String GAME_PLAY_TURN = "GAMEPLAYTURN";
	public static final String SHOW_CARDS_RESPONSE = "SHOWCARDSRESPONSE";
	public static final String SHOW_OTHER_SCREEN = "showOtherScreen";
	public static final String SHOW_LOGIN_SCREEN = "showLoginScreen";
	public static final String SHOW_LOBBY_SCREEN = "showLobbyScreen";

	public static final String PLAYER_DETAILS = "playerDetails";
	public static final String GAMESETUP = "GAMESETUP";
	public static final String SET_SKIN_ID = "setSkinId";
	public static final String SEND_SETUP = "sendSetup";
	public static final String REDEEM_HISTORY_ITEM_INFO_CLICK = "redeemHistoryItemInfoClick";
	public static final String REBUY_RESPONSE = "rebuyResponse";
	public static final String WAITING_SEE_CARD_RESPONSE = "waitingSeeCardResponse";

	// argument update for table stats request
	public static final String TABLE_SEATS = "ts";

	/**
	 * Chip type codes are 1, 2, 4 and 5, plus -100 for CHIP_TYPE_BUY_TIME. The value 3 is not one
	 * of them, so a new positive chip type must avoid the four already taken.
	 */
	public static final int CHIP_TYPE_REGULAR = 1;
	public static final int CHIP_TYPE_PREMIUM = 2;
	public static final int CHIP_TYPE_BUY_TIME = -100;
	public static final int CHIP_TYPE_GOLD_BAR = 4;
	public static final int CHIP_TYPE_TOURNAMENT_CHIP = 5;

	public static final String INVT_FRNDS_FB_BTN_INFO = "To invite Facebook friends";
	public static final String INVT_FRNDS_OTHER_BTN_INFO = "Ask friends to enter this invite code";
	// Invite Friends Text
	public static final String INVT_BTN_LABEL = "Get 10,000 Chips";
	public static final String INVT_FRNDS_CLAIM_STATUS = "Chips successfully added";
	public static final String UPDATE_INVT_BTN_LABEL = "updateInvtBtnLabel";
	public static final String EARN_CHIPS_RESPONSE = "onEarnChipResponse";
	public static final String VERIFY_CODE_RESPONSE = "onVerifyCodeResponse";

	public static final String SEND_PREFERRED_LANGUAGE = "sendPreferredLanguage";

	// ----------------------- Animation, Announcement ------------------------
	public static final int GAME_ANNOUNCEMENTS_DURATION = 4000;

	public static final String NEWS_INSTALLAPP = "news_installapp";
	public static final String NEWS_UPDATEVERSION = "news_updateversion";

	public static final String SAW_FINISH_POPUP = "SawFinishPopup";
	// Target DiaLog
	public static final String SEND_DIRECT_FACEBOOK_INVITES = "sendDirectFacebookInvite";
	public static final String FB_LOGGED_IN = "fbLoggedIn";

	public static final String SHARE_CODE_TEXT = "share_code";

	public static final String Help_IMAGE_URL = "http://assets.cardgame.example/images/gamehelp/";
	public static final String SHOW_INVT_FRNDS_lOGIN_POPUP = "onShowInviteFrndsLogingPopup";

	public static final String GAME_PLAY_NOTIF = "GAMEPLAYNOTIF";

	public static final String GAME_TABLE_ANNOUNCEMENT = "gameTableAnnouncement";

	public static final String BONUS_WINDOW_OPEN = "bonusWindowOpen";
	public static final String BONUS_WINDOW_CLOSED = "bonusWindowClosed";
	public static final String BONUS_TIME_LEFT = "bonusTimeLeft";
	public static final String BONUS_WINDOW_TYPE = "bonusWindowType";
	public static final String BONUS_WINDOW_MESSAGE = "bonusWindowMessage";
	public static final String CURRENT_BONUS_TIME_STAMP = "currentBonusTimeStamp";

	public static final String SHOW_INVITE_FRIENDS_POPUP = "onShowInviteFrndsPopup";

	public static final String TOURNAMENT = "Tournament";

	/**
	 * Each integer NUJ_ id from 1 to 5 has a matching string key. Most of these keys are the name
	 * in camelCase with Str appended, for example nujAfterXRewardPointsStr for
	 * NUJ_AFTER_X_REWARD_POINTS (4). NUJ_2ND_PART_OF_1ST_NUJ_STR breaks the pattern with the
	 * shorter value nuj2nd.
	 */
	public static final String NUJ_AFTER_X_REWARD_POINTS_STR = "nujAfterXRewardPointsStr";
	public static final String NUJ_2ND_PART_OF_1ST_NUJ_STR = "nuj2nd";
	public static final String REWARD_METER_DETAILS = "rewardMeterDetails";
	public static final int NUJ_AFTER_X_REWARD_POINTS = 4;
	public static final String REWARD_POINTS = "rewardPoints";

	public static final String PLAYER_REWARD_DETAILS = "playerRewardDetails";

	public static final String REWARD_TIME_LEFT = "rewardTimeLeft";
	public static final String SHARE_CODE_BG = "share_bg";
	public static final String PREVIOUS_PRIVATE_TABLE_CODE = "previousPrivateTableCode";
	public static final String REWARD_MULTIPLIER = "rewardMultiplier";
	/**
	 * The ids in this group are 1 for the first move, 2 for the second reward meter, 3 for the
	 * first move on the second meter, 4 for after X reward points, and 5 for the second part of
	 * the first. Each number is used once.
	 */
	public static final int NUJ_FINISHES_FIRST_MOVE = 1;
	public static final String NUJ_FINISHES_FIRST_MOVE_STR = "nujFinishesFirstMoveStr";
	public static final int NUJ_FINISHES_FIRST_MOVE_SECOND_METER = 3;
	public static final String NUJ_FINISHES_FIRST_MOVE_SECOND_METER_STR = "nujFinishesFirstMoveSecondMeterStr";
	public static final int NUJ_ON_SECOND_REWARD_METER = 2;
	public static final String NUJ_ON_SECOND_REWARD_METER_STR = "nujOnSecondRewardMeterStr";
	public static final int NUJ_2ND_PART_OF_1ST_NUJ = 5;
	public static final String JACK_POT_ANNOUNCEMENT_BG = "jackpot_announcement_bg";

	public static final String READ_REWARD_STORE_PREFERENCE = "readRewardStorePreference";
	public static final String CLICK_FACEBOOK = "CLICK_FACEBOOK";
	public static final String CLICK_GUEST = "CLICK_GUEST";
	public static final String SEND_SCRATCH_CARD_REQUEST = "sendScratchCardRequest";
	public static final String EXPANDED_LEADERBOARD = "ExpandedLeaderboard";

	public static final String BOOTEDOUT = "bootedout";

	public static final String FB_ID = "fb_id";
	public static final String FB_IMAGE = "fb_image";
	/**
	 * These are status values, not keys. IN_PROGRESS carries no underscore in its value, so it
	 * only matches the exact text INPROGRESS.
	 */
	public static final String COMPLETED = "COMPLETED";
	public static final String IN_PROGRESS = "INPROGRESS";

	public static final String REWARD_STORE_ITEM_CLICKED = "rewardStoreItemClicked";
	public static final String INVITE_FRIENDS_FB_LOGIN = "inviteFrndsFbLogin";
	public static final String INVITE_FRIENDS_FROM_OTHER_MESSAGING = "inviteFrndsFromOtherMessaging";
	public static final String SHOW_INVITE_FRIENDS_NATIVE_WINDOW = "showInvtFrndsNativeWindow";
	public static final String SHOW_INVT_FRNDS_ENTER_CODE_POPUP = "onInvtFrndsEnterBtnClicked";
	public static final String CONFIRM_FB_LOGOUT = "confirmFbLogout";
	public static final String DAILYRETURNBONUS_POPUP_OPEN = "dailyReturnBonusPopupOpen";
	public static final String INVITE_FRIEND_POPUP_STATUS = "inviteFriendsPopupStatus";
	public static final String DEAL = "DEAL";
	public static final String LOGGING_IN = "loggingIn";

	public static final String SHOW_WIN_BROADCAST_POPUP = "showWinBroadcastPopup";

	/**
	 * Together with PRIVATE_TABLE 2, TOURNEY_NORMAL_GAME 3 and TOURNEY_NO_LIMIT_GAME 4 declared
	 * earlier, these complete the table type range 0 to 4.
	 */
	public static final int NORMAL_GAME = 1;
	public static final int NO_LIMIT_TABLE = 0;
	public static final int UNLIMITED_AVAILABILITY = -255;

	public static final int SUFFIX_FORMAT_FROM = 1000000;

	public static final String ACTIVATESWITCH = "ACTIVATESWITCH";

	public static final String PRIVACY_POLICY_URL = "http://www.sitegame.example/html/privacy-policy.html";
	public static final String TERMS_AND_CONDITIONS_URL = "http://www.sitegame.example/html/terms-of-service.html";

	/**
	 * The literal token __DRAW_ID__ sits inside the path, so this string is a template. It becomes
	 * a usable address only after that token has been swapped for a draw id, for example with
	 * String.replace.
	 */
	public static final String LUCKY_DRAW_TOS_URL = "http://www.cardgame.example/html/ld-__DRAW_ID__/terms-of-service.html";

	public static final String RECEIVE_SCRATCH_CARD_RESPONSE = "receiveScratchCardResponse";
	public static final String REWARD_ITEM_URL = "http://assets.cardgame.example/images/store/";
	public static final String CUST_STORE_URL = "http://assets.cardgame.example/images/customizedstore/";

	public static final String JACK_POT = "jack_pot_bg";
	public static final String JACKPOTOK = "jackpot_ok";

	public static final String BIG_POPUP_BLUE = "big_popup_bg";

	public static final String UPDATENEWS_BUTTON1 = "updatenews_button1";

	public static final String SEND_INVITE_FIRNEDS_REQUEST = "onSendInvtFrndRequest";
	public static final String ON_REBUY_BUTTON_CLICK = "onRebuyButtonClick";
	public static final String TRNREBUY = "Trnrebuy";

	public static final String PREMIUM_CHIPS = "premiumChips";
	public static final String TABLE_INDEX = "tableIndex";

	public static final String ON_REWARD_STORE_BUTTON_CLICK = "onRewardStoreButtonClick";

	public static final String SET_TURN_FLAG = "setTurnFlag";

	// ///////////Store with gold bar
	public static final String SEND_REWARD_STORE_PURCHASE = "sendRewardStorePurchase";
	public static final String REWARD_WON = "rewardWon";
	public static final String ON_REWARD_STORE_COMPLETE = "onRewardStoreComplete";
	public static final String SEND_REDEEM_HISTORY_REQUEST = "sendRedeemHistoryRequest";
	/**
	 * Code compares against the value onRedeemHistoryResopnse, which is spelled differently from
	 * the constant's name. Anything that types the key by hand must use that exact spelling to
	 * match.
	 */
	public static final String ON_REDEEM_HISTORY_RESPONSE = "onRedeemHistoryResopnse";
	public static final String CLICKED_REWARD_METER = "clickedRewardMeter";
	public static final String CLICKED_SCRATCH_CARD = "clickedScratchCard";

	public static final String ON_SAVE_REWARD_STORE_PREFERENCE = "onSaveRewardStorePreference";
	public static final String CONTEXTUALDEAL_IMAGE_URL = "http://assets.cardgame.example/images/contextualdeal/";
	public static final String TARGET_SKIN_URL = "http://assets.cardgame.example/images/targeteddeals/";

	public static final String LUCKYDRAW_IMAGE_URL = "http://assets.cardgame.example/images/luckydraw/";

	public static final String ON_CLAIM_NO_LIMIT_BONUS_RESPONSE = "onClaimNoLimitBonusResponse";
	public static final String SEND_CLAIM_NO_LIMIT_BONUS = "sendClaimNoLimitBonus";
	public static final String TOUR_NAME = "tournamentName";

	public static final String ON_SMILE_RESPONSE = "onSimleResponse";
	public static final String GT_SKIN_URL = "http://assets.cardgame.example/images/skins/";
	/**
	 * Unlike its neighbours this field is not final, despite its constant-style name. It starts as
	 * TOP_NORMAL, and any assignment replaces it for every reader, so readers should expect either
	 * of the two TOP_ values.
	 */
	public static String TYPE_OF_PAYMENT = TOP_NORMAL;

	public static final String ML_SELECTION_TO_LOBBY = "mlSelectionToLobby";

	public static final String PRIVATE_TABLE_ENTER = "private_table_enter";
	public static final String PRIVATE_TABLE_PREVIOUS = "private_table_previous";
	public static final String PRIVATE_TABLE_CREATE = "private_table_create";
	public static final String SHOW_PRIVATE_TABLE = "showPrivateTable";
	public static final String PRIVATE_TABLE_ERROR = "PrivateTableError";
	public static final String SHOW_LOBBY_BUTTONS = "onShowLobbyButtons";
	public static final String PLAY_SHEEN_ANIMATION = "onPlaySheenAnim";
	/**
	 * Mutable shared int that starts at 0. Nothing in this class limits the values written to it.
	 */
	public static int claimDetailType = 0;

	public static final String SIDE_SHOW_REQUEST = "onSideShowRequest";
	public static final String NO = "NO";
	public static final String YES = "YES";
	public static final String SHOW_CHAT_MENU = "showchatmenu";
	public static final String IS_MULTIPLE_LOGIN = "isMultipleLogin";
	/**
	 * Popup contexts run from 0 to 13 with no gaps, and POPUP_CNTXT_DEFAULT is the highest. A new
	 * context placed before the default would force the numbers after it to shift.
	 */
	public static final int POPUP_CNTXT_AFTER_DAILY_BONUS = 0;
	public static final int POPUP_CNTXT_BACKTOLOBBY_FIXEDTABLE = 1;
	public static final int POPUP_CNTXT_BACKTOLOBBY_NOLIMIT = 2;
	public static final int POPUP_CNTXT_BACKTOLOBBY_PREMIUMTABLE = 3;
	public static final int POPUP_CNTXT_BACKTOLOBBY_PREMIUM_NOLIMIT = 4;
	public static final int POPUP_CNTXT_BACKTOLOBBY_PRIVATETABLE = 5;
	public static final int POPUP_CNTXT_RATEUS_INVITEFRIEND = 6;
	public static final int POPUP_CNTXT_RATEUS_INBOXREWARD = 7;
	public static final int POPUP_CNTXT_RATEUS_INBOXGIFT = 8;
	public static final int POPUP_CNTXT_RATEUS_LUCKYDRAW = 9;
	public static final int POPUP_CNTXT_HOWTOPLAY_BOOTEDOUT = 10;
	public static final int POPUP_CNTXT_HOWTOEARN_BOOTEDOUT = 11;
	public static final int POPUP_CNTXT_BACKTO_TOURNAMENT = 12;
	public static final int POPUP_CNTXT_DEFAULT = 13;

	public static final String TOURNEY_ID = "tourneyID";
	public static final String SHARE_INVITE_CLICKED = "shareInviteClicked";
	/**
	 * This array has four entries, one fewer than LANGUAGES_TEXTS1, which holds the same escaped
	 * strings in the same order after an extra leading English. A language id n therefore maps to
	 * LANGUAGES_TEXTS[n - 1] but to LANGUAGES_TEXTS1[n]; ENGLISH (1) is LANGUAGES_TEXTS[0] and
	 * LANGUAGES_TEXTS1[1]. The final modifier fixes only the array reference, so any code can
	 * still overwrite its elements.
	 */
	public static final String LANGUAGES_TEXTS[] = { "English",
			"\u00E0\u00A4\u00B9\u00E0\u00A4\u00BF\u00E0\u00A4\u201A\u00E0\u00A4\u00A6\u00E0\u00A5\u20AC",
			"\u00E0\u00A4\u00AE\u00E0\u00A4\u00B0\u00E0\u00A4\u00BE\u00E0\u00A4\u00A0\u00E0\u00A5\u20AC",
			"\u00E0\u00AA\u2014\u00E0\u00AB\uFFFD\u00E0\u00AA\u0153\u00E0\u00AA\u00B0\u00E0\u00AA\u00BE\u00E0\u00AA\u00A5\u00E0\u00AB\u20AC" };
	public static final String LANGUAGES_TEXTS1[] = { "English", "English",
			"\u00E0\u00A4\u00B9\u00E0\u00A4\u00BF\u00E0\u00A4\u201A\u00E0\u00A4\u00A6\u00E0\u00A5\u20AC",
			"\u00E0\u00A4\u00AE\u00E0\u00A4\u00B0\u00E0\u00A4\u00BE\u00E0\u00A4\u00A0\u00E0\u00A5\u20AC",
			"\u00E0\u00AA\u2014\u00E0\u00AB\uFFFD\u00E0\u00AA\u0153\u00E0\u00AA\u00B0\u00E0\u00AA\u00BE\u00E0\u00AA\u00A5\u00E0\u00AB\u20AC" };
	/**
	 * This array has five slots so the language ids can index it directly. Index 0 repeats
	 * English, so LANGUAGES_NAME[0] and LANGUAGES_NAME[ENGLISH] both give "English", and
	 * LANGUAGES_NAME[HINDI] gives "Hindi".
	 */
	public static final String LANGUAGES_NAME[] = { "English", "English",
			"Hindi", "Marathi", "Gujarathi" };
	public static final String OPEN_OUT_OF_TIME_AT_END = "openOutOfTimeAtEnd";
	public static final String OPEN_OUT_OF_TIME_IN_MIDDLE = "openOutOfTimeInMiddle";
	public static final String SWITCH_TABLE = "switchTable";

	public static final String BUY_TIME_CARD_FAILURE = "buyTimeCardFailure";
	public static final String BTN_BUY_TIME_ICON = "buy_time_icon";
	public static final String BTN_BUY_TIME_1 = "buy_time_item1";

	public static final String CURRENT_REWARD_TIME_STAMP = "currentRewradTimeStamp";
	public static final String OPEN_BUY_TIME_POPUP = "openBuyTimePopup";
	public static final String UPDATE_GOLD_BAL = "updateGoldBal";

	public static final String CLICKED_PRIZES = "ClickedPrizes";
	public static final String CLICKED_RANKINGS = "ClickedRankings";
	public static final String CLICKED_RULES = "ClickedRules";
	public static final String CLICKED_MORE = "ClickedMore";
	public static final String CLICKED_TOURNAMENT = "ClickedTournament";
	/**
	 * This field is public, so writes that go straight to it and writes through setSideShowTimer
	 * update the same single value. It starts at 0.
	 */
	public static int SIDE_SHOW_TIMER = 0;
	public static final String SHOW_PREMIUM_TABLE_OVERLAY = "premiumTableOverlay";
	/**
	 * One declaration creates two separate String constants with unrelated values.
	 */
	public static final String TOURNAMENT_LOBBY = "TournamentLobby", TOUR_PRICESKIN = "tournamentpriceskin";
	public static final String OPEN_OUT_OFF_TIME_POPUP = "openOutOffTimePopup";
	public static final String OUT_OFF_TIME_POPUP_CLOSED = "buyTimePopupClosed";

	public static final String PAYMENT_TYPE = "paymentType";

	public static final String TUTORIAL_STATUS = "tutorialstatus";
	public static final String SHOW_RUNNING_OUTOF_CHIPS_POPUP = "runningOutOfChips";

	public static final int URL_LAUNCH = 4;
	public static final String CLOSING_POPUP = "closingPopup";

	/**
	 * Starts at ENGLISH (1). The qualified form GamePlayConstants.ENGLISH is what makes this
	 * legal: ENGLISH is declared further down, and a plain ENGLISH here would be a forward
	 * reference that Java rejects.
	 */
	public static int LANGUAGE = GamePlayConstants.ENGLISH;
	/**
	 * Shared flag that starts false. Any code can set it, and every reader sees the latest write.
	 */
	public static boolean isTutorialVisible = false;

	// Style ids
	public static int STYLE_PLAYNOW = 1;
	/**
	 * Style ids run 1 to 24 with no gaps, starting with STYLE_PLAYNOW at 1. They are not final, so
	 * an assignment anywhere changes the id that every later reader sees.
	 */
	public static int STYLE_NOLIMIT = 2;
	public static int STYLE_PRIVATETABLE = 3;
	public static int STYLE_OKBUTTON = 4;
	public static int STYLE_FBLOGIN = 5;
	public static int STYLE_GUESTLOGIN = 6;
	public static int STYLE_SEE = 7;
	public static int STYLE_SEEN = 8;
	public static int STYLE_PREMIUMTABLE = 9;
	public static int STYLE_REWARD = 10;
	public static int STYLE_BUYBTN = 11;
	public static int STYLE_REDBUTTON = 12;
	public static int STYLE_JACKPOT = 13;
	public static int STYLE_SHOW = 14;
	public static int STYLE_INVITENEW = 15;
	public static int STYLE_YELLOWBTN = 16;
	public static int STYLE_OUTTIMEHEADER = 17;
	public static int STYLE_REDEEM = 18;
	public static int STYLE_SORTBY = 19;
	public static int STYLE_GIFTBTN = 20;
	public static int STYLE_LUCKY_DRAW_BUT = 21;
	public static int STYLE_LUCKYHEADER = 22;
	public static int STYLE_TOURNAMENTS = 23;
	public static int STYLE_TARGETDEALBUY = 24;

	// DealContextConfig
	public static DealContextConfig dealContextConfig = null;
	/**
	 * The list fields are private and start as null. They change only through their setters, so a
	 * getter called before the matching setter returns null.
	 */
	private static List<String> howToPlayList;
	private static List<String> howToEarnList;
	/**
	 * The launch types are DIRECT_LAUNCH 1, NOTIFICATION_LAUNCH 2 and URL_LAUNCH 4, declared
	 * earlier. No launch constant here uses 3.
	 */
	public static final int DIRECT_LAUNCH = 1;
	public static final int NOTIFICATION_LAUNCH = 2;
	/**
	 * Both flags start false and are plain shared booleans. Nothing in this class resets them, so
	 * a true value stays true until some code writes false.
	 */
	public static boolean isNoLanguageSupport = false;
	public static boolean hasMlSupportMessageCome = false;
	public static final String LANGUAGE_SELECTION_POPUP_TITLE = "Select your Language";
	public static final String LOBBY_LOADED = "LobbyLoaded";

	public static final String CHECK_BOX_SELECTED = "check";
	public static final String REWARD_CLAIM_EMAIL = "rewardClaimEmail";
	public static final String REWARD_CLAIM_MOBILE = "rewardClaimMobile";
	public static final String REWARD_CLAIM_PRODUCT = "rewardClaimProduct";
	public static final String REWARD_CLAIM_OPERATOR = "rewardClaimOperator";

	/**
	 * Renumbering any language id changes which entry of LANGUAGES_NAME and LANGUAGES_TEXTS1 it
	 * lines up with, so those arrays would have to be reordered to match.
	 */
	public static final int ENGLISH = 1;
	public static final int HINDI = 2;

	public static final int GUJARATHI = 4;
	public static final String BTN_REWARD_TIMER = "btnRewardTimer";
	public static final String UPDATE_SHOW_SIDESHOW_BUTTONS = "updateShowSideShowButtons";
	public static final String BTN_ACCEPT = "btn_accept";
	/**
	 * The value is redbutton, identical to BUTTON_RED, so both constants resolve to the same asset
	 * tag.
	 */
	public static final String BTN_ACCEPT_ALL = "redbutton";

	public static final String OPEN_REWARD_HELP = "openRewardHelp";

	public static final String RATEUS_POPUP_OPEN = "rateuspopupOpen";
	public static final String BTN_RATE_US = "btnRateUs";
	public static final String FBLIKE_URL = "https://www.facebook.com/cardgame";
	public static final String BOT_IMAGE_URL = "http://assets.sitegame.example/images/player/";
	public static final String OPEN_INBOX = "openInbox";
	public static final String SHOW_TOURNAMENT_SCREEN = "showTournamentScreen";
	public static final String TOUR_LIST = "tourList";
	public static final String BTN_USE_TIME_CARD = "buy_time_use_timecard";
	public static final String BTN_WATCH_AD = "buy_time_watch_ads";

	public static final String ON_READ_REWARD_STORE_PREFERENCE = "onReadRewardStorePreference";

	/**
	 * These reuse the values of INBOX_MESSAGE_TYPE_TIME_CARDS (1) and
	 * INBOX_MESSAGE_TYPE_PREMIUM_CHIPS (2). A request type and an inbox type with the same number
	 * therefore refer to the same item kind.
	 */
	public static final int TYPE_REQ_TIME_CARDS = 1;
	public static final int TYPE_REQ_PREMIUM_CHIPS = 2;
	public static final String BTN_REQ_PREMIUM_CHIPS = "btn_req_premium_chips";
	public static final String BTN_REQ_TIME_CARDS = "btn_req_time_cards";

	/**
	 * Returns LANGUAGE exactly as last written, with no range check. It gives 1 until something
	 * assigns another value.
	 */
	public static int currentLanguage() {
		return LANGUAGE;
	}

	public static void getStringForId() {
	}

	/**
	 * Stores the argument without validation, so zero or a negative value is kept as is. It writes
	 * the same public field that callers can also assign directly.
	 */
	public static void setSideShowTimer(int time) {
		SIDE_SHOW_TIMER = time;
	}

	/**
	 * Reads the shared field, so it returns whatever the latest write stored, whether that came
	 * from the setter or a direct assignment.
	 */
	public static int getSideShowTimer() {
		return SIDE_SHOW_TIMER;
	}

	/**
	 * Returns the stored reference itself, not a copy. Its result is null until setHowToPlayList
	 * runs. Because the list object is shared, changes made through the returned list are visible
	 * to every later caller.
	 */
	public static List<String> getHowToPlayList() {
		return howToPlayList;
	}

	/**
	 * Keeps the given reference without copying it, so the caller and this class share one list.
	 * Passing null puts the getter back to returning null.
	 */
	public static void setHowToPlayList(List<String> howToPlayList) {
		GamePlayConstants.howToPlayList = howToPlayList;
	}

	/**
	 * Returns the shared reference that setHowToEarnList last stored, or null if it has never been
	 * called.
	 */
	public static List<String> getHowToEarnList() {
		return howToEarnList;
	}

	/**
	 * Stores the reference as given, so later changes to the caller's list show up through
	 * getHowToEarnList. Passing null clears it.
	 */
	public static void setHowToEarnList(List<String> howToEarnList) {
		GamePlayConstants.howToEarnList = howToEarnList;
	}

}
