/*
 * Carries the outcome of one delivery as a message: two position numbers, a run count, a wicket
 * count and five true/false flags. toJSON adds nine keys to the superclass JSON, and fromJSON
 * reads back the same nine keys. BallDetails holds a list of these objects, and toString gives a
 * compact text form of all nine values.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Both constructors pass the superclass the same fixed constant, so every instance carries the
 * same code whichever constructor builds it.
 */
public class BallDetail extends AbstractMessage {

    /**
     * overNo and overBallNo are plain ints with no range check, and any value set here is written
     * out unchanged.
     */
    private int overNo;
    private int overBallNo;
    private int runs;
    private int wicket;
    /**
     * The five flags are independent of each other, and nothing in this class limits how many can
     * be true at once.
     */
    private boolean wide;
    private boolean noBall;
    private boolean freehit;
    private boolean bye;
    private boolean legBye;

    /**
     * Leaves both ids at 0 and every field at its Java default, 0 or false, until setters or
     * fromJSON fill them.
     */
    public BallDetail() {

        super(1048593, 0L, 0L);
    }

    /**
     * Stores every argument as given, without validation.
     */
    public BallDetail(long receiverID, long playerID, int overNo,
                      int overBallNo, int runs, int wicket, boolean wide, boolean noBall,
                      boolean freehit, boolean bye, boolean legBye) {

        super(1048593, receiverID,playerID);
        this.overNo = overNo;
        this.overBallNo = overBallNo;
        this.runs = runs;
        this.wicket = wicket;
        this.wide = wide;
        this.noBall = noBall;
        this.freehit = freehit;
        this.bye = bye;
        this.legBye = legBye;
    }

    public int getOverNo() {
        return overNo;
    }

    public void setOverNo(int overNo) {
        this.overNo = overNo;
    }

    public int getOverBallNo() {
        return overBallNo;
    }

    public void setOverBallNo(int overBallNo) {
        this.overBallNo = overBallNo;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWicket() {
        return wicket;
    }

    public void setWicket(int wicket) {
        this.wicket = wicket;
    }

    public boolean isWide() {
        return wide;
    }

    public void setWide(boolean wide) {
        this.wide = wide;
    }

    public boolean isNoBall() {
        return noBall;
    }

    public void setNoBall(boolean noBall) {
        this.noBall = noBall;
    }

    public boolean isFreehit() {
        return freehit;
    }

    public void setFreehit(boolean freehit) {
        this.freehit = freehit;
    }

    public boolean isBye() {
        return bye;
    }

    public void setBye(boolean bye) {
        this.bye = bye;
    }

    public boolean isLegBye() { return legBye; }

    public void setLegBye(boolean legBye) { this.legBye = legBye; }


    /**
     * Writes the fields in declaration order with no spaces. For example, overNo=3, overBallNo=2,
     * runs=4 and the rest zero or false gives
     * BallDetail{overNo=3,overBallNo=2,runs=4,wicket=0,wide=false,noBall=false,freehit=false,bye=false,legBye=false}.
     */
    @Override public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BallDetail");
        sBuilder.append("{");
        sBuilder.append("overNo");
        sBuilder.append("=");
        sBuilder.append(overNo);
        sBuilder.append(",");
        sBuilder.append("overBallNo");
        sBuilder.append("=");
        sBuilder.append(overBallNo);
        sBuilder.append(",");
        sBuilder.append("runs");
        sBuilder.append("=").append(runs).append(",");
        sBuilder.append("wicket");
        sBuilder.append("=");
        sBuilder.append(wicket);
        sBuilder.append(",");
        sBuilder.append("wide");
        sBuilder.append("=");
        sBuilder.append(wide);
        sBuilder.append(",");
        sBuilder.append("noBall");
        sBuilder.append("=");
        sBuilder.append(noBall);
        sBuilder.append(",");
        sBuilder.append("freehit");
        sBuilder.append("=");
        sBuilder.append(freehit);
        sBuilder.append(",");
        sBuilder.append("bye");
        sBuilder.append("=");
        sBuilder.append(bye);
        sBuilder.append(",");
        sBuilder.append("legBye");
        sBuilder.append("=");
        sBuilder.append(legBye);
        sBuilder.append("}");
        return sBuilder.toString();
    }

    /**
     * Starts from the superclass JSON so its keys stay in the output, then adds one key per field.
     * These key names must match the ones fromJSON reads, or a round trip loses that field.
     */
    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("overNo", overNo);
        json.put("overBallNo", overBallNo);
        json.put("runs", runs);
        json.put("wicket", wicket);
        json.put("wide", wide);
        json.put("noBall", noBall);
        json.put("freehit", freehit);
        json.put("bye", bye);
        json.put("legBye", legBye);
        return json;
    }

    /**
     * The superclass reads its part of jsonStr first. This method then parses the same string
     * again into a new JSONObject and reads the nine keys, using getInt for the counts and
     * getBoolean for the flags to match the types toJSON stored.
     */
    @Override
    public void fromJSON(String jsonStr) throws IOException {
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        overNo = json.getInt("overNo");
        overBallNo = json.getInt("overBallNo");
        runs = json.getInt("runs");
        wicket = json.getInt("wicket");
        wide = json.getBoolean("wide");
        noBall = json.getBoolean("noBall");
        freehit = json.getBoolean("freehit");
        bye = json.getBoolean("bye");
        legBye = json.getBoolean("legBye");
    }

}
