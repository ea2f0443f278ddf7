// Stand-in for the Facebook Android SDK 4.x (com.facebook.CallbackManager). The stand-in's login
// and dialogs open no screen, so no activity result belongs to them: they report to the callbacks
// registered with this manager directly.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
				@Override
				public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
					// Never handles a result, unlike the SDK's manager.
					return false;
				}
			};
		}
	}
}
