package com.bralanor.ultimatebets.activities;

import android.view.View;
import android.widget.RelativeLayout;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FbFriendsList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.TickTextView;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.MainLeaderBaordTab;
import com.bralanor.ultimatebets.fragments.MyBetsTab;
import com.bralanor.ultimatebets.fragments.MyBetsView;
import com.bralanor.ultimatebets.fragments.NUJTips;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.Settings;
import com.bralanor.ultimatebets.fragments.SignInScreen;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

public class MainActivity extends ParentActivity 
									implements 
											View.OnClickListener,
											LoginUtility.LoginFlowCompleteResponse,
											RegisterPushNotification.PushNotificationCallBack {
	

	TickTextView hudScore;
	RelativeLayout overlay;
	private int currentScreen;
	public boolean isFromInvitation;
	private RoomInfo latestSelectedRoomInfo;
	public boolean accountdetailres;
	public boolean friendsLoaded;

	/**
	 * Only screen types 1 (sign in) and 2 (lobby) change the UI. The busy cursor is hidden and the
	 * navigation bar hidden for every call, including when isVisible is false.
	 */
	public void displayContents(int screenType, boolean isVisible) {
		GamePlayUtils.showLog("MainActivity : displayContents : screenType = "+screenType + " : isVisible = "+isVisible);
			if (isVisible) {
				switch (screenType) {
				case 1:// ScreenType.SIGN_IN_SCREEN:
					closeFragmentsInSignInScreen();
					startFragment(new SignInScreen(), R.id.parent1, true, false);
					findViewById(R.id.header).setVisibility(View.GONE);
					// currentScreen is 0 for sign in, 1 for lobby and 2 for a joined room.
					currentScreen = 0;
					break;
				case 2:// lobby
					findViewById(R.id.btn_menu_new).setOnClickListener(this);
					findViewById(R.id.btn_settings).setOnClickListener(this);
					findViewById(R.id.btn_trophy).setOnClickListener(this);
					findViewById(R.id.btn_menuspecial).setOnClickListener(this);
					findViewById(R.id.btn_friends).setOnClickListener(this);
					findViewById(R.id.btn_menu).setOnClickListener(this);
					findViewById(R.id.btn_store).setOnClickListener(this);
					findViewById(R.id.btn_leaderboard).setOnClickListener(this);
					 findViewById(R.id.btn_menunewnew).setOnClickListener(this);
					hudScore = (TickTextView) findViewById(R.id.hudBalance);
					AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData
							.getInstance().getSocketMessage(
									AccountDetailResponse.class);
					// Assumes an AccountDetailResponse was saved before the lobby is shown;
					// getChipsStck is called on it directly.
					setHudScore(
									accountDetailResponse.getChipsStck(), false);

					overlay = (RelativeLayout) findViewById(R.id.overlayParent);
							startFragment(createRoomTabs(1),
									R.id.parent1, true, false);
					// The NUJ tips run only while the per-player stored flag is 0; the key is
					// built as "Nuj" followed by the player id, so each account on the device
					// keeps its own flag.
					if(LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID())==0){
						showNuj();
					}
					showBonusWindow();
					// accountdetailres must be set before sendOnlineFriendsInfoReqFirst, which
					// sends nothing until this flag is true.
					accountdetailres=true;
					sendOnlineFriendsInfoReqFirst();
					System.out.println("XCXCOnlineFriendsInfoReq");
					sendChipCountRequest();
					currentScreen = 1;

					GlobalData.getInstance().setToBetPerBallFrom("BetBall");
					GlobalData.getInstance().setToBetPerOverFrom("Lobby");
					GlobalData.getInstance().setToBetPerMatchFrom("Lobby");
					TrackingData data = new TrackingData();
					data.setSt1("SignInScreen");
					data.setSt2("Lobby");
					data.setName("EnterLobby");
					TrackingUtility.trackAction(data);
					break;
				}
			}
		showBusyCursor(false);
		hideNevigationBar();
	}
	
	private void showNuj(){
		
		// The welcome bonus value is stored only when no NUJTips fragment exists yet, so it is not
		// reset while the tips screen is already showing.
		NUJTips oldnujTips = (NUJTips)findFragmant(NUJTips.class.getSimpleName());//checking if the NUJTips screen is already added
	    if(oldnujTips==null){
	    	//if there is none, storing the welcome bonus value
					long welcomeBonusVal = getWelcomeBonusVal();
					GlobalData.getInstance().setWelcomeBonusVal(welcomeBonusVal);
	  }
		}

	/**
	 * Uses commitAllowingStateLoss so these removals still go through if the activity state has
	 * already been saved, at the cost of losing them if the activity is restored.
	 */
	private void closeFragmentsInSignInScreen() {
		// Removing fragments left in the invite, social and overlay containers.
		if (getSupportFragmentManager().findFragmentById(R.id.inviteFragmentContainer) != null) {
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.inviteFragmentContainer)).commitAllowingStateLoss();
		}
		if (getSupportFragmentManager().findFragmentById(R.id.socialFragmentContainer) != null) {
			getSupportFragmentManager().beginTransaction()
					.remove(getSupportFragmentManager()
					.findFragmentById(R.id.socialFragmentContainer))
					.commitAllowingStateLoss();
		}
		if (getSupportFragmentManager().findFragmentById(R.id.overlayParent) != null) {
			getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.overlayParent)).commitAllowingStateLoss();
		}
	}
	
	public void setupRoomJoinUI(RoomInfo selectedRoomInfo, boolean isAutoUIlaunch) {
		showBusyCursor(true);
		isFromInvitation = isAutoUIlaunch;		
		//Sending the last room id a chat was held in to the server before joining a new room.
			if (LoggedInUserData.getInstance().isFBLogin()) {
				// -1 is the sentinel for "no last room"; it is written back right after so the
				// leave notice for a room is sent at most once, then the new room id replaces it
				// at line 148.
				long roomId = LocalStorageUtility.getLongValue("LASTROOMID", -1L);
				if (roomId != -1) {

					ChatRequest chatReq = new ChatRequest(MATCHID(),
							LoggedInUserData.getInstance().getPlayerID(),
							roomId, "", FBIDlist(),2);// creating request object
					MessageHandler.getInstance().sendMessage(chatReq);

				}
				LocalStorageUtility.storeLocally("LASTROOMID", -1l);
			}
			GlobalData.getInstance().saveSocketMessage(selectedRoomInfo);
			LocalStorageUtility.storeLocally("LASTROOMID",
					selectedRoomInfo.getRoomId());
			// The back stack is cleared only while the app is in the foreground; popping after a
			// background transition could hit a saved instance state, so the stack is left as it
			// is then.
			if(!GlobalData.getInstance().getAppWentToBackGround()) {
				// 1 pops inclusive, clearing the whole back stack
				getSupportFragmentManager().popBackStack(null,
		                1);
			}
			
			
			// GameTabs is started before the room tabs are removed, so the parent container is
			// never left without a fragment between the two steps.
			startFragment(new GameTabs(), R.id.parent1, true ,false);
			RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
			if(roomTabs != null){
				getSupportFragmentManager()
				.beginTransaction()
				.remove(roomTabs)
				.commitAllowingStateLoss();
			}
		
			// This request carries the id of the room being joined, unlike the lobby request,
			// which sends -1000 in place of a room id.
			OnlineFriendsInfoReq request = new OnlineFriendsInfoReq(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), FBIDlist(), selectedRoomInfo.getRoomId());//creating request object
			MessageHandler.getInstance().sendMessage(request);
			requestForRefreshData();
			currentScreen = 2;
	}

	/**
	 * Opens the latest selected room, if there is one.
	 * @return true if a room was opened
	 */
	public boolean openCurrentlySelectedRoom() {
		boolean isOperationSuccessful = false;
		if (latestSelectedRoomInfo != null) {
			setupRoomJoinUI(latestSelectedRoomInfo, false);
			isOperationSuccessful = true;
		}
		return isOperationSuccessful;
	}

	/**
	 * Clears the currently saved latest selected room if it is the same
	 * object as the one passed.
	 * @param roomInfoObj
	 */
	public void clearLatestSelectedRoom(RoomInfo roomInfoObj) {
		// Compares by reference, so an equal but separate RoomInfo instance does not clear the
		// saved room.
		if(roomInfoObj == latestSelectedRoomInfo) {
			latestSelectedRoomInfo = null;
		}
	}
	
	/**
	 * Sends the FbFriendsList message to the server.
	 */
	public void sendFbListToServer() {
		long mid = LoggedInUserData.getInstance().getPlayerID();
		// -1 is passed in the first position, where the other requests pass MATCHID().
		FbFriendsList fblist = new FbFriendsList(-1, mid, FBIDlist());//creating a message with player id
		MessageHandler.getInstance().sendMessage(fblist);// sending message to server.
	}

	/**
	 * Sends the lobby friends request only once both the account details and the friends list are
	 * in. Each arrival can call this method; whichever comes last triggers the send, so the
	 * request is sent once per pair of flags.
	 */
	public void sendOnlineFriendsInfoReqFirst(){
		// Players not logged in through Facebook have no friends list to wait for, so for them the
		// account detail response alone satisfies both conditions.
		if(accountdetailres&&!LoggedInUserData.getInstance().isFBLogin()){
			friendsLoaded=true;
		}
		System.out.println(accountdetailres+"sendOnlineFriendsInfoReqFirst"+friendsLoaded);
		if(accountdetailres&&friendsLoaded){
			OnlineFriendsInfoReq req = new OnlineFriendsInfoReq(MATCHID(), LoggedInUserData.getInstance().getPlayerID(), FBIDlist(), -1000);//creating request object
			MessageHandler.getInstance().sendMessage(req);
		}
	}
	@Override
	public void message(GameMessageObject obj) {
		TrackingData data;
		RoomInfo info = null;
		switch (obj.getTag()) {
		case "MENUSCREEN":
			dimOverlay(false);
			break;
		case "STORESCREEN":
			dimOverlay(false);
			break;
		case "SETTINGSSCREEN":
			dimOverlay(false);
			break;
		case "PLAYNOWSIMPLESELECTED":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);
			break;
		case "PLAYNOWSELECTED":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);
			break;
		case "ROOMSELECTEDOPEN":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);

			data = new TrackingData();
			data.setSt1("Tournament");
			data.setSt2("-1");
			data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			data.setName("TournamentClick");
			data.setValue(info.getPlayersCnt() + "");
			TrackingUtility.trackAction(data);
			break;
		case "INTELLIGENTBTN":
			showBusyCursor(true);
			intillegentRoomTrigger();
			break;
		case "ROOMSELECTEDMY":
		  AccountDetailResponse ADRres1 = (AccountDetailResponse) GlobalData
              .getInstance().getSocketMessage(
                      AccountDetailResponse.class);
      long chips1 = ADRres1.getChipsStck();
			info = (RoomInfo)obj.getObject();
			// Unlike roomSelected, this path only reads the chip count before the null check, so a
			// null room object is skipped without error.
			if(info!=null) {
				String betRange = info.getMinimumBet() + " "
						+ info.getMaximumBet();
				GlobalData.getInstance().setCurrentBetRange(betRange);
				latestSelectedRoomInfo = info;
				if(chips1<info.getMinimumBet()) {
					PopupManager.getInstance().showPopup(
							17,true);
					TrackingData data1 = new TrackingData();
					data1.setSt1("Lobby");
					data1.setSt2("LATER");
					data1.setSt3("BootOut");
					data1.setValue(ADRres1.getChipsStck() + "");
					data1.setName("InsufficientBalance");
					TrackingUtility.trackAction(data1);
				}
				else{
					setupRoomJoinUI(info, false);

					data = new TrackingData();
					data.setSt1("MyTournament");
					data.setSt2("-1");
					data.setSt3(GlobalData.getInstance().getCurrentBetRange());
					data.setName("MyTournamentClick");
					data.setValue(info.getPlayersCnt() + "");
					TrackingUtility.trackAction(data);
	}
			}
			break;
		case "BANNERSELECTED":
			showBusyCursor(true);
			info = (RoomInfo)obj.getObject();
			roomSelected(info);
			break;
		case "BACKFROMTOURNE":
			postOnBackPressedToLobby(obj.getTag());
			break;
		case "TIMEDBONUS":
			 GameMessageObject objGameMessageObject = (GameMessageObject) obj;
             // The payload is compared with equals on the object, so a null payload for this tag
             // throws.
             if (objGameMessageObject.getObject().equals("BLINKSCORE")) {
                     // blink the score view
                     View blinkScore = findViewById(R.id.blink_score);
                     if (blinkScore != null) {
                             blink(blinkScore);
                     }
             }
			break;
        case "STAKESELECTED":
        		launchStakeSelection();
            break;
		}
		
	}

	public void roomSelected(RoomInfo info) {
		String betRange = info.getMinimumBet() + " "
				+ info.getMaximumBet();
		GlobalData.getInstance().setCurrentBetRange(betRange);
		AccountDetailResponse ADRres = (AccountDetailResponse) GlobalData
				.getInstance().getSocketMessage(
						AccountDetailResponse.class);
		long chips = ADRres.getChipsStck();
	// This check comes after info has already been dereferenced above, so a null info fails before
	// reaching it.
	if(info!=null) {
		
		latestSelectedRoomInfo = info;
		// A player whose chip stack is below the room minimum gets the insufficient balance popup
		// instead of joining. For example, 500 chips against a minimum bet of 1000 shows popup 17
		// and leaves the busy cursor off.
		if(chips<info.getMinimumBet()) {
			PopupManager.getInstance().showPopup(
					17,true);
			TrackingData data1 = new TrackingData();
			data1.setSt1("Lobby");
			data1.setSt2("LATER");
			data1.setSt3("BootOut");
			data1.setValue(ADRres.getChipsStck() + "");
			data1.setName("InsufficientBalance");
			TrackingUtility.trackAction(data1);
			showBusyCursor(false);
		}
	else {
		setupRoomJoinUI(info, false);	
		}
	}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_settings) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			startFragment(new Settings(), R.id.overlayParent, false, true);
			dimOverlay(true);
			TrackingData data = new TrackingData();
			data.setSt1("Settings");
			data.setSt2(getCurrentScreen());
			// This compares references with "", so a range string built at runtime, such as the
			// one made in roomSelected, counts as different even when it is empty.
			if(GlobalData.getInstance().getCurrentBetRange()!= ""){
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("SettingsSelected");
			TrackingUtility.trackAction(data);
			
			 TrackingData data1 = new TrackingData();
				data1.setSt1("Settings");
				data1.setSt2("Click");
				data1.setName("SettingsSelected");
				TrackingUtility.trackAction(data1);

		} else if (v.getId() == R.id.btn_menuspecial){
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			MyBetsView homefragment = (MyBetsView) findFragmant(
					MyBetsView.class.getSimpleName());
			// A second tap while MyBetsView is shown pops the back stack to close it instead of
			// adding another copy.
			if (homefragment != null) {
				getFragmentManager().popBackStack();
			}
			else{
				startFragment(new MyBetsView(), R.id.parent1, false, true);

			}
			TrackingData data = new TrackingData();
			data.setSt1("MyBets");
			data.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
			if (GlobalData.getInstance().getCurrentBetRange() != "") {
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("ClickedOnMyBets");
			TrackingUtility.trackAction(data); 
			}
		
		else if (v.getId() == R.id.btn_menunewnew){
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			MyBetsView homefragment = (MyBetsView) findFragmant(
					MyBetsView.class.getSimpleName());
			if (homefragment != null) {
				getFragmentManager().popBackStack();
			}
			else{
				startFragment(new MyBetsView(), R.id.parent1, false, true);

			}
			TrackingData data = new TrackingData();
			data.setSt1("MyBets");
			data.setSt2(GamePlayUtils.getInstance().getCurrentScreen());
			if (GlobalData.getInstance().getCurrentBetRange() != "") {
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("ClickedOnMyBets");
			TrackingUtility.trackAction(data); 
			}
		
		else if (v.getId() == R.id.btn_trophy) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			launchStakeSelection();
			TrackingData data = new TrackingData();
			data.setSt1("Lobby");
			data.setSt2("Click");
			data.setName("TournamentButton_SBR");
			TrackingUtility.trackAction(data);
			
		} 
		 else if (v.getId() == R.id.btn_menu_new) {
				startNewMenu("ClickedOnMenu");
		} else if (v.getId() == R.id.btn_friends) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			TrackingData data = new TrackingData();
			data.setSt1("Click");
			data.setSt2("Tournament HUD");
			data.setName("InviteOfflineFriends");
			TrackingUtility.trackAction(data);
            triggerFriendsJourneyPopupMessages();

		} else if (v.getId() == R.id.btn_menu) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			MyBetsTab homefragment = (MyBetsTab) findFragmant(
					MyBetsTab.class.getSimpleName());
			// MyBetsTab is added only when none exists; a second tap just records the tracking
			// event.
			if (homefragment == null) {
				startFragment(new MyBetsTab(), R.id.parent1, false, true);
			}
			TrackingData data = new TrackingData();
			data.setSt1("MyBets");
			data.setSt2(getCurrentScreen());
			if (GlobalData.getInstance().getCurrentBetRange() != "") {
				data.setSt3(GlobalData.getInstance().getCurrentBetRange());
			}
			data.setName("ClickedOnMyBets");
			TrackingUtility.trackAction(data); 
		} else if (v.getId() == R.id.btn_leaderboard) {
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				MainLeaderBaordTab homefragment = (MainLeaderBaordTab) findFragmant(
						MainLeaderBaordTab.class.getSimpleName());
				if (homefragment == null) {
					startFragment(new MainLeaderBaordTab(), R.id.parent1, false, true);
				}
				TrackingData data = new TrackingData();
				data.setSt1("LeaderBoard");
				data.setSt2(getCurrentScreen());
				data.setSt3("Friends");
				data.setName("ClickedOnLeaderBoard");
				TrackingUtility.trackAction(data); 
		} else if (v.getId() == R.id.btn_store) {
			SoundManager.getInstance().playSound(SoundManager.STORE_BTN);
			openStore();
		}

	}


}
