/*
 * Builds a popup panel and shows it in one of three disconnection modes: reconnecting, asking the
 * user, or network off. The first setState call builds every child once from language-suffixed
 * asset images, all scaled by the ratio of the panel width to the background width. It then
 * attaches the panel to the shared popup holder from DisconnectionHandlerUtils. Each later state
 * change hides all children, shows only that state's subset and updates the shared autoReconnect
 * flag. A button press swaps in a "_sel" image, and a release inside the button's bounds runs
 * buttonClicked, which either calls the parent callback or changes state. hide detaches the panel
 * and resets the shared state.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.DisconnectionViewConstants;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.GreenButton;

import java.io.IOException;

/**
 * creates the disconnection view on disconnection
 */
public class ReconnectionView extends RelativeLayout {

    /**
     * setState maps each mode to its own set of visible children.
     */
    public static enum ReconnectionStates {
        RECONNECTING, ASK_USER, NETWORK_OFF;
    }

    /**
     * Static, so every ReconnectionView instance shares it and getCurrentState can read it without
     * an instance; hide sets it back to null so the next setState always applies.
     */
    private static ReconnectionStates currentState = null;
    private ImageView reconnectingHeader = null; //title_reconnecting.png
    private ImageView disconnectedHeader = null; //title_disconnected.png
    private GreenButton settingsButton = null; //button_settings.png
    private GreenButton retryButton = null; //button_retry.png
    private GreenButton cancelButton = null; //button_cancel.png
    private ImageView noNetworkMessage = null; //no_network_text.png
    private ImageView tryAgainMessage = null; //disconnected_message.png
    private ProgressBar reconnectionProgressBar = null;
    private LinearLayout buttonsHolder = null;
    private Context parentContext = null;
    /**
     * Panel width divided by the background's intrinsic width, set in setBackgroundImage; each
     * header, body and button is sized as its intrinsic size times this value. It stays 0 if the
     * background asset cannot be loaded.
     */
    private float scaleFactor = 0f;
    private int myWidth = 0;
    private int myHeight = 0;
    /**
     * Panel width as a fraction of screen width; at 1 the panel spans the full screen width.
     */
    private final float WIDTH_RATIO = 1.f;
    private DisconnectionHandlerUtils handlerUtils = null;
    private ReconnectionViewCallback callback = null;
    /**
     * Guards the one-time build inside setState, so the children only exist after the first
     * setState call.
     */
    private boolean isFirstLaunch = true;
    /**
     * Appended to asset names; for example "hin" selects title_reconnecting_hin.png.
     */
    private String languagePref = "eng";
    /**
     * Index into the DisconnectionViewConstants label arrays, from 0 for English to 3 for
     * Gujarathi.
     */
    private int languageIndex = 0;
    /**
     * Field initialisers run after super() returns, so getContext() here is already the main
     * activity passed to the superclass.
     */
    private Typeface buttonLabelFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Antonio-Bold.ttf");

    public ReconnectionView(ReconnectionViewCallback callback) {
        // The context comes from DisconnectionHandlerUtils, so setMainActivity must have been
        // called before this constructor runs.
        super(
                DisconnectionHandlerUtils.getInstance()
                        .getMainActivity());
        this.callback = callback;
        parentContext = DisconnectionHandlerUtils.getInstance().getMainActivity();
        handlerUtils = DisconnectionHandlerUtils.getInstance();
        // A preference that matches no case leaves the defaults "eng" and 0.
        switch(DisconnectionHandlerUtils.getInstance().getLangPref()) {
            case DisconnectionHandlerUtils.ENGLISH:
                languagePref = "eng";
                languageIndex = 0;
                break;
            case DisconnectionHandlerUtils.HINDI:
                languagePref = "hin";
                languageIndex = 1;
                break;
            case DisconnectionHandlerUtils.MARATHI:
                languagePref = "mar";
                languageIndex = 2;
                break;
            case DisconnectionHandlerUtils.GUJARATHI:
                languagePref = "guj";
                languageIndex = 3;
                break;
        }

    }

    /**
     * set the view state to either reconnecting(in which case it automatically tries reconnecting)
     * to after trying N no of times it will alert the user and ask permission to try again
     * or if user turns off internet on device it alerts the user about it
     *
     * @param state
     */
    public void setState(ReconnectionStates state) {
        //setting same state again has no effect obviously
        if (currentState != state) {
            // Building and attaching happen only once; every later call just toggles visibility on
            // the same children.
            if (isFirstLaunch) {
                isFirstLaunch = false;
                this.createView();
                ViewGroup popupHolder = DisconnectionHandlerUtils.getInstance().getPopupHolder();
                // Returning true consumes every touch that reaches the holder, so touches do not
                // fall through to the views beneath the popup.
                popupHolder.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // The popup holder must already be set in DisconnectionHandlerUtils, or this first
                // setState fails.
                popupHolder.addView(this);
                popupHolder.setVisibility(View.VISIBLE);
            }
            // Hiding everything first means only the children of the new state end up visible.
            this.clearEverything();
            switch (state) {
                case RECONNECTING:
                    this.cancelButton.setVisibility(View.VISIBLE);
                    this.reconnectingHeader.setVisibility(View.VISIBLE);
                    this.reconnectionProgressBar.setVisibility(View.VISIBLE);
                    handlerUtils.setAutoReconnect(true);
                    // Auto-reconnect is triggered here only when leaving NETWORK_OFF. For example,
                    // pressing retry in ASK_USER calls the callback itself before switching, and
                    // because currentState is then ASK_USER it is not called a second time.
                    if (currentState == ReconnectionStates.NETWORK_OFF) {
                        callback.startAutoReconnect();
                    }
                    break;
                case ASK_USER:
                    this.retryButton.setVisibility(View.VISIBLE);
                    this.tryAgainMessage.setVisibility(View.VISIBLE);
                    this.disconnectedHeader.setVisibility(View.VISIBLE);
                    handlerUtils.setAutoReconnect(false);
                    break;
                case NETWORK_OFF:
                    this.settingsButton.setVisibility(View.VISIBLE);
                    this.noNetworkMessage.setVisibility(View.VISIBLE);
                    this.disconnectedHeader.setVisibility(View.VISIBLE);
                    handlerUtils.setAutoReconnect(false);
                    break;
                default:
                    break;
            }
            // Updated only after the switch, so the NETWORK_OFF check above compares against the
            // previous state.
            currentState = state;
        }
    }

    /**
     * -
     *
     * @return the current state of the Disconnection View
     */
    public static ReconnectionStates getCurrentState() {
        // Null before the first setState and again after hide.
        return currentState;
    }

    /**
     * clear everything from screen
     */
    private void clearEverything() {
        this.retryButton.setVisibility(View.GONE);
        this.cancelButton.setVisibility(View.GONE);
        this.settingsButton.setVisibility(View.GONE);
        this.tryAgainMessage.setVisibility(View.GONE);
        this.noNetworkMessage.setVisibility(View.GONE);
        this.reconnectionProgressBar.setVisibility(View.GONE);
        this.reconnectingHeader.setVisibility(View.GONE);
        this.disconnectedHeader.setVisibility(View.GONE);
    }

    /**
     * when completed remove the view from screen
     */
    public void hide() {
        // Clears the shared static state so the next ReconnectionView starts with no state, and
        // puts the shared flag back to its default of true.
        this.callback = null;
        currentState = null;
        handlerUtils.setAutoReconnect(true);
        ViewGroup popupHolder = DisconnectionHandlerUtils.getInstance().getPopupHolder();
        popupHolder.removeView(this);
        // The holder is hidden only when no other popup remains inside it.
        if (popupHolder.getChildCount() == 0) {
            popupHolder.setVisibility(View.GONE);
        }
    }

    /**
     * ad views to screen
     */
    private void createView() {
        //set background
        this.setBackgroundImage();
        // myWidth and myHeight come from setBackgroundImage, so that call must run first; -1 is
        // RelativeLayout.TRUE for the centring rule.
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
                myWidth, myHeight);
        rLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        this.setLayoutParams(rLayoutParams);

        // Headers and bodies read scaleFactor, myWidth and myHeight, which were set by
        // setBackgroundImage above.
        this.addHeaders(languagePref);
        this.addBodies(languagePref);
    }

    /**
     * add bg image to view
     */
    @SuppressLint("NewApi")
    private void setBackgroundImage() {
        Drawable bgImage = getDrawableFromAssets("disconnectionAssets/disconnectionBackground.png");
        if (bgImage != null) {
            myWidth = (int) (WIDTH_RATIO * DisconnectionHandlerUtils
                    .getInstance().getScreenResolutionX());
            // Multiplying before dividing keeps integer precision. For example, a 1080-pixel
            // screen and a 720x480 background give myWidth 1080, myHeight 1080*480/720 = 720 and
            // scaleFactor 1.5.
            myHeight = myWidth * bgImage.getIntrinsicHeight()
                    / bgImage.getIntrinsicWidth();
            scaleFactor = (float) myWidth / bgImage.getIntrinsicWidth();
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable;
            // the SuppressLint annotation silences the lint warning for this branch.
            if (Build.VERSION.SDK_INT < 16) {
                this.setBackgroundDrawable(bgImage);
            } else {
                this.setBackground(bgImage);
            }
        }
    }

    /**
     * add both headers to screen at once
     *
     * @param languagePref
     */
    private void addHeaders(String languagePref) {
        // Both headers are added once here and then shown or hidden by setState.
        reconnectingHeader = this.getHeaderImage("disconnectionAssets/title_reconnecting_" + languagePref + ".png");
        disconnectedHeader = this.getHeaderImage("disconnectionAssets/title_disconnected_" + languagePref + ".png");
    }

    /**
     * add respective header to the screen
     *
     * @param headerName
     * @return
     */
    private ImageView getHeaderImage(String headerName) {
        Drawable headerDrawable = getDrawableFromAssets(headerName);
        int imageWidth = (int) (headerDrawable.getIntrinsicWidth() * this.scaleFactor);
        int imageHeight = (int) (headerDrawable.getIntrinsicHeight() * this.scaleFactor);
        ImageView headerImage = new ImageView(parentContext);
        // The header bar is taken as 9% of screen height, and the image sits at 55% of the bar's
        // free space. For example, with a 1920-pixel screen the bar is 172.8, so a 90-pixel image
        // gets y = (172.8 - 90) * 0.55, about 45.5.
        float headerBarHeight =  handlerUtils.getScreenResolutionY() * 0.09f;
        headerImage.setY((headerBarHeight - imageHeight) * 0.55f);
        // Centres the image horizontally within the panel width.
        headerImage.setX(((float) (myWidth - imageWidth)) / 2f);
        headerImage.setImageDrawable(headerDrawable);
        headerImage.setLayoutParams(new RelativeLayout.LayoutParams(
                imageWidth, imageHeight));
        this.addView(headerImage);
        return headerImage;
    }

    /**
     * add the bodies to screen at once
     *
     * @param languagePref
     */
    private void addBodies(String languagePref) {
        this.noNetworkMessage = this.getBodyMessage("disconnectionAssets/no_network_text_" + languagePref + ".png");
        this.tryAgainMessage = this.getBodyMessage("disconnectionAssets/disconnected_message_" + languagePref + ".png");
        this.reconnectionProgressBar = this.getProgressBar();
        this.addView(this.getButtonsHolder());
    }

    /**
     * get the body message from name
     *
     * @param bodyMessageName
     * @return
     */
    private ImageView getBodyMessage(String bodyMessageName) {
        Drawable headerDrawable = getDrawableFromAssets(bodyMessageName);
        int imageWidth = (int) (headerDrawable.getIntrinsicWidth() * this.scaleFactor);
        int imageHeight = (int) (headerDrawable.getIntrinsicHeight() * this.scaleFactor);
        ImageView bodyMessageImage = new ImageView(parentContext);
        // Places the body at 40% of the panel's vertical free space; for example, a panel height
        // of 720 and an image height of 200 give y = 208.
        bodyMessageImage.setY(((float) (myHeight - imageHeight)) * 0.4f);
        bodyMessageImage.setX(((float) (myWidth - imageWidth)) / 2f);
        bodyMessageImage.setImageDrawable(headerDrawable);
        bodyMessageImage.setLayoutParams(new RelativeLayout.LayoutParams(
                imageWidth, imageHeight));
        this.addView(bodyMessageImage);
        return bodyMessageImage;
    }

    /**
     * get progress bar
     *
     * @return
     */
    private ProgressBar getProgressBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(
                RelativeLayout.CENTER_HORIZONTAL, -1);
        // The progress bar sits 11.5% of screen height below the panel top and is centred
        // horizontally by the layout rule.
        float headerBarHeight = handlerUtils.getScreenResolutionY() * 0.115f;
        ProgressBar progress = new ProgressBar(parentContext);
        progress.setY(headerBarHeight);
        progress.setLayoutParams(layoutParams);
        this.addView(progress);
        return progress;
    }

    /**
     * get buttons container for buttons
     *
     * @return
     */
    private LinearLayout getButtonsHolder() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(
                RelativeLayout.CENTER_HORIZONTAL, -1);
        layoutParams.addRule(
                RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

        // Gravity value 1 equals Gravity.CENTER_HORIZONTAL.
        buttonsHolder = new LinearLayout(parentContext);
        buttonsHolder.setLayoutParams(layoutParams);
        buttonsHolder.setGravity(1);//gravity center

        // The buttons must exist before setButtonImage runs, because it picks its target by ID.
        // The IDs 1001 (settings), 1002 (retry) and 1003 (cancel) are shared by createButton,
        // setButtonImage and buttonClicked.
        this.settingsButton = this.createButton(1001);
        this.retryButton = this.createButton(1002);
        this.cancelButton = this.createButton(1003);

        // In first-call mode each call sizes its button and also rewrites the holder's bottom
        // margin, so the holder's layout params set above must already be in place.
        this.setButtonImage(1001, true);
        this.setButtonImage(1002, true);
        this.setButtonImage(1003, true);

        this.buttonsHolder.addView(this.settingsButton);
        this.buttonsHolder.addView(this.retryButton);
        this.buttonsHolder.addView(this.cancelButton);

        return this.buttonsHolder;
    }

    private void setButtonImage(int buttonID, boolean isFirstCall) {
        // An empty suffix selects the normal, unpressed image.
        this.setButtonImage( buttonID,  isFirstCall , "");
    }

    /**
     * get respective drawable either png/jpg from the assets folder
     *
     * @param imageName
     * @return
     */
    private Drawable getDrawableFromAssets(String imageName) {
        Drawable imageDrawable = null;
        try {
            // Returns null when the asset cannot be opened, after printing the stack trace.
            imageDrawable = Drawable.createFromStream(parentContext.getAssets().open(imageName), null);
        } catch (IOException e) {

            e.printStackTrace();
        }
        return imageDrawable;

    }

    /**
     * handles respective clicks of all the three buttons at once
     *
     * @param v
     */
    private void buttonClicked(View v) {
        int buttonID = v.getId();
        switch (buttonID) {
            // Retry turns auto-reconnect back on, asks the parent to reconnect, then shows the
            // reconnecting mode.
            case 1002: // retry
                handlerUtils.setAutoReconnect(true);
                callback.startAutoReconnect();
                this.setState(ReconnectionView.ReconnectionStates.RECONNECTING);
                break;
            // Cancel moves to ASK_USER without calling the callback, so the user must press retry
            // to try again.
            case 1003: // cancel
                handlerUtils.setAutoReconnect(false);
                this.setState(ReconnectionStates.ASK_USER);
                break;
            case 1001: // settings
                // Opens the system settings screen; the panel stays in its current mode.
                parentContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                handlerUtils.setAutoReconnect(false);
                break;
        }
    }

    private OnClickListener onCustomButtonClick = new OnClickListener() {

        @Override
        public void onClick(View v) {
            buttonClicked(v);
        }
    };

    /**
     * manually selection of buttons
     *
     * @param v
     * @param event
     */
    private OnTouchListener onCustomButtonTouch = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The view's ID tells setButtonImage which button and asset to swap.
            int buttonID = v.getId();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On press, the "_sel" variant is shown, for example button_retry_sel.png.
                    setButtonImage(buttonID, false, "_sel");
                    break;
                case MotionEvent.ACTION_UP:
                    setButtonImage(buttonID, false);
                    // The rectangle is in the button's own coordinates, so a click fires only when
                    // the finger lifts inside the button.
                    Rect rect = new Rect(0, 0, v.getWidth(), v.getHeight());
                    if (rect.contains((int) event.getX(),
                            (int) event.getY())) {
                        buttonClicked(v);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
                    event.getPointerCoords(0, coords);
                    // When the finger drags outside, the normal image comes back and returning
                    // false leaves this event unhandled; a later release outside the button then
                    // fails the bounds check, so no click fires.
                    if (coords.x <= 0 || coords.y <= 0
                            || coords.x >= v.getWidth()
                            || coords.y >= v.getHeight()) {
                        setButtonImage(buttonID, false);
                        return false;
                    }
                    break;
            }
            // Returning true for handled events keeps this listener receiving the rest of the
            // gesture.
            return true;
        }
    };

    /**
     * add listener to buttons once created
     *
     * @param buttonID
     * @return
     */
    private GreenButton createButton(int buttonID) {
        String butLabel;
        // The ID chooses the localised label, and any ID other than retry or cancel gets the
        // settings label.
        if(buttonID == 1002) {
            butLabel = DisconnectionViewConstants.ML_TRYAGAIN_TEXTS[languageIndex];
        } else if(buttonID == 1003) {
            butLabel = DisconnectionViewConstants.ML_CANCEL_TEXTS[languageIndex];
        } else {
            butLabel = DisconnectionViewConstants.ML_SETTINGS_TEXTS[languageIndex];
        }
        GreenButton customButton = new GreenButton(getContext());
        customButton.setText(butLabel);
        customButton.setId(buttonID);
        customButton.setTypeface(buttonLabelFont);
        customButton.setLangStyle(GreenButton.STYLE_OKBUTTON);
        customButton.setTextSize(20f);
        // Press feedback and the click are both driven from this touch listener.
        customButton.setOnTouchListener(onCustomButtonTouch);
        return customButton;
    }

    /**
     * set the button background images
     *
     * @param buttonID
     * @param isFirstCall
     * @param attachment
     */
    private void setButtonImage(int buttonID, boolean isFirstCall, String attachment) {
        RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        String buttonName;
        GreenButton currentButton;
        if (buttonID == 1002) {
            buttonName = "disconnectionAssets/button_retry.png";
            currentButton = this.retryButton;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        } else if (buttonID == 1003) {
            buttonName = "disconnectionAssets/button_cancel.png";
            currentButton = this.cancelButton;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        } else {
            buttonName = "disconnectionAssets/button_settings.png";
            currentButton = this.settingsButton;
        }
        // Inserts the suffix before the extension; for example, "_sel" turns button_cancel.png
        // into button_cancel_sel.png.
        buttonName = buttonName.replace(".png", attachment + ".png");
        Drawable buttonDrawable = getDrawableFromAssets(buttonName);
        // Sizing happens only on the first call, so later press and release swaps change only the
        // background and do not re-layout the button.
        if (isFirstCall) {
            layoutParams.width = (int) (buttonDrawable.getIntrinsicWidth() * this.scaleFactor);
            layoutParams.height = (int) (buttonDrawable.getIntrinsicHeight() * this.scaleFactor);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            // For example, a 300x120 drawable at scale 1.5 becomes 450x180, giving side margins of
            // 150 and a holder bottom margin of 60; each call overwrites the holder margin, so the
            // last button set wins.
            int sideMargin = layoutParams.width / 3;
            int bottomMargin = layoutParams.height / 3;
            layoutParams.setMargins(sideMargin, 0, sideMargin, 0);
            currentButton.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams holderLayoutParams = (RelativeLayout.LayoutParams) this.buttonsHolder
                    .getLayoutParams();
            holderLayoutParams.setMargins(0, 0, 0, bottomMargin);
            this.buttonsHolder.setLayoutParams(holderLayoutParams);
        }

        if (Build.VERSION.SDK_INT < 16) {
            currentButton.setBackgroundDrawable(buttonDrawable);
        } else {
            currentButton.setBackground(buttonDrawable);
        }
    }

    /**
     * interface between ReconnectionView and its Parent
     */
    public interface ReconnectionViewCallback {
        /**
         * Called when the panel wants the parent to begin automatic reconnection: on a retry
         * press, or when the mode changes from NETWORK_OFF to RECONNECTING.
         */
        public void startAutoReconnect();
    }
}
