// Stand-in for the Facebook Android SDK 4.x (com.facebook.GraphRequest): answers "me" with the
// stand-in user's requested fields and "me/<edge>" (friends, apprequests) with {"data": [...]} from
// the stand-in data (see FacebookSdk).
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class GraphRequest {

	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	public interface GraphJSONObjectCallback {
		void onCompleted(JSONObject object, GraphResponse response);
	}

	public interface GraphJSONArrayCallback {
		void onCompleted(JSONArray objects, GraphResponse response);
	}

	private static final String ME = "me";

	private final AccessToken accessToken;
	private final String graphPath;
	private final Callback callback;
	private Bundle parameters = new Bundle();

	public GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
		return new GraphRequest(accessToken, ME, new Callback() {
			@Override
			public void onCompleted(GraphResponse response) {
				callback.onCompleted(response.getJSONObject(), response);
			}
		});
	}

	public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
		return new GraphRequest(accessToken, ME + "/friends", new Callback() {
			@Override
			public void onCompleted(GraphResponse response) {
				JSONObject graphObject = response.getJSONObject();
				callback.onCompleted(graphObject == null ? null : graphObject.optJSONArray("data"), response);
			}
		});
	}

	public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
		return new GraphRequest(accessToken, graphPath, callback);
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	/**
	 * Returns nothing and runs execute later on the main thread, unlike the SDK, whose
	 * executeAsync returns a GraphRequestAsyncTask and queries the network.
	 */
	public void executeAsync() {
		FacebookSdk.runLater(new Runnable() {
			@Override
			public void run() {
				callback.onCompleted(execute());
			}
		});
	}

	private GraphResponse execute() {
		if (accessToken == null) {
			return new GraphResponse(null, new FacebookRequestError("An active access token must be used to query information about the current user."));
		}
		try {
			JSONObject data = FacebookSdk.getStandInData();
			if (ME.equals(graphPath)) {
				JSONObject user = data.getJSONObject("user");
				String fields = parameters.getString("fields", "id,name");
				JSONObject result = new JSONObject();
				for (String field : fields.split(",")) {
					if (user.has(field)) {
						result.put(field, user.get(field));
					}
				}
				return new GraphResponse(result, null);
			}
			String edge = graphPath.startsWith(ME + "/") ? graphPath.substring(ME.length() + 1) : null;
			if (edge == null || !data.has(edge)) {
				return new GraphResponse(null, new FacebookRequestError("Unknown path components: /" + graphPath));
			}
			return new GraphResponse(new JSONObject().put("data", data.getJSONArray(edge)), null);
		} catch (IOException | JSONException e) {
			return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
		}
	}
}
