/*
 * Sends a registration key and a message text as a message. toJSON adds both strings to the
 * superclass JSON, and fromJSON reads them back after the superclass has parsed the same input.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PushNotificationReq
  extends AbstractMessage
{

  private String regkey;
  private String message;

  /**
   * Uses the fixed code 2097219 with zero ids; regkey and message stay null until set.
   */
  public PushNotificationReq()
  {
    super(2097219, 0, 0);
  }
  
  public PushNotificationReq(long receiverID, long playerID, String regkey, String message)
  {
    super(2097219, receiverID, playerID);
    this.regkey = regkey;
    this.message = message;
  }

   
  public String getRegkey()
  {
    return this.regkey;
  }

  
  public void setRegkey(String regkey)
  {
    this.regkey = regkey;
  }

  
  public String getMessage()
  {
    return this.message;
  }

  
  public void setMessage(String message)
  {
    this.message = message;
  }

  
  public String toString()
  {
    // Prints regkey and message in full, so any log of toString contains both as they are.
    return "PushNotificationReq{" + "regkey=" + this.regkey + "," + "message=" + this.message + "}";
  }

 
  public JSONObject toJSON()
    throws IOException
  {
    // Starts from the superclass object so the base fields travel with the two string keys.
    JSONObject json = super.toJSON();

    json.put("regkey", this.regkey);

    json.put("message", this.message);

    return json;
  }


 
  public void fromJSON(String jsonData)
    throws IOException
  {
    // The superclass reads its part of the string first; the string is then parsed again for
    // regkey and message.
    super.fromJSON(jsonData);

    JSONObject json = new JSONObject(jsonData);

    this.regkey = json.getString("regkey");

    this.message = json.getString("message");
  }
}
