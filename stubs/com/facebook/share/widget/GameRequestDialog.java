// Stand-in for the Facebook Android SDK 4.x (com.facebook.share.widget.GameRequestDialog): shows no
// screen; the request goes to the friends it names, or else to every friend of the stand-in user
// (see FacebookSdk), and is reported as sent with a new request id.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.model.GameRequestContent;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameRequestDialog {

	private static long lastRequestId = System.currentTimeMillis();

	private FacebookCallback<Result> callback;

	public GameRequestDialog(Activity activity) {
	}

	/**
	 * The manager is ignored; the SDK routes the dialog's result through it.
	 */
	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
		this.callback = callback;
	}

	public void show(final GameRequestContent content) {
		FacebookSdk.runLater(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				List<String> recipients = new ArrayList<String>();
				try {
					if (content.getTo() != null) {
						recipients.addAll(Arrays.asList(content.getTo().split(",")));
					} else {
						JSONArray friends = FacebookSdk.getStandInData().getJSONArray("friends");
						for (int i = 0; i < friends.length(); i++) {
							recipients.add(friends.getJSONObject(i).getString("id"));
						}
					}
				} catch (IOException | JSONException e) {
					callback.onError(new FacebookException(e.getMessage()));
					return;
				}
				callback.onSuccess(new Result(String.valueOf(++lastRequestId), recipients));
			}
		});
	}

	public static final class Result {

		private final String requestId;
		private final List<String> requestRecipients;

		Result(String requestId, List<String> requestRecipients) {
			this.requestId = requestId;
			this.requestRecipients = requestRecipients;
		}

		public String getRequestId() {
			return requestId;
		}

		public List<String> getRequestRecipients() {
			return requestRecipients;
		}

		@Override
		public String toString() {
			return "{requestId: " + requestId + ", to: " + requestRecipients + "}";
		}
	}
}
