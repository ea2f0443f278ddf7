// Stand-in for the Facebook Android SDK 4.x (com.facebook.login.LoginManager): logging in signs in
// the stand-in user (see FacebookSdk) with a new token, without a login screen.
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

public class LoginManager {

	private static LoginManager instance;

	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	/**
	 * Unlike the real SDK, which delivers login results through the CallbackManager from
	 * onActivityResult, this ignores callbackManager and calls the callback directly.
	 */
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, final Collection<String> permissions) {
		FacebookSdk.runLater(new Runnable() {
			@Override
			public void run() {
				AccessToken accessToken;
				try {
					JSONObject user = FacebookSdk.getStandInData().getJSONObject("user");
					accessToken = new AccessToken(UUID.randomUUID().toString(), user.getString("id"), new HashSet<String>(permissions));
					Profile.setCurrentProfile(new Profile(Uri.parse(user.optString("link"))));
				} catch (IOException | JSONException e) {
					if (callback != null) {
						callback.onError(new FacebookException(e.getMessage()));
					}
					return;
				}
				AccessToken.setCurrentAccessToken(accessToken);
				if (callback != null) {
					callback.onSuccess(new LoginResult(accessToken));
				}
			}
		});
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
