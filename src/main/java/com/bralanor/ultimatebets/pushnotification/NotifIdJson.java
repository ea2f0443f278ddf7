/*
 * Holds the notification ids seen for one match and inning, and converts itself to and from a JSON
 * object with the keys matchID, inning and notifID. This lets BetsGcmIntentService keep it in
 * local storage as a string. toJson and fromJson form a round trip, and JSON errors are printed
 * rather than rethrown.
 */
package com.bralanor.ultimatebets.pushnotification;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifIdJson {
    String matchID;
    String inning;
    ArrayList<String> notifID;
    /**
     * Local storage key under which the serialized record is kept.
     */
    public final static String TAG = "NOTIFIDJSON";
    public String getMatchID(){
        return matchID;
    }
    public String getInning(){
        return inning;

    }


    /**
     * Returns the field's list itself, so a caller that adds to it changes this object before
     * calling toJson.
     */
    public ArrayList<String> getNotifID(){
        return notifID;
    }
    public NotifIdJson(String matchID, String inning, ArrayList<String> notifID){

        this.matchID = matchID;
        this.inning = inning;
        this.notifID = notifID;

    }

    /**
     * Returns null for a null or empty string. It also returns null for malformed JSON or a
     * missing key, because the JSONException is caught and notifIdJson stays null.
     */
    public static NotifIdJson fromJson(String jsonString) {
        NotifIdJson notifIdJson = null;
        if (jsonString != null && jsonString.length() != 0) {

            try {

                JSONObject jsonObject = new JSONObject(jsonString);
                notifIdJson = new NotifIdJson(jsonObject.getString("matchID"),
                        jsonObject.getString("inning"), JsonArrayToArray(jsonObject
                        .getJSONArray("notifID")));
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
        return notifIdJson;
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchID", getMatchID());
            jsonObject.put("inning", getInning());
            // The list is wrapped in a JSONArray so notifID is written as an array, which fromJson
            // reads back with getJSONArray.
            jsonObject.put("notifID", new JSONArray(getNotifID()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static ArrayList<String> JsonArrayToArray(JSONArray jsonArray) {
        ArrayList<String> stringsArray = new ArrayList<String>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is converted with toString, so a number in the array comes back in
                // string form: 7 becomes "7".
                stringsArray.add(jsonArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringsArray;
    }
}
