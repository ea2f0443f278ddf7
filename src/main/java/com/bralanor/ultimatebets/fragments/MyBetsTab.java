/*
 * Hosts the two bets pages in a ViewPager with a pair of tab labels above it. Tapping a tab or
 * swiping to a page goes through tabChanges, which restyles the labels and sends a RoomBet request
 * for that bet type. When a MyBets reply arrives, setServerDetails passes it to the page fragment
 * currently shown. That page keeps the reply only if its type matches the page. The close button
 * notifies the activity and then pops this fragment off the back stack.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MyBets;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBet;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.utils.LoggedInUserData;

public class MyBetsTab extends ParentFragment implements View.OnClickListener{

    /**
     * Page count: position 0 is open bets and position 1 is settled bets.
     */
    static final int NUM_ITEMS=2;
    ViewPager viewPager;
    ViewPager mPager;

    public MyBetsTab() {
        onCreateId=R.layout.fragmybetstab;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().findViewById(R.id.closebtn).setOnClickListener(this);
        getView().findViewById(R.id.openbetstab).setOnClickListener(this);
        getView().findViewById(R.id.settledbetstab).setOnClickListener(this);
        viewPager = (ViewPager) getView().findViewById(R.id.betspager);
        // The child fragment manager is used because the pages are nested inside this fragment,
        // and setServerDetails looks them up there.
        viewPager.setAdapter(new MyBetsScreenAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Runs after a swipe, or after setCurrentItem changes the page. It passes false
                // because the pager is already on the selected page.
                if (position == 1) {
                    tabChanges(true, false);
                } else {
                    tabChanges(false, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Initial state: the open-bets tab is highlighted and open bets are requested, matching
        // the pager's starting page 0.
        tabChanges(false, false);

    }


    public void setServerDetails(MyBets myBets) {

        // Skips replies that arrive before onActivityCreated has set up the view and pager.
        if (getView() == null || viewPager == null) return;

        // FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
        MyBetsList fragment = (MyBetsList)getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.betspager +
                        ":" + viewPager.getCurrentItem());
        // The page fragment can be missing if the pager has not created it yet. The reply is then
        // dropped.
        if (fragment != null)
            fragment.setServerDetails(myBets);
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.closebtn)
        {
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
            closeStore();
        }
        else if(v.getId()==R.id.openbetstab)
        {
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
            // Passing true moves the pager. If the page actually changes, onPageSelected runs and
            // calls tabChanges again with false.
            tabChanges(false, true);

        }
        else if(v.getId()==R.id.settledbetstab){
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
            tabChanges(true, true);
        }
    }

    /**
     * Highlights the chosen tab label (white text and tabsel background) and dims the other one
     * (tabnormal background). It then sends a RoomBet request for the matching bet type and, if
     * setCurrentItem is true, moves the pager to that page.
     */
    public void tabChanges(boolean settledBets, boolean setCurrentItem){
        TextView tv1=(TextView)getView().findViewById(R.id.openbetstab);
        TextView tv2=(TextView)getView().findViewById(R.id.settledbetstab);
        if(settledBets) {

            tv1.setTextColor(Color.parseColor("#07bc9d"));
            tv1.setBackgroundResource(R.drawable.tabnormal);
            tv2.setTextColor(Color.parseColor("#ffffff"));
            tv2.setBackgroundResource(R.drawable.tabsel);
            // The request carries the current match id, the logged-in player id, -1, and the
            // settled-bets code 2.
            RoomBet roomBet = new RoomBet
                    (MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1, MyBetsList.settledbets);

            MessageHandler.getInstance().sendMessage(roomBet);
            if(setCurrentItem)
                viewPager.setCurrentItem(1);
        }
        else{
            tv1.setTextColor(Color.parseColor("#ffffff"));
            tv1.setBackgroundResource(R.drawable.tabsel);
            tv2.setTextColor(Color.parseColor("#07bc9d"));
            tv2.setBackgroundResource(R.drawable.tabnormal);

            // Same request as above, but with the open-bets code 1.
            RoomBet roomBet = new RoomBet
                    (MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), -1, MyBetsList.openbets);
            MessageHandler.getInstance().sendMessage(roomBet);
            if(setCurrentItem)
                viewPager.setCurrentItem(0);
        }

    }

    public void closeStore()
    {
        // Tells the activity, through its message callback, that the store screen is being popped,
        // before the back stack is popped.
        getActivityMessageCallback().message(new GameMessageObject("STORESCREEN", "POP"));
        getFragmentManager().popBackStack();
    }
    /**
     * Creates one MyBetsList for each position, so the pager position doubles as that page's pos.
     */
    public static class MyBetsScreenAdapter extends FragmentPagerAdapter {

        public MyBetsScreenAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            return  MyBetsList.newInstance(position);
        }


    }
}
