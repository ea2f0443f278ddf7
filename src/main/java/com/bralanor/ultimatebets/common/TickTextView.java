/*
 * Shows a long number formatted for display, and on each change after the first counts from the
 * previous value to the new one. The count runs on a ValueAnimator that lasts one second by
 * default. oldValue holds -1 until a value has been shown, which makes the first call set the text
 * directly. The end callback writes the exact target and makes it the next starting point.
 */
package com.bralanor.ultimatebets.common;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

public class TickTextView extends FontTextView implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * -1 marks that no value has been shown yet; setValueToTick then skips the animation.
     */
    private long oldValue = -1;
    private long newValue;
    ValueAnimator animation1;

    public TickTextView(Context context) {
        super(context);
        init();
    }

    public TickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TickTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Throttle for text updates, reset on every setValueToTick.
     */
    float currentFraction = 0;

    public void setValueToTick(long value) {
        this.currentFraction = 0;
        newValue = value;
        if (oldValue == -1) {
            oldValue = value;
            setLocaleText(value);
        } else {
            // Counts from oldValue to newValue; oldValue only catches up in onAnimationEnd.
            animation1.start();
        }
    }

    public void setOldValue(long value) {
        this.oldValue = value;
    }

    public long getValue() {
        return newValue;
    }

    public long getOldValue() {
        return oldValue;
    }

    /**
     * Resetting the marker makes the new value appear at once without counting.
     */
    public void setValueToTickWithoutTick(long newValue) {
        this.oldValue = -1;
        setValueToTick(newValue);
    }

    private void setLocaleText(long value) {
        String formattedStr;
        // Compares the magnitude, so large negative values also take the abbreviated formatter.
        if (Math.abs(value) >= 9999999L) {
            formattedStr = Utilities.formatNumberStr(value, true);
        } else {
            formattedStr = ConvertionUtility.getLocalizedNumber(value, GamePlayUtils.getIndianLocale());
        }
        setText(formattedStr);
    }

    /**
     * Changes the single animator reused by every later tick.
     */
    public void setAnimationDuration(long duration) {
        animation1.setDuration(duration);
    }

    public void init() {
        animation1 = ValueAnimator.ofFloat(0, 1);
        animation1.setDuration(1000);
        animation1.addListener(this);
        animation1.addUpdateListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Writes the exact target, since throttled updates can stop short of it.
        setLocaleText(newValue);
        oldValue = newValue;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (currentFraction < animation.getAnimatedFraction()) {
            // The 0.1 step limits text changes to about ten per run.
            currentFraction = animation.getAnimatedFraction() + .1f;
            // Example: old 100 and new 300 at fraction 0.5 show 200.
            setLocaleText(oldValue + (long) ((newValue - oldValue) * animation.getAnimatedFraction()));
        }
    }
}
