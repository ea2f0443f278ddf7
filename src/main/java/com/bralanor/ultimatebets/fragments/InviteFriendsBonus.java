/*
 * Shows a small popup announcing chips earned from invited friends, read from a cached socket
 * message whose online or offline form is chosen by the constructor flag. If any players are
 * listed, onActivityCreated sums their bonuses and calls showBonusWindow. After short delays, that
 * method fills the texts, places the popup just below the store button and plays the open
 * animation. The popup closes through closeAnim and then close, either 10 seconds after opening or
 * when a button is tapped. close removes the fragment and sends a "TIMEDBONUS"/"BLINKSCORE"
 * message to the activity callback.
 */
package com.bralanor.ultimatebets.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlinePlayerInboxMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlinePlayerInviteFrdBonusMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInboxMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInviteFrdBonusMessages;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.List;

public class InviteFriendsBonus extends ParentFragment {
	private TextView chipTextView;
	private TextView bonusTextView;
	OnlinePlayerInviteFrdBonusMessages onlinePlayerBonus;
	PlayerInviteFrdBonusMessages playerInviteBonusMessage;
	boolean isOnlineMessage=false;
	private Button fbInviteRoomBtn;
	/**
	 * These are running totals filled in onActivityCreated. playerName and fbId keep only the last
	 * player's values, which are used only when exactly one player is listed.
	 */
	private int playerCount=0;
	private long chipsCount=0;
	private String playerName="";
	private long fbId=0;
	private View nujParent;
	/**
	 * isOnline picks which cached message is read: OnlinePlayerInviteFrdBonusMessages when true,
	 * PlayerInviteFrdBonusMessages when false.
	 */
	public InviteFriendsBonus(boolean isOnline) {
		this.onCreateId = R.layout.invite_friends_bonus_frag;
		isOnlineMessage=isOnline;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("GFFFFFFFFFFFFFFFFFFF4");
		GameTabs gameTab = (GameTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
		if(!isOnlineMessage){
			playerInviteBonusMessage=(PlayerInviteFrdBonusMessages)GlobalData.getInstance().getSocketMessage(PlayerInviteFrdBonusMessages.class);
			// If the cached message is missing, nothing is shown and execution falls through to
			// wire the buttons. An empty player list closes the fragment and returns before that.
			if (playerInviteBonusMessage != null) {
				List<PlayerInboxMessages>player=playerInviteBonusMessage.getPlayerList();
			
				
				// For example, two players with bonuses of 500 and 1500 give playerCount 2 and
				// chipsCount 2000.
				for(int i=0;i<player.size();i++){
					playerCount++;
					chipsCount=chipsCount+player.get(i).getBonus();
					playerName=player.get(i).getName();
					fbId=player.get(i).getFbid();
				}
				if(player.size()>0){
					showBonusWindow();
				}else{
					close();
					return;
				}
			
			}
			
		}else{
			System.out.println("GFFFFFFFFFFFFFFFFFFF4");
			onlinePlayerBonus=(OnlinePlayerInviteFrdBonusMessages)GlobalData.getInstance().getSocketMessage(OnlinePlayerInviteFrdBonusMessages.class);
			if (onlinePlayerBonus != null) {
				List<OnlinePlayerInboxMessages>player=onlinePlayerBonus.getPlayerList();
			
				
				for(int i=0;i<player.size();i++){
					playerCount++;
					chipsCount=chipsCount+player.get(i).getBonus();
					playerName=player.get(i).getName();
					fbId=player.get(i).getFbid();
				}
				if(player.size()>0){
					System.out.println("GFFFFFFFFFFFFFFFFFFF5");
					showBonusWindow();
				}else{
					System.out.println("GFFFFFFFFFFFFFFFFFFF6");
					close();
					return;
				}
			
			}
				
			}
		ImageView bonusCloseBtn = (ImageView) getView().findViewById(R.id.invtBonuClose);
		if(bonusCloseBtn!=null){
			bonusCloseBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
					closeAnim(true);
					
				}
			});
		}
		// This button only closes the popup, with the same sound and animation as the close
		// button.
		Button fbInviteRoomBtn = (Button) getView().findViewById(R.id.fbInviteRoomBtn);
		if(fbInviteRoomBtn!=null){
			fbInviteRoomBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
					closeAnim(true);
					
					
				}
			});
		}	 
	}
	/**
	 * Returns true only when fbId is positive, is found among the app-using Facebook friends, and
	 * also matches an online Facebook user in the cached OnlineFriendsInfoRes. Each online id is
	 * looked up in the app-using friends list, and ids not found there become -1 and never match.
	 */
	private boolean isInviteShow() {
		
		if (fbId <= 0)
			return false;
		List<FaceBookPlayer> arrayList = GlobalData.getInstance().getAppUsingFbFriends();
		boolean isMyFriend = arrayList.contains(new FaceBookPlayer(fbId, "dummy"));
		long facebookId = -1;
		List<FaceBookPlayer> faceBookPlayers = GlobalData.getInstance().getAppUsingFbFriends();
		if (isMyFriend) {
			OnlineFriendsInfoRes onlineFriendsInfoRes =(OnlineFriendsInfoRes) GlobalData.getInstance().getSocketMessage(OnlineFriendsInfoRes.class);
			for (int i = 0; i < onlineFriendsInfoRes.getOnlinefbUsers().size(); i++) {
				int index = faceBookPlayers.indexOf(new FaceBookPlayer(onlineFriendsInfoRes.getOnlinefbUsers().get(i),""));
				if(index != -1) {
					facebookId =  faceBookPlayers.get(index).getFacebookID();
				} else {
					facebookId =-1 ;
				}
				if (facebookId == fbId) {
					return true;
				}
			}
			return false;
		}
		
		return false;
	}	 
	private void showBonusWindow() {
		nujParent = getView().findViewById(R.id.invite_bonus);
		chipTextView = (TextView) getView().findViewById(R.id.listOfFriends);
		bonusTextView = (TextView) getView().findViewById(R.id.chipCount);
		fbInviteRoomBtn=(Button) getView().findViewById(R.id.fbInviteRoomBtn);
		
		GameTabs gameTab = (GameTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
		// The room invite button appears only for a single player, while a GameTabs fragment is
		// present and isInviteShow holds.
		if(playerCount==1 && gameTab!=null && isInviteShow()){
			fbInviteRoomBtn.setText("INVITE TO ROOM");
			fbInviteRoomBtn.setVisibility(View.VISIBLE);
		}
		
			// setMessagePosition reads view sizes, which are zero until layout has run, so the
			// text and placement are posted 100 ms later and the open animation 200 ms after that.
			// The getActivity() check skips all of it if the fragment was detached in the
			// meantime.
			getHandler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					if(getActivity()!= null){
						System.out.println("GFFFFFFFFFFFFFFFFFFF7");
					setScore(chipsCount);
					RelativeLayout btnStore = (RelativeLayout) getActivity().findViewById(R.id.btn_store);
					if(btnStore!=null){
						setMessagePosition(btnStore);
						System.out.println("GFFFFFFFFFFFFFFFFFFF8");
					}
					getHandler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							openAnim();
							System.out.println("GFFFFFFFFFFFFFFFFFFF9");
						}
					}, 200);
				}
				}
			}, 100);
			
		
	}
	/**
	 * Adds getLeft along the parent chain until the parent is the root view, giving an x relative
	 * to the root; a view at 20 inside a container at 100 gives 120. getRelativeTop does the same
	 * with getTop.
	 */
	private int getRelativeLeft(View myView) {
		if (myView.getParent() == myView.getRootView())
			return myView.getLeft();
		else
			return myView.getLeft() + getRelativeLeft((View) myView.getParent());
	}
	
	private int getRelativeTop(View myView) {
	    if (myView.getParent() == myView.getRootView())
	        return myView.getTop();
	    else
	        return myView.getTop() + getRelativeTop((View) myView.getParent());
	}
	/**
	 * For a button at x 300 and width 80, with a 320-wide popup, x becomes 300 + 40 - 100 = 240. y
	 * is 5 pixels above the button's bottom edge.
	 */
	public void setMessagePosition(View v) {
		int x = getRelativeLeft(v);
		int y = getRelativeTop(v);
		nujParent.setX(x + (v.getWidth() / 2) - nujParent.getWidth() / 3.2F);
		nujParent.setY(y + v.getHeight() - 5);
	}

	private void setScore(long afterWinAmount) {

		String formattedStr;
		// Amounts of 9999999 and above go through Utilities.formatNumberStr; smaller ones are
		// localized with the Indian locale from GamePlayUtils.
		if (afterWinAmount >= 9999999)
			formattedStr = Utilities.formatNumberStr(afterWinAmount, true);
		else
			formattedStr = ConvertionUtility.getLocalizedNumber(afterWinAmount, GamePlayUtils.getIndianLocale());

		bonusTextView.setText(formattedStr);
		// chipTextView shows the player's name when there is one player, otherwise a count such as
		// "3 Players"; bonusTextView carries the chip amount.
		if(playerCount==1){
			chipTextView.setText(playerName);	
		}else{
			chipTextView.setText(playerCount+" Players");
		}
		
		
	}
	
	public void openAnim() {
		// The pivot sits on the top edge at width / 4.8 from the left, for example 100 for a
		// 480-wide popup, so the open animation grows downward from there.
		nujParent.setPivotX(nujParent.getWidth() / 4.8F);
		nujParent.setPivotY(0);
		AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.bonus_open);
		set.setTarget(nujParent);
		set.setInterpolator(new OvershootInterpolator(1.5F));
		set.setDuration(500);
		set.start();
		// After opening, the popup schedules its own close 10 seconds later. closeAnim checks
		// getView(), so this late call does nothing if the view is already gone.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						closeAnim(false);
					}
				}, 10000);
			}
		});
	}
	/**
	 * Plays the close animation on the popup and calls close when it ends; does nothing if the
	 * view is gone.
	 */
	public void closeAnim(boolean track) {
		if(getView()!=null){
		AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.bonus_close);
		set.setTarget(nujParent);
		set.start();
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				close();
			}
		});
	}}
	public void close() {
		// commitAllowingStateLoss lets the removal go through even after state has been saved.
		// While the app is in the background, the fragment stays attached and no message is sent.
		if(getView()!=null && !GlobalData.getInstance().getAppWentToBackGround()){
					getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
					getActivityMessageCallback().message(new GameMessageObject("TIMEDBONUS", "BLINKSCORE"));
				
			
		}
	}
}
