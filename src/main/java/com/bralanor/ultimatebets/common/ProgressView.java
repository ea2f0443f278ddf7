/*
 * Draws a filled bar across an image view that grows from the left edge, driven by a two-second
 * ValueAnimator. It can also show the progress as a formatted number in a linked TextView and
 * slide a linked ImageView along the bar's edge. setProgress builds a fresh animator through
 * progressSettings and starts it. onAnimationUpdate turns each animated value into a pixel width
 * and a number, and the end listener writes the final total.
 */
package com.bralanor.ultimatebets.common;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

public class ProgressView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    Paint paint;
    /**
     * Width in pixels of the filled rectangle that onDraw paints; onAnimationUpdate updates it and
     * both setProgress methods reset it to 0 before a new run.
     */
    float changeWidth = 0;
    /**
     * Denominator of the progress ratio: value / outOff is the share of the view width to fill, so
     * setProgress ignores calls where it is zero or negative.
     */
    float outOff;
    float value;
    ValueAnimator animation1;
    int delay;
    private TextView tv;

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    private ImageView iv;
    /**
     * Added to the displayed number during the animation and in the final text, but never to the
     * bar width.
     */
    int additionValue;

    Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The final text is value plus initStartValue plus additionValue, so the label ends on
            // the exact total even when throttled updates skipped the last step.
            if (tv != null)
                tv.setText(getFormatedNumber((int)(value + initStartValue + additionValue) ) + "");
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#70b502"));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, changeWidth, getHeight(), paint);
    }

    /**
     * Threshold on the animated fraction that limits text updates to about one per 5% of the run;
     * reset to 0 by each setProgress.
     */
    float currentFraction = 0;
    /**
     * Starting amount whose share of outOff offsets the bar, e.g. 20 of 200 adds 0.1 of the width.
     */
    int initStartValue = 0;

    /**
     * The caller's listener is added on top of the internal one, so both receive onAnimationEnd.
     */
    public void setProgress(float value, float outOff, int delay, Animator.AnimatorListener animListener) {
        if (outOff <= 0) {
            return;
        }
        this.currentFraction = 0;
        changeWidth = 0;
        progressSettings(value, outOff, delay);
        animation1.addListener(animListener);
        animation1.start();
    }

    /**
     * Unlike the four-argument version, this one resets the width and throttle even when outOff is
     * rejected.
     */
    public void setProgress(float value, float outOff, int delay) {
        currentFraction = 0;
        changeWidth = 0;
        if (outOff <= 0) {
            return;
        }
        progressSettings(value, outOff, delay);
        animation1.start();
    }

    private void progressSettings(float value, float outOff, int delay) {
        this.value = value;
        this.outOff = outOff;
        this.delay = delay;
        // Both callers set changeWidth to 0 first, so this redraw clears the bar while the start
        // delay runs.
        invalidate();
        // A running animator is cancelled and loses its listeners, so its updates and end callback
        // no longer touch the bar or the text.
        if (animation1 != null && animation1.isRunning()) {
            animation1.cancel();
            animation1.removeAllListeners();
            animation1 = null;
        }
        // Animates a fraction, not pixels: from changeWidth (0 from both callers) to value /
        // outOff, e.g. 50 / 200 gives 0.25.
        animation1 = ValueAnimator.ofFloat(changeWidth, value / outOff);
        animation1.setDuration(2000);
        animation1.setStartDelay(delay);
        animation1.addUpdateListener(this);
        animation1.addListener(animListener);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: value 50, outOff 200 and initStartValue 20 end with delta 0.25 + 0.1 = 0.35, so
        // a 400-pixel view fills 140 pixels and the text shows 70 plus additionValue.
        float delta = (float) animation.getAnimatedValue() + initStartValue / outOff;
        changeWidth = getWidth() * delta;
        invalidate();
        if (tv != null && currentFraction < animation.getAnimatedFraction()) {
            // Adding 0.05 makes the next text change wait until the fraction moves at least 5%
            // further.
            currentFraction = animation.getAnimatedFraction() + .05f;
            tv.setText(getFormatedNumber((int)((outOff * delta) + additionValue) ) + "");
        }
        // Centres the indicator image horizontally on the bar's right edge.
        if (iv != null)
            iv.setX(changeWidth - (iv.getWidth() / 2));
    }

    private String getFormatedNumber(int number) {
        String formattedStr;
        // Numbers of 9999999 and above go through Utilities.formatNumberStr; smaller ones are
        // localized with the locale from GamePlayUtils.getIndianLocale().
        if (number >= 9999999L) {
            formattedStr = Utilities.formatNumberStr(number, true);
        } else {
            formattedStr = ConvertionUtility.getLocalizedNumber(number, GamePlayUtils.getIndianLocale());
        }
        return formattedStr;
    }

    /**
     * Only clears the stored width; the bar shows as empty at the next redraw.
     */
    public void reset() {
        changeWidth = 0;
    }

    public void additionValue(int value) {
        this.additionValue = value;
    }

    /**
     * A nonzero start value is written straight to tv, so setTv must be called first.
     */
    public void initStartValue(int startValue){
        this.initStartValue = startValue;
        if(startValue != 0)
            tv.setText(getFormatedNumber(startValue) + "");
    }
}
