/*
 * Empty class with no fields or methods, holding no player data.
 */
package com.bralanor.ultimatebets.data;

public class MyPlayerDetails {
}
