/*
 * Sends a single promo code string as a message. toJSON adds it under promoCode to the superclass
 * JSON, and fromJSON reads it back after the superclass has parsed the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PromoChipsRequest
  extends AbstractMessage
{
  private String promoCode;

  /**
   * Uses the fixed code 2097172 with zero ids; promoCode stays null until set.
   */
  public PromoChipsRequest()
  {
    super(2097172, 0, 0);
  }
  
  /**
   * The code is stored unchanged, with no trimming or empty check, so whatever the caller passes
   * is what toJSON sends.
   */
  public PromoChipsRequest(final long receiverID, final long playerID, String promoCode)
  {
    super(2097172, receiverID, playerID);
    this.promoCode = promoCode;
  }

  public String getPromoCode()
  {
    return this.promoCode;
  }

 
  public void setPromoCode(String promoCode)
  {
    this.promoCode = promoCode;
  }

  
  public String toString()
  {
    return "PromoChipsRequest{" + "promoCode=" + this.promoCode + "}";
  }

  
  public JSONObject toJSON()
    throws IOException
  {
    JSONObject json = super.toJSON();

    json.put("promoCode", this.promoCode);

    return json;
  }

  
  public void fromJSON(String jsonData)
    throws IOException
  {
    // The superclass reads its fields from the string first; this class then parses the string
    // again for promoCode.
    super.fromJSON(jsonData);

    JSONObject json = new JSONObject(jsonData);

    this.promoCode = json.getString("promoCode");
  }
}
