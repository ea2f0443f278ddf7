/*
 * Shows one page of the player's bets, either open or settled, as a list fed by server MyBets
 * messages. The pager in MyBetsTab creates one instance per position through newInstance, and that
 * position decides which bet type the page accepts. onActivityCreated must run first: it builds
 * the adapter and list that setServerDetails fills. When a reply has no entries, showNoDataMessage
 * swaps the list for a no-data text, and the two views are always shown one at a time.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetsDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MyBets;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.data.MyBetsData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.views.MyBetsAdapter;

import java.util.ArrayList;

public class MyBetsList extends ParentFragment{
    ListView betsList;
    MyBetsAdapter myBetsAdapter;
    /**
     * Bet type codes, compared with MyBets.getBetType() and sent in RoomBet requests by the tab
     * fragments: 1 is open bets and 2 is settled bets.
     */
    public static int openbets=1;
    public static int settledbets=2;
    /**
     * Pager position of this page: 0 shows open bets and 1 shows settled bets.
     */
    int pos;

    public MyBetsList(int pos) {
        onCreateId=R.layout.fragmybetslist;
        this.pos=pos;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with the list visible and the no-data text hidden, so the page shows an empty
        // list until a reply arrives.
        showNoDataMessage(false);
        myBetsAdapter=new MyBetsAdapter(new ArrayList<MyBetsData>(),(ParentActivity)getActivity(),false);

        betsList=(ListView)getView().findViewById(R.id.mybetsList);

        betsList.setAdapter(myBetsAdapter);

        // Only settled bets carry a winning amount, so the won column header is hidden on the
        // open-bets page (position 0).
        View wonView = getView().findViewById(R.id.betswon);
        if(pos == 0)
            wonView.setVisibility(View.GONE);
        else
            wonView.setVisibility(View.VISIBLE);
    }

    public static MyBetsList newInstance (int pos){
        MyBetsList list=new MyBetsList(pos);
        return list;
    }

    private void showNoDataMessage(boolean isVisible){
        GamePlayUtils.showLog( "MyBetsList : showNoDataMessage : isVisible = " + isVisible) ;

        TextView tv = (TextView) getView().findViewById(R.id.noDataMessage);
        GamePlayUtils.showLog( "MyBetsList : showNoDataMessage : noDataMessage = " + tv) ;
        if (tv != null){
            GamePlayUtils.showLog( "MyBetsList : showNoDataMessage : isVisible = " + isVisible) ;
            if(isVisible){
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        // Looks the list up again from the view, so the toggle also works when called before
        // onActivityCreated has assigned the field.
        betsList = (ListView) getView().findViewById(R.id.mybetsList);
        if (betsList != null) {
            if(isVisible){
                betsList.setVisibility(View.GONE);
            } else {
                betsList.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setServerDetails(MyBets myBets) {

        // A reply can arrive before the view exists or after it is destroyed; without this check,
        // the getView() calls in showNoDataMessage would fail.
        if (getView() == null) return;

        ArrayList<MyBetsData> betsDatas = new ArrayList<MyBetsData>();

            // Each page accepts only its own bet type. For example, a type-2 reply reaching page 0
            // matches neither branch, so betsDatas stays empty and the list is cleared while the
            // no-data text keeps its previous state.
            if(myBets.getBetType() == openbets && this.pos == 0) {

                int len = myBets.getBetDetails().size();
                GamePlayUtils.showLog("MyBetsView : setServerDetails : len 1 = " + len);

                if(len == 0) {
                    showNoDataMessage(true);
                } else {

                    showNoDataMessage(false);

                    for (int i = 0; i < len; i++) {
                        BetsDetails betsDetails = myBets.getBetDetails().get(i);
                        // The bet amount becomes text through string concatenation, for example
                        // 500 becomes "500".
                        betsDatas.add(new MyBetsData(betsDetails.getOddName(), "" + betsDetails.getBetAmount()));
                    }
                }
            }
            else if(myBets.getBetType() == settledbets && this.pos == 1){

                int len = myBets.getBetDetails().size();
                GamePlayUtils.showLog("MyBetsView : setServerDetails : len 2 = " + len);

                if(len == 0) {
                    showNoDataMessage(true);
                } else {
                    showNoDataMessage(false);

                    for (int i = 0; i < myBets.getBetDetails().size(); i++) {
                        BetsDetails betsDetails = myBets.getBetDetails().get(i);
                        betsDatas.add(new MyBetsData(betsDetails.getOddName(), "" +
                                betsDetails.getBetAmount(), betsDetails.getWinningAmt()));
                    }
                }
            }

        // Always runs, so every call replaces the adapter's contents, even with an empty list.
        myBetsAdapter.setData(betsDatas);
    }

}
