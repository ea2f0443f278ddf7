package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

/**
 * Message with only the base fields, so
 * AbstractMessage's toJSON and fromJSON carry all of it.
 */
public class PlayerEligibilityDetails extends AbstractMessage {

	/**
	 * Receiver and player ids start at zero; there are no fields of its own to fill.
	 */
	public PlayerEligibilityDetails() {
		super(2097217, 0L, 0L);
	}
}
