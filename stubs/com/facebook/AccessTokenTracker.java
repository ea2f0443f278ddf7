// Stand-in for the Facebook Android SDK 4.x (com.facebook.AccessTokenTracker): tracks from its
// creation until stopTracking.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {

	static final List<AccessTokenTracker> trackers = new ArrayList<AccessTokenTracker>();

	public AccessTokenTracker() {
		trackers.add(this);
	}

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public boolean isTracking() {
		return trackers.contains(this);
	}

	public void stopTracking() {
		trackers.remove(this);
	}
}
