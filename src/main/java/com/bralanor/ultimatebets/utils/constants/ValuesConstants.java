package com.bralanor.ultimatebets.utils.constants;

/**
 * Fixed values shared by the app: the skin sent to the server, the server's match-status codes,
 * the store-opened tracking values and the parts of local-storage keys.
 */
public class ValuesConstants {

	// Skin sent to the server: 1 is the Google Play build, 2 the apps-daily build
	public static final int SKIN_ID = 1;

	// Match status, as the server sends it in ScoreBoard, BallDetails and BallAndOddDetails
	public static final int MATCH_PRE = 0;
	/**
	 * These codes must match the server's numbers.
	 */
	public static final int MATCH_INPLAY = 1;
	public static final int MATCH_BREAK = 2;
	public static final int MATCH_END = 3;
	public static final int MATCH_RAIN_DELAY = 4;
	public static final int MATCH_START_DELAYED = 5;

	// How the store was opened (tracking st1)
	public static final String STORE_OPENED_FROM_BUTTON_CLICK = "ButtonClick";
	/**
	 * Sent as text in tracking.
	 */
	public static final String STORE_OPENED_FROM_INSUFFICIENT_BALANCE = "InsufficientBalance";

	// Local storage keys; the player id or match id is joined to them
	public static final String LASTMATCHRETURNCNT = "LASTMATCHRETURNCNT";
	/**
	 * Changing these strings loses whatever was stored under the old keys.
	 */
	public static final String MATCHIDFORBETPLACE = "MATCHIDFORBETPLACE";
	public static final String THISMATCHBETPLACED = "THISMATCHBETPLACED";
}
