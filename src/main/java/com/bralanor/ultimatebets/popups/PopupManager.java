/*
 * Builds, shows and wires every in-app popup dialog as one shared manager. showPopup maps a popup
 * type constant to a layout and a fragment tag, creates a BasePopup and shows it on the main
 * activity's support fragment manager, with this manager registered as its callback. The popup
 * then calls onPopupViewCreated with its inflated view, and that method attaches per-type click
 * handlers that play sounds, record tracking events, send server messages through MessageHandler
 * and dismiss the popup. init must receive the MainActivity before showPopup runs, because
 * showPopup and several handlers use that reference. A few fields carry state across popups: the
 * bet-closed guard, the try-again click guard and the current share popup helper.
 */
package com.bralanor.ultimatebets.popups;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupUpdate;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCode;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCodeResponse;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.DeviceFeatures;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

/**
 * Acts as the BasePopup callback, so every popup shown by showPopup reports its view creation and
 * actions back to this single instance.
 */
public class PopupManager implements BasePopup.OnPopupActionListener{

	/**
	 * These values are passed to showPopup and stored in the popup's arguments under "popupType";
	 * onPopupViewCreated switches on the same values, so a new type needs a case in both switches.
	 */
	public final static int POPUP_SAMPLE = 0;
	public final static int POPUP_JOINING_BONUS = 1;
	public final static int POPUP_FB_SIGNIN_BONUS = 2;
	public final static int POPUP_RATE_US = 3;
	public final static int POPUP_NOT_ENOUGH_CHIPS = 4;
	public final static int POPUP_TRANSACTION_SUCCESS = 5;
	public final static int POPUP_TRANSACTION_FAILURE = 6;
	public final static int POPUP_BET_CLOSED = 7;
	public final static int POPUP_MAINTENANCE_TIME = 8;
	public static final int POPUP_MANDATORY_UPDATE = 9;
	public static final int POPUP_TOURNAMENTS_RESULT = 10;
	public static final int POPUP_LEVEL_UP = 11;
	public static final int POPUP_DISCONNECTION = 12;
	public static final int POPUP_RECONNECTING = 13;
	public static final int POPUP_LEVEL_PROGRESS = 14;
	public static final int POPUP_TOURNAMENTS_RESULT_NO_WIN = 15;
	public static final int POPUP_MULTIPLE_LOGIN_INFO = 16;
	public static final int POPUP_NOT_ENOUGH_CHIPS_LOBBY = 17;

	public static final int POPUP_INVITE_AND_EARN = 18;
	public static final int POPUP_INVITE_BONUS_CLAIM = 19;
	public static final int POPUP_INVITE_BONUS_CLAIM_SUCCESS = 20;
	public static final int POPUP_INVITE_SUCCESS = 21;
	public static final int POPUP_FB_SHARE = 22;
	
	/**
	 * Set by init and null until then; showPopup and several click handlers dereference it.
	 */
	private MainActivity mainActivity = null;
	/**
	 * Created lazily by getInstance; removeInstance drops it, so the next getInstance builds a
	 * fresh manager with a null activity and cleared flags.
	 */
	private static PopupManager instance = null;
	/**
	 * True from the moment a bet-closed popup is requested until its close or okay button is
	 * clicked; while true, further POPUP_BET_CLOSED requests return without showing a second
	 * dialog.
	 */
	private boolean isBetClosedPopupOpened = false;
	/**
	 * Try-again click guard for the transaction failure popup: reset to 0 each time that popup's
	 * view is created and set to 1 after the first click, so a retry is sent at most once per
	 * shown popup.
	 */
	int count11 = 0;
	/**
	 * Holds the share popup helper created in onPopupViewCreated so onDestroyView can release it.
	 */
	FbSharePopup fbSharePopup;
	/**
	 * Protected so instances come from getInstance rather than from outside the package.
	 */
	protected PopupManager() {}

	/**
	 * Returns the shared manager, creating it on first use.
	 */
	public static PopupManager getInstance() {
		if(instance == null){
			instance = new PopupManager();
		}
		return instance;
	}

	/**
	 * Forgets the shared manager; callers must run init again on the new instance before showing
	 * popups.
	 */
	public static void removeInstance() {
		instance = null;
	}
	
	/**
	 * Stores the activity whose fragment manager and handler the popups use; call before
	 * showPopup.
	 */
	public void init(MainActivity activityRef){
		mainActivity = activityRef;
	}

	/**
	 * Shows the popup for popupType unless the app is in the background, in which case nothing is
	 * shown.
	 */
	public void showPopup(int popupType ,boolean backVisible) {
		if(!GlobalData.getInstance().getAppWentToBackGround()){
			FragmentManager fm = mainActivity.getSupportFragmentManager();

			// A type with no matching case keeps resId 0 and an empty tag; dataString is always
			// passed empty from here.
			int resId= 0;
			String tag = "";
			String dataString = "";
			switch(popupType){
			case POPUP_SAMPLE:
				resId = R.layout.popupsample;
				tag = "popupsample";
				break;
			case POPUP_JOINING_BONUS:
				resId = R.layout.fragnotenough;
				tag = "joiningbonus";
				break;
			case POPUP_FB_SIGNIN_BONUS:
				resId = R.layout.fb_bonus_popup;
				tag = "fb_bonus_popup";
				break;
			case POPUP_RATE_US:
				resId = R.layout.rate_us_popup;
				tag = "rate_us_popup";
				break;
			case POPUP_NOT_ENOUGH_CHIPS:
				resId = R.layout.not_enough_chips_popup;
				tag = "not_enough_chips_popup";
				break;
			case POPUP_TRANSACTION_SUCCESS:
				resId = R.layout.transaction_success_popup;
				tag = "transaction_success_popup";
				break;
			case POPUP_TRANSACTION_FAILURE:
				resId = R.layout.transaction_failed_popup;
				tag = "transaction_failed_popup";
				break;
			case POPUP_BET_CLOSED:
				// Example: two bet-closed events arriving back to back show one dialog, because
				// the first sets the flag and the second returns here.
				if(isBetClosedPopupOpened){
					return;
				}
				else{
					isBetClosedPopupOpened = true;
					resId = R.layout.bet_closed;
					tag = "bet_closed";
				}
				break;
			case POPUP_MAINTENANCE_TIME:
				resId = R.layout.maintenance_popup;
				tag = "maintenance_popup";
				break;
			case POPUP_MANDATORY_UPDATE:
				resId = R.layout.mandatory_update_popup;
				tag = "mandatory_update_popup";
				break;
			case POPUP_TOURNAMENTS_RESULT:
				resId = R.layout.tournament_results_win_popup;
				tag = "tournament_results_popup";
				break;
			case POPUP_LEVEL_UP:
				resId = R.layout.level_up_popup;
				tag = "level_up_popup";
				break;
			case POPUP_DISCONNECTION:
				resId = R.layout.disconnected_popup;
				tag = "disconnected_popup";
				break;
			case POPUP_RECONNECTING:
				resId = R.layout.reconnection_popup;
				tag = "reconnection_popup";
				break;
			case POPUP_LEVEL_PROGRESS:
				resId = R.layout.level_progress_popup;
				tag = "level_progress_popup";
				break;
			case POPUP_TOURNAMENTS_RESULT_NO_WIN:
				resId = R.layout.tournament_results_no_win_popup;
				tag = "tournament_results_no_win_popup";
				break;
			case POPUP_MULTIPLE_LOGIN_INFO:
				resId = R.layout.multiple_login_info_popup;
				tag = "multiple_login_info_popup";
			break;
			case POPUP_NOT_ENOUGH_CHIPS_LOBBY:
				resId = R.layout.not_enough_chips_popup_lobby;
				tag = "not_enough_chips_popup_lobby";
				break;
			case POPUP_INVITE_AND_EARN:
				resId = R.layout.invite_and_earn_popup;
				tag = "invite_and_earn_popup";
				break;
			case POPUP_INVITE_BONUS_CLAIM:
				resId = R.layout.invite_friends_bonus_claim_popup;
				tag = "invite_friends_bonus_claim_popup";
				break;
			case POPUP_INVITE_BONUS_CLAIM_SUCCESS:
				resId = R.layout.invite_friends_claim_success_popup;
				tag = "invite_friends_claim_success_popup";
				break;
			case POPUP_INVITE_SUCCESS:
				resId = R.layout.invite_success_popup;
				tag = "invite_success_popup";
				break;
			case POPUP_FB_SHARE:
				resId= R.layout.fb_share_popup;
				tag = "fb_share_popup";
				break;
			}
			// The callback is set before show so the popup can route its view-created callback and
			// actions to this manager.
			BasePopup basePopup =  BasePopup.getInstance(popupType, resId, dataString);
			basePopup.setCallBackReference(this);
			basePopup.show(fm, tag);
		}else{
			// A tournament result that arrives while the app is backgrounded is not shown; the
			// activity is told to reset instead.
			if(popupType == POPUP_TOURNAMENTS_RESULT){
				mainActivity.readyForReset();
			}
		}
	}


	@Override
	public void onPopupViewCreated(BasePopup basePopupRef, View view, @Nullable Bundle savedInstanceState) {
		// Final copy so the anonymous click listeners below can capture the popup.
		final BasePopup basePopupFinalRef = basePopupRef;
		// Resources come from the activity held in GlobalData, not from the mainActivity field.
		Activity activity = GlobalData.getInstance().getAppActivityReference();
		Resources rs = activity.getResources();

		// This font is applied to the buttons of several popup types below.
		Typeface besasTypeFace = FontTextView.getFont(rs.getString(R.string.ttf_besas), activity);
		final int popupType = basePopupFinalRef.getArguments().getInt("popupType",
				PopupManager.POPUP_SAMPLE);
		// The close button is optional per layout; when present it dismisses the popup and records
		// a close event whose fields depend on the popup type.
		ImageView popupClosebtn = (ImageView)view.findViewById(R.id.popupClosebtn);
		if(popupClosebtn!=null){
			popupClosebtn.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(4);
					if(basePopupFinalRef!=null){
						basePopupFinalRef.dismissAllowingStateLoss();
					}
					TrackingData trackingData = null;
					// Failure close event carries store open type, chips, product id and price
					// from the current shop details.
					if(popupType == POPUP_TRANSACTION_FAILURE){

						trackingData = new TrackingData();
						trackingData.setSt1(GlobalData.getInstance().getStoreOpenType());
						trackingData.setSt2(GlobalData.getInstance().getPaymentShopdetails().getChips()+"");
						trackingData.setSt3(GlobalData.getInstance().getPaymentShopdetails().getProductId()+"");
						trackingData.setName("PurchaseFail");
						Float value = GlobalData.getInstance().getPaymentShopdetails().getPrice();
						// longValue truncates the price, so 49.99 is recorded as "49".
						trackingData.setValue(String.valueOf(value.longValue()));
						TrackingUtility.trackAction(trackingData);
					}else if(popupType == POPUP_RATE_US){
						trackingData =new TrackingData();
						trackingData.setSt1("LATER");
						trackingData.setSt2("Click");
						trackingData.setName("CloseRateUs");
						TrackingUtility.trackAction(trackingData);
					}else if(popupType == POPUP_NOT_ENOUGH_CHIPS){
						trackingData =new TrackingData();
						trackingData.setSt1("InsufficientBalance");
						trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
						trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
						trackingData.setName("ClickedOkey");
						TrackingUtility.trackAction(trackingData);
					}else if(popupType == POPUP_NOT_ENOUGH_CHIPS_LOBBY){
						trackingData =new TrackingData();
						trackingData.setSt1("InsufficientBalance");
						trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
						trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
						trackingData.setName("ClickedOkey");
						TrackingUtility.trackAction(trackingData);
					}else if(popupType == POPUP_BET_CLOSED){
						trackingData =new TrackingData();
						trackingData.setSt1("GamePlay");
						trackingData.setSt2("Click");
						trackingData.setSt3("ClickedOkay");
						trackingData.setName("BetClosed");
						TrackingUtility.trackAction(trackingData);
						isBetClosedPopupOpened = false;
					}else if(popupType == POPUP_INVITE_SUCCESS){
						// Inside a game the room id from the cached RoomInfo is recorded;
						// otherwise "Lobby".
						GameTabs gameTabs = (GameTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
						RoomInfo roomInfo;
						trackingData =new TrackingData();
						if(gameTabs!=null){
							roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
							trackingData.setSt1(""+roomInfo.getRoomId());
						}else{
							trackingData.setSt1("Lobby");
						}
						trackingData.setSt2("Click");
						trackingData.setSt3("NULL");
						trackingData.setName("ClosedFbSignInRequest");
						TrackingUtility.trackAction(trackingData);
					}
				}
			});
		}
		GamePlayUtils.showLog("PopupManager : onPopupViewCreated : popupType = "+popupType);

		// Only the bet-closed case uses this object; the rate-us case replaces it and the
		// listeners build their own.
		TrackingData trackingData = new TrackingData();
		switch (popupType){
		case POPUP_SAMPLE:
			// The sample popup takes its title from the "title" argument, defaulting to "Enter
			// Name", then focuses the field and asks for the soft keyboard.
			EditText mEditText = (EditText)view.findViewById(R.id.txt_your_name);
			String title = basePopupFinalRef.getArguments().getString("title", "Enter Name");
			basePopupFinalRef.getDialog().setTitle(title);
			mEditText.requestFocus();
			basePopupFinalRef.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			break;
		case POPUP_RATE_US:
			// Records that the rate-us popup was seen, before any button is wired.
			trackingData =new TrackingData();
			trackingData.setSt1("LATER");
			trackingData.setName("SawRateUs");
			TrackingUtility.trackAction(trackingData);
			Button laterBtn = (Button)view.findViewById(R.id.laterBtn);
			laterBtn.setTypeface(besasTypeFace);
			if(laterBtn!=null){
				laterBtn.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("LATER");
						trackingData.setSt2("Click");
						trackingData.setName("RateUsLater");
						TrackingUtility.trackAction(trackingData);
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			Button rateUsbtn = (Button)view.findViewById(R.id.rateUsbtn);
			rateUsbtn.setTypeface(besasTypeFace);
			if(rateUsbtn!=null){
				rateUsbtn.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						String appPackageName = GlobalData.getInstance().getAppPackage();
						MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
						try {
							// Opens the store app's page for this package; if no activity handles
							// the market URI, the ActivityNotFoundException path opens the store
							// web page instead.
							mainActivityRef.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
						} catch (ActivityNotFoundException anfe) {
							mainActivityRef.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
						}
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("LATER");
						trackingData.setSt2("Click");
						trackingData.setName("ClickedRateUs");
						TrackingUtility.trackAction(trackingData);
						// Reports to the server that the rate-us action was taken, then closes the
						// popup.
						sendPopupUpdate();
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			break;
		case POPUP_NOT_ENOUGH_CHIPS:
			Button buyBut = (Button)view.findViewById(R.id.buyBut);
			buyBut.setTypeface(besasTypeFace);
			if(buyBut!=null){
				buyBut.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
						// Opens the store through the current controller; the false argument is
						// passed as is.
						GlobalData.getInstance().getCurrController().onStoreButtonClicked(false);
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("InsufficientBalance");
						trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
						trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
						trackingData.setName("ClickedOkey");
						TrackingUtility.trackAction(trackingData);
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			break;
		case POPUP_TRANSACTION_SUCCESS:
			long totalChips = 0;
			// Chips come from the last cached PaymentCompleteResponse; with none cached the label
			// shows 0.
			PaymentCompleteResponse paymentCompleteResponse = (PaymentCompleteResponse) GlobalData.getInstance().getSocketMessage(PaymentCompleteResponse.class);
			if(paymentCompleteResponse!=null){
				totalChips = paymentCompleteResponse.getChips();
			}
			FontTextView chipsLabel = (FontTextView)view.findViewById(R.id.chipsLabel);
			if(chipsLabel!=null){
				// Example: 1500000 is shown localized, while 12000000 goes through
				// Utilities.formatNumberStr, per getFormatedValue.
				chipsLabel.setText(getFormatedValue(totalChips));
			}
			Button okayButton = (Button)view.findViewById(R.id.okayButton);
			okayButton.setTypeface(besasTypeFace);
			if(okayButton!=null){
				okayButton.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			break;
		case POPUP_TRANSACTION_FAILURE:
			// Reset on each creation so a newly shown failure popup accepts one retry.
			count11 = 0 ;
			Button tryAgainBut = (Button)view.findViewById(R.id.tryAgainBut);
			tryAgainBut.setTypeface(besasTypeFace);
			if(tryAgainBut!=null){
				tryAgainBut.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						System.out.println("count11--->>"+count11);
						// First click sends a payment init for the product id stored locally under
						// "productID", records the retry and dismisses 2000 ms later through the
						// activity handler; later clicks only set the guard again.
						if(count11 == 0){
							SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
							GlobalData.getInstance().getCurrController().sendPaymentInitRequest(LocalStorageUtility.getIntValue("productID"));
							TrackingData trackingData = new TrackingData();
							trackingData.setSt1(GlobalData.getInstance().getStoreOpenType());
							trackingData.setSt2("Click");
							trackingData.setSt3("TryAgain");
							trackingData.setName("PurchaseTryAgain");
							TrackingUtility.trackAction(trackingData);
							mainActivity.getHandler().postDelayed(new Runnable() {
								public void run() {
									basePopupFinalRef.dismissAllowingStateLoss();
								}
							}, 2000);
						}
						count11 = 1;
					}
				});
			}
			break;
		case POPUP_BET_CLOSED:
			// Records the bet-closed view with the current bet target and payouts.
			trackingData.setSt1("LATER");
			trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
			trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
			trackingData.setName("SawBetClosed");
			TrackingUtility.trackAction(trackingData);
			okayButton = (Button)view.findViewById(R.id.okayButton);
			okayButton.setTypeface(besasTypeFace);
			if(okayButton!=null){
				okayButton.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("GamePlay");
						trackingData.setSt2("Click");
						trackingData.setSt3("ClickedOkay");
						trackingData.setName("BetClosed");
						TrackingUtility.trackAction(trackingData);
						isBetClosedPopupOpened = false;
						if(basePopupFinalRef!=null){
							basePopupFinalRef.dismissAllowingStateLoss();
						}
					}
				});
			}
			break;
		case PopupManager.POPUP_TOURNAMENTS_RESULT:
			// The tournament win animation helper takes over this view and popup, including its
			// dismissal.
			TournamentResultWinAnim.getInstance().init(view,basePopupFinalRef,mainActivity);
			break;
		case PopupManager.POPUP_LEVEL_UP:
			// Level-up and level-progress popups are driven by their own animation helpers given
			// the activity, view and popup.
			LevelUpAnim.getInstance().init(mainActivity,view,basePopupFinalRef);
			SoundManager.getInstance().playSound(SoundManager.LEVEL_UP);
			break;
		case PopupManager.POPUP_LEVEL_PROGRESS:
			LevelProgressAnim.getInstance().init(mainActivity,view,basePopupFinalRef);
			break;
		case PopupManager.POPUP_MULTIPLE_LOGIN_INFO:
			Button okayBut = (Button)view.findViewById(R.id.okayBut);
			okayBut.setTypeface(besasTypeFace);
			if(okayBut!=null){
				okayBut.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			break;
		case POPUP_NOT_ENOUGH_CHIPS_LOBBY:
			Button joinAnywayBut = (Button)view.findViewById(R.id.joinAnywayBut);
			joinAnywayBut.setTypeface(besasTypeFace);
			if(joinAnywayBut!=null){
				joinAnywayBut.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
						// Opens the room the player selected in the lobby despite the low balance,
						// then records and dismisses.
						GlobalData.getInstance().getAppActivityReference().openCurrentlySelectedRoom();
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("InsufficientBalance");
						trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
						trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
						trackingData.setName("ClickedOkey");
						TrackingUtility.trackAction(trackingData);
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			Button buyMoreChipsBut = (Button)view.findViewById(R.id.buyMoreChipsBut);
			buyMoreChipsBut.setTypeface(besasTypeFace);
			if(buyMoreChipsBut!=null){
				buyMoreChipsBut.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
						// One TrackingData object is sent twice: first as "BuyClick", then with
						// its fields overwritten as "ClickedOkey", before the store opens.
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("InsufficientBalance");
						trackingData.setSt2("Click");
						trackingData.setName("BuyClick");
						TrackingUtility.trackAction(trackingData);
						
						trackingData.setSt1("InsufficientBalance");
						trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
						trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
						trackingData.setName("ClickedOkey");
						TrackingUtility.trackAction(trackingData);
						GlobalData.getInstance().getCurrController().onStoreButtonClicked(false);
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				});
			}
			break;

		case POPUP_INVITE_AND_EARN:
			//in Invite Popup
			final EarnChipsResponse earnChipsResponse =  (EarnChipsResponse) GlobalData.getInstance().getSocketMessage(EarnChipsResponse.class);
			TextView claimBtn = (TextView) view.findViewById(R.id.claimBtn);
			RelativeLayout layout1 = (RelativeLayout) view.findViewById(R.id.codeLayout);
			final View centerLayout = view.findViewById(R.id.centerLayout);
			final View watsAppBtn = view.findViewById(R.id.watsApp);
			final  TextView fbChipCount = (TextView) view.findViewById(R.id.chipCount);
			// Both bonus amounts are formatted with the Indian locale.
			fbChipCount.setText(ConvertionUtility.getLocalizedNumber(earnChipsResponse.getSenderFBBonus(),GamePlayUtils.getIndianLocale()));
			final TextView watsAppChipCount = (TextView) view.findViewById(R.id.chipCount2);
			watsAppChipCount.setText(ConvertionUtility.getLocalizedNumber(earnChipsResponse.getSenderwatsupBonus(),GamePlayUtils.getIndianLocale()));
			TextView refCodeText = (TextView) view.findViewById(R.id.playerId);
			// The referral code shown is the logged-in player id.
			refCodeText.setText("YOUR REFERRAL CODE:"+LoggedInUserData.getInstance().getPlayerID());

			
			// Status 1 enables the claim button, which opens the claim popup; any other status
			// shows the claimed label, disables the button and removes its listener.
			if(earnChipsResponse.getBonusStatus() == 1){
				claimBtn.setText(GlobalData.getInstance().getAppActivityReference().getResources().getString(R.string.claimInviteLabel));
				claimBtn.setEnabled(true);
				claimBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
						// 19 is POPUP_INVITE_BONUS_CLAIM; the claim popup is shown before this one
						// is dismissed.
						PopupManager.getInstance().showPopup(19, true);   
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("Lobby");
						trackingData.setSt2("Click");
						trackingData.setName("ClaimBonusClick");
						TrackingUtility.trackAction(trackingData);
						if(basePopupFinalRef!=null){
							basePopupFinalRef.dismissAllowingStateLoss();
						}
					}
				});

			}else{
				claimBtn.setText(GlobalData.getInstance().getAppActivityReference().getResources().getString(R.string.claimedInviteLabel));
				claimBtn.setEnabled(false);
				claimBtn.setOnClickListener(null);
			}

			TextView fbInviteBtn = (TextView) view.findViewById(R.id.fbInviteBtn);

			// Both branches set the same label.
			if(LoggedInUserData.getInstance().isFBLogin()){
				fbInviteBtn.setText(GlobalData.getInstance().getAppActivityReference().getResources().getString(R.string.fbInviteLabel));
			}else{
				fbInviteBtn.setText(GlobalData.getInstance().getAppActivityReference().getResources().getString(R.string.fbInviteLabel));
			}

			final MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
			fbInviteBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
					// Without FB login, the click starts the FB login, asks the activity to show
					// the invite popup again via setShowInvitePopup and dismisses; with FB login
					// it starts the friend invite.
					if(!LoggedInUserData.getInstance().isFBLogin()){
						GlobalData.getInstance().getAppActivityReference().fbLogin();
						mainActivityRef.setShowInvitePopup();
						if(basePopupFinalRef!=null){
							basePopupFinalRef.dismissAllowingStateLoss();
						}
						//sending fb signin request
					}else{
						mainActivityRef.inviteFriends();
						//invite friends
					}
					TrackingData trackingData =new TrackingData();
					trackingData.setSt1("Lobby");
					trackingData.setSt2("Click");
					// isFBLogin is read again after fbLogin was called, and its value at that
					// moment decides the recorded state.
					if(LoggedInUserData.getInstance().isFBLogin()){
						trackingData.setSt3("Connected");
					}else{
						trackingData.setSt3("NotConnectedToFb");
					}
					trackingData.setName("FbButtonClick");
					TrackingUtility.trackAction(trackingData);
					if(basePopupFinalRef!=null){
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				}
			});
			// The center area and the watsApp button both open the same share chooser.
			centerLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					openShareChooser(earnChipsResponse, basePopupFinalRef);
				}
			});

			watsAppBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					openShareChooser(earnChipsResponse, basePopupFinalRef);
				}
			});
			break;
		case POPUP_INVITE_BONUS_CLAIM:
			//in Claim Free Chips
			Button enterBtn = (Button)view.findViewById(R.id.enterBtn);
			EditText inputText = (EditText) view.findViewById(R.id.codeInput);
			// A cached response with status 2 means the last code was rejected: it is removed from
			// the cache so the warning appears once, and the message is shown.
			VerifyCodeResponse verifyCodeResponse = (VerifyCodeResponse)GlobalData.getInstance().getSocketMessage(VerifyCodeResponse.class); 
			if (verifyCodeResponse != null){
				if(verifyCodeResponse.getStatus()==2){
					GlobalData.getInstance().removeSocketMessage(VerifyCodeResponse.class);
					TextView warningText = (TextView) view.findViewById(R.id.warningText);
					warningText.setText("Code entered is invalid or expired");
				}
			}

			enterBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
					// validateClaimCode returns the code or an empty string; only a non-empty code
					// is sent as a VerifyCode request with -1 and the player id, and the popup
					// stays open otherwise.
					String enteredCode = inputText.getText().toString();
					String invtCliamCode = validateClaimCode(enteredCode,view);
					if(invtCliamCode.trim().length()>0){
						VerifyCode verifyCodeReq = new VerifyCode(-1,GlobalData.getInstance().getPlayerId(),invtCliamCode);
						MessageHandler.getInstance().sendMessage(verifyCodeReq);
						TrackingData trackingData =new TrackingData();
						trackingData.setSt1("Lobby");
						trackingData.setSt2("Click");
						trackingData.setSt3(invtCliamCode+"");
						trackingData.setName("ClaimBonusEnterClick");
						TrackingUtility.trackAction(trackingData);
						if(basePopupFinalRef!=null){
							basePopupFinalRef.dismissAllowingStateLoss();
						}
					}
				}
			});
			break;
		case POPUP_INVITE_BONUS_CLAIM_SUCCESS:
			//popup on successful claim
			VerifyCodeResponse verifyCodeResp = (VerifyCodeResponse)GlobalData.getInstance().getSocketMessage(VerifyCodeResponse.class); 
			// Only a cached response with status 1 fills the chips text, records the claim and
			// wires the okay button; otherwise the layout shows as inflated with no handlers.
			if(verifyCodeResp != null){
				if(verifyCodeResp.getStatus()==1){
					TextView chipsText = (TextView)view.findViewById(R.id.earnedChips);
					if(verifyCodeResp != null){
						long betAmount = verifyCodeResp.getChips();
						String formattedStr = "";
						// Same threshold as getFormatedValue: 9999999 and above use
						// Utilities.formatNumberStr, smaller amounts are localized.
						if(betAmount >=9999999){
							formattedStr = Utilities.formatNumberStr(betAmount,true);
						}else{
							formattedStr = ConvertionUtility.getLocalizedNumber(betAmount,GamePlayUtils.getIndianLocale());
						}
						chipsText.setText(formattedStr);
					}
					TrackingData trackingData1 =new TrackingData();
					trackingData1.setSt1("Lobby");
					trackingData1.setSt2("Click");
					trackingData1.setSt3("NULL");
					trackingData1.setName("ClaimBonusSuccessful");
					trackingData1.setValue(verifyCodeResp.getChips()+"");
					TrackingUtility.trackAction(trackingData1);
					
					Button okayBtn = (Button)view.findViewById(R.id.okayBtn);
					okayBtn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
							if(basePopupFinalRef!=null){
								basePopupFinalRef.dismissAllowingStateLoss();
							}
						}
					});
				}
			}
			break;

		case POPUP_INVITE_SUCCESS:
			Button fbBtn = (Button) view.findViewById(R.id.fbBtn);
			// Starts FB login from the invite success popup and records whether it was clicked in
			// a room or the lobby.
			fbBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
					GlobalData.getInstance().getAppActivityReference().fbLogin();
					GameTabs gameTabs = (GameTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
					TrackingData trackingData =new TrackingData();
					if(gameTabs!=null){
						RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
						trackingData.setSt1(""+roomInfo.getRoomId());
					}else{
						trackingData.setSt1("Lobby");
					}
					trackingData.setSt2("Click");
					trackingData.setSt3("NULL");
					trackingData.setName("ClickedOnFbSignInRequest");
					TrackingUtility.trackAction(trackingData);
					if(basePopupFinalRef!=null){
						basePopupFinalRef.dismissAllowingStateLoss();
					}
				}
			});
			break;
		case POPUP_FB_SHARE:
			// The share helper is kept in a field so onDestroyView can release it.
			fbSharePopup = FbSharePopup.getInstance();
			fbSharePopup.init(mainActivity,view,basePopupFinalRef);
			break;
			
		}

	}

	/**
	 * Shares the invite text, records the click, sends an InviteBounsRequest for the current match
	 * and player, and dismisses the popup.
	 */
	protected void openShareChooser(final EarnChipsResponse earnChipsResponse, BasePopup basePopupFinalRef) {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		final String userName = Long.toString(LoggedInUserData.getInstance().getPlayerID());
		// Every "%" in the server content becomes the player id, then the configured "Invite URL"
		// is appended; e.g. "Use code %" with id 123 becomes "Use code 123 " followed by the URL.
		String finalMessageBody = earnChipsResponse.getContent().replace("%", Long.toString(GlobalData.getInstance().getPlayerId()));
		finalMessageBody = finalMessageBody+" "+GlobalData.getInstance().getConfigValue("Invite URL");
		System.out.println("finalMessageBody"+finalMessageBody);
		// The message, subject and image come from the EarnChipsResponse; the empty string and
		// "101" are passed unchanged.
		DeviceFeatures.getInstance().shareInfo(GlobalData.getInstance().getAppActivityReference(), "",finalMessageBody,earnChipsResponse.getSubject(),earnChipsResponse.getWatsupimage(),"101");
		TrackingData trackingData =new TrackingData();
		trackingData.setSt1("Lobby");
		trackingData.setSt2("Click");
		trackingData.setSt3("NULL");
		trackingData.setName("WhatsAppImageClick");
		TrackingUtility.trackAction(trackingData);
		InviteBounsRequest inviteBonusReq = new InviteBounsRequest(MainActivity.MATCHID(),LoggedInUserData.getInstance().getPlayerID());
		MessageHandler.getInstance().sendMessage(inviteBonusReq);
		if(basePopupFinalRef!=null){
			basePopupFinalRef.dismissAllowingStateLoss();
		}
	}

	/**
	 * Returns the code when it is 1 to 10 ASCII letters or digits, otherwise an empty string; only
	 * an empty input sets a warning text.
	 */
	private String validateClaimCode(String codeStr,View view) {
		String invtCliamCode="";
		TextView warningText = (TextView) view.findViewById(R.id.warningText);
		if(codeStr.isEmpty()){
			warningText.setText("Please enter your code");
		}else if(codeStr.length() <= 10 && codeStr.matches("[a-zA-Z0-9]*")){
			invtCliamCode = codeStr;
		}
		return invtCliamCode;
	}




	/**
	 * Sends a PopupUpdate with -1 and the current player id.
	 */
	public void sendPopupUpdate() {
		// arguments after the player id: 1, game id 4, success status 5
		PopupUpdate updateMessage = new PopupUpdate(-1,GlobalData.getInstance().getPlayerId(),
				1,4,5);
		MessageHandler.getInstance().sendMessage(updateMessage);
	}

	/**
	 * Values of 9999999 or more use Utilities.formatNumberStr; smaller values are localized with
	 * the Indian locale.
	 */
	private String getFormatedValue(long chipsVal) {
		String formattedStr = "";
		if(chipsVal >=9999999){
			formattedStr = Utilities.formatNumberStr(chipsVal,true);
		}else{
			formattedStr = ConvertionUtility.getLocalizedNumber(chipsVal,GamePlayUtils.getIndianLocale());
		}

		return formattedStr;
	}
	@Override
	public void onPopupAction(int popupType, String actionType,
			String dataString) {
		GamePlayUtils.showLog("MainActivity : onPopupAction : popupType = "+popupType+
				" : actionType = "+actionType+
				" : dataString = "+dataString);
	}
	
	/**
	 * Releases the share popup helper, if one was created, and forgets it so a later share popup
	 * starts from a new helper.
	 */
	void onDestroyView(){
		if(fbSharePopup != null){
			fbSharePopup.onDestroyView();
			fbSharePopup = null;
		}
	}


}
