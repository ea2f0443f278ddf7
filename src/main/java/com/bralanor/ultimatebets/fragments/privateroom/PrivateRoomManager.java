/*
 * Routes requests for private-room invite screens to fragments shown in one container of the main
 * activity, and receives callbacks from those fragments. A single shared instance is created
 * lazily by getInstance and cleared by removeInstance. init must store the activity before any
 * screen is shown, because both show methods start their fragment through it. showScreen maps a
 * screen constant to a show method, which builds a fragment, hands it a header text and this
 * manager, and starts it. The click handlers are what those fragments call back into, and they
 * only log.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.data.PlayerDetails;
import com.bralanor.ultimatebets.utils.GamePlayUtils;

public class PrivateRoomManager implements BaseInviteScreen.OnScreenActionListener {
	public static final int SCREEN_SAMPLE 					= 0;			//	sample/demo/template screen
	public static final int SCREEN_SELECTED_USER_DETAILS 	= 1;			//	screen with selected friend details
	public static final int SCREEN_INVITE_MORE_FRIENDS 		= 2;			//	screen to invite more friends

	public static final int SCREEN_FRIEND_INVITE 			= 4;

	private MainActivity mainActivity = null;
	/**
	 * Shared instance, kept until removeInstance nulls it; getInstance then builds a new one with
	 * no activity set.
	 */
	private static PrivateRoomManager instance = null;

	protected PrivateRoomManager() {}

	public static PrivateRoomManager getInstance() {
		if(instance == null) {
			instance = new PrivateRoomManager();
		}
		return instance;
	}

	public static void removeInstance() {
		instance = null;
	}

	/**
	 * Must be called before showScreen or either show method, since those dereference
	 * mainActivity.
	 */
	public void init(MainActivity activityRef) {
		mainActivity = activityRef;
	}

	/**
	 * Only SCREEN_SELECTED_USER_DETAILS and SCREEN_INVITE_MORE_FRIENDS start a fragment;
	 * SCREEN_SAMPLE, SCREEN_FRIEND_INVITE and unknown codes only log. toShow is logged but does
	 * not change the outcome.
	 */
	public void showScreen(int screenType, boolean toShow) {
		GamePlayUtils.showLog("PrivateRoomManager : showScreen : screenType = " + screenType + " : toShow = " + toShow);
		int targetLayoutId = R.id.inviteFragmentContainer;
		switch(screenType) {
			case SCREEN_SAMPLE: {
				break;
			}

			case SCREEN_SELECTED_USER_DETAILS: {
				showSelectedUserDetails(targetLayoutId, null);
				break;
			}

			case SCREEN_INVITE_MORE_FRIENDS: {
				showInviteMoreFriendsView(targetLayoutId);
				break;
			}

			case SCREEN_FRIEND_INVITE: {

				break;
			}

			default: {
				break;
			}
		}
	}

	@Override
	public void onScreenViewCreated(BaseInviteScreen baseScreenRef, View view, @Nullable Bundle savedInstanceState) {
		// The screen type is read from the fragment's arguments and defaults to SCREEN_SAMPLE when
		// the key is absent; every case only breaks, so the log is the only effect.
		int screenType = baseScreenRef.getArguments().getInt("screenType", SCREEN_SAMPLE);
		GamePlayUtils.showLog("PrivateRoomManager : onScreenViewCreated : screenType = " + screenType);
		switch(screenType) {
			case SCREEN_SAMPLE: {
				break;
			}

			case SCREEN_SELECTED_USER_DETAILS: {
				break;
			}

			case SCREEN_INVITE_MORE_FRIENDS: {
				break;
			}

			case SCREEN_FRIEND_INVITE: {

				break;
			}
		}
	}

	public void showSelectedUserDetails(int targetLayoutId, PlayerDetails playerDetails) {
		GamePlayUtils.showLog("PrivateRoomManager : showSelectedUserDetails");
		UserDetailsFrag userDetailsFrag = new UserDetailsFrag();
		// The manager passes itself so the fragment's buttons can reach the click handlers below.
		userDetailsFrag.setData("User Details Header", this);
		mainActivity.startFragment(userDetailsFrag, targetLayoutId, true, false);
	}

	public void showInviteMoreFriendsView(int targetLayoutId) {
		GamePlayUtils.showLog("PrivateRoomManager : showInviteMoreFriendsView");
		InviteMoreFriendsFrag inviteMoreFriendsFrag = new InviteMoreFriendsFrag();
		inviteMoreFriendsFrag.setData("INVITE YOUR FRIENDS", this);
		mainActivity.startFragment(inviteMoreFriendsFrag, targetLayoutId, true, false);
	}

	public void onClickInviteToFriendsTournament() {
		GamePlayUtils.showLog("PrivateRoomManager : onClickInviteToFriendsTournament");
	}

	public void onClickInviteMultiSelect() {
		GamePlayUtils.showLog("PrivateRoomManager : onClickInviteMultiSelect");
	}

	public void onClickJoinNow() {
		GamePlayUtils.showLog("PrivateRoomManager : onClickJoinNow");
	}

	public void onClickCreateFriendsTournament() {
		GamePlayUtils.showLog("PrivateRoomManager : onClickCreateFriendsTournament");
	}
}
