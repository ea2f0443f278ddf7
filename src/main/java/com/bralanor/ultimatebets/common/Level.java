/*
 * Pairs a level ID with its points threshold; equality uses levelID only, which lets
 * MyPlayerPoints skip duplicate IDs when merging level lists.
 */
package com.bralanor.ultimatebets.common;

public class Level {
    private int points;
    private int levelID;

    public Level(int points, int levelID) {
        this.levelID=levelID;
        this.points=points;
    }
    public int getPoints() {
        return points;
    }
    public int getLevelID(){
        return levelID;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof Level) && (((Level) o).getLevelID() == (this.getLevelID()));
    }
}
