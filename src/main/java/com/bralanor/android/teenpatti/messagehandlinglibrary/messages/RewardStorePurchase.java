/*
 * Carries a reward store purchase request: buyer email and phone, product id, game id, an operator
 * string and a lid value, under one fixed message code. It is built either whole or empty, and an
 * empty one is filled through fromJSON or the setters. toJSON and fromJSON mirror each other key
 * for key, so both must change together.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RewardStorePurchase extends AbstractMessage{
    private String email;
    private long phone;
    private int productId;
    private int gameId;
    private String operator;
    private int lid;


    public RewardStorePurchase() {
        // Uses the same fixed code as the full constructor, with zero IDs. The email and operator
        // strings stay null and every number stays zero until they are filled.
        super(2097243, 0L, 0L);
    }

    public RewardStorePurchase(long receiverID, long playerID, String email, long phone, int productId, int gameId, String operator, int lid) {
        super(2097243, receiverID, playerID);
        this.email = email;
        this.phone = phone;
        this.productId = productId;
        this.gameId = gameId;
        this.operator = operator;
        this.lid = lid;
    }

    public String getEmail(){ return email; }

    public void setEmail(String email){ this.email = email; }

    public long getPhone() { return phone; }

    public void setPhone(long phone){ this.phone = phone; }

    public int getProductId(){ return productId; }

    public void setProductId(int productId){ this.productId = productId; }

    public int getGameId(){ return gameId; }

    public void setGameId(int gameId){ this.gameId = gameId; }

    public String getOperator() { return operator; }

    public void setOperator(String operator){ this.operator = operator; }

    public int getLid(){ return lid; }

    public void setLid(int lid){ this.lid = lid; }

    @Override
    public String toString() {
        // Null strings print as "null", so a partly filled request still renders.
        return "RewardStorePurchase{" + "email=" + this.email + ",phone=" + this.phone + ",productId=" + this.productId + ",gameId=" + this.gameId + ",operator=" + this.operator + ",lid=" + this.lid + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Base fields come from the superclass first. The six keys below are the exact names
        // fromJSON reads back.
        JSONObject json = super.toJSON();
        json.put("email", this.email);
        json.put("phone", this.phone);
        json.put("productId", this.productId);
        json.put("gameId", this.gameId);
        json.put("operator", this.operator);
        json.put("lid", this.lid);
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        // The superclass parses its part of the string before this method parses the same string
        // again for its own keys.
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        this.email = json.getString("email");
        // Phone is read with getLong to match its long field. The int fields use getInt, so
        // changing a field's type means changing both this read and the write in toJSON.
        this.phone = json.getLong("phone");
        this.productId = json.getInt("productId");
        this.gameId = json.getInt("gameId");
        this.operator = json.getString("operator");
        this.lid = json.getInt("lid");
    }

}
