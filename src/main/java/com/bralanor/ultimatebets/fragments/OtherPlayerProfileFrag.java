/*
 * Shows another player's profile (total, series and match chips, match and social rank, name,
 * level and picture) from the OtherPlayerData held in a field. The data comes from the constructor
 * or later through setData(OtherPlayerData). setData() fills views only after onActivityCreated
 * has looked them up, and onActivityCreated calls it itself, so data given earlier appears then.
 * The close button pops the back stack. The match-chips row is hidden when a GameTabs fragment
 * exists and the cached RoomInfo has room type 2.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.OtherPlayerData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.List;

public class OtherPlayerProfileFrag extends ParentFragment{

	private TextView level;
	private TextView totalChips;
	private TextView seriesChips;
	private TextView matchChips;
	private TextView name;
	private TextView matchRank;
	private TextView socialRank;
	private ImageView profilePic;
	/**
	 * When true, onResume pops this fragment off the back stack.
	 */
	boolean killMe = false;
	private OtherPlayerData data;
	public OtherPlayerProfileFrag(OtherPlayerData data) {
		onCreateId = R.layout.frag_other_player_profile;
		this.data = data;
	}
	
	/**
	 * Replaces the held data and refreshes. Before the view exists only the field changes, and
	 * onActivityCreated shows it later.
	 */
	public void setData(OtherPlayerData data){

		this.data = data;
		setData();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		level = (TextView)getView().findViewById(R.id.level);
		totalChips = (TextView)getView().findViewById(R.id.total_chips);
		seriesChips = (TextView)getView().findViewById(R.id.series_chips);
		matchChips = (TextView)getView().findViewById(R.id.match_chips);
		matchRank  = (TextView)getView().findViewById(R.id.match_rank);
		socialRank = (TextView)getView().findViewById(R.id.social_rank);
		name  = (TextView)getView().findViewById(R.id.name);
		profilePic = (ImageView)getView().findViewById(R.id.profile_pic);
		setData();
		
		ImageView sendNotifClosebtn = (ImageView)getView().findViewById(R.id.sendNotifClosebtn);
		sendNotifClosebtn.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				getFragmentManager().popBackStack();
				
			}
		});
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		// All three conditions are needed: a GameTabs fragment found by the activity, a cached
		// RoomInfo, and room type 2.
		if(((MainActivity)getActivity()).findFragmant(GameTabs.class.getSimpleName()) != null && roomInfo != null && roomInfo.getRoomType() == 2)
			getView().findViewById(R.id.matchchipsparent).setVisibility(View.GONE);

	}

	public void setData(){
		if(data != null){
			if (getView()!=null) {
				// chip values are abbreviated once the total reaches this size
				if (Math.abs(data.getTotalChips()) >= 9999999) {
					totalChips.setText("" + Utilities.formatNumberStr(data.getTotalChips(), true));
				} else {
					// Below the threshold, the number is localized with
					// GamePlayUtils.getIndianLocale.
					totalChips.setText("" + ConvertionUtility.getLocalizedNumber(data.getTotalChips(), GamePlayUtils.getIndianLocale()));
				}
				// The series and match rows also test the total, so all three rows share one
				// style. For example, a total of 12,000,000 with series 500 shows the series value
				// through formatNumberStr as well.
				if (Math.abs(data.getTotalChips()) >= 9999999) {
					seriesChips.setText("" + Utilities.formatNumberStr(data.getSeriesChips(), true));
				} else {
					seriesChips.setText("" + ConvertionUtility.getLocalizedNumber(data.getSeriesChips(), GamePlayUtils.getIndianLocale()));
				}
				if (Math.abs(data.getTotalChips()) >= 9999999) {
					matchChips.setText("" + Utilities.formatNumberStr(data.getMatchChips(), true));
				} else {
					matchChips.setText("" + ConvertionUtility.getLocalizedNumber(data.getMatchChips(), GamePlayUtils.getIndianLocale()));
				}
				matchRank.setText("#" + data.getMatchRank());
				socialRank.setText("#" + data.getSocialRank());
				name.setText(data.getName());
				String imageUrl = "";
				String image = data.getBotImageName();

				// A bot image name other than null, "" or "NA" gives an asset URL. Otherwise a
				// profile pic id other than 0 and -1 gives a Facebook graph picture URL, and
				// failing both, imageUrl stays empty.
				if(image==null||image.equals("")||image.equals("NA")){
					if (data.getProfilePicID() != 0 && data.getProfilePicID() != -1) {
						imageUrl = "https://graph.facebook.com/" + data.getProfilePicID() + "/picture?height=90&width=90";
					}
				}else {
					imageUrl = "http://assets.company.example/images/player/" + image;
				}
				List<FaceBookPlayer> faceBookPlayers = GlobalData.getInstance().getAppUsingFbFriends();
				// The friend-rank row shows only for a positive profile pic id that matches,
				// through FaceBookPlayer equality, an entry in the app-using friends list.
				if(data.getProfilePicID()<=0||!faceBookPlayers.contains(new FaceBookPlayer(data.getProfilePicID(),""))){
					getView().findViewById(R.id.friendrankparent).setVisibility(View.GONE);
				}else{
					getView().findViewById(R.id.friendrankparent).setVisibility(View.VISIBLE);
				}

				// With no URL chosen, the local default drawable is set instead of loading through
				// Glide.
				if(imageUrl !="" && imageUrl != null)
					Glide.with(getContext()).load(imageUrl).into(profilePic);
				else
					profilePic.setImageResource(R.drawable.profile_pic_no_shadow);
			}
		}
		// Outside the getView check, so the level is filled whenever data exists and the level
		// view has been found.
		if (data != null && level != null)
			level.setText("" + data.getLevel());
	}
	
	private void addDummyData(){
		totalChips.setText("99,00,000");
		seriesChips.setText("11,00,000");
		matchChips.setText("11,00,000");
		matchRank.setText("#20");
		socialRank.setText("#299");
		name.setText("PLAYER");
		profilePic.setImageResource(R.drawable.profile_pic);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(killMe){
			getFragmentManager().popBackStack();
		}
	}
	
	
}
