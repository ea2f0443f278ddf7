package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

/**
 * Message with only the base fields, so
 * AbstractMessage's toJSON and fromJSON carry all of it.
 */
public class AdhocPlayerDetails extends AbstractMessage {

	/**
	 * Receiver and player ids start at zero, as in the other no-argument message constructors.
	 */
	public AdhocPlayerDetails() {
		super(2097288, 0L, 0L);
	}
}
