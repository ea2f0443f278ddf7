/*
 * A Button whose onDraw draws its text in one of several ways, chosen by an int set through
 * setLangStyle. The red style draws in two passes, a stroked pass and then a filled gradient pass
 * over it. The OK style also calls super.onDraw twice, the second time with a white fill shader.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.Button;

public class GreenButton extends Button {

	public static int STYLE_OKBUTTON = 4;
	public static int STYLE_REDBUTTON = 12;
	/**
	 * Zero means the default Button drawing. Only 0, STYLE_OKBUTTON and STYLE_REDBUTTON produce
	 * any drawing.
	 */
	private int style = 0;

	public GreenButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GreenButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GreenButton(Context context) {
		super(context);
	}

	/**
	 * Does not request a redraw, so the new style shows on the next draw pass.
	 */
	public void setLangStyle(int style) {
		this.style = style;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (style == 0) {
			super.onDraw(canvas);
		} else if (style == STYLE_OKBUTTON) {
			getPaint().clearShadowLayer();
			super.onDraw(canvas);
			getPaint().clearShadowLayer();
			getPaint().setStyle(Paint.Style.FILL);
			// Both gradient colors are white, so the shader gives a solid white fill.
			getPaint().setShader(new LinearGradient(0, 0, 0, this.getHeight() / 1.8f, Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP));
			getPaint().setStrokeWidth(1);
			// Sets the bottom padding to 20 before the second draw pass.
			setPaddingRelative(0, 0, 0, 20);
			super.onDraw(canvas);
		} else if (style == STYLE_REDBUTTON) {
			// Paint changes persist on the button's own paint across draws, so each branch sets
			// style, width and shader before drawing.
			getPaint().clearShadowLayer();
			getPaint().setStyle(Paint.Style.STROKE);
			getPaint().setStrokeWidth(3);
			// First pass draws a 3-pixel stroke outline in one dark color, since both gradient
			// stops are the same.
			getPaint().setShader(new LinearGradient(0, 0, 0, this.getHeight(), Color.parseColor("#4f0507"), Color.parseColor("#4f0507"), Shader.TileMode.CLAMP));
			super.onDraw(canvas);

			getPaint().setStyle(Paint.Style.FILL);
			// Second pass fills the text over the outline with a vertical gradient from light at
			// the top to dark at the bottom of the view.
			getPaint().setShader(new LinearGradient(0, 0, 0, this.getHeight(), Color.parseColor("#fffb8b"), Color.parseColor("#98570a"), Shader.TileMode.CLAMP));
			getPaint().setStrokeWidth(1);
			super.onDraw(canvas);
		}
	}
}
