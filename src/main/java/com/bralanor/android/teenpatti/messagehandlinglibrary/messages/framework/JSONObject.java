package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An unordered set of name/value pairs, parsed from JSON text and written back by toString.
 * Values are String, Boolean, Number, JSONObject, JSONArray or null (JSON null). The typed
 * getters are strict: a missing key or a value of another type throws JSONException. Numbers
 * convert between int, long, float and double.
 */
public class JSONObject {
	/**
	 * LinkedHashMap keeps insertion order, so toString writes keys in the order they were put or
	 * parsed.
	 */
	final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public JSONObject() {
	}

	/**
	 * The text must be exactly one object. Anything after it other than whitespace throws.
	 */
	public JSONObject(String source) throws JSONException {
		if (source == null) {
			throw new JSONException("Null JSON text.");
		}
		Parser parser = new Parser(source);
		parser.readObject(this);
		parser.end();
	}

	/**
	 * Stores the value under the key, replacing any earlier one. A null value is written as JSON
	 * null; NaN and infinite numbers have no JSON form and are refused.
	 */
	public void put(String key, Object value) throws JSONException {
		if (key == null) {
			throw new JSONException("Null key.");
		}
		if ((value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite()))
				|| (value instanceof Float && (((Float) value).isNaN() || ((Float) value).isInfinite()))) {
			throw new JSONException("JSON does not allow non-finite numbers.");
		}
		// Putting an existing key replaces its value but keeps the key's first position in the
		// order.
		this.map.put(key, value);
	}

	/**
	 * The raw value, or null when the key is absent or holds JSON null.
	 */
	public Object get(String key) {
		return this.map.get(key);
	}

	public int getInt(String key) throws JSONException {
		// intValue truncates, so 2.7 reads as 2, and a long outside int range wraps.
		return typed(key, Number.class).intValue();
	}

	public long getLong(String key) throws JSONException {
		return typed(key, Number.class).longValue();
	}

	public float getFloat(String key) throws JSONException {
		return typed(key, Number.class).floatValue();
	}

	public double getDouble(String key) throws JSONException {
		return typed(key, Number.class).doubleValue();
	}

	public boolean getBoolean(String key) throws JSONException {
		return typed(key, Boolean.class).booleanValue();
	}

	/**
	 * A JSON null reads back as a null String, so a null field survives a round trip.
	 */
	public String getString(String key) throws JSONException {
		// An absent key still throws; only a key that is present and holds JSON null gives null.
		return this.map.get(key) == null && this.map.containsKey(key) ? null : typed(key, String.class);
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		return typed(key, JSONObject.class);
	}

	@Override
	public String toString() {
		try {
			return new JSONStringer().value(this).toString();
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * The containsKey check comes first, so an absent key reports "not found" while a key holding
	 * JSON null fails the type check as "is not a".
	 */
	private <T> T typed(String key, Class<T> type) throws JSONException {
		if (!this.map.containsKey(key)) {
			throw new JSONException("JSONObject[\"" + key + "\"] not found.");
		}
		return cast(this.map.get(key), type, "JSONObject[\"" + key + "\"]");
	}

	/**
	 * Null is an instance of no type, so a null value always throws here.
	 */
	static <T> T cast(Object value, Class<T> type, String where) throws JSONException {
		if (!type.isInstance(value)) {
			throw new JSONException(where + " is not a " + type.getSimpleName() + ".");
		}
		return type.cast(value);
	}

	/**
	 * Reads JSON text from the start; each read skips the whitespace before its value.
	 */
	private static class Parser {
		/**
		 * JSON number grammar: no leading plus and no leading zeros, and digits are required after
		 * the point. In "01" only the "0" matches, so the "1" then fails as a misplaced character.
		 */
		private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
		private final String text;
		private int pos;

		Parser(String text) {
			this.text = text;
		}

		void end() throws JSONException {
			skipWhitespace();
			if (this.pos < this.text.length()) {
				throw error("Text after the end");
			}
		}

		JSONObject readObject(JSONObject object) throws JSONException {
			expect('{');
			// An empty object is allowed. A trailing comma is not, because after "," a quoted key
			// is required.
			if (peek() == '}') {
				this.pos++;
				return object;
			}
			while (true) {
				String key = readString();
				expect(':');
				// A duplicate key keeps the last value read.
				object.map.put(key, readValue());
				if (peek() != ',') {
					expect('}');
					return object;
				}
				this.pos++;
			}
		}

		/**
		 * "[1,]" fails because readValue after the comma finds "]".
		 */
		private JSONArray readArray() throws JSONException {
			JSONArray array = new JSONArray();
			expect('[');
			if (peek() == ']') {
				this.pos++;
				return array;
			}
			while (true) {
				array.put(readValue());
				if (peek() != ',') {
					expect(']');
					return array;
				}
				this.pos++;
			}
		}

		private Object readValue() throws JSONException {
			char c = peek();
			if (c == '{') {
				return readObject(new JSONObject());
			} else if (c == '[') {
				return readArray();
			} else if (c == '"') {
				return readString();
			} else if (this.text.startsWith("true", this.pos)) {
				this.pos += 4;
				return Boolean.TRUE;
			} else if (this.text.startsWith("false", this.pos)) {
				this.pos += 5;
				return Boolean.FALSE;
			} else if (this.text.startsWith("null", this.pos)) {
				this.pos += 4;
				// JSON null is stored as a Java null under its key, and containsKey still sees the
				// key.
				return null;
			}
			Matcher m = NUMBER.matcher(this.text).region(this.pos, this.text.length());
			if (!m.lookingAt()) {
				throw error("Unexpected character '" + c + "'");
			}
			this.pos = m.end();
			// Whole numbers become Integer or Long; others keep their exact decimal value, so
			// getFloat and getDouble each round the written text only once.
			if (m.group(2) == null && m.group(3) == null) {
				try {
					long l = Long.parseLong(m.group());
					// For example, 5 becomes an Integer, 3000000000 a Long, and 1e2 a BigDecimal
					// because of its exponent.
					return l == (int) l ? Integer.valueOf((int) l) : Long.valueOf(l);
				} catch (NumberFormatException e) {
					// Beyond long: kept as a decimal below.
				}
			}
			return new BigDecimal(m.group());
		}

		private String readString() throws JSONException {
			expect('"');
			StringBuilder sb = new StringBuilder();
			while (true) {
				if (this.pos >= this.text.length()) {
					throw error("Unterminated string");
				}
				char c = this.text.charAt(this.pos++);
				if (c == '"') {
					return sb.toString();
				} else if (c < ' ') {
					throw error("Control character in string");
				} else if (c != '\\') {
					sb.append(c);
				} else if (this.pos >= this.text.length()) {
					throw error("Unterminated string");
				} else {
					char e = this.text.charAt(this.pos++);
					// The position of the escape letter picks its character from the matching
					// string. For example, "n" at index 5 gives the newline at index 5.
					int i = "\"\\/bfnrt".indexOf(e);
					if (i >= 0) {
						sb.append("\"\\/\b\f\n\r\t".charAt(i));
					} else if (e == 'u' && this.pos + 4 <= this.text.length()) {
						try {
							// Four hex digits make one UTF-16 unit, so a character outside the BMP
							// arrives as two escapes. With fewer than four characters left, the
							// escape fails as "Bad escape".
							sb.append((char) Integer.parseInt(this.text.substring(this.pos, this.pos + 4), 16));
						} catch (NumberFormatException ex) {
							throw error("Bad unicode escape");
						}
						this.pos += 4;
					} else {
						throw error("Bad escape");
					}
				}
			}
		}

		private void expect(char c) throws JSONException {
			if (peek() != c) {
				throw error("Expected '" + c + "'");
			}
			this.pos++;
		}

		/**
		 * Whitespace is skipped first, so callers never see it. The end of the text throws instead
		 * of returning a marker character.
		 */
		private char peek() throws JSONException {
			skipWhitespace();
			if (this.pos >= this.text.length()) {
				throw error("Unexpected end of text");
			}
			return this.text.charAt(this.pos);
		}

		private void skipWhitespace() {
			// Only these four JSON whitespace characters are skipped; any other, such as a form
			// feed, causes an error.
			while (this.pos < this.text.length() && " \t\n\r".indexOf(this.text.charAt(this.pos)) >= 0) {
				this.pos++;
			}
		}

		private JSONException error(String message) {
			// pos is the index where reading stopped. Inside a string it is already past the
			// offending character.
			return new JSONException(message + " at " + this.pos + ".");
		}
	}
}
