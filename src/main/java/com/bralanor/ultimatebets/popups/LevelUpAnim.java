/*
 * Runs the level-up popup. The header pops in, then the level number shrinks into place from ten
 * times its size. The number then ticks from the old level to the new one, while stars, the second
 * line and the buttons fade in and confetti starts. setLevelUpData must be called before init,
 * because init shows curLevel and the tick counts to nxtLevel. The shared instance listens to the
 * header and level animators and uses nextAnimEnd to pick what each end starts; either button
 * closes the popup and clears the singleton.
 */
package com.bralanor.ultimatebets.popups;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ConfetisAnim;
import com.bralanor.ultimatebets.common.TickTextView;
import com.bralanor.ultimatebets.common.Utils;

public class LevelUpAnim implements Animator.AnimatorListener {
    private static LevelUpAnim instance = null;
    private Button great;
    private ImageView confettis, leftStar, rightStar, close;
    private TickTextView txtLevelText;
    private TextView txtLevelHeader, txtLineTwo;
    private MainActivity activity;
    private View parentLayout;
    private View popupLayout;
    private int curLevel, nxtLevel;
    /**
     * init sets this to LEVEL_END right after starting the header animation, which is in time
     * because the end callback arrives later.
     */
    private Complete nextAnimEnd = Complete.LEVEL_HEADER_END;

    protected LevelUpAnim() {
    }

    public static LevelUpAnim getInstance() {
        if (instance == null) {
            instance = new LevelUpAnim();
        }
        return instance;
    }

    public static void removeInstance() {
        instance = null;
    }

    private enum Complete {
        LEVEL_HEADER_END, LEVEL_END, STAR_ANIM_END, CONFETTIS_ANIM_END
    }

    ;

    public void init(MainActivity activity, View parentLayout, final BasePopup basePopup) {
        this.activity = activity;
        this.parentLayout = parentLayout;
        basePopup.setCancelable(false);
        popupLayout = parentLayout.findViewById(R.id.notenoughLayout);
        leftStar = (ImageView) parentLayout.findViewById(R.id.start_left);
        rightStar = (ImageView) parentLayout.findViewById(R.id.start_right);
        txtLevelText = (TickTextView) parentLayout.findViewById(R.id.lineOne);
        txtLevelHeader = (TextView) parentLayout.findViewById(R.id.header);
        txtLineTwo = (TextView) parentLayout.findViewById(R.id.lineTwo);
        great = (Button) parentLayout.findViewById(R.id.great);
        close = (ImageView) parentLayout.findViewById(R.id.tournamentResultClosebtn);

       // Both buttons share one handler that clears the singleton, dismisses the popup and tells
       // the activity to reset.
       View.OnClickListener listener= new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LevelUpAnim.removeInstance();
                basePopup.dismiss();
                activity.readyForReset();
            }
        };
        close.setOnClickListener(listener);
        great.setOnClickListener(listener);
        confettis = (ImageView) parentLayout.findViewById(R.id.confettis);
        txtLevelText.setText(curLevel + "");
        scaleHeaderAnim();
        nextAnimEnd = Complete.LEVEL_END;

    }

    /**
     * Fades the view from transparent to opaque over 500 ms; it has no listener, so it does not
     * drive the sequence.
     */
    private void scaleAnim(View view) {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0, 1));
        anim.setDuration(500);
        anim.start();
    }

    /**
     * Grows the header from zero size with an overshoot; its end reaches onAnimationEnd while the
     * step is LEVEL_END.
     */
    private void scaleHeaderAnim() {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(txtLevelHeader, PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f), PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        anim.setDuration(500);
        anim.addListener(this);
        anim.setInterpolator(new OvershootInterpolator(1f));
        anim.start();
    }

    /**
     * Shrinks the number from 10x to 1x while fading it in. Its end reaches this listener with the
     * step already set to STAR_ANIM_END, and the second listener starts the tick towards nxtLevel
     * at the same moment.
     */
    private void scaleLevelAnim() {
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(txtLevelText, PropertyValuesHolder.ofFloat("scaleX", 10f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 10f, 1f), PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        anim.setDuration(500);
        anim.addListener(this);
        anim.setInterpolator(new OvershootInterpolator(1f));
        anim.start();

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setLevelUpTickAnim(nxtLevel, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (nextAnimEnd) {
            case LEVEL_END:
                scaleLevelAnim();
                nextAnimEnd = Complete.STAR_ANIM_END;
                break;
            // Stars and fades start together, and confetti follows 800 ms later.
            case STAR_ANIM_END:
                leftStar.setVisibility(View.VISIBLE);
                rightStar.setVisibility(View.VISIBLE);
                loadStarAnim(leftStar, rightStar);
                scaleAnim(txtLineTwo);
                scaleAnim(great);
                scaleAnim(close);
                nextAnimEnd = Complete.CONFETTIS_ANIM_END;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        confettisAnim(confettis);
                    }
                }, 800);
                break;
            // Ends the chain; no further animation is started here.
            case CONFETTIS_ANIM_END:
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private void loadStarAnim(ImageView left, ImageView right) {
        loadStarAnim(left);
        loadStarAnim(right);
    }

    /**
     * The view's background must be an AnimationDrawable or the cast throws; one-shot plays the
     * frames once.
     */
    private void loadStarAnim(ImageView image) {
        AnimationDrawable frameAnimation =
                (AnimationDrawable) image.getBackground();
        frameAnimation.setOneShot(true);
        frameAnimation.start();
    }

    /**
     * Same cast requirement as the stars, but the confetti frames loop.
     */
    private void loadConfetisAnim(ImageView image) {
        AnimationDrawable frameAnimation =
                (AnimationDrawable) image.getBackground();
        frameAnimation.setOneShot(false);
        frameAnimation.start();
    }

    /**
     * The view's parent must be a RelativeLayout or the cast throws; the positions passed to
     * ConfetisAnim come from the confetti view's x and height and the popup layout's height.
     */
    private void confettisAnim(ImageView confetis) {
        confetis.setVisibility(View.VISIBLE);
        loadConfetisAnim(confetis);
        ConfetisAnim confetisMorningEffect = new ConfetisAnim();
        RelativeLayout parent = (RelativeLayout) confetis.getParent();
        confetisMorningEffect.showConfetisAnim(confetis.getX(), -Utils.convertPixelsToDp(100, activity.getApplicationContext()), -confetis.getHeight(), popupLayout.getHeight() + (confetis.getHeight() * 2), parent, confetis, 3, activity.getApplicationContext());
    }

    /**
     * curLevel is the number shown first and nxtLevel the value the tick counts up to.
     */
    public void setLevelUpData(int curLevel, int nxtLevel) {
        this.curLevel = curLevel;
        this.nxtLevel = nxtLevel;
    }

    /**
     * Acts only when the shown value is below net. The number grows to 1.2x over 300 ms, and 400
     * ms later the TickTextView is set to tick from curLevel to net. The scale then returns to 1x
     * after a further 2 s delay. If net is not above the shown value, nothing happens.
     */
    public void setLevelUpTickAnim(long net, boolean isLaunchWin) {
        if (isLaunchWin)
            txtLevelText.getValue();
        if (txtLevelText.getValue() < net) {
            final View v = parentLayout.findViewById(R.id.lineOne);

            ObjectAnimator anim1 = ObjectAnimator.ofFloat(v, "scaleX", 1.2f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleY", 1.2f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(anim1, anim2);
            animSet.setDuration(300);
            animSet.start();

            // Posted on the activity's handler, so the tick starts 400 ms after the growth begins.
            activity.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txtLevelText.setOldValue(curLevel);
                    txtLevelText.setValueToTick(net);

                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(v, "scaleX", 1f);
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleY", 1f);
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(anim1, anim2);
                    animSet.setDuration(300);
                    animSet.setStartDelay(2000);
                    animSet.start();
                }
            }, 400);

        }
    }

}
