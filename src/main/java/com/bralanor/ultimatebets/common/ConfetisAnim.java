/*
 * Plays a falling confetti effect: a given image is moved along X and Y together over 3000 ms and
 * removed from its parent when done. While fewer than imgCount images have been launched, a new
 * confetti view is added every 400 ms and animated the same way. The launch count lives in
 * instance fields, so one object tracks one run, and each follow-up swings horizontally opposite
 * to the one before.
 */
package com.bralanor.ultimatebets.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralanor.ultimatebets.android.R;

public class ConfetisAnim {
    private float fromX;
    private float deltaX;
    private Context context;
    int imgAdded = 0;
    int imgRemoved = 0;
    private boolean isLastCoin = false;

    /**
     * imgCount includes the first image: with 3, the first call schedules a second after 400 ms,
     * that one schedules a third, and the third call stops because imgAdded reaches 3. With deltaX
     * 100 the images drift +100, -100, +100.
     */
    public void showConfetisAnim(float fromX, float deltaX, float fromY, float toY, final RelativeLayout parent, final ImageView coinImg, final int imgCount, final Context c) {
        this.context = c;
        this.fromX = fromX;
        // the stored direction is flipped, so each follow-up confetti moves the opposite way
        this.deltaX = -deltaX;

        ObjectAnimator transX = ObjectAnimator.ofFloat(coinImg, "translationX",
                fromX, fromX + deltaX);
        transX.setDuration(3000);

        ObjectAnimator transY = ObjectAnimator.ofFloat(coinImg, "translationY",
                fromY, toY);
        transY.setDuration(3000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transY).with(transX);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The image passed in is removed once its animation ends, including the caller's
                // first image.
                parent.removeView(coinImg);
                imgRemoved++;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        imgAdded++;

        if (imgAdded < imgCount) {
            // The Handler binds to the calling thread's looper, so follow-ups run on that thread,
            // which must have one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final ImageView coinImgCopy = new ImageView(coinImg.getContext());
                    coinImgCopy.setBackgroundResource(R.drawable.confettis_drawable);
                    parent.addView(coinImgCopy);
                    loadConfetisAnim(coinImgCopy);

                    showConfetisAnim(ConfetisAnim.this.fromX, ConfetisAnim.this.deltaX, fromY, toY, parent, coinImgCopy, imgCount, context);
                }

            }, 400);


        }
    }

    private void loadConfetisAnim(ImageView confetis) {
        AnimationDrawable frameAnimation =
                (AnimationDrawable) confetis.getBackground();
        // The background must be an AnimationDrawable or the cast fails; setOneShot(false) loops
        // the frames for the whole fall.
        frameAnimation.setOneShot(false);
        frameAnimation.start();
    }
}
