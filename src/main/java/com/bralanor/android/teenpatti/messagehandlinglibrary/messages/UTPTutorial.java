package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

/**
 * Message with only the base fields, so
 * AbstractMessage's toJSON and fromJSON carry all of it.
 */
public class UTPTutorial extends AbstractMessage {

	/**
	 * Receiver and player ids start at zero; no other fields.
	 */
	public UTPTutorial() {
		super(2097278, 0L, 0L);
	}
}
