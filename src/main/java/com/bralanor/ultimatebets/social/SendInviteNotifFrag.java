/*
 * A popup that offers to notify the player's offline Facebook friends. SocialJourneyManager
 * creates it and calls setData with the header text before it is shown. onActivityCreated then
 * puts that text in the header and wires the buttons. The send button builds an
 * InviteOfflineFriends message from the latest RoomInfo and OnlineFriendsInfoRes held in
 * GlobalData and sends it through MessageHandler. It then closes the popup, logs a tracking event
 * and records the match id under "invitedFbFriends".
 */
package com.bralanor.ultimatebets.social;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOfflineFriends;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.util.ArrayList;

public class SendInviteNotifFrag extends ParentFragment {
    /**
     * Ten seconds in milliseconds, for postDelayed.
     */
    private static final long AUTO_CLOSE_TIME = 10*1000;
    /**
     * Both fields are filled by setData before the view exists. dataString becomes the header text
     * and stays null if setData is never called.
     */
    private SocialJourneyManager socialJourneyManager = null;
    private String dataString = null;

    public SendInviteNotifFrag() {
        onCreateId = R.layout.fragsendinvitenotif;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Typeface besasFont = FontTextView.getFont(getString(R.string.ttf_besas), getActivity());
        Button sendNotificationsbut = (Button) getView().findViewById(R.id.sendNotificationsbut);
        sendNotificationsbut.setTypeface(besasFont);
        sendNotificationsbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                // Each message is the last one GlobalData cached for its class and may be null
                // when none has arrived. Both null cases are handled below.
                RoomInfo roomInfo =  (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
                OnlineFriendsInfoRes onlineFriendsInfoRes =  (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage(OnlineFriendsInfoRes.class);
                // The list starts empty, so with no friends info cached the message is still sent
                // with an empty list.
                ArrayList<Long> arrayList = new ArrayList<Long>();
                if(onlineFriendsInfoRes != null){
                    for(int i=0;i<onlineFriendsInfoRes.getOfflinefbUsers().size();i++){
                        // Every element of the offline users list is taken as a Long. Any other
                        // type throws a ClassCastException and the invite is not sent.
                        arrayList.add(onlineFriendsInfoRes.getOfflinefbUsers().get(i));
                    }
                }
                // -1000 is sent as the room id when no RoomInfo has been cached.
                long roomId = -1000l;
                if(roomInfo != null){
                    roomId = roomInfo.getRoomId();
                }
                InviteOfflineFriends inviteOfflineFriends = new InviteOfflineFriends(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), roomId, arrayList, false);
                MessageHandler.getInstance().sendMessage(inviteOfflineFriends);
                // The removal is only scheduled by the transaction, so the tracking and storage
                // steps below still run in this click.
                removeThisFragment();

                // A tracking event is recorded only on send, not when the popup is closed.
                TrackingData trackData = new TrackingData();
                trackData.setSt1("Lobby");
                trackData.setSt2("Click");
                trackData.setName("ClickedOnNotification");
                TrackingUtility.trackAction(trackData);

                // This uses the same key the friends invite popup writes. Sending notifications
                // therefore also stops SocialJourneyManager from showing the tournament invite
                // window again in this match.
                long matchId = LocalStorageUtility.getLongValue("matchId");
                LocalStorageUtility.storeLocally("invitedFbFriends",matchId);
            }
        });

        ImageView sendNotifClosebtn = (ImageView) getView().findViewById(R.id.sendNotifClosebtn);
        sendNotifClosebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing plays the settings click sound, while sending plays the regular button
                // click.
                SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
                removeThisFragment();


            }
        });

        FontTextView screenHeader = (FontTextView) getView().findViewById(R.id.screenHeader);
        // Shows the text passed to setData. Without a prior setData call the header gets null,
        // which a TextView shows as empty.
        screenHeader.setText(dataString);
    }

    /**
     * Must be called before the fragment's view is created, because the text is read only in
     * onActivityCreated.
     */
    public void setData(String dataStringVal,SocialJourneyManager socialJourneyManagerRef){
        dataString = dataStringVal;
        socialJourneyManager = socialJourneyManagerRef;
    }

    /**
     * Posts a removal of this popup after AUTO_CLOSE_TIME milliseconds.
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
     * commitAllowingStateLoss avoids a failure when the state is already saved, and the null check
     * skips removal once the fragment is detached.
     */
    private void removeThisFragment(){
        FragmentManager fm = getFragmentManager();
        if(fm != null){
            fm.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
