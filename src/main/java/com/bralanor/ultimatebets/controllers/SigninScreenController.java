/*
 * Controls the sign-in screen and starts either Facebook or guest login. Its constructor asks the
 * activity's previous controller to leave its table while ignoring the reply, then records this
 * instance in GlobalData. When the screen loads, it closes the socket connection and reads the
 * isMultipleLogin flag. The activity reports the chosen option through onSignInOptionSelect.
 */
package com.bralanor.ultimatebets.controllers;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.platform.androidspecificlibrary.deviceinformation.DeviceInformation;
import com.bralanor.platform.androidspecificlibrary.facebook.FacebookConnection;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoginUtility;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SigninScreenController extends BaseController implements MainActivity.SignInOptionResponse{
	
	boolean isMultipleLogin;
	
	public SigninScreenController(MainActivity baseApp, Map<String, Object> data) {
		super(baseApp, "showLoginScreen", data);
		// Skipped when the activity has no controller set.
		if(mainActivity.getBaseController() != null)
			mainActivity.getBaseController().sendLeaveTableRequest(true);
		GlobalData.getInstance().setSigninScreenControllerRef(this);
	}
	
	public SigninScreenController(MainActivity baseApp) {
		this(baseApp , null);
		GlobalData.getInstance().setSigninScreenControllerRef(this);
	}
	
	@Override
    public void screenLoaded(){
		mainActivity.showBusyCursor(false);
		
		
		MessageHandler.getInstance().closeConnection();
		
		// The map is dropped after the flag is read, so when isMultipleLogin is present the
		// dontLogoutFromFB check below finds controllerData null.
		if(controllerData != null && controllerData.containsKey("isMultipleLogin")){
			isMultipleLogin = (Boolean) controllerData.get("isMultipleLogin");
			controllerData = null;
		}
		boolean dontLogoutFromFB = false;
		if(controllerData != null && controllerData.containsKey("dontLogoutFromFB")){
			dontLogoutFromFB = true;
		}

	}
	
	@Override
	public void backKeyPressed(){
		mainActivity.showGameExitPopup();
	}
	
	private void loginWithFacebook(FacebookConnection.FacebookLoginCallback fbLoginCallback) {
		GamePlayUtils.showLog("SigninScreenController : loginWithFacebook");
		GlobalData.getInstance().getAppActivityReference().fbLogin();
	}
	
	// Random display name for a guest without an e-mail account
	public static String getTempName() {
		// Math.random()*100 lies in [0, 100), and rounding gives 0 to 100; 0.427 gives 42.7, which
		// rounds to 43, producing Guest_43.
		final long randomNum = Math.round(Math.random()*100);
		return "Guest_"+randomNum ;
	}

	/**
	 * Logs out of Facebook, then fills a cleared LoggedInUserData with the saved player id and the
	 * first device e-mail, or an empty string if there is none. The first name is the part before
	 * @, or a getTempName value when there is no e-mail. The user is stored in GlobalData before
	 * the login flow starts.
	 */
	private void loginWithGuest(){
		GamePlayUtils.showLog("SigninScreenController : loginWithGuest");
		mainActivity.showBusyCursor(true);
		FacebookConnection.getInstance().logout();
		
		final long playerID = LocalStorageUtility.getCurrentlySavedPlayerID();
		final List<String> emailList = DeviceInformation.getEmailAccounts(mainActivity); 		
		String email = "";
		if(!emailList.isEmpty()){
			email = emailList.get(0);
		}
		
		final LoggedInUserData userData = LoggedInUserData.getInstance();
		userData.clearData();
		userData.setPlayerID(playerID);
		userData.setEmail(email);
		if(email != null && email.length()>0)
			userData.setFirstName(email.split("@")[0]);
		else
			userData.setFirstName(getTempName());
		userData.setLocale(Locale.getDefault().toString());		
		userData.setLoginChannel(1);
		globalData.setLoggedInUser(userData);
		LoginUtility.getInstance().startLoginFlow();
	}

	@Override
	public void onSignInOptionSelect(String selectOpt, FacebookConnection.FacebookLoginCallback fbLoginCallback) {
		GamePlayUtils.showLog("SigninnScreenController : onSignInOptionSelect");
		// A switch on a null String throws NullPointerException, so selectOpt must be non-null;
		// unknown values do nothing.
		switch (selectOpt) {
		case "CLICK_FACEBOOK":
			loginWithFacebook(fbLoginCallback);
			break;
		case "CLICK_GUEST":
			loginWithGuest();
			break;
		}
	
	}
}
