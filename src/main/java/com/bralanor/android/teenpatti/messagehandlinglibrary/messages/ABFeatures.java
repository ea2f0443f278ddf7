/*
 * Holds one message's switches, integer options, a text field and a long amount, and moves them
 * between Java fields and a JSON object. toJSON starts from the JSON the superclass builds and
 * adds every field under a key spelled exactly like the field. fromJSON lets the superclass read
 * the same text first, then reads those keys back. The two key lists must therefore stay identical
 * for a value to survive a round trip. The paired getters and setters read or overwrite single
 * fields, and toString prints the same fields in the same order.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class ABFeatures extends AbstractMessage {

    /**
     * Each field here is touched only by its accessors, the full constructor, toString, toJSON and
     * fromJSON. Its JSON key is the bare field name, including the leading is on fields such as
     * isToggleOption and isTournament.
     */
    private boolean showHelpPopup;
    private boolean isToggleOption;
    /**
     * Unlike the boolean fields around it, this is an int and is read back with getInt, as are
     * extreamStakePopup and rummyNUJPopup.
     */
    private int defaultOption;
    private boolean isTournament;
    private boolean nlVariableBoot;
    private boolean isBigStoreButton;
    private boolean isFormatedValue;
    private boolean isMergeStake;
    private boolean isExtreamStake;
    private int extreamStakePopup;
    private int rummyNUJPopup;
    private boolean saleAnimation;
    /**
     * The only reference-typed field. It stays null until the full constructor, the setter or
     * fromJSON assigns it, and string concatenation in toString then prints it as the text null.
     */
    private String feedBackURL;
    private boolean trnAnimation;
    /**
     * Declared long and read back with getLong rather than getInt, matching its type, so a value
     * such as 3000000000 fits in the field.
     */
    private long salePrize;
    private boolean ubOldBallBelt;
    private boolean ubShowBetPlayers;
    private boolean ubCenterAlignedOdds;
    private boolean ubMessageBox;
    private boolean ubBetBox;
    private boolean ubShowBetOpenDet;
    private boolean processEntryChips;
    private boolean frdJourneyAutopopup;

    /**
     * Leaves every field at its Java default (false, 0 or null) and passes 0 for both the receiver
     * and player IDs. The values stay that way until fromJSON or the setters replace them.
     */
    public ABFeatures() {
        // The code 2097283 is the same fixed value the full constructor passes, so every instance
        // of this class carries one code whichever constructor built it.
        super(2097283 , 0 , 0);
    }

    public ABFeatures(long receiverID, long playerID, boolean showHelpPopup, boolean isToggleOption, int defaultOption, boolean isTournament, boolean nlVariableBoot, boolean isBigStoreButton, boolean isFormatedValue, boolean isMergeStake, boolean isExtreamStake, int extreamStakePopup, int rummyNUJPopup, boolean saleAnimation, String feedBackURL, boolean trnAnimation, long salePrize, boolean ubOldBallBelt, boolean ubShowBetPlayers, boolean ubCenterAlignedOdds, boolean ubMessageBox, boolean ubBetBox, boolean ubShowBetOpenDet, boolean processEntryChips, boolean frdJourneyAutopopup) {
        // The two IDs go to the superclass. The remaining twenty-three arguments are copied one to
        // one into the fields of the same name, in declaration order.
        super(2097283, receiverID, playerID);
        
        this.showHelpPopup = showHelpPopup;
        this.isToggleOption = isToggleOption;
        this.defaultOption = defaultOption;
        this.isTournament = isTournament;
        this.nlVariableBoot = nlVariableBoot;
        this.isBigStoreButton = isBigStoreButton;
        this.isFormatedValue = isFormatedValue;
        this.isMergeStake = isMergeStake;
        this.isExtreamStake = isExtreamStake;
        this.extreamStakePopup = extreamStakePopup;
        this.rummyNUJPopup = rummyNUJPopup;
        this.saleAnimation = saleAnimation;
        this.feedBackURL = feedBackURL;
        this.trnAnimation = trnAnimation;
        this.salePrize = salePrize;
        this.ubOldBallBelt = ubOldBallBelt;
        this.ubShowBetPlayers = ubShowBetPlayers;
        this.ubCenterAlignedOdds = ubCenterAlignedOdds;
        this.ubMessageBox = ubMessageBox;
        this.ubBetBox = ubBetBox;
        this.ubShowBetOpenDet = ubShowBetOpenDet;
        this.processEntryChips = processEntryChips;
        this.frdJourneyAutopopup = frdJourneyAutopopup;
    }

    public boolean isShowHelpPopup() {
        return showHelpPopup;
    }

    public void setShowHelpPopup(boolean showHelpPopup) {
        this.showHelpPopup = showHelpPopup;
    }

    /**
     * Accessor names such as isIsToggleOption differ from the JSON key isToggleOption, so search
     * by the field name, not the method name, when tracing where a key is used.
     */
    public boolean isIsToggleOption() {
        return isToggleOption;
    }

    public void setIsToggleOption(boolean isToggleOption) {
        this.isToggleOption = isToggleOption;
    }

    public int getDefaultOption(){
        return this.defaultOption;
    }

    public void setDefaultOption(int defaultOption){
        this.defaultOption = defaultOption;
    }

    public boolean isIsTournament() {
        return isTournament;
    }

    public void setIsTournament(boolean isTournament) {
        this.isTournament = isTournament;
    }

    public boolean isNlVariableBoot() {
        return nlVariableBoot;
    }

    public void setNlVariableBoot(boolean nlVariableBoot) {
        this.nlVariableBoot = nlVariableBoot;
    }

    public boolean isIsBigStoreButton() {
        return isBigStoreButton;
    }

    public void setIsBigStoreButton(boolean isBigStoreButton) {
        this.isBigStoreButton = isBigStoreButton;
    }

    public boolean isIsFormatedValue(){
        return isFormatedValue;
    }

    public void setIsFormatedValue(boolean isFormatedValue){
        this.isFormatedValue = isFormatedValue;
    }

    public boolean isIsMergeStake() {
        return isMergeStake;
    }

    public void setIsMergeStake(boolean isMergeStake) {
        this.isMergeStake = isMergeStake;
    }

    public boolean isIsExtreamStake() {
        return isExtreamStake;
    }

    public void setIsExtreamStake(boolean isExtreamStake) {
        this.isExtreamStake = isExtreamStake;
    }

    public int getExtreamStakePopup() {
        return extreamStakePopup;
    }

    public void setExtreamStakePopup(int extreamStakePopup) {
        this.extreamStakePopup = extreamStakePopup;
    }

    public int getRummyNUJPopup() {
        return rummyNUJPopup;
    }

    public void setRummyNUJPopup(int rummyNUJPopup) {
        this.rummyNUJPopup = rummyNUJPopup;
    }

    public boolean isSaleAnimation() {
        return saleAnimation;
    }

    public void setSaleAnimation(boolean saleAnimation) {
        this.saleAnimation = saleAnimation;
    }

    public String getFeedBackURL() {
        return feedBackURL;
    }

    public void setFeedBackURL(String feedBackURL) {
        this.feedBackURL = feedBackURL;
    }

    public boolean isTrnAnimation() {
        return trnAnimation;
    }

    public void setTrnAnimation(boolean trnAnimation) { this.trnAnimation = trnAnimation;}

    public long getSalePrize() {
        return salePrize;
    }

    public void setSalePrize(long salePrize) {
        this.salePrize = salePrize;
    }

    public boolean isUbOldBallBelt() {
        return ubOldBallBelt;
    }

    public void setUbOldBallBelt(boolean ubOldBallBelt) {
        this.ubOldBallBelt = ubOldBallBelt;
    }

    public boolean isUbShowBetPlayers() {
        return ubShowBetPlayers;
    }

    public void setUbShowBetPlayers(boolean ubShowBetPlayers) {
        this.ubShowBetPlayers = ubShowBetPlayers;
    }

    public boolean isUbCenterAlignedOdds() {
        return ubCenterAlignedOdds;
    }

    public void setUbCenterAlignedOdds(boolean ubCenterAlignedOdds) {
        this.ubCenterAlignedOdds = ubCenterAlignedOdds;
    }

    public boolean isUbMessageBox() {
        return ubMessageBox;
    }

    public void setUbMessageBox(boolean ubMessageBox) {
        this.ubMessageBox = ubMessageBox;
    }

    public boolean isUbBetBox() {
        return ubBetBox;
    }

    public void setUbBetBox(boolean ubBetBox) {
        this.ubBetBox = ubBetBox;
    }

    public boolean isUbShowBetOpenDet() {
        return ubShowBetOpenDet;
    }

    public void setUbShowBetOpenDet(boolean ubShowBetOpenDet) {
        this.ubShowBetOpenDet = ubShowBetOpenDet;
    }

    public boolean isProcessEntryChips() {
        return processEntryChips;
    }

    public void setProcessEntryChips(boolean processEntryChips) {
        this.processEntryChips = processEntryChips;
    }

    public boolean isFrdJourneyAutopopup() {
        return frdJourneyAutopopup;
    }

    public void setFrdJourneyAutopopup(boolean frdJourneyAutopopup) {
        this.frdJourneyAutopopup = frdJourneyAutopopup;
    }

    @Override
    public String toString() {
        // Prints only this class's fields, not the superclass's, in declaration order. A fresh
        // no-argument instance gives
        // ABFeatures{showHelpPopup=false,isToggleOption=false,defaultOption=0, and further on
        // feedBackURL=null and salePrize=0.
        return "ABFeatures{" +
                "showHelpPopup=" + showHelpPopup +
                ",isToggleOption=" + isToggleOption +
                ",defaultOption=" + defaultOption +
                ",isTournament=" + isTournament +
                ",nlVariableBoot=" + nlVariableBoot +
                ",isBigStoreButton=" + isBigStoreButton +
                ",isFormatedValue=" + isFormatedValue +
                ",isMergeStake=" + isMergeStake +
                ",isExtreamStake=" + isExtreamStake +
                ",extreamStakePopup=" + extreamStakePopup +
                ",rummyNUJPopup=" + rummyNUJPopup +
                ",saleAnimation=" + saleAnimation +
                ",feedBackURL=" + feedBackURL +
                ",trnAnimation=" + trnAnimation +
                ",salePrize=" + salePrize +
                ",ubOldBallBelt=" + ubOldBallBelt +
                ",ubShowBetPlayers=" + ubShowBetPlayers +
                ",ubCenterAlignedOdds=" + ubCenterAlignedOdds +
                ",ubMessageBox=" + ubMessageBox +
                ",ubBetBox=" + ubBetBox +
                ",ubShowBetOpenDet=" + ubShowBetOpenDet +
                ",processEntryChips=" + processEntryChips +
                ",frdJourneyAutopopup=" + frdJourneyAutopopup +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        // Starting from super.toJSON() puts the superclass's own entries and this class's fields
        // into one flat object rather than nesting this class's fields under a separate key.
        JSONObject json = super.toJSON();
        json.put("showHelpPopup", showHelpPopup);
        json.put("isToggleOption", isToggleOption);
        json.put("defaultOption", defaultOption);
        json.put("isTournament", isTournament);
        json.put("nlVariableBoot", nlVariableBoot);
        json.put("isBigStoreButton", isBigStoreButton);
        json.put("isFormatedValue", isFormatedValue);
        json.put("isMergeStake", isMergeStake);
        json.put("isExtreamStake", isExtreamStake);
        json.put("extreamStakePopup", extreamStakePopup);
        json.put("rummyNUJPopup", rummyNUJPopup);
        json.put("saleAnimation", saleAnimation);
        json.put("feedBackURL", feedBackURL);
        json.put("trnAnimation", trnAnimation);
        // The only long value written. The other numeric fields are ints and go in through the
        // same put calls.
        json.put("salePrize", salePrize);
        json.put("ubOldBallBelt", ubOldBallBelt);
        json.put("ubShowBetPlayers", ubShowBetPlayers);
        json.put("ubCenterAlignedOdds", ubCenterAlignedOdds);
        json.put("ubMessageBox", ubMessageBox);
        json.put("ubBetBox", ubBetBox);
        json.put("ubShowBetOpenDet", ubShowBetOpenDet);
        json.put("processEntryChips", processEntryChips);
        // frdJourneyAutopopup is the last key in both this method and fromJSON. A new field has to
        // be added to the constructor, toString, this method and fromJSON together to keep them
        // aligned.
        json.put("frdJourneyAutopopup", frdJourneyAutopopup);

        return json;
    }

    @Override
    public void fromJSON(String str) throws IOException {
        // The superclass handles its own part of str first. The same text is then parsed a second
        // time into a separate JSONObject, and only this class's keys are read from it.
        super.fromJSON(str);
        JSONObject json = new JSONObject(str);
        // Keys are read in the same order toJSON writes them, each with the getter matching the
        // field's type. Flags use getBoolean, the three int fields use getInt, feedBackURL uses
        // getString and salePrize uses getLong.
        this.showHelpPopup = json.getBoolean("showHelpPopup");
        this.isToggleOption = json.getBoolean("isToggleOption");
        this.defaultOption = json.getInt("defaultOption");
        this.isTournament = json.getBoolean("isTournament");
        this.nlVariableBoot = json.getBoolean("nlVariableBoot");
        this.isBigStoreButton = json.getBoolean("isBigStoreButton");
        this.isFormatedValue = json.getBoolean("isFormatedValue");
        this.isMergeStake = json.getBoolean("isMergeStake");
        this.isExtreamStake = json.getBoolean("isExtreamStake");
        this.extreamStakePopup = json.getInt("extreamStakePopup");
        this.rummyNUJPopup = json.getInt("rummyNUJPopup");
        this.saleAnimation = json.getBoolean("saleAnimation");
        this.feedBackURL = json.getString("feedBackURL");
        this.trnAnimation = json.getBoolean("trnAnimation");
        this.salePrize = json.getLong("salePrize");
        this.ubOldBallBelt = json.getBoolean("ubOldBallBelt");
        this.ubShowBetPlayers = json.getBoolean("ubShowBetPlayers");
        this.ubCenterAlignedOdds = json.getBoolean("ubCenterAlignedOdds");
        this.ubMessageBox = json.getBoolean("ubMessageBox");
        this.ubBetBox = json.getBoolean("ubBetBox");
        this.ubShowBetOpenDet = json.getBoolean("ubShowBetOpenDet");
        this.processEntryChips = json.getBoolean("processEntryChips");
        this.frdJourneyAutopopup = json.getBoolean("frdJourneyAutopopup");
    }

}
