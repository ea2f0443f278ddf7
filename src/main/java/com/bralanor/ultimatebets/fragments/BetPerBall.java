/*
 * Shows a cricket match's recent deliveries as a belt of ball slots and lists the betting options
 * for an upcoming ball, inside a parent GameTabs fragment. Delivered balls arrive through
 * setBallDetails and the ball open for betting through setOddsData. Both store their message and
 * rerun commonFinalLooks, which rebuilds the belt via setFinalLooks and createAllDataBallDetails
 * and switches the empty-state panel and the options list. A BETPRESSED message opens or updates a
 * BetCalculator child for the chosen option, and CALCCLOSED clears the selection. The match status
 * in GlobalData decides whether bets, innings-break or delay text, or a completed notice is shown.
 */
package com.bralanor.ultimatebets.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MyPoints;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.BetBallRowData;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.LiveMatchData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.NameConstants;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.bralanor.ultimatebets.views.BetBallAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Also serves as the click listener for the two underlined empty-state links, which switch the
 * parent's tab through setCurrent.
 */
public class BetPerBall extends ParentFragment implements View.OnClickListener{

    /**
     * Parallel arrays of view ids indexed by belt slot 0 to 6, so entry i of each array belongs to
     * the same slot. setFinalLooks fills slots 0 to 5 with the oldest ball at 0 and the newest at
     * 5, and blanks slot 6.
     */
    int[] ballIds = {R.id.ball1,R.id.ball2,R.id.ball3,R.id.ball4,R.id.ball5,R.id.ball6,R.id.ball7};
    int[] balltextIds = {R.id.ball1text,R.id.ball2text,R.id.ball3text,R.id.ball4text,R.id.ball5text,R.id.ball6text,R.id.ball7text};
    int[] ballOvertextIds = {R.id.ballovertext1,R.id.ballovertext2,R.id.ballovertext3,R.id.ballovertext4,R.id.ballovertext5,R.id.ballovertext6,R.id.ballovertext7};
    int[] ballOverbarIds = {R.id.balloverbar1,R.id.balloverbar2,R.id.balloverbar3,R.id.balloverbar4,R.id.balloverbar5,R.id.balloverbar6,R.id.balloverbar7};
    int[] ballimageimageIds = {R.id.ball1image, R.id.ball2image, R.id.ball3image, R.id.ball4image, R.id.ball5image, R.id.ball6image, R.id.ball7image};
    /**
     * Cleared once the first non-empty options list has been reported to tracking, so the
     * AllBetOptionsLoaded event fires at most once per fragment instance.
     */
    private boolean firstTimeBets = true;

    BallDetails ballDetails;
    /**
     * betPerBallOdds is the latest odds message. betPerBallOddsToUI is the one last pushed to the
     * adapter; setODDStoUI compares the two by over and ball to skip a repeat, and onDestroyView
     * clears it so a recreated view gets filled again.
     */
    BetPerBallOdds betPerBallOdds, betPerBallOddsToUI;
    ListView betsList;
    LinearLayout taprhslayoutbg;
    BetBallAdapter betBallAdapter;
    ObjectAnimator amin;
    ObjectAnimator listAnimator;
    ObjectAnimator amin1;
    /**
     * animatorSet holds the belt slide built by slidebelt. animatorSet2 is the endless glow pulse
     * built by showOddBallGlow and ended in onDestroyView.
     */
    AnimatorSet animatorSet, animatorSet2;
    ObjectAnimator translate1;

    public static int BELT_NOANIMATE = 0, BELT_ANIMATEEXTRA = 1, BELT_ANIMATEODD=2;
    /**
     * Sentinels stored in a BallDetail's runs field to mark synthetic balls. BALL_ODD marks the
     * ball open for betting. BALL_EXTRA marks balls between the next expected delivery and the
     * odds ball. getBallString turns any negative runs into an over and ball label instead of a
     * score.
     */
    public static int BALL_ODD = -1001, BALL_EXTRA = -1002;
    /**
     * Chronological belt contents from the last setFinalLooks: six entries, padded at the front
     * with over and ball -1 when fewer exist, so index i lines up with belt slot i.
     */
    List<BallDetail> ballDetailsFinalList;

    /**
     * Frame animation drawn behind the odds ball. It is inflated from R.anim.ballrotate on first
     * use and then reused, so it can run in one slot at a time.
     */
    AnimationDrawable animationDrawablerotate;

    RoomInfo roomInfo;

    /**
     * The room info reference taken from the GlobalData cache here is used for the rest of this
     * fragment's life, including the room-type checks that pick layouts.
     */
    public BetPerBall(){
        onCreateId = R.layout.fragbetperball;
        roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
    }

    @Override
    public void message(GameMessageObject data) {
        super.message(data);
        if("BETPRESSED".equals(data.getTag())){
            // The message object's string form must be an integer index into the odds list;
            // anything else throws NumberFormatException from parseInt.
            int position = Integer.parseInt("" + data.getObject());
            if(getView()!=null) {
                // The calculator is looked up by the same class-name tag used for replace and
                // addToBackStack below. Pressing another option therefore retargets the open
                // calculator instead of stacking a second one.
                BetCalculator betCalculator = (BetCalculator) getChildFragmentManager().findFragmentByTag(BetCalculator.class.getSimpleName());
                if (betCalculator != null) {
                    betCalculator.setOddDetails(betPerBallOdds.getOddsList().get(position));
                } else {
                    betCalculator = new BetCalculator(roomInfo, betPerBallOdds.getOddsList().get(position), this, -1);
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.calcparentBetPerBall, betCalculator, betCalculator.getClass().getSimpleName());
                    transaction.addToBackStack(betCalculator.getClass().getSimpleName());
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state; the calculator may then be lost if that state is restored.
                    transaction.commitAllowingStateLoss();
                }

                // Room type 2 without the message box hides the name and profile strip when odds
                // are center-aligned, or when the show-bet-players feature is off and the
                // per-player preference is true (it defaults to true when unset).
                if(roomInfo.getRoomType() == 2 && !GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
                    if(GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds() || (!GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers() && LocalStorageUtility.getBooleanValue("showBetPlayers" + LoggedInUserData.getInstance().getPlayerID(), true))) {
                        NameConstants.nameAndProfilePicParentVisibility = View.INVISIBLE;
                    }
                }
                else if(GlobalData.getInstance().getAbFeatures().isUbMessageBox() && LocalStorageUtility.getBooleanValue(LoggedInUserData.getInstance().getPlayerID() + "showArrow", true)) {
                  // The arrow is made invisible before its animator is ended, so the end listener
                  // in arrowAnim sees a hidden arrow and does not start the loop again. Nulling
                  // the field also stops later restarts.
                  getView().findViewById(R.id.betOptionsIndicatorArrow).setVisibility(View.INVISIBLE);
                    if(translate1 != null) {
                        translate1.end();
                        translate1 = null;
                    }
                }
            }
        }
        else if(data.getTag().equals("CALCCLOSED")){

            if(getView()!=null && betBallAdapter!=null) {
                betBallAdapter.clearSelection();
                // This mirrors the BETPRESSED rule but uses GONE instead of INVISIBLE, and it
                // keeps the strip shown once GlobalData records that a bet was placed.
                if(roomInfo.getRoomType() == 2 && ((! GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers() && LocalStorageUtility.getBooleanValue("showBetPlayers" + LoggedInUserData.getInstance().getPlayerID(), true) && !GlobalData.getInstance().isPlaceBetClicked()) || GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()) && !GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
                    NameConstants.nameAndProfilePicParentVisibility = View.GONE;
                } else if(GlobalData.getInstance().getAbFeatures().isUbMessageBox() && LocalStorageUtility.getBooleanValue(LoggedInUserData.getInstance().getPlayerID() + "showArrow", true)) {
                    // The arrow hint restarts only if a bet press hid it. A visible arrow already
                    // has its loop running.
                    if(getView().findViewById(R.id.betOptionsIndicatorArrow).getVisibility() == View.INVISIBLE) {
                        arrowAnim(getView().findViewById(R.id.betOptionsIndicatorArrow));
                    }
                    NameConstants.nameAndProfilePicParentVisibility = View.INVISIBLE;
                }
            }
        }
    }

    /**
     * The three header helpers swallow every exception, including a failed cast when the parent is
     * not GameTabs. They set the parent's message height to 40 here, 60 when headers are hidden,
     * and 0 for the bet-option layout.
     */
    public void makeHeadersVisible(){
        try {
            if(getView()!=null) {
                getView().findViewById(R.id.nextballline).setVisibility(View.VISIBLE);
                 getView().findViewById(R.id.bettingplayerline).setVisibility(View.VISIBLE);
                 NameConstants.nameAndProfilePicParentVisibility = View.VISIBLE;
                 ((GameTabs)getParentFragment()).setMessageHeight(40);
            }
        }catch (Exception e){}
    }
    public void makeHeadersInVisible(){
        try {
            if(getView()!=null) {
                getView().findViewById(R.id.nextballline).setVisibility(View.INVISIBLE);
                 getView().findViewById(R.id.bettingplayerline).setVisibility(View.INVISIBLE);
                ((GameTabs)getParentFragment()).setMessageHeight(60);
            }
        }catch (Exception e){}
    }

    public void makeBetOptionVisible(){
        try {
            if(getView()!=null) {
                getView().findViewById(R.id.nextballline).setVisibility(View.GONE);
                getView().findViewById(R.id.bettingplayerline).setVisibility(View.GONE);
                ((GameTabs)getParentFragment()).setMessageHeight(0);
                // The middle strip shrinks to a 3dp line, and the over display gets the newer
                // background at a fixed 65dp height.
                getView().findViewById(R.id.middleStripParent).getLayoutParams().height = (int) Utils.convertDpToPixel(3,getActivity());
                getView().findViewById(R.id.middleStripParent).requestLayout();
                NameConstants.nameAndProfilePicParentVisibility = View.INVISIBLE;
                getView().findViewById(R.id.displayoverparent).setBackgroundResource(R.drawable.displayoverbgnew);
                getView().findViewById(R.id.displayoverparent).getLayoutParams().height = (int) Utils.convertDpToPixel(65,getContext()); // HARDCODED PIXELS ALERT
                getView().findViewById(R.id.displayoverparent).requestLayout();
                getView().findViewById(R.id.spaceball).setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on the view existing by the time onActivityCreated runs. Every later getView()
        // lookup in this method assumes the same.
        betsList = (ListView)  getView().findViewById(R.id.betoptionslist);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.listfooter,null,false);
        // The footer is added before setAdapter, an order that older ListView versions require.
        betsList.addFooterView(footerView);
        taprhslayoutbg = (LinearLayout)  getView().findViewById(R.id.taprhslayoutbg);
        betsList.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The adapter's final flag is true only for room type 2, the simpler room layout.
        if(roomInfo.getRoomType() == 2){
            betBallAdapter = new BetBallAdapter((ParentActivity) getActivity(),new ArrayList<BetBallRowData>(),this, true);
        }
        else {
            betBallAdapter = new BetBallAdapter((ParentActivity) getActivity(), new ArrayList<BetBallRowData>(), this, false);
        }
        // The adapter has to be attached before setOddsData below, because setODDStoUI pushes rows
        // into betBallAdapter.
        betsList.setAdapter(betBallAdapter);

        // This local shadows the field. setOddsData copies it into the field, and it stays null
        // when no MatchOddDetails message is cached yet.
        BetPerBallOdds betPerBallOdds = null;
        MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
        if(matchOddDetails != null) {
            betPerBallOdds = matchOddDetails.getBetPerBallOdds();
        }
        // Odds are applied before ball details. The second call then rebuilds the belt with both
        // sources present, so the extra and odds placeholders appear from the first frame.
        setOddsData(betPerBallOdds, false);
        setBallDetails((BallDetails) GlobalData.getInstance().getSocketMessage(BallDetails.class), false);


        TextView emptytext2 = (TextView) getView().findViewById(R.id.emptytext2);
        TextView emptytext4 = (TextView) getView().findViewById(R.id.emptytext4);
        emptytext2.setOnClickListener(this);
        emptytext4.setOnClickListener(this);
        // Underlines are added by OR-ing the flag so existing paint flags such as anti-aliasing
        // are kept.
        emptytext2.setPaintFlags(emptytext2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        emptytext4.setPaintFlags(emptytext4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        getView().findViewById(R.id.normalBall).setOnClickListener(this);
        getView().findViewById(R.id.extraBall).setOnClickListener(this);
        getView().findViewById(R.id.oddballplus).setOnClickListener(this);
        getView().findViewById(R.id.oddballminus).setOnClickListener(this);

        // For room type 2 the simpler layout is always applied. Then center-aligned odds hide the
        // headers. Otherwise, with the message box, the bet-option layout is applied. When none of
        // the three show-players conditions hold, the headers are hidden.
        if(roomInfo.getRoomType() == 2){
            makeSimplerRoomLayout();
            if(GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers() || GlobalData.getInstance().getAbFeatures().isUbMessageBox() || !LocalStorageUtility.getBooleanValue("showBetPlayers" + LoggedInUserData.getInstance().getPlayerID(), true)) {
                if(!GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()) {
                    if (GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
                        makeBetOptionVisible();
                    }
                } else {
                    makeHeadersInVisible();
                }
            }
            else{
                makeHeadersInVisible();
            }
        }
        else{
                // Other rooms get a fixed 106.5dp middle strip and no top payout row.
                View middleStripParent = getView().findViewById(R.id.middleStripParent);
                middleStripParent.getLayoutParams().height = (int) Utils.convertDpToPixel(106.5f,getActivity());// HARDCODED PIXELS ALERT
                middleStripParent.requestLayout();
                getView().findViewById(R.id.payouttop).setVisibility(View.GONE);
        }

        // Runs once more after all layout changes, so a match that has already ended, or is
        // delayed, opens straight into its notice.
        matchEndToUI();
        // Ball 6 clicks are tracked only while the odds-ball glow is visible. The event label is
        // SBR for room type 2 and Tournament Room otherwise.
        getView().findViewById(R.id.ball6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getView().findViewById(R.id.ball6Glow).getVisibility() == View.VISIBLE) {
                    String st1 = "Tournament Room";
                    if(roomInfo.getRoomType() == 2) {
                        st1 = "SBR";
                    }
                    TrackingData data = new TrackingData();
                    data.setSt1(st1);
                    data.setSt2("Click");
                    data.setName("AnimatedBall");
                    TrackingUtility.trackAction(data);
                }
            }
        });
    }

    /**
     * Shows both header lines and attaches a click handler to the next-ball line that only prints
     * to standard output.
     */
    public void dummyTesting(){

        getView().findViewById(R.id.nextballline).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.bettingplayerline).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.nextballline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("nextballline click");
            }
        });
    }

    /**
     * Hides the payout and rest sections and shows the header lines. It then moves the middle
     * strip so it sits below the first rows with a transparent background.
     */
    public void makeSimplerRoomLayout(){
        getView().findViewById(R.id.payoutParent).setVisibility(View.GONE);

        getView().findViewById(R.id.restoff).setVisibility(View.GONE);

        getView().findViewById(R.id.nextballline).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.bettingplayerline).setVisibility(View.VISIBLE);
        ((GameTabs)getParentFragment()).setMessageHeight(40);
        LinearLayout perent = (LinearLayout) getView().findViewById(R.id.betPerBallParent);

        View middleStripParent = getView().findViewById(R.id.middleStripParent);
        middleStripParent.setBackgroundColor(Color.TRANSPARENT);
        // The child at index 0 is removed first, so index 2 in addView counts from the shortened
        // child list; swapping these two lines changes where the strip lands.
        perent.removeViewAt(0);
        perent.addView(middleStripParent,2);

        // Without the message box the calculator container is pushed down 18dp to clear the header
        // lines.
        if(!GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getView().findViewById(R.id.calcparentBetPerBall).getLayoutParams();
            params.topMargin = (int) Utils.convertDpToPixel(18, getActivity());
        }

           // Removes any layout margins around the options list in this room type.
           RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getView().findViewById(R.id.betoptionslist).getLayoutParams();
           params.setMargins(0,0,0,0);
    }

    /**
     * Builds a LiveMatchData from fixed literal values. The same bowler and batsman arrays are
     * passed twice for the paired fields.
     */
    LiveMatchData dummyData(){
        String[] entryleftdata1 = {"O", "M", "R", "W"};
        String[] entryleftdata2 = {"8", "0", "48", "1"};
        String[] entryrightdata1 = {"R", "B", "4", "6"};
        String[] entryrightdata2 = {"23", "18", "5", "0"};
        LiveMatchData liveMatchData = new LiveMatchData("IND", "PAK", "315/6", "114/3", "50", "14.4", "Z Khan",
                "Srisant", "A Shehzad", "Nirwan", true, entryleftdata1, entryleftdata2, entryleftdata2, entryrightdata1,
                entryrightdata2, entryrightdata2, "9");
        return liveMatchData;
    }

    /**
     * Produces 3 to 6 rows (nextInt(4) + 3), each with 0 to 4 generated players whose ids fall
     * between 10000 and 109999 and feed a profile picture URL.
     */
    public ArrayList<BetBallRowData> dummyDataBets(){
        Random random = new Random();
        int rand = random.nextInt(4) + 3;
        ArrayList<BetBallRowData> datas = new ArrayList<>();
        for(int i = 0; i < rand; i++){
            int playerCount = random.nextInt(5);
            ArrayList<PlayerData> playDatas = new ArrayList<>();
            for(int j = 0; j < playerCount; j++){
                long playerFBID = random.nextInt(100000) + 10000;
                playDatas.add(new PlayerData(100L, "name" + j, "https://graph.facebook.com/" + playerFBID + "/picture?height=100&width=100", 1));
            }
            datas.add(new BetBallRowData("" + i, "1:4", playDatas, playerCount, "00", 1, 1L));
        }
        return datas;
    }

    /**
     * The status returned by getMATCHSTATUS is discarded here; matchEndToUI reads it again itself.
     */
    public void scoreBoardCallback(){
        GlobalData.getInstance().getMATCHSTATUS();
        matchEndToUI();
    }

    /**
     * Returns a screen point over the belt slot holding the given ball, or null when the view, the
     * belt list or the argument is missing, or when no match is found. Because
     * ballDetailsFinalList index i equals slot i, the list index can be used directly with
     * ballIds.
     */
    public MyPoints getBallPosition(BallDetail winningBall){
        MyPoints myPoints = null;
        if(getView()==null || ballDetailsFinalList==null||winningBall == null) return myPoints;
        int winningBallPos = -1;
        // The loop walks backwards but keeps overwriting the result, so the lowest matching index
        // wins. Wides and no-balls with the same over and ball are skipped, so the point lands on
        // the legal delivery.
        for(int i = ballDetailsFinalList.size() -1 ; i >= 0 ; i--){
            BallDetail ballDetail = ballDetailsFinalList.get(i);
            if(winningBall.getOverNo() == ballDetail.getOverNo() && winningBall.getOverBallNo() == ballDetail.getOverBallNo() ) {
                if( ! (ballDetail.isWide() || ballDetail.isNoBall()))
                winningBallPos = i;
            }
        }
        if(winningBallPos != -1){

            View ballView = getView().findViewById(ballIds[winningBallPos]);

            int[] location = new int[2];
            ballView.getLocationOnScreen(location);
            // The point is the slot's horizontal center and one third down from its top, in screen
            // coordinates.
            myPoints = new MyPoints(location[0] + ballView.getWidth()/2,location[1] + ballView.getHeight()/3 );

        }
        return myPoints;
    }

    /**
     * Stores the message even when the view is gone, so a later redraw still has it. With trigger
     * set, an announcement is chosen from the last delivered ball.
     */
    public void setBallDetails(BallDetails ballDetails, boolean trigger) {
        this.ballDetails = ballDetails;
        if (ballDetails == null ||
                getView() == null) return;
        commonFinalLooks();
        if (trigger) {
                // Classifies by the last ball's runs: 4 or more plays the boundary sound, 1 the
                // single, 2 or 3 the runs sound, and 0 plays nothing. This reads the last element,
                // so it expects a non-empty list.
                int lastBall = this.ballDetails.getBallDetails().get(this.ballDetails.getBallDetails().size() - 1).getRuns();
                if (lastBall > 3) {
                    SoundManager.getInstance().playSound(SoundManager.ANNOUNCEMENT_BOUNDARIES);
                } else if (lastBall == 1) {
                    SoundManager.getInstance().playSound(SoundManager.ANNOUNCEMENT_SINGLE_RUN);
                } else if (lastBall == 2 ||
                        lastBall == 3) {
                    SoundManager.getInstance().playSound(SoundManager.ANNOUNCEMENT_RUNS);

                }
                // A wicket plays its announcement in addition to any runs sound chosen above.
                if (this.ballDetails.getBallDetails().get(this.ballDetails.getBallDetails().size() - 1).getWicket() != 0) {
                    SoundManager.getInstance().playSound(SoundManager.ANNOUNCEMENT_WICKET);
                }
            }
            matchEndToUI();
    }
    /**
     * Sends the odds ball, or null when none is on the belt, to GameTabs, which may route it back
     * through setNextBallTextFromParent.
     */
    public void setNextBallText(BallDetail nextBall){
        GameTabs gameTabs = ((GameTabs)getParentFragment());
        if(gameTabs != null) {
            gameTabs.setNextBallText(nextBall);
        }
    }

    /**
     * Applies only to room type 2 with the message box. A null ball hides the right-hand tap
     * panel, and a ball shows "Over X Ball Y" and restarts the arrow hint if the bet-press flow
     * hid it.
     */
    public void setNextBallTextFromParent(BallDetail nextBall) {
        if(getView() == null) return;
        if(roomInfo.getRoomType() == 2 && GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
            if (nextBall == null) {
                getView().findViewById(R.id.taprhslayout).setVisibility(View.GONE);
            } else {
                getView().findViewById(R.id.taprhslayout).setVisibility(View.VISIBLE);
                ((TextView) getView().findViewById(R.id.taprhstext2)).setText("Over " + nextBall.getOverNo() + " Ball " + nextBall.getOverBallNo());
                if(GlobalData.getInstance().getAbFeatures().isUbMessageBox() && LocalStorageUtility.getBooleanValue(LoggedInUserData.getInstance().getPlayerID() + "showArrow", true)) {
                    if(getView().findViewById(R.id.betOptionsIndicatorArrow).getVisibility() == View.INVISIBLE) {
                        arrowAnim(getView().findViewById(R.id.betOptionsIndicatorArrow));
                    }
                    NameConstants.nameAndProfilePicParentVisibility = View.INVISIBLE;
                }
            }
        }
    }

    /**
     * If the ball the player bet on now shows as a BALL_EXTRA placeholder, meaning delivery
     * numbering has moved past it without its result, the parent is told to show the waiting
     * message with the stored bet amount.
     */
    public void triggerFeedback(ArrayList<BallDetail> ballDetailsFinalList){
        BallDetail betBall = GlobalData.getInstance().getBettedBall();
        if(betBall != null) {
            for (int i = 0; i < ballDetailsFinalList.size() ; i++) {
                if(ballDetailsFinalList.get(i).getOverBallNo() == betBall.getOverBallNo() &&
                        ballDetailsFinalList.get(i).getOverNo() == betBall.getOverNo() && ballDetailsFinalList.get(i).getRuns() == BALL_EXTRA){
                    GameTabs gameTabs = ((GameTabs)getParentFragment());
                    if(gameTabs != null) {
                        gameTabs.setWaitMessage(true,betBall,GlobalData.getInstance().getAmount());
                    }
                }
            }

        }
    }

    /**
     * Answers whether the given over and ball currently sits on the six-slot belt as a BALL_EXTRA
     * placeholder. It returns false before the first setFinalLooks or when the list is empty.
     */
    public boolean findExtraBall(BallDetail tribalOdd) {
        boolean rval = false;
        if (ballDetailsFinalList == null || ballDetailsFinalList.size() == 0) return rval;
        for (int i = 0; i < ballDetailsFinalList.size(); i++) {
            BallDetail ballDetail = ballDetailsFinalList.get(i);
            if (ballDetail.getOverNo() == tribalOdd.getOverNo() && ballDetail.getOverBallNo() == tribalOdd.getOverBallNo()) {
                if (ballDetail.getRuns() == BALL_EXTRA) return true;
            }
        }
        return rval;
    }

    /**
     * Rebuilds the whole belt from the stored messages. First it resets any offsets left by
     * slidebelt: it hides the sliding ball, returns the belt to x 0, hides every slot, and puts
     * slot i back at i times the slot width.
     */
    public void setFinalLooks(){
        if(getView()==null)
            return;
        getView().findViewById(R.id.ballx).setVisibility(View.GONE);
        getView().findViewById(R.id.ballbelt).setX(0);
        setBallDefault();

        // A width of 0 means the belt has not been laid out yet, so no positions are written.
        if(getView().findViewById(R.id.ball1).getWidth() > 0) {
            for (int i = 0; i < ballIds.length; i++) {
                getView().findViewById(ballIds[i]).setX(getView().findViewById(R.id.ball1).getWidth() * i);
            }
        }

        // With neither message there is nothing to draw, and every slot stays hidden.
        if(ballDetails == null && betPerBallOdds == null) return;
        // Slot 6 is shown blank each time, as the empty landing place for the next ball.
        setBallData("",6,"");

        //NORMAL PARSING LOGIC
        ArrayList<BallDetail> ballDetailsFinalList = createAllDataBallDetails();

        // The field copy is trimmed to the last six or padded at the front to six. The local list
        // is used untrimmed for the steps below.
        this.ballDetailsFinalList = new ArrayList(ballDetailsFinalList);
        if(this.ballDetailsFinalList.size() > 6){
            this.ballDetailsFinalList = this.ballDetailsFinalList.subList(this.ballDetailsFinalList.size() -6,this.ballDetailsFinalList.size());
        }else{
            int diff = 6 - this.ballDetailsFinalList.size();
            for(int i = 0; i < diff ; i++){
                BallDetail ballDetail = new BallDetail();
                ballDetail.setOverNo(-1);
                ballDetail.setOverBallNo(-1);
                this.ballDetailsFinalList.add(0,ballDetail);
            }
        }

        // Reversing puts the newest ball first. The fill loop below then takes balls from the
        // front into slots 5 down to 0.
        Collections.reverse(ballDetailsFinalList);
        if(findODDBall(ballDetailsFinalList)==null) {
            showOddBallGlow(false);
            setNextBallText(null);
        }else {
            showOddBallGlow(true);
            setNextBallText(findODDBall(ballDetailsFinalList));
            triggerFeedback(ballDetailsFinalList);
        }

        // newOver[i] holds the over number of the newer neighbour (i-1) when it belongs to a
        // different over than ball i. Example, newest first: balls of overs 5, 5, 4 give labels
        // "", "", "5".
        ArrayList<String> newOver = new ArrayList<>();
        for(int i = 0 ; i < ballDetailsFinalList.size();i++){
            if(i > 0){
                BallDetail ballCurrent = ballDetailsFinalList.get(i);
                BallDetail ballPrevious = ballDetailsFinalList.get(i-1);
                if(ballPrevious.getOverNo() != ballCurrent.getOverNo()){
                    newOver.add(ballPrevious.getOverNo() + "");
                }else{
                    newOver.add("");
                }
            }else{
                newOver.add("");
            }
        }

        // count starts at 1, so slot 5 (the newest ball) reads newOver[1], slot 4 reads
        // newOver[2], and so on. In the example above slot 4 shows an "Over 5" bar because it
        // holds the first shown ball of over 5. Slot 0 is labelled only when more than six balls
        // exist.
        int count = 0;
        for(int i = 5; i>=0;i--){
            count++;
            if(ballDetailsFinalList.size() > 0) {
                BallDetail ballDetail = ballDetailsFinalList.remove(0);
                String NN = "";
               if(count < newOver.size()){
                   NN = NN + newOver.get(count);
               }
                setBallData(getBallString(ballDetail),i,NN);

                // The odds ball gets the rotating frame animation. It is stopped and started so
                // the animation restarts from its first frame in its new slot.
                if(ballDetail.getRuns() == BALL_ODD) {
                    if(animationDrawablerotate!=null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                            getView().findViewById(ballimageimageIds[i]).setBackgroundDrawable(animationDrawablerotate);
                        else
                            getView().findViewById(ballimageimageIds[i]).setBackground(animationDrawablerotate);
                    }else {
                        getView().findViewById(ballimageimageIds[i]).setBackgroundResource(R.anim.ballrotate);
                        animationDrawablerotate = (AnimationDrawable) getView().findViewById(ballimageimageIds[i]).getBackground();
                    }
                    animationDrawablerotate.stop();
                    animationDrawablerotate.start();
                }
            }
        }
    }

    /**
     * Returns the first BALL_ODD entry; on the newest-first list this is the newest one.
     */
    public BallDetail findODDBall(ArrayList<BallDetail> nnn){
        for (int i = 0; i< nnn.size() ;i++){
            if(nnn.get(i).getRuns() == BALL_ODD){
                return nnn.get(i);
            }
        }
        return null;
    }
    /**
     * Merges delivered balls with synthetic ones in chronological order. The four branches cover
     * each combination of the two messages being present, and the result is never null.
     */
    public ArrayList<BallDetail> createAllDataBallDetails(){
        ArrayList<BallDetail> newBallDetail = null;
        if(ballDetails == null && betPerBallOdds == null) {
            newBallDetail = new ArrayList<>();
        }
        else if(ballDetails != null && betPerBallOdds == null) {
            newBallDetail = new ArrayList<>(ballDetails.getBallDetails());
            if(!inningBreakCondition()) {
                // With only ball details, a BALL_EXTRA placeholder for the next expected ball is
                // added unless next over and ball are both 0 or both 1.
                if (ballDetails.getNextBall() != 0 || ballDetails.getNextOver() != 0) {

                    if (ballDetails.getNextBall() != 1 || ballDetails.getNextOver() != 1) {

                        BallDetail extraBall = new BallDetail();
                        extraBall.setOverBallNo(ballDetails.getNextBall());
                        extraBall.setOverNo(ballDetails.getNextOver());
                        extraBall.setRuns(BALL_EXTRA);
                        newBallDetail.add(extraBall);
                    }
                }
            }
        }
        else if(ballDetails == null && betPerBallOdds != null) {
            newBallDetail = new ArrayList<>();
            if (!inningBreakCondition()) {
                BallDetail oddBall = new BallDetail();
                oddBall.setOverBallNo(betPerBallOdds.getOverBallNo());
                oddBall.setOverNo(betPerBallOdds.getOverNo());
                oddBall.setRuns(BALL_ODD);
                newBallDetail.add(oddBall);
            }
        }

        else if(ballDetails != null && betPerBallOdds != null ) {
            newBallDetail = new ArrayList<>(ballDetails.getBallDetails());
            // When the next expected ball differs from the odds ball, placeholders fill the gap:
            // first the next ball, then every ball strictly between it and the odds ball. The same
            // 0,0 and 1,1 exclusions apply to both values.
            if(betPerBallOdds.getOverBallNo() != ballDetails.getNextBall() || ballDetails.getNextOver() != betPerBallOdds.getOverNo()) {

                if (!inningBreakCondition()) {
                    if(!(ballDetails.getNextBall() == 0 &&
                            ballDetails.getNextOver()==0)
                            && !(betPerBallOdds.getOverBallNo() == 1 && betPerBallOdds.getOverNo() == 1)
                            && !(ballDetails.getNextBall() == 1 && ballDetails.getNextOver() == 1)
                            ) {
                        System.out.println("XXXbetPerBallOdds" + betPerBallOdds.toString());
                        System.out.println("XXXballDetails" + ballDetails.toString());

                        BallDetail extraBall = new BallDetail();
                        extraBall.setOverBallNo(ballDetails.getNextBall());
                        extraBall.setOverNo(ballDetails.getNextOver());
                        extraBall.setRuns(BALL_EXTRA);
                        newBallDetail.add(extraBall);

                        // Returns null when the gap is shorter than two balls, so nothing more is
                        // appended.
                        ArrayList<BallDetail> extraBallMissed = createExtraMissedBall(betPerBallOdds,ballDetails);
                        if(extraBallMissed != null) {
                            for (int i = 0; i < extraBallMissed.size(); i++) {
                                newBallDetail.add(extraBallMissed.get(i));
                            }
                        }
                    }
                }
            }

            // The odds ball is appended only when it is not the last delivered ball and
            // shouldOddBallAdd finds it later than that ball. With no deliveries yet, only the
            // break and shouldOddBallAdd checks apply.
            if(ballDetails.getBallDetails().size() > 0) {
                BallDetail lastball = ballDetails.getBallDetails().get(ballDetails.getBallDetails().size() - 1);
                if((lastball.getOverBallNo() != betPerBallOdds.getOverBallNo() || lastball.getOverNo() != betPerBallOdds.getOverNo())) {
                    if (!inningBreakCondition()) {
                        if (shouldOddBallAdd()) {
                            BallDetail oddBall = new BallDetail();
                            oddBall.setOverBallNo(betPerBallOdds.getOverBallNo());
                            oddBall.setOverNo(betPerBallOdds.getOverNo());
                            oddBall.setRuns(BALL_ODD);
                            newBallDetail.add(oddBall);
                        }
                    }
                }
            }else{
                if (!inningBreakCondition()) {
                    if (shouldOddBallAdd()) {
                        BallDetail oddBall = new BallDetail();
                        oddBall.setOverBallNo(betPerBallOdds.getOverBallNo());
                        oddBall.setOverNo(betPerBallOdds.getOverNo());
                        oddBall.setRuns(BALL_ODD);
                        newBallDetail.add(oddBall);
                    }
                }
            }
        }
        return newBallDetail;
    }

    /**
     * Converts both positions to absolute ball numbers and lists every ball strictly between them
     * as BALL_EXTRA. Example: next ball over 3 ball 5 is 23, odds at over 4 ball 2 is 26, diff 3,
     * so balls 24 and 25 come back as over 3 ball 6 and over 4 ball 1.
     */
    public static ArrayList<BallDetail> createExtraMissedBall(BetPerBallOdds betPerBallOdds,BallDetails ballDetails){
        ArrayList<BallDetail> ballDetailsList = new ArrayList<>();
        int oddBallNumber = getBallNumber(betPerBallOdds.getOverNo(),betPerBallOdds.getOverBallNo());
        int extraBallNumber = getBallNumber(ballDetails.getNextOver(),ballDetails.getNextBall());
        int diff = oddBallNumber - extraBallNumber;

        if(diff >= 2){
            for(int i = 0 ; i < diff - 1 ; i++){
                MyPoints myPoints = getBallandOver(i + 1 + extraBallNumber);
                BallDetail ballDetail = new BallDetail();
                ballDetail.setOverBallNo(myPoints.getY());
                ballDetail.setOverNo(myPoints.getX());
                ballDetail.setRuns(BALL_EXTRA);
                ballDetailsList.add(ballDetail);
            }
        }else{
            return null;
        }

        return ballDetailsList;

    }

    /**
     * Defaults to true, and decides only when both messages exist, at least one ball is delivered,
     * the match is not on a break, and the odds ball is not over 1 ball 1. Example: last delivered
     * over 5 ball 3 is 33, odds at over 5 ball 4 is 34, so true; odds at over 5 ball 3 gives
     * false.
     */
    public boolean shouldOddBallAdd(){
        boolean shouldAdd = true;
        if(betPerBallOdds != null && ballDetails != null && ballDetails.getBallDetails().size() > 0 && GlobalData.getInstance().getMATCHSTATUS() != ValuesConstants.MATCH_BREAK && !(betPerBallOdds.getOverBallNo() == 1 && betPerBallOdds.getOverNo() == 1)) {
            BallDetail lastball = ballDetails.getBallDetails().get(ballDetails.getBallDetails().size() - 1);
            if (getBallNumber(betPerBallOdds.getOverNo(), betPerBallOdds.getOverBallNo()) > getBallNumber(lastball.getOverNo(), lastball.getOverBallNo())) {
                shouldAdd = true;
            } else {
                System.out.println("");
                shouldAdd = false;
            }
        }
        return shouldAdd;
    }

    /**
     * Six balls per over: over 5 ball 3 becomes 33. Extras sharing an over and ball number map to
     * the same value.
     */
    public static int getBallNumber(int overNumber, int ballNumber){
        return overNumber * 6 + ballNumber;
    }

    /**
     * Inverse of getBallNumber that keeps ball numbers in the 1 to 6 range: 13 becomes over 2 ball
     * 1, and 12 becomes over 1 ball 6 instead of over 2 ball 0. The result's x is the over and y
     * is the ball.
     */
    public static MyPoints getBallandOver(int ball){
        int ovNo = ball/6;
        int bNo = (ball % 6);
        if(bNo == 0){
            bNo = 6;
            ovNo -= 1;
        }
        MyPoints myPoints = new MyPoints(ovNo,bNo);
        return myPoints;
    }

    /**
     * True only during an innings break with no betting options. An odds message with options
     * during a break still counts as live.
     */
    public boolean inningBreakCondition(){
        return (GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_BREAK &&  (betPerBallOdds == null || betPerBallOdds.getOddsList() == null || betPerBallOdds.getOddsList().size() == 0));

    }

    /**
     * End, rain delay and delayed start all hide the belt and the options list and show the empty
     * panel with a status line. In play re-shows the belt; any other status leaves the views as
     * they are.
     */
    public void matchEndToUI(){
        if(getView()==null)
            return;
        if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END || GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_RAIN_DELAY || GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_START_DELAYED){
            getView().findViewById(R.id.displayoverparentchild).setVisibility(View.INVISIBLE);
            betsList.setVisibility(View.INVISIBLE);

            getView().findViewById(R.id.emptylayout2).setVisibility(View.GONE);
            getView().findViewById(R.id.emptyList).setVisibility(View.VISIBLE);
            if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_RAIN_DELAY) {
                ((TextView) getView().findViewById(R.id.emptytext1)).setText("Match Delayed.\nStart Betting when play begins");
            }else if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_START_DELAYED) {
                ((TextView) getView().findViewById(R.id.emptytext1)).setText("Match Delayed.\nStart Betting when play begins");
            }
            else if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END) {
                ((TextView) getView().findViewById(R.id.emptytext1)).setText("Match Completed");
            }

            // The calculator child is popped only while the app is in the foreground; popping
            // while backgrounded is skipped.
            if(!GlobalData.getInstance().getAppWentToBackGround()) {
                getChildFragmentManager().popBackStack();
            }

        }else if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_INPLAY){
            getView().findViewById(R.id.displayoverparentchild).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes any open calculator when the fragment resumes after the match has ended.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END){
            if(!GlobalData.getInstance().getAppWentToBackGround()) {
                getChildFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Draws one slot. Text with a line break, or longer text, gets a smaller font. A non-empty
     * newOver shows an over bar, styled by the old-belt feature flag.
     */
    public void setBallData(String text, int position, String newOver){
        View bg = getView().findViewById(ballimageimageIds[position]);
        View fullView= getView().findViewById(ballIds[position]);
        TextView tv = (TextView) getView().findViewById(balltextIds[position]);

        // Labels from getBallString use \n, so this check matches them only where the platform
        // line separator is \n.
        String newline = System.getProperty("line.separator");
        boolean hasNewline = text.contains(newline);
        if(hasNewline){
            tv.setLineSpacing(0, 0.75f);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15f);
        }else {
            tv.setLineSpacing(0, 1f);
            // Example sizes in dp: "Ball\n4.2" 15, "W(RO)" 17, "2WD" 19, "NB" 21, "4" 23.
            if (text.length() > 3) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
            } else if (text.length() > 2) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
            } else if (text.length() == 2) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21f);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f);
            }
        }
        tv.setText(text);
        fullView.setVisibility(View.VISIBLE);

          TextView tv1 = (TextView) getView().findViewById(ballOvertextIds[position]);
          View bar = getView().findViewById(ballOverbarIds[position]);
        if(newOver.length() > 0){
            if(GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {
                tv1.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams)bar.getLayoutParams();
                lps.setMargins(0, (int) Utils.convertDpToPixel(2, getActivity()),0,0);
            }else{
                tv1.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams)bar.getLayoutParams();
                lps.setMargins(0, (int) Utils.convertDpToPixel(5, getActivity()),0,(int) Utils.convertDpToPixel(5, getActivity()));
                // EXTERMELY HARDCODED ALERT
            }
            bar.setVisibility(View.VISIBLE);
            // Single-character over numbers get a leading space, so "9" shows as " Ov:9" and "12"
            // as "Ov:12".
            String extra = newOver.length()>1?"":" ";
            if(GlobalData.getInstance().getAbFeatures().isUbMessageBox() && roomInfo.getRoomType() == 2){
                tv1.setText(extra + "Over " + newOver);
            }else{
                tv1.setText(extra + "Ov:" + newOver);
            }
        }else{
            tv1.setVisibility(View.GONE);
            bar.setVisibility(View.GONE);
        }

        // Filled slots use the normal ball image and blank slots the empty one, which is how
        // padding and slot 6 appear empty.
        if(text != null && text.length() > 0) {
           bg.setBackgroundResource(R.drawable.normalball);
        }else{
            bg.setBackgroundResource(R.drawable.emptyball);
        }


    }

    /**
     * With position -1 the whole belt slides left by one slot width while the spare ball slides in
     * from the right screen edge. With a slot index, slots 0 through that index shift left one
     * width and the spare ball is placed where that slot was. Returns the 500 ms duration so
     * callers can time follow-up work.
     */
    public int slidebelt(int position){
        int speed = 500;
        View belt = getView().findViewById(R.id.ballbelt);
        belt.setX(0);
        View extraBall = getView().findViewById(R.id.ballx);
        extraBall.setVisibility(View.VISIBLE);
        extraBall.getLayoutParams().width = getView().findViewById(R.id.ball1).getWidth();

        // The -1 animation is built once and replayed. The slot branch nulls amin and amin1, so
        // the next -1 call rebuilds instead of replaying the slot animation left in animatorSet.
        if(this.amin == null || amin1==null || position != -1) {
            if (position != -1) {
                for (int i = 0; i <= position; i++) {
                    // Slots are first snapped to their resting positions so each shift starts from
                    // a known x, even if an earlier slide left them offset.
                    getView().findViewById(ballIds[i]).setX(getView().findViewById(R.id.ball1).getWidth() * i);
                }
                extraBall.setX(getView().findViewById(ballIds[position]).getX());
                this.amin = null;
                this.amin1 = null;
                ObjectAnimator[] arrAnim = new ObjectAnimator[position + 1];
                for (int i = 0; i <= position; i++) {
                    ObjectAnimator amin = ObjectAnimator.ofFloat(getView().findViewById(ballIds[i]), "x",
                            getView().findViewById(ballIds[i]).getX() - getView().findViewById(R.id.ball1).getWidth());
                    arrAnim[i] = amin;
                }
                this.animatorSet = new AnimatorSet();
                this.animatorSet.setDuration(speed);
                this.animatorSet.playTogether(arrAnim);
            }else{
                // The spare ball starts just off the right edge and ends in the last slot-width of
                // the screen.
                float screenW = Utilities.getScreenWidth(getActivity());
                extraBall.setX(screenW);
                this.amin = ObjectAnimator.ofFloat(belt, "x", -getView().findViewById(R.id.ball1).getWidth());
                this.amin1 = ObjectAnimator.ofFloat(extraBall, "x", screenW - getView().findViewById(R.id.ball1).getWidth());
                this.animatorSet = new AnimatorSet();
                this.animatorSet.setDuration(speed);
                this.animatorSet.playTogether(this.amin,this.amin1);
            }
        }
        animatorSet.start();
        return speed;
    }

    /**
     * Hides slots rather than removing them, so widths and positions stay measurable for slidebelt
     * and getBallPosition.
     */
    public void setBallDefault(){
        for(int i = 0; i< ballIds.length;i++){
            getView().findViewById(ballIds[i]).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Nulling amin makes the next slidebelt call rebuild its animators against the new views.
     * Ending the glow pulse stops its endless repeat on the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        amin = null;
        if(animatorSet2 != null){
            animatorSet2.end();
        }
        betPerBallOddsToUI = null;
    }

    public void refresh(){
    }
    public void setText(String text, int text_id){
        ((TextView) getView().findViewById(text_id)).setText(""+text);
    }

    /**
     * The glow pulse is built once, scaling between 1.3 and 1 over 2 seconds and repeating
     * forever. Each show ends and restarts it, so it begins again from scale 1.3.
     */
    public void showOddBallGlow(boolean show){
        if(getView()==null)
            return;
        View ballGlow = getView().findViewById(R.id.ball6Glow);
        if(show){
            ballGlow.setVisibility(View.VISIBLE);
            if(animatorSet2 == null){
                animatorSet2 = new AnimatorSet();
                animatorSet2.setDuration(2000);
               ObjectAnimator objectAnimator1 =  ObjectAnimator.ofFloat(ballGlow, "scaleX", 1.3f, 1f, 1.3f);
                ObjectAnimator objectAnimator2 =  ObjectAnimator.ofFloat(ballGlow, "scaleY", 1.3f, 1f, 1.3f);
                objectAnimator1.setRepeatCount(ObjectAnimator.INFINITE);
                objectAnimator2.setRepeatCount(ObjectAnimator.INFINITE);
                animatorSet2.playTogether(objectAnimator1,objectAnimator2);
            }
            animatorSet2.end();
            animatorSet2.start();
        }else{
            getView().findViewById(R.id.ball6Glow).setVisibility(View.INVISIBLE);
            if(animatorSet2 != null){
                animatorSet2.end();
            }
        }
    }

    /**
     * Pops one slot to 1.5x and back, 400 ms each way. Without blink the slot shows the glow image
     * and reverts to the normal ball after 800 ms; with blink it plays the new-bet sound and the
     * image is not changed.
     */
    public void ballAnimation(int ballId,boolean blink){
        final View v = getView().findViewById(ballIds[ballId]);
        final View currentView = getView().findViewById(ballimageimageIds[ballId]);

        if(blink){
            SoundManager.getInstance().playSound(SoundManager.NEW_BET_START);
        }else{
            currentView.setBackgroundResource(R.drawable.glowball);
        }

        v.setScaleX(1);v.setScaleY(1);
        int animspeed = 400;
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(v, "scaleX", 1.5f);
        ObjectAnimator objectAnimator2 =  ObjectAnimator.ofFloat(v, "scaleY", 1.5f);
        AnimatorSet set1 = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();
        set1.playTogether(objectAnimator1,objectAnimator2);
        set1.setDuration(animspeed);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(v, "scaleX", 1f);
        ObjectAnimator objectAnimator4= ObjectAnimator.ofFloat(v, "scaleY", 1f);
        set2.playTogether(objectAnimator3,objectAnimator4);
        set2.setDuration(animspeed);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(set1,set2);
        animatorSet.start();
        // The delayed reset checks the view first, so a fragment whose view was destroyed in the
        // meantime is left alone.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getView()==null)
                    return;
                if(!blink) {
                    currentView.setScaleX(1);
                    currentView.setScaleY(1);
                    currentView.setBackgroundResource(R.drawable.normalball);
                }
            }
        },animspeed + 400);
    }

    /**
     * Builds the text drawn inside a slot. Placeholders show their over and ball, for example over
     * 5 ball 2 as "Ov 5\nB2" on the old belt or "Ball\n4.2" on the new one, where the shown over
     * is one lower.
     */
    public String getBallString(BallDetail ballDetail) {

        if(GlobalData.getInstance().getAbFeatures().isUbOldBallBelt()) {
            if (ballDetail.getRuns() < 0)
                return "Ov " + ballDetail.getOverNo() + "\n" + "B" + ballDetail.getOverBallNo();
        }else {
            if (ballDetail.getRuns() < 0)
                return "Ball\n" + (ballDetail.getOverNo()-1) + "." + ballDetail.getOverBallNo();
        }
        int runs = ballDetail.getRuns();
        String runString = "";

        // Wides and no-balls subtract one run from the total, so a wide with 3 runs reads "2WD"
        // and one with 1 run reads "WD". Leg byes and byes keep their full count.
        if(ballDetail.isNoBall()){
            runString = "NB";
            runs = runs - 1;
        }else if(ballDetail.isWide()){
            runString = "WD";
            runs = runs - 1;
        }else if(ballDetail.isLegBye()){
            runString = "LB";
        }else if(ballDetail.isBye()){
            runString = "B";
        }

        String myString = "";
        // Wicket codes 1, 2, 3, 5 and 6 map to their own labels, and any other non-zero code gives
        // "W". A run-out on a no-ball shows the remaining runs, for example runs 3 gives
        // "2NB\nRO".
        if(ballDetail.getWicket() != 0) {
            switch (ballDetail.getWicket()) {
                case 1:
                    myString = "W(B)";
                    break;
                case 2:
                    myString = "W(C)";
                    break;
                case 3:
                    myString = "W\nLBW";
                    break;
                case 5:
                    if (ballDetail.isNoBall()) {
                        if (runs > 0)
                            myString = runs + "NB\nRO";
                        else
                            myString = "NB\nRO";
                    } else {
                        myString = "W(RO)";
                    }
                    break;
                case 6:
                    if (ballDetail.isWide()) {
                        myString = "WD\nW-ST";
                    } else {
                        myString = "W(ST)";
                    }
                    break;
                default:
                    if(ballDetail.isNoBall()){
                        myString = "NB\nW";
                    }else{
                         myString = "W";
                    }

            }
        }else if(runString.length() > 0) {

            if(runs > 0) {
                myString = runs + runString;
            }else{
                myString = ""+runString;
            }

        }else {
                myString = runs + "";
        }
        return myString;
    }

    /**
     * The empty panel shows when there are no options, or when options exist but the odds ball is
     * not later than the last delivery. The list itself is shown or hidden by that same later-ball
     * test alone.
     */
    public void commonFinalLooks(){
        setFinalLooks();
        if(betPerBallOdds == null || betPerBallOdds.getOddsList() == null || betPerBallOdds.getOddsList().size() == 0) {
            setEmptyList(true);
        }else{
            if(shouldOddBallAdd()){
                setEmptyList(false);
            }else{
                setEmptyList(true);
            }
        }
        if(shouldOddBallAdd()){
            betsList.setVisibility(View.VISIBLE);
        }else{
            betsList.setVisibility(View.GONE);
        }
    }
    /**
     * Returns true only when a new over and ball was pushed to the adapter, which setOddsData uses
     * to decide on the sound. The belt and empty state are refreshed even when it returns false.
     */
    public boolean setODDStoUI(){
        if(betPerBallOdds==null||getView()==null)
            return false;
        commonFinalLooks();
        // A repeat message for the same over and ball stops here, so the list does not fade in
        // again and the open calculator is not closed.
        if(betPerBallOdds != null && betPerBallOddsToUI != null && betPerBallOddsToUI.getOverBallNo() == betPerBallOdds.getOverBallNo() && betPerBallOddsToUI.getOverNo() == betPerBallOdds.getOverNo()
                ){
            return false;
        }

        this.betPerBallOddsToUI = betPerBallOdds;
        // A new betting ball invalidates the open calculator, so it is popped unless the fragment
        // is paused.
        if(!isPause()){getChildFragmentManager().popBackStack();}
        if( this.betPerBallOdds.getOddsList()!=null){

            if(listAnimator == null) {
                listAnimator = ObjectAnimator.ofFloat(betsList, View.ALPHA, 0f, 1f);
                listAnimator.setDuration(600);
            }
            listAnimator.start();

            // With the message box, more than three options center the right-hand panel and fewer
            // pin it to the top. Gravity is written only when it differs.
            if(GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
                if (this.betPerBallOdds.getOddsList().size() > 3) {
                    if (((LinearLayout.LayoutParams) taprhslayoutbg.getLayoutParams()).gravity != Gravity.CENTER) {
                        ((LinearLayout.LayoutParams) taprhslayoutbg.getLayoutParams()).gravity = Gravity.CENTER;
                    }

                } else {
                    if (((LinearLayout.LayoutParams) taprhslayoutbg.getLayoutParams()).gravity != Gravity.TOP) {
                        ((LinearLayout.LayoutParams) taprhslayoutbg.getLayoutParams()).gravity = Gravity.TOP;
                    }

                }
            }

            if(firstTimeBets) {
                if(betPerBallOdds.getOddsList().size() > 0) {
                    if (roomInfo.getRoomType() == 2) {
                        TrackingData data = new TrackingData();
                        data.setSt1("Lobby");
                        data.setSt2("Lobby");
                        data.setSt3("LATER");
                        data.setName("AllBetOptionsLoaded_SBR");
                        TrackingUtility.trackAction(data);
                    } else {
                        TrackingData data = new TrackingData();
                        data.setSt1("Lobby");
                        data.setSt2("Lobby");
                        data.setSt3("LATER");
                        data.setName("AllBetOptionsLoaded");
                        TrackingUtility.trackAction(data);
                    }
                    firstTimeBets = false;
                }
            }

            // The adapter gets rows converted from a copy of the options list with no player
            // details, so later player updates can rebuild from the stored odds.
            betBallAdapter.setData(BetPerMatchInside.setODDStoAdapter(new ArrayList<>(this.betPerBallOdds.getOddsList()),null),true);
        }
        return true;
    }

    /**
     * The new-bet sound plays only when trigger is set and setODDStoUI accepted a new over and
     * ball.
     */
    public void setOddsData(BetPerBallOdds betPerBallOdds, boolean trigger) {
        this.betPerBallOdds = betPerBallOdds;
        boolean triggerNew= setODDStoUI();
        if(triggerNew && betPerBallOdds != null &&  getView() != null) {
            if(trigger) {
                SoundManager.getInstance().playSound(SoundManager.NEW_BET_START);
            }
        }
        matchEndToUI();
    }

    /**
     * Rebuilds the rows with other players' bet details attached. It does nothing before odds
     * arrive or without a view.
     */
    public void setODDPlayerData( RoomOddPlayerDetails playerData){
        if(betPerBallOdds != null && getView() != null)
            betBallAdapter.setData(BetPerMatchInside.setODDStoAdapter(new ArrayList<>(this.betPerBallOdds.getOddsList()),playerData),false);
    }

    /**
     * Updates the row whose odd id and outcome id match, in place. The current player is put first
     * among up to four shown players and the player count goes up by one, unless the list already
     * contains an equal entry. The amount is then added and marked for animation. Only the first
     * match is changed.
     */
    public void setODDPlayerDataMy(String oddId, int placeID, long amount){
        if(getView()==null)return;
        ArrayList<BetBallRowData> betRowDatas  = betBallAdapter.getData();
        if(betRowDatas ==null) return;
        for (int i = 0; i < betRowDatas.size(); i++) {
           BetBallRowData odd = betRowDatas.get(i);
            if (odd.getOddId().equals(oddId) && odd.getOutcomeID() == placeID) {
               String url = "";
               if(LoggedInUserData.getInstance().getAppScopedFbUserID() > 0){
                   url = "https://graph.facebook.com/" + LoggedInUserData.getInstance().getAppScopedFbUserID() + "/picture?height=71&width=65";
               }
               PlayerData playerData = new PlayerData(LoggedInUserData.getInstance().getPlayerID(), LoggedInUserData.getInstance().getFirstName(),url,GlobalData.getInstance().getLevel());
               if(!odd.getPlayerDatas().contains(playerData)){
                   odd.getPlayerDatas().add(0,new PlayerData(LoggedInUserData.getInstance().getPlayerID(), LoggedInUserData.getInstance().getFirstName(),url,GlobalData.getInstance().getLevel()));
                   // Keeps at most four shown players by dropping the last one after the insert.
                   if(odd.getPlayerDatas().size() > 4){
                       odd.getPlayerDatas().remove(odd.getPlayerDatas().size()-1);
                   }
                   odd.setPlayerCount(odd.getPlayerCount() + 1);
               }
               odd.setBetAmountAnim(true);
               odd.setBetAmount(odd.getBetAmount() + amount);
               betBallAdapter.notifyDataSetChanged();

               break;
            }
        }
    }
    /**
     * Does nothing once the match has ended, leaving matchEndToUI's notice in place. A true
     * trigger shows the break or waiting text and pops the calculator while the app is in the
     * foreground; false hides the panel.
     */
    public void setEmptyList(boolean trigger){
        if(getView()==null || GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END )
            return;
        boolean done = false;
        if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_BREAK)
            done = true;

        if(trigger){
            getView().findViewById(R.id.emptyList).setVisibility(View.VISIBLE);
            if(done){
                getView().findViewById(R.id.emptylayout2).setVisibility(View.GONE);
                ((TextView) getView().findViewById(R.id.emptytext1)).setText("Innings break. Betting will resume shortly");
            }else{
                ((TextView) getView().findViewById(R.id.emptytext1)).setText("Please wait. Bets will be shown shortly.");
                getView().findViewById(R.id.emptylayout2).setVisibility(View.GONE);
            }

            if(!GlobalData.getInstance().getAppWentToBackGround()) {
                getChildFragmentManager().popBackStack();
            }


        }else{
            getView().findViewById(R.id.emptyList).setVisibility(View.GONE);
        }

    }

    /**
     * The two underlined links switch the parent's tab to screen 1 or 2.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.emptytext2){
            setCurrent(1);
        }
        else if(view.getId()==R.id.emptytext4){
            setCurrent(2);
        }
    }


    /**
     * Writes the last delivered and next expected positions, or else the odds position, as
     * over.ball pairs joined with the current time in milliseconds into the two button views.
     */
    public void setButtonData(BallDetails ballDetails, BetPerBallOdds betPerBallOdds){
        if(getView()==null)return;
        if(ballDetails != null ){
            BallDetail lastBall = getLastBall(ballDetails);
            String ball1 = lastBall.getOverNo() + "." + lastBall.getOverBallNo();
            String ball2 = ballDetails.getNextOver() + "." + ballDetails.getNextBall();
            ((TextView)getView().findViewById(R.id.normalBall)).setText(ball1 + ","+ ball2 + "," + System.currentTimeMillis());
        }else if(betPerBallOdds != null ){
            String ball1 = betPerBallOdds.getOverNo() + "." + betPerBallOdds.getOverBallNo();
            ((TextView)getView().findViewById(R.id.extraBall)).setText(ball1 + ","+ System.currentTimeMillis());
        }
    }

    /**
     * Returns null when no ball has been delivered.
     */
    public BallDetail getLastBall(BallDetails ballDetails){
        if(ballDetails.getBallDetails().size() > 0){
            return  ballDetails.getBallDetails().get(ballDetails.getBallDetails().size() - 1);
        }
        return null;
    }

    ///DUMMY FUNCTIONS
    public BallDetails dummyBallBallDetails(){

        // Builds a BallDetails from the ddd and ballcount fields. Each call adds one more ball
        // than the previous one, and the final ball's over and ball are derived from ddd.
        BallDetails ballDetails = new BallDetails();
        ballDetails.setNextBall((ddd + 1)%6);
        ballDetails.setNextOver((ddd + 1)/6);
        List<BallDetail> ballDetails2 = new ArrayList<>();
        ballDetails.setBallDetails(ballDetails2);
        int count = ++ballcount;
        for(int i = 0; i < count; i++){
            int runs = 1;
            if(count-1 == i)
                runs = 1;

            if(i==count-1)
                ballDetails2.add(new BallDetail(1,1,ddd/6,ddd%6,runs,0,false,false,false,false,false));
            else
                ballDetails2.add(new BallDetail(1,1,1,i,i,0,false,false,false,false,false));

        }
        return ballDetails;
    }
    /**
     * Counters read by dummyBallBallDetails. ballcount grows by one on each call, and ddd is not
     * changed in this class.
     */
    int ddd = 0;
    int ballcount = 0;

    /**
     * Does nothing when the fragment is not attached to a parent; otherwise the parent must be a
     * GameTabs or the cast fails.
     */
    public void setCurrent(int pos){
        if(getParentFragment()!=null) {
            ((GameTabs) getParentFragment()).setCurrentScreen(pos, false);
        }
    }

    //JUST COMPARE OVER NO AND O VER BALL NO ALL BALLS
   //if ball 1 is bigger then return 1
   //if ball 2 is bigger then return 2

    public int greaterBall(BallDetail ball1, BallDetail ball2){
        // Over numbers are compared first, and ball numbers only within the same over, so over 3
        // ball 6 is lower than over 4 ball 1. Equal positions return 0.
        int rval = 0;
        if(ball1.getOverNo() > ball2.getOverNo()){
            rval = 1;
        }else if(ball1.getOverNo() < ball2.getOverNo()){
            rval = 2;
        }else{
            if(ball1.getOverBallNo() > ball2.getOverBallNo()){
                rval = 1;
            }else if(ball1.getOverBallNo() < ball2.getOverBallNo()){
                rval = 2;
            }
        }
        return rval;
    }


    /**
     * Nudges the arrow 30 px left and back in 1.4 s, looping with a 100 ms pause for as long as
     * the arrow is visible and translate1 still holds an animator.
     */
    private void arrowAnim(final View imgArrow){
        imgArrow.setVisibility(View.VISIBLE);
        if(translate1 != null) {
            translate1.end();
            translate1 = null;
        }
        translate1 = ObjectAnimator.ofFloat(imgArrow, "translationX", 0, -30);
                translate1.setDuration(700);
        translate1.setRepeatCount(1);
        translate1.setRepeatMode(ObjectAnimator.REVERSE);
        translate1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The loop ends when message() hides the arrow before calling end(), or when
                // translate1 is set to null.
                if(translate1 != null && imgArrow.getVisibility() == View.VISIBLE) {
                    translate1.setStartDelay(100);
                    translate1.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        translate1.start();
    }

}
