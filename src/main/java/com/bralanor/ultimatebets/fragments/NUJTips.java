/*
 * Runs a step-by-step tutorial overlay for new users. Each step picks a message, places a speech
 * bubble and a ClipView highlight rectangle around a target view, and logs a tracking event. The
 * step counter nujNum drives everything: the constructor picks its start, nextNUJTip advances it
 * and renders the step, onClick moves it forward or back, and setMessagePosition reads it to
 * choose the geometry for each step. Steps 0 (only with a welcome bonus), 2 and 3 form the first
 * run, and step 4 closes it; steps 5 and 6 form a later run, used when the stored per-player count
 * is one. close records progress in local storage before removing the fragment, while
 * closeWithoutSaving only removes it.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ClipView;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.social.SocialJourneyManager;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.List;

public class NUJTips extends ParentFragment implements View.OnClickListener {

    private ClipView clipRect;
    private TextView nujMessage, nujNext, nujPrev;
    /**
     * Holds one less than the next step to show, because nextNUJTip increments it before
     * rendering: -1 leads to step 0, 0 leads past the skipped 1 to step 2, and 4 leads to step 5.
     */
    private int nujNum = -1;
    private String message;
    private ImageView imgTop;
    /**
     * Tracking label for the click that produced the step: empty for the first automatic step,
     * then "Next" or "Prev".
     */
    private String eventName = "";
    private TextView chipTextView;
    /**
     * Read from GlobalData and used only to choose the starting step; the amount shown in step 0
     * comes from getWelcomeBonusVal instead.
     */
    private long welcomeBonusVal = 0;

    /**
     * Fixes the starting step before any view exists. The stored-count check runs last, so it
     * overrides the bonus choice. It applies only when the count is exactly 1, which is what close
     * leaves after its first call for this player.
     */
    public NUJTips() {
        onCreateId = R.layout.frag_nuj_tips;
        welcomeBonusVal = GlobalData.getInstance().getWelcomeBonusVal();

        // With no welcome bonus, the start moves to 0, so the first call skips past 1 to the
        // tournaments tip.
        if ( welcomeBonusVal == 0 )
            nujNum = 0;
        else
            nujNum = -1;

        // Nuj tips have already been shown earlier with this account, skip to the later tip.
        if (LocalStorageUtility.getIntValue( "Nuj" + LoggedInUserData.getInstance().getPlayerID() ) == 1 )
            nujNum = 4;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        nujMessage = (TextView) getView().findViewById(R.id.nuj_message);
        clipRect = (ClipView) getView().findViewById(R.id.clip_rect);
        nujNext = (TextView) getView().findViewById(R.id.nuj_next);
        nujPrev = (TextView) getView().findViewById(R.id.nuj_prev);
        imgTop = (ImageView) getView().findViewById(R.id.imgTop);

        nujNext.setOnClickListener(this);
        nujPrev.setOnClickListener(this);

        nujMessage.setVisibility(View.INVISIBLE);

        // A Handler built here binds to the calling thread's looper, so nextNUJTip runs on the UI
        // thread 100 ms later, after the views above are assigned.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() // Just to have a delay after NUJ Tips fragment added.
            {
                nextNUJTip();
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        // Every click plays the tick sound; any other view ID does nothing more.
        SoundManager.getInstance().playSound(SoundManager.TICK);

        if (v.getId() == R.id.nuj_next) {
            eventName = "Next";
            nextNUJTip();
        } else if (v.getId() == R.id.nuj_prev) {
            eventName = "Prev";
            // Subtracts two because nextNUJTip adds one back; from step 3 this gives 1, which is
            // incremented to 2, so the tournaments tip shows again.
            nujNum = nujNum - 2;
            nextNUJTip();
        }
    }

    /**
     * Positions the bubble from the target view's offsets given by Utilities and sets the
     * highlight rectangle, both chosen by the current nujNum. It then applies the pending message
     * text, so callers must set message first. Example for step 0: a target at x=100 with width
     * 200 and a 250-wide bubble gives bubble X = 100 + 100 - 50 = 150, using integer division.
     */
    public void setMessagePosition(View view) {
        int x = Utilities.getRelativeLeft(view);
        int y = Utilities.getRelativeTop(view);

        switch (nujNum) {
            case 0:
                nujMessage.setX(x + view.getWidth() / 2 - nujMessage.getWidth() / 5);
                nujMessage.setY(y + view.getHeight() - 5);
                clipRect.setClipRect(new RectF(x, y, x + view.getWidth(), y + view.getHeight()));
                break;
            case 1:
                nujMessage.setX(x + view.getWidth() / 2 - nujMessage.getWidth() / 5);
                nujMessage.setY(y + view.getHeight() - 5);
                clipRect.setClipRect(new RectF(x, y, x + view.getWidth(), y + view.getHeight() + 2));
                break;
            case 2:
                nujMessage.setX(x + view.getWidth() * 0.45f - nujMessage.getWidth() / 5);
                nujMessage.setY(y);
                clipRect.setClipRect(new RectF(x, y, x + view.getWidth(), y + view.getHeight() / 2.2f));
                break;
            case 3:
                nujMessage.setX(x + view.getWidth() / 2 - nujMessage.getWidth() / 5);
                nujMessage.setY(y + view.getHeight() - Utils.convertDpToPixel(8, getContext()));
                // The highlight starts at the left edge (0) rather than at the target's x, and
                // covers 95% of the target's height.
                clipRect.setClipRect(new RectF(0, y, x + view.getWidth(), y + view.getHeight() * 0.95f));
                break;
            // Step 5 only sets the highlight; nextNUJTip places its bubble afterwards.
            case 5:
                clipRect.setClipRect(new RectF(x, y, x + view.getWidth(), y + view.getHeight()));
                break;
            case 6:
                nujMessage.setX(x + view.getWidth() * 0.41f);
                nujMessage.setY(y + view.getWidth() * 0.17f);
                clipRect.setClipRect(new RectF(x + view.getWidth() * 0.12f, y, view.getWidth() / 2, y + view.getHeight() * 0.9f));
                break;

            default:
                nujMessage.setX(x + view.getWidth() / 2 - nujMessage.getWidth() / 5);
                nujMessage.setY(y + view.getHeight() - 5);
                clipRect.setClipRect(new RectF(x, y, x + view.getWidth(), y + view.getHeight()));
                break;
        }

        nujMessage.setText(message);
    }

    /**
     * Advances nujNum and renders that step; step 1 is never shown because it is bumped straight
     * to 2. Each case adds only a name to the TrackingData prepared here before sending it. Steps
     * 4 and 6 close the fragment, and step 5 falls back to closeWithoutSaving when no GameTabs
     * fragment is found.
     */
    public void nextNUJTip() {
        TrackingData data = new TrackingData();
        data.setSt1("NUJ");
        data.setSt2("Click");
        data.setSt3(eventName);
        nujNum++;
        if (nujNum == 1)
            nujNum++;
        switch (nujNum) {
            // welcome bonus tip
            case 0:

                message = "WE  ARE  GIVING  YOU\n\n\nTO  START  BETTING";
                setMessagePosition(getActivity().findViewById(R.id.btn_store));
                // Adding TextView for chipValue.

                chipTextView = new TextView(getContext());

                long bonusVal = getWelcomeBonusVal();

                String formattedStr;

                // Amounts of 9,999,999 and above go through Utilities.formatNumberStr; smaller
                // ones are written out with the Indian-locale grouping from GamePlayUtils.
                if ( bonusVal >= 9999999 )
                    formattedStr = Utilities.formatNumberStr(bonusVal, true);
                else
                    formattedStr = ConvertionUtility.getLocalizedNumber(bonusVal, GamePlayUtils.getIndianLocale());

                chipTextView.setText( formattedStr );

                chipTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.normalicon,
                        0, 0, 0);

                // Placed relative to the bubble that setMessagePosition just moved: for a 400x225
                // bubble, the chip text sits 50 px right of and 100 px below its corner, around
                // the message's blank middle lines.
                chipTextView.setX(nujMessage.getX() + nujMessage.getWidth() / 8);
                chipTextView.setY(nujMessage.getY() + nujMessage.getHeight() / 2.25f);

                chipTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
                chipTextView.setTextColor(Color.parseColor("#17AB91"));
                chipTextView.setTypeface(FontTextView.getFont(getString(R.string.ttf_besas), getActivity()));

                RelativeLayout rl = (RelativeLayout) getView().findViewById(R.id.nuj_parent);
                rl.addView(chipTextView);

                nujMessage.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.nuj_parent).invalidate();

                // Step 0 has no earlier tip, so Prev is hidden here.
                nujPrev.setVisibility(View.INVISIBLE);

                data.setName("SawWelcomeBonus");
                TrackingUtility.trackAction(data);
                break;
            case 2:
                message = "THIS IS WHERE BETTING\nTOURNAMENTS ARE LISTED";

                // Step 2 uses the downward bubble background, and step 3 restores nuj_bg; the -10
                // dp and -110 dp shifts below adjust the position that setMessagePosition gives
                // for the pager.
                nujMessage.setBackgroundResource(R.drawable.nuj_down);
                nujMessage.setVisibility(View.VISIBLE);
                setMessagePosition(getActivity().findViewById(R.id.pagerParent));
                nujMessage.setX(nujMessage.getX() - Utils.convertDpToPixel(10, getContext()));
                nujMessage.setY(nujMessage.getY() - Utils.convertDpToPixel(110, getContext()));

                data.setName("SawTournament");
                // Restores the label that step 3 changes to CLOSE, which matters when Prev returns
                // here.
                nujNext.setText("NEXT");
                TrackingUtility.trackAction(data);

                nujPrev.setVisibility(View.VISIBLE);

                break;
            case 3:
                message = "PLAY A TOURNAMENT TO GET POINTS\nAND REACH NEXT LEVEL";
                nujMessage.setBackgroundResource(R.drawable.nuj_bg);
                setMessagePosition(getActivity().findViewById(R.id.smalldetails));

                data.setName("SawLevelPopup");
                nujNext.setText("CLOSE");
                TrackingUtility.trackAction(data);

                break;

            case 4:
                close();
                break;
            case 5:
                GameTabs gameTabs = (GameTabs) ((MainActivity) getActivity())
                        .findFragmant(GameTabs.class.getSimpleName());
                if (gameTabs != null) {
                    // Points the nujMessage field at the second bubble view from now on and hides
                    // the other alternate view, so later positioning and text go to nuj_message1.
                    nujMessage = (TextView) getView().findViewById(R.id.nuj_message1);
                    nujMessage.setVisibility(View.VISIBLE);

                    View view = getView().findViewById(R.id.nuj_message2);
                    view.setVisibility(View.INVISIBLE);

                    message = "YOUR TOURNAMENT RANK AND\nNET WINNINGS SHOWN HERE";
                    // The ladder image is shown first, because the bubble's X is taken from
                    // imgTop's position just below.
                    imgTop.setVisibility(View.VISIBLE);
                    imgTop.setBackgroundResource(R.drawable.nujladder);

                    setMessagePosition(getView().findViewById(R.id.imgfake));

                    // Dp-to-pixel conversion here, like the shifts used in the other steps.
                    nujMessage.setX(imgTop.getX() + Utils.convertDpToPixel(5, getContext()));
                    // Fixed at 180 dp from the top, independent of the target view.
                    nujMessage.setY(Utils.convertDpToPixel(180, getContext()));

                    nujNext.setText("CLOSE");
                    nujPrev.setVisibility(View.INVISIBLE);

                    data.setName("SawWinChipsPopup");
                    TrackingUtility.trackAction(data);

                } else {

                    // With no GameTabs there is nothing to highlight; the stored count stays
                    // unchanged, so the constructor will start at this step again next time.
                    closeWithoutSaving();

                }
                break;
            case 6:
                close();
                break;
        }
    }

    /**
     * Increments the per-player count stored under "Nuj" plus the player ID. The follow-up popups,
     * tracking and cache clearing run only when closing the first run at step 4; closing at step 6
     * just saves and removes.
     */
    public void close() {

        LocalStorageUtility.storeLocally( "Nuj" + LoggedInUserData.getInstance().getPlayerID(),
                ( LocalStorageUtility.getIntValue( "Nuj" + LoggedInUserData.getInstance().getPlayerID() ) + 1));

        if ( nujNum == 4 ) {
            // Listeners are detached so that no further clicks reach this fragment while its
            // removal is pending.
            nujNext.setOnClickListener(null);
            nujPrev.setOnClickListener(null);
            GlobalData.getInstance().getAppActivityReference().triggerShowBonus();
            GlobalData.getInstance().getAppActivityReference().showSendInviteNotifPopup(null);
            if(!MainActivity.isFirstMatch()) {
                SocialJourneyManager.getInstance().showFbFriendsInviteWindow(0);
            }

            TrackingData data = new TrackingData();
            data.setSt1("NUJ");
            data.setSt2("Click");
            data.setName("NUJClose");
            TrackingUtility.trackAction(data);

            long playerId = LoggedInUserData.getInstance().getPlayerID();

            // Drops the bonus amounts cached by getWelcomeBonusVal once the first run ends.
            LocalStorageUtility.clearData("welcomeBonusVal" + playerId);
            LocalStorageUtility.clearData("facebookBonusVal" + playerId);

        }
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state; in that case the removal is not kept if the state is later restored.
        getFragmentManager().beginTransaction().remove(NUJTips.this).commitAllowingStateLoss();
    }

    public void closeWithoutSaving()
    {

        getFragmentManager().beginTransaction().remove(NUJTips.this).commitAllowingStateLoss();
    }


    /**
     * Scans the bonus list, storing type 2 amounts under welcomeBonusVal and type 3 amounts under
     * facebookBonusVal, each with the player ID appended. With several type 2 entries the last one
     * wins. The local int shadows the long field of the same name.
     */
    private long getWelcomeBonusVal() {
        long bonusType;
        int welcomeBonusVal = 0;

        List<BonusInfo> bonusList = GlobalData.getInstance().getBonusList();

        int len = bonusList.size();

        long uuid = LoggedInUserData.getInstance().getPlayerID();

        if (len != 0) {
            for (int i = 0; i < len; i++) {
                bonusType = bonusList.get(i).getBonusType();

                GamePlayUtils.showLog("&&&&& NUJTips : getWelcomeBonusVal : bonusType = " + bonusType + " : bonusVal = " + bonusList.get(i).getChipAmount());
                if (bonusType == 2) {
                    welcomeBonusVal = bonusList.get(i).getChipAmount();
                    LocalStorageUtility.storeLocally("welcomeBonusVal" + uuid, welcomeBonusVal);
                    GamePlayUtils.showLog("&&&&& NUJTips : getWelcomeBonusVal : welcomeBonusVal 1 = " + welcomeBonusVal);
                }
                if (bonusType == 3) {
                    int facebookBonusVal = bonusList.get(i).getChipAmount();
                    LocalStorageUtility.storeLocally("facebookBonusVal" + uuid, facebookBonusVal);
                }
            }
        } else {
            // An empty list falls back to the amount an earlier call stored, until close clears it
            // at the end of the first run.
            welcomeBonusVal = LocalStorageUtility.getIntValue("welcomeBonusVal" + uuid);
            GamePlayUtils.showLog("&&&&& NUJTips : getWelcomeBonusVal : welcomeBonusVal 2 = " + welcomeBonusVal);
        }
        GamePlayUtils.showLog("&&&&& NUJTips : getWelcomeBonusVal : welcomeBonusVal 3 = " + welcomeBonusVal);
        return welcomeBonusVal;
    }

}
