/*
 * Holds ten result fields keyed by a string request id: a status, an error code and message, a
 * long chip amount, several int codes, a first-purchase flag and a day slab. toJSON adds all ten
 * to the superclass object under their own names. fromJSON lets the superclass read the string,
 * then parses it again for the same ten keys. Unlike the other messages in this package shown
 * here, toString includes the superclass text.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentCompleteResponse extends AbstractMessage {

    private String requestId;
    /**
     * status and errorCode are plain ints with no check between them, and nothing in this class
     * derives errorMsg from errorCode or the reverse.
     */
    private int status;
    /**
     * chips is the only long among the numeric fields and is read with getLong. powerchip and the
     * other numbers are ints read with getInt, so a value above 2147483647 fits only in chips.
     */
    private long chips;
    private int powerchip;
    private int errorCode;
    private String errorMsg;
    private int paymentType;
    private int chipType;
    private boolean isFirstPurchase;
    private int purchaseDaySlab;

    public PaymentCompleteResponse() {
        super(2097166, 0, 0);
    }

    /**
     * Takes the ten field values in field order after the two IDs. Six of them are ints (status,
     * powerchip, errorCode, paymentType, chipType, purchaseDaySlab), so swapping any two of those
     * still compiles.
     */
    public PaymentCompleteResponse(long receiverID, long playerID, String requestId, int status, long chips, int powerchip, int errorCode, String errorMsg, int paymentType, int chipType, boolean isFirstPurchase, int purchaseDaySlab) {
        super(2097166, receiverID, playerID);
        this.requestId = requestId;
        this.status = status;
        this.chips = chips;
        this.powerchip = powerchip;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.paymentType = paymentType;
        this.chipType = chipType;
        this.isFirstPurchase = isFirstPurchase;
        this.purchaseDaySlab = purchaseDaySlab;
    }

    public String getRequestId() {
        return requestId;
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public long getChips() {
        return chips;
    }
    public void setChips(long chips) {
        this.chips = chips;
    }
    public int getPowerchip() {
        return powerchip;
    }
    public void setPowerchip(int powerchip) {
        this.powerchip = powerchip;
    }
    public int getErrorCode() {
        return errorCode;
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public int getPaymentType() {
        return paymentType;
    }
    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
    public int getChipType() {
        return chipType;
    }
    public void setChipType(int chipType) {
        this.chipType = chipType;
    }
    /**
     * The getter is named isIsFirstPurchase while the JSON key is isFirstPurchase; the key string,
     * not the getter name, decides the wire format.
     */
    public boolean isIsFirstPurchase() {
        return isFirstPurchase;
    }
    public void setIsFirstPurchase(boolean isFirstPurchase) {
        this.isFirstPurchase = isFirstPurchase;
    }
    public int getPurchaseDaySlab() {
        return purchaseDaySlab;
    }
    public void setPurchaseDaySlab(int purchaseDaySlab) {
        this.purchaseDaySlab = purchaseDaySlab;
    }

    @Override
    public String toString() {
        // Places super.toString() directly after the opening brace with no separator. With
        // requestId abc and status 1, the output reads PaymentCompleteResponse{<superclass
        // text>requestId=abc,status=1,...}.
        return "PaymentCompleteResponse{" + super.toString() +
                "requestId=" + requestId + 
                ",status=" + status + 
                ",chips=" + chips + 
                ",powerchip=" + powerchip + 
                ",errorCode=" + errorCode + 
                ",errorMsg=" + errorMsg + 
                ",paymentType=" + paymentType + 
                ",chipType=" + chipType + 
                ",isFirstPurchase=" + isFirstPurchase + 
                ",purchaseDaySlab=" + purchaseDaySlab + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("requestId", this.requestId);
        __json__.put("status", this.status);
        __json__.put("chips", this.chips);
        __json__.put("powerchip", this.powerchip);
        __json__.put("errorCode", this.errorCode);
        __json__.put("errorMsg", this.errorMsg);
        __json__.put("paymentType", this.paymentType);
        __json__.put("chipType", this.chipType);
        __json__.put("isFirstPurchase", this.isFirstPurchase);
        __json__.put("purchaseDaySlab", this.purchaseDaySlab);
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.requestId = __json__.getString("requestId");
        this.status = __json__.getInt("status");
        this.chips = __json__.getLong("chips");
        this.powerchip = __json__.getInt("powerchip");
        this.errorCode = __json__.getInt("errorCode");
        this.errorMsg = __json__.getString("errorMsg");
        this.paymentType = __json__.getInt("paymentType");
        this.chipType = __json__.getInt("chipType");
        this.isFirstPurchase = __json__.getBoolean("isFirstPurchase");
        this.purchaseDaySlab = __json__.getInt("purchaseDaySlab");
    }
}
