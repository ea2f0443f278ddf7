/*
 * Settings pop-up window: it shows account login or logout, sound and vibration switches, an
 * expandable About panel, a support email action and legal links. onActivityCreated wires each
 * button to the one onClick, which dispatches on view id to the handlers below. Sound and
 * vibration state is held in the two boolean fields and mirrored into local storage and GlobalData
 * each time a switch is drawn. Every way of closing the window clears the settings-open flag in
 * GlobalData, sends a SETTINGSSCREEN/POP message to the activity and pops the fragment back stack,
 * in that order.
 */
package com.bralanor.ultimatebets.fragments;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.util.List;
import java.util.Stack;

public class Settings extends ParentFragment implements View.OnClickListener
{
    /**
     * Both are looked up once in onActivityCreated, so they are null until then; settingsLayout
     * also gets settingsTag there.
     */
    View settingsLayout;
    View aboutLayout;
    private final String settingsTag="settingsLayout";
    private final String aboutAnimateTag="aboutAnimateTag";
    /**
     * The About button carries aboutStillTag while idle and aboutAnimateTag while its panel is
     * being switched; onClick only acts when it finds the still tag.
     */
    private final String aboutStillTag="aboutStillTag";
    /**
     * While true, onClick returns without handling any button, including close.
     */
    public boolean shutClick=false;
    public static final String MAILTO_ADDRESS = "support@cardgame.example";
    /**
     * Defaults to on; initSoundAndVibrationStates replaces both flags with the stored preferences,
     * which also default to true.
     */
    private boolean isSoundOn = true;
    private boolean isVibrationOn = true;

    @Override
    public void onClick(View v)
    {
        if(!shutClick)
        {
            if (v.getId() == R.id.closebtn) {
                closeSettingsWindow();
            } else if (v.getId() == R.id.aboutbutton) {
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                // The tag is set back to aboutStillTag within this same call, so on the main
                // thread this check passes on every click.
                if (v.getTag().equals(aboutStillTag)) {
                    v.setTag(aboutAnimateTag);

                    RelativeLayout settingsLayout = (RelativeLayout) getView().findViewById(R.id.settingsLayout);

                    // Toggles the panel: a visible panel is marked "close" and gets a down arrow
                    // with the small window background; a hidden one is made visible, marked
                    // "open", with an up arrow and the large background.
                    if (aboutLayout.getVisibility() == View.VISIBLE) {
                        aboutLayout.setTag("close");
                        getView().findViewById(R.id.arrow).setBackgroundResource(R.drawable.arrow_down);
                        settingsLayout.setBackgroundResource(R.drawable.settings_window_bg);
                    } else {
                        aboutLayout.setVisibility(View.VISIBLE);
                        aboutLayout.setTag("open");
                        getView().findViewById(R.id.arrow).setBackgroundResource(R.drawable.arrow_up);
                        settingsLayout.setBackgroundResource(R.drawable.settings_window_bg_big);

                    }

                    v.setTag(aboutStillTag);

                    // Hiding is deferred to here, after the arrow and background change, and is
                    // driven by the panel's tag rather than its visibility.
                    if (aboutLayout.getTag().equals("close"))
                        aboutLayout.setVisibility(View.GONE);
                }

                //Tracking
                TrackingData trackData = new TrackingData();
                // The About event is tracked on every About click, whether or not the panel was
                // switched.
                trackData.setSt1("Settings");
                trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
                trackData.setName("AboutSelected");
                TrackingUtility.trackAction(trackData);
            } else if (v.getId() == R.id.fbLogOut) {

                // The window is closed before login or logout starts, so the login flow is not run
                // on top of the settings screen.
                GlobalData.getInstance().setSettingsWindowOpened(false);
                getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN", "POP"));
                getFragmentManager().popBackStack();

                // The same button logs in a guest and logs out a logged-in user; handleFbLogin set
                // its label to match.
                if(!LoggedInUserData.getInstance().isFBLogin())
                {
                    GlobalData.getInstance().getAppActivityReference().fbLogin();

                    //Tracking
                    TrackingData trackData = new TrackingData();
                    trackData.setSt1("Settings");
                    trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
                    trackData.setName("FBLogin");
                    TrackingUtility.trackAction(trackData);
                }
                else {
                    //Tracking
                    TrackingData trackData = new TrackingData();
                    trackData.setSt1("Settings");
                    trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
                    trackData.setName("FBLogout");
                    TrackingUtility.trackAction(trackData);

                    // Logout is tracked first, then the session ends and GlobalData's stored
                    // socket messages are cleared.
                    GlobalData.getInstance().getAppActivityReference().fbLogout();
                    GlobalData.getInstance().clearAllSocketMessages();
                }

            } else if (v.getId() == R.id.soundToggleBut) {
                handleSoundToggle();
            } else if (v.getId() == R.id.vibrationToggleBut) {
                handleVibrationToggle();
            } else if (v.getId() == R.id.supportBtn) {
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                onSupportClick();
            } else if (v.getId() == R.id.termsOfServiceBut) {
                openUrl("http://www.cardgame.example/html/terms-of-service.html");

                //Tracking
                TrackingData trackData = new TrackingData();
                trackData.setSt1("Settings");
                trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
                trackData.setName("TermsOfServiceSelected");
                TrackingUtility.trackAction(trackData);
            } else if (v.getId() == R.id.privacyPolicyBut) {
                openUrl("http://www.cardgame.example/html/privacy-policy.html");

                //Tracking
                TrackingData trackData = new TrackingData();
                trackData.setSt1("Settings");
                trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
                trackData.setName("PrivacyPolicySelected");
                TrackingUtility.trackAction(trackData);
            }
        }
    }

    /**
     * The layout id is passed to ParentFragment through onCreateId.
     */
    public Settings()
    {

        onCreateId = R.layout.fragsettings;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The window views exist only once getView() returns the inflated layout, so all lookups
        // and listeners are set here.
        settingsLayout = getView().findViewById(R.id.settingsLayout);
        aboutLayout = getView().findViewById(R.id.aboutLayout);
        settingsLayout.setTag(settingsTag);

        getView().findViewById(R.id.closebtn).setOnClickListener(this);
        getView().findViewById(R.id.aboutbutton).setOnClickListener(this);
        getView().findViewById(R.id.aboutbutton).setTag(aboutStillTag);

        getView().findViewById(R.id.soundToggleBut).setOnClickListener(this);
        getView().findViewById(R.id.vibrationToggleBut).setOnClickListener(this);
        getView().findViewById(R.id.supportBtn).setOnClickListener(this);
        getView().findViewById(R.id.termsOfServiceBut).setOnClickListener(this);
        getView().findViewById(R.id.privacyPolicyBut).setOnClickListener(this);

        // Sets up the login or logout button and its label from the current login state.
        handleFbLogin();

        // Reads both preferences and draws their switches without sending tracking events.
        initSoundAndVibrationStates();

        // The version label is optional in the layout, hence the null check.
        FontTextView versionInfo = ((FontTextView) getView().findViewById(R.id.versionInfo));
        if(versionInfo != null)
            versionInfo.setText("VERSION " + GlobalData.getInstance().getAppActivityReference().getAppVersion());

        initTextUnderlines();

        // Stays true until closeSettingsWindow or the login/logout button clears it.
        GlobalData.getInstance().setSettingsWindowOpened(true);

        //Store default sound and vibration preferences in local store if missing.
        if(!LocalStorageUtility.hasEntry("soundPrefValue")) {
            LocalStorageUtility.storeLocally("soundPrefValue", true);
        }

        if(!LocalStorageUtility.hasEntry("vibrationPrefValue")) {
            LocalStorageUtility.storeLocally("vibrationPrefValue", true);
        }

    }

    /**
     * Both login states show the button, register this fragment as its listener, hide the centre
     * support text and show the right one; only the label differs, "LOGOUT" when logged in and
     * "LOGIN" otherwise. Each view is null-checked, so a layout without one of them still works.
     */
    private void handleFbLogin() {
        ImageButton fbLogOut = (ImageButton)getView().findViewById(R.id.fbLogOut);
        FontTextView fbLogOutLabel = (FontTextView)getView().findViewById(R.id.fbLogOutLabel);

        FontTextView centerSupportText =(FontTextView)getView().findViewById(R.id.centerSupportText);
        FontTextView rightSupportText = (FontTextView)getView().findViewById(R.id.rightSupportText);

        if (LoggedInUserData.getInstance().isFBLogin()){
            if(fbLogOut != null) {
                fbLogOut.setVisibility(View.VISIBLE);
                fbLogOut.setOnClickListener(this);
            }

            if(fbLogOutLabel != null) {
                fbLogOutLabel.setVisibility(View.VISIBLE);
                fbLogOutLabel.setText("LOGOUT");
            }

            if(centerSupportText != null) {
                centerSupportText.setVisibility(View.INVISIBLE);
            }

            if(rightSupportText != null) {
                rightSupportText.setVisibility(View.VISIBLE);
            }
        }
        else{
            if(fbLogOut != null) {
                fbLogOut.setVisibility(View.VISIBLE);
                fbLogOut.setOnClickListener(this);
            }

            if(fbLogOutLabel != null) {
                fbLogOutLabel.setVisibility(View.VISIBLE);
                fbLogOutLabel.setText("LOGIN");
            }

            if(centerSupportText != null) {
                centerSupportText.setVisibility(View.INVISIBLE);
            }

            if(rightSupportText != null) {
                rightSupportText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds the declared layout heights of the first childCount children of settingsLayout; the
     * values come from LayoutParams, not from measurement, and childCount must not exceed the real
     * child count.
     */
    private float calculateHeight(int childCount)
    {
        float totalHeight = 0f;
        for ( int i = 0; i < childCount; i++ ) {
            View child = ((ViewGroup) settingsLayout).getChildAt(i);
            float height = child.getLayoutParams().height;
            totalHeight += height;
        }

        return totalHeight;
    }

    /**
     * Places the view at from and then animates its y property to to over 500 ms; the started
     * animator is returned.
     */
    private ObjectAnimator animate(View view, float from, float to)
    {
        view.setY(from);
        ObjectAnimator amin = ObjectAnimator.ofFloat(view, "y", to);
        amin.setDuration(500);
        amin.start();
        return amin;
    }


    /**
     * Shared close path for the close button and the support action; it also asks the activity to
     * show its pending bonus.
     */
    private void closeSettingsWindow() {
        SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);

        GlobalData.getInstance().setSettingsWindowOpened(false);
        GlobalData.getInstance().getAppActivityReference().triggerShowBonus();

        getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN", "POP"));
        getFragmentManager().popBackStack();

    }

    /**
     * A missing stored value reads as true, so a first launch shows both switches on.
     */
    private void initSoundAndVibrationStates() {
        isSoundOn = LocalStorageUtility.getBooleanValue("soundPrefValue", true);
        setSoundToggleButtonState(isSoundOn, false);

        isVibrationOn = LocalStorageUtility.getBooleanValue("vibrationPrefValue", true);
        setVibrationToggleButtonState(isVibrationOn, false);
    }

    private void initTextUnderlines() {
        TextView termsOfServiceBut = (TextView)getView().findViewById(R.id.termsOfServiceBut);
        SpannableString content = new SpannableString("TERMS OF SERVICE");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        termsOfServiceBut.setText(content);

        TextView privacyPolicyBut = (TextView)getView().findViewById(R.id.privacyPolicyBut);
        SpannableString privacyPolicyContent = new SpannableString("PRIVACY POLICY");
        privacyPolicyContent.setSpan(new UnderlineSpan(), 0, privacyPolicyContent.length(), 0);
        privacyPolicyBut.setText(privacyPolicyContent);
    }

    /**
     * The click sound plays before the flag flips.
     */
    private void handleSoundToggle() {
        SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);

        isSoundOn = !isSoundOn;

        setSoundToggleButtonState(isSoundOn, true);

        // Turning sound off also stops any sounds already playing.
        if(!isSoundOn)
        SoundManager.getInstance().stopAllsounds();
    }

    /**
     * Persists the value, shows the matching on or off icon, tracks a SoundOn or SoundOff event
     * only when isTracking is true, and publishes the value to GlobalData.
     */
    private void setSoundToggleButtonState(boolean isSoundOn, boolean isTracking) {
        LocalStorageUtility.storeLocally("soundPrefValue", isSoundOn);

        ImageView soundToogleOn = (ImageView) getView().findViewById(R.id.soundToogleOn);
        ImageView soundToogleOff = (ImageView) getView().findViewById(R.id.soundToogleOff);

        TrackingData trackData = new TrackingData();
        trackData.setSt1("Settings");
        trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());

        // Exactly one of the two icons is visible at a time; INVISIBLE keeps its space, so the
        // switch does not shift.
        if (isSoundOn) {
            soundToogleOn.setVisibility(View.VISIBLE);
            soundToogleOff.setVisibility(View.INVISIBLE);
            trackData.setName("SoundOn");
        } else {
            soundToogleOn.setVisibility(View.INVISIBLE);
            soundToogleOff.setVisibility(View.VISIBLE);
            trackData.setName("SoundOff");
        }

        //Tracking
        if(isTracking) {
            TrackingUtility.trackAction(trackData);
        }

        GlobalData.getInstance().setSoundOn(isSoundOn);
    }

    /**
     * Flips the field, then stores it and redraws the switch with tracking on.
     */
    private void handleVibrationToggle() {
        SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);

        isVibrationOn = !isVibrationOn;

        LocalStorageUtility.storeLocally("vibrationPrefValue", isVibrationOn);

        setVibrationToggleButtonState(isVibrationOn, true);
    }

    /**
     * Same steps as setSoundToggleButtonState: store, redraw, optionally track, publish to
     * GlobalData.
     */
    private void setVibrationToggleButtonState(boolean isVibrationOn, boolean isTracking) {
        LocalStorageUtility.storeLocally("vibrationPrefValue", isVibrationOn);

        ImageView vibrationToogleOn = (ImageView) getView().findViewById(R.id.vibrationToogleOn);
        ImageView vibrationToogleOff = (ImageView) getView().findViewById(R.id.vibrationToogleOff);

        TrackingData trackData = new TrackingData();
        trackData.setSt1("Settings");
        trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());

        // The icon follows the field isVibrationOn; both callers pass that same field, so it
        // equals the parameter.
        if (this.isVibrationOn) {
            vibrationToogleOn.setVisibility(View.VISIBLE);
            vibrationToogleOff.setVisibility(View.INVISIBLE);
            trackData.setName("VibationOn");
        } else {
            vibrationToogleOn.setVisibility(View.INVISIBLE);
            vibrationToogleOff.setVisibility(View.VISIBLE);
            trackData.setName("VibationOff");
        }

        //Tracking
        if (isTracking) {
            TrackingUtility.trackAction(trackData);
        }

        GlobalData.getInstance().setVibrationOn(isVibrationOn);
    }

    /** When supportButton clicked, open an email chooser with a prefilled support request */
    public void onSupportClick() {

        // ACTION_SEND with type text/plain and the support address prefilled as recipient.
        Intent i = new Intent(Intent.ACTION_SEND);

        i.setType("text/plain");

        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@cardgame.example"});

        // The subject carries the session and player ids as "ID: session/player" so a request can
        // be matched to an account.
        i.putExtra(Intent.EXTRA_SUBJECT, "Ultimate Bets Support"
                + " - ID: " + GlobalData.getInstance().getSessionId()
                + "/" + GlobalData.getInstance().getPlayerId());

        // The chooser is limited to apps that handle mailto links, so only email apps are offered.
        this.startActivity(createEmailOnlyChooserIntent(i, "Send Support Request") );

        // The window closes right after the chooser starts.
        closeSettingsWindow();

        //Tracking
        TrackingData trackData = new TrackingData();
        trackData.setSt1("Settings");
        trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
        if (GlobalData.getInstance().getCurrentBetRange() != "")
            trackData.setSt3(GlobalData.getInstance().getCurrentBetRange());
        trackData.setName("SupportSelected");
        TrackingUtility.trackAction(trackData);
    }

    /**
     * Builds a chooser over copies of source, each pinned to one app that handles a mailto URI.
     * With three mail apps, the first copy becomes the chooser's main intent and the other two go
     * into EXTRA_INITIAL_INTENTS; with none, it falls back to a chooser over source itself. Needs
     * the activity reference in GlobalData.
     */
    public static Intent createEmailOnlyChooserIntent(Intent source,
                                                       CharSequence chooserTitle) {
        Stack<Intent> intents = new Stack<>();
        // This SENDTO intent is only used to find mail apps; the intent actually sent is the
        // ACTION_SEND source.
        Intent i = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", MAILTO_ADDRESS, null));
        List<ResolveInfo> activities = GlobalData.getInstance().getAppActivityReference().getPackageManager()
                .queryIntentActivities(i, 0);

        for(ResolveInfo ri : activities) {
            Intent target = new Intent(source);
            target.setPackage(ri.activityInfo.packageName);
            intents.add(target);
        }

        if(!intents.isEmpty()) {
            // Stack extends Vector, so remove(0) takes the first added intent, not the top of the
            // stack.
            Intent chooserIntent = Intent.createChooser(intents.remove(0),
                    chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intents.toArray(new Parcelable[intents.size()]));

            return chooserIntent;
        } else {
            return Intent.createChooser(source, chooserTitle);
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW for it, usually a browser.
     */
    private void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
