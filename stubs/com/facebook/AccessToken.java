// Stand-in for the Facebook Android SDK 4.x (com.facebook.AccessToken): the stand-in user's token,
// kept for the life of the process; a change is told to every AccessTokenTracker.
package com.facebook;

import java.util.ArrayList;
import java.util.Set;

public final class AccessToken {

	private static AccessToken currentAccessToken;

	private final String token;
	private final String userId;
	private final Set<String> permissions;

	public AccessToken(String token, String userId, Set<String> permissions) {
		this.token = token;
		this.userId = userId;
		this.permissions = permissions;
	}

	public static AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	/**
	 * Trackers are called at once on this thread, while the SDK tells them of a change through a
	 * broadcast.
	 */
	public static void setCurrentAccessToken(AccessToken accessToken) {
		AccessToken oldAccessToken = currentAccessToken;
		currentAccessToken = accessToken;
		if (oldAccessToken != accessToken) {
			for (AccessTokenTracker tracker : new ArrayList<AccessTokenTracker>(AccessTokenTracker.trackers)) {
				tracker.onCurrentAccessTokenChanged(oldAccessToken, accessToken);
			}
		}
	}

	public String getUserId() {
		return userId;
	}

	@Override
	public String toString() {
		return "{AccessToken token:" + token + " userId:" + userId + " permissions:" + permissions + "}";
	}
}
