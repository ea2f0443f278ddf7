package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

/**
 * Message nested inside Ping and PingResponse, alone and as list elements;
 * only the base fields, so AbstractMessage's toJSON and fromJSON carry all of it.
 */
public class PingNested extends AbstractMessage {

	/**
	 * Receiver and player ids start at zero; as a list element it carries only the base fields.
	 */
	public PingNested() {
		super(1048579, 0L, 0L);
	}
}
