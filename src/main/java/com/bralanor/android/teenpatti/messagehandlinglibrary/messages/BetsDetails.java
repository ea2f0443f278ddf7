/*
 * Holds one bet's room id, odd name, amount staked and amount won as a message, and converts them
 * to and from JSON under keys named after the fields. The amounts are longs throughout, stored
 * with put and read with getLong, so the fields can hold values beyond the int range.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Both constructors pass the same fixed constant to the superclass along with the receiver and
 * player ids, which the no-arg constructor sets to 0.
 */
public class BetsDetails extends AbstractMessage {

    private long roomId;
    private String oddName;
    private long betAmount;
    /**
     * winningAmt is independent of betAmount, and nothing here derives one from the other.
     */
    private long winningAmt;

    public BetsDetails() {

        super(7340049, 0L, 0L);
    }

    public BetsDetails(long receiverID, long playerID, long roomId,
                       String oddName, long betAmount, long winningAmt) {

        super(7340049, receiverID,playerID);
        this.roomId = roomId;
        this.oddName = oddName;
        this.betAmount = betAmount;
        this.winningAmt = winningAmt;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getOddName() {
        return oddName;
    }

    public void setOddName(String oddName) {
        this.oddName = oddName;
    }

    public long getBetAmount() {
        return betAmount;
    }

    public void setBetAmount(long betAmount) {
        this.betAmount = betAmount;
    }

    public long getWinningAmt() {
        return winningAmt;
    }

    public void setWinningAmt(long winningAmt) {
        this.winningAmt = winningAmt;
    }

    /**
     * For example, roomId=2, oddName Z, betAmount=50 and winningAmt=0 give
     * BetsDetails{roomId=2,oddName=Z,betAmount=50,winningAmt=0}.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BetsDetails");
        sBuilder.append("{");
        sBuilder.append("roomId");
        sBuilder.append("=");
        sBuilder.append(roomId);
        sBuilder.append(",");
        sBuilder.append("oddName");
        sBuilder.append("=");
        sBuilder.append(oddName);
        sBuilder.append(",");
        sBuilder.append("betAmount");
        sBuilder.append("=");
        sBuilder.append(betAmount);
        sBuilder.append(",");
        sBuilder.append("winningAmt");
        sBuilder.append("=");
        sBuilder.append(winningAmt);
        sBuilder.append("}");
        return sBuilder.toString();
    }

    /**
     * Starts from the superclass JSON and adds the four fields under the names that fromJSON
     * reads.
     */
    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("roomId", roomId);
        json.put("oddName", oddName);
        json.put("betAmount", betAmount);
        json.put("winningAmt", winningAmt);
        return json;
    }

    /**
     * Parses jsonStr again after the superclass has read it, then overwrites all four fields.
     */
    @Override
    public void fromJSON(String jsonStr) throws IOException {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        roomId = json.getLong("roomId");
        oddName = json.getString("oddName");
        betAmount = json.getLong("betAmount");
        winningAmt = json.getLong("winningAmt");
    }

}
