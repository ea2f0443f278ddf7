/*
 * Message holding an int gid and a boolean lotteryWinner, serialized under keys named like the
 * fields. toJSON adds both to the superclass object. fromJSON reads gid with getInt and
 * lotteryWinner with getBoolean, matching the Java types that toJSON writes.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class GetLotteryHistory extends AbstractMessage {
    private int gid;
    private boolean lotteryWinner;
    /**
     * The no-argument form leaves gid at 0 and lotteryWinner false.
     */
    public GetLotteryHistory() {
        super(2097271,0L,0L);
    }

    /**
     * The winner argument is stored as lotteryWinner, which is also the name of its JSON key.
     */
    public GetLotteryHistory(long tableID , long ID, int gid, boolean winner){
        super(2097271, tableID,ID);
        this.gid=gid;
        this.lotteryWinner=winner;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public boolean isLotteryWinner() {
        return lotteryWinner;
    }

    public void setLotteryWinner(boolean lotteryWinner) {
        this.lotteryWinner = lotteryWinner;
    }

    @Override
    public String toString() {
        return "GetLotteryHistory{" +
                "gid=" + gid +
                ",lotteryWinner=" + lotteryWinner +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("gid",gid);
        json.put("lotteryWinner",lotteryWinner);
        return json;
    }

    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        this.gid=jsonObject.getInt("gid");
        this.lotteryWinner=jsonObject.getBoolean("lotteryWinner");
    }
}
