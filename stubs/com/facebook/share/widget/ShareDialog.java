// Stand-in for the Facebook Android SDK 4.x (com.facebook.share.widget.ShareDialog): shows no
// screen; the link is reported as posted on the signed-in stand-in user's timeline.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

	private static long lastPostId = System.currentTimeMillis();

	private FacebookCallback<Sharer.Result> callback;

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		return contentType == ShareLinkContent.class;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callback = callback;
	}

	public void show(ShareLinkContent content) {
		FacebookSdk.runLater(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				AccessToken accessToken = AccessToken.getCurrentAccessToken();
				// Unlike the real share dialog, which needs no access token from this app, this
				// stub fails when no user is signed in.
				if (accessToken == null) {
					callback.onError(new FacebookException("Sharing needs a signed-in user."));
					return;
				}
				callback.onSuccess(new Sharer.Result(accessToken.getUserId() + "_" + (++lastPostId)));
			}
		});
	}
}
