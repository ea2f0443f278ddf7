package com.bralanor.android.platform.socketconnectionlibrary.utils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Converts frame header fields to big-endian bytes and back (the order ByteBuffer reads them in
 * MessageReceiver), and a message's JSON text to its UTF-8 payload bytes and back.
 */
public class SocketConversionUtils {

	private static final Charset PAYLOAD_CHARSET = Charset.forName("UTF-8");

	/**
	 * ByteBuffer writes big-endian by default, so 0x01020304 comes out as the bytes 01 02 03 04.
	 */
	public static byte[] intToHex(int value) {
		return ByteBuffer.allocate(SocketData.INTEGER_SIZE).putInt(value).array();
	}

	public static byte[] longToHex(long value) {
		return ByteBuffer.allocate(SocketData.LONG_SIZE).putLong(value).array();
	}

	public static byte[] shortToHex(short value) {
		return ByteBuffer.allocate(SocketData.SHORT_SIZE).putShort(value).array();
	}

	/**
	 * Reads the first four bytes; fewer throws BufferUnderflowException, and any extra bytes are
	 * ignored.
	 */
	public static int hexToInt(byte[] bytes) {
		return ByteBuffer.wrap(bytes).getInt();
	}

	public static long hexToLong(byte[] bytes) {
		return ByteBuffer.wrap(bytes).getLong();
	}

	public static short hexToShort(byte[] bytes) {
		return ByteBuffer.wrap(bytes).getShort();
	}

	public static byte[] stringToHex(String text) {
		return text.getBytes(PAYLOAD_CHARSET);
	}

	/**
	 * Decodes with the same charset stringToHex encodes with, so a payload round-trips unchanged.
	 */
	public static String hexToString(byte[] bytes) {
		return new String(bytes, PAYLOAD_CHARSET);
	}
}
