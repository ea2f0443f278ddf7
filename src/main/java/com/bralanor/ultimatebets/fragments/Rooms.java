/*
 * Lists tournament rooms from the cached PlayTournRes in a ListView with a footer, in one of two
 * modes chosen by newInstance: type 1 for open rooms and type 3 for the player's own rooms.
 * processSendBundle reads the mode from the arguments, and this has to happen before
 * onActivityCreated, which passes the mode to the adapter and then calls setData. setData turns
 * each room of type -100 into a row with up to three player previews, shows an empty-state text
 * when needed and reports the row count to the parent RoomTabs. listItemClicked maps a row
 * position back to a room and sends a selection message to the activity, named according to the
 * mode.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomPlayerDetails;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.data.RoomRowData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.views.RoomAdapter;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Rooms extends ParentFragment implements AdapterView.OnItemClickListener {

    RoomAdapter roomAdapter;
    private ListView roomList;
    /**
     * Set by every setData call, including with null; listItemClicked reads it to map positions
     * back to rooms.
     */
    private PlayTournRes roomDetails = null;
    /**
     * Mode: 1 for open rooms, 3 for the player's rooms, 0 until processSendBundle reads it.
     */
    private int type = 0;
    int pageIndex = 0;
    public Rooms() {
        onCreateId = R.layout.fragroom;
    }

    public void processSendBundle() {
        super.processSendBundle();
        // Relies on the arguments bundle that newInstance sets.
        type = getArguments().getInt("firstScreen");

    }

    public int getType() {
        return type;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        roomList = (ListView) getView().findViewById(R.id.roomList);
        // The adapter takes the mode here, so type must already have been read.
        roomAdapter = new RoomAdapter((MainActivity)getActivity(), new ArrayList<RoomRowData>(), type);
        int footerViewId = R.layout.roomlistfooter;
        // Inflated without a parent and added as a footer before setAdapter, so the list shows it
        // below the rooms.
        View v = LayoutInflater.from(getContext()).inflate(footerViewId, null, false);
        roomList.addFooterView(v);
        roomList.setAdapter(roomAdapter);
        roomList.setVisibility(View.VISIBLE);
        // Uses the room list last cached from the socket; if it is null, setData leaves the list
        // empty.
        PlayTournRes p = (PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
        setData(p);
        roomList.setOnItemClickListener(this);


    }

    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

    }

    /**
     * Maps a position to a room. If any room at indexes 0 to pos has type 2, one is added to the
     * index, which skips a single type 2 room. E.g. types [-100, 2, -100] with pos 1 find type 2
     * at index 1 and pick index 2.
     */
    public void listItemClicked(int pos)
    {
        int addition=0;
        for(int i=0;i<=pos;i++)
        {
            if (roomDetails.getRoomPlayerDetails().get(i).getRoomType()==2)
            {
               addition=1;
            }
        }
        RoomInfo roomInfo = roomDetails.getRoomPlayerDetails().get(pos+addition);
        // In type 3 mode, a room with registration status 2 shows the cool-off hint only while the
        // stored flag is unset; once the flag is set, the next tap sends the selection.
        if (type == 3 && roomInfo.getIsRegistered() == 2) {
            if (!LocalStorageUtility.hasEntry("deRegisterToastShown") || !LocalStorageUtility.getBooleanValue("deRegisterToastShown")) {
                long cooloff = roomInfo.getCoolOff();
                // The cool-off is in milliseconds and is truncated to whole minutes; e.g. 900000
                // ms shows as 15 mins.
                long timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(cooloff);
                String msg = "To stay active in a tournament, Place at least one bet every " + timeInMinutes + " mins. Tap again to join";
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                LocalStorageUtility.storeLocally("deRegisterToastShown", true);
            } else {
                getActivityMessageCallback().message(new GameMessageObject("ROOMSELECTEDMY", roomInfo));
            }
        } else if (type == 3) {
            getActivityMessageCallback().message(new GameMessageObject("ROOMSELECTEDMY", roomInfo));
        } else if (type == 1) {
            getActivityMessageCallback().message(new GameMessageObject("ROOMSELECTEDOPEN", roomInfo));

        }
    }

    /**
     * Returns before touching any view when the fragment has none; a null list leaves the adapter
     * and the empty text as they were.
     */
    public void setData(PlayTournRes roomDetails) {
        ArrayList<RoomRowData> dataToAdapter = new ArrayList<RoomRowData>();
        this.roomDetails = roomDetails;
        if (roomDetails != null) {
            if (getView() == null) {
                return;
            }
            TextView roomemptytext = (TextView)getView().findViewById(R.id.roomemptytext);
            // Hidden first, then shown with a mode-specific message when there are no rooms, or in
            // type 3 mode when the only room has type 2.
            roomemptytext.setVisibility(View.GONE);
            if(roomDetails.getRoomPlayerDetails().size()==0)
            {
               if(type==3)
                   roomemptytext.setText("This is where your active tournaments are listed");
               else
                   roomemptytext.setText("Please check back for tournaments\nwhen next match starts");
               roomemptytext.setVisibility(View.VISIBLE);
            }
            else if(type==3 && roomDetails.getRoomPlayerDetails().size()==1 &&roomDetails.getRoomPlayerDetails().get(0).getRoomType()==2){
               roomemptytext.setText("This is where your active tournaments are listed");
               roomemptytext.setVisibility(View.VISIBLE);

           }

            GamePlayUtils.showLog("Rooms : setData : roomDetails 2");
            int len = roomDetails.getRoomPlayerDetails().size();
            System.out.println("roomInfo.getRoomType()START");
            for (int i = 0; i < len; i++) {
                RoomInfo roomInfo = roomDetails.getRoomPlayerDetails().get(i);

                long minVal = roomInfo.getMinimumBet();
                long maxVal = roomInfo.getMaximumBet();
                String roomName = roomInfo.getRoomName();
                // At most three players per room become previews.
                int playerCount = roomInfo.getPlayerDetails().size();
                ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();
                if (playerCount > 3) {
                    playerCount = 3;
                }
                for (int j = 0; j < playerCount; j++) {
                    RoomPlayerDetails playD = roomInfo.getPlayerDetails().get(j);
                    long playerFBID = playD.getFbUId();
                    String playerName = playD.getName();
                    String botPic = playD.getBotImageName();
                    String profilePic = "";
                    // A bot image name wins when it is set and not NA; otherwise a Facebook graph
                    // picture is used for a player ID that is neither 0 nor -1; otherwise the
                    // picture stays empty.
                    if ((botPic != null) && !botPic.equals("")	&& !botPic.equals("NA")) {
                        profilePic = "http://assets.example/images/player/"
                                + botPic;

                    } else if ((playerFBID != 0) && (playerFBID != -1)) {
                        profilePic = "https://graph.facebook.com/"
                                + playerFBID + "/picture?height=71&width=65";
                    }
                    GamePlayUtils.showLog("Rooms : setData : profilePicUrl = "+ profilePic);
                    playDatas.add(new PlayerData(playD.getPlayerID(), playerName,
                            profilePic, playD.getPoints()));

                }

                // Registration status 1 or 4 counts as registered; 2 and any other value count as
                // deregistered.
                boolean deregistered = true;
                if (roomInfo.getIsRegistered() == 1 || roomInfo.getIsRegistered() == 4) {
                    deregistered = false;
                } else if (roomInfo.getIsRegistered() == 2) {
                    deregistered = true;
                }
               // Only rooms of type -100 become rows, while the empty-text checks above count all
               // rooms.
               if (roomInfo.getRoomType()==-100)
                {
                    System.out.println("deregistered111"+deregistered);
                    dataToAdapter.add(new RoomRowData(roomInfo.getRoomId(), roomName, minVal,
                            maxVal, playDatas, roomInfo.getPlayersCnt(),
                            deregistered, roomInfo.getTotalBetting()));
                }


            }

            ((RoomTabs)getParentFragment()).setBottomFotter(dataToAdapter.size());

            // Replaces the adapter's rows after the parent RoomTabs has been given the row count.
            roomAdapter.setData(dataToAdapter);
        }
    }

    public ArrayList<RoomRowData> dummyData() {
        Random r = new Random();
        int i = 0;
        int playerCount = 0;
        ArrayList<RoomRowData> rRows = new ArrayList<RoomRowData>();
        for (; i < playerCount; i++) {
            long minVal = r.nextInt(10000);
            long maxVal = r.nextInt(10000000) + 10000;
            ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();
            for (int j = 0; j < playerCount; j++) {
                long playerFBID = 100000 + r.nextInt(100000);
                playDatas.add(new PlayerData(100, "name" + j,
                        "https://graph.facebook.com/" + playerFBID
                                + "/picture?height=50&width=50", 1));

            }
            boolean deregistered = false;
            if (i % 2 == 0)
                deregistered = true;
            rRows.add(new RoomRowData(100, "ROOM" + i, minVal, maxVal, playDatas,
                    playerCount, deregistered, 100));
        }

        return rRows;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * num 0 makes an open-rooms fragment (mode 1) and num 1 a my-rooms fragment (mode 3); any
     * other num returns null. The cached RoomDetails is only logged.
     */
    public static Rooms newInstance(int num) {

        RoomDetails roomDetails = (RoomDetails) GlobalData.getInstance().getSocketMessage(RoomDetails.class);
        if (roomDetails != null) {
            GamePlayUtils.showLog("Rooms : newInstance : roomDetails = "+ roomDetails.toString());
        }
        Rooms rFrag = null;
        Bundle bundle = new Bundle();
        if (num == 0) {
            rFrag = new Rooms();
            bundle.putInt("firstScreen", 1);
            rFrag.setArguments(bundle);

        } else if (num == 1) {
            rFrag = new Rooms();
            bundle.putInt("firstScreen", 3);
            rFrag.setArguments(bundle);
        }
        return rFrag;

    }

}
