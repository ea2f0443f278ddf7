/*
 * Helpers for a countdown saved in local storage, view position and screen size lookups, a
 * character check, and compact formatting of large amounts with magnitude suffixes. The countdown
 * is stored as a remaining time plus the wall-clock moment it was saved, and is read back by
 * subtracting the time elapsed since then. The three formatNumberStr variants share one scheme:
 * pick the largest power-of-ten step not above the value, divide by it, and append that step's
 * suffix, optionally rounding the quotient to two decimals.
 */
package com.bralanor.ultimatebets.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;

public class Utilities {

    /**
     * One second or less is not stored; both keys are cleared instead.
     */
    public static void saveBonusTimer(long bonusTimeLeftInMillisecs){
        if(bonusTimeLeftInMillisecs <= 1000){
            clearBonusTimer();
        }else {
            LocalStorageUtility.storeLocally("bonusTimeLeft", bonusTimeLeftInMillisecs);
            LocalStorageUtility.storeLocally("bonusSaveTimeStamp", System.currentTimeMillis());
        }
    }

    public static void clearBonusTimer(){
    	LocalStorageUtility.clearData("bonusTimeLeft");
    	LocalStorageUtility.clearData("bonusSaveTimeStamp");
    }
    
    /**
     * Example: 60000 ms saved with a timestamp taken 20000 ms ago returns 40000, and once the
     * elapsed time passes the saved amount the result is clamped to 0. A non-positive stored value
     * is returned unchanged without reading the timestamp.
     */
    public static long getCountdownTimeLeft(String itemName,String oldTimeStampName){
        long savedTimeLeft = LocalStorageUtility.getLongValue(itemName);
        if(savedTimeLeft > 0) {
            long oldTimeStamp = LocalStorageUtility.getLongValue(oldTimeStampName);
            long currentTimeStamp = System.currentTimeMillis();
            long difference = currentTimeStamp - oldTimeStamp;
            savedTimeLeft -= difference;
            if(savedTimeLeft < 0){
                savedTimeLeft = 0;
            }
        }
        return savedTimeLeft;
    }

	public static boolean isCompleteEnglish(String s) {
		// Matches only ASCII digits and letters, comma, underscore, period, plus and whitespace;
		// the empty string fails because at least one character is required.
		return s.matches("^[0-9a-zA-Z,_.+\\s]+$");
	}

	/**
	 * Sums left offsets up the parent chain until the parent is the root view, giving the x
	 * position relative to the root; each parent is cast to View, and null yields 0.
	 */
	public static int getRelativeLeft(View myView) {

		if(myView != null){
			if (myView.getParent() == myView.getRootView())
				return myView.getLeft();
			else
				return myView.getLeft() + getRelativeLeft((View) myView.getParent());
		}else{
			return 0;
		}

	}

	public static int getRelativeTop(View myView){
		if(myView != null) {
			if (myView.getParent() == myView.getRootView())
				return myView.getTop();
			else
				return myView.getTop() + getRelativeTop((View) myView.getParent());
		} else
			return 0;
	}

	public  static float getScreenWidth(Activity act){
		Display display = act.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// Display.getSize fills the point with the default display's size in pixels.
		display.getSize(size);
		float width = size.x;
		return width;
	}

	public  static float getScreenHeight(Activity act){
		Display display = act.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		float height = size.y;
		return height;
	}
	
	public static String getFormattedString(long winAmount){
		String formattedStr = "";
		// Magnitudes of 9999999 or more go to the suffix form with two-decimal rounding, so
		// 12345678 becomes "1.23Cr"; smaller values are localized with the locale from
		// GamePlayUtils.
		if(Math.abs(winAmount) >= 9999999){
			formattedStr = formatNumberStr(winAmount, true);
		}else{
			formattedStr = ConvertionUtility.getLocalizedNumber(winAmount, GamePlayUtils.getIndianLocale());
		}
		return formattedStr;
	}

	public static String formatNumberStr(long a, boolean roundOff){
		boolean negValue = false;
		// Formatting works on the magnitude, and the sign is prepended at the end.
		if(a < 0){
			a *= -1L;
			negValue = true;
		}
		long nums[] = new long[8];
		nums[0]=100000000000000000L;
		nums[1]=100000000000000L;
		nums[2]=1000000000000L;
		nums[3]=10000000000L;
		nums[4]=10000000L;
		nums[5]=100000L;
		nums[6]=1000L;
		int ind = 0;
		String strs[] = new String[8];
		strs[0]="kCrCr";
		strs[1]="CrCr";
		strs[2]="LCr";
		strs[3]="kCr";
		strs[4]="Cr";
		strs[5]="L";
		strs[6]="k";
		strs[7]="";

		// nums[7] is never set and stays 0, so ind 7 covers 1 to 999 and ind 8 covers 0; neither
		// index is used to read nums or strs.
		if(a>=nums[0]){
			ind=0;
		}else if(a>=nums[1]){
			ind=1;
		}else if(a>=nums[2]){
			ind=2;
		}else if(a>=nums[3]){
			ind=3;
		}else if(a>=nums[4]){
			ind=4;
		}else if(a>=nums[5]){
			ind=5;
		}else if(a>=nums[6]){
			ind=6;
		}else if(a>nums[7]){
			ind=7;
		}else if(a<=0){
			ind=8;
		}

		double fa = (double)a;
		double fnums = 0;
		if(ind == 7 || ind == 8){
			a = a;
		}else{
			fnums = nums[ind];
			if(!roundOff){
				// Integer division truncates before Math.round, so without roundOff 1999 gives
				// "1k".
				a = Math.round(a/nums[ind]);
			}else{
				// Rounds the quotient to two decimals: 2500 gives 2.5 and so "2.5k".
				fa = Math.round((fa/fnums)*100)/(double)100;
			}
		}

		String retString = "";
		if(ind == 7 || ind == 8){
			retString = a + "";
		}else{
			if(!roundOff){
				retString = a + strs[ind];
			}else{
				retString = String.valueOf(fa);
				// A whole quotient such as 3.0 for 3000 drops its ".0", giving "3k".
				if(retString.substring(retString.length() - 2, retString.length()).equals(".0")){
					retString = retString.replace(".0", "");
				}
				retString = retString + strs[ind];
			}
		}
		if(negValue){
			retString = "-" + retString;
		}
		return retString;
	}


	/**
	 * Same steps as formatNumberStr, but each suffix is preceded by a space, so 250000 with
	 * roundOff gives "2.5 LAC".
	 */
	public static String formatNumberStrLac(long a, boolean roundOff){
		boolean negValue = false;
		if(a < 0){
			a *= -1L;
			negValue = true;
		}
		long nums[] = new long[8];
		nums[0]=100000000000000000L;
		nums[1]=100000000000000L;
		nums[2]=1000000000000L;
		nums[3]=10000000000L;
		nums[4]=10000000L;
		nums[5]=100000L;
		nums[6]=1000L;
		int ind = 0;
		String strs[] = new String[8];
		strs[0]=" kCrCrore";
		strs[1]=" CrCrore";
		strs[2]=" LCrore";
		strs[3]=" kCrore";
		strs[4]=" Crore";
		strs[5]=" LAC";
		strs[6]=" k";
		strs[7]="";

		if(a>=nums[0]){
			ind=0;
		}else if(a>=nums[1]){
			ind=1;
		}else if(a>=nums[2]){
			ind=2;
		}else if(a>=nums[3]){
			ind=3;
		}else if(a>=nums[4]){
			ind=4;
		}else if(a>=nums[5]){
			ind=5;
		}else if(a>=nums[6]){
			ind=6;
		}else if(a>nums[7]){
			ind=7;
		}else if(a<=0){
			ind=8;
		}

		double fa = (double)a;
		double fnums = 0;
		if(ind == 7 || ind == 8){
			a = a;
		}else{
			fnums = nums[ind];
			if(!roundOff){
				a = Math.round(a/nums[ind]);
			}else{
				fa = Math.round((fa/fnums)*100)/(double)100;
			}
		}

		String retString = "";
		if(ind == 7 || ind == 8){
			retString = a + "";
		}else{
			if(!roundOff){
				retString = a + strs[ind];
			}else{
				retString = String.valueOf(fa);
				if(retString.substring(retString.length() - 2, retString.length()).equals(".0")){
					retString = retString.replace(".0", "");
				}
				retString = retString + strs[ind];
			}
		}
		if(negValue){
			retString = "-" + retString;
		}
		return retString;
	}

	public static String formatNumberStrMax3Digit(long a, boolean roundOff, boolean max3Digit){
		boolean negValue = false;
		if(a < 0){
			a *= -1L;
			negValue = true;
		}
		long nums[] = new long[8];
		nums[0]=100000000000000000L;
		nums[1]=100000000000000L;
		nums[2]=1000000000000L;
		nums[3]=10000000000L;
		nums[4]=10000000L;
		nums[5]=100000L;
		nums[6]=1000L;
		int ind = 0;
		String strs[] = new String[8];
		strs[0]="kCrCr";
		strs[1]="CrCr";
		strs[2]="LCr";
		strs[3]="kCr";
		strs[4]="Cr";
		strs[5]="L";
		strs[6]="k";
		strs[7]="";

		if(a>=nums[0]){
			ind=0;
		}else if(a>=nums[1]){
			ind=1;
		}else if(a>=nums[2]){
			ind=2;
		}else if(a>=nums[3]){
			ind=3;
		}else if(a>=nums[4]){
			ind=4;
		}else if(a>=nums[5]){
			ind=5;
		}else if(a>=nums[6]){
			ind=6;
		}else if(a>nums[7]){
			ind=7;
		}else if(a<=0){
			ind=8;
		}

		double fa = (double)a;
		double fnums = 0;
		if(ind == 7 || ind == 8){
			a = a;
		}else{
			fnums = nums[ind];
			if(!roundOff){
				a = Math.round(a/nums[ind]);
			}else{
				fa = Math.round((fa/fnums)*100)/(double)100;
				String faToString = String.valueOf(fa);
				// When the two-decimal text is longer than four characters, the quotient is
				// rounded to one decimal and then, if still too long, to a whole number: 123456789
				// gives 12.35, then 12.3, so "12.3Cr"; 1234567890 gives 123.46, then 123.5, then
				// 123.0, so "123Cr".
				if(max3Digit && faToString.length() > 4){
					fa = Math.round(((double)a/fnums)*10)/(double)10;
					faToString = String.valueOf(fa);
					if(faToString.length() > 4){
						fa = Math.round(((double)a/fnums));
					}
				}
			}
		}

		String retString = "";
		if(ind == 7 || ind == 8){
			retString = a + "";
		}else{
			if(!roundOff){
				retString = a + strs[ind];
			}else{
				retString = String.valueOf(fa);
				if(retString.substring(retString.length() - 2, retString.length()).equals(".0")){
					retString = retString.replace(".0", "");
				}
				if(max3Digit && retString.substring(retString.length() - 2, retString.length()).substring(1).equals(".")){
					retString = retString.replace(".", "");
				}
				retString = retString + strs[ind];
			}
		}
		if(negValue){
			retString = "-" + retString;
		}
		return retString;
	}


}
