package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

/**
 * Message with only the base fields, so
 * AbstractMessage's toJSON and fromJSON carry all of it.
 */
public class ZendeskRAP extends AbstractMessage {

	/**
	 * Receiver and player ids start at zero; no other fields.
	 */
	public ZendeskRAP() {
		super(2097184, 0L, 0L);
	}
}
