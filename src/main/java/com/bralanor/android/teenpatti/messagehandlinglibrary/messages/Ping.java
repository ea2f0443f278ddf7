/*
 * Carries one field of each kind: int, long, float, double, boolean, string, a nested message and
 * a list of nested messages. The primitives and the string go in as plain keys, myNested is
 * serialized by its own toJSON, and myList goes through WrapperJSONType. fromJSON parses the
 * scalars directly. It rebuilds myNested through MessageFactory, using the classID key inside the
 * nested JSON, and rebuilds myList through readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class Ping extends AbstractMessage {

    private int myInt;
    private long myLong;
    private float myFloat;
    private double myDouble;
    private boolean myBoolean;
    private String myString;
    private PingNested myNested;
    private List<PingNested> myList;

    /**
     * Leaves myNested null, and toJSON dereferences it, so it must be set before serializing.
     */
    public Ping() {
        super(1048577, 0L, 0L);
    }

    /**
     * Takes every payload field in declaration order after the two IDs; the nested object and the
     * list are stored as given.
     */
    public Ping(long receiverID, long playerID, int myInt, long myLong, float myFloat, double myDouble, boolean myBoolean, String myString, PingNested myNested, List<PingNested> myList) {
        super(1048577, receiverID, playerID);
        this.myInt = myInt;
        this.myLong = myLong;
        this.myFloat = myFloat;
        this.myDouble = myDouble;
        this.myBoolean = myBoolean;
        this.myString = myString;
        this.myNested = myNested;
        this.myList = myList;
    }

    public int getMyInt() {
        return this.myInt;
    }

    public void setMyInt(int myInt) {
        this.myInt = myInt;
    }

    public long getMyLong() {
        return this.myLong;
    }

    public void setMyLong(long myLong) {
        this.myLong = myLong;
    }

    public float getMyFloat() {
        return this.myFloat;
    }

    public void setMyFloat(float myFloat) {
        this.myFloat = myFloat;
    }

    public double getMyDouble() {
        return this.myDouble;
    }

    public void setMyDouble(double myDouble) {
        this.myDouble = myDouble;
    }

    public boolean isMyBoolean() {
        return this.myBoolean;
    }

    public void setMyBoolean(boolean myBoolean) {
        this.myBoolean = myBoolean;
    }

    public String getMyString() {
        return this.myString;
    }

    public void setMyString(String myString) {
        this.myString = myString;
    }

    public PingNested getMyNested() {
        return this.myNested;
    }

    public void setMyNested(PingNested myNested) {
        this.myNested = myNested;
    }

    public List<PingNested> getMyList() {
        return this.myList;
    }

    public void setMyList(List<PingNested> myList) {
        this.myList = myList;
    }

    public String toString() {
        // myNested and myList are appended through their own toString methods.
        return "Ping{" + "myInt=" + this.myInt + ",myLong=" + this.myLong + ",myFloat=" + this.myFloat + ",myDouble=" + this.myDouble + ",myBoolean=" + this.myBoolean + ",myString=" + this.myString + ",myNested=" + this.myNested + ",myList=" + this.myList + "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject objJSON = super.toJSON();
        objJSON.put("myInt", this.myInt);
        objJSON.put("myLong", this.myLong);
        objJSON.put("myFloat", this.myFloat);
        objJSON.put("myDouble", this.myDouble);
        objJSON.put("myBoolean", this.myBoolean);
        objJSON.put("myString", this.myString);
        // Calls myNested.toJSON() directly, which throws NullPointerException when myNested is
        // null.
        objJSON.put("myNested", this.myNested.toJSON());
        objJSON.put("myList", new WrapperJSONType().getJSONObject(this.myList));
        return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
        super.fromJSON(strMessage);
        JSONObject objJSON = new JSONObject(strMessage);
        this.myInt = objJSON.getInt("myInt");
        this.myLong = objJSON.getLong("myLong");
        this.myFloat = objJSON.getFloat("myFloat");
        this.myDouble = objJSON.getDouble("myDouble");
        this.myBoolean = objJSON.getBoolean("myBoolean");
        this.myString = objJSON.getString("myString");
        // Reads the classID key from the nested JSON and passes it, with the nested text, to
        // MessageFactory. The cast fails with ClassCastException if that ID builds something other
        // than PingNested. The nested object is fetched from objJSON twice, once for the ID and
        // once for its string form.
        this.myNested = (PingNested) MessageFactory.createMessage(objJSON.getJSONObject("myNested").getInt("classID"), objJSON.getJSONObject("myNested").toString());
        // The list is read back through readList, mirroring the WrapperJSONType call in toJSON.
        this.myList = new WrapperJSONType().readList(objJSON.getJSONObject("myList"));
    }

}
