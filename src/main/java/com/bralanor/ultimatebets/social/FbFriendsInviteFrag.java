/*
 * A popup fragment that asks the player to invite Facebook friends. The constructor stores its
 * layout id in onCreateId, and onActivityCreated wires the invite and close buttons once the view
 * exists. The invite button records the current match id under "invitedFbFriends".
 * SocialJourneyManager compares against that key so it does not show the tournament invite window
 * again for the same match. Both buttons then remove the fragment.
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
import com.bralanor.ultimatebets.utils.LocalStorageUtility;

public class FbFriendsInviteFrag extends ParentFragment {
    /**
     * Ten seconds in milliseconds, the unit postDelayed expects.
     */
    private static final long AUTO_CLOSE_TIME = 10*1000;
    public FbFriendsInviteFrag(){
        // The layout chosen here must contain inviteFriendsbut and fbFriendsInviteClosebtn,
        // because both are looked up by id below.
        onCreateId = R.layout.fragfbfriendsinvite;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after the fragment's view is created, so the findViewById calls below can find
        // the buttons.
        super.onActivityCreated(savedInstanceState);
        Typeface besasFont = FontTextView.getFont(getString(R.string.ttf_besas),getActivity());
        Button inviteFriendsbut = (Button) getView().findViewById(R.id.inviteFriendsbut);
        inviteFriendsbut.setTypeface(besasFont);
        inviteFriendsbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                SocialJourneyManager.getInstance().onClickFBInviteBut();
                // Copies the current match id into "invitedFbFriends" so SocialJourneyManager
                // skips the tournament invite window for this match.
                long matchId = LocalStorageUtility.getLongValue("matchId");
                LocalStorageUtility.storeLocally("invitedFbFriends",matchId);
                removeThisFragment();
            }
        });

        ImageView fbFriendsInviteClosebtn = (ImageView) getView().findViewById(R.id.fbFriendsInviteClosebtn);
        fbFriendsInviteClosebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeThisFragment();
            }
        });
    }

    /**
     * Posts a removal of this popup on the fragment's handler after AUTO_CLOSE_TIME milliseconds.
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
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state, as can happen when a delayed call fires late. getFragmentManager returns null once
     * the fragment is detached, so the check skips removal in that case.
     */
    private void removeThisFragment(){
        FragmentManager fm = getFragmentManager();
        if(fm != null){
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
