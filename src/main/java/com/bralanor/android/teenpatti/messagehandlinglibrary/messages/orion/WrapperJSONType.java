package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MessageFactory;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONArray;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Converts a List to a tagged JSONObject and back. The tags say the entity is a list, what the
 * elements are and, for messages, their class ID, and the elements sit in a JSONArray under
 * "jsonObj". getJSONObject picks the element kind from the first element only. readList uses the
 * stored elementType to rebuild each entry, and sends message entries to MessageFactory by their
 * inner classID.
 */
public class WrapperJSONType<T> implements EntityTypes {
	public JSONObject getJSONObject(List myList) throws IOException {
		JSONObject retObject = new JSONObject();
		retObject.put(TAG_ENTITY_TYPE, ENTITY_TYPE_LIST);
		// A null or empty list takes the else branch below and is written as an object-typed list
		// with an empty array.
		if ((myList != null) && (!myList.isEmpty())) {
			// The first element decides the kind for the whole list. Each later element is cast to
			// that kind, so a mixed list throws ClassCastException.
			Object elem = myList.get(0);
			if ((elem instanceof String)) {
				retObject.put("elementType", ELEMENT_TYPE_STRING);
				retObject.put("messageType", 0);
				JSONArray jsonArray = new JSONArray();
				for (Iterator iterator = myList.iterator(); iterator
						.hasNext();) {
					String element = (String) iterator.next();
					jsonArray.put(element);
				}
				retObject.put("jsonObj", jsonArray);
			} else if ((elem instanceof Long)) {
				retObject.put("elementType", ELEMENT_TYPE_LONG);
				retObject.put("messageType", 0);
				JSONArray jsonArray = new JSONArray();
				for (Iterator iterator = myList.iterator(); iterator.hasNext();) {
					Long element = (Long) iterator.next();
					jsonArray.put(element);
				}
				retObject.put("jsonObj", jsonArray);
			} else if ((elem instanceof Integer)) {
				retObject.put("elementType", ELEMENT_TYPE_INTEGER);

				retObject.put("messageType", 0);
				JSONArray jsonArray = new JSONArray();
				for (Iterator iterator = myList.iterator(); iterator.hasNext();) {
					Integer element = (Integer) iterator.next();
					jsonArray.put(element);
				}
				retObject.put("jsonObj", jsonArray);
			} else if ((elem instanceof Float) || (elem instanceof Double) || (elem instanceof Boolean)) {
				retObject.put("elementType", (elem instanceof Float) ? ELEMENT_TYPE_FLOAT
						: (elem instanceof Double) ? ELEMENT_TYPE_DOUBLE : ELEMENT_TYPE_BOOLEAN);
				retObject.put("messageType", 0);
				JSONArray jsonArray = new JSONArray();
				for (Iterator iterator = myList.iterator(); iterator.hasNext();) {
					// Each element is cast to the first element's runtime class.
					jsonArray.put(elem.getClass().cast(iterator.next()));
				}
				retObject.put("jsonObj", jsonArray);
			} else if ((elem instanceof AbstractMessage)) {
				retObject.put("elementType", ELEMENT_TYPE_OBJECT);
				// messageType stores the class ID of the first message only, even though each
				// element's own toJSON also carries a classID.
				retObject.put("messageType",
						((AbstractMessage) elem).getClassID());

				JSONArray jsonArray = new JSONArray();
				for (Iterator iterator = myList.iterator(); iterator.hasNext();) {
					AbstractMessage element = (AbstractMessage) iterator
							.next();
					jsonArray.put(element.toJSON());
				}
				retObject.put("jsonObj", jsonArray);
			}
		} else {
			// When the first element matches none of the branches above, only entityType is set
			// and no elementType or jsonObj key is written.
			retObject.put("elementType", ELEMENT_TYPE_OBJECT);
			retObject.put("messageType", 0);
			retObject.put("jsonObj", new JSONArray());
		}
		return retObject;
	}

	/**
	 * Returns null when jsonObj is null. A string "null" gives Collections.EMPTY_LIST. Any other
	 * value is cast to JSONArray.
	 */
	public List readList(JSONObject jsonObject) throws IOException {
		Object obj = jsonObject.get("jsonObj");
		List retList = null;
		if (obj == null)
			retList = null;
		else if (((obj instanceof String))
				&& (((String) obj).equalsIgnoreCase("null"))) {
			retList = Collections.EMPTY_LIST;
		} else {
			JSONArray jsonArray = (JSONArray) obj;
			int elementType = jsonObject.getInt("elementType");
			// Collections.EMPTY_LIST is immutable, so callers cannot add to the result of an empty
			// array.
			if (jsonArray.length() > 0)
				retList = new ArrayList(jsonArray.length());
			else
				retList = Collections.EMPTY_LIST;
			// A non-empty array with an elementType not handled below returns an empty ArrayList.
			if (jsonArray.length() > 0) {
				if (elementType == ELEMENT_TYPE_STRING) {
					for (int i = 0; i < jsonArray.length(); i++) {
						Object object = jsonArray.get(i);
						String returnObject = jsonArray.getString(i);
						retList.add(returnObject);
					}
				} else if (elementType == ELEMENT_TYPE_LONG) {
					for (int i = 0; i < jsonArray.length(); i++) {
						Object object = jsonArray.get(i);
						Long returnObject = Long
								.valueOf(jsonArray.getLong(i));
						retList.add(returnObject);
					}
				} else if (elementType == ELEMENT_TYPE_INTEGER) {
					for (int i = 0; i < jsonArray.length(); i++) {
						Object object = jsonArray.get(i);
						Integer returnObject = Integer.valueOf(jsonArray
								.getInt(i));
						retList.add(returnObject);
					}
				} else if (elementType == ELEMENT_TYPE_FLOAT) {
					for (int i = 0; i < jsonArray.length(); i++) {
						// Any stored Number is narrowed or widened to float, so an integer stored
						// in the array still comes back as a Float.
						retList.add(Float.valueOf(((Number) jsonArray.get(i)).floatValue()));
					}
				} else if (elementType == ELEMENT_TYPE_DOUBLE) {
					for (int i = 0; i < jsonArray.length(); i++) {
						retList.add(Double.valueOf(((Number) jsonArray.get(i)).doubleValue()));
					}
				} else if (elementType == ELEMENT_TYPE_BOOLEAN) {
					for (int i = 0; i < jsonArray.length(); i++) {
						retList.add((Boolean) jsonArray.get(i));
					}
				} else if (elementType == ELEMENT_TYPE_OBJECT) {
					// Each entry's classID is read from the inner object and passed with its JSON
					// text to MessageFactory. Null results are skipped, so the list can be shorter
					// than the array.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject loopObject = jsonArray.getJSONObject(i);
						AbstractMessage sObject = MessageFactory
								.createMessage(
										loopObject.getInt(INNER_TAG_CLASS_ID),
										loopObject.toString());
						if (sObject != null)
							retList.add(sObject);
					}
				}
			}
		}
		return retList;
	}
}
