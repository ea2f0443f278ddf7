/*
 * Shows a popup offering two invite routes, fb and a share chooser, each with its chip bonus read
 * from the EarnChipsResponse cached in GlobalData. The fb route logs in first if needed, or else
 * calls MainActivity.inviteFriends. The share route builds a message with the player id and the
 * configured invite URL, opens the device share sheet and sends an InviteBounsRequest. Each route
 * dismisses the popup and records a tracking event. A ray image spins while the popup is shown and
 * is stopped in onDestroyView.
 */
package com.bralanor.ultimatebets.fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.popups.ParentDialogFragment;
import com.bralanor.ultimatebets.utils.DeviceFeatures;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

/**
 * Invite Screen in Friends Journey
 *
 */
public class FJInviteFriends extends ParentDialogFragment {
	private TextView fbChipCount;
	private ImageView imgRays ;
	private TextView watsappChipCount;
	ObjectAnimator rotateAnimation ;
	/**
	 * Sets the inherited layout id and nodefaultTouch flag.
	 */
	public FJInviteFriends() {
		onCreateId = R.layout.frag_fj_invite_friends;
		nodefaultTouch = true;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		// May be null; it is captured as final for the click handlers, and when null the bonus
		// labels keep their layout text and the share route only dismisses.
		final EarnChipsResponse earnChipsResponse = (EarnChipsResponse) GlobalData.getInstance().getSocketMessage(EarnChipsResponse.class);
		imgRays = (ImageView) getView().findViewById(R.id.fj_invite_rays);

		// Swallows clicks on the popup itself so they don't dismiss it
		getView().findViewById(R.id.friendsJourneyInviteScreen).setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{

			}
		});

		// dismissAllowingStateLoss lets the dialog close even after the host has saved its
		// instance state, where a plain dismiss would throw.
		getView().setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				dismissAllowingStateLoss();
			}
		});

		getView().findViewById(R.id.fjClosebtn).setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				dismissAllowingStateLoss();
			}
		});

		getView().findViewById(R.id.fbInviteParent).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((ImageView)getView().findViewById(R.id.fbIcon)).setImageResource(R.drawable.fj_invite_fb_highlighted) ;
				// Briefly shows the highlighted fb icon for 50 ms, then restores the default image
				// on the handler from ParentDialogFragment.
				getHandler().postDelayed(new Runnable() {

					@Override
					public void run() {
						((ImageView)getView().findViewById(R.id.fbIcon)).setImageResource(R.drawable.fj_invite_fb_default) ;	
					}
				}, 50);
				fbInvite();
			}
		});

		// Tapping the icon itself invites without the highlight flash.
		getView().findViewById(R.id.fbIcon).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fbInvite();
			}
		});

		getView().findViewById(R.id.watsappIcon).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openShareChooser(earnChipsResponse);
			}
		});

		getView().findViewById(R.id.watsappInviteParent).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((ImageView)getView().findViewById(R.id.watsappIcon)).setImageResource(R.drawable.fj_invite_watsup_highlighted);
				// Same 50 ms highlight flash as the fb row, for the share icon.
				getHandler().postDelayed(new Runnable() {

					@Override
					public void run() {
						((ImageView)getView().findViewById(R.id.watsappIcon)).setImageResource(R.drawable.fj_invite_watsup_default);	
					}
				}, 50);
				openShareChooser(earnChipsResponse);
			}
		});

		fbChipCount =(TextView)getView().findViewById(R.id.fbChipCount);
		watsappChipCount =(TextView)getView().findViewById(R.id.watsappChipCount);
		if(earnChipsResponse != null){
			long betAmount = earnChipsResponse.getSenderFBBonus();
			String formattedStr = "";
			// Amounts of 9999999 or more use formatNumberStrLac with its flag set; smaller amounts
			// such as 5000 are localized with the Indian locale.
			if (betAmount >= 9999999) {
				formattedStr = Utilities.formatNumberStrLac(betAmount, true);
			} else {
				formattedStr = ConvertionUtility.getLocalizedNumber(betAmount,GamePlayUtils.getIndianLocale());
			}
			fbChipCount.setText(formattedStr);

			// Reuses betAmount and formattedStr for the share bonus with the same threshold rule.
			betAmount = earnChipsResponse.getSenderwatsupBonus();
			if (betAmount >= 9999999) {
				formattedStr = Utilities.formatNumberStrLac(betAmount, true);
			} else {
				formattedStr = ConvertionUtility.getLocalizedNumber(betAmount,GamePlayUtils.getIndianLocale());
			}
			watsappChipCount.setText(formattedStr);
		}


		rotateImage(imgRays);

		TrackingData trackData = new TrackingData();
		// The presence of the GameTabs fragment decides the context: "Tournament" if found, else
		// "Lobby".
		GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
		if(gameTabs != null)
		{
			trackData.setSt1("Tournament");
		}
		else
		{
			trackData.setSt1("Lobby");
		}
		trackData.setName("SawFriendsPopup");

		PlayTournRes playTournRes =(PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
		// The online-friends response is cached under a prefixed key and MatchInfoRes under its
		// simple name, unlike PlayTournRes, which is looked up by class.
		OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage("FIRSTONLINEFRINDREQ"+OnlineFriendsInfoRes.class.getSimpleName());
		MatchInfoRes cachedMatchInfoRes = (MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class.getSimpleName());
		// St3 is set only when all three cached responses exist; otherwise the event goes out
		// without it.
		if(playTournRes != null && onlineFriendsInfoRes != null && cachedMatchInfoRes != null )
		{

			int user =0;
			int nofriends =0;
			int nomatch =0;
			// St3 is "user_nofriends_nomatch" with each part 0 or 1: screen type 3, one online fb
			// user and a first match start time of 0 gives "1_1_1".
			if(playTournRes.getScreenType() == 3 || playTournRes.getScreenType() == 2 ){
				user=1;
			}
			if((onlineFriendsInfoRes.getOfflinefbUsers().size() > 0 ) || (onlineFriendsInfoRes.getOnlinefbUsers().size() > 0) ){
				nofriends =1;
			}
			// get(0) needs at least one MatchInfo in the cached response.
			if(cachedMatchInfoRes.getMatchInfo().get(0).getStartTime() == 0){
				nomatch =1; 
			}
			trackData.setSt3(""+user+"_"+nofriends+"_"+nomatch);
		}
		TrackingUtility.trackAction(trackData);
	}

	/**
	 * Without an fb session it starts the login through the app activity and calls
	 * setShowInvitePopup on MainActivity before dismissing; with a session it calls inviteFriends
	 * right away.
	 */
	protected void fbInvite() {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		if (!LoggedInUserData.getInstance().isFBLogin()) {
			GlobalData.getInstance().getAppActivityReference().fbLogin();
			((MainActivity)getActivity()).setShowInvitePopup();
			dismissAllowingStateLoss();
		} else {
			((MainActivity)getActivity()).inviteFriends();
		}
		dismissAllowingStateLoss();
		// Tracks the click with the same Tournament/Lobby context rule used in onActivityCreated.
		TrackingData trackData = new TrackingData();
		trackData.setSt1("Click");
		GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
		if(gameTabs != null)
		{
			trackData.setSt2("Tournament");
		}
		else
		{
			trackData.setSt2("Lobby");
		}
		trackData.setSt3("NULL");
		trackData.setName("ClickedOnFbImageLaunchPopup");
		TrackingUtility.trackAction(trackData);
	}

	/**
	 * With no cached response it only dismisses, with no share, request or tracking.
	 */
	protected void openShareChooser(EarnChipsResponse earnChipsResponse) {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		if(earnChipsResponse == null){
			dismissAllowingStateLoss();
		}else{
			// String.replace swaps every "%" for the player id, so "Join % now" with id 42 becomes
			// "Join 42 now" followed by a space and the "Invite URL" config value.
			String finalMessageBody = earnChipsResponse.getContent().replace("%", Long.toString(GlobalData.getInstance().getPlayerId()));
			finalMessageBody = finalMessageBody + " " + GlobalData.getInstance().getConfigValue("Invite URL");
			System.out.println("finalMessageBody"+finalMessageBody);
			DeviceFeatures.getInstance().shareInfo(GlobalData.getInstance().getAppActivityReference(),"",finalMessageBody , earnChipsResponse.getSubject(), earnChipsResponse.getWatsupimage(),"101");
			// The bonus request is sent right after the share sheet is opened, before the popup is
			// dismissed.
			InviteBounsRequest inviteBonusReq = new InviteBounsRequest(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID());
			MessageHandler.getInstance().sendMessage(inviteBonusReq);
			dismissAllowingStateLoss();


			TrackingData trackData = new TrackingData();
			trackData.setSt1("Click");
			GameTabs gameTabs = (GameTabs) ((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName());
			if(gameTabs != null)
			{
				trackData.setSt2("Tournament");
			}
			else
			{
				trackData.setSt2("Lobby");
			}
			trackData.setSt3("NULL");
			trackData.setName("ClickedOnWhatsappImageOnLaunchPopup");
			TrackingUtility.trackAction(trackData);
		}
	}


	/**
	 * Turns 0 to 3600 degrees, which is ten turns, in 60000 ms with a linear interpolator, so one
	 * turn every 6 s; Animation.INFINITE (-1) used as the repeat count repeats it without end.
	 */
	private void rotateImage(View imageview) {

		rotateAnimation = ObjectAnimator.ofFloat(imageview, "rotation", 0f, 3600f);
		rotateAnimation.setDuration(60000);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.start();
	}

	/**
	 * Cancels the endless rotation so it does not keep running on the destroyed view.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rotateAnimation != null) {
			rotateAnimation.cancel();
		}
	}
}
