/*
 * Carries the outcome of one pot: the winners' and opponents' card lists, the pot's type and
 * amounts, whether a sideshow decided it, the winning card type, and the chips routed to the
 * jackpot and to the system. The class is a plain holder, and no method ties the amounts to each
 * other or to the lists. toJSON appends every field to the parent's object, nesting both lists
 * through WrapperJSONType, and fromJSON lets the parent read the string before each field is read
 * back by the same key.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

/**
 *
 * potAmount: This denotes the amount the winner will get
 * potType: Can be main or sidepot
 * sideShow: True - if the win was with a sideshow
 * False - if no sideshow occurred or sideshow attempted but lost
 * Winner Card Type : the winning card type
 *
 */
public class PotWinners extends AbstractMessage {

    /**
     * Both lists are held by reference: the constructor and setters keep the caller's lists and
     * the getters hand them back unchanged, so edits made elsewhere change what toJSON writes.
     */
    private List<PlayerCardDetails> winnerCardList;
    private List<PlayerCardDetails> opponentCardList;
    private int potType;
    /**
     * potAmount and totalPotAmount are separate values; nothing here computes one from the other,
     * so a sender must set both.
     */
    private long potAmount;
    private long totalPotAmount;
    private boolean sideShow;
    private int winnerCardType;
    /**
     * Jackpot and system chips are stored as sent; they are not subtracted from potAmount anywhere
     * in this class.
     */
    private long chipsToJackpot;
    private long chipsToSystem;

    /**
     * Leaves both lists null and every number 0 or false until fromJSON or the setters run.
     */
    public PotWinners() {
        super(0x400018, 0, 0);
    }

    public PotWinners(long receiverID, long playerID, List<PlayerCardDetails> winnerCardList, List<PlayerCardDetails> opponentCardList, int potType, long potAmount, long totalPotAmount, boolean sideShow, int winnerCardType, long chipsToJackpot, long chipsToSystem) {
        super(0x400018, receiverID, playerID);
        this.winnerCardList = winnerCardList;
        this.opponentCardList = opponentCardList;
        this.potType = potType;
        this.potAmount = potAmount;
        this.totalPotAmount = totalPotAmount;
        this.sideShow = sideShow;
        this.winnerCardType = winnerCardType;
        this.chipsToJackpot = chipsToJackpot;
        this.chipsToSystem = chipsToSystem;
    }

    public List<PlayerCardDetails> getWinnerCardList() {
        return winnerCardList;
    }

    public void setWinnerCardList(List<PlayerCardDetails> winnerCardList) {
        this.winnerCardList = winnerCardList;
    }

    public List<PlayerCardDetails> getOpponentCardList() {
        return opponentCardList;
    }

    public void setOpponentCardList(List<PlayerCardDetails> opponentCardList) {
        this.opponentCardList = opponentCardList;
    }

    public int getPotType() {
        return potType;
    }

    public void setPotType(int potType) {
        this.potType = potType;
    }

    public long getPotAmount() {
        return potAmount;
    }

    public void setPotAmount(long potAmount) {
        this.potAmount = potAmount;
    }

    public long getTotalPotAmount() {
        return totalPotAmount;
    }

    public void setTotalPotAmount(long totalPotAmount) {
        this.totalPotAmount = totalPotAmount;
    }

    public boolean isSideShow() {
        return sideShow;
    }

    public void setSideShow(boolean sideShow) {
        this.sideShow = sideShow;
    }

    public int getWinnerCardType() {
        return winnerCardType;
    }

    public void setWinnerCardType(int winnerCardType) {
        this.winnerCardType = winnerCardType;
    }

    public long getChipsToJackpot() {
        return chipsToJackpot;
    }

    public void setChipsToJackpot(long chipsToJackpot) {
        this.chipsToJackpot = chipsToJackpot;
    }

    public long getChipsToSystem() {
        return chipsToSystem;
    }

    public void setChipsToSystem(long chipsToSystem) {
        this.chipsToSystem = chipsToSystem;
    }

    @Override
    public String toString() {
        return "PotWinners{" +
            "winnerCardList=" + winnerCardList +
            ",opponentCardList=" + opponentCardList +
            ",potType=" + potType +
            ",potAmount=" + potAmount +
            ",totalPotAmount=" + totalPotAmount +
            ",sideShow=" + sideShow +
            ",winnerCardType=" + winnerCardType +
            ",chipsToJackpot=" + chipsToJackpot +
            ",chipsToSystem=" + chipsToSystem +
            "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObj = super.toJSON();
        // Each list becomes the nested object WrapperJSONType builds, and fromJSON expects that
        // object shape, reading it with getJSONObject before readList.
        jsonObj.put("winnerCardList", new WrapperJSONType().getJSONObject(winnerCardList));
        jsonObj.put("opponentCardList", new WrapperJSONType().getJSONObject(opponentCardList));
        jsonObj.put("potType", potType);
        // Amounts are kept as long on both sides, written from long fields and read with getLong,
        // so an amount such as 3000000000, above the int limit, is not forced through an int.
        jsonObj.put("potAmount", potAmount);
        jsonObj.put("totalPotAmount", totalPotAmount);
        jsonObj.put("sideShow", sideShow);
        jsonObj.put("winnerCardType", winnerCardType);
        jsonObj.put("chipsToJackpot", chipsToJackpot);
        jsonObj.put("chipsToSystem", chipsToSystem);
        return jsonObj;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        super.fromJSON(str);
        JSONObject jsonObj = new JSONObject(str);
        // Lists are read before the scalar fields, but since every lookup is by key, the order of
        // these reads does not matter for decoding.
        this.winnerCardList = new WrapperJSONType().<PlayerCardDetails>readList(jsonObj.getJSONObject("winnerCardList"));
        this.opponentCardList = new WrapperJSONType().<PlayerCardDetails>readList(jsonObj.getJSONObject("opponentCardList"));
        this.potType = jsonObj.getInt("potType");
        this.potAmount = jsonObj.getLong("potAmount");
        this.totalPotAmount = jsonObj.getLong("totalPotAmount");
        // sideShow is the only boolean, read with getBoolean to match the boolean put in toJSON.
        this.sideShow = jsonObj.getBoolean("sideShow");
        this.winnerCardType = jsonObj.getInt("winnerCardType");
        this.chipsToJackpot = jsonObj.getLong("chipsToJackpot");
        this.chipsToSystem = jsonObj.getLong("chipsToSystem");
    }
}
