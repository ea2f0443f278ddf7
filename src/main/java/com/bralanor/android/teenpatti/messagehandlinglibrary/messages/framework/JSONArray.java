package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An ordered sequence of values, of the same kinds a JSONObject holds. The typed getters are
 * strict: an index out of range or a value of another type throws JSONException.
 */
public class JSONArray {
	final List<Object> list;

	public JSONArray() {
		this.list = new ArrayList<Object>();
	}

	/**
	 * Copies the collection, so later changes to it do not show in this array.
	 */
	public JSONArray(Collection<?> collection) {
		this.list = new ArrayList<Object>(collection);
	}

	public void put(Object value) {
		this.list.add(value);
	}

	public int length() {
		return this.list.size();
	}

	public Object get(int index) throws JSONException {
		if (index < 0 || index >= this.list.size()) {
			throw new JSONException("JSONArray[" + index + "] not found.");
		}
		return this.list.get(index);
	}

	public int getInt(int index) throws JSONException {
		// Accepts any Number. intValue truncates a fraction, so 1.9 gives 1, and it wraps a long
		// that is outside int range.
		return typed(index, Number.class).intValue();
	}

	public long getLong(int index) throws JSONException {
		return typed(index, Number.class).longValue();
	}

	public String getString(int index) throws JSONException {
		// A null element reads back as null; any other value that is not a String throws.
		return get(index) == null ? null : typed(index, String.class);
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		return typed(index, JSONObject.class);
	}

	@Override
	public String toString() {
		try {
			// Returns null instead of throwing when writing fails.
			return new JSONStringer().value(this).toString();
		} catch (JSONException e) {
			return null;
		}
	}

	private <T> T typed(int index, Class<T> type) throws JSONException {
		return JSONObject.cast(get(index), type, "JSONArray[" + index + "]");
	}
}
