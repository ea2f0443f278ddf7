package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BatsManDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BowlerDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBNotification;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettleOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerNetWinn;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerOddDetails;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.BetSettlement;
import com.bralanor.ultimatebets.common.GreyBgTextData;
import com.bralanor.ultimatebets.common.MyPoints;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.BeltToolTipData;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.views.FbShare;
import com.bralanor.ultimatebets.views.NewMiddleStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-room screen: score, the three betting pages (ball, over, match) in one pager, the middle
 * strip (rooms other than type 2) or the message strip (type 2 rooms), the chat button and the
 * share icon. MainActivity finds the pages by the pager's "android:switcher:" tags, so all three
 * are kept alive and stay in this order.
 */
public class GameTabs extends ParentFragment implements View.OnClickListener {

    /**
     * Must match the adapter's getCount, SCREENS and tabIds; positions 0 to 2 index all three.
     */
    static final int NUM_ITEMS = 3;
    /**
     * Page names, by pager position, as the tracking reads them from getCurrentBettingON.
     */
    static final String[] SCREENS = {"BetPerBall", "BetPerOver", "BetPerMatch"};
    /**
     * Ordered like the pager pages; a tab's index is the page it opens.
     */
    int[] tabIds = {R.id.tabball, R.id.tabover, R.id.tabmatch};

    private ViewPager mPager;
    private RoomInfo roomInfo;
    private NewMiddleStrip newMiddleStrip;
    private boolean closeInit;
    /**
     * -1 so the first tabChanges(0) counts as a change and sends the request for page 0.
     */
    private int currentScreen = -1;
    private String currentChatBtnLabel = "";
    /**
     * The betted ball whose wait message is showing, so the belt rebuilds do not replay it.
     */
    private BallDetail waitBall;
    /**
     * Results already shown on the strip; a settlement can arrive both as SettlementMsg and as
     * WinnerOddDetails.
     */
    private ArrayList<String> shownResults = new ArrayList<>();

    /**
     * Posted by setChatText after a notification; brings back the standing label (type 1).
     */
    Runnable resetChatText = new Runnable() {
        public void run() {
            setChatText(1, false, false);
        }
    };
    /**
     * May run after the view is gone, hence the check; setBeltToolTipAnnounce reschedules it on
     * every show.
     */
    Runnable hideToolTip = new Runnable() {
        public void run() {
            if (getView() != null)
                getView().findViewById(R.id.belttooltip).setVisibility(View.GONE);
        }
    };

    /**
     * onActivityCreated reads roomInfo with no null check, so a RoomInfo must be stored before
     * this fragment is shown.
     */
    public GameTabs() {
        onCreateId = R.layout.fraggametabs;
        roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The strip must exist before the pages are built, since BetPerBall reports its next ball
        // here while it sets up.
        if (roomInfo.getRoomType() != 2) {
            newMiddleStrip = new NewMiddleStrip(getView().findViewById(R.id.newmiddlestrip), getHandler(), this);
        } else {
            // Type 2 rooms leave newMiddleStrip null, so every strip update below is skipped for
            // them.
            getView().findViewById(R.id.middleStripparent).setVisibility(View.VISIBLE);
            if (!GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
                BetSettlement.getInstance().showYourBetInfoShownHere(this);
            }
        }
        // The share badge uses the pair of icons of this room type; later getInstance calls get
        // this instance.
        FbShare.getInstance(getView().findViewById(roomInfo.getRoomType() == 2 ? R.id.fbIconParentSimple : R.id.fbIconParent),
                getHandler(), this);

        for (int i = 0; i < tabIds.length; i++) {
            getView().findViewById(tabIds[i]).setOnClickListener(this);
        }
        getView().findViewById(R.id.btnchatbottom).setOnClickListener(this);

        mPager = (ViewPager) getView().findViewById(R.id.pagergame);
        // All pages stay alive so socket updates reach each of them.
        mPager.setOffscreenPageLimit(NUM_ITEMS - 1);
        // Pages live in the child fragment manager, which is where getScreen looks up their tags.
        mPager.setAdapter(new GameScreenAdapter(getChildFragmentManager()));
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabChanges(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the first tab and sends its request now, without waiting for a page change.
        tabChanges(0);

        ((MainActivity) getActivity()).backToLobbyHeader(false, roomInfo.getRoomType() == 2);
        // Fills the screen from the last stored socket messages, so state that came before the
        // view exists shows at once.
        setScoreBoard((ScoreBoard) GlobalData.getInstance().getSocketMessage(ScoreBoard.class));
        MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
        if (matchOddDetails != null) {
            setOddDetails(matchOddDetails.getBetPerBallOdds(), false);
        }
        setBetCountRes(false, false, false);
        setChatText(1, false, false);
    }

    @Override
    public void onDestroyView() {
        // FbShare and BetSettlement are cleared with the view, so the next room starts with fresh
        // ones.
        super.onDestroyView();
        FbShare.removeInstance();
        BetSettlement.getInstance().clearInstance();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnchatbottom) {
            SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
            // ChatAndInvitePopupFrag turns the button back on when it closes.
            v.setVisibility(View.INVISIBLE);
            v.setEnabled(false);
            GlobalData.getInstance().setFromGameTab(true);
            OnlineFriendsInfoReq request = new OnlineFriendsInfoReq(MainActivity.MATCHID(),
                    LoggedInUserData.getInstance().getPlayerID(), MainActivity.FBIDlist(), roomInfo.getRoomId());
            MessageHandler.getInstance().sendMessage(request);
            ChatAndInvitePopupFrag chatAndInvitePopupFrag = new ChatAndInvitePopupFrag(roomInfo);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.chatpopupparent, chatAndInvitePopupFrag, chatAndInvitePopupFrag.getClass().getSimpleName());
            ft.addToBackStack(chatAndInvitePopupFrag.getClass().getSimpleName());
            // Allowing state loss lets the popup open after the state is saved; it is then lost if
            // the activity is recreated.
            ft.commitAllowingStateLoss();
        } else {
            // A tab click only moves the pager; styling and the request follow from
            // onPageSelected.
            for (int i = 0; i < tabIds.length; i++) {
                if (v.getId() == tabIds[i]) {
                    setCurrentScreen(i, true);
                }
            }
        }
    }

    public ViewPager getmPager() {
        return mPager;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isCloseInit() {
        return closeInit;
    }

    /**
     * Set when the player is leaving the room, so a bet refused meanwhile shows no popup.
     */
    public void setCloseInit(boolean closeInit) {
        this.closeInit = closeInit;
    }

    /**
     * Null until the adapter has made the page at pos.
     */
    Fragment getScreen(int pos) {
        // FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagergame + ":" + pos);
    }

    public BetPerBall getBetPerBallScreen() {
        return (BetPerBall) getScreen(0);
    }

    public BetPerOver getBetPerOverScreen() {
        return (BetPerOver) getScreen(1);
    }

    public BetPerMatch getBetPerMatchScreen() {
        return (BetPerMatch) getScreen(2);
    }

    /**
     * isTabClicked is true only for the tab buttons, which click; every caller moves the pager.
     */
    public void setCurrentScreen(int pos, boolean isTabClicked) {
        if (isTabClicked)
            SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
        // mPager is null before onActivityCreated.
        if (mPager != null)
            mPager.setCurrentItem(pos);
    }

    private void tabChanges(int pos) {
        // Can be called from the pager listener after the view is destroyed.
        if (getView() == null) return;
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = (TextView) getView().findViewById(tabIds[i]);
            tab.setTextColor(Color.parseColor(i == pos ? "#ffffff" : "#07bc9d"));
            tab.setBackgroundResource(i == pos ? R.drawable.tabsel : R.drawable.tabnormal);
        }
        // Set on every call, even when the page is the same.
        GlobalData.getInstance().setCurrentBettingON(SCREENS[pos]);
        // The request goes out only when the page really changes.
        if (pos != currentScreen) {
            currentScreen = pos;
            sendRoomOddPlayerReq(pos);
        }
    }

    /**
     * Asks who bet on the odds of one page. The bet type is the page position: 0 ball, 1 over,
     * 2 match (the match list is the one MainActivity caches as type 2).
     */
    private void sendRoomOddPlayerReq(int betType) {
        // -1 marks no over or ball: the match page always sends both as -1, the over page sends no
        // ball, and a missing odds message leaves both -1.
        int overNo = -1, ballNo = -1;
        MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
        if (matchOddDetails != null && betType == 0 && matchOddDetails.getBetPerBallOdds() != null) {
            overNo = matchOddDetails.getBetPerBallOdds().getOverNo();
            ballNo = matchOddDetails.getBetPerBallOdds().getOverBallNo();
        } else if (matchOddDetails != null && betType == 1 && matchOddDetails.getBetPerOverOdds() != null) {
            overNo = matchOddDetails.getBetPerOverOdds().getOddForOver();
        }
        RoomOddPlayerReq roomOddPlayerReq = new RoomOddPlayerReq(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(),
                roomInfo.getRoomId(), overNo, betType, ballNo, MainActivity.FBIDlist());
        MessageHandler.getInstance().sendMessage(roomOddPlayerReq);
    }

    public void setRoomOddPlayerDetails(RoomOddPlayerDetails roomOddPlayerDetails) {
        // A reply goes to the page of its bet type; one for a page not built yet is dropped.
        if (roomOddPlayerDetails.getBetType() == 0 && getBetPerBallScreen() != null) {
            getBetPerBallScreen().setODDPlayerData(roomOddPlayerDetails);
        } else if (roomOddPlayerDetails.getBetType() == 1 && getBetPerOverScreen() != null) {
            getBetPerOverScreen().setODDPlayerData(roomOddPlayerDetails);
        } else if (roomOddPlayerDetails.getBetType() == 2 && getBetPerMatchScreen() != null) {
            getBetPerMatchScreen().setODDPlayerData(roomOddPlayerDetails);
        }
    }

    /**
     * Adds the player's own bet to the row it was placed on; each page ignores odds it does not
     * list.
     */
    public void setODDPlayerDataMy(String oddId, int outcomeId, long amount) {
        // Every built page gets the bet; only the ball page takes the amount.
        if (getBetPerBallScreen() != null)
            getBetPerBallScreen().setODDPlayerDataMy(oddId, outcomeId, amount);
        if (getBetPerOverScreen() != null)
            getBetPerOverScreen().setODDPlayerDataMy(oddId, outcomeId);
        if (getBetPerMatchScreen() != null)
            getBetPerMatchScreen().setODDPlayerDataMy(oddId, outcomeId);
    }

    /**
     * Batting side first, then the bowling side, the two batsmen (runs and balls) and the bowler
     * (overs-maidens-runs-wickets).
     */
    public void setScoreBoard(ScoreBoard scoreBoard) {
        if (scoreBoard == null || getView() == null) return;
        // The room has its score: the busy cursor that setupRoomJoinUI put up goes.
        ((MainActivity) getActivity()).showBusyCursor(false);
        setText(R.id.scorebatting, scoreText(scoreBoard.getBattingTeamScore()));
        setText(R.id.scorebowling, scoreText(scoreBoard.getBowlingTeamScore()));
        BatsManDet batsman = scoreBoard.getBatsmanDet();
        BatsManDet nsBatsman = scoreBoard.getNsBatsManDet();
        BowlerDet bowler = scoreBoard.getBowlerDet();
        // '*' marks the batsman on strike; a missing batsman or bowler blanks its line.
        setText(R.id.scorebatsman1, batsman == null ? "" : batsman.getBatsManName() + "* " + batsman.getRunsScored() + " (" + batsman.getBallsFaced() + ")");
        setText(R.id.scorebatsman2, nsBatsman == null ? "" : nsBatsman.getBatsManName() + " " + nsBatsman.getRunsScored() + " (" + nsBatsman.getBallsFaced() + ")");
        setText(R.id.scorebowler, bowler == null ? "" : bowler.getBowlerName() + " " + bowler.getOversBowled() + "-" + bowler.getMaidenOvers()
                + "-" + bowler.getRunsConceded() + "-" + bowler.getWicketsTaken());
        // The ball page is told only after the score texts are set.
        if (getBetPerBallScreen() != null)
            getBetPerBallScreen().scoreBoardCallback();
    }

    private String scoreText(ScoreDet scoreDet) {
        // Short name, runs/wickets, then overs, as in "ABC 142/3 (16.4)"; null gives an empty
        // line.
        if (scoreDet == null) return "";
        return scoreDet.getTeamShortName() + " " + scoreDet.getRunsScored() + "/" + scoreDet.getWickets() + " (" + scoreDet.getOvers() + ")";
    }

    /**
     * getView must be non-null; setScoreBoard calls this only after its own check.
     */
    private void setText(int id, String text) {
        ((TextView) getView().findViewById(id)).setText(text);
    }

    /**
     * A live ball (trigger) makes the newest delivered ball of the belt glow once.
     */
    public void setBallDetails(BallDetails ballDetails, boolean trigger) {
        BetPerBall betPerBall = getBetPerBallScreen();
        // Only a live ball animates; a call with trigger false leaves the belt still.
        if (!trigger || ballDetails == null || betPerBall == null || betPerBall.getView() == null
                || betPerBall.ballDetailsFinalList == null)
            return;
        // Walks back from the end and stops at the first real ball, so only the newest one glows.
        for (int i = betPerBall.ballDetailsFinalList.size() - 1; i >= 0; i--) {
            BallDetail ballDetail = betPerBall.ballDetailsFinalList.get(i);
            // markers have negative runs and padding balls over -1
            if (ballDetail.getRuns() >= 0 && ballDetail.getOverNo() != -1) {
                betPerBall.ballAnimation(i, false);
                break;
            }
        }
    }

    /**
     * A new ball is open: the strip shows its block of overs; in type 2 rooms a live ball asks for
     * a bet when none is waiting.
     */
    public void setOddDetails(BetPerBallOdds betPerBallOdds, boolean trigger) {
        if (getView() == null || betPerBallOdds == null) return;
        if (newMiddleStrip != null) {
            // Index 1 is the current block of overs; the strip redraws, without animation, only
            // when that text changed.
            String overs = MainActivity.getNextAndPrevOvers()[1];
            if (!overs.equals(newMiddleStrip.getOverText()))
                newMiddleStrip.setOversText(overs, false);
        } else if (trigger && !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
                && !BetSettlement.getInstance().isBetPlaced()) {
            // Type 2 plain strip: the prompt shows only on a live ball with no bet placed yet.
            BetSettlement.getInstance().showPlaceaBetmessage(this);
        }
    }

    /**
     * Called on a new block of overs: the range turns over with its animation.
     */
    public void setOversTextToNewStrip(BetPerBallOdds betPerBallOdds) {
        if (newMiddleStrip != null && getView() != null)
            newMiddleStrip.setOversText(MainActivity.getNextAndPrevOvers()[1], true);
    }

    public void setNextBallText(BallDetail nextBall) {
        if (newMiddleStrip != null) {
            newMiddleStrip.setOddBall(nextBall);
            newMiddleStrip.setThirdRow(nextBall);
        }
        if (getBetPerBallScreen() != null)
            getBetPerBallScreen().setNextBallTextFromParent(nextBall);
    }

    /**
     * The ball the player bet on was bowled and waits for its score: the strip says so, or in the
     * message-box layout a tooltip over that ball shows the bet.
     */
    public void setWaitMessage(boolean isWaiting, BallDetail betBall, long betAmount) {
        // A repeat for the same over and ball is dropped, so belt rebuilds don't show it twice;
        // betBall must be non-null once waitBall is set.
        if (!isWaiting || getView() == null || (waitBall != null
                && waitBall.getOverNo() == betBall.getOverNo() && waitBall.getOverBallNo() == betBall.getOverBallNo()))
            return;
        // Stored first so the next call for this ball is skipped.
        waitBall = betBall;
        if (newMiddleStrip != null) {
            newMiddleStrip.setGreyBgTextData(new GreyBgTextData(true, GreyBgTextData.TYPE_FEEDBACK, -1, 0, 0, 0, 0, 0,
                    betAmount, betBall, 0, ""));
        } else if (GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
            setBeltToolTipAnnounce(new BeltToolTipData(BeltToolTipData.TYPE_BET, betBall, betAmount));
        }
    }

    /**
     * dp is the room left above BetPerBall's header lines for the type 2 message strip.
     */
    public void setMessageHeight(int dp) {
        if (getView() == null) return;
        View middleStripparent = getView().findViewById(R.id.middleStripparent);
        // dp is converted to pixels for the layout height.
        middleStripparent.getLayoutParams().height = (int) Utils.convertDpToPixel(dp, getActivity());
        middleStripparent.requestLayout();
    }

    public void betsLeftToUI(int betsLeft) {
        if (newMiddleStrip != null)
            newMiddleStrip.betsLeftToUI(betsLeft);
    }

    /**
     * Shows this room's stored bet count on the strip. isReset marks a new block of overs (net
     * winnings show "--"), isSpecial replaces a win or lose row still showing, and isWinnerOdds
     * leaves the net winnings to the result rows that follow.
     */
    public void setBetCountRes(boolean isReset, boolean isSpecial, boolean isWinnerOdds) {
        // Set before the checks, so a reset is recorded even without a strip.
        if (isReset)
            GlobalData.getInstance().setNewTourneJustStarted(true);
        RoomBetCntRes roomBetCntRes = (RoomBetCntRes) GlobalData.getInstance().getSocketMessage(RoomBetCntRes.class);
        // Only a count for this room is shown; a stored count for another room is ignored.
        if (newMiddleStrip == null || getView() == null || roomBetCntRes == null
                || roomBetCntRes.getRoomId() != roomInfo.getRoomId())
            return;
        // For example max 10 and 7 placed leave 3; zero or below switches the feedback position.
        int betsLeft = roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt();
        GreyBgTextData greyBgTextData = new GreyBgTextData(isSpecial, GreyBgTextData.TYPE_STARTBET, betsLeft,
                roomBetCntRes.getBetCnt(), roomBetCntRes.getRank(), roomBetCntRes.getTotalPlayers(), roomBetCntRes.getPoints(),
                roomBetCntRes.getNetWinnings(), 0, null, 0, isReset ? "RESET" : "");
        greyBgTextData.setSetNetWin(!isWinnerOdds);
        newMiddleStrip.setGreyBgTextData(greyBgTextData);
        newMiddleStrip.positionFeedbackContent(betsLeft <= 0);
        // MainActivity marks the nudge as done for players already past their minimum bets.
        if (betsLeft == 0)
            newMiddleStrip.firstOpenAnim();
    }

    /**
     * Shows each settled bet of this room on the strip, one every 4 seconds, then the net
     * winnings tick.
     */
    public void setWinnerOddDetails(WinnerOddDetails winnerOddDetails, boolean isSpecial) {
        // Cleared before the checks, so winner odds for any room end the just-started state.
        GlobalData.getInstance().setNewTourneJustStarted(false);
        if (newMiddleStrip == null || getView() == null || winnerOddDetails.getRoomId() != roomInfo.getRoomId())
            return;
        List<SettlementOddDetails> settled = winnerOddDetails.getSettleOddDetails();
        // With nothing settled only the net winnings update.
        if (settled == null || settled.isEmpty()) {
            newMiddleStrip.setNetWinnings(winnerOddDetails.getNetWinnings(), true);
            return;
        }
        int delay = 0;
        for (SettlementOddDetails details : settled) {
            // Over 12, ball 4 gives "12.4:" then the bet name; the same bet from both message
            // kinds shows once.
            String key = details.getOverNo() + "." + details.getBallNo() + ":" + details.getBetName();
            // Skipped keys add no delay, so new results do not wait behind them.
            if (shownResults.contains(key))
                continue;
            shownResults.add(key);
            BallDetail ballDetail = new BallDetail();
            ballDetail.setOverNo(details.getOverNo());
            ballDetail.setOverBallNo(details.getBallNo());
            ballDetail.setRuns(details.getRuns());
            final GreyBgTextData greyBgTextData = new GreyBgTextData(isSpecial,
                    details.getWonAmount() > 0 ? GreyBgTextData.TYPE_WIN : GreyBgTextData.TYPE_LOSE, -1, 0,
                    winnerOddDetails.getRank(), winnerOddDetails.getTotalPlayers(), winnerOddDetails.getPoints(),
                    winnerOddDetails.getNetWinnings(), details.getBetAmt(), ballDetail, details.getWonAmount(), "");
            // The runnable checks getView since it can fire after the view is gone.
            getHandler().postDelayed(new Runnable() {
                public void run() {
                    if (getView() != null)
                        newMiddleStrip.setGreyBgTextData(greyBgTextData);
                }
            }, delay);
            // Three new results show at 0, 4 and 8 seconds.
            delay += 4000;
        }
    }

    /**
     * Feeds this room's part of a settlement (its bets and net winnings) to the strip as winner
     * odds; rank and points come from the stored bet count.
     */
    public void setSettlementOddsAsWinnerOdds(SettlementMsg settlementMsg, boolean isSpecial) {
        RoomBetCntRes roomBetCntRes = (RoomBetCntRes) GlobalData.getInstance().getSocketMessage(RoomBetCntRes.class);
        // The stored bet count supplies rank, points and fallback net winnings, so nothing shows
        // without it.
        if (newMiddleStrip == null || roomBetCntRes == null || settlementMsg.getSettleOddDetails() == null)
            return;
        ArrayList<SettlementOddDetails> settled = new ArrayList<>();
        for (SettleOddDetails details : settlementMsg.getSettleOddDetails()) {
            if (details.getRoomId() == roomInfo.getRoomId())
                settled.add(new SettlementOddDetails(details.getReceiverID(), details.getPlayerID(), details.getBetName(),
                        details.getWonAmount(), details.getBetAmt(), details.getBallNo(), details.getOverNo(),
                        details.getDismissal(), details.getRuns()));
        }
        if (settled.isEmpty())
            return;
        // This room's net winnings in the settlement replace the stored value; the last entry for
        // the room wins.
        long netWinnings = roomBetCntRes.getNetWinnings();
        if (settlementMsg.getWinnerNetWinDetails() != null) {
            for (WinnerNetWinn winnerNetWinn : settlementMsg.getWinnerNetWinDetails()) {
                if (winnerNetWinn.getRoomId() == roomInfo.getRoomId())
                    netWinnings = winnerNetWinn.getNetWinnings();
            }
        }
        setWinnerOddDetails(new WinnerOddDetails(settlementMsg.getReceiverID(), settlementMsg.getPlayerID(), netWinnings,
                roomBetCntRes.getPoints(), roomInfo.getRoomId(), roomBetCntRes.getRank(), roomBetCntRes.getTotalPlayers(),
                settled), isSpecial);
    }

    /**
     * Type 2 rooms show the result in the message strip; other rooms have it on the middle strip.
     */
    public void showSettlementMessage(SettlementMsg settlementMsg, boolean isWin) {
        if (roomInfo.getRoomType() == 2 && settlementMsg.getSettleOddDetails() != null)
            BetSettlement.getInstance().showSettlementMessageNew(settlementMsg, this,
                    new ArrayList<>(settlementMsg.getSettleOddDetails()), isWin);
    }

    /**
     * A bet was taken in a type 2 room: the message strip shows it, or in the message-box layout a
     * tooltip over the open ball.
     */
    public void showRoomJoinResponseMessage(RoomJoinResponse roomJoinResponse) {
        if (roomInfo.getRoomType() != 2 || getView() == null) return;
        // Marking the bet placed stops the place-a-bet prompt in setOddDetails.
        if (!GlobalData.getInstance().getAbFeatures().isUbMessageBox()) {
            BetSettlement.getInstance().showRoomJoinResponseMessage(this);
            BetSettlement.getInstance().setBetPlaced(true);
        } else if (mPager.getCurrentItem() == 0) {
            MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
            if (matchOddDetails != null && matchOddDetails.getBetPerBallOdds() != null) {
                BallDetail ballDetail = new BallDetail();
                ballDetail.setOverNo(matchOddDetails.getBetPerBallOdds().getOverNo());
                ballDetail.setOverBallNo(matchOddDetails.getBetPerBallOdds().getOverBallNo());
                setBeltToolTipAnnounce(new BeltToolTipData(BeltToolTipData.TYPE_BET, ballDetail, roomJoinResponse.getBetAmount()));
            }
        }
    }

    /**
     * Shows the bet, win or loss for 3 seconds above its ball on the belt; nothing when that ball
     * is not on the belt.
     */
    public void setBeltToolTipAnnounce(BeltToolTipData beltToolTipData) {
        BetPerBall betPerBall = getBetPerBallScreen();
        if (getView() == null || betPerBall == null) return;
        MyPoints ballPoint = betPerBall.getBallPosition(beltToolTipData.getBallDetail());
        if (ballPoint == null) return;
        TextView toolTip = (TextView) getView().findViewById(R.id.belttooltip);
        if (beltToolTipData.getType() == BeltToolTipData.TYPE_WIN) {
            toolTip.setText("WON " + beltToolTipData.getAmount());
            toolTip.setBackgroundColor(Color.parseColor("#2e7d32"));
        } else if (beltToolTipData.getType() == BeltToolTipData.TYPE_LOSE) {
            toolTip.setText("LOST");
            toolTip.setBackgroundColor(Color.parseColor("#b71c1c"));
        } else {
            toolTip.setText("BET " + beltToolTipData.getAmount());
            toolTip.setBackgroundColor(Color.parseColor("#1565c0"));
        }
        // The ball's point is on screen; the tooltip is placed in this view, centred above it.
        int[] location = new int[2];
        getView().getLocationOnScreen(location);
        // Uses the layout param sizes, so the tooltip needs a fixed width and height. Ball x 500,
        // view x 20, width 100 give x = 430.
        toolTip.setX(ballPoint.getX() - location[0] - toolTip.getLayoutParams().width / 2);
        toolTip.setY(ballPoint.getY() - location[1] - toolTip.getLayoutParams().height);
        toolTip.setVisibility(View.VISIBLE);
        // A new tooltip restarts the 3-second timer instead of the old one hiding it early.
        getHandler().removeCallbacks(hideToolTip);
        getHandler().postDelayed(hideToolTip, 3000);
    }

    public String getCurrentChatBtnLabel() {
        return currentChatBtnLabel;
    }

    /**
     * type 1 is the standing label (unread messages, else friends online), 2 a friend came online,
     * 3 a friend joined this room, 4 a friend's chat message; 2 to 4 name the friend from the
     * message just stored. isUserAction drops a pending return to the standing label; isNotify
     * sounds and returns to it after 5 seconds.
     */
    public void setChatText(int type, boolean isUserAction, boolean isNotify) {
        if (getView() == null) return;
        int unread = GlobalData.getInstance().getUnreadChatMsgCount(roomInfo.getRoomId());
        int online = GlobalData.getInstance().getOnlinePlayerCount();
        FBNotification fbNotification = (FBNotification) GlobalData.getInstance().getSocketMessage(FBNotification.class);
        ChatResponse chatResponse = (ChatResponse) GlobalData.getInstance().getSocketMessage(ChatResponse.class);
        String label;
        // Types 2 to 4 fall back to the standing label when their message is not stored.
        if (type == 2 && fbNotification != null) {
            label = fbNotification.getName() + " is online";
        } else if (type == 3 && chatResponse != null) {
            label = chatResponse.getChatPlayerName() + " joined this room";
        } else if (type == 4 && chatResponse != null) {
            label = chatResponse.getChatPlayerName() + ": " + chatResponse.getChatText();
        } else if (unread > 0) {
            // Singular for one: "1 new message", "3 new messages".
            label = unread + (unread == 1 ? " new message" : " new messages");
        } else if (online > 0) {
            label = online + (online == 1 ? " friend online" : " friends online");
        } else {
            label = "Chat & Invite Friends";
        }
        currentChatBtnLabel = label;
        ((TextView) getView().findViewById(R.id.btnchatbottom)).setText(label);
        // The unread badge shows only when there are unread messages.
        if (unread > 0) {
            getView().findViewById(R.id.notificationLayout).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.unreadCount)).setText("" + unread);
        } else {
            getView().findViewById(R.id.notificationLayout).setVisibility(View.GONE);
        }
        if (isUserAction)
            getHandler().removeCallbacks(resetChatText);
        if (isNotify) {
            SoundManager.getInstance().playSound(SoundManager.BOTTOM_BAR_NOTIF);
            // Cleared first, so back-to-back notifications restart the 5 seconds instead of
            // stacking.
            getHandler().removeCallbacks(resetChatText);
            getHandler().postDelayed(resetChatText, 5000);
        }
    }

    /**
     * A FragmentPagerAdapter keeps its pages and tags them by position, which MainActivity's
     * lookups rely on.
     */
    public static class GameScreenAdapter extends FragmentPagerAdapter {

        public GameScreenAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Order must match SCREENS and tabIds; any other position gives the ball page.
            if (position == 1)
                return new BetPerOver();
            else if (position == 2)
                return new BetPerMatch();
            return new BetPerBall();
        }
    }
}
