/*
 * Animates a player's points bar after a win. The bar fills segment by segment through each level
 * threshold the new total crosses. It then pulses the points label, sweeps a shine across the bar
 * and fades the popup out, and when a level was gained it opens the level-up popup.
 * setLevelProgressData must run before init, because init shows and animates the level, previous
 * points, total and threshold that it stores. One shared instance listens to every chained
 * animator and to the ProgressView, and nextAnimEnd decides what each animation end starts next,
 * so every step sets it for the step that follows.
 */
package com.bralanor.ultimatebets.popups;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.Level;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.common.ProgressView;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class LevelProgressAnim implements Animator.AnimatorListener {
    /**
     * outOff is the threshold the bar fills towards and levelIndex its position in getOutOffs;
     * prevPoints is the score before the win and points the score after it.
     */
    private int level = 1, prevPoints, points, outOff, delay, levelIndex, finalLevel = 1;
    private boolean isStarted;
    private static LevelProgressAnim instance = null;
    private TextView txtLevel, txtPoints;
    private View parentLayout, pointsLayout;
    private MainActivity activity;
    private ProgressView progressView;
    private ImageView barEffects;
    private BasePopup basePopup;
    /**
     * Names the step to run when the next animation that reports to this listener ends.
     */
    private Complete nextAnimEnd = Complete.PROGRESS_BAR_END;
    int[] getLevels, getOutOffs;
    private boolean isLevelUp;

    protected LevelProgressAnim() {
    }

    public int getLevel() {
        return level;
    }

    public int getFinalLevel() {
        return finalLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Lazily created singleton; removeInstance clears it so the next use starts with fresh fields.
     */
    public static LevelProgressAnim getInstance() {
        if (instance == null) {
            instance = new LevelProgressAnim();
        }
        return instance;
    }

    public static void removeInstance() {
        instance = null;
    }

    private enum Complete {
        PROGRESS_BAR_END, PROGRESS_END, POINT_SCALE_END, SHINE_ANIM_END, PARENT_FADE_OUT_END
    }

    ;

    /**
     * Shows the starting level and points at once, then starts filling the bar half a second
     * later; the popup is made non-cancelable so back presses and outside taps cannot close it
     * mid-sequence.
     */
    public void init(MainActivity activity, View parentLayout, final BasePopup basePopup) {
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.basePopup = basePopup;
        basePopup.setCancelable(false);
        txtLevel = (TextView) parentLayout.findViewById(R.id.level);
        pointsLayout = parentLayout.findViewById(R.id.pointsLayout);
        txtPoints = (TextView) parentLayout.findViewById(R.id.pointsLabel);
        barEffects = (ImageView) parentLayout.findViewById(R.id.barEffects);
        txtLevel.setText(level + "");
        txtPoints.setText(prevPoints + "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addProgressView(points, outOff);
            }
        }, 500);

    }

    /**
     * Fills one segment of the bar. After the first call, value and outOff are measured from the
     * segment's start. When the total passes the end, the bar fills to the end and
     * PROGRESS_BAR_END follows; otherwise it fills to the total and PROGRESS_END follows. Only the
     * first call starts at prevPoints with no delay; later segments start at zero after 100 ms.
     */
    private void addProgressView(float value, float outOff) {
        progressView = (ProgressView) parentLayout.findViewById(R.id.progressView);
        progressView.setTv(txtPoints);
        barEffects.setVisibility(View.VISIBLE);
        progressView.setIv(barEffects);

        if (value > outOff) {
            isLevelUp = true;
            nextAnimEnd = Complete.PROGRESS_BAR_END;
            if (!isStarted) {
                isStarted = true;
                // The first segment animates only the remaining distance: with prevPoints 80 and
                // threshold 100 it fills 20.
                value = outOff - prevPoints;
                delay = 0;
                progressView.initStartValue(prevPoints);
            } else {
                value = outOff;
                progressView.initStartValue(0);
                delay = 100;
            }
            progressView.setProgress(value, outOff, delay, this);
        } else {
            nextAnimEnd = Complete.PROGRESS_END;
            if (!isStarted) {
                isStarted = true;
                value = value - prevPoints;
                progressView.initStartValue(prevPoints);
                delay = 0;
            } else {
                progressView.initStartValue(0);
                delay = 100;
            }
            progressView.setProgress(value, outOff, delay, this);
        }


    }

    /**
     * Scales the view up to the given factor and, with one repeat in reverse mode, back down
     * again, for 300 ms in total; the listener's end callback fires once, after the repeat.
     */
    private void scaleAnim(View view, boolean isReverse, float to, android.animation.Animator.AnimatorListener listener) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1, to), PropertyValuesHolder.ofFloat("scaleY", 1, to));
        anim.setDuration(150);
        anim.setRepeatCount(1);
        if (listener != null) {
            anim.addListener(listener);
        }
        if (isReverse)
            anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();

    }

    private void translateThroughBar(View slanyShine) {
        // Slides the shine from just past the left edge to the screen's width in one second.
        ObjectAnimator anim = ObjectAnimator.ofFloat(slanyShine, "translationX", -slanyShine.getWidth(), Utilities.getScreenWidth(activity));
        anim.setDuration(1000);
        anim.addListener(this);
        anim.start();
    }

    private void fadeOutParent(View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        anim.setDuration(200);
        anim.addListener(this);
        anim.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Worked example with thresholds 100, 250, 500, prevPoints 80 and points 280. The first
        // segment fills 80 to 100. This case then calls addProgressView(180, 150), which fills the
        // whole 150. The next call, addProgressView(30, 250), is below its end, so it fills 30 and
        // switches to PROGRESS_END.
        switch (nextAnimEnd) {
            case PROGRESS_BAR_END:

                // The threshold just reached is kept because outOff moves on to the next one
                // below.
                int lastOutOff = outOff;
                boolean atTop = levelIndex >= getOutOffs.length - 1;
                level++;
                if (levelIndex < getOutOffs.length - 1) {

                    levelIndex++;
                    outOff = getOutOffs[levelIndex];
                }
                txtLevel.setText(level + "");

                // No listener is passed, so this pulse does not advance the sequence.
                scaleAnim(txtLevel, true, 1.8f, null);
                if (atTop) {
                    // No higher threshold is defined, so the bar stays full and the sequence
                    // moves on to the point-scale step.
                    nextAnimEnd = Complete.PROGRESS_END;
                    onAnimationEnd(animation);
                    break;
                }
                // The bar is cleared, the reached threshold is handed to the ProgressView, and
                // both arguments become relative to that threshold.
                progressView.reset();
                progressView.additionValue(lastOutOff);
                addProgressView(points - lastOutOff, outOff - lastOutOff);

                break;
            case PROGRESS_END:
                // The points pulse reports to this listener, which leads to the shine step.
                scaleAnim(pointsLayout, true, 1.3f, this);
                nextAnimEnd = Complete.POINT_SCALE_END;
                break;
            case POINT_SCALE_END:
                barEffects.setVisibility(View.INVISIBLE);
                View slanyShine = parentLayout.findViewById(R.id.slantShine);
                slanyShine.setVisibility(View.VISIBLE);
                translateThroughBar(slanyShine);
                nextAnimEnd = Complete.SHINE_ANIM_END;
                SoundManager.getInstance().playSound(SoundManager.SHEEN_ANIMATION);
                break;
            case SHINE_ANIM_END:
                // Holds the finished bar on screen for two seconds before fading out the popup
                // layer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextAnimEnd = Complete.PARENT_FADE_OUT_END;
                        fadeOutParent(parentLayout.findViewById(R.id.popupLayer));
                    }
                }, 2000);
                break;
            case PARENT_FADE_OUT_END:
                // The singleton is cleared before the popup closes; startLevelUp still reads level
                // and finalLevel from this same object.
                if (basePopup != null) {
                    LevelProgressAnim.removeInstance();
                    basePopup.dismiss();
                    activity.readyForReset();
                }
                if (isLevelUp)
                    startLevelUp();
                break;

        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private void startLevelUp() {
        LevelUpAnim.getInstance().setLevelUpData(level, finalLevel);
        PopupManager.getInstance().showPopup(11, true);
    }

    /**
     * Builds the threshold and level-ID arrays from the cached MyPlayerPoints message. It returns
     * whether the total after the win passes the first threshold above the current score, that is,
     * whether at least one level is gained. With thresholds 100, 250, 500, a current score of 80
     * and 200 won, outOff is 100 at index 0, finalLevel is the ID of the 500 entry, and 280 > 100
     * returns true. If no threshold is above the new total, finalLevel stays 0.
     */
    public boolean setLevelProgressData(int wonPoints) {
        MyPlayerPoints myPlayerPoints = (MyPlayerPoints) GlobalData.getInstance().getSocketMessage(MyPlayerPoints.class.getSimpleName());
        if (myPlayerPoints != null) {
            ArrayList<Level> levels = myPlayerPoints.getLevels();
            if (levels != null) {
                int getOutOff = 0, getLevel;
                getOutOffs = new int[levels.size()];
                getLevels = new int[levels.size()];
                finalLevel = 0;
                for (int i = 0; i < levels.size(); i++) {
                    getOutOffs[i] = (levels.get(i).getPoints());
                    getLevels[i] = (levels.get(i).getLevelID());
                    // Thresholds are taken in list order, and the getOutOff == 0 check keeps only
                    // the first one strictly above the current score; a threshold equal to the
                    // score is skipped.
                    if (getOutOffs[i] > myPlayerPoints.getPlayerPointsValue() && getOutOff == 0) {
                        getOutOff = getOutOffs[i];
                        getLevel = getLevels[i];
                        this.outOff = getOutOff;
                        this.level = getLevel;
                        levelIndex = i;
                    }

                    if (getOutOffs[i] > myPlayerPoints.getPlayerPointsValue() + wonPoints && finalLevel == 0) {
                        finalLevel = getLevels[i];
                    }
                }
                prevPoints = myPlayerPoints.getPlayerPointsValue();
                this.points = prevPoints + wonPoints;
                this.getLevels = getLevels;
                this.getOutOffs = getOutOffs;
            }
        }

        return this.points > this.outOff;
    }
}
