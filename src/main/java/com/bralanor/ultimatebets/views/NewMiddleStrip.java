/*
 * Drives the middle strip of the game screen from a root view handed to the constructor, looking
 * up its child views through findViewById on that root. setGreyBgTextData is the main entry point:
 * it picks a layout for a start-bet, feedback, win or lose state, passes the bets-left count to
 * betsLeftToUI, and uses zoomAnimation and setNetWinnings for the slide and pulse effects. The
 * tooltip auto-close, the delayed second slide, the sheen restart and the net-winnings updates run
 * on the Handler passed in, and a pending slide is cancelled when the next grey data arrives.
 * Per-player flags for the rank toggle and the one-time rank hint live in LocalStorageUtility
 * under keys that start with the player ID.
 */
package com.bralanor.ultimatebets.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GreyBgTextData;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.TickTextView;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.MiniLeaderBoardView;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

/**
 * Animators and view setters here need the UI thread, and the delayed runnables run on the looper
 * of the Handler passed in, so that Handler must be bound to the main looper.
 */
public class NewMiddleStrip {

	private GameTabs gameTabs;
	/**
	 * Posted with a 4000 ms delay when the tooltip opens, and removed when the user closes it
	 * early. It is kept in a field so that removeCallbacks can match the same instance.
	 */
	Runnable closeOrange = new Runnable() {
		public void run() {
			findViewById(R.id.toolorange).setVisibility(View.GONE);
		}
	};
	private View mainView;
	/**
	 * Holds the last text passed to setOversText; the tooltip will not open while it is empty.
	 */
	String overText = "";
	boolean toggle=false;
	/**
	 * -1 means no count has arrived yet. betsLeftToUI ignores an incoming -1, so the first real
	 * count always passes its duplicate check and replaces this value.
	 */
	int betsleft = -1;
	/**
	 * Kept even when it cannot be drawn, so that the start-bet branch of setGreyBgTextData can
	 * redraw it through setThirdRow.
	 */
	BallDetail thirdRowBallDetail = null;
	private View imgOpenRank;

	/**
	 * Holds the current strip state. Its type decides whether setThirdRow draws and whether a new
	 * update may replace a win or lose result.
	 */
	GreyBgTextData greyBgTextData;
	public static int GREY_FULLUPDATE = 0;
	public static int GREY_MINORBALLUPDATE = 1;
	/**
	 * The tooltip close, the delayed second slide, the sheen restart and the net-winnings updates
	 * are all posted here.
	 */
	Handler handler;
	private BallDetail oddBall;

	/**
	 * Taken from the over icon's background and restarted 400 ms after each animated over change.
	 */
	private AnimationDrawable frameAnimation;

	/**
	 * Toggles the minimum-bets tooltip. A tap while it is hidden opens it only when at least one
	 * bet is left and overText is not empty; a tap while it is shown closes it. Example: betsleft
	 * 2 and overText "6-10" fill the lines as "Place minimum 2 bets in Overs 6-10 to earn points".
	 * The click sound plays on every call, even when nothing changes.
	 */
	public void showOrangeLayout(String overText, int betsleft) {
		SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
		System.out.println(overText + "betsleftbetsleftbetsleft" + betsleft);
		View toolorange = findViewById(R.id.toolorange);
		if (toolorange.getVisibility() != View.VISIBLE && betsleft > 0
				&& overText.length() != 0) {
			TrackingData trackData=new TrackingData();
			trackData.setSt1("NewMiddleStrip");
			trackData.setSt2("Click");
			trackData.setName("ClickedOnMinBetsToolTip");
			TrackingUtility.trackAction(trackData);
			toolorange.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.orangetext1))
					.setText("Place minimum ");
			((TextView) findViewById(R.id.orangetext4))
					.setText(betsleft + " bets ");
			((TextView) findViewById(R.id.orangetext5))
					.setText("in ");
			((TextView) findViewById(R.id.orangetext2))
					.setText("Overs " + overText);
			((TextView) findViewById(R.id.orangetext3))
					.setText(" to earn points");
			// Closes the tooltip after 4 s. The else branch removes this callback, so a close left
			// over from an earlier opening cannot hide a tooltip that was reopened later.
			handler.postDelayed(closeOrange, 4000);
		} else if (toolorange.getVisibility() == View.VISIBLE) {
			toolorange.setVisibility(View.GONE);
			handler.removeCallbacks(closeOrange);
		}
	}

	/**
	 * Looks up children under mainView only and returns null before mainView is set. For this
	 * reason the constructor assigns mainView before its first lookup.
	 */
	View findViewById(int id) {
		return mainView == null ? null : mainView.findViewById(id);
	}

	/**
	 * Makes the strip visible, stores its root, grabs the over-icon frame animation, then wires
	 * the clicks. The background of overiconframes must be an AnimationDrawable, or the cast
	 * throws ClassCastException.
	 */
	public NewMiddleStrip(View middleStripView, Handler handler, GameTabs gameTabs) {
		this.gameTabs = gameTabs;
		this.handler = handler;
		middleStripView.setVisibility(View.VISIBLE);
		this.mainView = middleStripView;
		frameAnimation = (AnimationDrawable) findViewById(R.id.overiconframes)
				.getBackground();
		initClicks();
	}

	public String getOverText() {
		return overText;
	}
	
	/**
	 * Stores the over text for the tooltip and shows it, either at once or with a flip. During the
	 * flip overtext2 holds the new text; afterwards overtext1 takes it over and overtext2 is
	 * hidden. Both paths therefore end with only overtext1 visible.
	 */
	public void setOversText(final String text, boolean isAnim) {
		overText = text;
		final TextView overtext1 = (TextView) findViewById(R.id.overtext1);
		final TextView overtext2 = (TextView) findViewById(R.id.overtext2);

		if (isAnim) {
			overtext1.setVisibility(View.VISIBLE);
			overtext2.setVisibility(View.VISIBLE);
			overtext2.setText(text);

			// Old text flips out while the new one flips in around the bottom centre
			ObjectAnimator rotate1 = ObjectAnimator.ofFloat(overtext1,
					"rotation", 0, 90);
			ObjectAnimator rotate2 = ObjectAnimator.ofFloat(overtext2,
					"rotation", -90, 10);
			final AnimatorSet mAnimatorSet = new AnimatorSet();
			// Both views pivot on the same bottom-centre point, computed from overtext1's layout
			// params, so they turn around one spot.
			overtext1.setPivotX(overtext1.getLayoutParams().width / 2);
			overtext1.setPivotY(overtext1.getLayoutParams().height);
			overtext2.setPivotX(overtext1.getLayoutParams().width / 2);
			overtext2.setPivotY(overtext1.getLayoutParams().height);
			mAnimatorSet.setDuration(300);
			mAnimatorSet.playTogether(rotate1, rotate2);
			mAnimatorSet.setInterpolator(new AccelerateInterpolator());
			mAnimatorSet.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// When overtext1 reaches 90 degrees it gets the new text and restarts from 10
					// degrees, the angle where overtext2 stopped. The hand-over therefore looks
					// like one view settling back to 0 over 200 ms.
					overtext1.setText(text);
					overtext2.setVisibility(View.GONE);
					ObjectAnimator rotate1 = ObjectAnimator.ofFloat(overtext1,
							"rotation", 10, 0);
					rotate1.setDuration(200);
					rotate1.setInterpolator(new DecelerateInterpolator());
					rotate1.start();
					// Runs 400 ms later, after the 200 ms settle. stop() comes first because
					// AnimationDrawable.start() has no effect while the animation is still
					// running.
					handler.postDelayed(new Runnable() {
						public void run() {
							frameAnimation.stop();
							frameAnimation.start();
							SoundManager.getInstance().playSound(SoundManager.SHEEN_ANIMATION);
						}
					}, 400);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			mAnimatorSet.start();
			SoundManager.getInstance().playSound(SoundManager.OVERCHANGE);
		} else {
			// Reaches the same end state as the animated path, without any delay.
			overtext2.setVisibility(View.GONE);
			overtext1.setVisibility(View.VISIBLE);
			overtext1.setText(text);
		}

	}

	/**
	 * Restores the saved rank-toggle look first, then attaches the listeners. The over icon and
	 * the bets-left layout both open the same tooltip, reading the overText and betsleft fields at
	 * tap time.
	 */
	private void initClicks() {
		toggleRankClicked(false);
		imgOpenRank = findViewById(R.id.openRank);
		imgOpenRank.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openNewLeaderBoard();
				TrackingData trackData=new TrackingData();
				trackData.setSt1("NewMiddleStrip");
				trackData.setSt2("Click");
				trackData.setName("OpenedMiniLeaderBoard");
				TrackingUtility.trackAction(trackData);

			}
		});
		findViewById(R.id.overicon).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showOrangeLayout(overText, betsleft);
			}
		});

		findViewById(R.id.betsLeftlayout).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						showOrangeLayout(overText, betsleft);
					}
				});
		findViewById(R.id.transtoucharrow).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// swallows taps so they don't reach the views underneath
			}
		});

		findViewById(R.id.toggleRank).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleRankClicked(true);
			}
		});

	}

	/**
	 * Keeps one boolean per player, stored under the player ID followed by "isToggleRankOn", with
	 * a default of false. With isUserClicked true it flips the stored value and the button
	 * background; with false it only loads the value and shows it, as initClicks does at start-up.
	 * Example: player 42 with nothing stored reads false, so a click stores true under
	 * "42isToggleRankOn" and shows toggle_on_rank.
	 */
	protected void toggleRankClicked(boolean isUserClicked) {
		if(isUserClicked){
			if(LocalStorageUtility.getBooleanValue(LoggedInUserData.getInstance().getPlayerID() + "isToggleRankOn", false)){
				LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID() + "isToggleRankOn", false);
				findViewById(R.id.toggleRank).setBackgroundResource(R.drawable.toggle_off_rank);
				toggle=false;
			}else{
				LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID() + "isToggleRankOn", true);
				findViewById(R.id.toggleRank).setBackgroundResource(R.drawable.toggle_on_rank);
				toggle=true;
			}
		}else{
			if(LocalStorageUtility.getBooleanValue(LoggedInUserData.getInstance().getPlayerID() + "isToggleRankOn", false)){
				findViewById(R.id.toggleRank).setBackgroundResource(R.drawable.toggle_on_rank);
				toggle=true;
			}else{
				findViewById(R.id.toggleRank).setBackgroundResource(R.drawable.toggle_off_rank);
				toggle=false;
			}
		}
	}

	/**
	 * Adds a new MiniLeaderBoardView over the newmiddlestrip container in GameTabs' child fragment
	 * manager. It is tagged and added to the back stack under its simple class name, so a back
	 * press removes it. Each call adds another instance.
	 */
	public void openNewLeaderBoard() {
		SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
		MiniLeaderBoardView MiniLeaderBoardView = new MiniLeaderBoardView(true);
		FragmentTransaction ft = gameTabs.getChildFragmentManager()
				.beginTransaction();
		ft.add(R.id.newmiddlestrip, MiniLeaderBoardView, MiniLeaderBoardView
				.getClass().getSimpleName());
		ft.addToBackStack(MiniLeaderBoardView.getClass().getSimpleName());

		// commitAllowingStateLoss avoids the IllegalStateException that commit() throws after the
		// host's state has been saved. In exchange, the transaction can be lost if that saved
		// state is later restored.
		ft.commitAllowingStateLoss();

	}

	/**
	 * Plays the rank-button hint once per player. The key made of the player ID plus
	 * "firstRankOpen" is set before animating, so later calls do nothing even if the animation is
	 * cut short. The button first slides in from its own width to 0 in 500 ms, then nudges.
	 */
	public void firstOpenAnim() {
		if (!LocalStorageUtility.getBooleanValue(LoggedInUserData
				.getInstance().getPlayerID() + "firstRankOpen")) {
			LocalStorageUtility.storeLocally(LoggedInUserData.getInstance()
					.getPlayerID()
					+ "firstRankOpen", true);
			imgOpenRank = findViewById(R.id.openRank);
			// getWidth() is 0 before layout; in that case the slide starts at 0 and only the
			// nudges are seen.
			ObjectAnimator translate = ObjectAnimator.ofFloat(imgOpenRank,
					"translationX", imgOpenRank.getWidth(), 0);
			translate.setDuration(500);
			translate.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
					imgOpenRank.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Each run moves the button 30 px right and back, using one reverse repeat for
					// 1000 ms in total. The listener below restarts the run after a 1 s delay
					// until count reaches 3. Ends 1 and 2 restart it and end 3 stops it, so the
					// nudge plays three times.
					final ObjectAnimator translate = ObjectAnimator.ofFloat(
							imgOpenRank, "translationX", 0, 30);
					translate.setDuration(500);
					translate.setRepeatCount(1);
					translate.setRepeatMode(ObjectAnimator.REVERSE);
					translate.start();
					translate.addListener(new Animator.AnimatorListener() {

						// Lives inside the listener, so it counts only the ends of this one
						// animator.
						int count;

						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							count++;
							if (count < 3) {
								translate.setStartDelay(1000);
								translate.start();
							}

						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}
					});
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}
			});
			translate.start();
		}
	}

	/**
	 * Updates the ticking net-winnings text; with situation true, a sound plays when the value
	 * changes. A rise pulses the view: it scales to 1.2 in 300 ms, ticks to the new value after
	 * 400 ms, then scales back to 1 after a further 2000 ms. A fall, an equal value, or
	 * getOldValue() of -1 sets the value with no pulse. Example: 500 to 800 pulses, while 800 to
	 * 500 ticks at once.
	 */
	public void setNetWinnings(final long netwinningsText, final boolean situation) {
		TickTextView netWintext = (TickTextView) mainView
				.findViewById(R.id.txtnetwinnings);
		if (situation && netWintext.getValue() != netwinningsText)
			SoundManager.getInstance().playSound(SoundManager.NETWINN_WIN);
		if (netWintext.getValue() < netwinningsText && netWintext.getOldValue() != -1) {
			final View v = mainView.findViewById(R.id.txtnetwinnings);
			final TickTextView netwintext = netWintext;
			ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(v, "scaleX",
					(float) (1.2));
			ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(v, "scaleY",
					(float) (1.2));
			AnimatorSet scaleSet = new AnimatorSet();
			scaleSet.playTogether(objectAnimatorX, objectAnimatorY);
			scaleSet.setDuration(300);
			scaleSet.start();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					netwintext.setValueToTick(netwinningsText);
					ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(
							v, "scaleX", 1);
					ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(
							v, "scaleY", 1);
					AnimatorSet scaleSet = new AnimatorSet();
					scaleSet.playTogether(objectAnimatorX, objectAnimatorY);
					scaleSet.setDuration(300);
					scaleSet.setStartDelay(2000);
					scaleSet.start();

				}
			}, 400);

		} else
			netWintext.setValueToTick(netwinningsText);

	}

	/**
	 * Asks the server for fresh bet counts. It builds a RoomBetCntReq from the match ID, the
	 * player ID and the room ID of the cached RoomInfo, plus an empty last argument, and sends it
	 * through MessageHandler. A RoomInfo must already be cached in GlobalData, because getRoomId()
	 * is called on it directly.
	 */
	public void callRoomBetCntReq() {

		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);

		long matchId = MainActivity.MATCHID();
		long playerId = LoggedInUserData.getInstance().getPlayerID();
		RoomBetCntReq roomBetCntReq = new RoomBetCntReq(matchId, playerId,
				roomInfo.getRoomId(), "");
		MessageHandler.getInstance().sendMessage(roomBetCntReq);
	}


	public void setOddBall(BallDetail oddball)
	{
		oddBall=oddball;

	}
	/**
	 * Always remembers the ball, but only draws the next-ball line while the strip is in the
	 * start-bet state; setGreyBgTextData calls this again when that state arrives. A null ball
	 * hides both texts. Example for over 5, ball 3: the old ball belt shows "Over 5 Ball 3", and
	 * the other layout shows "Ball 4.3" because the over number is shown one less.
	 */
	public void setThirdRow(BallDetail ballDetail) {

		thirdRowBallDetail = ballDetail;
		if (greyBgTextData == null
				|| greyBgTextData.getType() != GreyBgTextData.TYPE_STARTBET)
			return;
		if (ballDetail == null) {
			((TextView) findViewById(R.id.row4icontext1))
					.setVisibility(View.INVISIBLE);
			((TextView) findViewById(R.id.row4icontext3))
					.setVisibility(View.INVISIBLE);

		} else {

			((TextView) findViewById(R.id.row4icontext1))
					.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.row4icontext3))
					.setVisibility(View.VISIBLE);
			if (GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {
				((TextView) findViewById(R.id.row4icontext1))
						.setText("Bet on Runs in ");
				((TextView) findViewById(R.id.row4icontext3))
						.setText("Over " + ballDetail.getOverNo() + " Ball "
								+ ballDetail.getOverBallNo());

			} else {

				((TextView) findViewById(R.id.row4icontext1))
						.setText("Bet on Runs in ");
				((TextView) findViewById(R.id.row4icontext3))
						.setText("Ball " + (ballDetail.getOverNo() - 1) + "."
								+ ballDetail.getOverBallNo());

			}

		}
	}


	/**
	 * Ignores -1 and repeats of the stored count. A positive count shows the layout with the
	 * number and a trailing space. Zero or less hides the layout and, only when it was not already
	 * hidden, requests fresh counts through callRoomBetCntReq. Example: 3, then 3, then 0 draws 3,
	 * skips the second call, then hides the layout and sends one request.
	 */
	public void betsLeftToUI(int ibetsleft) {

		if (ibetsleft == -1)
			return;
		if (betsleft == ibetsleft)
			return;
		betsleft = ibetsleft;
		View betsLeftlayout = findViewById(R.id.betsLeftlayout);
		if (betsleft > 0) {
			if (betsLeftlayout.getVisibility() != View.VISIBLE) {
				findViewById(R.id.betsLeftlayout).setVisibility(View.VISIBLE);
			}
			((TextView) findViewById(R.id.betsLeft)).setText(betsleft + " ");
		} else {

			if (betsLeftlayout.getVisibility() != View.GONE) {
				findViewById(R.id.betsLeftlayout).setVisibility(View.GONE);
				callRoomBetCntReq();
			}
		}
	}

	/**
	 * Holds the pending second slide from zoomAnimation. setGreyBgTextData cancels it before
	 * switching layouts; without that, the previous update's delayed slide would still run over
	 * the new layout.
	 */
	Runnable animRunnable;

	/**
	 * Slides from in from the right at once. With wait true, to is set INVISIBLE, keeping its
	 * space, and slides in the same way after 1000 ms; with wait false both slide together.
	 * feedback controls the slide sound for both steps. Only the latest delayed runnable is kept
	 * in animRunnable.
	 */
	public void zoomAnimation(final View from, final View to, boolean wait,
			final boolean feedback) {
		if(feedback){
		SoundManager.getInstance().playSound(SoundManager.WINDOW_SLIDE);
		}
		inFromRight(from);
		if (wait) {
			to.setVisibility(View.INVISIBLE);
			animRunnable = new Runnable() {
				public void run() {
					inFromRight(to);
					if(feedback){
						SoundManager.getInstance().playSound(SoundManager.WINDOW_SLIDE);
						}
				}
			};
			handler.postDelayed(animRunnable, 1000);
		} else {
			inFromRight(to);

		}

	}

	/**
	 * Moves the view from one screen width to the left back to its laid-out position. The in
	 * methods take 700 ms and the out methods take 500 ms.
	 */
	public void inFromLeft(final View v) {
		v.setVisibility(View.VISIBLE);

		float toX = -Utilities.getScreenWidth(gameTabs.getActivity());
		float fromX = 0;
		ObjectAnimator translate = ObjectAnimator.ofFloat(v, "translationX",
				toX, fromX);
		translate.setDuration(700);
		translate.start();
	}

	/**
	 * Leaves the view VISIBLE but shifted one screen width to the left. It stays off-screen until
	 * another translation resets translationX.
	 */
	public void outToLeft(final View v) {
		v.setVisibility(View.VISIBLE);

		float toX = -Utilities.getScreenWidth(gameTabs.getActivity());
		float fromX = 0;
		ObjectAnimator translate = ObjectAnimator.ofFloat(v, "translationX",
				fromX, toX);
		translate.setDuration(500);
		translate.start();
	}

	/**
	 * Starts the view one full screen width to the right; zoomAnimation uses this for both of its
	 * views.
	 */
	public void inFromRight(final View v) {
		v.setVisibility(View.VISIBLE);

		float toX = 0;
		float fromX = Utilities.getScreenWidth(gameTabs.getActivity());
		ObjectAnimator translate = ObjectAnimator.ofFloat(v, "translationX",
				fromX, toX);
		translate.setDuration(700);
		translate.start();

	}

	/**
	 * Mirrors outToLeft toward the right; as there, only translationX takes the view off-screen.
	 */
	public void outToRight(final View v) {
		v.setVisibility(View.VISIBLE);
		float fromX = 0;
		float toX = Utilities.getScreenWidth(gameTabs.getActivity());
		ObjectAnimator translate = ObjectAnimator.ofFloat(v, "translationX",
				fromX, toX);
		translate.setDuration(500);
		translate.start();

	}

	/**
	 * Applies a new strip state. A win or lose result already on screen is kept unless the new
	 * data is special, and this rule also blocks null. Otherwise the data is stored, and null
	 * clears the state without changing any view. Example: with WIN showing, a FEEDBACK that is
	 * not special is dropped; with STARTBET showing, null is stored and the method returns.
	 */
	public void setGreyBgTextData(GreyBgTextData greyBgTextData) {
		// a win/lose result stays on screen unless the new data is special
		if (this.greyBgTextData != null
				&& (this.greyBgTextData.getType() == GreyBgTextData.TYPE_WIN || this.greyBgTextData
				.getType() == GreyBgTextData.TYPE_LOSE)
				&& (greyBgTextData == null || !greyBgTextData.isSpecial())) {
			return;
		}

		this.greyBgTextData = greyBgTextData;
		if (greyBgTextData == null) {

			return;
		}
		// Runs before the type checks, so every update that is not dropped refreshes the bets-left
		// badge.
		betsLeftToUI(greyBgTextData.getBetsLeft());

		// Cancels a second slide still pending from the previous update before this one is laid
		// out.
		if (animRunnable != null)
			handler.removeCallbacks(animRunnable);
		mainView.findViewById(R.id.row2icon).setPadding(0, 0, 0, 0);
		// Start-bet state: the row groups are hidden, but their texts are refreshed, along with
		// the separate rank and points fields.
		if (greyBgTextData.getType() == GreyBgTextData.TYPE_STARTBET) {

			ViewGroup row0 = (ViewGroup) findViewById(R.id.row0icontexts);
			row0.setVisibility(View.GONE);
			View row3 = mainView.findViewById(R.id.row3icon);
			row3.setVisibility(View.GONE);
			View row2 = mainView.findViewById(R.id.row2icon);
			row2.setVisibility(View.GONE);

			TextView overTxt1 = (TextView) mainView
					.findViewById(R.id.row0icontext1);
			TextView overTxt2 = (TextView) mainView
					.findViewById(R.id.row0icontext2);

			TextView headerTxt1 = (TextView) mainView
					.findViewById(R.id.row2icontext1);
			TextView headerTxt2 = (TextView) mainView
					.findViewById(R.id.row2icontext2);
			TextView headerTxt3 = (TextView) mainView
					.findViewById(R.id.row2icontext3);
			TextView headerTxt4 = (TextView) mainView
					.findViewById(R.id.row2icontext4);
			TextView headerTxt11 = (TextView) mainView
					.findViewById(R.id.row2icontextcollan);
			TextView headerTxt12 = (TextView) mainView
					.findViewById(R.id.row2icontext5);
			TextView headerTxt13 = (TextView) mainView
					.findViewById(R.id.row2icontext6);
			TextView headerTxt14 = (TextView) mainView
					.findViewById(R.id.row2icontext7);

			TextView footerTxt1 = (TextView) mainView
					.findViewById(R.id.row3icontext1);
			TextView footerTxt2 = (TextView) mainView
					.findViewById(R.id.row3icontext2);
			TextView footerTxt3 = (TextView) mainView
					.findViewById(R.id.row3icontext3);
			headerTxt1.setTextColor(Color.parseColor("#ffffff"));
			headerTxt2.setTextColor(Color.parseColor("#9cd202"));
			headerTxt3.setTextColor(Color.parseColor("#ffffff"));
			headerTxt4.setTextColor(Color.parseColor("#9cd202"));
			overTxt1.setTextColor(Color.parseColor("#ffffff"));

			overTxt1.setVisibility(View.VISIBLE);
			overTxt2.setVisibility(View.VISIBLE);
			headerTxt1.setVisibility(View.VISIBLE);
			headerTxt2.setVisibility(View.VISIBLE);
			headerTxt3.setVisibility(View.VISIBLE);
			headerTxt4.setVisibility(View.VISIBLE);
			headerTxt11.setVisibility(View.GONE);
			headerTxt12.setVisibility(View.GONE);
			headerTxt13.setVisibility(View.GONE);
			headerTxt14.setVisibility(View.GONE);
			// When bets have been placed, the join hint becomes INVISIBLE and keeps its space;
			// otherwise it is shown.
			if (greyBgTextData.getBetsPlaced() > 0) {
				footerTxt1.setVisibility(View.INVISIBLE);
				footerTxt2.setVisibility(View.GONE);
				footerTxt3.setVisibility(View.GONE);

			} else {
				footerTxt1.setVisibility(View.VISIBLE);
				footerTxt2.setVisibility(View.GONE);
				footerTxt3.setVisibility(View.GONE);
			}

			// A custom string of RESET, matched in any letter case, blanks the winnings label and
			// hides the value next to it.
			if(greyBgTextData.getCustomString()!=null && greyBgTextData.getCustomString().equalsIgnoreCase("RESET") ){
				overTxt1.setText("Net Winnings: --");
				overTxt2 .setVisibility(View.GONE);

			}else {
				overTxt1.setText("Net Winnings: ");

			}
			// Passing false keeps setNetWinnings silent for this refresh.
			if (greyBgTextData.isSetNetWin()){
				setNetWinnings(greyBgTextData.getNetwinnings(),false);

			}
			// A rank of 0 or less shows "--/--" in the header, while the txtrank field below
			// always gets the raw pair, for example "0/120".
			if (greyBgTextData.getRank() > 0) {

				headerTxt1.setText("Rank: ");
				headerTxt2.setText(greyBgTextData.getRank() + "/"
						+ greyBgTextData.getOutOff());
			} else {
				headerTxt1.setText("Rank: ");
				headerTxt2.setText("--/--");
			}
			headerTxt3.setText("  Points: ");
			headerTxt4.setText("" + greyBgTextData.getPoints());
			footerTxt1.setText("Place Bet to Join Tournament ");
			// Redraws the next-ball line now that the type is start-bet, which setThirdRow
			// requires before it will draw.
			setThirdRow(thirdRowBallDetail);

			((TextView) findViewById(R.id.txtrank))
					.setText(greyBgTextData.getRank() + "/"
							+ greyBgTextData.getOutOff());
			((TextView) findViewById(R.id.txtpoints)).setText(""
					+ greyBgTextData.getPoints());

		}

		// Feedback state after a bet: row2 shows the ball and the bet amount, and row3 says the
		// result is pending. zoomAnimation hides row3 again right after it is made visible here,
		// then slides it in 1 s after row2.
		if (greyBgTextData.getType() == GreyBgTextData.TYPE_FEEDBACK) {
			findViewById(R.id.row0icontexts).setVisibility(View.GONE);
			View row3 = mainView.findViewById(R.id.row3icon);
			row3.setVisibility(View.VISIBLE);
			View row2 = mainView.findViewById(R.id.row2icon);
			zoomAnimation(row2, row3, true,true);

			TextView headerTxt1 = (TextView) mainView
					.findViewById(R.id.row2icontext1);
			TextView headerTxt2 = (TextView) mainView
					.findViewById(R.id.row2icontext2);
			TextView headerTxt3 = (TextView) mainView
					.findViewById(R.id.row2icontext3);
			TextView headerTxt4 = (TextView) mainView
					.findViewById(R.id.row2icontext4);
			TextView headerTxt11 = (TextView) mainView
					.findViewById(R.id.row2icontextcollan);
			TextView headerTxt12 = (TextView) mainView
					.findViewById(R.id.row2icontext5);
			TextView headerTxt13 = (TextView) mainView
					.findViewById(R.id.row2icontext6);
			TextView headerTxt14 = (TextView) mainView
					.findViewById(R.id.row2icontext7);

			TextView footerTxt1 = (TextView) mainView
					.findViewById(R.id.row3icontext1);
			TextView footerTxt2 = (TextView) mainView
					.findViewById(R.id.row3icontext2);
			TextView footerTxt3 = (TextView) mainView
					.findViewById(R.id.row3icontext3);
			headerTxt1.setTextColor(Color.parseColor("#723a15"));
			headerTxt2.setTextColor(Color.parseColor("#723a15"));
			headerTxt3.setTextColor(Color.parseColor("#723a15"));
			headerTxt4.setTextColor(Color.parseColor("#723a15"));
			headerTxt12.setTextColor(Color.parseColor("#723a15"));
			headerTxt13.setTextColor(Color.parseColor("#482712"));
			footerTxt1.setTextColor(Color.parseColor("#482712"));

			// Colour 0 is fully transparent, which clears row2's background.
			row2.setBackgroundColor(0);
			headerTxt1.setVisibility(View.VISIBLE);
			headerTxt2.setVisibility(View.VISIBLE);
			headerTxt3.setVisibility(View.VISIBLE);
			headerTxt4.setVisibility(View.VISIBLE);
			headerTxt11.setVisibility(View.GONE);
			headerTxt12.setVisibility(View.VISIBLE);
			headerTxt13.setVisibility(View.VISIBLE);
			headerTxt14.setVisibility(View.GONE);
			footerTxt1.setVisibility(View.VISIBLE);
			footerTxt2.setVisibility(View.GONE);
			footerTxt3.setVisibility(View.GONE);
			String s = null;
			// Amounts of 9999999 or more go through Utilities.formatNumberStr with true. Smaller
			// amounts are grouped by ConvertionUtility using the locale from
			// GamePlayUtils.getIndianLocale().
			if (greyBgTextData.getBetAmount() >= 9999999) {
				s = Utilities
						.formatNumberStr(greyBgTextData.getBetAmount(), true);
			} else {
				s = ConvertionUtility
						.getLocalizedNumber(greyBgTextData.getBetAmount(),
								GamePlayUtils.getIndianLocale());
			}
			// Example for over 5, ball 3: the old belt reads "Over 5 Ball 3 bet: " followed by the
			// amount. The other layout reads "Bet on Ball 4." and "3: " followed by the amount.
			if (GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {

				headerTxt1.setText("Over ");
				headerTxt2.setText(""
						+ greyBgTextData.getBallDetail().getOverNo());
				headerTxt3.setText(" Ball ");
				headerTxt4.setText(""
						+ greyBgTextData.getBallDetail().getOverBallNo());
				headerTxt12.setText(" bet: ");
				headerTxt13.setText(s);
			} else {
				headerTxt1.setText("Bet on Ball ");
				headerTxt2.setText((greyBgTextData.getBallDetail().getOverNo()-1) + ".");
				headerTxt3.setText("");
				headerTxt4.setText(greyBgTextData.getBallDetail().getOverBallNo() + ": ");
				headerTxt12.setText("");
				headerTxt13.setText(s);
			}

			footerTxt1.setText("Waiting for score to decide bet");
			((TextView) findViewById(R.id.row4icontext1))
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.row4icontext3))
					.setVisibility(View.GONE);

		} else if (greyBgTextData.getType() == GreyBgTextData.TYPE_WIN) {
			// Win state: the same row swap as feedback but without the slide sound. The header
			// shows the ball's runs, the footer shows the win amount, and the net winnings update
			// 3 s later.
			SoundManager.getInstance().playSound(SoundManager.WINNERSPECIAL);
			View row2 = mainView.findViewById(R.id.row2icon);
			findViewById(R.id.row0icontexts).setVisibility(View.GONE);
			View row3 = mainView.findViewById(R.id.row3icon);
			row3.setVisibility(View.VISIBLE);
			zoomAnimation(row2, row3, true,false);

			TextView headerTxt1 = (TextView) mainView
					.findViewById(R.id.row2icontext1);
			TextView headerTxt2 = (TextView) mainView
					.findViewById(R.id.row2icontext2);
			TextView headerTxt3 = (TextView) mainView
					.findViewById(R.id.row2icontext3);
			TextView headerTxt4 = (TextView) mainView
					.findViewById(R.id.row2icontext4);
			TextView headerTxt11 = (TextView) mainView
					.findViewById(R.id.row2icontextcollan);
			TextView headerTxt12 = (TextView) mainView
					.findViewById(R.id.row2icontext5);
			TextView headerTxt13 = (TextView) mainView
					.findViewById(R.id.row2icontext6);
			TextView headerTxt14 = (TextView) mainView
					.findViewById(R.id.row2icontext7);

			TextView footerTxt1 = (TextView) mainView
					.findViewById(R.id.row3icontext1);
			TextView footerTxt2 = (TextView) mainView
					.findViewById(R.id.row3icontext2);
			TextView footerTxt3 = (TextView) mainView
					.findViewById(R.id.row3icontext3);
			headerTxt1.setTextColor(Color.parseColor("#723a15"));
			headerTxt2.setTextColor(Color.parseColor("#723a15"));
			headerTxt3.setTextColor(Color.parseColor("#723a15"));
			headerTxt4.setTextColor(Color.parseColor("#723a15"));
			headerTxt11.setTextColor(Color.parseColor("#723a15"));
			headerTxt12.setTextColor(Color.parseColor("#482712"));
			headerTxt13.setTextColor(Color.parseColor("#562501"));
			headerTxt14.setTextColor(Color.parseColor("#482712"));
			footerTxt1.setTextColor(Color.parseColor("#723a15"));
			footerTxt2.setTextColor(Color.parseColor("#482712"));
			row2.setBackgroundColor(0);
			headerTxt1.setVisibility(View.VISIBLE);
			headerTxt2.setVisibility(View.VISIBLE);
			headerTxt3.setVisibility(View.VISIBLE);
			headerTxt4.setVisibility(View.VISIBLE);
			headerTxt11.setVisibility(View.VISIBLE);
			headerTxt12.setVisibility(View.VISIBLE);
			headerTxt13.setVisibility(View.GONE);
			headerTxt14.setVisibility(View.VISIBLE);
			footerTxt1.setVisibility(View.VISIBLE);
			footerTxt2.setVisibility(View.VISIBLE);
			footerTxt3.setVisibility(View.GONE);
			if (GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {

				headerTxt1.setText("Over ");
				headerTxt2.setText(""
						+ greyBgTextData.getBallDetail().getOverNo());
				headerTxt3.setText(" Ball ");
				headerTxt4.setText(""
						+ greyBgTextData.getBallDetail().getOverBallNo());
				headerTxt11.setText(" : ");
				headerTxt12.setText(""
						+ greyBgTextData.getBallDetail().getRuns());
				// The singular form is used only for exactly 1 run; 0 runs gives " Runs!".
				if (greyBgTextData.getBallDetail().getRuns() == 1) {
					headerTxt14.setText(" Run!");

				} else {
					headerTxt14.setText(" Runs!");
				}

			} else {
				headerTxt1.setText("Bet on Ball ");
				headerTxt2.setText((greyBgTextData.getBallDetail().getOverNo() - 1) + ".");
				headerTxt3.setText("");
				headerTxt4.setText("" + greyBgTextData.getBallDetail().getOverBallNo());
				headerTxt11.setText(" : ");
				headerTxt12.setText("" + greyBgTextData.getBallDetail().getRuns());
				if (greyBgTextData.getBallDetail().getRuns() == 1)
					headerTxt14.setText(" Run!");
				else
					headerTxt14.setText(" Runs!");
			}

			footerTxt1.setText("You Win: ");

			// Uses the same 9999999 split as the bet amount in the feedback branch.
			String s = null;
			if (greyBgTextData.getWinAmount() >= 9999999) {
				s = Utilities
						.formatNumberStr(greyBgTextData.getWinAmount(), true);
			} else {
				s = ConvertionUtility
						.getLocalizedNumber(greyBgTextData.getWinAmount(),
								GamePlayUtils.getIndianLocale());
			}
			footerTxt2.setText(s+"!");
			((TextView) findViewById(R.id.row4icontext1))
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.row4icontext3))
					.setVisibility(View.GONE);

			// Runs 3 s after the result is shown. It reads the parameter, not the field, so it
			// uses this update's figure even if another update arrives in the meantime.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					setNetWinnings(greyBgTextData.getNetwinnings(),true);
				}
			}, 3000);

		} else if (greyBgTextData.getType() == GreyBgTextData.TYPE_LOSE) {
			// Lose state: like the win layout, but footerTxt2 stays GONE so no amount line is
			// shown, and no exclamation marks are used.
			SoundManager.getInstance().playSound(SoundManager.LOSERSPECIAL);
			View row2 = mainView.findViewById(R.id.row2icon);
			findViewById(R.id.row0icontexts).setVisibility(View.GONE);
			View row3 = mainView.findViewById(R.id.row3icon);
			row3.setVisibility(View.VISIBLE);
			zoomAnimation(row2, row3, true,false);

			TextView headerTxt1 = (TextView) mainView
					.findViewById(R.id.row2icontext1);
			TextView headerTxt2 = (TextView) mainView
					.findViewById(R.id.row2icontext2);
			TextView headerTxt3 = (TextView) mainView
					.findViewById(R.id.row2icontext3);
			TextView headerTxt4 = (TextView) mainView
					.findViewById(R.id.row2icontext4);
			TextView headerTxt11 = (TextView) mainView
					.findViewById(R.id.row2icontextcollan);
			TextView headerTxt12 = (TextView) mainView
					.findViewById(R.id.row2icontext5);
			TextView headerTxt13 = (TextView) mainView
					.findViewById(R.id.row2icontext6);
			TextView headerTxt14 = (TextView) mainView
					.findViewById(R.id.row2icontext7);

			TextView footerTxt1 = (TextView) mainView
					.findViewById(R.id.row3icontext1);
			TextView footerTxt2 = (TextView) mainView
					.findViewById(R.id.row3icontext2);
			TextView footerTxt3 = (TextView) mainView
					.findViewById(R.id.row3icontext3);
			headerTxt1.setTextColor(Color.parseColor("#723a15"));
			headerTxt2.setTextColor(Color.parseColor("#723a15"));
			headerTxt3.setTextColor(Color.parseColor("#723a15"));
			headerTxt4.setTextColor(Color.parseColor("#723a15"));
			headerTxt11.setTextColor(Color.parseColor("#723a15"));
			headerTxt12.setTextColor(Color.parseColor("#482712"));
			headerTxt13.setTextColor(Color.parseColor("#9cd202"));
			headerTxt14.setTextColor(Color.parseColor("#482712"));
			footerTxt1.setTextColor(Color.parseColor("#482712"));
			row2.setBackgroundColor(0);
			headerTxt1.setVisibility(View.VISIBLE);
			headerTxt2.setVisibility(View.VISIBLE);
			headerTxt3.setVisibility(View.VISIBLE);
			headerTxt4.setVisibility(View.VISIBLE);
			headerTxt11.setVisibility(View.VISIBLE);
			headerTxt12.setVisibility(View.VISIBLE);
			headerTxt13.setVisibility(View.GONE);
			headerTxt14.setVisibility(View.VISIBLE);
			footerTxt1.setVisibility(View.VISIBLE);
			footerTxt2.setVisibility(View.GONE);
			footerTxt3.setVisibility(View.GONE);
			if (GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {
				headerTxt1.setText("Over ");
				headerTxt2.setText(""
						+ greyBgTextData.getBallDetail().getOverNo());
				headerTxt3.setText(" Ball ");
				headerTxt4.setText(""
						+ greyBgTextData.getBallDetail().getOverBallNo());
				headerTxt11.setText(" : ");
				headerTxt12.setText(""
						+ greyBgTextData.getBallDetail().getRuns());
				if (greyBgTextData.getBallDetail().getRuns() == 1) {
					headerTxt14.setText(" Run");

				} else {
					headerTxt14.setText(" Runs");
				}
			} else {
				headerTxt1.setText("Bet on Ball ");
				headerTxt2.setText(((greyBgTextData.getBallDetail().getOverNo() -1)) + ".");
				headerTxt3.setText("");
				headerTxt4.setText(""+greyBgTextData.getBallDetail().getOverBallNo());
				headerTxt11.setText(" : ");
				headerTxt12.setText(""+greyBgTextData.getBallDetail().getRuns());
				if (greyBgTextData.getBallDetail().getRuns() == 1)
					headerTxt14.setText(" Run");
				else
					headerTxt14.setText(" Runs");
			}
			footerTxt1.setText("  Better Luck Next Time!");
			((TextView) findViewById(R.id.row4icontext1))
					.setVisibility(View.GONE);
			((TextView) findViewById(R.id.row4icontext3))
					.setVisibility(View.GONE);
			// As in the win branch, the total updates 3 s later with sound enabled, using this
			// update's value.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					setNetWinnings(greyBgTextData.getNetwinnings(),true);
				}
			}, 3000);

		}

	}

	/**
	 * Edits the existing layout params of overiconrighttexts in place. The top margin is 32 dp in
	 * both cases, and the right margin is 0 when centred and 30 dp otherwise. The parent must be a
	 * RelativeLayout for the cast to succeed.
	 */
	public void positionFeedbackContent(boolean isCenter) {
		View v = findViewById(R.id.overiconrighttexts);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		if(isCenter) {
			params.rightMargin = 0;
			params.topMargin= (int) Utils.convertDpToPixel(32, v.getContext());
		} else {
			params.rightMargin= (int) Utils.convertDpToPixel(30, v.getContext());
			params.topMargin= (int) Utils.convertDpToPixel(32, v.getContext());
		}
	}
}
