/*
 * A popup fragment that offers Facebook login. The constructor chooses its layout, and
 * onActivityCreated wires two buttons once the view exists. The login button hands off to the main
 * activity's fbLogin, reached through GlobalData, and then removes the popup. The close button
 * only removes it.
 */
package com.bralanor.ultimatebets.social;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;

public class FbLoginFrag extends ParentFragment{

    /**
     * Ten seconds in milliseconds, the delay given to postDelayed.
     */
    private static final long AUTO_CLOSE_TIME = 10*1000;

    public FbLoginFrag(){
        // The layout chosen here must contain fbLoginBut and fbFriendsInviteClosebtn, which are
        // looked up by id after the view is created.
        onCreateId = R.layout.fragfblogin;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Typeface besasFont = FontTextView.getFont(getString(R.string.ttf_besas),getActivity());
        Button fbLoginBut = (Button) getView().findViewById(R.id.fbLoginBut);
        fbLoginBut.setTypeface(besasFont);
        fbLoginBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                // The login itself runs in the activity held by GlobalData. This popup is removed
                // right after the call and does not wait for the login result.
                GlobalData.getInstance().getAppActivityReference().fbLogin();
                removeThisFragment();
            }
        });

        // The close button in this layout uses the same id as the one in the friends invite
        // popup's layout.
        ImageView fbFriendsInviteClosebtn = (ImageView) getView().findViewById(R.id.fbFriendsInviteClosebtn);
        fbFriendsInviteClosebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeThisFragment();
            }
        });
    }

    /**
     * Posts a removal of this popup after AUTO_CLOSE_TIME milliseconds on the fragment's handler.
     */
    private void startAutoCloseTimer(){
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                removeThisFragment();
            }
        }, AUTO_CLOSE_TIME);
    }

    /**
     * Removal is allowed after the activity has saved its state. It is skipped when the fragment
     * is no longer attached and getFragmentManager returns null.
     */
    private void removeThisFragment(){
        FragmentManager fm = getFragmentManager();
        if(fm != null){
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
