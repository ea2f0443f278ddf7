/*
 * Declares RoomRow, an empty public class with no fields or methods.
 */
package com.bralanor.ultimatebets.views;

public class RoomRow {}
