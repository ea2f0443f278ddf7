/*
 * Carries a request naming a room, an over number, a bet type, a ball number and a list of long
 * ids, and converts it to and from JSON. The base class handles its own part first in both
 * directions. toJSON starts from the base object and adds five keys. fromJSON lets the base read
 * the string, then parses it again for the same five keys. The list travels as a nested object
 * built and read by WrapperJSONType, not as a plain array.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class RoomOddPlayerReq extends AbstractMessage {

    private long roomId;
    private int overNumber;
    private int betType;
    private int ballNo;
    private List<Long> fbFriends;


    /**
     * Passes zero for both ids and leaves every field at its default, including a null list, until
     * fromJSON or the setters fill them.
     */
    public RoomOddPlayerReq(){
        super(7340048,0,0);
    }

    /**
     * Both constructors pass the same first value to the base, so the message kind does not depend
     * on which constructor is used.
     */
    public RoomOddPlayerReq(long receiverID,long playerId,long roomId,int overNumber,int betType,int ballNo,List<Long> fbFriends){
        super(7340048 , receiverID , playerId);
        this.roomId = roomId;
        this.overNumber = overNumber;
        this.betType = betType;
        this.ballNo = ballNo;
        // Keeps the caller's list itself, not a copy, so later changes to that list appear in a
        // later toJSON.
        this.fbFriends = fbFriends;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getOverNumber() {
        return overNumber;
    }

    public void setOverNumber(int overNumber) {
        this.overNumber = overNumber;
    }

    public int getBetType() {
        return betType;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    public int getBallNo() {
        return ballNo;
    }

    public void setBallNo(int ballNo) {
        this.ballNo = ballNo;
    }

    public List<Long> getFbFriends() {
        return fbFriends;
    }

    public void setFbFriends(List<Long> fbFriends) {
        this.fbFriends = fbFriends;
    }

    /**
     * Base fields are not printed. For example, roomId 9, overNumber 2, betType 1, ballNo 4 and an
     * ArrayList of 11 and 12 give
     * "RoomOddPlayerReq{roomId=9,overNumber=2,betType=1,ballNo=4,fbFriends=[11, 12]}".
     */
    public String toString(){
        return "RoomOddPlayerReq{" +
                "roomId="+
                roomId+
                ","+
                "overNumber="+
                overNumber+
                ","+
                "betType="+
                betType+
                ","+
                "ballNo="+
                ballNo+
                ","+
                "fbFriends="+
                fbFriends+
                "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("roomId", roomId);
        json.put("overNumber", overNumber);
        json.put("betType", betType);
        json.put("ballNo", ballNo);
        // fromJSON reads this key back with getJSONObject and readList, so both sides must keep
        // the nested-object form.
        json.put("fbFriends",new WrapperJSONType().getJSONObject(fbFriends));
        return json;
    }

    public void fromJSON(String jsonStr) throws IOException
    {
        // The base reads its own fields from the raw string first; the same string is then parsed
        // a second time for this class's keys.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.roomId = json.getLong("roomId");
        this.overNumber = json.getInt("overNumber");
        this.betType = json.getInt("betType");
        this.ballNo = json.getInt("ballNo");
        // readList returns a raw List, so the assignment is unchecked. Element types come from
        // whatever readList produces, not from the declared List<Long>.
        this.fbFriends = new WrapperJSONType().readList(json.getJSONObject("fbFriends"));
    }

}
