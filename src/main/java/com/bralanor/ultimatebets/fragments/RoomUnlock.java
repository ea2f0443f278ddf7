/*
 * Shows a popup listing the stake ranges that have just been unlocked and lets the player open one
 * of them. The constructor records the minimum bets of the unlocked rooms. onActivityCreated then
 * builds the rows from the cached PlayTournRes through setData, setStakeData and additionalLogic:
 * one row per minimum bet, sorted ascending and limited to the recorded minimums. It also merges
 * those minimums into a stored list kept per player and logs an appeared event. Closing the popup,
 * or tapping outside it, pops the back stack and logs a cancel event; tapping a row sends its room
 * to the activity and logs a click event.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONArray;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.privateroom.StakeAdapter;
import com.bralanor.ultimatebets.fragments.privateroom.StakeData;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RoomUnlock extends ParentFragment implements AdapterView.OnItemClickListener {

    StakeAdapter stakeAdapter;
    ListView stakeList;
    /**
     * Minimum bets of the rooms passed to the constructor; additionalLogic keeps only stakes whose
     * minimum bet is in this list.
     */
    ArrayList<Long> unlockedMinValues = new ArrayList<Long>();
    /**
     * Rows currently shown, replaced by setData; onItemClick and both tracking strings index into
     * it, so it must match the order of the adapter's rows.
     */
    ArrayList<StakeData> dataToAdapter = new ArrayList<StakeData>();
    /**
     * Minimum bets already taken while setStakeData builds rows, used to drop later rooms with the
     * same minimum; cleared at the start of each build.
     */
    ArrayList<Long> minValues = new ArrayList<Long>();

    /**
     * A null list leaves unlockedMinValues empty, and then additionalLogic filters out every
     * stake, so the popup shows no rows.
     */
    public RoomUnlock(ArrayList<RoomInfo> roomsUnlocked) {
        onCreateId = R.layout.roomunlock;
        nodefaultTouch = true;
        if (roomsUnlocked != null) {
            for (int i = 0; i < roomsUnlocked.size(); i++) {
                unlockedMinValues.add(roomsUnlocked.get(i).getMinimumBet());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        stakeList = (ListView) getView().findViewById(R.id.stakeList);

        // Starts empty; setData below fills it once the view exists.
        stakeAdapter = new StakeAdapter((ParentActivity) getActivity(), new ArrayList<StakeData>());
        stakeList.setOnItemClickListener(this);
        stakeList.setAdapter(stakeAdapter);



        //for making touch fall in the screen
        getView().findViewById(R.id.roomunlockscreen).setOnClickListener(new View.OnClickListener() {
            // Consumes clicks on the popup body so they are not handled by the root view's
            // listener below, which closes the popup.
            public void onClick(View v) {

            }
        });
        // A tap on the root view outside the popup body closes it just as the close button does,
        // but without the click sound.
        getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
                popupCancelTracking();
            }
        });
        getView().findViewById(R.id.closebtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
                getFragmentManager().popBackStack();
                popupCancelTracking();
            }
        });

        // Must run before the tracking loop below, which reads dataToAdapter and would otherwise
        // log an empty range string.
        setData();

        //Adding the unlocked minimum bets to the stored list
        ArrayList<String> arr = MainActivity.minListFromMemory();
        for (int i = 0; i < unlockedMinValues.size(); i++) {
            if (!arr.contains((unlockedMinValues.get(i) + ""))) {
                arr.add((unlockedMinValues.get(i) + ""));
            }
        }
        // The key includes the player ID, so each player keeps a separate list.
        LocalStorageUtility.storeLocally("MINLIST" + LoggedInUserData.getInstance().getPlayerID(), new JSONArray(arr).toString());
        MainActivity.minListString = null;
        AccountDetailResponse response = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
        long chipsStack = 0;
        // The chip count is logged as 0 when no account details are cached.
        if (response != null) {
            chipsStack = response.getChipsStck();
        }
        TrackingData tdo = new TrackingData();
        String st2 = "";
        // Builds one underscore-prefixed min-max pair per row; e.g. rows 100-1000 and 500-5000
        // give _100-1000_500-5000.
        for (int i = 0; i < dataToAdapter.size(); i++) {
            st2 += "_" + dataToAdapter.get(i).getRoomInfo().getMinimumBet() + "-" + dataToAdapter.get(i).getRoomInfo().getMaximumBet();

        }
        tdo.setSt2(st2);
        tdo.setSt3(chipsStack + "");
        tdo.setName("NewRoomUnlockedAppeared");
        TrackingUtility.trackAction(tdo);

    }

    /**
     * Logs the same range string and chip count as the appeared event, under the cancel name; both
     * close paths call it after popping the back stack.
     */
    public void popupCancelTracking() {
        AccountDetailResponse response = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
        long chipsStack = 0;
        if (response != null) {
            chipsStack = response.getChipsStck();
        }
        TrackingData tdo = new TrackingData();
        String st2 = "";
        for (int i = 0; i < dataToAdapter.size(); i++) {
            st2 += "_" + dataToAdapter.get(i).getRoomInfo().getMinimumBet() + "-" + dataToAdapter.get(i).getRoomInfo().getMaximumBet();

        }
        tdo.setSt2(st2);
        tdo.setSt3(chipsStack + "");
        tdo.setName("NewRoomUnlockPopupCancel");
        TrackingUtility.trackAction(tdo);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SoundManager.getInstance().playSound(SoundManager.GAME_BUTTON_CLICK);
        // The chosen room is sent to the activity before this popup is popped, and the
        // SETTINGSSCREEN POP message follows the pop.
        getActivityMessageCallback().message(new GameMessageObject("ROOMSELECTEDOPEN", dataToAdapter.get(position).getRoomInfo()));
        getFragmentManager().popBackStack();
        getActivityMessageCallback().message(new GameMessageObject("SETTINGSSCREEN", "POP"));
        RoomInfo roomInfo = dataToAdapter.get(position).getRoomInfo();
        String roomDisplayPositionAndRange = "" + roomInfo.getMinimumBet() + " " + roomInfo.getMaximumBet();
        // Stored as the minimum and maximum separated by a space, e.g. "100 1000".
        GlobalData.getInstance().setCurrentBetRange(roomDisplayPositionAndRange);

        StakeData stake = dataToAdapter.get(position);
        String st1 = "";
        // Maps the registration status to an icon label for tracking: 3, 1 and 4 each get their
        // own label, and any other value becomes Noicon.
        if (stake.getRoomInfo().getIsRegistered() == 3) {
            st1 = "Friendicon";
        } else if (stake.getRoomInfo().getIsRegistered() == 1) {
            st1 = "Active icon";
        } else if (stake.getRoomInfo().getIsRegistered() == 4) {
            st1 = "FriendandActiveIcon";
        } else {
            st1 = "Noicon";
        }
        AccountDetailResponse response = (AccountDetailResponse) GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
        long chipsStack = 0;
        if (response != null) {
            chipsStack = response.getChipsStck();
        }
        TrackingData tdo = new TrackingData();
        String st2 = "_" + roomInfo.getMinimumBet() + "-" + roomInfo.getMaximumBet();
        tdo.setSt1(st1);
        tdo.setSt2(st2);
        tdo.setSt3(chipsStack + "");
        tdo.setName("NewRoomUnlockPopupClicked");
        TrackingUtility.trackAction(tdo);
    }

    /**
     * Does nothing until the view exists; once it does, both the field and the adapter receive the
     * new list.
     */
    public void setData() {
        if (getView() != null) {
            PlayTournRes roomDetails = (PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class);

            dataToAdapter = setStakeData(roomDetails);
            System.out.println(roomDetails + "dataToAdapter>>" + dataToAdapter.size());
            stakeAdapter.setData(dataToAdapter);
        }
    }

    /**
     * Returns an empty list when no room details are cached or the view is gone.
     */
    private ArrayList<StakeData> setStakeData(PlayTournRes roomDetails) {

        ArrayList<StakeData> dataToAdapter = new ArrayList<StakeData>();
        if (roomDetails != null) {
            if (getView() == null) {
                return dataToAdapter;
            }
            minValues.clear();
            for (int i = 0; i < roomDetails.getRoomPlayerDetails().size(); i++) {
                RoomInfo roomInfo = roomDetails.getRoomPlayerDetails().get(i);
                long minVal = roomInfo.getMinimumBet();
                long maxVal = roomInfo.getMaximumBet();

                // Keeps the first room met for each minimum bet, skipping rooms of type 2 or -100.
                // A skipped room does not claim its minimum, so a later room of an allowed type
                // with the same minimum is still kept.
                if (!minValues.contains(minVal)) {
                    if (roomInfo.getRoomType() != 2 && roomInfo.getRoomType() != -100) {

                        minValues.add(minVal);
                        dataToAdapter.add(new StakeData(minVal, maxVal, roomInfo));
                    }
                }
            }
            // Sorting before the filter means the rows are shown in ascending order of
            // getlowerCost.
            Collections.sort(dataToAdapter, new StakeComparator());
            dataToAdapter = additionalLogic(dataToAdapter);
        }

        return dataToAdapter;
    }

    /**
     * Keeps, in the given order, only the stakes whose minimum bet was unlocked; e.g. stakes 100,
     * 500 and 1000 with 500 and 1000 unlocked leave 500 and 1000.
     */
    public ArrayList<StakeData> additionalLogic(ArrayList<StakeData> stakeData) {
        final ArrayList<StakeData> stakeDataNew = new ArrayList<StakeData>();
        for (int i = 0; i < stakeData.size(); i++) {
            if (unlockedMinValues.contains(stakeData.get(i).getRoomInfo().getMinimumBet())) {
                stakeDataNew.add(stakeData.get(i));
            }
        }

        return stakeDataNew;
    }

    /**
     * Orders stakes by ascending getlowerCost; equal costs compare as 0, and since
     * Collections.sort is stable they keep their incoming order.
     */
    static class StakeComparator implements Comparator<StakeData> {

        public int compare(StakeData c1, StakeData c2) {
            int result = 0;
            if (c1.getlowerCost() < c2.getlowerCost()) {
                result = -1;
            } else if (c1.getlowerCost() > c2.getlowerCost()) {
                result = 1;
            } else if (c1.getlowerCost() == c2.getlowerCost()) {

            }
            return result;
        }
    }
}
