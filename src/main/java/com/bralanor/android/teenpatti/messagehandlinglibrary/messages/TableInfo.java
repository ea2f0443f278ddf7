/*
 * Describes a table's settings as a message: player and buy-in limits, ante, card count, game
 * number, pot and chaal limits, a private-table code and short URL, premium and jackpot flags, and
 * a tournament ID. Values come in through the long constructor or the setters. They go out through
 * toJSON on top of the base JSON and come back through fromJSON, which reads the same fifteen
 * keys. Each key string appears once in each method, so changing a key in one method and not the
 * other breaks the round trip.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TableInfo extends AbstractMessage {
    /**
     * Filled from the constructor parameter maxPlayers, but sent and read under the key
     * "maxPlayer".
     */
    private int maxPlayer;
    private int minBuyin;
    private int maxBuyin;
    private long tableID;
    private int ante;
    private int noOfCards;
    private int gameNo;
    private int potLimit;
    private int chaalLimit;

    /**
     * The private-table values are written and read unconditionally like every other field, so
     * fromJSON expects both keys even for a table that is not private.
     */
    private long privateTableCode;
    /**
     * The only reference-typed field. It is null in an instance made by the no-argument
     * constructor, and toString then prints it as "null".
     */
    private String privateTableShortUrl;
    /**
     * Stored under the key "ispremium" and exposed as isIspremium, so all three names must stay in
     * step.
     */
    private boolean ispremium;
    private boolean jackpotEnabled;
    private long jackpotValue;
    private long tournamentId;

    /**
     * Empty instance for decoding. Numbers and flags stay zero or false and the short URL stays
     * null until fromJSON or the setters run.
     */
    public TableInfo() {
        super(4194317, 0, 0);
    }

    /**
     * Sets every field in one call. The first two arguments go to the base class with the same
     * constant the no-argument constructor uses. The remaining fifteen map to fields in
     * declaration order. Many neighbouring parameters share the type int or long, so swapped
     * arguments compile without error and only show up as wrong values.
     */
    public TableInfo(long toID, long playerID, int maxPlayers, int minBuyin, int maxBuyin, long tableID, int ante, int noOfCards, int gameNo, int potLimit, int chaalLimit, long privateTableCode, String privateTableShortUrl, boolean ispremium, boolean jackpotEnabled, long jackpotValue, long tournamentId) {
        super(4194317, toID, playerID);
        this.maxPlayer = maxPlayers;
        this.minBuyin = minBuyin;
        this.maxBuyin = maxBuyin;
        this.tableID = tableID;
        this.ante = ante;
        this.noOfCards = noOfCards;
        this.gameNo = gameNo;
        this.potLimit = potLimit;
        this.chaalLimit = chaalLimit;
        this.privateTableCode = privateTableCode;
        this.privateTableShortUrl = privateTableShortUrl;
        this.ispremium = ispremium;
        this.jackpotEnabled = jackpotEnabled;
        this.jackpotValue = jackpotValue;
        this.tournamentId = tournamentId;
    }

    public int getMaxPlayer() {
        return maxPlayer;
    }

    public void setMaxPlayer(int maxPlayer) {
        this.maxPlayer = maxPlayer;
    }

    public int getMinBuyin() {
        return minBuyin;
    }

    public void setMinBuyin(int minBuyin) {
        this.minBuyin = minBuyin;
    }

    public int getMaxBuyin() {
        return maxBuyin;
    }

    public void setMaxBuyin(int maxBuyin) {
        this.maxBuyin = maxBuyin;
    }

    public long getTableID() {
        return tableID;
    }

    public void setTableID(long tableID) {
        this.tableID = tableID;
    }

    public int getAnte() {
        return ante;
    }

    public void setAnte(int ante) {
        this.ante = ante;
    }

    public int getNoOfCards() {
        return noOfCards;
    }

    public void setNoOfCards(int noOfCards) {
        this.noOfCards = noOfCards;
    }

    public int getGameNo() {
        return gameNo;
    }

    public void setGameNo(int gameNo) {
        this.gameNo = gameNo;
    }

    public int getPotLimit() {
        return potLimit;
    }

    public void setPotLimit(int potLimit) {
        this.potLimit = potLimit;
    }

    public int getChaalLimit() {
        return chaalLimit;
    }

    public void setChaalLimit(int chaalLimit) {
        this.chaalLimit = chaalLimit;
    }

    public long getPrivateTableCode() {
        return privateTableCode;
    }

    public void setPrivateTableCode(long privateTableCode) {
        this.privateTableCode = privateTableCode;
    }

    public String getPrivateTableShortUrl() {
        return privateTableShortUrl;
    }

    public void setPrivateTableShortUrl(String privateTableShortUrl) {
        this.privateTableShortUrl = privateTableShortUrl;
    }

    public boolean isIspremium() {
        return ispremium;
    }

    public void setIspremium(boolean ispremium) {
        this.ispremium = ispremium;
    }

    public boolean isJackpotEnabled() {
        return jackpotEnabled;
    }

    public void setJackpotEnabled(boolean jackpotEnabled) {
        this.jackpotEnabled = jackpotEnabled;
    }

    public long getJackpotValue() {
        return jackpotValue;
    }

    public void setJackpotValue(long jackpotValue) {
        this.jackpotValue = jackpotValue;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * Prints only this class's fields, not the base-class fields, so two messages with different
     * base fields can print alike.
     */
    @Override
    public String toString() {
        return "TableInfo{" +
                "maxPlayer=" + maxPlayer +
                ",minBuyin=" + minBuyin +
                ",maxBuyin=" + maxBuyin +
                ",tableID=" + tableID +
                ",ante=" + ante +
                ",noOfCards=" + noOfCards +
                ",gameNo=" + gameNo +
                ",potLimit=" + potLimit +
                ",chaalLimit=" + chaalLimit +
                ",privateTableCode=" + privateTableCode +
                ",privateTableShortUrl=" + privateTableShortUrl +
                ",ispremium=" + ispremium +
                ",jackpotEnabled=" + jackpotEnabled +
                ",jackpotValue=" + jackpotValue +
                ",tournamentId=" + tournamentId +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Adds all fifteen fields to the base object with keys that equal the field names. For
        // example, a table with ante 10 gains the entry "ante" with value 10 next to the base
        // entries.
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("maxPlayer", maxPlayer);
        jsonObject.put("minBuyin", minBuyin);
        jsonObject.put("maxBuyin", maxBuyin);
        jsonObject.put("tableID", tableID);
        jsonObject.put("ante", ante);
        jsonObject.put("noOfCards", noOfCards);
        jsonObject.put("gameNo", gameNo);
        jsonObject.put("potLimit", potLimit);
        jsonObject.put("chaalLimit", chaalLimit);
        jsonObject.put("privateTableCode", privateTableCode);
        jsonObject.put("privateTableShortUrl", privateTableShortUrl);
        jsonObject.put("ispremium", ispremium);
        jsonObject.put("jackpotEnabled", jackpotEnabled);
        jsonObject.put("jackpotValue", jackpotValue);
        jsonObject.put("tournamentId", tournamentId);

        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        // Base fields are restored first, then the text is parsed again for this class's keys.
        // getInt, getLong, getString and getBoolean are chosen to match each field's declared
        // type, so changing a field's type needs the matching getter here.
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        maxPlayer = jsonObject.getInt("maxPlayer");
        minBuyin = jsonObject.getInt("minBuyin");
        maxBuyin = jsonObject.getInt("maxBuyin");
        tableID = jsonObject.getLong("tableID");
        ante = jsonObject.getInt("ante");
        noOfCards = jsonObject.getInt("noOfCards");
        gameNo = jsonObject.getInt("gameNo");
        potLimit = jsonObject.getInt("potLimit");
        chaalLimit = jsonObject.getInt("chaalLimit");
        privateTableCode = jsonObject.getLong("privateTableCode");
        privateTableShortUrl = jsonObject.getString("privateTableShortUrl");
        ispremium = jsonObject.getBoolean("ispremium");
        jackpotEnabled = jsonObject.getBoolean("jackpotEnabled");
        jackpotValue = jsonObject.getLong("jackpotValue");
        tournamentId = jsonObject.getLong("tournamentId");
    }

}
