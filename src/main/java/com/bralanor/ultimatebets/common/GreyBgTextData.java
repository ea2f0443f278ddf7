/*
 * Carries the data for one grey-background text message: a type, bet counts, rank, points,
 * winnings, a ball detail and a custom string, all set through one constructor. Only isSpecial and
 * setNetWin have setters.
 */
package com.bralanor.ultimatebets.common;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;

public class GreyBgTextData {
    /**
     * Values meant for type; the constructor does not check that type is one of them.
     */
    public static int TYPE_STARTBET = 0;
    public static int TYPE_FEEDBACK  = 1;
    public static int TYPE_WIN = 2;
    public static int TYPE_LOSE = 3;

    private long betAmount;
    private int type;
    private int betsLeft;
    private int betsPlaced;
    private int rank;
    private int outOff;
    private int points;
    String customString = "";
    private long netwinnings;
    private boolean isSpecial;
    /**
     * Defaults to true and is not a constructor argument, so it changes only through setSetNetWin.
     */
    private boolean setNetWin = true;
    private long winAmount;
    private BallDetail ballDetail;

    public boolean isSetNetWin() {
        return setNetWin;
    }

    public void setSetNetWin(boolean setNetWin) {
        this.setNetWin = setNetWin;
    }

    public String getCustomString() {
        return customString;
    }

    /**
     * Arguments are stored as given except points, which is clamped at zero: -5 becomes 0, 12
     * stays 12. Nothing is checked for null, and customString's empty default is overwritten, so
     * null arguments come back as null.
     */
    public  GreyBgTextData(boolean isSpecial, int type, int betsLeft, int betsPlaced, int rank, int outOff, int points, long netwinnings, long betAmount, BallDetail ballDetail, long winAmount, String customString){
        this.betAmount = betAmount;
        this.type = type;
        this.betsLeft = betsLeft;
        this.betsPlaced = betsPlaced;
        this.rank = rank;
        this.outOff=outOff;
        this.points=points;
        if(this.points<0){
            this.points=0;
        }
        this.isSpecial = isSpecial;
        this.netwinnings = netwinnings;
        this.winAmount = winAmount;
        this.ballDetail = ballDetail;
        this.customString = customString;
    }

    public int getBetsPlaced() {
        return betsPlaced;
    }

    public int getType() {
        return type;
    }

    public int getBetsLeft() {
        return betsLeft;
    }

    public int getRank() {
        return rank;
    }

    public int getPoints() {
        return points;
    }

    public int getOutOff() {
        return outOff;
    }

    public long getNetwinnings() {
        return netwinnings;
    }


    public long getBetAmount() {
        return betAmount;
    }
    public BallDetail getBallDetail() {
        return ballDetail;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public long getWinAmount() {
        return winAmount;
    }
}
