package com.bralanor.ultimatebets.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralanor.ultimatebets.android.R;

import java.util.HashMap;

/**
 * TextView drawn in the app's asset font (R.string.ttf_besas). Each asset font is loaded once and
 * kept, so views and callers share one Typeface.
 */
public class FontTextView extends TextView {

	/**
	 * Keyed by asset path and never cleared, so a path's asset is read only on its first request.
	 */
	private static HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	public FontTextView(Context context) {
		super(context);
		setFont(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFont(context);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFont(context);
	}

	private void setFont(Context context) {
		setTypeface(getFont(context.getString(R.string.ttf_besas), context));
	}

	/**
	 * fontName is the font's path under assets.
	 */
	public static Typeface getFont(String fontName, Context context) {
		Typeface typeface = fonts.get(fontName);
		// A later request for the same path reuses the stored Typeface.
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), fontName);
			fonts.put(fontName, typeface);
		}
		return typeface;
	}
}
