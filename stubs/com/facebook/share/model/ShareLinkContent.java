// Stand-in for the Facebook Android SDK 4.x (com.facebook.share.model.ShareLinkContent).
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {

	private final Uri contentUrl;
	private final Uri imageUrl;

	private ShareLinkContent(Builder builder) {
		contentUrl = builder.contentUrl;
		imageUrl = builder.imageUrl;
	}

	public static class Builder {
		private Uri contentUrl;
		private Uri imageUrl;

		public Builder setContentUrl(Uri contentUrl) {
			this.contentUrl = contentUrl;
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(this);
		}
	}
}
