/*
 * Shows each queued bonus as a popup, one at a time, taking entries from the front of the global
 * bonus list. When the fragment starts, it either shows the first entry or removes itself if the
 * list is empty. showBonusWindow fills in the text and places the popup under the store button
 * after short delays, then plays the open animation. Two seconds after that animation ends, or
 * when the user taps close, closeAnim hides the popup and then shows the next entry or removes the
 * fragment. The fields value and bonusType hold the entry being shown, and they stay 0 if no entry
 * was taken.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.List;

public class TimedBonus extends ParentFragment {
	private TextView				chipTextView;
	private TextView				bonusTextView;
	private TextView				bonusMessage;
	/**
	 * Holds the entry most recently taken from the global list. It stays null if showBonusWindow
	 * found the list empty.
	 */
	private BonusInfo				bonusInfo	= null;
	private View					nujParent;

	/**
	 * Chip amount and type of the bonus on screen. The delayed runnables and closeAnim read them,
	 * so they must be set before those run.
	 */
	long							value		= 0;
	long							bonusType	= 0;

	public TimedBonus() {
		onCreateId = R.layout.bonus_timed_frag;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();
		// An empty list means there is nothing to show, so the fragment removes itself without
		// inflating any popup content.
		if (bonusList.size() > 0) {
			showBonusWindow();
			ImageView bonusCloseBtn = (ImageView) getView().findViewById(R.id.bonusCloseBtn);
			if (bonusCloseBtn != null) {
				bonusCloseBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
						closeAnim(true);
					}
				});
			}
		}
		else {
			close();
		}
	}

	private void showBonusWindow() {
		List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();
		if (bonusList.size() > 0) {
			// The entry is taken off the head and the shortened list is written back, so later
			// checks in closeAnim see only the entries still pending.
			bonusInfo = bonusList.remove(0);
			GlobalData.getInstance().setBonusList(bonusList);
		}

		nujParent = getView().findViewById(R.id.nuj_parent);
		chipTextView = (TextView) getView().findViewById(R.id.chipTextView);
		bonusMessage = (TextView) getView().findViewById(R.id.bonusMessage);
		bonusTextView = (TextView) getView().findViewById(R.id.bonusTextView);
		if (bonusInfo != null) {
			value = bonusInfo.getChipAmount();
			bonusType = bonusInfo.getBonusType();
			// Type 2 entries never get a popup: the method moves straight to the next pending
			// entry, or closes when none is left.
			if (bonusType == 2) {

				if (bonusList.size() > 0) {
					showBonusWindow();
				}
				else {
					close();
				}
				return;
			}
			else if (bonusType == 3) {
				// Type 3 refreshes the HUD chip count from the cached account detail response,
				// then clears the stored value kept under a key made of a fixed prefix and the
				// player id.
				AccountDetailResponse adr = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
				GlobalData.getInstance().getAppActivityReference().setHudScore(adr.getChipsStck(), true);
				long playerId = LoggedInUserData.getInstance().getPlayerID();
				LocalStorageUtility.clearData("facebookBonusVal"+playerId);
			}
		}
		// The text and position are applied 100 ms later, and the open animation starts 200 ms
		// after that. All of it is skipped if the fragment no longer has an activity.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (getActivity() != null) {
					setScore(value);
					setBonusText(bonusType);
					RelativeLayout btnStore = (RelativeLayout) getActivity().findViewById(R.id.btn_store);
					if (btnStore != null) {
						setMessagePosition(btnStore);
					}
					getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							openAnim();
						}
					}, 200);
				}
			}
		}, 100);

	}

	private void setScore(long score) {
		String formattedStr;
		// The threshold is inclusive: 9999999 goes through Utilities.formatNumberStr, while
		// 9999998 is shown as a localized number with the locale from GamePlayUtils.
		if (score >= 9999999) {
			formattedStr = Utilities.formatNumberStr(score, true);
		} else {
			formattedStr = ConvertionUtility.getLocalizedNumber(score, GamePlayUtils.getIndianLocale());
		}
		chipTextView.setText(formattedStr);
	}

	/**
	 * Types 2 and 4 give the header "BONUS" with an 80 px right margin. Type 3 gives its own
	 * header with a 20 px margin. Any other type leaves the header empty with a 20 px margin. The
	 * view's layout params must be LinearLayout.LayoutParams, or the cast throws.
	 */
	private void setBonusText(long bonusType) {
		String header = "";
		int paddingVal = 20;
		String msg = "CONGRATS! YOU'VE GOT";
		if (bonusType == 2) {
			header = "BONUS";
			paddingVal = 80;
		}
		else if (bonusType == 3) {
			header = "FACEBOOK BONUS";
		}
		else if (bonusType == 4) {
			header = "BONUS";
			paddingVal = 80;
		}
		bonusTextView.setText(header);
		bonusMessage.setText(msg);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bonusTextView.getLayoutParams();
		layoutParams.setMargins(0, 0, paddingVal, 0);
		bonusTextView.setLayoutParams(layoutParams);
	}

	/**
	 * Places the popup just under v, measured in root-view coordinates. For example, v at left
	 * 600, width 100, with a popup 320 wide: x = 600 + 50 − 100 = 550. The y value overlaps v's
	 * bottom edge by 5 px. The popup must already be laid out, or its width reads as 0.
	 */
	public void setMessagePosition(View v) {
		int x = getRelativeLeft(v);
		int y = getRelativeTop(v);
		nujParent.setX((x + (v.getWidth() / 2)) - (nujParent.getWidth() / 3.2f));
		nujParent.setY(y + v.getHeight() - 5);
	}

	public void openAnim() {
		// The animation pivots at the top edge, about a fifth of the way across. The overshoot
		// interpolator and the 500 ms duration replace whatever the loaded animator set.
		nujParent.setPivotX(nujParent.getWidth() / 4.8f);
		nujParent.setPivotY(0);
		AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.bonus_open);
		set.setTarget(nujParent);
		set.setInterpolator(new OvershootInterpolator(1.5f));
		set.setDuration(500);
		set.start();
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Closes the popup on its own after two seconds. It passes false, so no click is
				// tracked.
				getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						closeAnim(false);
					}
				}, 2000);
			}
		});
	}

	/**
	 * isTracking is true only when the user tapped close. The tracking event is sent only for type
	 * 3 bonuses. If the view is already gone, nothing happens and no further entry is shown.
	 */
	public void closeAnim(boolean isTracking) {
		if (getView() != null) {
			if (bonusType == 3 && isTracking) {
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Bonus");
				trackData.setSt2("Click");
				trackData.setName("FBRewardCollect");
				TrackingUtility.trackAction(trackData);
			}
			AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.anim.bonus_close);
			set.setTarget(nujParent);
			set.start();
			set.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Once the popup has animated out, the same fragment is reused for the next
					// pending entry. The fragment is removed only when the list is empty.
					List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();
					if (bonusList.size() > 0) {
						showBonusWindow();
					}
					else {
						close();
					}
				}
			});
		}
	}

	public void close() {
		// Nothing happens while the app is in the background, so the fragment stays.
		// commitAllowingStateLoss lets the removal go through even after the activity state has
		// been saved. The activity is then told to blink the score.
		if (getView() != null && !GlobalData.getInstance().getAppWentToBackGround()) {
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			getActivityMessageCallback().message(new GameMessageObject("TIMEDBONUS", "BLINKSCORE"));
		}
	}

	/**
	 * Adds up left offsets going up the parent chain until the parent is the root view. For
	 * example, a view at left 10 inside a parent at left 40 whose parent is the root gives 50.
	 * Every ancestor below the root must be a View for the cast to work.
	 */
	private int getRelativeLeft(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getLeft();
		}
		else {
			return myView.getLeft() + getRelativeLeft((View) myView.getParent());
		}
	}

	private int getRelativeTop(View myView) {
		if (myView.getParent() == myView.getRootView()) {
			return myView.getTop();
		}
		else {
			return myView.getTop() + getRelativeTop((View) myView.getParent());
		}
	}
}
