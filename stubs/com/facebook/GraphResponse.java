// Stand-in for the Facebook Android SDK 4.x (com.facebook.GraphResponse).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

	private final JSONObject graphObject;
	private final FacebookRequestError error;

	GraphResponse(JSONObject graphObject, FacebookRequestError error) {
		this.graphObject = graphObject;
		this.error = error;
	}

	public JSONObject getJSONObject() {
		return graphObject;
	}

	public FacebookRequestError getError() {
		return error;
	}

	@Override
	public String toString() {
		return "{Response: graphObject: " + graphObject + ", error: " + error + "}";
	}
}
