/*
 * Holds the process-wide settings that the disconnection popup reads: message text, colour, size
 * and font, the activity and container that host the popup, the auto-reconnect and
 * socket-connecting flags, the language preference and the screen size. Callers set values through
 * one shared instance from getInstance, and ReconnectionView reads them back when it builds and
 * shows itself. setMainActivity must run before the screen-size getters are useful, because it is
 * the only place the size is measured. hasNetwork asks the platform ConnectivityManager whether
 * any network is connected.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.ViewGroup;

/**
 * stores Disconnection related globally used values/constants/etc
 */
public class DisconnectionHandlerUtils {



    /**
     * One shared instance, created on the first getInstance call and then kept for the life of the
     * process.
     */
    private static DisconnectionHandlerUtils instance = null;

    private String messageString = "Please check your internet\nconnectivity and try again";
    private int messageColor = 0xfffe9c07;
    private short messageSize = 25;
    private Typeface fontFamily = null;
    private Activity mainActivity = null;
    private ViewGroup popupHolder = null;
    private boolean autoReconnect = true;
    /**
     * Only stored and returned by this class; nothing here reads it.
     */
    private boolean connectingSocket = false;
    /**
     * Both sizes stay 0 until setMainActivity runs createResolution.
     */
    private int screenResolutionX = 0;
    private int screenResolutionY = 0;

    /**
     * ReconnectionView's constructor switches on these codes to choose an asset-name suffix and a
     * label index, and any other value keeps its English defaults.
     */
    public static final int ENGLISH = 1;
    public static final int HINDI = 2;
    public static final int MARATHI = 3;
    public static final int GUJARATHI = 4;

    private int langPref = ENGLISH;

    protected DisconnectionHandlerUtils() {

    }

    public static DisconnectionHandlerUtils getInstance() {
        if (instance == null) {
            instance = new DisconnectionHandlerUtils();
        }
        return instance;
    }

    public int getLangPref() {
        return langPref;
    }

    public void setLangPref(int langPref) {
        this.langPref = langPref;
    }

    public void setMessageString(String message) {
        messageString = message;
    }

    public String getMessageString()
    {
        return messageString;
    }

    public int getMessageColor()
    {
        return messageColor;
    }

    public void setMessageColor(int messageColor)
    {
        this.messageColor = messageColor;
    }

    public short getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(short messageSize) {
        this.messageSize = messageSize;
    }

    public Activity getMainActivity()
    {
        return mainActivity;
    }

    /**
     * ReconnectionView uses this activity as its context, so it must be set before that view is
     * built; a null activity makes createResolution throw a NullPointerException.
     */
    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
        createResolution();
    }

    public ViewGroup getPopupHolder() {
        return popupHolder;
    }

    public void setPopupHolder(ViewGroup popupHolder) {
        this.popupHolder = popupHolder;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect)
    {
        this.autoReconnect = autoReconnect;
    }

    public boolean isConnectingSocket()
    {
        return connectingSocket;
    }

    public void setConnectingSocket(boolean connecting)
    {
        connectingSocket = connecting;
    }

    public int getScreenResolutionX()
    {
        return screenResolutionX;
    }

    public int getScreenResolutionY()
    {
        return screenResolutionY;
    }

    /**
     * the resolution of screen
     */
    private void createResolution()
    {
        // getSize fills the Point with the display width and height in pixels, and
        // ReconnectionView scales its whole panel from the X value.
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenResolutionX = size.x;
        screenResolutionY = size.y;
    }

    public Typeface getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(Typeface fontFamily) {
        this.fontFamily = fontFamily;
    }

    /**
     * check whether internet is connected or disconnected
     * @param context
     * @return
     */
    public boolean hasNetwork(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return netInfo != null && netInfo.isConnected();
    }
}
