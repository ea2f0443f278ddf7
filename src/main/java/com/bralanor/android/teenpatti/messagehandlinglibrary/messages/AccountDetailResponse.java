/*
 * Carries a player's account snapshot (chip stack, level with its start and end slabs, two titles,
 * play and return counts, and several flags) as a message whose JSON form extends the base
 * message's JSON. A sender fills it through the full constructor or the setters and calls toJSON.
 * A receiver builds it empty and calls fromJSON, which restores the base fields first and then
 * every field below by the key it was written under. The constant passed to super is the same in
 * both constructors. The keys in toJSON and fromJSON must stay paired, or a round trip loses
 * fields.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class AccountDetailResponse extends AbstractMessage {
    /**
     * Held as a long, like timeduration, and read back with getLong rather than getInt, so a
     * change to its type must be made in both the field and the matching call in fromJSON.
     */
    private long chipsStck;
    private int level;
    private long timeduration;
    private int bonusCount;
    private boolean isFirstGame;
    private String title;
    private int levelEndSlab;
    private int levelStartSlab;
    private int noOfGamePlayed;
    private String nextTitle;
    private int dayReturnCount;
    private boolean isGamesPlayed;
    private boolean isNewUser;
    private int matchReturnCnt;

    /**
     * Empty instance with receiver and player ids of 0 and every field at its Java default (0,
     * false or null) until fromJSON or the setters fill it.
     */
    public AccountDetailResponse() {
        super(2097156,0,0);
    }

    /**
     * Arguments after the two ids follow the field declaration order and are stored without
     * checks, so the title strings may be kept as null.
     */
    public AccountDetailResponse(long receiverID, long playerID, long chipsStck, int level, long timeduration, int bonusCount, boolean isFirstGame, String title, int levelEndSlab, int levelStartSlab, int noOfGamePlayed, String nextTitle, int dayReturnCount, boolean isGamesPlayed, boolean isNewUser, int matchReturnCnt) {
        super(2097156,receiverID,playerID);

        this.chipsStck = chipsStck;
        this.level = level;
        this.timeduration = timeduration;
        this.bonusCount = bonusCount;
        this.isFirstGame = isFirstGame;
        this.title = title;
        this.levelEndSlab = levelEndSlab;
        this.levelStartSlab = levelStartSlab;
        this.noOfGamePlayed = noOfGamePlayed;
        this.nextTitle = nextTitle;
        this.dayReturnCount = dayReturnCount;
        this.isGamesPlayed = isGamesPlayed;
        this.isNewUser = isNewUser;
        this.matchReturnCnt = matchReturnCnt;
    }

    public long getChipsStck() {
        return chipsStck;
    }

    public void setChipsStck(long chipsStck) {
        this.chipsStck = chipsStck;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTimeduration() {
        return timeduration;
    }

    public void setTimeduration(long timeduration) {
        this.timeduration = timeduration;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public boolean isIsFirstGame() {
        return isFirstGame;
    }

    public void setIsFirstGame(boolean isFirstGame) {
        this.isFirstGame = isFirstGame;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevelEndSlab() {
        return levelEndSlab;
    }

    public void setLevelEndSlab(int levelEndSlab) {
        this.levelEndSlab = levelEndSlab;
    }

    public int getLevelStartSlab() {
        return levelStartSlab;
    }

    public void setLevelStartSlab(int levelStartSlab) {
        this.levelStartSlab = levelStartSlab;
    }

    public int getNoOfGamePlayed() {
        return noOfGamePlayed;
    }

    public void setNoOfGamePlayed(int noOfGamePlayed) {
        this.noOfGamePlayed = noOfGamePlayed;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public int getDayReturnCount() {
        return dayReturnCount;
    }

    public void setDayReturnCount(int dayReturnCount) {
        this.dayReturnCount = dayReturnCount;
    }

    public boolean isIsGamesPlayed() {
        return isGamesPlayed;
    }

    public void setIsGamesPlayed(boolean isGamesPlayed) {
        this.isGamesPlayed = isGamesPlayed;
    }

    public boolean isIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getMatchReturnCnt(){
        return matchReturnCnt;
    }

    public void setMatchReturnCnt(int matchReturnCnt){
        this.matchReturnCnt = matchReturnCnt;
    }

    @Override
    public String toString() {
        // Lists only this class's fields; the receiver and player ids held by the base message are
        // left out.
        return "AccountDetailResponse{" + "chipsStck=" + chipsStck +"," + "level=" + level +"," + "timeduration=" + timeduration +"," + "bonusCount=" + bonusCount +"," + "isFirstGame=" + isFirstGame +"," + "title=" + title +"," + "levelEndSlab=" + levelEndSlab +"," + "levelStartSlab=" + levelStartSlab +"," + "noOfGamePlayed=" + noOfGamePlayed +"," + "nextTitle=" + nextTitle +"," + "dayReturnCount=" + dayReturnCount +"," + "isGamesPlayed=" + isGamesPlayed +"," + "isNewUser=" + isNewUser +"," + "matchReturnCnt=" + matchReturnCnt + '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Starts from the base message's object so header keys and these fields end up side by
        // side in one flat object, each under its own field name.
        JSONObject jsonObject =  super.toJSON();
        jsonObject.put("chipsStck",chipsStck);
        jsonObject.put("level",level);
        jsonObject.put("timeduration",timeduration);
        jsonObject.put("bonusCount",bonusCount);
        jsonObject.put("isFirstGame",isFirstGame);
        jsonObject.put("title",title);
        jsonObject.put("levelEndSlab",levelEndSlab);
        jsonObject.put("levelStartSlab",levelStartSlab);
        jsonObject.put("noOfGamePlayed",noOfGamePlayed);
        jsonObject.put("nextTitle",nextTitle);
        jsonObject.put("dayReturnCount",dayReturnCount);
        jsonObject.put("isGamesPlayed",isGamesPlayed);
        jsonObject.put("isNewUser",isNewUser);
        jsonObject.put("matchReturnCnt",matchReturnCnt);
        return jsonObject;
    }

    @Override
    public void fromJSON(String messageString) throws IOException {
        // The base fields are restored from the same string first; because that call returns
        // nothing, the string is parsed a second time into a local object for this class's keys.
        super.fromJSON(messageString);
        JSONObject jsonObject = new JSONObject(messageString);
        // Fields are assigned one after another, so if any getter below throws, the fields read
        // before it have already been overwritten while the rest keep their old values.
        chipsStck = jsonObject.getLong("chipsStck");
        level = jsonObject.getInt("level");
        timeduration = jsonObject.getLong("timeduration");
        bonusCount = jsonObject.getInt("bonusCount");
        isFirstGame = jsonObject.getBoolean("isFirstGame");
        title = jsonObject.getString("title");
        levelEndSlab = jsonObject.getInt("levelEndSlab");
        levelStartSlab = jsonObject.getInt("levelStartSlab");
        noOfGamePlayed = jsonObject.getInt("noOfGamePlayed");
        nextTitle = jsonObject.getString("nextTitle");
        dayReturnCount = jsonObject.getInt("dayReturnCount");
        isGamesPlayed = jsonObject.getBoolean("isGamesPlayed");
        isNewUser = jsonObject.getBoolean("isNewUser");
        matchReturnCnt = jsonObject.getInt("matchReturnCnt");
    }
}
