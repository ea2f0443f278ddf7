/*
 * Shows an in-game menu overlay whose buttons lead back to the lobby, open settings, open the
 * invite screen, start the stake or tournament flow, send a support request and open the
 * friends-journey popup. It decides labels and visibility from socket messages cached in
 * GlobalData, such as PlayTournRes, RoomInfo and OnlineFriendsInfoRes. onActivityCreated wires the
 * listeners, calls showTourne to send a PlayTournReq, and then calls setData, which reads whatever
 * PlayTournRes is already stored rather than waiting for a reply. Most buttons post a
 * "SETTINGSSCREEN"/"POP" GameMessageObject to the activity callback and log a TrackingData event
 * through TrackingUtility.
 */
package com.bralanor.ultimatebets.fragments;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;

import java.util.ArrayList;
import java.util.List;

public class NewMenu extends ParentFragment implements View.OnClickListener {
    /**
     * Found in onActivityCreated, so it is null before that. The tag that setData gives it ("NEW"
     * or "OTHERS") decides which message onClick sends.
     */
    TextView choose_bet_range;

	/**
	 * Only records the layout resource id in the inherited onCreateId field.
	 */
	public NewMenu() {
		onCreateId = R.layout.fragnewmenu;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		choose_bet_range = (TextView) getView().findViewById(R.id.choose_bet_range);
		getView().findViewById(R.id.go_to_lobby).setOnClickListener(this);
		getView().findViewById(R.id.settings).setOnClickListener(this);
		getView().findViewById(R.id.get_free_chips).setOnClickListener(this);
		getView().findViewById(R.id.supportmenubtn).setOnClickListener(this);
		getView().findViewById(R.id.friendjourney).setOnClickListener(this);
		choose_bet_range.setOnClickListener(this);
		getView().findViewById(R.id.closebtn).setOnClickListener(this);
        // showTourne runs before setData, but setData does not see the reply to this request; it
        // uses the PlayTournRes that is already cached.
        showTourne();
		setData();
		PlayTournRes playTournRes = (PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
        OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes)GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
        // Each of these three checks can only hide friendjourney and never shows it again. The
        // button stays visible only when both messages are stored, the match has not reached
        // MATCH_END, and screen type 1 does not come with two empty friend lists.
        if(playTournRes == null || onlineFriendsInfoRes == null)
        {
            getView().findViewById(R.id.friendjourney).setVisibility(View.GONE);          
        }
        if(playTournRes != null && onlineFriendsInfoRes != null )
        {
        	// For example, screen type 1 with 0 online and 0 offline Facebook users hides the
        	// button. Screen type 1 with 2 online users keeps it.
        	if(playTournRes.getScreenType() == 1 && onlineFriendsInfoRes.getOnlinefbUsers().size() == 0 && onlineFriendsInfoRes.getOfflinefbUsers().size() == 0)
        	{
        		getView().findViewById(R.id.friendjourney).setVisibility(View.GONE);
        	}
        }
        if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END)
        {
        	getView().findViewById(R.id.friendjourney).setVisibility(View.GONE);
        }
	}


	/**
	 * Does nothing unless a GameTabs fragment is found. Otherwise it sends a PlayTournReq with the
	 * match id, the player id, the Facebook ids of the app-using friends in list order, and an
	 * empty string.
	 */
	public void showTourne()
	{
        GameTabs gameTab = (GameTabs) GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
        if(gameTab != null)
        {
        List<FaceBookPlayer> appUsingFbFriends = GlobalData.getInstance().getAppUsingFbFriends();
        List<Long> longs = new ArrayList<>();
        // With no app-using friends, the request is still sent with an empty id list.
        for (int i=0 ; i<appUsingFbFriends.size() ; i++) {
            longs.add(appUsingFbFriends.get(i).getFacebookID());
        }
        PlayTournReq tournReq =  new PlayTournReq(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), longs, "");
        MessageHandler.getInstance().sendMessage(tournReq);
        }
    }
	
	/**
	 * Does nothing when the view is gone or no PlayTournRes is cached.
	 */
	public void setData() {
		if (getView() != null) {
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
			PlayTournRes playTournRes = (PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
			if (playTournRes == null) return;
			// Without a stored PlayTournRes the button is left as it is; RoomInfo is dereferenced
			// without a null check, so it must already be in GlobalData whenever the view exists.
			System.out.println("bottomtext"+playTournRes.getScreenType());
			// Screen type 1 tags the button "NEW" and hides it. Any other screen type tags it
			// "OTHERS", shows it and labels it by room type.
			if(playTournRes.getScreenType() == 1)
	        {
				choose_bet_range.setText("Play Tournament");
				choose_bet_range.setTag("NEW");
				roomInfo.getRoomType();
				choose_bet_range.setVisibility( View.GONE);
				}
			else
			{
				// Room type 2 gives "Tournaments"; any other room type, such as 1, gives "Choose
				// Bet Range".
				if (roomInfo.getRoomType() == 2) {
				choose_bet_range.setText("Tournaments");
				}else {
					choose_bet_range.setText("Choose Bet Range");				
				}
				choose_bet_range.setTag("OTHERS");
				choose_bet_range.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Dispatches on the clicked view id. The close, lobby and choose_bet_range branches send the
	 * shared trackDataBtns. The settings, free-chips and friend-journey branches build their own
	 * TrackingData, and the support branch's events are built in onSupportClick.
	 */
	@Override
	public void onClick(View v) { 
		TrackingData trackDataBtns = new TrackingData();
		// Every click reads the room id for tracking first, when RoomInfo is stored.
		RoomInfo roomInfo1 = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		if(roomInfo1 != null)
			trackDataBtns.setSt1(""+roomInfo1.getRoomId()); 
		trackDataBtns.setSt2("Click"); 

		if(v.getId() == R.id.closebtn)
		{
			closeSettingsWindow();
			trackDataBtns.setSt3("NULL"); 
			trackDataBtns.setName("ClickedOnCloseMenuButton");
			TrackingUtility.trackAction(trackDataBtns);

		}
		else if(v.getId() == R.id.go_to_lobby){
			System.out.println("newMenu go_to_lobby clicked");
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
			// The POP message is posted before the navigation choice, so it goes out on every
			// lobby click.
			getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN","POP"));
			if(roomInfo != null)
			{
				// The stored DeregisterFragment flag lets the deregister overlay appear only until
				// it has been shown once, and never for room type 2. The flag is written before
				// the fragment is started.
				Boolean value = LocalStorageUtility.getBooleanValue("DeregisterFragment");
				if(value == false &&  roomInfo.getRoomType() != 2)
				{
					LocalStorageUtility.storeLocally("DeregisterFragment", true);
					// The clicked button's screen bounds are passed as a RectF. For example, a
					// button at (100, 200) of size 80×40 gives RectF(100, 200, 180, 240).
					int[] loc_int = new int[2];
					v.getLocationOnScreen(loc_int);
					DeregisterFragment dereg = new DeregisterFragment(roomInfo, new RectF(loc_int[0], loc_int[1], loc_int[0] + v.getWidth(),loc_int[1] + v.getHeight()));
					((MainActivity)getActivity()).startFragment(dereg,R.id.overlayParent, false, true);
				}
				else if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END)
				{

					getActivityMessageCallback().message(new GameMessageObject("BACKFROMTOURNE",""));

				}
				else
					((MainActivity)getActivity()).onBackPressedToLobby("BACKFROMTOURNE");

			}
			else 
			{
				// Without a cached RoomInfo, the same ended/not-ended choice is made and the
				// deregister overlay is skipped.
				if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END)
				{
					getActivityMessageCallback().message(new GameMessageObject("BACKFROMTOURNE",""));				}
				else
				((MainActivity)getActivity()).onBackPressedToLobby("BACKFROMTOURNE");
			}
			trackDataBtns.setSt3("NULL"); 
			trackDataBtns.setName("ClickedOnLobby_Menu");
			TrackingUtility.trackAction(trackDataBtns);
		}
		else if(v.getId() == R.id.settings)
		{
			System.out.println("newMenu settings clicked");
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);

			((MainActivity)getActivity()).startFragment(new Settings(),R.id.overlayParent, false, true);
			((MainActivity)getActivity()).dimOverlay(true);
			// Two events named SettingsSelected are logged. The first carries the current screen
			// and, when set, the bet range; the second carries "Click".
			TrackingData trackData = new TrackingData();
			trackData.setSt1("Settings");
			trackData.setSt2(((MainActivity)getActivity()).getCurrentScreen());
			if(GlobalData.getInstance().getCurrentBetRange() != "")
				trackData.setSt3(GlobalData.getInstance().getCurrentBetRange());
			trackData.setName("SettingsSelected");
			TrackingUtility.trackAction(trackData);
			TrackingData trackData1 = new TrackingData();
			trackData1.setSt1("Settings");
			trackData1.setSt2("Click");
			trackData1.setName("SettingsSelected");
			TrackingUtility.trackAction(trackData1);
		}
		else if(v.getId() == R.id.get_free_chips){
			System.out.println("newMenu get_free_chips clicked");
			System.out.println("SSelectAndSendInviteFrag  3");
			// The invite screen is started in parent1 rather than overlayParent. The tracking
			// below reads RoomInfo and AccountDetailResponse without null checks, so both must
			// already be cached.
			SelectAndSendInviteFrag selectAndSendInviteFrag = new SelectAndSendInviteFrag(true);
			((MainActivity)getActivity()).startFragment(selectAndSendInviteFrag,R.id.parent1, false, true);
			getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN","POP"));
			AccountDetailResponse adr = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);	
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
			TrackingData trackData = new TrackingData();
			trackData.setSt1(""+roomInfo.getRoomId());
			trackData.setSt2("MenuClick");
			if(LoggedInUserData.getInstance().isFBLogin())
				trackData.setSt3("Connected");
			else
				trackData.setSt3("NotConnectedToFb");
			trackData.setName("InviteFriendClick");
			trackData.setValue(""+adr.getChipsStck());
			TrackingUtility.trackAction(trackData);

		} else if(v.getId() == R.id.choose_bet_range){ 
			// The tag comes from setData: "NEW" sends INTELLIGENTBTN and any other tag sends
			// STAKESELECTED.
			if(v.getTag().toString().equals("NEW"))
			{
				getActivityMessageCallback().message(new GameMessageObject("INTELLIGENTBTN",null));
			}
			else
			{
				getActivityMessageCallback().message(new GameMessageObject("STAKESELECTED",null));
			}
			if(LoggedInUserData.getInstance().isFBLogin())
				trackDataBtns.setSt3("Connected"); 
			else
				trackDataBtns.setSt3("NotConnectedToFb"); 

			trackDataBtns.setName("ClickedOnChooseStakes_Menu");
			TrackingUtility.trackAction(trackDataBtns);
		}else if(v.getId() == R.id.supportmenubtn){
			onSupportClick();
		}
		else if(v.getId() == R.id.friendjourney){
                            // Posts POP and pops this menu off the back stack before the activity
                            // triggers the friends-journey popup messages.
                            SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                            getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN","POP"));
                            getFragmentManager().popBackStack();                           
                            ((MainActivity)getActivity()).triggerFriendsJourneyPopupMessages();
                            TrackingData trackData = new TrackingData();
							trackData.setSt1("Click");
							trackData.setSt2("Menu");
							trackData.setName("InviteOfflineFriends");
							TrackingUtility.trackAction(trackData);
                            }
		
	}


	/**
	 * Shared by the close button and onSupportClick. It plays the settings sound, posts POP and
	 * pops the back stack.
	 */
	private void closeSettingsWindow()
	{ 
		SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
		getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN","POP"));
		getFragmentManager().popBackStack();
	}
	/**
	 * Builds a plain-text ACTION_SEND intent whose subject ends with "sessionId/playerId" from
	 * GlobalData and passes it through Settings.createEmailOnlyChooserIntent. It then closes the
	 * menu and logs SupportSelected with the current screen and, when set, the bet range.
	 */
	public void onSupportClick()
	{
		Intent i = new Intent(Intent.ACTION_SEND);

		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
		i.putExtra(Intent.EXTRA_SUBJECT, "Ultimate Bets Support - ID: "+GlobalData.getInstance().getSessionId()+"/"+GlobalData.getInstance().getPlayerId());
		startActivity(Settings.createEmailOnlyChooserIntent(i, "Send Support Request"));
		closeSettingsWindow();
		TrackingData trackData = new TrackingData();
		trackData.setSt1("NewMenu");
		trackData.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
		if(GlobalData.getInstance().getCurrentBetRange() != "")
			trackData.setSt3(GlobalData.getInstance().getCurrentBetRange());
		trackData.setName("SupportSelected");
		TrackingUtility.trackAction(trackData);
	}
}
