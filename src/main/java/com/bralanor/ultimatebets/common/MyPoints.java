package com.bralanor.ultimatebets.common;

/**
 * A pair of ints: a point on the screen, or an over and a ball number.
 */
public class MyPoints {
    private int x;
    private int y;

    /**
     * Plain value holder; nothing changes x or y after construction.
     */
    public MyPoints(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
