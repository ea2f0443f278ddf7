/*
 * The fragment builds an empty list once its view exists, then selects the friends tab, which
 * sends the first request. Each tab change records the chosen type in type, restyles both tabs,
 * empties the list and sends a new SeriesLeaderboardReq. The reply later arrives through
 * setServerDetails, which fills the rows only if the view still exists and the reply's type
 * matches the last tab chosen. This way a slow reply for an earlier tab cannot overwrite the
 * current one.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboardRes;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.MainLeaderBoardData;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.views.MainLeaderBoardAdapter;

import java.util.ArrayList;

/**
 * Full-screen series leaderboard with a friends tab (the default) and a tab of all players; each
 * tab switch sends a SeriesLeaderboardReq and only the reply of the selected type is shown.
 */
public class MainLeaderBaordTab extends ParentFragment implements View.OnClickListener {

    /**
     * These values are sent as the request type and compared with the reply's getType. They are
     * static and not final, so one change would affect every instance.
     */
    public static int friendsLeaderboard = 1;
    public static int allLeaderboard = 2;
    /**
     * This starts at 0, which matches neither type, until onActivityCreated selects friends.
     * setServerDetails drops every reply whose type differs from it.
     */
    private int type;
    private MainLeaderBoardAdapter mainLeaderBoardAdapter;

    public MainLeaderBaordTab() {
        // The layout id is set in the constructor so ParentFragment has it before any lifecycle
        // call.
        onCreateId = R.layout.fragmainleaderboard;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onActivityCreated follows onCreateView.
        getView().findViewById(R.id.closebtn).setOnClickListener(this);
        getView().findViewById(R.id.friendsleaderboardtab).setOnClickListener(this);
        getView().findViewById(R.id.allleaderboardtab).setOnClickListener(this);
        // The adapter must exist before tabChanges, which clears it, and before setServerDetails,
        // which fills it.
        mainLeaderBoardAdapter = new MainLeaderBoardAdapter(new ArrayList<MainLeaderBoardData>(), getActivity());
        ((ListView) getView().findViewById(R.id.mainLeaderboardList)).setAdapter(mainLeaderBoardAdapter);
        tabChanges(friendsLeaderboard);
    }

    public void setServerDetails(SeriesLeaderboardRes seriesLeaderboardRes) {
        // Suppose the player switches from friends (1) to all (2) before the friends reply
        // arrives. That reply has type 1, which is not 2, so it is ignored.
        if (getView() == null || seriesLeaderboardRes.getType() != type) return;
        // Each row whose user id equals this id gets true as its last argument, marking the
        // signed-in player's own row.
        long playerId = LoggedInUserData.getInstance().getPlayerID();
        ArrayList<MainLeaderBoardData> rows = new ArrayList<>();
        for (SeriesLeaderboard seriesLeaderboard : seriesLeaderboardRes.getSeriesLeaderboard()) {
            String botPic = seriesLeaderboard.getBotImageName();
            // The URL stays empty when there is no usable bot image and the Facebook id is 0 or
            // less. For example, a bot name of "NA" with fbId 0 gives "".
            String url = "";
            // A bot image, unless empty or "NA", comes before the Facebook picture.
            if (botPic != null && !botPic.equals("") && !botPic.equals("NA")) {
                url = "http://assets.example/images/player/" + botPic;
            } else if (seriesLeaderboard.getFbId() > 0) {
                url = "https://graph.facebook.com/" + seriesLeaderboard.getFbId() + "/picture?height=71&width=65";
            }
            // Rank and chips are turned into strings by joining them to "", while points are
            // passed unchanged.
            rows.add(new MainLeaderBoardData(seriesLeaderboard.getName(), url, "" + seriesLeaderboard.getRank(),
                    "" + seriesLeaderboard.getChips(), seriesLeaderboard.getPoints(), seriesLeaderboard.getUserId() == playerId));
        }
        mainLeaderBoardAdapter.setData(rows);
        // The message shows only for a reply with no rows. tabChanges does not touch it, so its
        // last state remains until the next reply.
        getView().findViewById(R.id.noDataMessage).setVisibility(rows.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The sound plays on every click, before the view id is checked.
        SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
        if (v.getId() == R.id.closebtn) {
            close();
        } else if (v.getId() == R.id.friendsleaderboardtab) {
            tabChanges(friendsLeaderboard);
        } else if (v.getId() == R.id.allleaderboardtab) {
            tabChanges(allLeaderboard);
        }
    }

    /**
     * This runs again even when the already selected tab is clicked, so the list is cleared and
     * the request re-sent each time.
     */
    public void tabChanges(int type) {
        this.type = type;
        TextView friendsTab = (TextView) getView().findViewById(R.id.friendsleaderboardtab);
        TextView allTab = (TextView) getView().findViewById(R.id.allleaderboardtab);
        // The selected tab gets white text and tabsel, and the other tab gets the second colour
        // and tabnormal.
        friendsTab.setTextColor(Color.parseColor(type == friendsLeaderboard ? "#ffffff" : "#07bc9d"));
        friendsTab.setBackgroundResource(type == friendsLeaderboard ? R.drawable.tabsel : R.drawable.tabnormal);
        allTab.setTextColor(Color.parseColor(type == allLeaderboard ? "#ffffff" : "#07bc9d"));
        allTab.setBackgroundResource(type == allLeaderboard ? R.drawable.tabsel : R.drawable.tabnormal);
        // Clearing the list keeps rows of the previous type off screen while the new reply is
        // pending.
        mainLeaderBoardAdapter.setData(new ArrayList<MainLeaderBoardData>());
        SeriesLeaderboardReq seriesLeaderboardReq = new SeriesLeaderboardReq(MainActivity.MATCHID(),
                LoggedInUserData.getInstance().getPlayerID(), MainActivity.MATCHID(), type, MainActivity.FBIDlist());
        MessageHandler.getInstance().sendMessage(seriesLeaderboardReq);
    }

    /**
     * Closes as MyBetsTab does: the activity pops the store screen, then this leaves the back
     * stack.
     */
    public void close() {
        getActivityMessageCallback().message(new GameMessageObject("STORESCREEN", "POP"));
        getFragmentManager().popBackStack();
    }
}
