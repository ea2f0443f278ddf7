package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

/**
 * One entry of LanguageDetailsList;
 * only the base fields, so AbstractMessage's toJSON and fromJSON carry all of it.
 */
public class LanguageDetails extends AbstractMessage {

	/**
	 * Receiver and player ids start at zero; there are no fields of its own to fill.
	 */
	public LanguageDetails() {
		super(2097252, 0L, 0L);
	}
}
