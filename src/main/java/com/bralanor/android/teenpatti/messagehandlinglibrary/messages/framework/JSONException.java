package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework;

import java.io.IOException;

/**
 * Thrown when JSON text does not parse, a key or index is missing, a value has the wrong type, or
 * a value cannot be written. It is an IOException, so callers that catch IOException around
 * parsing also catch it.
 */
public class JSONException extends IOException {
	private static final long serialVersionUID = 1L;

	/**
	 * Messages name the key, the index or the text position, e.g. "Unexpected end of text at 5."
	 */
	public JSONException(String message) {
		super(message);
	}
}
