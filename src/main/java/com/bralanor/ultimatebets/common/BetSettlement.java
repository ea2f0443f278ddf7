/*
 * Shows bet settlement results, the last stored bet and prompt texts in the msg1, msg2 and msg3
 * views of a GameTabs screen, animating them with ObjectAnimator translations. One shared instance
 * comes from getInstance. Each show method first stores the GameTabs it gets, and the animation
 * helpers read that stored field for the screen width, so a show method must run before a helper
 * is called directly. Settlement messages fill msg1 and msg2 and hide msg3, while the prompt
 * methods fill msg3 and hide msg1 and msg2. Delayed steps are posted on the GameTabs handler and
 * read whichever GameTabs is stored when they run.
 */
package com.bralanor.ultimatebets.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettleOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class BetSettlement {

	/**
	 * Lazily created shared instance; clearInstance sets it back to null, so the next getInstance
	 * builds a fresh object with isBetPlaced false and no stored GameTabs.
	 */
	private static BetSettlement instance;
	/**
	 * Screen whose views every method updates; each show method overwrites it, and posted
	 * runnables and the animation helpers read it later.
	 */
	private GameTabs gameTabs;
	/**
	 * Set from outside through setBetPlaced; both settlement methods reset it to false once they
	 * pass their null checks.
	 */
	private boolean isBetPlaced;
	
	public boolean isBetPlaced() {
		return isBetPlaced;
	}

	public void setBetPlaced(boolean isBetPlaced) {
		this.isBetPlaced = isBetPlaced;
	}

	private BetSettlement()
	{

	}
	public static BetSettlement getInstance()
	{
		if(instance==null)
		{
			instance=new BetSettlement();
		}

		return instance;
	}

	public void clearInstance()
	{	
		instance=null;
	}
	
	/**
	 * Shows the first entry of settleOddDetails as a win, then 6.5 seconds later removes that
	 * entry and calls itself again, so the list is consumed one entry at a time.
	 */
	public void showSettlementMessage(final GameTabs gameTabs1,
			final ArrayList<SettleOddDetails> settleOddDetails) {
		this.gameTabs = gameTabs1;
		// Checked before anything is touched, so a screen without a view shows nothing and leaves
		// isBetPlaced unchanged.
		if (gameTabs.getView() == null || settleOddDetails == null)
			return;
		
		isBetPlaced = false;
		gameTabs.getView().findViewById(R.id.msg3_parent).setVisibility(View.INVISIBLE);
		// An empty list skips the ball label, so msg1_start keeps whatever text it had.
		if(settleOddDetails.size() > 0){
			// With the flag on, the label is the bet name; otherwise it is Ball, then overNo minus
			// one, a dot and ballNo, e.g. overNo 3 and ballNo 4 give Ball 2.4.
			if (GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {
				((FontTextView) gameTabs.getView().findViewById(R.id.msg1_start))
						.setText("" + settleOddDetails.get(0).getBetName());
			} else {
				((FontTextView) gameTabs.getView().findViewById(R.id.msg1_start))
						.setText("Ball " + (settleOddDetails.get(0).getOverNo() - 1) + "."
								+ settleOddDetails.get(0).getBallNo());
			}
		}
		
		((FontTextView) gameTabs.getView().findViewById(R.id.msg1_coins))
				.setVisibility(View.GONE);
		((FontTextView) gameTabs.getView().findViewById(R.id.msg1_end))
				.setText("");
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_start))
				.setText("You win ");
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_coins))
				.setVisibility(View.VISIBLE);
		if(settleOddDetails.size() > 0){
		long wonAmount=settleOddDetails.get(0).getWonAmount();

		String formattedStr;
		// Amounts of 9999999 and up go through Utilities.formatNumberStr; smaller ones are
		// localized with the Indian locale, e.g. 9999998 takes the localized path.
		if (wonAmount>=9999999)
			formattedStr=Utilities.formatNumberStr(wonAmount, true);
		else
			formattedStr=ConvertionUtility.getLocalizedNumber(wonAmount, GamePlayUtils.getIndianLocale());
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_coins))
					.setText(formattedStr);
		}
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_end))
				.setText("");
		
		// msg1 slides in from the left now; msg2 is hidden next and slides in from the right 1000
		// ms later.
		inFromLeft(gameTabs.getView().findViewById(R.id.msg1_parent));
		SoundManager.getInstance().playSound(SoundManager.BET_WIN);
		gameTabs.getView().findViewById(R.id.msg2_parent).setVisibility(View.INVISIBLE);
		gameTabs.getHandler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				gameTabs.getView().findViewById(R.id.msg2_parent).setVisibility(View.VISIBLE);
				inFromRight(gameTabs.getView().findViewById(R.id.msg2_parent));
			}
		}, 1000);
		// After 5500 ms plus a nested 1000 ms the next entry is shown; the view check stops the
		// chain if the screen lost its view meanwhile.
		gameTabs.getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (gameTabs.getView() == null)
					return;
				gameTabs.getHandler().postDelayed(new Runnable() {

					@Override
					public void run() {
						// Drop the settled entry and show the next one, if any
						if(settleOddDetails.size()>0){
						// This shortens the caller's own list, which is empty once the chain
						// finishes.
						settleOddDetails.remove(0);
						}
						if (settleOddDetails.size()> 0)
							showSettlementMessage(gameTabs,
									settleOddDetails);
					}
				}, 1000);
			}
		}, 5500);
	}
	
	/**
	 * Shows one result in the middle strip: msg1 gives the ball and runs of the first entry, msg2
	 * the win amount from msg or a loss text. A matching sound plays after 600 ms, and the strip
	 * slides down now and back up after 8500 ms. The list is only read here.
	 */
	public void showSettlementMessageNew(final SettlementMsg msg,final GameTabs gameTabs1, final ArrayList<SettleOddDetails> settleOddDetails, final boolean isWin){
		this.gameTabs = gameTabs1;
		if (gameTabs.getView() == null || settleOddDetails == null)
			return;

		isBetPlaced = false;
		gameTabs.getView().findViewById(R.id.msg3_parent).setVisibility(View.INVISIBLE);
		gameTabs.getView().findViewById(R.id.msg1_parent).setVisibility(View.VISIBLE);
		gameTabs.getView().findViewById(R.id.msg2_parent).setVisibility(View.VISIBLE);
		
		gameTabs.getView().findViewById(R.id.middleStripparent).setBackgroundColor(Color.parseColor("#195462"));
		if(settleOddDetails.size() > 0){
			// For overNo 3 and ballNo 4 the label reads Over 3 Ball 4 : with the flag on, and Ball
			// 2.4 : with it off.
			if (GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {
				((FontTextView) gameTabs.getView().findViewById(R.id.msg1_start))
						.setText("Over "+ settleOddDetails.get(0).getOverNo()+" Ball "+settleOddDetails.get(0).getBallNo()+" : ");
			} else {
				((FontTextView) gameTabs.getView().findViewById(R.id.msg1_start))
						.setText("Ball " + (settleOddDetails.get(0).getOverNo() - 1) + "."
								+ settleOddDetails.get(0).getBallNo()+" : ");
			}
			
			String msgTxt = "";
			// Zero and one both take the singular: 0 Run, 1 Run, 2 Runs.
			if(settleOddDetails.get(0).getRuns() <= 1){
				msgTxt = settleOddDetails.get(0).getRuns()+" "+"Run";
			}else{
				msgTxt = settleOddDetails.get(0).getRuns()+" "+"Runs";
			}
			((FontTextView) gameTabs.getView().findViewById(R.id.msg1_end))
			.setText(msgTxt);
			((FontTextView) gameTabs.getView().findViewById(R.id.msg1_end))
			.setTextColor(Color.parseColor("#ffd500"));
		}else{
			gameTabs.getView().findViewById(R.id.msg1_parent).setVisibility(View.INVISIBLE);
		}
		((FontTextView) gameTabs.getView().findViewById(R.id.msg1_coins))
		.setVisibility(View.GONE);
		
		if(isWin){
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_start))
				.setText("You win: ");
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_coins))
				.setVisibility(View.VISIBLE);
		if(settleOddDetails.size() > 0){
			// The amount comes from msg, not from the list entry, but it is written only when the
			// list is non-empty; otherwise msg2_coins is shown with its previous text.
			long wonAmount = msg.getWonAmt();

			String formattedStr;
			if (wonAmount >= 9999999)
				formattedStr = Utilities.formatNumberStr(wonAmount, true);
			else
				formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount,
						GamePlayUtils.getIndianLocale());
			((FontTextView) gameTabs.getView().findViewById(R.id.msg2_coins))
					.setText(formattedStr);
		}
		((FontTextView) gameTabs.getView().findViewById(R.id.msg2_end))
				.setText("");
		gameTabs.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				SoundManager.getInstance().playSound(SoundManager.WINNERSPECIAL);
			}
		}, 600);
		}else{
			((FontTextView) gameTabs.getView().findViewById(R.id.msg2_start))
			.setText("Better Luck Next Time!");
			((FontTextView) gameTabs.getView().findViewById(R.id.msg2_coins))
			.setVisibility(View.GONE);
			((FontTextView) gameTabs.getView().findViewById(R.id.msg2_end))
					.setText("");
			
			gameTabs.getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					SoundManager.getInstance().playSound(SoundManager.LOSERSPECIAL);
				}
			}, 600);
			}
		// The strip enters from one strip height above; the runnable posted next slides it back up
		// 8 seconds after this 500 ms slide ends.
		slideParentDown(gameTabs.getView().findViewById(R.id.middleStripparent));
		gameTabs.getHandler().postDelayed(new Runnable() {

			@Override
			public void run() {
				slideParentUp(gameTabs.getView().findViewById(R.id.middleStripparent));  
			}
		}, 8500);
		
	}

	/**
	 * Shows the last stored bet as Last bet: amount on outcome in msg3. The values come from
	 * LocalStorageUtility keys made of a prefix followed by the match, room and player ids with no
	 * separator, e.g. match 5, room 12 and player 7 give roomJoinResponseBetAmount5127.
	 */
	public void showRoomJoinResponseMessage(final GameTabs gameTabs1){
		this.gameTabs = gameTabs1;
		if (gameTabs.getView() == null)
			return;

		long roomId = 0, playerId = 0, matchId = 0,betAmount=0;
		String outComeName="";
		
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance()
				.getSocketMessage(RoomInfo.class);
		// Without a RoomInfo message nothing is read, so the text shows an amount of 0 and an
		// empty outcome.
		if (roomInfo != null) {
			roomId = roomInfo.getRoomId();
			playerId = LoggedInUserData.getInstance().getPlayerID();
			matchId = MainActivity.MATCHID();

			betAmount = LocalStorageUtility.getLongValue("roomJoinResponseBetAmount"+ matchId+ roomId + playerId);
			outComeName = LocalStorageUtility.getStringValue("roomJoinResponseOutComeName"+ matchId + roomId + playerId);
			
			// With the flag off, the stored outcome name is passed through Utils.overBallSplit
			// before display.
			if(!GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()){
				outComeName = Utils.overBallSplit(outComeName);
			}
		}
		
				gameTabs.getView().findViewById(R.id.msg1_parent)
						.setVisibility(View.INVISIBLE);
				gameTabs.getView().findViewById(R.id.msg2_parent)
						.setVisibility(View.INVISIBLE);
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_start))
						.setText("Last bet: ");
						
				String formattedStr;
				// Same threshold as the settlement amounts: 9999999 and above goes through
				// formatNumberStr, below it is localized.
				if(betAmount>=9999999)
					formattedStr=Utilities.formatNumberStr(betAmount, true);
				else
					formattedStr=ConvertionUtility.getLocalizedNumber(betAmount, GamePlayUtils.getIndianLocale());
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_coins))
						.setText(formattedStr);
				
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_coins))
						.setVisibility(View.VISIBLE);
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_end))
						.setText(" on "+outComeName);
				
				placeInCenter(gameTabs.getView().findViewById(R.id.msg3_parent));
	}
		
	/**
	 * Shows a fixed hint in msg3 with the coin view removed from layout; apart from the text it
	 * matches showPlaceaBetmessage.
	 */
	public void showYourBetInfoShownHere(final GameTabs gameTabs1) {
	this.gameTabs = gameTabs1;
		
		if (gameTabs.getView() == null)
			return;
		
				gameTabs.getView().findViewById(R.id.msg1_parent)
				.setVisibility(View.INVISIBLE);
				gameTabs.getView().findViewById(R.id.msg2_parent)
				.setVisibility(View.INVISIBLE);
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_start))
						.setText("Your Bet info shown here");
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_coins))
						.setVisibility(View.GONE);
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_end))
						.setText("");
				placeInCenter(gameTabs.getView().findViewById(R.id.msg3_parent));
				
	}
	
	public void showPlaceaBetmessage(final GameTabs gameTabs1) {
		this.gameTabs = gameTabs1;
		
		if (gameTabs.getView() == null)
			return;
		
		gameTabs.getView().findViewById(R.id.msg1_parent)
				.setVisibility(View.INVISIBLE);
				gameTabs.getView().findViewById(R.id.msg2_parent)
				.setVisibility(View.INVISIBLE);
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_start))
						.setText("Place a Bet to join Tournament now!");
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_coins))
						.setVisibility(View.GONE);
				((FontTextView) gameTabs.getView().findViewById(R.id.msg3_end))
						.setText("");
				placeInCenter(gameTabs.getView().findViewById(R.id.msg3_parent));
				
	}
	
	/**
	 * Slides v in from one screen width to the left over 500 ms; 500 ms after that ends,
	 * msg1_parent of the stored screen is eased to translationY 0 by moveVeryLittleUp.
	 */
	public void inFromLeft(final View v) {
		v.setVisibility(View.VISIBLE);
		float fromX = -Utilities.getScreenWidth(gameTabs.getActivity());
		// setY works through translationY: a 40 px tall view laid out at top 0 gets translationY
		// 20, which moveVeryLittleUp later animates back to 0.
		v.setY(v.getHeight()/2);
		ObjectAnimator translateX = ObjectAnimator.ofFloat(v,
				"translationX", fromX, 0);
		translateX.setDuration(500);
		translateX.start();
		translateX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (gameTabs != null) {
					gameTabs.getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Needed because this runs a second after the slide started, when the
							// screen may have lost its view.
							if (gameTabs.getView() != null)
								moveVeryLittleUp(gameTabs.getView()
										.findViewById(R.id.msg1_parent));
						}
					}, 500);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}

	/**
	 * Slides v from rest to one screen width left over 500 ms; it stays VISIBLE with translationX
	 * left at minus the screen width.
	 */
	public void outToLeft(final View v) {
		v.setVisibility(View.VISIBLE);
		float toX = -Utilities.getScreenWidth(gameTabs.getActivity());
		ObjectAnimator translateX = ObjectAnimator.ofFloat(v, "translationX",
				0, toX);
		translateX.setDuration(500);
		translateX.start();
		translateX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

	}

	/**
	 * Mirror of inFromLeft from the right edge, without the setY step or the follow-up lift.
	 */
	public void inFromRight(View v) {
		v.setVisibility(View.VISIBLE);
		float fromX = Utilities.getScreenWidth(gameTabs.getActivity());
		ObjectAnimator translateX = ObjectAnimator.ofFloat(v,
				"translationX", fromX, 0);
		translateX.setDuration(500);
		translateX.start();
		translateX.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}

	public void outToRight(final View v) {
		v.setVisibility(View.VISIBLE);
		 float toX = Utilities.getScreenWidth(gameTabs.getActivity());
			ObjectAnimator translateX = ObjectAnimator.ofFloat(v, "translationX",
					0, toX);
			translateX.setDuration(500);
			translateX.start();
			translateX.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}
			});
	}

	/**
	 * Does nothing for a null view; otherwise it brings back over 500 ms a view displaced earlier,
	 * such as by the setY in inFromLeft.
	 */
	public void moveVeryLittleUp(View v) {
		if(v != null)
		{
			v.setVisibility(View.VISIBLE);
			float toY = 0;// animates from the current translation back to rest
			ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", toY);
			translateY.setDuration(500);
			translateY.start();
		}
	}
		
		/**
		 * Raises v from one own height below rest, e.g. a 40 px view starts 40 px lower; a view
		 * with height 0 does not move.
		 */
		public void moveLittleUp(View v) {
			v.setVisibility(View.VISIBLE);
			float toY=0;
			float fromY=v.getHeight();
			ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", fromY, toY);
			translateY.setDuration(500);
			translateY.start();
			translateY.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});
	}
		
		/**
		 * Like moveLittleUp but from twice the height below; each of the three msg3 methods uses
		 * it.
		 */
		public void placeInCenter(View v) {
			v.setVisibility(View.VISIBLE);
			float toY=0;
			float fromY=v.getHeight()*2;
			ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", fromY, toY);
			translateY.setDuration(500);
			translateY.start();
			translateY.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});
	}

		/**
		 * Drops v from one own height above rest to translationY 0 in 500 ms.
		 */
		public void slideParentDown(View v) {
			v.setVisibility(View.VISIBLE);
			
			float toY=0;
			float fromY=-v.getHeight();
			ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", fromY, toY);
			translateY.setDuration(500);
			translateY.start();
		}
		
		/**
		 * Raises v to one own height above rest, where it stays VISIBLE.
		 */
		public void slideParentUp(View v) {
			v.setVisibility(View.VISIBLE);
			
			float toY=-v.getHeight();
			float fromY=0;
			ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", fromY, toY);
			translateY.setDuration(500);
			translateY.start();
		}

}
