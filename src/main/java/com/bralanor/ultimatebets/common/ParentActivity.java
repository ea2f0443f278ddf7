/*
 * Base activity for the game's screens: it applies window settings at creation, hosts one
 * BaseController at a time, and turns socket messages into GameMessageObjects tagged with the
 * message's class name, delivered on its handler. Lifecycle hooks share state through GlobalData:
 * onPause stores a background flag and timestamp, onResume clears the flag and sends the user to
 * OutOfRoom after a long absence, and onCreate and onDestroy release payments, the socket
 * connection and global singletons. Subclasses override message, the goto methods and the
 * connection callbacks, which do nothing here.
 */
package com.bralanor.ultimatebets.common;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtilsGP;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.controllers.BaseController;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.views.OutOfRoom;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class ParentActivity extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, MessageCallback, ServerCallback {


    /**
     * Built in the constructor, so it runs work on the thread that creates the activity; socket
     * messages are posted to it, and teardown drops all its pending work.
     */
    protected Handler handler;
    protected BaseController baseController;

    public Handler getHandler() {
        return handler;
    }

    public static final String EXTRA_IMAGE = "com.bralanor.ultimatebets.extra";
    private static final String IMAGE_CACHE_DIR = "com.bralanor.ultimatebets";
    /**
     * Milliseconds, compared against how long the app stayed in the background: 1800000 ms is 30
     * minutes.
     */
    public static long RESET_SESSION_TIME = 1800000;
    private AlertDialog exitDialog;
    public boolean googlePlayPaymentInitialized = false;
    public boolean EMULATE_DUMMYSERVER = false;

    public ParentActivity() {
        handler = new Handler();
        baseController = null;
        onTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                return true;
            }
        };

        exitDialog = null;
    }

    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Teardown also runs at creation, so global data, login state and any socket connection
        // held over from before are released before this screen starts.
        clearEverythingBeforeAppExit();
        getWindow().addFlags(128);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        getWindow().clearFlags(2048);
    }

    /**
     * Skipped while GlobalData marks the app as in the background. The top back-stack entry is
     * popped, queued before this commit, then the fragment is added or replaced under its simple
     * class name as tag, the name findFragmant searches by; commitAllowingStateLoss still commits
     * after state is saved.
     */
    public void startFragment(Fragment fragment, int frameLayoutId, boolean replaceOlder, boolean backstack) {
        if (GlobalData.getInstance().getAppWentToBackGround()) {
            return;
        }
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        getSupportFragmentManager().popBackStack();

        if (replaceOlder) {
            tx.replace(frameLayoutId, fragment, fragment.getClass().getSimpleName());
        } else {
            tx.add(frameLayoutId, fragment, fragment.getClass().getSimpleName());
        }
        if (backstack) {
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            tx.addToBackStack(fragment.getClass().getSimpleName());
        }
        tx.commitAllowingStateLoss();
    }

    /**
     * Follows a tag path: the first tag is searched in this activity's manager and each later one
     * in the previous fragment's child manager, so ("A", "B") finds B inside A. Any missing step
     * gives null, and at least one tag is required.
     */
    public Fragment findFragmant(String... fragmentTags) {
        Fragment fragment = null;
        FragmentManager fm = getSupportFragmentManager();
        fragment = fm.findFragmentByTag(fragmentTags[0]);
        if (fragment != null) {
            if (fragmentTags.length != 1)
                for (int i = 1; i < fragmentTags.length; i++) {
                    fragment = fragment.getChildFragmentManager()
                            .findFragmentByTag(fragmentTags[i]);
                    if (fragment == null)
                        return null;
                }
        }
        return fragment;
    }

    public void message(final GameMessageObject msg) {

    }

    protected void onDestroy() {
        super.onDestroy();
        clearEverythingBeforeAppExit();
        handler.removeCallbacksAndMessages((Object) null);
        GlobalData.getInstance().storeTime(-1);
    }

    @Override
    public void onSocketMessage(final AbstractMessage message) {
        handler.post(new Runnable() {
            public void run() {
                message(new GameMessageObject(message.getClass().getSimpleName(), message));
            }
        });
    }

    public Handler getMyHandler() {
        return this.handler;
    }

    public void onResume() {
        super.onResume();
        GlobalData.getInstance().setAppWentToBackGround(false);
        // The flag is cleared first so startFragment works again; checkForOutOfRoom may then
        // finish this activity.
        checkForOutOfRoom();
    }

    protected void onPause() {
        super.onPause();
        GlobalData.getInstance().setAppWentToBackGround(true);
        GlobalData.getInstance().storeTime(System.currentTimeMillis());
    }

    /**
     * The old controller is cleared and all pending handler work dropped before the new one
     * launches, so runnables from the previous screen can't run after the switch; a null argument
     * throws at launchScreen.
     */
    public void setBaseController(BaseController paramBaseController) {
        GamePlayUtils.showLog("ParentActivity : setBaseController");
        if (baseController != null) {
            baseController.clear();
            handler.removeCallbacksAndMessages((Object) null);
        }
        baseController = paramBaseController;
        baseController.launchScreen();
    }

    public BaseController getBaseController() {
        return this.baseController;
    }

    View.OnTouchListener onTouch;

    /**
     * Shows or hides the dotsProgressBarNew overlay if the current layout has one, with the
     * touch-consuming listener so nothing beneath it reacts while busy; otherwise does nothing.
     */
    public void showBusyCursor(boolean paramBoolean) {
        RelativeLayout localRelativeLayout = (RelativeLayout) findViewById(R.id.dotsProgressBarNew);
        if (localRelativeLayout != null) {
            localRelativeLayout.setVisibility(paramBoolean ? 0 : 8);
            localRelativeLayout.setOnTouchListener(onTouch);
        }
    }

    protected void backKeyPressed() {

        showGameExitPopup();
    }

    /**
     * Works as a toggle: when the exit dialog is already showing, this call only dismisses it,
     * otherwise a new dialog is built. Yes plays a click and finishes the activity; No dismisses
     * and calls hideKey.
     */
    public void showGameExitPopup() {


        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();

        } else {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(ParentActivity.this);
            localBuilder.setMessage(getResources().getString(R.string.exit_popup));

            localBuilder.setCancelable(true);
            localBuilder.setPositiveButton(getResources().getString(R.string.exit_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                    finish();
                }
            });
            localBuilder.setNegativeButton(getResources().getString(R.string.exit_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                    paramDialogInterface.dismiss();
                    hideKey();
                }
            });
            exitDialog = localBuilder.create();
            exitDialog.show();
        }
    }

    /**
     * The payment service is cleared only when this activity flagged it as set up, and the flag is
     * reset so repeat calls skip it; then global data, the socket connection and its reconnection
     * popup, pending handler work and login state are released.
     */
    protected void clearEverythingBeforeAppExit() {
        if (googlePlayPaymentInitialized) {
            googlePlayPaymentInitialized = false;
            PaymentUtilsGP.getInstance().clearService();
        }

        GlobalData.removeInstance();
        MessageHandler.getInstance().closeConnection();
        MessageHandler.getInstance().hideReconnectionPopup();
        handler.removeCallbacksAndMessages((Object) null);
        LoginUtility.clearInstance();
    }

    void closeSoftKey(EditText paramEditText) {
        InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (localInputMethodManager.isFullscreenMode()) {
            localInputMethodManager.hideSoftInputFromWindow(paramEditText.getWindowToken(), 0);
        }
        if (!localInputMethodManager.isFullscreenMode()) {
            if (!localInputMethodManager.isAcceptingText()) {
                localInputMethodManager.hideSoftInputFromWindow(paramEditText.getWindowToken(), 0);
            }
            localInputMethodManager.toggleSoftInput(1, 0);
        }
    }

    protected void initiateMessageHandler() {
        // Call after the layout is set: disconnectionHolder is looked up in the current view tree,
        // and an absent view gives null.
        MessageHandler.getInstance().initiateHandler(this, (ViewGroup) findViewById(R.id.disconnectionHolder));
    }

    public void gotoSignInScreen() {
    }

    public void gotoLobbyScreen() {
    }

    public void gotoTournamentScreen() {
    }

    @Override
    public void onConnected(Bundle arg0) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @SuppressLint({"InlinedApi", "NewApi"})
    public void hideKey() {
        getWindow().getDecorView().setSystemUiVisibility(3846);
    }

    /**
     * A stored time of -1 means no pause is pending. Example: paused at T and resumed at T+1900000
     * gives diff 1900000 > 1800000, so OutOfRoom starts and this activity finishes; either way the
     * time is reset to -1 so one pause is checked once.
     */
    public void checkForOutOfRoom() {
        long time = GlobalData.getInstance().getStoredTime();
        if (time != -1) {
            long currentTime = System.currentTimeMillis();
            long oldTime = GlobalData.getInstance().getStoredTime();
            long diff = currentTime - oldTime;
            // session expired while the app was in the background
            if (diff > RESET_SESSION_TIME) {
                Intent i = new Intent(this, OutOfRoom.class);
                startActivity(i);
                finish();
            }
        }
        GlobalData.getInstance().storeTime(-1);
    }
}
