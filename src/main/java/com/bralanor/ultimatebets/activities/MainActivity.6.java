package com.bralanor.ultimatebets.activities;

import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.platform.androidspecificlibrary.payments.PaymentUtils;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.CoinAddAnim;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.BetCalculator;
import com.bralanor.ultimatebets.fragments.BetPerMatch;
import com.bralanor.ultimatebets.fragments.DeregisterFragment;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.NUJTips;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.RoomUnlock;
import com.bralanor.ultimatebets.fragments.Store;
import com.bralanor.ultimatebets.fragments.TimedBonus;
import com.bralanor.ultimatebets.fragments.TournamentToolTip;
import com.bralanor.ultimatebets.fragments.privateroom.FriendInviteFrag;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.utils.AppsFlyerTracking;
import com.bralanor.ultimatebets.utils.DeviceData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import java.util.List;

public class MainActivity extends ParentActivity implements View.OnClickListener, LoginUtility.LoginFlowCompleteResponse, RegisterPushNotification.PushNotificationCallBack {
	private PaymentShopResponse paymentShopResponse;
	
	private AnimationDrawable frameAnimation ;
	private ImageView imgBall ;

	/**
	 * Back handling runs in priority order: the top back-stack entry, then the friend-invite
	 * overlay, then game-screen navigation, then the lobby profile panel, and only then the
	 * default back-key action.
	 */
	public void onBackPressed() {
		if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
			FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
			String backEntryName = backEntry.getName();
			
			System.out.println("NAMESSSSS" + backEntryName);
			// Back-stack entries are named by the fragment's simple class name. This hands the
			// invite screen its Facebook ID list before the entry is popped.
			if (backEntryName != null && backEntryName.equals(SelectAndSendInviteFrag.class.getSimpleName())) {
				SelectAndSendInviteFrag sendInviteFrag = (SelectAndSendInviteFrag) findFragmant(SelectAndSendInviteFrag.class.getSimpleName());
				sendInviteFrag.placeFortrigger(FBIDlist());
				
			}else if (backEntryName != null && backEntryName.equals(RoomUnlock.class.getSimpleName())) {
				RoomUnlock roomUnlock = (RoomUnlock) findFragmant(RoomUnlock.class.getSimpleName());
				roomUnlock.popupCancelTracking();
			}
			super.onBackPressed();
		} else {
			if (findFragmant(FriendInviteFrag.class.getSimpleName()) != null) {
				FriendInviteFrag friendInviteFrag = (FriendInviteFrag) findFragmant(FriendInviteFrag.class.getSimpleName());
				// commitAllowingStateLoss lets the removal go through even after the activity
				// state has been saved, where a plain commit would throw.
				getSupportFragmentManager().beginTransaction().remove(friendInviteFrag).commitAllowingStateLoss();
			}
			else if (findFragmant(GameTabs.class.getSimpleName()) != null) {
				// The NUJ tips overlay is removed only once the per-player "Nuj" flag is 1.
				if (LocalStorageUtility.getIntValue("Nuj" + LoggedInUserData.getInstance().getPlayerID()) == 1) {
					NUJTips oldnujTips = (NUJTips) findFragmant(NUJTips.class.getSimpleName());
					if (oldnujTips != null) {
						getSupportFragmentManager().beginTransaction().remove(oldnujTips).commitAllowingStateLoss();
					}
				}
				GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
				ViewPager pager = gameTabs.getmPager();

				if (pager != null) {
					// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter
					// gives each page. This looks up a BetCalculator inside the page now showing.
					// If one is open, back only closes it and returns early, so the overlay is not
					// undimmed.
					BetCalculator betCalculator = (BetCalculator) findFragmant(GameTabs.class.getSimpleName(), "android:switcher:"+ R.id.pagergame +":"+pager.getCurrentItem(), BetCalculator.class.getSimpleName());
					if (betCalculator != null) {
						betCalculator.getFragmentManager().popBackStack();
						return;
					}
				}
				if(pager.getCurrentItem() == 2) {
				    gameTabs.getBetPerMatchScreen(); 
				} else if(pager.getCurrentItem() == 1) {
				    gameTabs.getBetPerOverScreen();
				} else if(pager.getCurrentItem() == 0) {
				    gameTabs.getBetPerBallScreen();
				}
				
				
				// Back steps toward tab 0. On tab 2 the inner BetPerMatch page goes to page 0
				// first, then the pager moves to tab 1. Tab 1 goes to tab 0, and tab 0 leaves the
				// game.
				if (pager.getCurrentItem() == 2) {
					BetPerMatch betPerMatch = gameTabs.getBetPerMatchScreen();
					if (betPerMatch != null && betPerMatch.getCurrentItem() > 0) {
						betPerMatch.setCurrent(0, true);
					} else {
						gameTabs.setCurrentScreen(1, false);
					}
				} else if (pager.getCurrentItem() == 1) {
					gameTabs.setCurrentScreen(0, false);
				} else { // show the deregister fragment
					
					RoomInfo roomInfo =  (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
					if(roomInfo!=null){
						View v =  findViewById(R.id.btn_menu_new);
						// The flag key is not per player, so the deregister hint is shown at most
						// once on this device. Room type 2 (a special room) never shows it and
						// goes straight to the menu.
						boolean value = LocalStorageUtility.getBooleanValue("DeregisterFragment");

						if(!value && !(roomInfo.getRoomType()==2)){
							LocalStorageUtility.storeLocally("DeregisterFragment", true);
							int[] location = new int[2];
							v.getLocationOnScreen(location);
							// The rectangle is the menu button's on-screen bounds, e.g. a 60x50
							// button at (40,20) gives (40,20,100,70), so the overlay can point at
							// it.
							DeregisterFragment deregisterFragment = new DeregisterFragment(roomInfo, new RectF(location[0], location[1], location[0]+v.getWidth(), location[1]+v.getHeight()));
							startFragment(deregisterFragment, R.id.overlayParent, false, true);
						} else{
							startNewMenu("AndroidBack");
						}

					} else{
						startNewMenu("AndroidBack");
					}
				}
			} else {
				RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
				if( roomTabs != null && roomTabs.isProfileExpanded() ) {
					roomTabs.showProfileExpanded(false, false);
				} else {
					backKeyPressed();
				}
				
			} 
		}
		// Every path except the BetCalculator early return clears the dim overlay.
		dimOverlay(false);
	}
	
	/**
	 * The room info request uses screen type 3, the lobby. The busy cursor stays on until
	 * postOnBackPressedToLobby hides it. Nothing happens when no lobby controller is registered.
	 */
	public void onBackPressedToLobby(String tag) {
		LobbyScreenController lobbyScreenControllerRef = GlobalData.getInstance().getLobbyScreenControllerReference();
		GamePlayUtils.showLog("onBackPressedToLobby" + lobbyScreenControllerRef);
		if(lobbyScreenControllerRef != null){
		    lobbyScreenControllerRef.sendRoomInfoReq(GlobalData.getInstance().getAppUsingFbFriends(), 3, tag);
            showBusyCursor(true);
            
            GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
			if (gameTabs != null) {
				gameTabs.setCloseInit(true);
			}
		}	
	}

	/**
	 * Clears the back stack, shows the lobby room tabs and tracks the back action.
	 * @param tag 
	 */
	public void postOnBackPressedToLobby(String tag){
	     showBusyCursor(false);
	     // The back stack is cleared only while in the foreground, since popping after state is
	     // saved throws IllegalStateException.
	     if (!GlobalData.getInstance().getAppWentToBackGround())	 	
	      getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	     // The room tabs are started even when the back stack was not cleared.
	     startFragment(createRoomTabs(3), R.id.parent1, true, false); // 3 is for the Lobby
	     onBackToLobby();
	     TrackingData trackData = new TrackingData();
	     trackData.setSt1("LATERCurrent");
	     trackData.setSt2("Click");
	     if (tag != null && tag.equals("BACKFROMTROPHY")){
	    	 trackData.setName("BackButton_SBR");
	     } else {
		     trackData.setName("BackButton");
	     }
		 TrackingUtility.trackAction(trackData); 
	}
	
	
	// To load and show ball spinning animation
	public void loadBallingSpinnerAnim()
	{

		// Each call reloads the drawable and replaces the stored view and animation.
		// unloadBallingSpinnerAnim must follow a load.
		imgBall = (ImageView)findViewById(R.id.ballingSpinner);
		imgBall.setBackgroundResource(R.drawable.balling_drawable);
		frameAnimation = (AnimationDrawable) imgBall.getBackground();
		frameAnimation.setOneShot(false);
		// The spinner becomes visible and starts only 100 ms after loading, on the main thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				imgBall.setVisibility(View.VISIBLE);
				frameAnimation.start();

			}
		}, 100);

	}
	// To unload and hide  ball spinning animation
	public void unloadBallingSpinnerAnim()
	{
		// Calling this without a prior load, or calling it twice, fails: the second call finds
		// imgBall null.
		frameAnimation.stop() ;
		imgBall.setVisibility(View.INVISIBLE);
		imgBall = null;
	}


	/**
	 * Any exception from the coin animation is swallowed, so a missing view or bad drawable never
	 * reaches the caller.
	 */
	private void coinAddAnim() {

		try {

			ImageView coinImg = (ImageView) findViewById(R.id.coinImage);
			coinImg.setBackgroundResource(R.drawable.normalicon);

			CoinAddAnim coinAddAnim = new CoinAddAnim();
			RelativeLayout parent = (RelativeLayout)coinImg.getParent();
			coinAddAnim.showCoinAddAnim(250,300,18,18,parent, coinImg, 10, getMyHandler());

		} catch (Exception e) {
        }


	}
	
	/**
	 * Sets up one of three header button layouts: lobby, special room, or regular game room.
	 */
	public void backToLobbyHeader(boolean onLobby, boolean isSpecialRoom) {
		findViewById(R.id.header).setVisibility(View.VISIBLE);
		if (onLobby) {
			AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
			// New users get no leaderboard button in the lobby.
			if ((accountDetailResponse != null) && accountDetailResponse.isIsNewUser()){
				findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
			} else{
				findViewById(R.id.btn_leaderboard).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.btn_menu).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_friends).setVisibility(View.GONE);
			findViewById(R.id.btn_menu_new).setVisibility(View.GONE);
			findViewById(R.id.btn_settings).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_trophy).setVisibility(View.GONE);
			findViewById(R.id.btn_menuspecial).setVisibility(View.GONE);
			findViewById(R.id.btn_menunewnew).setVisibility(View.GONE);
		} else if (isSpecialRoom) {
			findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
			findViewById(R.id.btn_menu).setVisibility(View.GONE);
			findViewById(R.id.btn_menu_new).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_friends).setVisibility(View.GONE);
			findViewById(R.id.btn_settings).setVisibility(View.GONE);
			findViewById(R.id.btn_trophy).setVisibility(View.GONE);
			findViewById(R.id.btn_menuspecial).setVisibility(View.GONE);
			findViewById(R.id.btn_menunewnew).setVisibility(View.VISIBLE);
			setTrophyBG();
		} else {
			findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
			findViewById(R.id.btn_menu).setVisibility(View.GONE);
			findViewById(R.id.btn_menu_new).setVisibility(View.VISIBLE);
			// In a regular room the friends button is shown only while the match has not ended.
			if(GlobalData.getInstance().getMATCHSTATUS() != ValuesConstants.MATCH_END) {
				findViewById(R.id.btn_friends).setVisibility(View.VISIBLE);
			}
			findViewById(R.id.btn_settings).setVisibility(View.GONE);
			findViewById(R.id.btn_trophy).setVisibility(View.GONE);
			findViewById(R.id.btn_menuspecial).setVisibility(View.GONE);
			findViewById(R.id.btn_menunewnew).setVisibility(View.VISIBLE);
			
			// hide the friends button when screen type 1 has no online or offline friends
			PlayTournRes playTournRes= (PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
			// The friends response is stored under a key prefixed with "FIRSTONLINEFRINDREQ", not
			// under its class alone.
			OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
			if(playTournRes!=null&& onlineFriendsInfoRes!=null)
				{
				  // Screen type 1 with zero online and zero offline Facebook friends hides the
				  // friends button, even if it was shown just above.
				  if(playTournRes.getScreenType()==1 && onlineFriendsInfoRes.getOnlinefbUsers().size()==0 && onlineFriendsInfoRes.getOfflinefbUsers().size() ==0)
				     findViewById(R.id.btn_friends).setVisibility(View.GONE);
				  
				}	
		}
		
		
	}

	public void setTrophyBG(){
		// The header is left untouched while the app is in the background.
		if(!GlobalData.getInstance().getAppWentToBackGround()) {
			AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
			if (accountDetailResponse != null) {

				if (accountDetailResponse.isIsNewUser()) {
					GamePlayUtils.showLog("VVVVVVVVVVVVVVVVVVVVVV111");
					if (findViewById(R.id.btn_trophy).getVisibility() != View.GONE) {
						findViewById(R.id.btn_trophy).setVisibility(View.GONE);
					}
					findViewById(R.id.btn_leaderboard).setVisibility(View.GONE);
				} else {
					GamePlayUtils.showLog("VVVVVVVVVVVVVVVVVVVVVV222");
					// The trophy setup below runs only when the trophy is not already visible, so
					// it does not repeat.
					if (findViewById(R.id.btn_trophy).getVisibility() != View.VISIBLE) {
						GamePlayUtils.showLog("VVVVVVVVVVVVVVVVVVVVVV333");
						View v = findViewById(R.id.btn_trophy);
						RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
						GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
						if (gameTabs != null) { // if on game screen
							// In a special room on the game screen, the trophy and special menu
							// replace the newnew menu.
							if (roomInfo != null && roomInfo.getRoomType() == 2) { // if special room
								v.setVisibility(View.VISIBLE);
								findViewById(R.id.btn_menuspecial).setVisibility(View.VISIBLE);
								findViewById(R.id.btn_menunewnew).setVisibility(View.GONE);
							}
						}
						v.setBackgroundResource(R.drawable.trophyselector);
						v.setEnabled(true);
						if (roomInfo != null && roomInfo.getRoomType() == 2) { // if special room
							// The tournament tooltip is shown once per player. The flag is stored
							// even when neither branch starts a tooltip, for example when RoomTabs
							// is absent.
							if (LocalStorageUtility.getBooleanValue("ToolTip" + LoggedInUserData.getInstance().getPlayerID(), false)) {
							} else {
								if (v.getVisibility() == View.VISIBLE) { // if user on game screen
									// The sheen background must be an AnimationDrawable for this
									// cast to succeed.
									v.setBackgroundResource(R.drawable.tournament_sheening);
									AnimationDrawable frameAnimation = (AnimationDrawable) v.getBackground();
									frameAnimation.start();
									TournamentToolTip toolTip = new TournamentToolTip(v, false);
									startFragment(toolTip, R.id.overlayParent, false, true);
								} else {
									RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
									if (roomTabs != null) {
										TournamentToolTip toolTip = new TournamentToolTip(v, true);
										startFragment(toolTip, R.id.overlayParent, false, true);
									}
								}
								LocalStorageUtility.storeLocally("ToolTip" + LoggedInUserData.getInstance().getPlayerID(), true);
							}
						}
					}
					// The leaderboard appears only when the game-screen menu button is hidden,
					// i.e. outside a game.
					if (findViewById(R.id.btn_menu_new).getVisibility() != View.VISIBLE) {
						findViewById(R.id.btn_leaderboard).setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the price of the current product from the last shop response. Returns 0 when there
	 * is no response, the list is empty, or no product ID matches.
	 */
	private float getProductPrice() {
	    
	    List<PaymentShopDetails> shopDetails = null;
	    if( paymentShopResponse != null ) {
	        shopDetails = paymentShopResponse.getShopDetails();
	    }
	    if( shopDetails != null && shopDetails.size() >= 1 ) {
    	    for (int i = 0; i < shopDetails.size(); i++) {
    	        if( shopDetails.get(i).getProductId() == GlobalData.getInstance().getCurrentProductId() ) {
    	         return shopDetails.get(i).getPrice();
    	        }
    	    }
    	    
	    }
	    return 0;
	}
	
	@Override
    public void sendGCMIdToServer(String gcmId) {
	    GlobalData.getInstance().setPushToken(gcmId);
        DeviceData.getInstance().setPushToken(gcmId);
    }

	public void paymentCompleteResponse(PaymentCompleteResponse response) {
	    
	        // The purchase is consumed before the status is checked, so every response consumes
	        // it. Status 1 means success, 2 means failure, and other values only re-enable the
	        // store.
	        PaymentUtils.getInstance().consumePurchase();
	        if (response.getStatus() == 1) {
	            closeStore();
                PopupManager.getInstance().showPopup(5, true);
                
                // The price is sent as a string, e.g. "0.0" when the product is not found.
                AppsFlyerTracking.getInstance().trackRevenue(GlobalData.getInstance().getCurrentProductId(), "" + getProductPrice(), response.isIsFirstPurchase(), response.getPurchaseDaySlab());
	            TrackingData trackData = new TrackingData();
	            trackData.setSt1(GlobalData.getInstance().getStoreOpenType());
	            trackData.setSt2("" + response.getChips());
	            trackData.setSt3("" + GlobalData.getInstance().getCurrentProductId());
	            trackData.setName("PurchaseAmount");
	            TrackingUtility.trackAction(trackData);
	        } else if( response.getStatus() == 2 ) {
                PopupManager.getInstance().showPopup(6, true);
	            TrackingData trackData = new TrackingData();
	            trackData.setSt1(GlobalData.getInstance().getStoreOpenType());
	            trackData.setSt2("" + response.getChips());
	            trackData.setSt3("" + GlobalData.getInstance().getCurrentProductId());
	            trackData.setName("PurchaseFail");
	            TrackingUtility.trackAction(trackData);
	        }
	        // The store list is re-enabled whatever the status, so it is usable again after any
	        // response.
	        Store store = (Store) findFragmant(Store.class.getSimpleName());
	        if( store != null ) {
	            store.enableList();
	        }
    }

	private void showBonusWindow() {
	    
	    List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();
	    // With no server bonuses, a stored Facebook bonus above 0 is appended as type 3 to the
	    // list from GlobalData itself.
	    if( bonusList.size() == 0 ) {
    	    long playerId = LoggedInUserData.getInstance().getPlayerID();
    	    int fbBonusVal = LocalStorageUtility.getIntValue("facebookBonusVal" + playerId);
    	    if( fbBonusVal > 0 ) {
    	        BonusInfo bonusInfo = new BonusInfo();
    	        bonusInfo.setBonusType(3);
    	        bonusInfo.setChipAmount(fbBonusVal);
    	        bonusList.add( bonusInfo );
    	    }
	    }
        GamePlayUtils.showLog("^^^^^ MainActivity : showBonusWindow : bonusList.size() = " +bonusList.size()+" : bonusList = "+ bonusList);
	    // The bonus window is suppressed before NUJ has run, while settings or the store are open,
	    // and on screen type 0. Otherwise it opens only when the list is non-empty.
	    boolean doNotShowBonus = false;
	    // if nuj is not yet shown - do not show bonus window
	    if(LocalStorageUtility.getIntValue("Nuj"+ LoggedInUserData.getInstance().getPlayerID()) ==0) {
	    doNotShowBonus = true;
	    }
	    
	    // do not show bonus window while settings window is open
        boolean isSettingsWindowOpened = GlobalData.getInstance().isSettingsWindowOpened();
        if(isSettingsWindowOpened) {
            doNotShowBonus = true;
        }
        
        // do not show bonus window while store window is open
        boolean isStoreWindowOpened = GlobalData.getInstance().isStoreWindowOpened();
        if(isStoreWindowOpened) {
            doNotShowBonus = true;
        }
        if(getScreenType() == 0) {
            doNotShowBonus = true;
        }
        
	    if( !doNotShowBonus && bonusList.size() > 0 ) {
    	    TimedBonus timedBonus = new TimedBonus();
	        startFragment(timedBonus, R.id.overlayParent, false, false);
	    }
	}
	
	
	/**
	 * Public entry point so other classes can request the bonus window under the same suppression
	 * rules.
	 */
	public void triggerShowBonus() {
	    showBonusWindow();
	}

	private void numberFormatTests() {
    }

	
}
