/*
 * The fragment sends one MiniLeaderboardReq when created, tagged by whether it sits over the
 * middle strip. Each reply to setServerDetails rebuilds the rows and the list of distinct tourney
 * types. It keeps the selected type if that type is still present, and otherwise falls back to the
 * first type. Up to two tabs are then redrawn, and tabs beyond the number of types are hidden. A
 * tab click only changes selectedType and hands the adapter the same types; it sends no request.
 * selectedType and tourneTypes are shared by setServerDetails, tabChanges and onClick.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.MainLeaderBoardData;
import com.bralanor.ultimatebets.data.MyTourneType;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.views.MiniLeaderBoardAdapter;

import java.util.ArrayList;

/**
 * The room's leaderboard among friends, one tab per tourney type (the blocks of overs). Opened
 * over GameTabs' middle strip (isMiddleStrip) or on its own; the reply is routed back by the
 * request's tag.
 */
public class MiniLeaderBoardView extends ParentFragment implements View.OnClickListener {

    /**
     * The MiniLeaderboardReq type asking for the player's friends in the room.
     */
    public static int friendLeaderboard = 1;
    /**
     * Only two tab views exist. A reply with more types still passes all of them to the adapter,
     * but only the first two get a tab.
     */
    int[] tabIds = {R.id.minitab1, R.id.minitab2};
    /**
     * This flag picks the request's tag and is copied onto the signed-in player's row.
     */
    private boolean isMiddleStrip;
    private MiniLeaderBoardAdapter miniLeaderBoardAdapter;
    /**
     * The list is empty until the first reply, so tab clicks do nothing before then.
     */
    private ArrayList<MyTourneType> tourneTypes = new ArrayList<>();
    /**
     * This is 0 until a reply sets it. If no type in a reply equals it, the first type is chosen.
     */
    private int selectedType;

    public MiniLeaderBoardView(boolean isMiddleStrip) {
        onCreateId = R.layout.fragminileaderboard;
        this.isMiddleStrip = isMiddleStrip;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().findViewById(R.id.closebtn).setOnClickListener(this);
        for (int i = 0; i < tabIds.length; i++) {
            getView().findViewById(tabIds[i]).setOnClickListener(this);
        }
        miniLeaderBoardAdapter = new MiniLeaderBoardAdapter(new ArrayList<MainLeaderBoardData>(), getActivity());
        ((ListView) getView().findViewById(R.id.miniLeaderboardList)).setAdapter(miniLeaderBoardAdapter);
        sendRequest(isMiddleStrip ? GlobalData.MIDDLE_STRIP_LEADERBOARD : GlobalData.MINI_LEADERBOARD);
    }

    public void sendRequest(String customTag) {
        // The room id comes from the RoomInfo already held by GlobalData. It is used without a
        // null check, so that message must have arrived first.
        RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
        MiniLeaderboardReq miniLeaderboardReq = new MiniLeaderboardReq(MainActivity.MATCHID(),
                LoggedInUserData.getInstance().getPlayerID(), roomInfo.getRoomId(), friendLeaderboard,
                MainActivity.FBIDlist(), customTag);
        MessageHandler.getInstance().sendMessage(miniLeaderboardReq);
    }

    /**
     * Rows of every tourney type go to the adapter, which shows the selected type; the tabs are
     * the distinct types in order of arrival.
     */
    public void setServerDetails(MiniLeaderboardRes miniLeaderboardRes) {
        if (getView() == null) return;
        long playerId = LoggedInUserData.getInstance().getPlayerID();
        ArrayList<MainLeaderBoardData> rows = new ArrayList<>();
        // The list is replaced on every reply and filled in order of arrival.
        tourneTypes = new ArrayList<>();
        for (MiniLeaderboard miniLeaderboard : miniLeaderboardRes.getLeaderboard()) {
            String url = "";
            if (miniLeaderboard.getFbId() > 0) {
                url = "https://graph.facebook.com/" + miniLeaderboard.getFbId() + "/picture?height=71&width=65";
            }
            boolean isMe = miniLeaderboard.getUserId() == playerId;
            MainLeaderBoardData data = new MainLeaderBoardData(miniLeaderboard.getName(), url, "" + miniLeaderboard.getRank(),
                    "" + miniLeaderboard.getWon(), miniLeaderboard.getPoints(), isMe);
            data.setTourneType(miniLeaderboard.getTournType());
            // Only the player's own row carries the middle-strip flag.
            if (isMe)
                data.setInMiddleStrip(isMiddleStrip);
            rows.add(data);
            // Suppose rows arrive with types 3, 3, 5. Then tourneTypes becomes [3, 5], and each
            // type takes overNo from its first row.
            boolean known = false;
            for (MyTourneType tourneType : tourneTypes) {
                if (tourneType.getType() == miniLeaderboard.getTournType())
                    known = true;
            }
            if (!known)
                tourneTypes.add(new MyTourneType(miniLeaderboard.getTournType(), miniLeaderboard.getOverNo()));
        }
        // With selectedType 5 and types [3, 5], index becomes 1 and 5 stays selected. On the first
        // reply, selectedType is 0, so index stays 0 and type 3 is chosen.
        int index = 0;
        for (int i = 0; i < tourneTypes.size(); i++) {
            if (tourneTypes.get(i).getType() == selectedType)
                index = i;
        }
        // With an empty reply, selectedType keeps its old value and tabChanges hides both tabs.
        if (tourneTypes.size() > 0)
            selectedType = tourneTypes.get(index).getType();
        miniLeaderBoardAdapter.setData(selectedType, rows, tourneTypes);
        tabChanges(index);
    }

    /**
     * The index is a position shared by tourneTypes and tabIds.
     */
    private void tabChanges(int index) {
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = (TextView) getView().findViewById(tabIds[i]);
            if (i < tourneTypes.size()) {
                tab.setVisibility(View.VISIBLE);
                tab.setText("OVERS " + tourneTypes.get(i).getOverNo());
                tab.setTextColor(Color.parseColor(i == index ? "#ffffff" : "#07bc9d"));
                tab.setBackgroundResource(i == index ? R.drawable.tabsel : R.drawable.tabnormal);
            } else {
                tab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
        if (v.getId() == R.id.closebtn) {
            // Closing only pops the back stack.
            getFragmentManager().popBackStack();
            return;
        }
        for (int i = 0; i < tabIds.length; i++) {
            // The size check ignores clicks on tabs that have no type.
            if (v.getId() == tabIds[i] && i < tourneTypes.size()) {
                selectedType = tourneTypes.get(i).getType();
                // This passes no rows and sends no request; only the selected type changes.
                miniLeaderBoardAdapter.setData(selectedType, tourneTypes);
                tabChanges(i);
            }
        }
    }
}
