// Stand-in for the Facebook Android SDK 4.x (com.facebook.Profile): the signed-in stand-in user's
// profile link.
package com.facebook;

import android.net.Uri;

public final class Profile {

	private static Profile currentProfile;

	private final Uri linkUri;

	public Profile(Uri linkUri) {
		this.linkUri = linkUri;
	}

	public static Profile getCurrentProfile() {
		return currentProfile;
	}

	public static void setCurrentProfile(Profile profile) {
		// Nothing is cached or broadcast, unlike the SDK.
		currentProfile = profile;
	}

	public Uri getLinkUri() {
		return linkUri;
	}
}
