/*
 * Describes a payment pop-up: a type code, chip and power-chip counts, a list of chip pick values
 * and a payment status. Scalar fields are written and read as plain keys. chipsPick goes through
 * WrapperJSONType, which turns the list into a JSON object on the way out and back into a list on
 * the way in. fromJSON runs super.fromJSON first, then parses the same string a second time for
 * its own keys.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PaymentPopUp extends AbstractMessage {

	private int type;
	private int chips;
	private int powerChips;
	/**
	 * List of Long values; the constructor and the setter store the caller's list reference as is.
	 */
	private List<Long> chipsPick;
	private int paymentStatus;
    
    public PaymentPopUp() {
        super(2097216, 0L, 0L);
    }
    
    public PaymentPopUp(long receiverID, long playerID, int type, int chips, int powerChips, List<Long> chipsPick, int paymentStatus) {
        super(2097216, receiverID, playerID);
        this.type = type;
        this.chips = chips;
        this.powerChips = powerChips;
        this.chipsPick = chipsPick;
		this.paymentStatus = paymentStatus;
    }
    
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

	public int getChips() {
		return chips;
	}

	public void setChips(int chips) {
		this.chips = chips;
	}

	public int getPowerChips() {
		return powerChips;
	}

	public void setPowerChips(int powerChips) {
		this.powerChips = powerChips;
	}

	public List<Long> getChipsPick() {
		return chipsPick;
	}

	public void setChipsPick(List<Long> chipsPick) {
		this.chipsPick = chipsPick;
	}

	public int getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(int paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String toString() {
		return "PaymentPopUp{" + "type=" + this.type+",chips="+chips+",powerChips="+powerChips+",chipsPick="+chipsPick+",paymentStatus="+paymentStatus+"}";
    }

    public JSONObject toJSON() throws IOException {
		JSONObject objJSON = super.toJSON();
        objJSON.put("type", this.type);
        objJSON.put("chips", this.chips);
        objJSON.put("powerChips", this.powerChips);
        // The list is wrapped in a JSON object rather than put directly, so fromJSON must read it
        // back with getJSONObject and readList.
        objJSON.put("chipsPick", new WrapperJSONType().getJSONObject(chipsPick));
        objJSON.put("paymentStatus", this.paymentStatus);
        return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
		super.fromJSON(strMessage);
		JSONObject objJSON = new JSONObject(strMessage);
        this.type = objJSON.getInt("type");
        this.chips = objJSON.getInt("chips");
        this.powerChips = objJSON.getInt("powerChips");
        // readList's result is assigned straight to List<Long>, so the element type depends on
        // what was written under chipsPick.
        this.chipsPick = new WrapperJSONType().readList(objJSON.getJSONObject("chipsPick"));
        this.paymentStatus = objJSON.getInt("paymentStatus");
	}

}
