package com.bralanor.ultimatebets.ballbelt;

/**
 * The view class for the belt
 *
 */
public class BallBeltView {
	
}
