/*
 * Message with two int ids, gid and lid, and a string lotterNo, each written under a key that
 * matches its field name. toJSON extends the AbstractMessage object with the three values.
 * fromJSON reads them back with typed getters after the superclass has processed the same string.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetLotteryCount extends AbstractMessage {
    private int gid;
    private int lid;
    private String lotterNo;
    /**
     * With no arguments, gid and lid are 0 and lotterNo is null until set.
     */
    public GetLotteryCount() {
        super(2097269,0L,0L);
    }

    public GetLotteryCount(long tableID , long ID, int gid, int lid, String lotterNo){
        super(2097269, tableID,ID);
        this.gid=gid;
        this.lid=lid;
        this.lotterNo=lotterNo;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public String getLotterNo() {
        return lotterNo;
    }

    public void setLotterNo(String lotterNo) {
        this.lotterNo = lotterNo;
    }

    /**
     * A null lotterNo prints as the text null, because string concatenation converts null that
     * way.
     */
    @Override
    public String toString() {
        return "GetLotteryCount{" +
                "gid=" + gid +
                ",lid=" + lid +
                ",lotterNo=" + lotterNo +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid",gid);
        json.put("lid",lid);
        json.put("lotterNo",lotterNo);
        return json;
    }

    /**
     * Each key read here must match the one toJSON writes; renaming it on one side only breaks the
     * round trip.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.gid=jsonObject.getInt("gid");
        this.lid=jsonObject.getInt("lid");
        this.lotterNo=jsonObject.getString("lotterNo");
    }
}
