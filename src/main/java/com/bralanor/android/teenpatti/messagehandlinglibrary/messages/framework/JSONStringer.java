package com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework;

import java.io.StringWriter;

/**
 * A JSONStringer is a JSONObject convenience class for making JSONString
 * objects.
 * 
 * <p>
 * This class closes the gap between JSONObjects, which are simple maps of data,
 * and JSON strings. It more builds and renders strings over reading and parsing
 * them. Keep this in mind when choosing between this class and its close
 * relative, JSONWriter.
 * </p>
 * 
 * <p>
 * JSONStringer can make a JSON text of arbitrary depth. JSONStringer works the
 * same as JSONWriter in terms of using method chaining.
 * </p>
 * 
 * <p>
 * A JSONStringer object may only be used to make a single JSON text. Once a
 * JSON Object or Array has been terminated by concluding the uppermost JSON
 * object or array, the org.json object can not be reused for another JSON text.
 * A JSONStringer may not be used to append one JSON text onto another.
 * </p>
 * 
 * <p>
 * Usage
 * </p>
 * 
 * <pre>
 * {@code
 * JSONStringer jsonStringer = new JSONStringer();
 * jsonStringer.object().key("welcome").value("to").key("json").value("orion")
 * 		.endObject();
 * System.out.println(jsonStringer.toString());
 * }
 * </pre>
 * 
 * The output will be {@code {"welcome":"to","json":"orion"}}.
 */
public class JSONStringer extends JSONWriter {
	/**
	 * Make a fresh JSONStringer. It can be used to build one JSON text.
	 */
	public JSONStringer() {
		// The StringWriter keeps the whole text in memory so toString can hand it back once
		// building is finished.
		super(new StringWriter());
	}

	/**
	 * Return the JSON text. This method is used to obtain the product of the
	 * JSONStringer instance. It will return <code>null</code> if there was a
	 * problem in the construction of the JSON text (such as the calls to array
	 * were not properly balanced with calls to endArray).
	 * 
	 * @return The JSON text.
	 */
	@Override
	public String toString() {
		// Mode 'd' is reached only after the outermost object or array is closed, so an unbalanced
		// or unfinished build returns null instead of a partial text.
		return this.mode == 'd' ? this.writer.toString() : null;
	}
}
