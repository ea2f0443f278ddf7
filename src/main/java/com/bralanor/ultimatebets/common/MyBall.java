/*
 * Identifies one ball by its over number, ball number and a type code, with EXTRABALL and ODDBALL
 * as two named negative codes; all three values are fixed by the constructor.
 */
package com.bralanor.ultimatebets.common;

public class MyBall {
    public static int EXTRABALL = -100;
    public static int ODDBALL = -200;
    private int type = 0;
    private int overNumber;
    private int ballNumber;
    public int getOverNumber() {
        return overNumber;
    }

    public int getBallNumber() {
        return ballNumber;
    }

    public int getType() {
        return type;
    }

    public MyBall(int type, int overNumber, int ballNumber){
        this.overNumber = overNumber;
        this.ballNumber = ballNumber;
        this.type = type;
    }
}
