/*
 * Reports a settlement for a room under its own fixed message code. It holds a settlement type, a
 * won amount, a chip total, a player status flag and a count, plus two lists of detail records:
 * SettleOddDetails entries and WinnerNetWinn entries. The scalars are copied directly into and out
 * of the JSON object. Each list is turned into a nested JSONObject by a fresh WrapperJSONType on
 * write and rebuilt by readList on read. Keys match field names exactly, including the capitalised
 * "WonAmt", so toJSON and fromJSON have to change together.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class SettlementMsg extends AbstractMessage {
   
    private long                roomId;
    private int                 settlementType;
    /**
     * Capitalised in the field, in the accessor parameter and in the JSON key "WonAmt". The key
     * has to keep this exact spelling on both the write path and the read path.
     */
    private long                WonAmt;
    private long                chips;
    /**
     * Both lists are stored as the objects that were passed in, and the getters return them.
     * Outside changes to those lists are seen by this message and by its next toJSON.
     */
    private List<SettleOddDetails>     settleOddDetails;
    /**
     * The getter is isPlayerStatus, following the boolean accessor convention. The JSON key is
     * still "playerStatus".
     */
    private boolean             playerStatus;
    private List<WinnerNetWinn>        winnerNetWinDetails;
    private int                 updatedBeCnt;

    /**
     * Passes 0 for the receiver and player ids. Both lists stay null, playerStatus stays false and
     * the numeric fields stay 0 until setters or fromJSON fill them.
     */
    public SettlementMsg() {
        super(12582913, 0, 0);
    }

    public SettlementMsg(long receiverID, long playerID, long roomId, int settlementType, long WonAmt, long chips, List<SettleOddDetails> settleOddDetails, boolean playerStatus, List<WinnerNetWinn> winnerNetWinDetails, int updatedBeCnt) {
        super(12582913, receiverID, playerID);

        this.roomId = roomId;
        this.settlementType = settlementType;
        this.WonAmt = WonAmt;
        this.chips = chips;
        this.settleOddDetails = settleOddDetails;
        this.playerStatus = playerStatus;
        this.winnerNetWinDetails = winnerNetWinDetails;
        this.updatedBeCnt = updatedBeCnt;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public long getWonAmt() {
        return WonAmt;
    }

    public void setWonAmt(long WonAmt) {
        this.WonAmt = WonAmt;
    }

    public long getChips() {
        return chips;
    }

    public void setChips(long chips) {
        this.chips = chips;
    }

    public List<SettleOddDetails> getSettleOddDetails() {
        return settleOddDetails;
    }

    public void setSettleOddDetails(List<SettleOddDetails> settleOddDetails) {
        this.settleOddDetails = settleOddDetails;
    }

    public boolean isPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(boolean playerStatus) {
        this.playerStatus = playerStatus;
    }

    public List<WinnerNetWinn> getWinnerNetWinDetails() {
        return winnerNetWinDetails;
    }

    public void setWinnerNetWinDetails(List<WinnerNetWinn> winnerNetWinDetails) {
        this.winnerNetWinDetails = winnerNetWinDetails;
    }

    public int getUpdatedBeCnt() {
        return updatedBeCnt;
    }

    public void setUpdatedBeCnt(int updatedBeCnt) {
        this.updatedBeCnt = updatedBeCnt;
    }
    
    /**
     * The two lists are printed through their own toString, which shows each element's toString in
     * turn.
     */
    public String toString() {
        return "SettlementMsg{roomId=" + roomId
             +",settlementType=" + settlementType
             +",WonAmt=" + WonAmt
             +",chips=" + chips
             +",settleOddDetails=" + settleOddDetails
             +",playerStatus=" + playerStatus
             +",winnerNetWinDetails=" + winnerNetWinDetails
             +",updatedBeCnt=" + updatedBeCnt
             + "}";
    }
    
    /**
     * Writes six scalar keys and two nested list objects on top of the superclass object. fromJSON
     * looks every key up by name, so the order of these put calls does not matter to it.
     */
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("roomId", roomId);
        jsonObject.put("settlementType", settlementType);
        jsonObject.put("WonAmt", WonAmt);
        jsonObject.put("chips", chips);
        // Each list gets its own WrapperJSONType instance. The same conversion is repeated for
        // winnerNetWinDetails two lines below.
        jsonObject.put("settleOddDetails", new WrapperJSONType().getJSONObject(settleOddDetails));
        jsonObject.put("playerStatus", playerStatus);
        jsonObject.put("winnerNetWinDetails", new WrapperJSONType().getJSONObject(winnerNetWinDetails));
        jsonObject.put("updatedBeCnt", updatedBeCnt);
      
        return jsonObject;

    }

    /**
     * Parses the string in the superclass and again here. It then reads the scalars directly and
     * rebuilds each list with readList from its nested object.
     */
    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        roomId = jsonObject.getLong("roomId");
        settlementType = jsonObject.getInt("settlementType");
        WonAmt = jsonObject.getLong("WonAmt");
        chips = jsonObject.getLong("chips");
        // readList receives the nested object stored under "settleOddDetails". That key has to
        // hold the form toJSON wrote, not some other JSON shape.
        settleOddDetails = new WrapperJSONType().readList(jsonObject.getJSONObject("settleOddDetails"));
        playerStatus = jsonObject.getBoolean("playerStatus");
        // Rebuilt the same way as settleOddDetails. The result goes straight into the
        // List<WinnerNetWinn> field, with no element check here.
        winnerNetWinDetails = new WrapperJSONType().readList(jsonObject.getJSONObject("winnerNetWinDetails"));
        updatedBeCnt = jsonObject.getInt("updatedBeCnt");
      
    }

}
