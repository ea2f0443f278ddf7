/*
 * Sign-in screen offering Facebook login and guest login. Each button logs a tracking event and
 * hands control to the matching handler on the app activity held by GlobalData; the screen marks
 * itself as shown in GlobalData when created.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

public class SignInScreen extends ParentFragment implements View.OnClickListener {

    public SignInScreen(){
        onCreateId = R.layout.activity_sign_in_screen;
    }

    /**
     * Sets the sign-in flag in GlobalData once the buttons are wired.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getView().findViewById(R.id.fbSignInBut).setOnClickListener(this);
        getView().findViewById(R.id.guestSignInBut).setOnClickListener(this);

        GlobalData.getInstance().setSigninScreen(true);
    }

    /**
     * Tracking runs before the activity handler for each button.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.fbSignInBut)
        {
            //Tracking
            TrackingData trackData = new TrackingData();
            trackData.setSt1("SignInScreen");
            trackData.setSt2("Click");
            trackData.setName("ClickedSigninFB");
            TrackingUtility.trackAction(trackData);

            GlobalData.getInstance().getAppActivityReference().onFBSignInButtonClick();
        }
        else if(v.getId() == R.id.guestSignInBut) {

            //Tracking
            TrackingData trackData = new TrackingData();
            trackData.setSt1("SignInScreen");
            trackData.setSt2("Click");
            trackData.setName("ClickedSigninGuest");
            TrackingUtility.trackAction(trackData);


            GlobalData.getInstance().getAppActivityReference().onGuestSignInButtonClick();
        }

        // The login-screen sound plays after any click on this fragment, including ids other than
        // the two buttons.
        SoundManager.getInstance().playSound(SoundManager.LOGIN_SCREEN_BUTTON);
    }


}
