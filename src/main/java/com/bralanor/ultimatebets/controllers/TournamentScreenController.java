/*
 * Controller for the tournament screen. It registers itself in GlobalData, handles incoming socket
 * messages on the UI thread and sends room join requests. The constructor sets the activity
 * reference that screenLoaded and backKeyPressed rely on. addSocketMessageHandler and
 * sendRoomJoinReq both go through the MessageHandler singleton.
 */
package com.bralanor.ultimatebets.controllers;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentInitResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoin;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

import java.util.Map;

public class TournamentScreenController extends BaseController {

	/**
	 * Stays null until the constructor calls setActivityRef; screenLoaded and backKeyPressed
	 * dereference it without a check.
	 */
	private MainActivity mainActivity = null;

	/**
	 * This is the constructor .
	 * @param activity
	 * @param controllerArgs
	 */	
	public TournamentScreenController(MainActivity activity, Map<String, Object> controllerArgs) {
		super(activity, "showTournamentScreen", controllerArgs);

		GlobalData.getInstance().setTournamentScreenControllerRef(this);
		// Binds to the activity held in GlobalData, not the activity argument, which only goes to
		// the base constructor.
		setActivityRef(GlobalData.getInstance().getAppActivityReference());

	}

	/**
	 * This method notify the screen loaded.
	 */
	@Override
	public void screenLoaded() {
		mainActivity.showBusyCursor(false);
	}
	
	/**
	 * This method is notifies the back key pressed.
	 */
	@Override
	public void backKeyPressed() {
		mainActivity.showGameExitPopup();
	}

	/**
	 * This method set the activity reference.
	 * @param activity 
	 */
	public void setActivityRef(MainActivity activity) {
		// Calls toString on the argument, so a null activity throws NullPointerException before
		// the field is assigned.
		GamePlayUtils.showLog("TournamentScreenController : setActivityRef : mainActivity : " + activity.toString());
		mainActivity = activity;
	}

	/**
	 * This method get activity reference.
	 * @return MainActivity
	 */
	public MainActivity getActivityRef() {
		return mainActivity;
	}

	/**
	 * This method adds the socket message handler.
	 */
	public void addSocketMessageHandler() {
		GamePlayUtils.showLog("TournamentScreenController : addSocketMessageHandler");
		MessageHandler.getInstance().setMessageHandler(new MessageHandler.MessageHandlerCallbacks() {

			@Override
			public void receivedMessage(final AbstractMessage message) {

				// runOnUiThread runs the handling on the Android main thread, whichever thread
				// delivered the message.
				GlobalData.getInstance().getAppActivityReference().runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Every message is stored before dispatch, including class IDs the switch
						// below ignores.
						GlobalData.getInstance().saveSocketMessage(message);

						// Each case casts on the class ID alone, so an ID that does not match the
						// concrete message type throws ClassCastException.
						switch (message.getClassID()) {

						// payment init response
						case 2097235:
							onPaymentInitResponse((PaymentInitResponse) message);
							break;

						// payment shop response
						case 2097236:
						    onPaymentShopResponse((PaymentShopResponse) message);
						    break;

						}

					}
				});
			}
		});

	}

	/**
	 * This method send room join requests.
	 */
	public void sendRoomJoinReq() {

		long sessionId = -1;
		long playerID = LoggedInUserData.getInstance().getPlayerID();
		String oddId = "oddid";
		long margin = 0;
		long roomId = 0;
		int option = 0;
		int spinStatus = -1;

		// Only the player ID comes from the logged-in user; the session ID of -1, room ID 0 and
		// the other arguments are fixed values.
		RoomJoin roomJoin = new RoomJoin(sessionId, playerID, oddId, margin, roomId, option, spinStatus);
		MessageHandler.getInstance().sendMessage(roomJoin);
	}

	/**
	 * Callback for socket messages.
	 */
	public interface FromAppScreenController {
		void onSocketMessage(AbstractMessage message);
	}

}
