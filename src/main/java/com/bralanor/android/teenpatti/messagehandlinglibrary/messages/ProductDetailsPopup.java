/*
 * Carries a product's id, name, image and int price together with a long fbuid and a fbname
 * string, as a message built on AbstractMessage. The two JSON methods mirror each other key for
 * key. toJSON adds six keys to the superclass object. fromJSON, after the superclass has read the
 * raw string, parses it again and reads those same keys back.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ProductDetailsPopup
extends AbstractMessage
{
	private int productId;
	private String productName;
	private String productImage;
	/**
	 * fbuid is a long and is read with getLong; narrowing it to int would lose values above
	 * 2147483647.
	 */
	private long fbuid;
	/**
	 * The price here is an int, while ProductValue keeps its price as a float, so moving a value
	 * between the two needs an explicit conversion.
	 */
	private int price;
	private String fbname;

	/**
	 * Uses the fixed code 2097263 with zero receiver and player ids.
	 */
	public ProductDetailsPopup()
	{
		super(2097263, 0, 0);
	}
	
	public ProductDetailsPopup(long receiverID, long playerID, int productId, String productName, String productImage, long fbuid, int price, String fbname)
	{
		super(2097263, receiverID, playerID);
		this.productId = productId;
		this.productName = productName;
		this.productImage = productImage;
		this.fbuid = fbuid;
		this.price = price;
		this.fbname = fbname;
	}

	public int getProductId()
	{
		return this.productId;
	}

	public void setProductId(int productId)
	{
		this.productId = productId;
	}

	public String getProductName()
	{
		return this.productName;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public String getProductImage()
	{
		return this.productImage;
	}

	public void setProductImage(String productImage)
	{
		this.productImage = productImage;
	}

	public long getFbuid()
	{
		return this.fbuid;
	}

	public void setFbuid(long fbuid)
	{
		this.fbuid = fbuid;
	}

	public int getPrice()
	{
		return this.price;
	}

	public void setPrice(int price)
	{
		this.price = price;
	}

	public String getFbname()
	{
		return this.fbname;
	}

	public void setFbname(String fbname)
	{
		this.fbname = fbname;
	}

	public String toString()
	{
		// Null strings print as the text null; the numeric fields print their defaults of 0 when
		// unset.
		return "ProductDetailsPopup{" + "productId=" + this.productId + "," + "productName=" + this.productName + "," + "productImage=" + this.productImage + "," + "fbuid=" + this.fbuid + "," + "price=" + this.price + "," + "fbname=" + this.fbname + "}";
	}

	public JSONObject toJSON()
	throws IOException
	{
		JSONObject json = super.toJSON();

		json.put("productId", this.productId);

		json.put("productName", this.productName);

		json.put("productImage", this.productImage);

		json.put("fbuid", this.fbuid);

		json.put("price", this.price);

		json.put("fbname", this.fbname);

		return json;
	}

	public void fromJSON(String jsonData)
	throws IOException
	{
		// The superclass reads its part of the same string first; this method then parses the
		// string again for its own six keys.
		super.fromJSON(jsonData);

		JSONObject json = new JSONObject(jsonData);

		this.productId = json.getInt("productId");

		this.productName = json.getString("productName");

		this.productImage = json.getString("productImage");

		// getLong pairs with the long put under fbuid in toJSON; using getInt here would not fit
		// values larger than an int.
		this.fbuid = json.getLong("fbuid");

		this.price = json.getInt("price");

		this.fbname = json.getString("fbname");
	}
}
