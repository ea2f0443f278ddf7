/*
 * Shows the player's open or settled bets in a single list, with two tab labels that switch
 * between them in place. The selected tab is kept in settledBets, and each tab tap both restyles
 * the labels and sends a RoomBet request for that bet type. When a MyBets reply arrives,
 * setServerDetails fills the list by the reply's own type and shows a type-specific no-data text
 * when the reply is empty. onActivityCreated must run before the other view methods, because they
 * rely on getView().
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetsDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MyBets;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.MyBetsData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.views.MyBetsAdapter;

import java.util.ArrayList;
import java.util.Random;

public class MyBetsView extends ParentFragment implements View.OnClickListener{
    ListView betsList;
    MyBetsAdapter myBetsAdapter;

    /**
     * Stays -1 when no RoomInfo is cached at construction time.
     */
    private long roomId= -1l;
    /**
     * The selected tab. Only tabChanges writes it, and isSettledBets reads it.
     */
    private boolean settledBets = false;

    public MyBetsView() {
        // The room id is read once, when the fragment is constructed, so a RoomInfo cached later
        // is not picked up.
        RoomInfo roomInfo = (RoomInfo)GlobalData.getInstance().getSocketMessage(RoomInfo.class);
        if(roomInfo!=null) {
            this.roomId = roomInfo.getRoomId();
        }
        onCreateId=R.layout.fragmybets_inside_game;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showNoDataMessage(false, 0);
        // Passes true where MyBetsList passes false.
        myBetsAdapter=new MyBetsAdapter(new ArrayList<MyBetsData>(),(ParentActivity)getActivity(), true);
        betsList=(ListView)getView().findViewById(R.id.mybetsList);
        betsList.setAdapter(myBetsAdapter);
        // Styles the open-bets tab before the first request goes out, so the highlighted tab
        // matches the data requested.
        tabChanges(false);
        getView().findViewById(R.id.miniMyBetsClosebtn).setOnClickListener(this);
        getView().findViewById(R.id.openbetstab).setOnClickListener(this);
        getView().findViewById(R.id.settledbetstab).setOnClickListener(this);
          {
              // Requests open bets as soon as the view is ready, mirroring the default tab.
              sendRoomBetReq(MyBetsList.openbets);
          }

    }

    private void showNoDataMessage(boolean isVisible, int betType){
        GamePlayUtils.showLog( "MyBetsView : showNoDataMessage : isVisible = " + isVisible) ;

        TextView tv = (TextView) getView().findViewById(R.id.noDataMessage);
        GamePlayUtils.showLog( "MyBetsView : showNoDataMessage : noDataMessage = " + tv) ;
        if (tv != null){
            GamePlayUtils.showLog( "MyBetsView : showNoDataMessage : isVisible = " + isVisible) ;
            if(isVisible){
                // Any bet type other than 2 gets the open-bets text.
                if(betType == MyBetsList.settledbets) {
                    tv.setText("Your bets are shown here after settlement");
                }
                else
                    tv.setText("Bets you placed are shown here");
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        betsList = (ListView) getView().findViewById(R.id.mybetsList);
        if (betsList != null) {
            if(isVisible){
                betsList.setVisibility(View.GONE);
            } else {
                betsList.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Builds five identical fixed entries. In the settled version, each entry also carries a
     * winning amount of 1000.
     */
    private ArrayList<MyBetsData> dummyData(boolean settledBets) {
        ArrayList<MyBetsData> storeDatas = new ArrayList<MyBetsData>();
        Random rand = new Random();
        int randomNum=5;
        for (int i = 0; i < randomNum; i++) {
            if(settledBets)
                storeDatas.add(new MyBetsData("WICKET", "1000", 1000));
            else
                storeDatas.add(new MyBetsData("WICKET", "1000"));
        }
        return storeDatas;
    }


    @Override
    public void onClick(View v) {
        // Either close id closes the view, so the same handler serves both layouts' close buttons.
        if(v.getId()==R.id.closebtn || v.getId()==R.id.miniMyBetsClosebtn)
        {
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
            closeStore();
        }
        else if(v.getId()==R.id.openbetstab)
        {
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);

            {
                // The label style changes at once, but the list keeps its old rows until the reply
                // arrives through setServerDetails.
                tabChanges(false);
                sendRoomBetReq(MyBetsList.openbets);
            }

        }
        else if(v.getId()==R.id.settledbetstab){
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
                tabChanges(true);
                sendRoomBetReq(MyBetsList.settledbets);
        }
    }

    public void sendRoomBetReq(int betType){
        // Same request that MyBetsTab sends: match id, player id, -1 and the bet type code.
        RoomBet roomBet = new RoomBet
                (MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1, betType);

        MessageHandler.getInstance().sendMessage(roomBet);
    }

    public boolean isSettledBets(){
        return settledBets;
    }

    /**
     * Stores the flag before restyling, so isSettledBets reports the new tab right away. The won
     * column is shown only on the settled tab.
     */
    public void tabChanges(boolean settledBets){
        this.settledBets = settledBets;
        TextView tv1=(TextView)getView().findViewById(R.id.openbetstab);
        TextView tv2=(TextView)getView().findViewById(R.id.settledbetstab);
        View wonView = getView().findViewById(R.id.betswon);
        if(settledBets) {
            tv1.setTextColor(Color.parseColor("#07bc9d"));
            tv1.setBackgroundResource(R.drawable.tabnormal);
            tv2.setTextColor(Color.parseColor("#ffffff"));
            tv2.setBackgroundResource(R.drawable.tabsel);
            wonView.setVisibility(View.VISIBLE);
        }
        else{
            tv1.setTextColor(Color.parseColor("#ffffff"));
            tv1.setBackgroundResource(R.drawable.tabsel);
            tv2.setTextColor(Color.parseColor("#07bc9d"));
            tv2.setBackgroundResource(R.drawable.tabnormal);
            wonView.setVisibility(View.GONE);
        }

    }

    public void closeStore()
    {
        // Notifies the activity that the store screen is being popped, then pops this fragment off
        // the back stack.
        getActivityMessageCallback().message(new GameMessageObject("STORESCREEN", "POP"));
        getFragmentManager().popBackStack();
    }



    public void setServerDetails(MyBets myBets) {

        GamePlayUtils.showLog("MyBetsView : setServerDetails : myBets = " + myBets);

        // Drops replies that arrive while there is no view, since showNoDataMessage needs one.
        if (getView() == null) return;

        ArrayList<MyBetsData> betsDatas = new ArrayList<MyBetsData>();

        // Rows are chosen by the reply's type, not by the selected tab. For example, a type-2
        // reply arriving while the open tab is selected still fills the list with settled rows.
        // Any type other than 1 or 2 leaves betsDatas empty.
        if(myBets.getBetType()==MyBetsList.openbets){

            int len = myBets.getBetDetails().size();
            GamePlayUtils.showLog("MyBetsView : setServerDetails : len 1 = " + len);

            if(len == 0) {
                showNoDataMessage(true, myBets.getBetType());
            } else {
                showNoDataMessage(false, myBets.getBetType());

                for (int i = 0; i < len; i++) {
                    BetsDetails betsDetails = myBets.getBetDetails().get(i);
                    betsDatas.add(new MyBetsData(betsDetails.getOddName(), "" + betsDetails.getBetAmount()));
                }
            }
        }
        else if(myBets.getBetType()==MyBetsList.settledbets){
            int len = myBets.getBetDetails().size();
            GamePlayUtils.showLog("MyBetsView : setServerDetails : len 2 = " + len);

            if(len == 0) {
                showNoDataMessage(true, myBets.getBetType());
            } else {
                showNoDataMessage(false, myBets.getBetType());


                for (int i = 0; i < myBets.getBetDetails().size(); i++) {
                    BetsDetails betsDetails = myBets.getBetDetails().get(i);
                    // Settled rows also carry the winning amount, which fills the won column.
                    betsDatas.add(new MyBetsData(betsDetails.getOddName(), "" + betsDetails.getBetAmount(), betsDetails.getWinningAmt()));
                }
            }

        }

        // Always replaces the adapter's rows, including with an empty list.
        myBetsAdapter.setData(betsDatas);
    }
}
