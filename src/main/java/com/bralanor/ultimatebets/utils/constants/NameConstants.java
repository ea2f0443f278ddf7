package com.bralanor.ultimatebets.utils.constants;

import android.view.View;

/**
 * Team-name forms for the lobby and the visibility the bet rows give the name and picture of the
 * betting players.
 */
public class NameConstants {

	/**
	 * Visibility of the name and profile picture holder in the ball bet rows; the betting screens
	 * set it and BetBallAdapter applies it.
	 */
	public static int nameAndProfilePicParentVisibility = View.VISIBLE;

	/**
	 * Names up to 14 characters are kept whole.
	 */
	private static final int MEDIUM_NAME_LENGTH = 14;

	/**
	 * Names that fit are kept; a longer name of several words becomes its initials, for example
	 * "Kolkata Knight Riders" gives "KKR".
	 */
	public static String getMediumName(String name) {
		if (name == null || name.length() <= MEDIUM_NAME_LENGTH)
			return name;
		// Trimming avoids an empty first word from leading spaces; runs of whitespace count as one
		// break.
		String[] words = name.trim().split("\\s+");
		// A single long word is returned unshortened.
		if (words.length < 2)
			return name;
		String mediumName = "";
		for (String word : words) {
			// First letter of each word, upper-cased: "delhi daredevils" (16 characters) gives
			// "DD".
			mediumName += Character.toUpperCase(word.charAt(0));
		}
		return mediumName;
	}
}
