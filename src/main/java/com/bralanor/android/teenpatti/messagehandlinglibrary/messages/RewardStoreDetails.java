/*
 * Carries a list of product detail entries as a single message. WrapperJSONType turns the list
 * into a JSON object when the message is written and rebuilds a list from that object when it is
 * read. The two calls must stay paired under the key "productDetails".
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class RewardStoreDetails extends AbstractMessage{
    private List<ProductDetails> productDetails;

    public RewardStoreDetails() {
        // The list stays null until fromJSON or setProductDetails supplies one.
        super(2097242, 0L, 0L);
    }

    public RewardStoreDetails(long receiverID, long playerID, List<ProductDetails> productDetails) {
        super(2097242, receiverID, playerID);
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list also appear in this message.
        this.productDetails = productDetails;
    }

    public List<ProductDetails> getProductDetails() { return productDetails; }

    public void setProductDetails(List<ProductDetails> productDetails){ this.productDetails = productDetails; }

    @Override
    public String toString() {
        return "RewardStoreDetails{" + "productDetails=" + this.productDetails + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("productDetails", new WrapperJSONType().getJSONObject(this.productDetails));
        return json;
    }

    @Override
    public void fromJSON(String data) throws IOException {
        super.fromJSON(data);
        JSONObject json = new JSONObject(data);
        // The list rebuilt by readList replaces whatever list the instance held before.
        this.productDetails = new WrapperJSONType().readList(json.getJSONObject("productDetails"));
    }

}
