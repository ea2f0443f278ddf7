/*
 * Holds shared values for the disconnection view: a color, a padding, asset paths under one
 * folder, button IDs and multi-language button labels.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.utils;

public class DisconnectionViewConstants {

	/**
	 * An ARGB value with full alpha and zero red, green and blue, which is opaque black.
	 */
	public static final int BLACK_COLOR = 0xFF000000;
	public static final int DEFAULT_PADDING = 10;

	/**
	 * Every asset path below starts with this folder prefix. The text entries have no file
	 * extension, while the button and background entries end in .png.
	 */
	private static final String ASSETS_FOLDER = "disconnectionAssets/";

	public static final String NO_NETWOR_MESSAGE = ASSETS_FOLDER + "no_network_text";
	public static final String DISCONNECTED_MESSAGE = ASSETS_FOLDER + "disconnected_message";
	public static final String DISCONNECTED_HEADER = ASSETS_FOLDER + "title_disconnected";
	public static final String RECONNECTING_HEADER = ASSETS_FOLDER + "title_reconnecting";
	public static final String RETRY_BUTTON = ASSETS_FOLDER + "button_retry.png";
	public static final String CANCEL_BUTTON = ASSETS_FOLDER + "button_cancel.png";
	public static final String PANEL_BACKGROUND = ASSETS_FOLDER + "disconnectionBackground.png";
	public static final String SETTINGS_BUTTON = ASSETS_FOLDER + "button_settings.png";

	/**
	 * The IDs are plain ints for identifying the settings, retry and cancel buttons. They are
	 * numbered 1001 to 1003.
	 */
	public static final int RETRY_BUTTON_ID = 1002;
	public static final int CANCEL_BUTTON_ID = 1003;
	public static final int SETTINGS_BUTTON_ID = 1001;

	/**
	 * Each ML_ array holds four entries, with the English label at index 0 followed by three more
	 * encoded strings. A lookup by index must stay within 0 to 3.
	 */
	public static final String[] ML_CANCEL_TEXTS = { "CANCEL",
			"\u00e0\u00a4\u00b0\u00e0\u00a4\u00a6\u00e0\u00a5\ufffd\u00e0\u00a4\u00a6 \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a5\u2021\u00e0\u00a4\u201a",
			"\u00e0\u00a4\u00b0\u00e0\u00a4\u00a6\u00e0\u00a5\ufffd\u00e0\u00a4\u00a6 \u00e0\u00a4\u2022\u00e0\u00a4\u00b0\u00e0\u00a4\u00be",
			"\u00e0\u00aa\u00b0\u00e0\u00aa\u00a6\u00e0\u00ab\ufffd\u00e0\u00aa\u00a6"
	};

	public static final String[] ML_TRYAGAIN_TEXTS = { "TRY AGAIN",
			"\u00e0\u00a4\u00a0\u00e0\u00a5\u20ac\u00e0\u00a4\u2022 \u00e0\u00a4\u00b9\u00e0\u00a5\u02c6",
			"\u00e0\u00a4\u00a0\u00e0\u00a5\u20ac\u00e0\u00a4\u2022 \u00e0\u00a4\u2020\u00e0\u00a4\u00b9\u00e0\u00a5\u2021",
			"\u00e0\u00aa\u2018\u00e0\u00aa\u2022\u00e0\u00ab\u2021"
	};

	public static final String[] ML_SETTINGS_TEXTS = { "Settings",
			"\u00e0\u00a4\u00b8\u00e0\u00a5\u2021\u00e0\u00a4\u0178\u00e0\u00a4\u00bf\u00e0\u00a4\u201a\u00e0\u00a4\u2014\u00e0\u00a5\ufffd\u00e0\u00a4\u00b8",
			"\u00e0\u00a4\u00b8\u00e0\u00a5\u2021\u00e0\u00a4\u0178\u00e0\u00a4\u00bf\u00e0\u00a4\u201a\u00e0\u00a4\u2014\u00e0\u00a5\ufffd\u00e0\u00a4\u00b8",
			"\u00e0\u00aa\u00b8\u00e0\u00ab\u2021\u00e0\u00aa\u0178\u00e0\u00aa\u00bf\u00e0\u00aa\u201a\u00e0\u00aa\u2014\u00e0\u00ab\ufffd\u00e0\u00aa\u00b8"
	};
}
