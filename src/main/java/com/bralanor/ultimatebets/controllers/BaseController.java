/*
 * Holds the state and behaviour shared by each screen controller: the activity reference, the
 * optional data map given on creation, and the screen name chosen by the subclass. Constructing
 * any controller registers it as the current one in GlobalData, and launchScreen then asks the
 * activity to show the matching view. The store and payment flow runs in order:
 * onStoreButtonClicked sends a shop request, sendPaymentInitRequest asks for an order,
 * onPaymentInitResponse saves the order locally and starts the payment, and
 * paymentCompleteResponse consumes it and wipes the saved keys. Account-switch dialogs, support
 * mail and rate-us requests also live here for subclasses to reuse.
 */
package com.bralanor.ultimatebets.controllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.RelativeLayout;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FriendsLeaderBoardResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteFriendPopUpStatus;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentInitRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentInitResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RedeemHistoryDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtils;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.data.GamePlayConstants;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class BaseController{
	public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
	PackageInfo pinfo;
	protected String className = "";
	protected MainActivity mainActivity = null;
	protected GlobalData globalData = GlobalData.getInstance();	
	protected RelativeLayout popupHolder = null;
	/**
	 * Optional map given by whoever creates the controller; it may be null, as
	 * SigninScreenController's one-argument constructor passes null, and subclasses read keys such
	 * as isMultipleLogin from it.
	 */
	protected Map<String, Object> controllerData = null;
    private String launchScreenName = "";
    protected MessageHandler messageHandler = null;
	
	protected List<AbstractPopup> popupList = null;
	protected int currentPopupType = 0;
	
	protected boolean showHelpWithRedeem=false;
	protected int tourHistroySize = 0;
	
	/**
	 * Records the concrete subclass name and makes this instance GlobalData's current controller,
	 * so creating a controller makes it current even before launchScreen runs.
	 */
	public BaseController(final MainActivity mainActivityRef, final String launchScreenName, final Map<String, Object> data){
		className = this.getClass().getSimpleName();
		mainActivity = mainActivityRef;
		controllerData = data;
		this.launchScreenName = launchScreenName;
		
		messageHandler = MessageHandler.getInstance();
		GlobalData.getInstance().setCurrController(this);
	}
	
	
	/**
	 * Looks up the activity from GlobalData on each call rather than using mainActivity, and maps
	 * the screen name to a view index: showLoginScreen gives displayContents(1, true) and
	 * showLobbyScreen gives 2. Display is skipped when GlobalData holds no activity.
	 */
	public void launchScreen(){
		final String screenName = launchScreenName;
		GamePlayUtils.showLog("launchScreen : screenName = "+screenName);
		clearPreviousScreen();
		appActivity = GlobalData.getInstance().getAppActivityReference();
		 if(screenName.equals("showLoginScreen")){
			 if(appActivity != null)
		 	 appActivity.displayContents(1,true);
        }
        else if(screenName.equals("showLobbyScreen")){
        	if(appActivity != null){
        	 appActivity.displayContents(2,true);
        	}
        }
        else if(screenName.equals("showTournamentScreen")){
        }
	}
	
	private void clearPreviousScreen(){
		
	}
	
	public void screenLoaded(){}
	
	private void init(){
		screenLoaded();
		
	}
	
	/**
	 * Adds the session id under sid to the caller's map in place, so paramsMap must be mutable; an
	 * existing sid entry is overwritten.
	 */
	protected void fireWebCollector(Map<String, String> paramsMap){
		paramsMap.put("sid", globalData.getSessionId());
	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
	
	public void backKeyPressed(){}
	
	public void clear(){
		GamePlayUtils.showLog("BaseController : clear");
		clearAllHandler();
	}
	
	/**
	 * Passes null to setMessageHandler, so the callback installed by a controller such as
	 * LobbyScreenController.addSocketMessageHandler no longer receives socket messages until
	 * another one is set.
	 */
	public void clearAllHandler(){
		GamePlayUtils.showLog("BaseController : clearAllHandler");
		MessageHandler.getInstance().setMessageHandler(null);
	}
	
	/**
	 * Switches to a new sign-in controller whose data carries isMultipleLogin = true, which
	 * SigninScreenController.screenLoaded reads.
	 */
	protected void playerDisconnected(){
		final HashMap<String, Object> hm = new HashMap<String, Object>();
		hm.put("isMultipleLogin", true);			
		final SigninScreenController signinScreenController = new SigninScreenController(mainActivity , hm);
		mainActivity.setBaseController(signinScreenController);
	}
	
	/**
	 * Sends a shop request with receiver -200, game 3 and chip type 1, then records where the
	 * store was opened from: true means a button click, false means insufficient balance. The
	 * reply is a PaymentShopResponse, which LobbyScreenController routes to onPaymentShopResponse.
	 */
	public void onStoreButtonClicked(boolean isStoreBtnClick){
		final long locationId = -200;
		final long receiverId = locationId;
		final long playerID = LoggedInUserData.getInstance().getPlayerID();
		final int gameId = 3;
		final int chipType = 1;
		final int paymentSkinType = ValuesConstants.SKIN_ID;
		MessageHandler.getInstance().sendMessage(new PaymentShopRequest(receiverId, playerID, gameId, chipType,paymentSkinType));
		if(isStoreBtnClick)
			GlobalData.getInstance().setStoreOpenType(ValuesConstants.STORE_OPENED_FROM_BUTTON_CLICK);
		else
			GlobalData.getInstance().setStoreOpenType(ValuesConstants.STORE_OPENED_FROM_INSUFFICIENT_BALANCE);
	
	}
	
	/**
	 * Only caches the response in GlobalData, where getSocketMessage can later return it by class.
	 */
	public void onPaymentShopResponse(PaymentShopResponse paymentShopResponse){
		GlobalData.getInstance().saveSocketMessage(paymentShopResponse);
	}
	
	/**
	 * Asks the server for an order for productID, using the same -200 receiver as the shop
	 * request; the reply is handled by onPaymentInitResponse.
	 */
	public void sendPaymentInitRequest(int productID){
		final long locationId = -200;
		final long receiverId =locationId;
		final long playerID = LoggedInUserData.getInstance().getPlayerID();
		MessageHandler.getInstance().sendMessage(new PaymentInitRequest(receiverId , playerID , productID));  
	}
	
	/**
	 * Stores the order id, product id and price locally before makePayment starts the purchase.
	 * Product id 12 is passed to makePayment as the string "12".
	 */
	public void onPaymentInitResponse(PaymentInitResponse response){
		final String orderID = response.getOrderId();
		final int productID = response.getProductId();
		final float productPrice = response.getPrice();
		GlobalData.getInstance().setCurrentProductId(productID);
		LocalStorageUtility.storeLocally("orderID", orderID);
		LocalStorageUtility.storeLocally("productID", productID);
		LocalStorageUtility.storeLocally("productPrice", productPrice);

		PaymentUtils.getInstance().makePayment(productID+"", orderID, productPrice);
	}
	
	/**
	 * Consumes the purchase, then removes the keys written by onPaymentInitResponse, plus
	 * paymentType and transactionID. Because the keys are cleared only here, the order data stays
	 * stored until the completion response arrives.
	 */
	public void paymentCompleteResponse(PaymentCompleteResponse response){
		
		PaymentUtils.getInstance().consumePurchase();
		
		LocalStorageUtility.clearData("orderID");
		LocalStorageUtility.clearData("productID");
		LocalStorageUtility.clearData("productPrice");
		LocalStorageUtility.clearData("paymentType");
		LocalStorageUtility.clearData("transactionID");
	}
	
	protected void paymentTryAgainClicked(){
		mainActivity.showBusyCursor(true);
		final String productKey = "productID"+GlobalData.getInstance().getPlayerId();
	}
	
	protected void inviteFriendsFromOtherMessaging(){}
	
	protected void handleFriendsLeaderBoardResponse(FriendsLeaderBoardResponse flbr){
		
	}
	
    protected void showInviteFriendsFromStatus(InviteFriendPopUpStatus invtFrndsPopupStaus){
    	
    }
    
    protected void setPlayerDetails(){}
    
    protected void sendDirectFacebookInvites(List<String> playerIDs) {
    
    }
	
	private long getBonusLeftOverTime(){
		return 0;
	}
	
	/**
	 * Builds a chooser limited to apps that answer a mailto: intent, giving each such app its own
	 * copy of source pinned to its package. The first copy becomes the chooser's main target and
	 * the rest go in EXTRA_INITIAL_INTENTS, so with three mail apps one goes to createChooser and
	 * two become initial intents. With no mail app, the chooser falls back to source itself.
	 */
	private Intent createEmailOnlyChooserIntent(Intent source,
	        CharSequence chooserTitle) {
	    Stack<Intent> intents = new Stack<Intent>();
	    Intent i = new Intent(Intent.ACTION_SENDTO,
	            Uri.fromParts(
	                    "mailto","support@helpdesk.example", null));
	    List<ResolveInfo> activities = mainActivity.getPackageManager()
	            .queryIntentActivities(i, 0);

	    for(ResolveInfo ri : activities) {
	        Intent target = new Intent(source);
	        target.setPackage(ri.activityInfo.packageName);
	        intents.add(target);
	    }

	    Intent chooserIntent;
	    if(!intents.isEmpty()) {
	        // remove(0) takes the first-added intent, because Stack is a Vector and index 0 is its
	        // bottom.
	        chooserIntent = Intent.createChooser(intents.remove(0),
	                chooserTitle);
	        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
	                intents.toArray(new Parcelable[intents.size()]));
	    } else {
	        chooserIntent = Intent.createChooser(source, chooserTitle);
	    }

	    return chooserIntent;
	}
	
	/**
	 * Builds a plain-text mail to the support address containing the redeem record's id, product
	 * name, claim date and player id, and opens it through the mail-only chooser.
	 */
	public void sendSupportMail(RedeemHistoryDetails redeemHistoryDetails){
		String mailContent = "Please use below details for quick resolution of your issue. \n" 
							+"Your transaction id : "+redeemHistoryDetails.getId()+" \n"
							+"Reward Name : "+redeemHistoryDetails.getProductName()+" \n" 
							+"Claimed Date : "+redeemHistoryDetails.getClaimedDate()+" \n" 
							+"Player Id : "+redeemHistoryDetails.getPlayerID()+" \n\n" 
							+ " Please type your issue here..";
	 	
	    Intent i = new Intent(Intent.ACTION_SEND);
	    i.setType("text/plain");
	    i.putExtra(Intent.EXTRA_TEXT, "Your text comes here");
	    i.putExtra(Intent.EXTRA_EMAIL  , new String[]{MAILTO_ADDRESS});
	    i.putExtra(Intent.EXTRA_SUBJECT, "Reward item claim Support");
	    // putExtra with an existing key replaces the value, so this body replaces the earlier
	    // EXTRA_TEXT.
	    i.putExtra(Intent.EXTRA_TEXT   , mailContent);
	    mainActivity.startActivity(createEmailOnlyChooserIntent(i, "Send Support Request"));
	    
	}
	
	public void sendLeaveTableRequest(final boolean ignoreResponse){

	}
	/**
	 * Recipient of support mails; createEmailOnlyChooserIntent repeats the same address literal to
	 * find mail apps.
	 */
	private final String MAILTO_ADDRESS = "support@helpdesk.example";
	
	/**
	 * Kept so that a later call can tell whether the dialog is still on screen.
	 */
	private AlertDialog accountSwitchConfirmPopup = null;
	private  Map<String, String> urlParameter;
	/**
	 * Acts as a toggle: if the previous dialog is showing, it is only dismissed; otherwise a new
	 * one is built. confirmFbLogin sets st3 to 1 and confirmFbLogout sets it to 0, while any other
	 * type leaves st3 and the message empty. urlParameter is rebuilt on each build, and its n
	 * entry is overwritten as the user acts: SawAccountSwitchPopup after show, then ClickedYes or
	 * ClickedNo.
	 */
	public void showAccountSwitchConfirmPopup(String popupType){
		String msg = "";
		if(accountSwitchConfirmPopup != null && accountSwitchConfirmPopup.isShowing())
			accountSwitchConfirmPopup.dismiss();
		else{
			String st3 = "";
			if("confirmFbLogin".equals(popupType)){
				st3 = "1";
				msg = "Do you want to log in with your Facebook account?";
			}
			else if("confirmFbLogout".equals(popupType)){
				st3 = "0";
				msg = "Do you want to log out of your Facebook account?";
			}
			urlParameter = new HashMap<String, String>();
			urlParameter.put("st1", "AccountSwitch");
			urlParameter.put("st3", st3);
			urlParameter.put("sid", GlobalData.getInstance().getSessionId());
			
			final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
			builder.setMessage(msg);
			
				builder.setCancelable(true);
				// Yes leads to onConfirmFbLoginLogout, which replaces this controller with a new
				// sign-in controller.
				builder.setPositiveButton("fb_cnfm_yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						urlParameter.put("n", "ClickedYes");
						onConfirmFbLoginLogout();
					}
			   });
			
			builder.setNegativeButton("fb_cnfm_no", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						urlParameter.put("n", "ClickedNo");
						dialog.dismiss();
					}
				});
			
			accountSwitchConfirmPopup = builder.create();
			accountSwitchConfirmPopup.show();
			urlParameter.put("n", "SawAccountSwitchPopup");
			
		}
	}
	
	
	
	/**
	 * Sets a fresh sign-in controller with no data on the activity, then removes the socket
	 * callback so that messages stop reaching the previous callback.
	 */
	protected void onConfirmFbLoginLogout(){
		GamePlayUtils.showLog("BaseController : onConfirmFbLoginLogout");
		final SigninScreenController signinScreenController = new SigninScreenController(mainActivity , null);
		mainActivity.setBaseController(signinScreenController);
		clearAllHandler();
	}
	
	/**
	 * Sends a popup request for the given context value, with location -1 and game 3, using
	 * GlobalData's player id rather than LoggedInUserData's.
	 */
	public void customShowRateUsPopup(int popUpContextVal){

		
		final long locationID = -1;
		final long playerID = globalData.getPlayerId();
		final int gameID = 3;
		PopupRequest request = new PopupRequest(locationID, playerID, gameID, popUpContextVal);
		MessageHandler.getInstance().sendMessage(request);
	}
	/**
	 * Filled from GlobalData by launchScreen, and separate from mainActivity, which comes from the
	 * constructor.
	 */
	private MainActivity appActivity = null;

	/**
	 * Maps the language code to a suffix and then appends .jpg; language 2 gives "_hi", which
	 * becomes "_hi.jpg".
	 */
	private String getImagePostFix(){
		String imgPostFix = ".jpg";
		
		int currentLanguage = GamePlayConstants.currentLanguage();
		
		switch(currentLanguage){
			case 1:
				imgPostFix = "_en";
			break;
				
			case 2:
				imgPostFix = "_hi";
			break;
			
			case 3:
				imgPostFix = "_mr";
				break;
				
			case 4:
				imgPostFix = "_gu";
				break;
		}
		imgPostFix = imgPostFix + ".jpg";
		return imgPostFix;
	}
    
}
