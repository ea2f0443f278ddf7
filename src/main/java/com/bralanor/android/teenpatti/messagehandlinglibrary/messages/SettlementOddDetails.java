/*
 * Describes one settled bet under its own fixed message code. It holds the bet name, the staked
 * and won amounts, and the ball, over, dismissal and run values. Its fields and JSON keys match
 * those of SettleOddDetails except that it has no roomId. toJSON adds all seven fields to the
 * superclass object, and fromJSON reads them back by the same keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class SettlementOddDetails extends AbstractMessage {
   
    private String     betName;
    /**
     * Stored separately from betAmt. Neither value is computed from the other or checked for sign
     * here.
     */
    private long       wonAmount;
    private long       betAmt;
    private int        ballNo;
    private int        overNo;
    private int        dismissal;
    private int        runs;

    /**
     * Passes 0 for the receiver and player ids. betName stays null and the ints and longs stay 0
     * until setters or fromJSON set them.
     */
    public SettlementOddDetails() {
        super(13631505, 0, 0);
    }

    public SettlementOddDetails(long receiverID, long playerID, String betName, long wonAmount, long betAmt, int ballNo, int overNo, int dismissal, int runs) {
        super(13631505, receiverID, playerID);

        this.betName = betName;
        this.wonAmount = wonAmount;
        this.betAmt = betAmt;
        this.ballNo = ballNo;
        this.overNo = overNo;
        this.dismissal = dismissal;
        this.runs = runs;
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
    
    /**
     * Prints all seven fields in declaration order. A null betName prints as "null".
     */
    public String toString() {
        return "SettlementOddDetails{betName=" + betName
             +",wonAmount=" + wonAmount
             +",betAmt=" + betAmt
             +",ballNo=" + ballNo
             +",overNo=" + overNo
             +",dismissal=" + dismissal
             +",runs=" + runs
             + "}";
    }
    
    /**
     * Puts seven keys into the JSONObject from super.toJSON(). betName is the only reference field
     * and may be null when it is put.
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
      
        return jsonObject;

    }

    /**
     * The string is handed to the superclass first and then parsed again into a fresh JSONObject.
     * The seven fields are read from it by the exact keys toJSON writes.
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
      
    }

}
