/*
 * Plays a burst of coin images flying between two translation points inside a RelativeLayout.
 * showCoinAddAnim animates the given image for 500 ms and removes it from the layout when that
 * ends. While fewer than imgCount images have started, it posts a copy of the coin on the handler
 * 50 ms later and recurses on that copy.
 */
package com.bralanor.ultimatebets.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CoinAddAnim {

	/**
	 * Counters are reset only by the constructor, so a second burst on the same instance continues
	 * the count; after a 3-coin burst, another call with imgCount 3 animates just the given image.
	 */
	int imgAdded = 0;
	int imgRemoved = 0;
	private boolean isLastCoin = false;

	public CoinAddAnim() {
		resetValues();
	}

	private void resetValues() {
		imgAdded = 0;
		imgRemoved = 0;
		isLastCoin = false;
	}

	public void showCoinAddAnim(final int fromX, final int fromY,
			final int toX, final int toY, final RelativeLayout parent,
			final ImageView coinImg, final int imgCount,
			final Handler handler) {

		ObjectAnimator translateX = ObjectAnimator.ofFloat(coinImg,
				"translationX", fromX, toX);
		translateX.setDuration(500);
		ObjectAnimator translateY = ObjectAnimator.ofFloat(coinImg,
				"translationY", fromY, toY);
		translateY.setDuration(500);
		AnimatorSet translate = new AnimatorSet();
		translate.play(translateX).with(translateY);
		translate.start();
		translate.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {

			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				parent.removeView(coinImg);
				imgRemoved++;
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		imgAdded ++;
		// Spawn a copy of the coin every 50ms until imgCount coins have been animated
		if(imgAdded < imgCount)
		{
			// With imgCount 3, images start at 0, 50 and 100 ms; an imgCount of 1 or less animates
			// only the given image.
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					ImageView coinImgCopy = new ImageView(coinImg.getContext());
					coinImgCopy.setBackgroundDrawable(coinImg.getBackground());
					parent.addView(coinImgCopy);
					showCoinAddAnim(fromX, fromY, toX, toY, parent, coinImgCopy, imgCount, handler);
				}
			}, 50);
		}
		else
		{
			// The last coin keeps its listener, so that image is removed from parent like the others.
			isLastCoin = true;
		}
		
		 
	}
}
