/*
 * Request message for a tournament rebuy, carrying a tournament id, a chip balance and an entry
 * fee alongside the receiver and player ids passed to AbstractMessage. Both constructors pass the
 * same message code, so either form is the same message type. toJSON and fromJSON write and read
 * the three fields under matching keys after the superclass has handled its own part. Renaming a
 * key in one method without the other breaks decoding.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ReBuyRequest extends AbstractMessage {

    /**
     * Tournament id and chip balance are longs while the entry fee is an int, and fromJSON reads
     * each with the matching getLong or getInt.
     */
    private long tournamentId;
    private long chipBal;
    private int entryFee;

    /**
     * Empty instance for decoding; all three fields stay 0 until fromJSON runs.
     */
    public ReBuyRequest(){
        super(7340055,0,0);
    }

    public ReBuyRequest(long receiverID,long playerID,long tournamentId,long chipBal,int entryFee){
        super(7340055,receiverID,playerID);
        this.tournamentId = tournamentId;
        this.chipBal = chipBal;
        this.entryFee = entryFee;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public long getChipBal() {
        return chipBal;
    }

    public void setChipBal(long chipBal) {
        this.chipBal = chipBal;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(int entryFee) {
        this.entryFee = entryFee;
    }

    @Override
    public String toString() {
        return "ReBuyRequest{" + "tournamentId=" + tournamentId + ",chipBal=" + chipBal + ",entryFee=" + entryFee + "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("tournamentId",getTournamentId());
        jsonObject.put("chipBal",getChipBal());
        jsonObject.put("entryFee",getEntryFee());
        return jsonObject;
    }

    /**
     * Superclass fields come first from the same string; each of this class's keys is then looked
     * up by name.
     */
    @Override
    public void fromJSON(String jsonString) throws IOException {
        super.fromJSON(jsonString);
        JSONObject jsonObject = new JSONObject(jsonString);
        setTournamentId(jsonObject.getLong("tournamentId"));
        setChipBal(jsonObject.getLong("chipBal"));
        setEntryFee(jsonObject.getInt("entryFee"));
    }
}
