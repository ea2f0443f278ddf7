/*
 * Carries five int and String fields for a promo code result and converts them to and from JSON
 * over the AbstractMessage fields. The getters and setters only hold values and apply no rules.
 * toJSON and fromJSON share five keys that must match exactly, and fromJSON relies on the
 * superclass reading the raw string before this class parses it again.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PromoChipsResponse
  extends AbstractMessage
{

  private int chipType;
  /**
   * chipAmt is an int, so amounts above 2147483647 do not fit; changing its type also means
   * changing the getInt call in fromJSON.
   */
  private int chipAmt;
  private String promoCode;
  /**
   * status is stored and serialized as a plain int; this class gives no meaning to its values.
   */
  private int status;
  private int powerChip;

  /**
   * Uses the fixed code 2097173 with zero ids; all int fields start at 0.
   */
  public PromoChipsResponse()
  {
    super(2097173, 0, 0);
  }
  
  public PromoChipsResponse(long receiverID, long playerID, int chipType, int chipAmt, String promoCode, int status, int powerChip)
  {
    super(2097173, receiverID, playerID);
    this.chipType = chipType;
    this.chipAmt = chipAmt;
    this.promoCode = promoCode;
    this.status = status;
    this.powerChip = powerChip;
  }

  
  public int getChipType()
  {
    return this.chipType;
  }

  public void setChipType(int chipType)
  {
    this.chipType = chipType;
  }

  
  public int getChipAmt()
  {
    return this.chipAmt;
  }

 
  public void setChipAmt(int chipAmt)
  {
    this.chipAmt = chipAmt;
  }

  
  public String getPromoCode()
  {
    return this.promoCode;
  }

 
  public void setPromoCode(String promoCode)
  {
    this.promoCode = promoCode;
  }

  
  public int getStatus()
  {
    return this.status;
  }

  
  public void setStatus(int status)
  {
    this.status = status;
  }

  
  public int getPowerChip()
  {
    return this.powerChip;
  }

 
  public void setPowerChip(int powerChip)
  {
    this.powerChip = powerChip;
  }

 
  public String toString()
  {
    return "PromoChipsResponse{" + "chipType=" + this.chipType + "," + "chipAmt=" + this.chipAmt + "," + "promoCode=" + this.promoCode + "," + "status=" + this.status + "," + "powerChip=" + this.powerChip + "}";
  }

  
  public JSONObject toJSON()
    throws IOException
  {
    // The base message fields are kept, and this method adds its five keys.
    JSONObject json = super.toJSON();

    json.put("chipType", this.chipType);

    json.put("chipAmt", this.chipAmt);

    json.put("promoCode", this.promoCode);

    json.put("status", this.status);

    json.put("powerChip", this.powerChip);

    return json;
  }

  
  public void fromJSON(String jsonData)
    throws IOException
  {
    // Order matters: the superclass reads the raw string before the second parse below.
    super.fromJSON(jsonData);

    JSONObject json = new JSONObject(jsonData);

    this.chipType = json.getInt("chipType");

    this.chipAmt = json.getInt("chipAmt");

    this.promoCode = json.getString("promoCode");

    this.status = json.getInt("status");

    this.powerChip = json.getInt("powerChip");
  }
}
