// Stand-in for the Facebook Android SDK 4.x (com.facebook.share.model.GameRequestContent).
package com.facebook.share.model;

public final class GameRequestContent {

	public enum Filters {
		APP_NON_USERS
	}

	private final String message;
	private final String to;
	private final Filters filters;

	private GameRequestContent(Builder builder) {
		message = builder.message;
		to = builder.to;
		filters = builder.filters;
	}

	/** Comma-separated user ids, or null when the user picks the recipients. */
	public String getTo() {
		return to;
	}

	public static class Builder {
		private String message;
		private String to;
		private Filters filters;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setTo(String to) {
			this.to = to;
			return this;
		}

		public Builder setFilters(Filters filters) {
			this.filters = filters;
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent(this);
		}
	}
}
