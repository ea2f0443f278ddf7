/*
 * Describes one settled bet as a message with its own fixed code. It holds the bet name, the
 * staked and won amounts, the ball, over, dismissal and run values the bet was tied to, and a room
 * id. SettlementMsg carries a list of these and converts it through WrapperJSONType. Apart from
 * roomId and the message code, its fields and JSON keys are the same as those of
 * SettlementOddDetails.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SettleOddDetails extends AbstractMessage {
   
    private String     betName;
    /**
     * wonAmount and betAmt are independent longs. Nothing here derives one from the other or
     * checks whether either is negative.
     */
    private long       wonAmount;
    private long       betAmt;
    private int        ballNo;
    private int        overNo;
    /**
     * Kept as a plain int code. This class gives no meaning to its values and does not limit their
     * range.
     */
    private int        dismissal;
    private int        runs;
    /**
     * This is the only field that SettlementOddDetails lacks. It is written and read under the key
     * "roomId".
     */
    private long       roomId;

    /**
     * Passes 0 for the receiver and player ids. betName stays null and the numeric fields stay 0
     * until setters or fromJSON fill them.
     */
    public SettleOddDetails() {
        super(12582916, 0, 0);
    }

    public SettleOddDetails(long receiverID, long playerID, String betName, long wonAmount, long betAmt, int ballNo, int overNo, int dismissal, int runs, long roomId) {
        super(12582916, receiverID, playerID);

        this.betName = betName;
        this.wonAmount = wonAmount;
        this.betAmt = betAmt;
        this.ballNo = ballNo;
        this.overNo = overNo;
        this.dismissal = dismissal;
        this.runs = runs;
        this.roomId = roomId;
    }

    public String getBetName() {
        return betName;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public long getWonAmount() {
        return wonAmount;
    }

    public void setWonAmount(long wonAmount) {
        this.wonAmount = wonAmount;
    }

    public long getBetAmt() {
        return betAmt;
    }

    public void setBetAmt(long betAmt) {
        this.betAmt = betAmt;
    }

    public int getBallNo() {
        return ballNo;
    }

    public void setBallNo(int ballNo) {
        this.ballNo = ballNo;
    }

    public int getOverNo() {
        return overNo;
    }

    public void setOverNo(int overNo) {
        this.overNo = overNo;
    }

    public int getDismissal() {
        return dismissal;
    }

    public void setDismissal(int dismissal) {
        this.dismissal = dismissal;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    
    /**
     * Prints every field, roomId included. A null betName appears as the text "null".
     */
    public String toString() {
        return "SettleOddDetails{betName=" + betName
             +",wonAmount=" + wonAmount
             +",betAmt=" + betAmt
             +",ballNo=" + ballNo
             +",overNo=" + overNo
             +",dismissal=" + dismissal
             +",runs=" + runs
             +",roomId=" + roomId
             + "}";
    }
    
    /**
     * Adds eight keys to the object built by the superclass. betName is the only reference field,
     * so it is the only value here that can be null.
     */
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("betName", betName);
        jsonObject.put("wonAmount", wonAmount);
        jsonObject.put("betAmt", betAmt);
        jsonObject.put("ballNo", ballNo);
        jsonObject.put("overNo", overNo);
        jsonObject.put("dismissal", dismissal);
        jsonObject.put("runs", runs);
        jsonObject.put("roomId", roomId);
      
        return jsonObject;

    }

    /**
     * Parses the string once in the superclass and once more here. The eight fields are then read
     * by the same key names toJSON writes, so a key renamed in only one of the two methods breaks
     * the round trip.
     */
    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        betName = jsonObject.getString("betName");
        wonAmount = jsonObject.getLong("wonAmount");
        betAmt = jsonObject.getLong("betAmt");
        ballNo = jsonObject.getInt("ballNo");
        overNo = jsonObject.getInt("overNo");
        dismissal = jsonObject.getInt("dismissal");
        runs = jsonObject.getInt("runs");
        roomId = jsonObject.getLong("roomId");
      
    }

}
