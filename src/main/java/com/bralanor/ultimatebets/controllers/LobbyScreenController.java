/*
 * Drives the lobby screen: it registers itself in GlobalData and routes the socket messages that
 * arrive while the lobby is current. Routing starts only once addSocketMessageHandler is called.
 * Each message then moves onto the UI thread, is cached in GlobalData, is handled by class ID
 * where a case matches, and is always passed on to the activity's handleLobbyScreenMessages.
 * sendRoomInfoReq needs a cached MatchInfoRes, which sendMatchInfoReq obtains.
 */
package com.bralanor.ultimatebets.controllers;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.HighBannerReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentInitResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInviteFrdBonusMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LobbyScreenController extends BaseController{
	
	boolean isMultipleLogin;
	/**
	 * Has the same name as BaseController's mainActivity and so hides it: methods in this class
	 * use the activity taken from GlobalData, while inherited methods keep the one passed to the
	 * constructor.
	 */
	private MainActivity mainActivity = null;

	/**
	 * The activity reference is set from GlobalData after super returns, and setActivityRef needs
	 * it to be non-null.
	 */
	public LobbyScreenController(MainActivity baseApp, Map<String, Object> data) {
		super(baseApp, "showLobbyScreen", data);
		GlobalData.getInstance().setLobbyScreenControllerRef(this);
        this.setActivityRef(GlobalData.getInstance().getAppActivityReference());
	}
	

	@Override
    public void screenLoaded(){
		// Marks that the sign-in screen is no longer showing before the busy cursor is hidden.
		GlobalData.getInstance().setSigninScreen(false);
		mainActivity.showBusyCursor(false);
	}
	
	@Override
	public void backKeyPressed(){
		mainActivity.showGameExitPopup();
	}
	
	public void setActivityRef(final MainActivity asa){
		 // asa must not be null, since this log line calls toString on it before the assignment.
		 GamePlayUtils.showLog("LobbyScreenController : setActivityRef : asa : "+asa.toString());
		 this.mainActivity = asa;	
		   
	}
	 public MainActivity getActivityRef(){
	       return mainActivity;
	 }
	
	public void addSocketMessageHandler(){
		GamePlayUtils.showLog("LobbyScreenController : addSocketMessageHandler");
		MessageHandler.getInstance().setMessageHandler( new MessageHandler.MessageHandlerCallbacks() {
			
			@Override
			public void receivedMessage(final AbstractMessage message) {
				// Handling runs on the UI thread through runOnUiThread, so GlobalData must hold a
				// non-null activity whenever a message arrives.
				GlobalData.getInstance().getAppActivityReference().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GlobalData.getInstance().saveSocketMessage(message);
						int type = message.getClassID();
						switch (type) {
						case 2097303:
							final PlayerInviteFrdBonusMessages playerInvtFrnBonus = (PlayerInviteFrdBonusMessages)message;
							GlobalData.getInstance().saveSocketMessage(playerInvtFrnBonus);
							GlobalData.getInstance().getAppActivityReference().showInvtFrndsBonusPopup(false); 
							System.out.println("GFFFFFFFFFFFFFFFFFFF2");
							break;
						case 2097156:
							GlobalData.getInstance().saveSocketMessage(message);
							GlobalData.getInstance().setInviteFriendCriteria((AccountDetailResponse)message);
							break;
							
						case 2097235:
							onPaymentInitResponse((PaymentInitResponse)message);
							break;
						
						case 2097236:
							onPaymentShopResponse((PaymentShopResponse)message);
							break;
						// Reacts by sending a room request for the app-using Facebook friends,
						// with room type 1 and an empty tag.
						case 7340034:
							final List<FaceBookPlayer> appUsingFbFriends = GlobalData.getInstance().getAppUsingFbFriends();
							sendRoomInfoReq(appUsingFbFriends,1,"");
							break;
						default:
							break;
						}
						GlobalData.getInstance().getAppActivityReference().handleLobbyScreenMessages(message);
					}
				});
			}
		});
	}
	
	public void sendDataRequests()
	{
		 sendMatchInfoReq();
	}
	
	/**
	 * Asks for match info with location -1; once the resulting MatchInfoRes is cached,
	 * sendRoomInfoReq can send.
	 */
	public void sendMatchInfoReq()
	{
		final long playerID = LoggedInUserData.getInstance().getPlayerID();
		MatchInfoReq matchInfoReq = new MatchInfoReq(-1, playerID);
		MessageHandler.getInstance().sendMessage(matchInfoReq);
	}
	
	/**
	 * Nothing is sent until a MatchInfoRes is cached. Each friend's Facebook id is converted with
	 * Long.valueOf, so two friends give a list of two ids, and that list goes out in a
	 * PlayTournReq with MainActivity.MATCHID() and customTag.
	 */
	public void sendRoomInfoReq(final List<FaceBookPlayer> fbFriends, final int roomTypes, String customTag) {
		final long playerID = LoggedInUserData.getInstance().getPlayerID();
		System.out.println("PLAYERID"+playerID);
		final MatchInfoRes matchInfoRes = (MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
		if (matchInfoRes != null) {
		 List<Long> listOfTabaleIds = new ArrayList<Long>();
				for (int i = 0; i < fbFriends.size(); i++) {
					listOfTabaleIds.add(Long.valueOf(fbFriends.get(i).getFacebookID()));
				}
        	PlayTournReq rir = new PlayTournReq(MainActivity.MATCHID(), playerID, listOfTabaleIds, customTag);
			MessageHandler.getInstance().sendMessage(rir);
		}
	}
	
	public void sendHighBannerReq()
	{
		final long playerID = LoggedInUserData.getInstance().getPlayerID();
		HighBannerReq highBannerReq = new HighBannerReq(-1, playerID);
		MessageHandler.getInstance().sendMessage(highBannerReq);
	
	}
	
	public interface FromLobbyScreenController {
		public void onSocketMessage(AbstractMessage message);
	}
}
