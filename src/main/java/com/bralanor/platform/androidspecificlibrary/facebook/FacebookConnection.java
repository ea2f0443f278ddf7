/*
 * Wraps the Facebook Android SDK for login, loading the signed-in user's profile and pending app
 * requests, game request (invite) dialogs and friend lists, reporting results through three
 * listener interfaces. One shared instance owns a CallbackManager on which the login and invite
 * callbacks are registered, so initializeSDK has to run before login or invites, and the host
 * activity must forward onActivityResult for SDK results to arrive. A login result, from the SDK
 * callback or the token tracker, goes to updateAccessToken, then loadUserData chains a "me"
 * request and a "me/apprequests" request. callbackLoginResult hands the built JSON, or an error
 * object, to the pending login listener once and then drops it.
 */
package com.bralanor.platform.androidspecificlibrary.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.bralanor.platform.androidspecificlibrary.utils.AndroidSpecificDataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookConnection {
	
	private final String CLASSNAME = this.getClass().getSimpleName();
	
	/**
	 * Shared instance, created on the first getInstance call and dropped by clearInstance.
	 */
	private static FacebookConnection myInstance=null;
	private CallbackManager callbackManager = null;
	private AccessTokenTracker tokenTracker = null;
	private GameRequestDialog gameRequestDialog = null;
	/**
	 * One-shot listener: callbackLoginResult clears it after the first delivery, so a later token
	 * change reaches nobody until login or checkLogin sets a new one.
	 */
	private FacebookLoginCallback loginCallback = null;
	/**
	 * Replaced by each invite call; inviteResult reports to whichever listener was set last.
	 */
	private FacebookInviteFriendsCallback inviteFriendsCallback = null;
	private FacebookLoadFriendsListCallback loadFriendsListCallback = null;
	
	public interface FacebookLoginCallback {
		public void loginUnderProcess();
		public void loggedInUserData(JSONObject user);
	}

	public interface  FacebookInviteFriendsCallback {
		public void invitedFriendsList(List<Long> list);
		public void invitedFriendsResponse(long requestId, int friendCount);
		public void inviteFriendsFailed(String message);
	}

	public interface FacebookLoadFriendsListCallback {
		public void onAppUserFriendsLoaded(JSONArray friends, GraphResponse response);
		public void facebookFriendsLoaded();
	}
	
	protected FacebookConnection() {}
	
	public static FacebookConnection getInstance() {
		if (myInstance == null) {
			myInstance = new FacebookConnection();
		}
		
		return myInstance;
		
	}
	/**
	 * Nulls the old instance's manager, tracker and listeners before dropping it, so callbacks
	 * still holding that instance find no listener to call; the next getInstance builds a fresh
	 * instance that needs initializeSDK again.
	 */
	public static void clearInstance() {
		if (myInstance !=null) {
			myInstance.callbackManager = null;
			myInstance.tokenTracker = null;
			myInstance.loginCallback =  null;
			myInstance.inviteFriendsCallback = null;
			myInstance.loadFriendsListCallback = null;
			myInstance = null;
		}
	}

	/**
	 * Null until initializeSDK has run.
	 */
	public CallbackManager getCallbackManager() {
		return callbackManager;
	}
	
	
	/**
	 * Login outcome from the SDK dialog. On success it loads user data itself only when no tracker
	 * is active; an active tracker already gets the new token through onCurrentAccessTokenChanged,
	 * so loading here too would run the requests twice.
	 */
	private FacebookCallback<LoginResult> loginResult = new FacebookCallback<LoginResult>() {
		
		@Override
		public void onSuccess(LoginResult result) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : loginResult = "+result.getAccessToken());
			if (tokenTracker == null || !tokenTracker.isTracking()) {
				updateAccessToken(result.getAccessToken());
			}
		}
		
		@Override
		public void onError(FacebookException error) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : loginResult Error : "+error.getMessage());
			sendErrorMessage(error.getMessage());
		}
		
		@Override
		public void onCancel() {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : Login Cancelled");
			// sendErrorMessage keeps this exact text instead of replacing it with the generic
			// failure message.
			sendErrorMessage("Login Cancelled");
		}
	};

	private FacebookCallback<GameRequestDialog.Result> inviteResult = new FacebookCallback<GameRequestDialog.Result>() {

		@Override
		public void onSuccess(GameRequestDialog.Result result) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : inviteResult = "+result.getRequestId());
			String requestId = result.getRequestId();
			// A null or empty request id means no request was sent, so the listener is not called.
			if (requestId == null || requestId.isEmpty()) {
				return;
			}
			List<Long> invitedPlayerList = new ArrayList<Long>();
			for (String invitedPlayerID : result.getRequestRecipients()) {
				Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : Invited Friend ID : "+invitedPlayerID);
				// Recipient IDs must be numeric strings; Long.parseLong throws on anything else.
				invitedPlayerList.add(Long.parseLong(invitedPlayerID));
			}
			if (inviteFriendsCallback != null) {
				// The list comes first, then the id with the recipient count, e.g. three
				// recipients give invitedFriendsResponse(id, 3).
				inviteFriendsCallback.invitedFriendsList(invitedPlayerList);
				inviteFriendsCallback.invitedFriendsResponse(Long.parseLong(requestId), invitedPlayerList.size());
			}
		}

		@Override
		public void onError(FacebookException error) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : inviteResult Error : "+error.getMessage());
			if (inviteFriendsCallback != null) {
				// The listener gets a fixed message, not the SDK's error text.
				inviteFriendsCallback.inviteFriendsFailed("Invite Failed");
			}
		}
		
		@Override
		public void onCancel() {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : Invite Cancelled");
			if (inviteFriendsCallback != null) {
				inviteFriendsCallback.inviteFriendsFailed("User Cancelled");
			}
		}
	};

	/**
	 * Needs AndroidSpecificDataHolder.callerActivity set first. Calling it again creates a new
	 * CallbackManager and registers both callbacks on it.
	 */
	public void initializeSDK() {
		FacebookSdk.sdkInitialize(AndroidSpecificDataHolder.callerActivity);
		callbackManager = CallbackManager.Factory.create();

		Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : onCreate : SDK Initialize");


		LoginManager.getInstance().registerCallback(callbackManager, loginResult);

		Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : onCreate : registered loginResult");

		gameRequestDialog = new GameRequestDialog(AndroidSpecificDataHolder.callerActivity);
		gameRequestDialog.registerCallback(callbackManager, inviteResult);
	}
	
	/**
	 * Creating an AccessTokenTracker starts tracking, so later token changes also flow into
	 * updateAccessToken. The current token is reported at once; with no token the listener
	 * receives null.
	 */
	public void checkLogin(final FacebookLoginCallback mLoginCallback) {
		loginCallback = mLoginCallback;
		tokenTracker = new AccessTokenTracker() {

			@Override
			protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
				updateAccessToken(currentAccessToken);
			}
		};
		updateAccessToken(AccessToken.getCurrentAccessToken());
	}

	/**
	 * With a current token the login dialog is skipped and the user data is loaded directly;
	 * otherwise the SDK login flow opens and its result returns through loginResult.
	 */
	public void login(final FacebookLoginCallback mLoginCallback, String... permissions) {
		loginCallback = mLoginCallback;
		if (AccessToken.getCurrentAccessToken() != null) {
			updateAccessToken(AccessToken.getCurrentAccessToken());
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : loading already logged in data");
		} else {
			// A null varargs array becomes an empty permission list.
			List<String> permsList = permissions == null ? Arrays.asList(new String[0]) : Arrays.asList(permissions);
			LoginManager.getInstance().logInWithReadPermissions(AndroidSpecificDataHolder.callerActivity, permsList);
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : logging in");
		}
	}
	
	/**
	 * With an active tracker, the token change to null calls updateAccessToken(null), which
	 * delivers null only if a login listener is still pending.
	 */
	public void logout() {
		Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : logout");
		LoginManager.getInstance().logOut();
	}

	/**
	 * Only the message is set, so the user picks recipients in the dialog; the outcome arrives
	 * through inviteResult.
	 */
	public void showInviteFriendsPopup(FacebookInviteFriendsCallback inviteFriendsCallback, String message, List<Long> coolOffFriendsIDs)
	{
		this.inviteFriendsCallback = inviteFriendsCallback;
		GameRequestContent requestContent = new GameRequestContent.Builder()
				.setMessage(message)
				.build();
		gameRequestDialog.show(requestContent);
	}

	public void sendDirectRequests(FacebookInviteFriendsCallback inviteFriendsCallback, String message, List<String> playerIds)
	{
		this.inviteFriendsCallback = inviteFriendsCallback;
		GameRequestContent requestContent = new GameRequestContent.Builder()
				.setMessage(message)
				.setTo(TextUtils.join(",",playerIds))
				.build();
		gameRequestDialog.show(requestContent);
	}

	public void fetchAllFriends(FacebookLoadFriendsListCallback loadFriendsListCallback)
	{
		this.fetchAppUserFriends(loadFriendsListCallback);
	}
	
	/**
	 * Forwards results to the SDK callbacks; does nothing before initializeSDK has created the
	 * manager.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (callbackManager != null) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : onActivityResult : "+resultCode);
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Stops token tracking; the tracker reference is kept.
	 */
	public void onDestroy() {
		if (tokenTracker != null) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : onDestroy");
			tokenTracker.stopTracking();
		}
	}
	
	/**
	 * A non-null token first signals loginUnderProcess, then starts the asynchronous load; a null
	 * token delivers null straight to the listener.
	 */
	private void updateAccessToken(AccessToken newAccessToken) {
		if (newAccessToken != null) {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : updateAccessToken");
			if (loginCallback != null) {
				loginCallback.loginUnderProcess();
			}
			loadUserData(newAccessToken);
		} else {
			Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : newAccessToken = null");
			callbackLoginResult(null);
		}
	}
	
	/**
	 * Runs two asynchronous Graph requests in sequence: the profile request, then "me/apprequests"
	 * inside its callback, so the listener only receives the user once both have finished.
	 */
	private void loadUserData( final AccessToken accessToken) {
		Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : loadUserData");
		GraphRequest request = GraphRequest.newMeRequest(accessToken,  new GraphRequest.GraphJSONObjectCallback() {
			@Override
			public void onCompleted(final JSONObject user, GraphResponse response) {
				if (user != null) {
					try {
						// Adds the profile link; with no current profile the resulting exception
						// is caught by the generic handler and loading carries on without "link".
						user.put("link",  Profile.getCurrentProfile().getLinkUri().toString());
					} catch (JSONException e) {
						Log.e(AndroidSpecificDataHolder.TAG, CLASSNAME+" : Profile Link Error = "+ e.getMessage());
						e.printStackTrace();
					}
					catch(Exception e)
					{
						Log.e(AndroidSpecificDataHolder.TAG, CLASSNAME+" : Profile not exist = "+ e.getMessage());	
					}
					String requestPath = "me/apprequests";
					GraphRequest.newGraphPathRequest(accessToken,  requestPath, new GraphRequest.Callback() {
						@Override
						public void onCompleted(GraphResponse response) {
							try {
								JSONObject graphObject = response.getJSONObject();
								JSONArray objects = (JSONArray) graphObject.opt("data");
								long[] appRequests = new long[objects.length()];
								for (int i = 0; i < objects.length(); i++) {
									// Keeps the part of each id before the first underscore, e.g.
									// "123_456" gives 123.
									String requestId =  objects.getJSONObject(i).getString("id").split("_")[0];
									appRequests[i] = Long.parseLong(requestId);
								}
								user.put("apprequests", appRequests);
							} catch (Exception e) {
								Log.e(AndroidSpecificDataHolder.TAG, CLASSNAME+" : me/apprequests parse error = "+e.getMessage());
							}
							callbackLoginResult(user);
						}
					}).executeAsync();
				} else {
					Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : user is null");
					// Default text used when the response carries no error of its own.
					String errorMessage = "User is Null.";
					if (response != null) {
						if (response.getError() != null) {
							Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : responseError = "+response.getError().getErrorMessage());
							errorMessage = response.getError().getErrorMessage();
						}
	 				}
					sendErrorMessage(errorMessage);
				}
			}
		});
		Bundle bundle = new Bundle();
		// Fields requested for the "me" object that becomes the user JSON.
		bundle.putString("fields", "id,name,link,first_name,last_name,email,timezone,gender");
		request.setParameters(bundle);
		request.executeAsync();
	}
	
	/**
	 * Maps raw SDK text to user-facing text, e.g. "Unable to resolve host ..." becomes the
	 * no-connection message, and anything except the exact "Login Cancelled" becomes the generic
	 * failure. The result goes out as {"error": message} through the same loggedInUserData call as
	 * a success.
	 */
	private void sendErrorMessage(String errorMessage) {
		if (errorMessage.contains("Unable to resolve host") || errorMessage.contains("ENETUNREACH")) {
			errorMessage = "No Internet connection available.";
		} else if(errorMessage.contains("user has changed the password")) {
			errorMessage = "The User has changed the password.\nPlease login again.";
		} else if(!errorMessage.equals("Login Cancelled")) {
			errorMessage = "Login Authentication Failed.";
		}
		JSONObject user = new JSONObject();
		try {
			user.put("error", errorMessage);
		} catch (JSONException e) {
			Log.e(AndroidSpecificDataHolder.TAG, CLASSNAME+" : Error adding errorMessage = "+e.getMessage());
			e.printStackTrace();
		}
		callbackLoginResult(user);
	}
	
	/**
	 * Delivers at most once per listener, since the field is cleared right after the call.
	 */
	private void callbackLoginResult(JSONObject user) {
		if (loginCallback != null) {
			loginCallback.loggedInUserData(user);
			loginCallback = null;
		}
	}

	/**
	 * Kept apart from gameRequestDialog so this dialog reports only to the listener passed to
	 * openRequestDialog.
	 */
	GameRequestDialog requestDialog = null;
	/**
	 * Builds a new dialog on each call and registers it on the shared CallbackManager. Only
	 * success reaches the listener; exceptions while reading the result are swallowed, and error
	 * and cancel do nothing.
	 */
	public void openRequestDialog(final FacebookInviteFriendsCallback fbInviteFriendsCallBack) {
		requestDialog = new GameRequestDialog(AndroidSpecificDataHolder.callerActivity);

		requestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
			@Override
			public void onSuccess(GameRequestDialog.Result result) {
				try {
					Log.d(AndroidSpecificDataHolder.TAG, CLASSNAME+" : openRequestDialog : onSuccess : result = "+result.toString());
					fbInviteFriendsCallBack.invitedFriendsResponse(Long.parseLong(result.getRequestId()), result.getRequestRecipients().size());
				} catch (Exception e) {}
			}

			@Override
			public void onError(FacebookException error) {

			}

			@Override
			public void onCancel() {

			}
		});

		GameRequestContent content = new GameRequestContent.Builder()
				.setFilters(GameRequestContent.Filters.APP_NON_USERS)
				.setMessage("Come play this game with me")
				.build();
		requestDialog.show(content);
	}

	/**
	 * Uses the current token. The listener is called only when the friend array is non-null;
	 * otherwise it hears nothing.
	 */
	private void fetchAppUserFriends(final FacebookLoadFriendsListCallback callback)
	{
		GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(),
				new GraphRequest.GraphJSONArrayCallback() {
					@Override
					public void onCompleted(final JSONArray jsonArray,
											GraphResponse response) {
						if(jsonArray!=null)
						{
							Log.d(AndroidSpecificDataHolder.TAG,CLASSNAME+" : fetchAppUserFriends : onCompleted : jsonArray = "+jsonArray.toString()+" : response = "+response.toString());
							callback.onAppUserFriendsLoaded(jsonArray,response);
						}
					}
				}).executeAsync();
	}

}
