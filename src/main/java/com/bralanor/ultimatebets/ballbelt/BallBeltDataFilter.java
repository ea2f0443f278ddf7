package com.bralanor.ultimatebets.ballbelt;

/**
 * Filter on the ball belt
 *
 */
public class BallBeltDataFilter {
	
}
