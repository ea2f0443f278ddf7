package com.bralanor.ultimatebets.activities;

import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ABFeatures;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.Claim;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBShare;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerFBShareRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.platform.androidspecificlibrary.facebook.FacebookConnection;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.fragments.FJInviteFriends;
import com.bralanor.ultimatebets.fragments.FriendsJourney;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.privateroom.StakeSelection;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.bralanor.ultimatebets.views.FbShare;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends ParentActivity implements View.OnClickListener,
	  LoginUtility.LoginFlowCompleteResponse, RegisterPushNotification.PushNotificationCallBack {

	  public boolean triggerFriendsJourneyPopup;
	  private int shareType;
	  private String imgLink;
	  CountDownTimer bonusTimer;
	  TextView timerText;


	  // taking care of bonus timer
	  public void startBonusTimer() {
		    // Starts the timer when the match has not ended and either no MatchInfoRes is cached
		    // or the first match's start time is 0 or less. It also starts whenever a countdown
		    // was left running, because "BONUSISLEFT" is set to true until onFinish runs. If
		    // MatchInfoRes is cached, getMatchInfo() must hold at least one entry.
		    if ((GlobalData.getInstance().getMATCHSTATUS() != ValuesConstants.MATCH_END
		  		  && (((MatchInfoRes) GlobalData.getInstance()
		  	  			 .getSocketMessage(MatchInfoRes.class)) == null
	  	  		|| (((MatchInfo) ((MatchInfoRes) GlobalData.getInstance()
	  	  				.getSocketMessage(MatchInfoRes.class)).getMatchInfo().get(0)).getStartTime() 
	  	  			<= 0))) || LocalStorageUtility.getBooleanValue("BONUSISLEFT")) {
			  // Any running countdown is cancelled first, so repeated calls never leave two timers
			  // that would each send a claim.
			  killBonusTimer();
			  AccountDetailResponse accountDetailResponse = (AccountDetailResponse) GlobalData
					  .getInstance().getSocketMessage(AccountDetailResponse.class);
			  // When the duration is nonzero, 2000 ms is added to it. For example, 60000 becomes a
			  // 62000 ms countdown with ticks every 1000 ms. A zero duration stays zero, so the
			  // timer finishes at once and the claim goes out.
			  int extraTime = 2000;
			  if (accountDetailResponse.getTimeduration() == 0) {
				  extraTime = 0;
			  }
			  // The flag is set before the timer starts, so if the timer is lost before it
			  // finishes, the next call starts it again even after the match has ended.
			  LocalStorageUtility.storeLocally("BONUSISLEFT", true);
			  bonusTimer = new CountDownTimer(
					  accountDetailResponse.getTimeduration() + extraTime, 1000) {
				  @Override
				  public void onTick(long millisUntilFinished) {
					  // The label may not be bound yet, so ticks only update it when it exists.
					  // The countdown keeps running either way.
					  if (timerText != null) {
						  timerText.setText(""
								  + RoomTabs.createTimeString(millisUntilFinished / 1000));
					  }
				  }
				  @Override
				  public void onFinish() {
					  if (timerText != null) {
						  timerText.setText("" + RoomTabs.createTimeString(0));
					  }
					  // The claim is sent before the flag is cleared. The flag is cleared only
					  // after a full run, so a cancelled timer leaves it true.
					  sendBonusClaimRequest();
					  LocalStorageUtility.storeLocally("BONUSISLEFT", false);
				  }
			  }.start();
		  }
	  }

	  /**
	   * Send the claim request which generate the bonus related data from server
	   */
	  private void sendBonusClaimRequest() {
		  long playerId = LoggedInUserData.getInstance().getPlayerID();
		  // The claim is always sent with game id 4 and a first argument of 0.
		  int gameId = 4;
		  Claim claimRequest = new Claim(0, playerId, gameId);
		  MessageHandler.getInstance().sendMessage(claimRequest);
	  }

	  public void killBonusTimer() {
		  // This is safe to call when no timer exists. Setting the field to null lets
		  // startBonusTimer tell a cancelled timer from a live one.
		  if (bonusTimer != null) {
			  bonusTimer.cancel();
			  bonusTimer = null;
		  }
	  }

	 //Intelligent play trigger.
	  public void intillegentRoomTrigger(){
		  long playerId = LoggedInUserData.getInstance().getPlayerID();
		  // The request carries the current match id, the player id, an empty string and the list
		  // from FBIDlist().
		  IntelligentPlayButtonReq request=new IntelligentPlayButtonReq(MATCHID(), playerId, "", FBIDlist());
		  MessageHandler.getInstance().sendMessage(request);
	  }

	  //Private room stake selection.
	  public void launchStakeSelection() {
			  SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			  startFragment(new StakeSelection(), R.id.overlayParent, false, true);
			  dimOverlay(true);
	  }

	  //reset&executecommands
	  public void readyForReset(){
		  // The flag is cleared before the popup or share icon is shown, so this branch runs once
		  // per time the flag is set.
		  if(GlobalData.getInstance().isShowTopAmongFriends()){
			  GlobalData.getInstance().setShowTopAmongFriends(false);
			  // The saved FBShare JSON decides between the auto popup (id 22) and the animated
			  // share icon on the GameTabs fragment. An empty or unparseable value shows neither.
			  String josnString=LocalStorageUtility.getStringValue("FBShare", "");
			  if (josnString != null && josnString.length() > 0) {
					FBShare fbShare = new FBShare();
					try {
						fbShare.fromJSON(josnString);
						if(fbShare.isIsAutoShow()){
							PopupManager.getInstance().showPopup(22, true);
						}else{
							GameTabs gameTabsFrag = (GameTabs) findFragmant(GameTabs.class
									.getSimpleName());
							if (gameTabsFrag != null) {
								//show the fbshare
								FbShare fbShareClient = FbShare.getInstance(gameTabsFrag.getView().findViewById(R.id.fbIconParent),
										getHandler(),gameTabsFrag);
								// Storing this flag marks the first-win popup as shown when the
								// share icon is used instead of the popup.
								LocalStorageUtility.storeLocally("isFirstWinPopupShown",true);
								fbShareClient.isShowFbShareIcon(false);
								fbShareClient.startStarAnim();
							}
						}
					} catch (Exception e) {
						
					}
			  }
			   
		  }
		  // The room bet count request is always sent 3000 ms after this call, whether or not the
		  // share branch ran.
		  handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// send room bet count request.
					callRoomBetCntReq();
				}
			}, 3000);
	  }

	  //room bet count req
	  public void callRoomBetCntReq(){
		     RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);

			 // No request is sent until a RoomInfo message has been cached.
			 if (roomInfo != null) {
				 long matchId = MATCHID();
				 long playerId = LoggedInUserData.getInstance().getPlayerID();
				 RoomBetCntReq roomBetCntReq = 
						 new RoomBetCntReq(matchId, playerId, roomInfo.getRoomId(), "RESET");
					MessageHandler.getInstance().sendMessage(roomBetCntReq);
			 }
	  }

	  public static String[] getNextAndPrevOvers() {
			// Index 0 holds the previous over range and index 1 the next one. Both stay "NA" until
			// odds and match info are cached.
			String[] tournes = { "NA", "NA" }; //0th is prev,1st is next over.
			MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance()
					.getSocketMessage(MatchOddDetails.class);
			MatchInfoRes matchInfoRes = (MatchInfoRes) GlobalData.getInstance()
					.getSocketMessage(MatchInfoRes.class);
			BetPerBallOdds betPerBallOdds=null;
			if(matchOddDetails!=null){
				betPerBallOdds = matchOddDetails.getBetPerBallOdds();
			}
			if (betPerBallOdds != null && matchInfoRes != null) {
				// Over numbers become zero-based and are rounded down to a multiple of
				// getMaxOverCnt(), which must not be 0. For example, with overNo 8 and max 5:
				// oddOverNo 7 and oldOver2 5 give a previous range of "1-5" and a next range of
				// "6-10".
				int oddOverNo = betPerBallOdds.getOverNo() - 1;
				int oldOver2 = oddOverNo
						- ((oddOverNo) % matchInfoRes.getMaxOverCnt());
				int newOver2 = oldOver2 + matchInfoRes.getMaxOverCnt();
				int oldOver1 = oldOver2 - matchInfoRes.getMaxOverCnt();
				int newOver1 = newOver2 - matchInfoRes.getMaxOverCnt();
				oldOver1 = oldOver1 + 1;
				oldOver2 = oldOver2 + 1;
				// In the first block there is no earlier range, so oldOver1 becomes -4 and index 0
				// stays "NA".
				if (oldOver1 >= 0 && newOver1 >= 0) {
					tournes[0] = oldOver1 + "-" + newOver1;
				} else {
					tournes[0] = "NA";
				}
				tournes[1] = oldOver2 + "-" + newOver2;
			}
			return tournes;
	  }

	  /**
	   *  check if any level has users , that they just achieved
	   *  once minBet room appears in playtournres check user chipstack greater than room
	   *  entry and also if minbet room item is not there in our local list that we saved
	   *  for once they unlocked .Then send those rooms to show unlock animation.
	   */
	  void checkForUnlocks(){
		 AccountDetailResponse accountDetailResponse =(AccountDetailResponse)
				 GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
		 PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
		 ABFeatures abfeatures=GlobalData.getInstance().getAbFeatures();
		 if(abfeatures!=null&&abfeatures.isProcessEntryChips()){
			 ArrayList<RoomInfo> minList=new ArrayList<RoomInfo>();
			 if(accountDetailResponse!=null&&playTournRes!=null){
				 if(playTournRes.getRoomPlayerDetails()!=null){
					 ArrayList<String> minListFromMemory=minListFromMemory();
					 List<RoomInfo> roomInfos=playTournRes.getRoomPlayerDetails();
					 for(int i=0;i<roomInfos.size();i++){
						// A room counts as newly unlocked when it has a positive entry fee, the
						// chip stack is strictly greater than that fee, and its minimum bet is not
						// already in the saved list. Because of the strict comparison, a stack
						// equal to the fee does not unlock the room.
						if(roomInfos.get(i).getEntryChipValue()>0&&accountDetailResponse.getChipsStck()>roomInfos.get(i).getEntryChipValue()
								&&!minListFromMemory.contains(roomInfos.get(i).getMinimumBet()+"")){
							minList.add(roomInfos.get(i));
						}	
					 }
				 }
			 }
			 // loadLevelUnlock is only called when there is at least one room to animate.
			 if(minList.size()>0){
				 loadLevelUnlock(minList);	 
			 }
		 }
	  }

	  /**
	   * it will return list of rooms which user have already unlocked by chips .
	   * @return the minimum bets of the already unlocked rooms
	   */
	  public static ArrayList<String> minListFromMemory(){
		  ArrayList<String> minList=new ArrayList<String>();
		  // The static minListString is loaded from storage on first use only, using a key per
		  // player id. Later calls reuse the cached string, even if the logged-in player changes.
		  if(minListString==null){
			  minListString=LocalStorageUtility.getStringValue("MINLIST"+LoggedInUserData.getInstance().getPlayerID(), "[]");
	  		}
		 System.out.println("minListString"+minListString);
		 try{
			 // The string holds a JSON array. Each entry is turned into a string so it can be
			 // matched against getMinimumBet()+"". Bad JSON gives an empty or partial list instead
			 // of an exception.
			 JSONArray jArr=new JSONArray(minListString);
			 for(int i=0;i<jArr.length();i++){
				 minList.add(jArr.get(i)+"");
			 }
		 }catch(JSONException e){
			 e.printStackTrace();
		 }
		 return minList;
	  }
	  public static String minListString=null;

	public String getL1l2l3() {
		return l1l2l3;
	}

	public void setL1l2l3(String l1l2l3) {
		this.l1l2l3 = l1l2l3;
	}

	private String l1l2l3;

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public void shareOnFacebook(String contentUrl) {
		// A null or empty value falls back to "first_win" as the image file name.
		if(contentUrl==null||!(contentUrl.length()>0)){
			contentUrl="first_win";
		}
		ShareDialog shareDialog = new ShareDialog(this);
		// When the Facebook share dialog cannot show link content, no share, tracking or server
		// message happens.
		if (ShareDialog
				.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = null;
			linkContent = new ShareLinkContent.Builder()
			.setContentUrl(
			Uri.parse("https://play.google.com/store/apps/details?id=com.example.cricketapp"))
			.setImageUrl(
					Uri.parse("http://assets.sharehost.example/images/fbshare/"+contentUrl)).build();
			shareDialog
			.show(linkContent);
			// Tracking and the PlayerFBShareRequest are only sent on success, and both use the
			// share type current at that moment. Cancel and error are ignored.
			shareDialog.registerCallback(FacebookConnection.getInstance().getCallbackManager(), new FacebookCallback<Sharer.Result>() {
				@Override
				public void onSuccess(Sharer.Result result) {
					TrackingData trackData = new TrackingData();
					trackData.setSt1(getShareType()+"");
					trackData.setSt2(getL1l2l3());
					trackData.setName("SuccessfullySharedOnFb");
					TrackingUtility.trackAction(trackData);
					PlayerFBShareRequest fbShareRequest = new PlayerFBShareRequest(
							MATCHID(), LoggedInUserData
							.getInstance().getPlayerID(), getShareType());
					MessageHandler.getInstance().sendMessage(fbShareRequest);
				}

				@Override
				public void onCancel() {
				}

				@Override
				public void onError(FacebookException error) {				
				}

			});
		}
	}

	public void setShareLink(String string) {
		imgLink=string;
	}

	/*****friendsjourney */

	public void triggerFriendsJourneyPopupMessages(){
		LobbyScreenController lobbyScreenControllerRef = GlobalData.getInstance().getLobbyScreenControllerReference();
		if(lobbyScreenControllerRef!=null){
			   lobbyScreenControllerRef.sendRoomInfoReq(
					   GlobalData.getInstance().getAppUsingFbFriends(), 3,
					   "FRIENDCLICK");
		}
		// OnlineFriendsInfoReq is sent with -1500 to show the friends journey popup.
		OnlineFriendsInfoReq onlineFriendsInfoReq = new OnlineFriendsInfoReq(
				MATCHID(), LoggedInUserData.getInstance()
				.getPlayerID(), FBIDlist(), -1500);
		MessageHandler.getInstance().sendMessage(onlineFriendsInfoReq);

	}

	/**
	 * Shows the friends journey popup, either on a button click or once automatically.
	 * @param btnClick true when triggered by a button click
	 */
	public void triggerFriendsJourneyPopup(boolean btnClick){
		// Nothing is shown while the app is in the background.
		if(!GlobalData.getInstance().getAppWentToBackGround()){
			// A button click always proceeds. The automatic path needs the A/B flag and runs only
			// once, guarded by triggerFriendsJourneyPopup.
			if(btnClick||(GlobalData.getInstance().getAbFeatures()!=null&&GlobalData.getInstance()
					.getAbFeatures().isFrdJourneyAutopopup()&&!triggerFriendsJourneyPopup)){
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAA1");


				PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
				OnlineFriendsInfoRes onlineFriendsInfoRes=(OnlineFriendsInfoRes)GlobalData.getInstance()
						.getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
				EarnChipsResponse earnChipsResponse=(EarnChipsResponse)GlobalData.getInstance().getSocketMessage(EarnChipsResponse.class);
				MatchInfoRes matchInfoRes=(MatchInfoRes)GlobalData.getInstance().getSocketMessage(MatchInfoRes.class); 

				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAplayTournRes"+playTournRes);
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAonlineFriendsInfoRes"+onlineFriendsInfoRes);
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAearnChipsResponse"+earnChipsResponse);
				System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAmatchInfoRes"+matchInfoRes);

				// All four cached responses must be present, otherwise nothing is shown.
				if(playTournRes!=null&&onlineFriendsInfoRes!=null&&earnChipsResponse!=null&&matchInfoRes!=null){
					if(btnClick){
						// A click only shows the popup when both the "FRIENDCLICK" tag and the
						// -1500 marker are present. They are reset and saved again, so the same
						// responses cannot trigger a second click popup.
						if(playTournRes.getCustomTag().equals("FRIENDCLICK")&&onlineFriendsInfoRes.getRoomId()==-1500){
							playTournRes.setCustomTag("");
							onlineFriendsInfoRes.setRoomId(-1000);
							GlobalData.getInstance().saveSocketMessage(playTournRes);
							GlobalData.getInstance().saveSocketMessage(onlineFriendsInfoRes);
						}else{
							return;//don't show
						}
					}
					System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAA2"+playTournRes);
					if(!btnClick){
						triggerFriendsJourneyPopup=true;//make it true to not triger again
					}

					// In screen type 1, having no online and no offline friends shows nothing. In
					// screen type 3, the invite dialog is shown instead.
					if(playTournRes.getScreenType()==1&&onlineFriendsInfoRes.getOnlinefbUsers().size()==0&&onlineFriendsInfoRes.getOfflinefbUsers().size()==0){
						// nothing to show
					}else if(playTournRes.getScreenType()==3&&onlineFriendsInfoRes.getOnlinefbUsers().size()==0&&onlineFriendsInfoRes.getOfflinefbUsers().size()==0){
						FJInviteFriends friendsJourney = new FJInviteFriends();
						friendsJourney.show(getSupportFragmentManager(), friendsJourney.getClass().getSimpleName());
					}else{
						FriendsJourney friendsJourney = new FriendsJourney();
						friendsJourney.setData(getPlayerDataFromFBdata(onlineFriendsInfoRes));
						friendsJourney.show(getSupportFragmentManager(), friendsJourney.getClass().getSimpleName());
					}
				}
			}
		}
	}

	private void sendChipCountRequest() {
		EarnChipsRequest earnChipReq = new EarnChipsRequest(-1,
				LoggedInUserData.getInstance().getPlayerID());
		MessageHandler.getInstance().sendMessage(earnChipReq);
		GlobalData.getInstance().setFromAccDetailRes(true);
	}

	public ArrayList<PlayerData> getPlayerDataFromFBdata(OnlineFriendsInfoRes onlineFriendsInfoRes) {
		ArrayList<PlayerData> playerDatas = new ArrayList<>();
		List<FaceBookPlayer> faceBookPlayers = GlobalData.getInstance().getAppUsingFbFriends();
		String name = "";
		// Online friends come first, then offline friends, and each is marked selected. The level
		// lists must be parallel to the id lists with the same indexes.
		for (int i = 0; i < onlineFriendsInfoRes.getOnlinefbUsers().size(); i++) {
			name = "";
			for (int j = 0; j < faceBookPlayers.size(); j++) {
				// This compares with ==, so it relies on getFacebookID() and the list element
				// unboxing to primitive values. The name stays empty when no match is found.
				if (faceBookPlayers.get(j).getFacebookID()==onlineFriendsInfoRes.getOnlinefbUsers().get(i)) {
					name = faceBookPlayers.get(j).getName();
					break;
				}
			}
			long fbId=onlineFriendsInfoRes.getOnlinefbUsers().get(i);
			String imgUrl = "https://graph.facebook.com/" + (fbId) + "/picture?height=90&width=90";
			// Ids 0 and -1 get an empty image URL instead of a Graph picture link.
			if (fbId==0||fbId==-1) {
				imgUrl = "";
			}
			PlayerData playerData = new PlayerData(fbId, name, imgUrl,
					(int) (long) onlineFriendsInfoRes.getOnlinefrdLevel().get(i));
			playerData.setOnline(true);
			playerData.setSelected(true);
			playerDatas.add(playerData);
		}
		for (int i = 0; i < onlineFriendsInfoRes.getOfflinefbUsers().size(); i++) {
			name = "";
			for (int j = 0; j < faceBookPlayers.size(); j++) {
				if (faceBookPlayers.get(j).getFacebookID()==onlineFriendsInfoRes.getOfflinefbUsers().get(i)) {
					name = faceBookPlayers.get(j).getName();
					break;
				}
			}
			long fbId=onlineFriendsInfoRes.getOfflinefbUsers().get(i);
			String imgUrl = "https://graph.facebook.com/" + (fbId) + "/picture?height=90&width=90";
			if (fbId==0||fbId==-1) {
				imgUrl = "";
			}
			PlayerData playerData = new PlayerData(fbId, name, imgUrl,
					(int) (long) onlineFriendsInfoRes.getOfflinefrdLevel().get(i));
			playerData.setOnline(false);
			playerData.setSelected(true);
			playerDatas.add(playerData);
		}
		return playerDatas;
	}

	public interface SignInOptionResponse {
		void onSignInOptionSelect(String option, FacebookConnection.FacebookLoginCallback callback);
	}
}
