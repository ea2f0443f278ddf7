package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework;

/**
 * A class implementing this supplies its own JSON text, which must parse back as valid JSON.
 */
public interface JSONString {

	/**
	 * The <code>toJSONString</code> method allows a class to produce its own
	 * JSON serialization.
	 * 
	 * @return A strictly syntactically correct JSON text.
	 */
	public String toJSONString();
}
