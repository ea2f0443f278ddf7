/*
 * Holds the field widths that the frame encoder and decoder use to lay out headers, plus the host
 * and port that MessageHandler stores as static, process-wide settings before it connects.
 */
package com.bralanor.android.platform.socketconnectionlibrary.utils;

public class SocketData{
	public static final String PAYLOAD = "payload";

	public static final int SHORT_SIZE = 2;

	public static final int INTEGER_SIZE = 4;
	public static final int LONG_SIZE = 8;
	/**
	 * The decoder parses nothing until this many bytes are buffered: 1 encoding byte + 4 class + 8
	 * receiver + 2 length = 15.
	 */
	public static final short MIN_FRAMES = 15;
	public static final int JUMBO_COMPRESSED_HEADER = 20;
	public static final int JUMBO_NONCOMPRESSED_HEADER = 16;
	public static final int NONJUMBO_COMPRESSED_HEADER = 16;
	public static final int NONJUMBO_NONCOMPRESSED_HEADER = 14;

	/**
	 * Stays null until MessageHandler.initiateConnection sets it.
	 */
	private static String host = null;
	private static short port = 0;
	public static String get_host() {
		return host;
	}
	public static void set_host(String host) {
		SocketData.host = host;
	}
	public static short get_port() {
		return port;
	}
	public static void set_port(short port) {
		SocketData.port = port;
	}
}
