/*
 * Declares an empty class with no fields or methods.
 */
package com.bralanor.ultimatebets.utils;

public class PrizeDataMap 
{
}
