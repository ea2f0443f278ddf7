/*
 * Carries a reply of eight typed values (an int, long, float, double, boolean, string, one
 * PingNested and a list of PingNested) on top of the AbstractMessage header. toJSON starts from
 * the superclass JSON and adds one entry per field under the field's own name. fromJSON lets the
 * superclass read the same string first, then parses it again and reads each entry back with the
 * getter that matches its Java type. The keys written and the keys read must stay identical, or a
 * round trip loses fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PingResponse extends AbstractMessage {

    private int myInt;
    private long myLong;
    private float myFloat;
    private double myDouble;
    private boolean myBoolean;
    private String myString;
    private PingNested myNested;
    private List<PingNested> myList;

    /**
     * Both constructors pass 1048578 as the first superclass argument. This no-arg form also
     * passes zero receiver and player IDs and leaves every field at its Java default (0, false or
     * null) until setters or fromJSON fill it.
     */
    public PingResponse() {
        super(1048578, 0,0);
    }

    public PingResponse(long receiverID, long playerID, int myInt, long myLong, float myFloat, double myDouble, boolean myBoolean, String myString, PingNested myNested, List<PingNested> myList) {
        super(1048578, receiverID, playerID);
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
        return myInt;
    }

    public void setMyInt(int myInt) {
        this.myInt = myInt;
    }

    public long getMyLong() {
        return myLong;
    }

    public void setMyLong(long myLong) {
        this.myLong = myLong;
    }

    public float getMyFloat() {
        return myFloat;
    }

    public void setMyFloat(float myFloat) {
        this.myFloat = myFloat;
    }

    public double getMyDouble() {
        return myDouble;
    }

    public void setMyDouble(double myDouble) {
        this.myDouble = myDouble;
    }

    public boolean isMyBoolean() {
        return myBoolean;
    }

    public void setMyBoolean(boolean myBoolean) {
        this.myBoolean = myBoolean;
    }

    public String getMyString() {
        return myString;
    }

    public void setMyString(String myString) {
        this.myString = myString;
    }

    public PingNested getMyNested() {
        return myNested;
    }

    public void setMyNested(PingNested myNested) {
        this.myNested = myNested;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the next
     * toJSON.
     */
    public List<PingNested> getMyList() {
        return myList;
    }

    public void setMyList(List<PingNested> myList) {
        this.myList = myList;
    }

    /**
     * Lists only this class's fields, not the superclass's. For example, myInt 3 and myString a
     * with the rest at defaults give
     * PingResponse{myInt=3,myLong=0,myFloat=0.0,myDouble=0.0,myBoolean=false,myString=a,myNested=null,myList=null}.
     */
    public String toString() {
        return new StringBuilder()
                .append("PingResponse{")
                .append("myInt=")
                .append(this.myInt)
                .append(",myLong=")
                .append(this.myLong)
                .append(",myFloat=")
                .append(this.myFloat)
                .append(",myDouble=")
                .append(this.myDouble)
                .append(",myBoolean=")
                .append(this.myBoolean)
                .append(",myString=")
                .append(this.myString)
                .append(",myNested=")
                .append(this.myNested)
                .append(",myList=")
                .append(this.myList)
                .append("}")
                .toString();
    }

    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();

        jsonObject.put("myInt", this.myInt);
        jsonObject.put("myLong", this.myLong);
        jsonObject.put("myFloat", this.myFloat);
        jsonObject.put("myDouble", this.myDouble);
        jsonObject.put("myBoolean", this.myBoolean);
        jsonObject.put("myString", this.myString);
        // myNested is written through its own toJSON, so it must be non-null by this point. The
        // list is stored as the object WrapperJSONType builds, which fromJSON later reads back
        // with getJSONObject and readList.
        jsonObject.put("myNested", this.myNested.toJSON());
        jsonObject.put("myList", new WrapperJSONType().getJSONObject(this.myList));
        return jsonObject;
    }

    public void fromJSON(String jsonString) throws IOException {
        // The superclass reads its own entries from the string first. This method then parses the
        // string again for the fields declared here.
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.myInt = jsonObject.getInt("myInt");
        this.myLong = jsonObject.getLong("myLong");
        this.myFloat = jsonObject.getFloat("myFloat");
        this.myDouble = jsonObject.getDouble("myDouble");
        this.myBoolean = jsonObject.getBoolean("myBoolean");
        this.myString = jsonObject.getString("myString");
        // Rebuilds the nested message by reading the nested object's int classID and passing that
        // ID, plus the nested object's text, to MessageFactory.createMessage. The result is cast
        // to PingNested, so the ID must produce that type or the cast throws.
        this.myNested = (PingNested) MessageFactory.createMessage(jsonObject.getJSONObject("myNested").getInt("classID"), jsonObject.getJSONObject("myNested").toString());
        this.myList = new WrapperJSONType().readList(jsonObject.getJSONObject("myList"));
    }
}
