package com.bralanor.sessions;

import java.util.UUID;

/**
 * One id for the whole launch of the app, made when it is first asked for.
 */
public class SessionID {

	/**
	 * Fixed when the class first loads; every later call returns this same value.
	 */
	private static final String sessionId = UUID.randomUUID().toString();

	public static String getSessionId() {
		return sessionId;
	}
}
