/*
 * Wraps a server PlayerPoints with extra points and an animate flag, and can merge the player's
 * point slabs with winner slabs into one level list. Until makeTotalArray fills levels,
 * getPointsSlabof5 returns the wrapped slabs; afterwards it returns up to five levels whose
 * thresholds exceed current plus extra points.
 */
package com.bralanor.ultimatebets.common;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerPoints;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PointSlabDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerSlabDetails;

import java.util.ArrayList;
import java.util.List;

public class MyPlayerPoints extends com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage {

    private static final long serialVersionUID = -3000884774660474691L;
    private PlayerPoints playerPoints;
    ArrayList<Level> levels = new ArrayList<Level>();
    int extraPoints;
    boolean animate;

    public MyPlayerPoints(PlayerPoints p, int extraPoints, boolean animate) {
        super(1, 1, 1);
        playerPoints = p;
        this.extraPoints = extraPoints;
        this.animate = animate;
    }

    public ArrayList<Level> getLevels() {
        return levels;
    }

    public int getPlayerPointsValue() {
        return playerPoints.getPoints();
    }

    public List<PointSlabDetails> getPointsSlabof5() {
        ArrayList<PointSlabDetails> pointSlabDetailsList;
        PointSlabDetails pointSlabDetails;

        if (levels.size() > 0) {
            pointSlabDetailsList = new ArrayList<>();

            // only levels not yet reached with the current plus extra points
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i).getPoints() > getPlayerPointsValue() + getExtraPoints()) {
                    pointSlabDetails = new PointSlabDetails();
                    pointSlabDetails.setLevelId(levels.get(i).getLevelID());
                    pointSlabDetails.setPoints(levels.get(i).getPoints());
                    pointSlabDetailsList.add(pointSlabDetails);
                }
            }

            // Example: points 100, extra 20 and levels at 50, 150, 200 give 150 and 200. The
            // result is a view of the new list capped at five, in levels order, which is not
            // sorted here.
            return pointSlabDetailsList.subList(0, Math.min(5, pointSlabDetailsList.size()));
        } else {
            // Without merged levels the slabs come back unfiltered and uncapped.
            return playerPoints.getPointsSlab();
        }
    }

    public int getExtraPoints() {
        return extraPoints;
    }

    public boolean isAnimate() {
        return animate;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /**
     * Rebuilds levels with the player's slabs first in their order, then each winner slab whose
     * level ID is not already present, so a duplicate ID keeps the first points seen. Also
     * replaces extraPoints, which getPointsSlabof5 then uses.
     */
    public void makeTotalArray(List<WinnerSlabDetails> winnerSorlabDetail, int extraPoints) {
        this.extraPoints = extraPoints;
        levels.clear();
        for (int i = 0; i < playerPoints.getPointsSlab().size(); i++) {
            Level level = new Level(playerPoints.getPointsSlab().get(i).getPoints(), playerPoints.getPointsSlab().get(i).getLevelId());
            levels.add(level);

        }
        for (int i = 0; i < winnerSorlabDetail.size(); i++) {
            Level level = new Level(winnerSorlabDetail.get(i).getPoints(), winnerSorlabDetail.get(i).getLevelId());
            if (!levels.contains(level)) {
                levels.add(level);
            }
        }
    }
}
