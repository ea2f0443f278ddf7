/*
 * Message carrying a list of Long ticket values. toJSON converts the list through WrapperJSONType
 * into a nested JSON object stored under "ticketList", and fromJSON turns that nested object back
 * into a list with the same helper after restoring the base fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class AllLotteryTicket extends AbstractMessage {
    private List<Long> ticketList;

    public AllLotteryTicket() {
        super(2097275,0,0);
    }

    public AllLotteryTicket(long receiverID, long playerID, List<Long> ticketList) {
        super(2097275,receiverID,playerID);

        // Keeps the caller's list reference, and getTicketList hands back that same reference, so
        // changes made through either show up in the other and in later toJSON output.
        this.ticketList = ticketList;
    }

    public List<Long> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<Long> ticketList) {
        this.ticketList = ticketList;
    }

    @Override
    public String toString() {
        return "AllLotteryTicket{" + "ticketList=" + ticketList + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("ticketList",new WrapperJSONType().getJSONObject(ticketList));
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        // The explicit Long type argument only fixes the static type of the result; under erasure,
        // the element objects in the list are whatever readList puts there.
        ticketList = new WrapperJSONType().<Long>readList(jsonObject.getJSONObject("ticketList"));
    }
}
