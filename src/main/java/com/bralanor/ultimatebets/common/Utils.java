package com.bralanor.ultimatebets.common;

import android.content.Context;

import com.bralanor.ultimatebets.utils.DeviceFeatures;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small view helpers. The dp/px conversions are DeviceFeatures'.
 */
public class Utils {

	/**
	 * Both groups capture digit runs only; text around a match is copied unchanged.
	 */
	private static final Pattern OVER_BALL = Pattern.compile("Over (\\d+) Ball (\\d+)");

	public static float convertDpToPixel(float dp, Context context) {
		return DeviceFeatures.convertDpToPixel(dp, context);
	}

	public static float convertPixelsToDp(float px, Context context) {
		return DeviceFeatures.convertPixelsToDp(px, context);
	}

	/**
	 * Turns the old belt's "Over N Ball M" into the new belt's "Ball (N-1).M", as BetPerBall and
	 * NewMiddleStrip show it; the rest of the text is kept. "Over 5 Ball 3 : 4 Runs" gives
	 * "Ball 4.3 : 4 Runs".
	 */
	public static String overBallSplit(String text) {
		Matcher matcher = OVER_BALL.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			// The replacement holds only letters, digits, a dot and maybe a minus, so
			// appendReplacement sees no $ or backslash. A digit run past int range makes parseInt
			// throw.
			matcher.appendReplacement(result, "Ball " + (Integer.parseInt(matcher.group(1)) - 1) + "." + matcher.group(2));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
