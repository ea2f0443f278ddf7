/*
 * Groups the game's numeric status and type codes as nested constant interfaces, plus a few
 * helpers: an en-IN locale, a no-op log call, and a check of which screen is showing.
 * getCurrentScreen depends on GlobalData holding the app activity, since it looks up a fragment
 * through it.
 */
package com.bralanor.ultimatebets.utils;

import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;

import java.util.Locale;

public class GamePlayUtils
{
    private static GamePlayUtils myInstance = null;

    // Constants
    public interface GameStatusValues
    {
        int NOT_STARTED = 1;
        int DEALING = 2;
        int IN_PROGRESS = 3;
        int NEAR_COMPLETION = 4;
        int COMPLETED = 5;

        int CRASH = 100;
    }

    public interface RoomTypes
    {
        int OPEN_TOURNAMENTS = 1;
        int FRIEND_TOURNAMENTS = 2;
        int MY_TOURNAMENTS = 3;
    }

    public interface TableStatusValues
    {
        int TABLE_OPEN = 1;
        int REGISTERING = 2;
        int STARTING = 3;
        /**
         * IN_PROGRESS is 4 here but 3 in GameStatusValues, so table status values and game status
         * values are not interchangeable.
         */
        int IN_PROGRESS = 4;
        int IN_BETWEEN_MATCHES = 5;
        int COMPLETED = 6;

        int CRASHED = 9;
    }

    public interface BallEventTypes{
        
         int NOT_OUT  =0;
         int BOWLED   =1;
         int CAUGHT   =2;
         int LBW      =3;
         int OTHERS   =4;
         int RUN_OUT  =5;
         int STUMPED  =6;
    }
    
    public interface GameResultTypes{
        
         int LOST = 0;
         int WON = 1;

    }
    
    // Members

    protected GamePlayUtils()
    {

    }

    public static GamePlayUtils getInstance()
    {
        if (myInstance == null)
        {
            myInstance = new GamePlayUtils();
        }
        return myInstance;
    }

    public static void clearInstance()
    {
        // Later getInstance calls build a new object, while holders of the old one keep it.
        myInstance = null;
    }

    public static Locale getIndianLocale()
    {
        return createLocale("en", "IN");
    }

    private static Locale createLocale(final String languageCode, final String countryCode)
    {
        Locale defaultLocale = new Locale(languageCode, countryCode);
        return defaultLocale;
    }

    // Logging is disabled
    public static void showLog(final String log)
    {
    }
    
    /**
     * Finds the GameTabs fragment by its simple class name: if it is present the result is
     * MyTournament, and if it is absent the result is Lobby. The lookup goes through GlobalData's
     * activity reference, which must be set before this is called.
     */
    public String getCurrentScreen(){
    	 String currentScreen = "";
   	   	GameTabs myTourmnamentFragment= (GameTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
   	   	if(myTourmnamentFragment != null)
   	   		 currentScreen = "MyTournament";
   	   	else
   	   		 currentScreen = "Lobby";
   	   	return currentScreen;
   	 }
}
