/*
 * Formats numbers and money for a given locale using java.text formatters. It also shortens long
 * values into strings with Indian-style thousand, lakh and crore suffixes. getNormalizedNumber is
 * the public entry for shortening and goes through getIndianNormalizedNumber, which divides by the
 * chosen unit and cuts the decimal text to four characters.
 */
package com.bralanor.android.platform.localizationlibrary;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class ConvertionUtility {
	
	public static String getLocalizedCurrency(double money, Locale locale) {
	    NumberFormat fmt = NumberFormat.getCurrencyInstance(locale);
	    return fmt.format(money);
	}
	
	public static String getLocalizedNumber(double money, Locale locale) {
	    NumberFormat fmt = NumberFormat.getInstance();
	    fmt = NumberFormat.getNumberInstance(locale);
	    return fmt.format(money);
	}

	/**
	 * getDecimalFormatSymbols returns a copy, so the emptied symbol only takes effect once it is
	 * set back on the formatter. The cast assumes the locale's currency format is a DecimalFormat.
	 */
	public static String getLocalizedCurrencyWithOutSymbol(double money, Locale locale) {
	    DecimalFormat fmt = (DecimalFormat) NumberFormat.getCurrencyInstance(locale);
	    DecimalFormatSymbols symbols = fmt.getDecimalFormatSymbols();
	    symbols.setCurrencySymbol("");
	    fmt.setDecimalFormatSymbols(symbols);
	    return fmt.format(money);
	}	
	
	/**
	 * Formats with the locale's plain number format, which by default keeps up to three fraction
	 * digits, then prefixes the currency symbol and a space. Currency.getInstance throws
	 * IllegalArgumentException for a locale without a supported country.
	 */
	public static String getLocalizedCurrencyWithOutDecimal(double money, Locale locale) {
		NumberFormat fmt = NumberFormat.getInstance();
	    fmt = NumberFormat.getNumberInstance(locale);
	    Currency currency = Currency.getInstance(locale);
	    return currency.getSymbol()+" "+fmt.format(money);
	}
	
	
	public static String getNormalizedNumber(long value, int decPlaces, int valueLength)
	{
		String normalizedString = getIndianNormalizedNumber(value,decPlaces,valueLength);
		return normalizedString;
	}
	
	
	/**
	 * Picks the largest unit from K (10^3) to T (10^12) that is not above the value, rounds
	 * value/size to decPlaces decimals, then keeps only the whole part. For example, 1500000 with
	 * one place gives 1.5 and so "1M". A rounded 1000 moves up one unit, so 999950 gives "1M", and
	 * values under 1000 give "".
	 */
	private static String getInternationalNormalizedNumber(long value, double decPlaces, int valueLength)
	{
		double newValue=0;
		long resValue=0;
		String finalValue="";
		
		final String[] abbrev = {"K", "M", "B", "T"};
		double pow = Math.pow(10.0, decPlaces);
		
		//getting and formatting the value in appropriate format
		for(int index=abbrev.length - 1; index>=0; index--)
		{
			double size = Math.pow(10.0, (index+1) * 3);
			boolean greaterThanTenZeros = size <= value;
			if(greaterThanTenZeros)
			{
				newValue = Math.round(value * pow / size) / pow;
				resValue = (long) newValue;
				if(resValue == 1000 && index < abbrev.length -1)
				{
					resValue = 1;
					index++;
				}
				finalValue = resValue + abbrev[index];
				break;
			}
		}
		
		return finalValue;
	}
	
	
	/**
	 * Uses K below 100000, L below 10000000 and Cr otherwise, and each branch passes a fixed
	 * length of 4. For example, 250000 gives "2.5L" and 500 gives "0.5K".
	 */
	private static String getIndianNormalizedNumber(long value, int decPlaces, int valueLength)
	{
		String finalValue;
		String symbol;
		final int THOUSAND=1000, LAKH=100000, CR=10000000;
		
		//getting and formatting the value in appropriate format
		if(value<LAKH)
		{
			symbol="K";
			finalValue = getIndianFormatedNumber(value,THOUSAND,4);
		}
		else if(value>=LAKH && value<CR)
		{
			symbol="L";
			finalValue = getIndianFormatedNumber(value,LAKH,4);
		}
		else
		{
			symbol="Cr";
			finalValue = getIndianFormatedNumber(value,CR,4);
		}
				
		return finalValue + symbol;
	}
	
	
	/**
	 * Text longer than valueLength is cut to its first four characters without rounding. For
	 * example, 12345678 over a crore is 1.2345678, which becomes "1.23".
	 */
	private static String getIndianFormatedNumber(long value, double fracVal, int valueLength)
	{
		double res = (double)value / fracVal;
		String formatedString = String.valueOf(res);
		if(formatedString.length() > valueLength)
		{
			formatedString= formatedString.substring(0, 4);
		}
		return formatedString;
	}
	
	
}
