/*
 * Dims everything outside a given rectangle: onDraw splits the view into a 3x3 grid around
 * clipRect and fills the eight outer cells with the translucent paint, leaving the middle cell
 * clear. setClipRect stores the rectangle in view coordinates and schedules a redraw.
 */
package com.bralanor.ultimatebets.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

	Paint p = new Paint();
	/**
	 * Allocated once in init and reused on every draw; until a rectangle is set they are empty and
	 * draw nothing.
	 */
	RectF rF[] = new RectF[9];
	RectF clipRect;

	public void setClipRect(RectF clipRect) {
		this.clipRect = clipRect;
		postInvalidate();
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	public ClipView(Context context) {
		super(context);
		init();
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	void init() {
		p.setColor(Color.parseColor("#98000000"));

		for (int i = 0; i < rF.length; i++) {
			rF[i] = new RectF();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Split the view into a 3x3 grid around clipRect; cell 4 is the clip area itself
		if (clipRect != null) {
			// Example: a 100x200 view with clipRect 20,30,80,60 gives cell 0 as 0,0,20,30 and cell
			// 8 as 80,60,100,200. With clipRect null the cells keep their last bounds, so the
			// previous dimming is drawn again.
			rF[4].set(clipRect.left, clipRect.top, clipRect.right,
					clipRect.bottom);
			rF[0].set(0, 0, clipRect.left, clipRect.top);
			rF[1].set(clipRect.left, 0, clipRect.right, clipRect.top);
			rF[2].set(clipRect.right, 0, getWidth(), clipRect.top);
			rF[3].set(0, clipRect.top, clipRect.left, clipRect.bottom);
			rF[5].set(clipRect.right, clipRect.top, getWidth(), clipRect.bottom);
			rF[6].set(0, clipRect.bottom, clipRect.left, getHeight());
			rF[7].set(clipRect.left, clipRect.bottom, clipRect.right,
					getHeight());
			rF[8].set(clipRect.right, clipRect.bottom, getWidth(), getHeight());
		}
		// Dim everything except the clip area
		for (int i = 0; i < rF.length; i++) {
			if (i != 4)
				canvas.drawRect(rF[i], p);
		}

	}
}
