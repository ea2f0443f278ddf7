/*
 * Shows a list of stake brackets from which the player picks a room, built from the PlayTournRes
 * message cached in GlobalData. On activity creation it wires the list and the close handlers,
 * sends a PlayTournReq carrying the IDs of the player's app-using Facebook friends, then fills the
 * list from whatever response is cached at that moment. Rooms are reduced to one per minimum bet,
 * sorted ascending and, when the isProcessEntryChips feature is on, locked by entry chips. Tapping
 * an unlocked row sends the room to the activity, closes the screen and tracks events; tapping a
 * locked row only shows a toast and tracks it.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StakeSelection extends ParentFragment implements AdapterView.OnItemClickListener {

	ListView stakeList;
	StakeAdapter stakeAdapter;
	/**
	 * Minimum bets already added during the latest setStakeData run; cleared at its start and used
	 * to skip duplicates.
	 */
	ArrayList<Long> minValues = new ArrayList<Long>();
	/**
	 * After setData this is the same list the adapter holds, so a click position indexes the row
	 * that was drawn.
	 */
	ArrayList<StakeData> dataToAdapter = new ArrayList<StakeData>();


	public StakeSelection() {
		super();
		onCreateId = R.layout.fragstakeselection;
		nodefaultTouch = true;
	}


	/**
	 * Nothing is sent unless a GameTabs fragment is found. The friend list holds one ID per
	 * app-using Facebook friend, in the order GlobalData returns them.
	 */
	public void showTourne(){
		GameTabs gameTab = (GameTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(GameTabs.class.getSimpleName());
		if(gameTab != null){
			List<FaceBookPlayer> appUsingFbFriends = GlobalData.getInstance().getAppUsingFbFriends();
			List<Long> longs = new ArrayList<Long>();
			for (int i = 0; i < appUsingFbFriends.size(); i++) {
				longs.add(Long.valueOf(appUsingFbFriends.get(i).getFacebookID()));
			}
			PlayTournReq tournReq = new PlayTournReq(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), longs, "");
			MessageHandler.getInstance().sendMessage(tournReq);
		}
	}







	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		stakeList = (ListView) getView().findViewById(R.id.stakeList);
		stakeAdapter = new StakeAdapter((ParentActivity)getActivity(),new ArrayList<StakeData>());
		stakeList.setOnItemClickListener(this);
		stakeList.setAdapter(stakeAdapter);
		getView().findViewById(R.id.stakescreen).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//Consumes clicks inside the panel so they don't close the screen

			}
		});

		// A tap on the root view outside the inner panel closes the screen by popping the back
		// stack and sending SETTINGSSCREEN POP to the activity.
		getView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getFragmentManager().popBackStack();
				getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN", "POP"));
			}
		});
		
		getView().findViewById(R.id.stakeSelectionClosebtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				getFragmentManager().popBackStack();
				getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN", "POP"));	
				RoomTabs tabs = (RoomTabs)GlobalData.getInstance().getAppActivityReference().findFragmant(RoomTabs.class.getSimpleName());
			}
		});

		// setData reads the cache right away and does not wait for a reply to this request; being
		// public, it can be run again to refresh.
		showTourne();

		
		setData();//clear all the existing data and set the updated data
		
	}

	private ArrayList<StakeData> dummyData() {

		ArrayList<StakeData> dataa = new ArrayList<StakeData>();

		for (int i = 0; i < 8; i++) {
			dataa.add(new StakeData(50000, 200000,null));

		}
		return dataa;
	}


	/**
	 * Returns an empty list when there is no response or the view is gone. Only the first room
	 * seen for each minimum bet is kept, and room types 2 and -100 are left out. Example: type-0
	 * rooms with minimum bets 500, 100, 500 give two rows, 100 then 500.
	 */
	private ArrayList<StakeData> setStakeData(PlayTournRes roomDetails) {
		ArrayList<StakeData> dataa = new ArrayList<StakeData>();

		if(roomDetails


		 == null || getView() == null)
			return dataa;


		minValues.clear();

		for (int i = 0; i < roomDetails.getRoomPlayerDetails().size(); i++) {

			RoomInfo roomInfo = roomDetails.getRoomPlayerDetails().get(i);

			long minVal = roomInfo.getMinimumBet();
			long maxVal = roomInfo.getMaximumBet();

			if(!minValues.contains(minVal) && roomInfo.getRoomType() != 2 && roomInfo.getRoomType() != -100){
				minValues.add(minVal);
				dataa.add(new StakeData(minVal, maxVal, roomInfo));
			}
		}

		Collections.sort(dataa, new StakeComparator());

		if(GlobalData.getInstance().getAbFeatures().isProcessEntryChips()) {
			dataa = additionalLogic(dataa);
		}

		return dataa;
	}

	/**
	 * A room is locked only when its entry chip value is positive, above the player's chip stack,
	 * and its minimum bet as a string is missing from MainActivity.minListFromMemory; a zero or
	 * affordable entry sets it unlocked. Example: with 1000 chips, an entry of 5000 locks the row
	 * unless its minimum bet is in that list. Needs an AccountDetailResponse in the cache.
	 */
	public ArrayList<StakeData> additionalLogic(ArrayList<StakeData> dataa) {
		AccountDetailResponse accountDetailResponse =  (AccountDetailResponse)GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
		long playerChips = accountDetailResponse.getChipsStck();
		ArrayList<String> minList =  MainActivity.minListFromMemory();
		for (int i = 0; i < dataa.size(); i++) {

			if (dataa.get(i).getRoomInfo().getEntryChipValue() > 0 && dataa.get(i).getRoomInfo().getEntryChipValue() > playerChips) {
				if(!minList.contains(""+dataa.get(i).getRoomInfo().getMinimumBet())){
					dataa.get(i).setLock(true);
				}
			}else{
				dataa.get(i).setLock(false);
			}
		}
		return dataa;
	}

	/**
	 * Returns the first room whose type is 2, or null when roomDetails is null or lists no rooms.
	 */
	public static RoomInfo getSpecialRoom(RoomDetails roomDetails){
		RoomInfo specialRoom = null;
		if(roomDetails != null){
			// falls back to the last room when none is special
			for (int i = 0; i < roomDetails.getRoomPlayerDetails().size(); i++) {
				RoomInfo roomInfo = roomDetails.getRoomPlayerDetails().get(i);
				specialRoom = roomInfo;
				if(roomInfo.getRoomType() == 2){
					break;
				}
			}

		}
		return specialRoom;
	}

	/**
	 * Same one-per-minimum-bet filter and ascending sort as setStakeData, but only room type 2 is
	 * left out and no lock state is applied; being static, it needs no fragment view.
	 */
	public static ArrayList<StakeData> sortRooms(RoomDetails roomDetails){
		ArrayList<StakeData> dataa = new ArrayList<StakeData>();
		ArrayList<Long> minVal = new ArrayList<Long>();

		if(roomDetails == null) return dataa;


		for (int i = 0; i < roomDetails.getRoomPlayerDetails().size(); i++) {

			RoomInfo roomInfo = roomDetails.getRoomPlayerDetails().get(i);

			long minValue = roomInfo.getMinimumBet();
			long maxValue = roomInfo.getMaximumBet();

			if(!minVal.contains(minValue) && roomInfo.getRoomType() != 2){
				minVal.add(minValue);
				dataa.add(new StakeData(minValue, maxValue, roomInfo));
			}
		}

		Collections.sort(dataa, new StakeComparator());


		return dataa;
	}

	/**
	 * Compares by lower cost only; equal costs give 0 and Collections.sort is stable, so such rows
	 * keep their input order.
	 */
	static class StakeComparator implements Comparator<StakeData> {

		@Override
		public int compare(StakeData c1, StakeData c2) {
			int result = 0;
			if(c1.getlowerCost() < c2.getlowerCost()){
				result = -1;
			}
			else if(c1.getlowerCost() > c2.getlowerCost()){
				result = 1;
			}else{
				result = 0;
			}

			return result;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SoundManager.getInstance().playSound(SoundManager.GAME_BUTTON_CLICK);
		StakeData stakedata = dataToAdapter.get(position);
		String stakelevel = null;
		String bracket = null;
		String iconStatus = null;
		String isLocked = null;
		// Locked rows stop here: the toast shows the room's entry chip value through
		// createBracket, and a ClickedOnStakeLevel event with St3 "Locked" is tracked without
		// opening the room or closing the screen.
		if(stakedata.isLock()){
			final Toast toast = Toast.makeText(getContext(), "Require Minimum "+ StakeData.createBracket(stakedata.getRoomInfo().getEntryChipValue())+" chips to unlock this room", Toast.LENGTH_LONG);
			toast.show();
			TrackingData trackData = new TrackingData();
			RoomInfo roomInfo = dataToAdapter.get(position).getRoomInfo();
			// The bracket is "min max" with a space; minimum 100 and maximum 1000 give "100 1000".
			bracket = roomInfo.getMinimumBet() + " " + roomInfo.getMaximumBet();
			int StakeLevelSize = dataToAdapter.size();
			stakelevel = dataToAdapter.get(0).getRoomInfo().getMinimumBet() + "-"
					+ dataToAdapter.get(0).getRoomInfo().getMaximumBet();
			stakelevel += "_" + dataToAdapter.get(0).getRoomInfo().getMinimumBet() + "-"
					+ dataToAdapter.get(StakeLevelSize - 1).getRoomInfo().getMaximumBet();
			StakeData stakedata1 = dataToAdapter.get(position);
			// Icon labels follow the registration codes the adapter uses for its markers: 3
			// friend, 1 active tick, 4 both.
			if(stakedata1.getRoomInfo().getIsRegistered() == 3){
				iconStatus = "Friendicon";
			}
			else if(stakedata1.getRoomInfo().getIsRegistered() == 1){
				iconStatus = "Active icon";
			}
			else if(stakedata1.getRoomInfo().getIsRegistered() == 4){
				iconStatus = "FriendandActiveIcon";
			}
			else{
				iconStatus = "Noicon";
			}
			isLocked = "Locked";
			trackData.setSt1(bracket);
			trackData.setSt2(iconStatus+"");
			trackData.setSt3(isLocked+"");
			trackData.setName("ClickedOnStakeLevel");
			TrackingUtility.trackAction(trackData);
			return;
		}

		// Opens the chosen room through the activity's message callback, then closes this screen
		// the same way the close button does.
		getActivityMessageCallback().message(new GameMessageObject("ROOMSELECTEDOPEN", dataToAdapter.get(position).getRoomInfo()));

		getFragmentManager().popBackStack();
		getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN", "POP"));

		RoomInfo roomInfo = dataToAdapter.get(position).getRoomInfo();
		bracket = roomInfo.getMinimumBet() + " " + roomInfo.getMaximumBet();
		int StakeLevelSize = dataToAdapter.size();
		stakelevel = dataToAdapter.get(0).getRoomInfo().getMinimumBet() + "-"
				+ dataToAdapter.get(0).getRoomInfo().getMaximumBet();
		stakelevel += "_" + dataToAdapter.get(0).getRoomInfo().getMinimumBet() + "-"
				+ dataToAdapter.get(StakeLevelSize - 1).getRoomInfo().getMaximumBet();
		// The chosen bracket string is stored globally as the current bet range.
		GlobalData.getInstance().setCurrentBetRange(bracket);

		// A successful pick tracks two events: ChooseBetRange with the bracket, then
		// ClickedOnStakeLevel with St3 "Unlocked".
		TrackingData trackData1 = new TrackingData();
		trackData1.setSt1("GamePlay");
		trackData1.setSt2("LATER");
		trackData1.setSt3(bracket);
		trackData1.setName("ChooseBetRange");
		TrackingUtility.trackAction(trackData1);

		StakeData stakedata2 = dataToAdapter.get(position);
		if(stakedata2.getRoomInfo().getIsRegistered() == 3){
			iconStatus = "Friendicon";
		}
		else if(stakedata2.getRoomInfo().getIsRegistered() == 1){
			iconStatus = "Active icon";
		}
		else if(stakedata2.getRoomInfo().getIsRegistered() == 4){
			iconStatus = "FriendandActiveIcon";
		}
		else{
			iconStatus = "Noicon";
		}

		isLocked = "Unlocked";
		TrackingData trackData = new TrackingData();
		trackData.setSt1(bracket);
		trackData.setSt2(iconStatus);
		trackData.setSt3(isLocked);
		trackData.setName("ClickedOnStakeLevel");
		TrackingUtility.trackAction(trackData);

	}


	/**
	 * Does nothing once the view is gone; otherwise it rebuilds the rows from the cached
	 * PlayTournRes and hands the same list to the adapter, so dataToAdapter matches the drawn
	 * rows.
	 */
	public void setData(){
		System.out.println("setDatasetDatasetDatasetDatasetDatasetData");
		if(getView()==null)
			return;
		PlayTournRes playTournRes = (PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);//getting playtournres data
		dataToAdapter = setStakeData(playTournRes);//set data into dataToAdapter list
		System.out.println(playTournRes+"dataToAdapter>>"+dataToAdapter.size());
		stakeAdapter.setData(dataToAdapter);//setting data into list view
	}

}
