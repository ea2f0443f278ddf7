/*
 * Holds seven pricing and quantity fields for one product, of int, float, boolean and String
 * types, and converts them to and from JSON on top of the AbstractMessage fields. toJSON adds each
 * field under its own name. fromJSON defers to the superclass on the raw string, then parses it
 * again and reads each key with the getter for its type. The boolean field is exposed through
 * isBestBuy rather than a get-prefixed getter.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ProductValue
extends AbstractMessage
{
  private int productId;
  /**
   * Both prices are float, so decimal amounts such as 0.1 are stored only approximately in binary;
   * code that shows them should round.
   */
  private float price;
  private float priceToStrike;
  private boolean bestBuy;
  private int quantity;
  private String url;
  private int powerChipQuantity;

  /**
   * Uses the fixed code 2097162 with zero ids; bestBuy defaults to false and url to null.
   */
  public ProductValue()
  {
    super(2097162, 0, 0);
  }
  
  /**
   * price and priceToStrike are adjacent float parameters of the same type, so swapping them still
   * compiles; callers must keep this order.
   */
  public ProductValue(long receiverID, long playerID, int productId, float price, float priceToStrike, boolean bestBuy, int quantity, String url, int powerChipQuantity)
  {
    super(2097162, receiverID, playerID);
    this.productId = productId;
    this.price = price;
    this.priceToStrike = priceToStrike;
    this.bestBuy = bestBuy;
    this.quantity = quantity;
    this.url = url;
    this.powerChipQuantity = powerChipQuantity;
  }

  public int getProductId()
  {
    return this.productId;
  }

  public void setProductId(int productId)
  {
    this.productId = productId;
  }

  public float getPrice()
  {
    return this.price;
  }

  
  public void setPrice(float price)
  {
    this.price = price;
  }

  
  public float getPriceToStrike()
  {
    return this.priceToStrike;
  }

 
  public void setPriceToStrike(float priceToStrike)
  {
    this.priceToStrike = priceToStrike;
  }

  
  public boolean isBestBuy()
  {
    return this.bestBuy;
  }

 
  public void setBestBuy(boolean bestBuy)
  {
    this.bestBuy = bestBuy;
  }

  
  public int getQuantity()
  {
    return this.quantity;
  }

  
  public void setQuantity(int quantity)
  {
    this.quantity = quantity;
  }

  
  public String getUrl()
  {
    return this.url;
  }

 
  public void setUrl(String url)
  {
    this.url = url;
  }

 
  public int getPowerChipQuantity()
  {
    return this.powerChipQuantity;
  }

 
  public void setPowerChipQuantity(int powerChipQuantity)
  {
    this.powerChipQuantity = powerChipQuantity;
  }

  
  public String toString()
  {
    // Values print in declaration order; the float prices use Java's default float text, for
    // example 9.99 or 10.0.
    return "ProductValue{" + "productId=" + this.productId + "," + "price=" + this.price + "," + "priceToStrike=" + this.priceToStrike + "," + "bestBuy=" + this.bestBuy + "," + "quantity=" + this.quantity + "," + "url=" + this.url + "," + "powerChipQuantity=" + this.powerChipQuantity + "}";
  }

  
  public JSONObject toJSON()
    throws IOException
  {
    JSONObject json = super.toJSON();

    json.put("productId", this.productId);

    // Both floats are put as float, matching the getFloat calls in fromJSON.
    json.put("price", this.price);

    json.put("priceToStrike", this.priceToStrike);

    json.put("bestBuy", this.bestBuy);

    json.put("quantity", this.quantity);

    json.put("url", this.url);

    json.put("powerChipQuantity", this.powerChipQuantity);

    return json;
  }

  
  public void fromJSON(String jsonData)
    throws IOException
  {
    // The superclass parses the raw string for its own fields before this class parses it again.
    super.fromJSON(jsonData);

    JSONObject json = new JSONObject(jsonData);

    this.productId = json.getInt("productId");

    this.price = json.getFloat("price");

    this.priceToStrike = json.getFloat("priceToStrike");

    // getBoolean reads back the boolean written under bestBuy; the key and type must match toJSON.
    this.bestBuy = json.getBoolean("bestBuy");

    this.quantity = json.getInt("quantity");

    this.url = json.getString("url");

    this.powerChipQuantity = json.getInt("powerChipQuantity");
  }
}
