/*
 * A process-wide singleton that decides which social popup to show and places it in the main
 * activity. init must receive the MainActivity before showFrag is used, because every showFrag
 * case except SCREEN_SAMPLE calls startFragment on it. showFbFriendsInviteWindow is the gated
 * entry point. It goes on only when no Facebook friends use the app, checks per-match values in
 * local storage, and after one second shows either the lobby invite popup or a
 * SelectAndSendInviteFrag for tournaments. The popups write match ids back under the same storage
 * keys, which keeps a window from reappearing in the same match.
 */
package com.bralanor.ultimatebets.social;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.privateroom.BaseInviteScreen;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import java.util.List;

public class SocialJourneyManager implements BaseInviteScreen.OnScreenActionListener{
    /**
     * Values for the type argument of showFbFriendsInviteWindow.
     */
    public static final int INVITE_WINDOW_LOBBY = 0;
    public static final int INVITE_WINDOW_TOURNAMENT = 1;

    private static SocialJourneyManager instance = null;

    /**
     * Screen codes accepted by showFrag and read back from a screen's "screenType" argument.
     * SCREEN_SAMPLE does nothing in either switch.
     */
    public static final int SCREEN_SAMPLE = 0;
    public static final int SCREEN_FB_FRIENDS_INVITE = 1;
    public static final int SCREEN_SEND_INVITE_NOTIF = 2;
    public static final int SCREEN_SELECT_AND_SEND_INVITE = 3;
    public static final int SCREEN_FB_LOGIN = 4;


    /**
     * Set by init and null until then.
     */
    private MainActivity mainActivity = null;

    protected SocialJourneyManager(){

    }

    /**
     * Creates the instance on the first call and returns the same one until removeInstance clears
     * it.
     */
    public static SocialJourneyManager getInstance() {
        if (instance == null) {
            instance = new SocialJourneyManager();
        }
        return instance;
    }

    /**
     * After this, the next getInstance builds a fresh manager whose mainActivity is null until
     * init is called again.
     */
    public static void removeInstance() {
        instance = null;
    }

    public void init(MainActivity activityRef){
        mainActivity = activityRef;
    }

    /**
     * toShow is only logged. Each listed screen type is shown regardless of it, and an unknown
     * type does nothing.
     */
    public void showFrag(int screenType,boolean toShow){
        GamePlayUtils.showLog("PrivateRoomManager : showScreen : screenType = "+screenType+" : toShow = "+toShow);

        int targetLayoutId = R.id.socialFragmentContainer;
        switch (screenType) {
            case SCREEN_SAMPLE: {

            }
            break;
            case SCREEN_FB_FRIENDS_INVITE: {
                mainActivity.startFragment(new FbFriendsInviteFrag(), targetLayoutId, true, false);
            }
            break;
            case SCREEN_SEND_INVITE_NOTIF: {
                // friendsOnline is fixed to false here, so this path shows the text saying none of
                // the friends are online.
                showSendInviteNotifFrag(targetLayoutId, false);
            }
            break;
            case SCREEN_SELECT_AND_SEND_INVITE: {
                showSelectAndSendInviteFrag(targetLayoutId);
            }
            break;
            case SCREEN_FB_LOGIN: {
                showFbLogin(targetLayoutId);
            }
            break;
        }
    }

    @Override
    public void onScreenViewCreated(BaseInviteScreen baseScreenRef, View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = baseScreenRef.getArguments();
        // A screen without a "screenType" argument counts as SCREEN_SAMPLE.
        int screenType = bundle.getInt("screenType", SCREEN_SAMPLE);
        GamePlayUtils.showLog("PrivateRoomManager : onScreenViewCreated : screenType = "+screenType);
        switch (screenType) {
            case SCREEN_SAMPLE: {

            } break;
        }
    }

    private void showFbLogin(int targetLayoutId){
        GamePlayUtils.showLog("SocialJourneyManager : showFbLogin");
        FbLoginFrag fbLoginFrag = new FbLoginFrag();
        mainActivity.startFragment(fbLoginFrag,targetLayoutId,true,false);

    }

    /**
     * Picks the header text from friendsOnline and hands it to the fragment through setData before
     * starting it. The fragment reads that text when its activity is created.
     */
    private void showSendInviteNotifFrag(int targetLayoutId,boolean friendsOnline){
        GamePlayUtils.showLog("SocialJourneyManager : showSendInviteNotifFrag");
        SendInviteNotifFrag sendInviteNotifFrag = new SendInviteNotifFrag();
        String msgStr = "NONE OF YOUR FRIENDS ARE ONLINE\nASK THEM TO JOIN YOU";
        if(friendsOnline){
            msgStr = "ONLY SOME OF YOUR FRIENDS ARE ONLINE\nASK OTHER FRIENDS TO JOIN YOU";
        }
        sendInviteNotifFrag.setData(msgStr,this);
        mainActivity.startFragment(sendInviteNotifFrag,targetLayoutId,true,false);
    }

    private void showSelectAndSendInviteFrag(int targetLayoutId){
        GamePlayUtils.showLog("SocialJourneyManager : showSelectAndSendInviteFrag");
        System.out.println("SSelectAndSendInviteFrag  5");
        SelectAndSendInviteFrag selectAndSendInviteFrag = new SelectAndSendInviteFrag(false);
        selectAndSendInviteFrag.setData("TODO: IMPLEMENT FRIEND SELECTION COMPONENT");
        mainActivity.startFragment(selectAndSendInviteFrag,targetLayoutId,true,false);
    }

    public void onClickFBLogin(){
        GamePlayUtils.showLog("SocialJourneyManager : onClickFBLogin");
    }

    public void onClickFBInviteBut(){
        GamePlayUtils.showLog("SocialJourneyManager : onClickFBInviteBut");

    }

    public void onClickSendNotificationsBut(){
        GamePlayUtils.showLog("SocialJourneyManager : onClickSendNotificationsBut");
        SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
    }

    public void onClickCreateFriendsTrounamentBut(){
        GamePlayUtils.showLog("SocialJourneyManager : onClickCreateFriendsTrounamentBut");
    }

    /**
     * Does nothing unless the list of Facebook friends who use the app is empty. The remaining
     * checks depend on type, and a type other than the two constants does nothing.
     */
    public void showFbFriendsInviteWindow(final int type) {
        List<FaceBookPlayer> appUsingFbFriends = GlobalData.getInstance().getAppUsingFbFriends();
        if (appUsingFbFriends.size() == 0) {
            {
                // This match id is compared with the ids stored when a window was shown or an
                // invite was sent, so a window already recorded for this match is not shown again.
                long currentMatchId = LocalStorageUtility.getLongValue("matchId");
                boolean doNotShowScreen = false;
                final MainActivity mainActivityRef = GlobalData.getInstance().getAppActivityReference();
                long shownMatchId = 0;
                switch (type) {
                    case INVITE_WINDOW_LOBBY: {
                        // The lobby window needs this player's "Nuj" value to be nonzero and a
                        // Facebook login. A zero value or no login suppresses it.
                        if (LocalStorageUtility.getIntValue("Nuj"+ LoggedInUserData.getInstance().getPlayerID()) == 0)
                            doNotShowScreen = true;
                        if (!LoggedInUserData.getInstance().isFBLogin())
                            doNotShowScreen = true;

                        shownMatchId = LocalStorageUtility.getLongValue("inviteFbFriendsLobbyShown");
                        // Example: if "inviteFbFriendsLobbyShown" holds 42 and the current matchId
                        // is 42, the method returns without posting anything.
                        if (shownMatchId == currentMatchId || doNotShowScreen)
                            return;
                        // The handler is bound to the calling thread's Looper. After one second it
                        // re-checks the room state, so the decision uses the state at display
                        // time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
                                // Shows the popup unless the GameTabs fragment is present and the
                                // cached room has type 2. A missing GameTabs fragment or a missing
                                // RoomInfo counts as clear to show.
                                if (mainActivity == null || mainActivity.findFragmant(GameTabs.class.getSimpleName()) == null || roomInfo == null || roomInfo.getRoomType() != 2) {
                                    SocialJourneyManager.getInstance().showFrag(SCREEN_FB_FRIENDS_INVITE, true);
                                    // matchId is re-read here, so the stored value is the match
                                    // that is current after the delay.
                                    LocalStorageUtility.storeLocally("inviteFbFriendsLobbyShown", LocalStorageUtility.getLongValue("matchId"));
                                }
                            }
                        }, 1000);
                    }
                    break;

                    case INVITE_WINDOW_TOURNAMENT: {
                        // The tournament window is suppressed when this player's "Nuj" value is 1,
                        // the reverse of the lobby test, and no Facebook login is required.
                        if (LocalStorageUtility.getIntValue("Nuj"+ LoggedInUserData.getInstance().getPlayerID()) == 1)
                            doNotShowScreen = true;

                        shownMatchId = LocalStorageUtility.getLongValue("inviteFbFriendsTournamentShown");
                        long invitedMatchId = LocalStorageUtility.getLongValue("invitedFbFriends");
                        // Also skips a match for which either popup already recorded a sent invite
                        // under "invitedFbFriends".
                        if (invitedMatchId == currentMatchId || shownMatchId == currentMatchId || doNotShowScreen)
                            return;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
                                if (mainActivity == null || mainActivity.findFragmant(GameTabs.class.getSimpleName()) == null || roomInfo == null || roomInfo.getRoomType() != 2) {
                                    // Uses the activity taken from GlobalData before the delay,
                                    // not the init reference. If a SelectAndSendInviteFrag already
                                    // exists, it is left in place and nothing is stored, so the
                                    // shown flag is written only when a new fragment is added.
                                    SelectAndSendInviteFrag selectAndSendInviteFrag = (SelectAndSendInviteFrag) mainActivityRef.findFragmant(SelectAndSendInviteFrag.class.getSimpleName());
                                    if (selectAndSendInviteFrag == null) {
                                        System.out.println("SSelectAndSendInviteFrag  4");
                                        selectAndSendInviteFrag = new SelectAndSendInviteFrag(false);
                                        mainActivityRef.startFragment(selectAndSendInviteFrag, R.id.parent1, false, true);
                                        long matchId = LocalStorageUtility.getLongValue("matchId");
                                        LocalStorageUtility.storeLocally("inviteFbFriendsTournamentShown", matchId);
                                    }
                                }
                            }
                        }, 1000);
                    }
                    break;
                }
            }
        }
    }
}
