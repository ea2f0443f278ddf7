/*
 * Holds one shop entry: chip type and amount, price, offer type and offer price, product ID, game
 * ID and skin type. It is a message in its own right and also the element type of the list that
 * PaymentShopResponse carries. toJSON adds eight keys to the superclass JSON, and fromJSON reads
 * the same eight after super.fromJSON. A key renamed in one method must be renamed in the other,
 * or the round trip loses that field.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PaymentShopDetails extends AbstractMessage {

	private int chipType;
	/**
	 * chips is a long, unlike the int fields, and fromJSON reads it with getLong to match.
	 */
	private long chips;
	private float price;
	private int offerType;
	private float offerPrice;
	private int productId;
	private int gameId;
	private int paymentSkinType;
    
    public PaymentShopDetails() {
        super(2097233, 0L, 0L);
    }
    
    /**
     * Takes the eight shop fields after the two IDs, in the same order as the field declarations.
     */
    public PaymentShopDetails(long receiverID, long playerID, int chipType, long chips, float price, int offerType
			, float offerPrice, int productId, int gameId, int paymentSkinType) {
        super(2097233, receiverID, playerID);
        this.chipType = chipType;
        this.chips = chips;
        this.price = price;
		this.offerType = offerType;
		this.offerPrice = offerPrice;
        this.productId = productId;
		this.gameId = gameId;
		this.paymentSkinType = paymentSkinType;
    }
    
    public int getChipType() {
        return this.chipType;
    }

	public void setChipType(int chipType) {
		this.chipType = chipType;
	}

	public long getChips() {
		return chips;
	}

	public void setChips(long chips) {
		this.chips = chips;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getOfferType() {
		return offerType;
	}

	public void setOfferType(int offerType) {
		this.offerType = offerType;
	}

	public float getOfferPrice() {
		return offerPrice;
	}

	public void setOfferPrice(float offerPrice) {
		this.offerPrice = offerPrice;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getPaymentSkinType() {
		return paymentSkinType;
	}

	public void setPaymentSkinType(int paymentSkinType) {
		this.paymentSkinType = paymentSkinType;
	}

	public String toString() {
		// Includes super.toString() before this class's fields, so inherited state appears in the
		// text too.
		return "PaymentShopDetails{" + super.toString() + "chipType=" + this.chipType+",chips="+chips+",price="+price
				+",offerType="+offerType +",offerPrice="+offerPrice+",productId="+productId+",gameId="+gameId+",paymentSkinType="+paymentSkinType+"}";
    }

    public JSONObject toJSON() throws IOException {
		JSONObject objJSON = super.toJSON();
		objJSON.put("chipType", this.chipType);
        objJSON.put("chips", this.chips);
        objJSON.put("price", this.price);
		objJSON.put("offerType", this.offerType);
		objJSON.put("offerPrice", this.offerPrice);
        objJSON.put("productId", this.productId);
		objJSON.put("gameId", this.gameId);
		objJSON.put("paymentSkinType", this.paymentSkinType);
		return objJSON;
    }

    public void fromJSON(String strMessage) throws IOException {
		super.fromJSON(strMessage);
		JSONObject objJSON = new JSONObject(strMessage);
		this.chipType = objJSON.getInt("chipType");
        this.chips = objJSON.getLong("chips");
        // price and offerPrice are the two float fields and are read with getFloat; every other
        // field except chips is an int.
        this.price = objJSON.getFloat("price");
		this.offerType = objJSON.getInt("offerType");
		this.offerPrice = objJSON.getFloat("offerPrice");
        this.productId = objJSON.getInt("productId");
		this.gameId = objJSON.getInt("gameId");
		this.paymentSkinType = objJSON.getInt("paymentSkinType");
	}

}
