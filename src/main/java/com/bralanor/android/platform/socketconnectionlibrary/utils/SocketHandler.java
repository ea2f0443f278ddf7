package com.bralanor.android.platform.socketconnectionlibrary.utils;

import java.io.IOException;
import java.net.Socket;

/**
 * Holds the one socket to the server, opened to the host and port kept in SocketData.
 */
public class SocketHandler {

	private static SocketHandler instance = null;

	// Set on the connect thread and read on the sender and receiver threads.
	private volatile Socket socket = null;

	/**
	 * Protected constructor. Singleton pattern
	 */
	protected SocketHandler() {
	}

	/**
	 * Synchronized so that threads asking at the same moment still share one instance.
	 */
	public static synchronized SocketHandler getInstance() {
		if (instance == null) {
			instance = new SocketHandler();
		}
		return instance;
	}

	/**
	 * Opens the socket; a failure is printed and reported as false.
	 * @return true when connected
	 */
	public boolean connectSocket() {
		// If the connect fails, the field keeps whatever socket it held before.
		try {
			// The port is kept in a short, so ports above 32767 are stored negative; read it unsigned.
			this.socket = new Socket(SocketData.get_host(), SocketData.get_port() & 0xFFFF);
			return true;
		} catch (IOException exp) {
			exp.printStackTrace();
			return false;
		}
	}

	public Socket getSocket() {
		return this.socket;
	}

	public boolean isConnected() {
		// A Socket stays isConnected after close, so the isClosed check is what reports a closed
		// socket as down.
		return this.socket != null && this.socket.isConnected() && !this.socket.isClosed();
	}

	/**
	 * The reference is kept after closing, so isConnected turns false through isClosed rather than
	 * through null.
	 */
	public void closeSocket() {
		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (IOException exp) {
				exp.printStackTrace();
			}
		}
	}
}
