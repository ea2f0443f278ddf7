/*
 * Draws a filled bar over the image whose length follows a value and a list of thresholds;
 * setProgress stores both and redraws, and onDraw draws no bar until thresholds are given.
 */
package com.bralanor.ultimatebets.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ComplexProgressBar extends ImageView {

	float value;
	Paint paint;
	int[] outOff;

	public ComplexProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ComplexProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ComplexProgressBar(Context context) {
		super(context);
		init();
	}

	public void init() {
		paint = new Paint();
		paint.setColor(Color.parseColor("#70b502"));
	}

	public void setProgress(int value, int[] outOff) {
		this.value = value;
		this.outOff = outOff;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float value = 0;
		if (outOff != null) {
			// Each threshold gets an equal-width segment; the segment holding the
			// current value is filled proportionally
			float wp = getWidth() / outOff.length;
			for (int i = 0; i < outOff.length; i++) {
				if (outOff[i] > this.value) {
					float cvalue = 0;
					if ((i - 1) >= 0) {
						cvalue = outOff[i - 1];
					}
					value += ((this.value - cvalue) * wp)
							/ (outOff[i] - cvalue);
					break;
				} else {
					value += wp;
				}
			}

			canvas.drawRect(0, 0, value, getHeight(), paint);
		}

	}

}
