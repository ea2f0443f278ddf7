package com.bralanor.ultimatebets.common;

/**
 * Base class for messages to the ultimate bets server
 *
 */
public class AbstractMessage {
	
}
