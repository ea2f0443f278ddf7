/*
 * Shows one room invitation from an online friend: the inviter's name, picture, rank and bet
 * bracket, with Join and close buttons. Join builds a RoomInfo from the response, hands it to
 * MainActivity to open the room, clears the global queue of pending invites, and removes the
 * fragment. Whenever the view is destroyed, the next queued invite, if any, is launched. This
 * makes invites appear one after another, and after a join none follow, because the queue was
 * cleared.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.RoomRowData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

public class FriendInviteFrag extends ParentFragment {

	/**
	 * Setup runs only when this response is non-null. A null response leaves the layout's default
	 * content and wires no buttons.
	 */
	InviteOnlineFriendsRes onlineFriendsRes;
	int					number;

	public FriendInviteFrag(InviteOnlineFriendsRes onlineFriendsRes, int number) {
		onCreateId = R.layout.fragfriendinvite;
		this.onlineFriendsRes = onlineFriendsRes;
		this.number = number;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (onlineFriendsRes != null) {
			final Typeface typeface = FontTextView.getFont(getString(R.string.ttf_besas), getActivity());
			Button button = (Button) getView().findViewById(R.id.btnjoinnow);
			button.setTypeface(typeface);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
					// Bet limits, increment, registration flag and player count come from the
					// response's nested room info. The room id comes from the response itself.
					RoomInfo roomInfo = new RoomInfo();
					roomInfo.setMaximumBet(onlineFriendsRes.getRoomInfo().getMaximumBet());
					roomInfo.setMinimumBet(onlineFriendsRes.getRoomInfo().getMinimumBet());
					roomInfo.setIncremental(onlineFriendsRes.getRoomInfo().getIncremental());
					roomInfo.setIsRegistered(onlineFriendsRes.getRoomInfo().getIsRegistered());
					roomInfo.setPlayersCnt(onlineFriendsRes.getRoomInfo().getPlayersCnt());
					roomInfo.setRoomId(onlineFriendsRes.getRoomId());
					((MainActivity) getActivity()).setupRoomJoinUI(roomInfo, true);
					// Emptying the queue before removal means onDestroyView finds nothing to
					// chain. Accepting one invite discards the rest.
					GlobalData.getInstance().getInviteOnlineFriendsResMsg().clear();
					TrackingData trackData = new TrackingData();
					trackData.setSt1("onlineInvite");
					trackData.setSt2("Click");
					trackData.setName("OnlineInviteJoin");
					TrackingUtility.trackAction(trackData);
					// Removing the fragment triggers onDestroyView, which is where any next invite
					// is launched.
					getFragmentManager().beginTransaction().remove(FriendInviteFrag.this).commitAllowingStateLoss();
				}
			});
			String joinNowLongText = getResources().getString(R.string.joinnowlongtext);
			TextView textView = (TextView) getView().findViewById(R.id.details);
			textView.setText(onlineFriendsRes.getPlayerName() + "  " + joinNowLongText);
			textView = (TextView) getView().findViewById(R.id.bracket);
			textView.setText("" + RoomRowData.createBracket(onlineFriendsRes.getMinBet(), onlineFriendsRes.getMaxBet()));
			TextView playerName = (TextView) getView().findViewById(R.id.playerName);
			playerName.setText(onlineFriendsRes.getPlayerName());
			// The picture URL is built from the inviter's id in a fixed format that requests a
			// 90×90 image.
			String imgUrl = "https://graph.facebook.com/" + onlineFriendsRes.getPlayerFbId() + "/picture?height=90&width=90";
			// Ids 0 and -1 mean there is no picture. The URL is emptied, and the placeholder
			// drawable is shown instead of loading it with Glide.
			if (onlineFriendsRes.getPlayerFbId() == 0 || onlineFriendsRes.getPlayerFbId() == -1) {
				imgUrl = "";
			}
			ImageView imageView = (ImageView) getView().findViewById(R.id.playerpic);
			if(imgUrl != "" && imgUrl != null){
				Glide.with(getContext()).load(imgUrl).into(imageView);
			}else {
				imageView.setImageResource(R.drawable.profile_pic_no_shadow);
			}
			TextView rank = (TextView) getView().findViewById(R.id.match_rank);
			rank.setText("#"+onlineFriendsRes.getRank());
			SoundManager.getInstance().playSound(SoundManager.ROOM_INVITE);
			getView().findViewById(R.id.sendNotifClosebtn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
					// Closing also removes the fragment, so the next queued invite still appears
					// through onDestroyView.
					getFragmentManager().beginTransaction().remove(FriendInviteFrag.this).commitAllowingStateLoss();
				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Takes the head of the global queue, so each pending invite is shown at most once and in
		// arrival order. The activity must be a MainActivity for the cast to work.
		if (GlobalData.getInstance().getInviteOnlineFriendsResMsg().size() > 0) {
			((MainActivity) getActivity()).launchFriendInviteFrag(GlobalData.getInstance().getInviteOnlineFriendsResMsg().remove(0));
		}
	}
}
