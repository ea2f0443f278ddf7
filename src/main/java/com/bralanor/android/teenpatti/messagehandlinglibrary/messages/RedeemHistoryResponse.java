/*
 * Reply carrying a list of RedeemHistoryDetails entries. toJSON puts the list under the key
 * redeemHistoryDetailsList as the object WrapperJSONType builds from it. fromJSON reads that
 * nested object back and hands it to WrapperJSONType.readList. Both directions therefore go
 * through the same helper and the same key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class RedeemHistoryResponse extends AbstractMessage {

    /**
     * The list reference is stored and returned as is; it is null after the no-argument
     * constructor until fromJSON or the setter assigns it.
     */
    private List<RedeemHistoryDetails> redeemHistoryDetailsList;

    public RedeemHistoryResponse(){
        super(2097256,0,0);
    }

    public RedeemHistoryResponse(long receiverID,long playerID,List<RedeemHistoryDetails> redeemHistoryDetailsList){
        super(2097256,receiverID,playerID);
        this.redeemHistoryDetailsList = redeemHistoryDetailsList;
    }

    public List<RedeemHistoryDetails> getRedeemHistoryDetailsList() {
        return redeemHistoryDetailsList;
    }

    public void setRedeemHistoryDetailsList(List<RedeemHistoryDetails> redeemHistoryDetailsList) {
        this.redeemHistoryDetailsList = redeemHistoryDetailsList;
    }

    @Override
    public String toString() {
        return "RedeemHistoryResponse{" + "redeemHistoryDetailsList=" + redeemHistoryDetailsList + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("redeemHistoryDetailsList",new WrapperJSONType().getJSONObject(getRedeemHistoryDetailsList()));
        return jsonObject;
    }

    /**
     * A new WrapperJSONType is created on each call to rebuild the list from the nested object;
     * the superclass reads its own fields from the string first.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setRedeemHistoryDetailsList(new WrapperJSONType().readList(jsonObject.getJSONObject("redeemHistoryDetailsList")));
    }
}
