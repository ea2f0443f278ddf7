/*
 * Describes one catalogue product with fourteen fields of int, long, float and String type, and
 * converts them to and from JSON on top of the AbstractMessage fields. toJSON appends each field
 * under a key equal to its name. fromJSON first lets the superclass read the same string, then
 * parses it again and reads every key with the getter for that field's Java type. Adding or
 * renaming a field means changing the constructor, toString, toJSON and fromJSON together, with
 * the same key spelling.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ProductDetails
extends AbstractMessage
{
	/**
	 * The ids, tag, price and count are int and are read with getInt; widening one of them means
	 * changing its getter call in fromJSON as well.
	 */
	private int productId;
	private String productName;
	private String image;
	private String image1;
	/**
	 * rewardPoint is the only long here and is paired with getLong in fromJSON.
	 */
	private long rewardPoint;
	private int tag;
	private int price;
	private int availableCnt;
	/**
	 * priority is a float, written by put and read back with getFloat, so it can hold fractional
	 * values such as 1.5.
	 */
	private float priority;
	private String header;
	private String description;
	private String termsconditions;
	private String productImageLink;
	private int categoryId;

	/**
	 * Uses the fixed code 2097241 with zero ids; the numeric fields start at 0 and the strings at
	 * null.
	 */
	public ProductDetails()
	{
		super(2097241, 0, 0);
	}
	
	/**
	 * The sixteen parameters include long runs of String and int, so swapped arguments still
	 * compile. Callers must follow the declared order exactly, for example image before image1 and
	 * price before availableCnt.
	 */
	public ProductDetails(long receiverID, long playerID, int productId, String productName, String image, String image1, long rewardPoint, int tag, int price, int availableCnt, float priority, String header, String description, String termsconditions, String productImageLink, int categoryId)
	{
		super(2097241, receiverID, playerID);
		this.productId = productId;
		this.productName = productName;
		this.image = image;
		this.image1 = image1;
		this.rewardPoint = rewardPoint;
		this.tag = tag;
		this.price = price;
		this.availableCnt = availableCnt;
		this.priority = priority;
		this.header = header;
		this.description = description;
		this.termsconditions = termsconditions;
		this.productImageLink = productImageLink;
		this.categoryId = categoryId;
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

	public String getImage()
	{
		return this.image;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public String getImage1()
	{
		return this.image1;
	}

	public void setImage1(String image1)
	{
		this.image1 = image1;
	}

	public long getRewardPoint()
	{
		return this.rewardPoint;
	}

	public void setRewardPoint(long rewardPoint)
	{
		this.rewardPoint = rewardPoint;
	}

	public int getTag()
	{
		return this.tag;
	}

	public void setTag(int tag)
	{
		this.tag = tag;
	}

	public int getPrice()
	{
		return this.price;
	}

	public void setPrice(int price)
	{
		this.price = price;
	}

	public int getAvailableCnt()
	{
		return this.availableCnt;
	}

	public void setAvailableCnt(int availableCnt)
	{
		this.availableCnt = availableCnt;
	}

	public float getPriority()
	{
		return this.priority;
	}

	public void setPriority(float priority)
	{
		this.priority = priority;
	}

	public String getHeader()
	{
		return this.header;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getTermsconditions()
	{
		return this.termsconditions;
	}

	public void setTermsconditions(String termsconditions)
	{
		this.termsconditions = termsconditions;
	}

	public String getProductImageLink()
	{
		return this.productImageLink;
	}

	public void setProductImageLink(String productImageLink)
	{
		this.productImageLink = productImageLink;
	}

	public int getCategoryId()
	{
		return this.categoryId;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public String toString()
	{
		// Fields appear in declaration order, separated by commas without spaces; null strings
		// print as null.
		return "ProductDetails{" + "productId=" + this.productId + "," + "productName=" + this.productName + "," + "image=" + this.image + "," + "image1=" + this.image1 + "," + "rewardPoint=" + this.rewardPoint + "," + "tag=" + this.tag + "," + "price=" + this.price + "," + "availableCnt=" + this.availableCnt + "," + "priority=" + this.priority + "," + "header=" + this.header + "," + "description=" + this.description + "," + "termsconditions=" + this.termsconditions + "," + "productImageLink=" + this.productImageLink + "," + "categoryId=" + this.categoryId + "}";
 }

	public JSONObject toJSON()
	throws IOException
	{
		// Starting from the superclass JSON keeps the base message fields, and this method only
		// adds the product keys.
		JSONObject json = super.toJSON();

		json.put("productId", this.productId);

		json.put("productName", this.productName);

		json.put("image", this.image);

		json.put("image1", this.image1);

		json.put("rewardPoint", this.rewardPoint);

		json.put("tag", this.tag);

		json.put("price", this.price);

		json.put("availableCnt", this.availableCnt);

		// The float goes in as is, and its key must match the getFloat call in fromJSON.
		json.put("priority", this.priority);

		json.put("header", this.header);

		json.put("description", this.description);

		// The key is termsconditions in all lowercase, the same as the field name; fromJSON relies
		// on that spelling.
		json.put("termsconditions", this.termsconditions);

		json.put("productImageLink", this.productImageLink);

		json.put("categoryId", this.categoryId);

		return json;
	}

	public void fromJSON(String jsonData)
	throws IOException
	{
		// The order matters: the superclass reads its own fields from the raw string, and only
		// then does this method parse the string a second time for the product keys.
		super.fromJSON(jsonData);

		JSONObject json = new JSONObject(jsonData);

		// Each key read here must be spelled exactly as toJSON wrote it, and its getter type must
		// match the field: getInt for int, getLong for rewardPoint, getFloat for priority,
		// getString for text.
		this.productId = json.getInt("productId");

		this.productName = json.getString("productName");

		this.image = json.getString("image");

		this.image1 = json.getString("image1");

		this.rewardPoint = json.getLong("rewardPoint");

		this.tag = json.getInt("tag");

		this.price = json.getInt("price");

		this.availableCnt = json.getInt("availableCnt");

		// getFloat matches the float written under priority in toJSON.
		this.priority = json.getFloat("priority");

		this.header = json.getString("header");

		this.description = json.getString("description");

		this.termsconditions = json.getString("termsconditions");

		this.productImageLink = json.getString("productImageLink");

		// categoryId is read last, matching its place at the end of toJSON; any new field needs a
		// matching read here.
		this.categoryId = json.getInt("categoryId");
	}
}
