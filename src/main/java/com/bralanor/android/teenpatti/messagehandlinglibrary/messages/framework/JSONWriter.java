package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes JSON text to a Writer by method chaining: object(), key(), value(), endObject(), array()
 * and endArray(). The mode says what may come next: 'i' nothing written yet, 'o' a key, 'k' the
 * value for a key, 'a' an array element, 'd' done (the outermost object or array is closed).
 */
public class JSONWriter {
	protected char mode;
	protected Writer writer;

	// Modes of the objects and arrays still open, innermost last.
	private final StringBuilder stack = new StringBuilder();
	/**
	 * Whether the next key or element needs a leading comma. It is cleared on open and set after
	 * each value or close.
	 */
	private boolean comma;

	public JSONWriter(Writer w) {
		this.mode = 'i';
		this.writer = w;
	}

	public JSONWriter object() throws JSONException {
		return open('o', '{');
	}

	public JSONWriter array() throws JSONException {
		return open('a', '[');
	}

	public JSONWriter endObject() throws JSONException {
		return close('o', '}');
	}

	public JSONWriter endArray() throws JSONException {
		return close('a', ']');
	}

	public JSONWriter key(String key) throws JSONException {
		if (key == null || this.mode != 'o') {
			throw new JSONException("Misplaced key.");
		}
		// comma stays true after the previous value, so every key after the first is preceded by
		// ",".
		write((this.comma ? "," : "") + quote(key) + ":");
		this.mode = 'k';
		return this;
	}

	/**
	 * Writes a String, Number, Boolean or null, or a whole JSONObject or JSONArray.
	 */
	public JSONWriter value(Object value) throws JSONException {
		// Nested objects and arrays go through object() and array(), so the same mode rules apply
		// at every depth.
		if (value instanceof JSONObject) {
			object();
			for (Map.Entry<String, Object> entry : ((JSONObject) value).map.entrySet()) {
				key(entry.getKey()).value(entry.getValue());
			}
			return endObject();
		}
		if (value instanceof JSONArray) {
			array();
			for (Object element : ((JSONArray) value).list) {
				value(element);
			}
			return endArray();
		}
		if (this.mode != 'k' && this.mode != 'a') {
			throw new JSONException("Value out of sequence.");
		}
		String text;
		if (value == null) {
			text = "null";
		} else if (value instanceof Number || value instanceof Boolean) {
			// A number is written as its toString, so a BigDecimal keeps its own form, e.g. 1E+2.
			text = value.toString();
		} else {
			// Anything else is written as its quoted toString.
			text = quote(value.toString());
		}
		write((this.mode == 'a' && this.comma ? "," : "") + text);
		// After a key's value the object expects a key again.
		this.mode = this.mode == 'k' ? 'o' : 'a';
		this.comma = true;
		return this;
	}

	private JSONWriter open(char newMode, char c) throws JSONException {
		// Allowed only at the start, as a key's value, or as an array element. A second top-level
		// value after 'd' throws.
		if (this.mode != 'i' && this.mode != 'k' && this.mode != 'a') {
			throw new JSONException("Misplaced object or array.");
		}
		// Only an array element needs a comma here; after a key the colon is already written.
		write((this.mode == 'a' && this.comma ? "," : "") + c);
		this.stack.append(newMode);
		this.mode = newMode;
		this.comma = false;
		return this;
	}

	private JSONWriter close(char openMode, char c) throws JSONException {
		if (this.mode != openMode) {
			throw new JSONException("Misplaced end of object or array.");
		}
		write(String.valueOf(c));
		this.stack.setLength(this.stack.length() - 1);
		// Returns to the enclosing mode, or to 'd' once the outermost is closed. Setting comma
		// puts a comma before the next sibling.
		this.mode = this.stack.length() == 0 ? 'd' : this.stack.charAt(this.stack.length() - 1);
		this.comma = true;
		return this;
	}

	private void write(String text) throws JSONException {
		try {
			this.writer.write(text);
		} catch (IOException e) {
			throw new JSONException(e.toString());
		}
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
			case '\\':
				sb.append('\\').append(c);
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < ' ') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.append('"').toString();
	}
}
