/*
 * Lets the player pick a stake for one odd, shows the projected payout as stake times the odd's
 * current price, and sends a RoomJoin bet request for it. The constructor picks one of three
 * layouts and seeds the stake. Room type 2 with the bet-box flag gets four preset stakes chosen by
 * tap. Other layouts get a single stake stepped by plus and minus buttons under a time throttle.
 * The chosen odd details and stake are mirrored into GlobalData. openAnim must run before
 * closeAnim, because it caches the sliding panel that closeAnim animates. Closing pops the
 * fragment, and onDestroyView then reports CALCCLOSED to the callback.
 */
package com.bralanor.ultimatebets.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoin;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TrackingReq;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MessageCallback;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.NameConstants;

/*
 * this fragment will show the predicted amount win depending upon amount invested
 */
public class BetCalculator extends ParentFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Tag and payload sent to the callback when the view is destroyed, by any route: close button,
     * bet placed or auto-close.
     */
    public static final String CALCCLOSED = "CALCCLOSED";
    View betCalculatorParent;
    RoomInfo roomInfo;
    OddDetails details;
    MessageCallback callback;
    /**
     * Milliseconds gathered between touch events on plus or minus; viewTouched compares it with
     * 333 to throttle repeated steps.
     */
    long deltaTime;
    /**
     * Passed unchanged into every RoomJoin request; -1 unless the caller supplies an over number.
     */
    private int overNum = -1;

    /**
     * Room type 2 picks the simple layout, or the bet-box layout when that A/B flag is set; every
     * other room type uses the full calculator layout.
     */
    public BetCalculator(RoomInfo roomInfo, OddDetails details, MessageCallback callback, int overNum) {
        if (roomInfo.getRoomType() == 2)
            if (GlobalData.getInstance().getAbFeatures().isUbBetBox())
                onCreateId = R.layout.fragbetcalculatorsimplebox;
            else
                onCreateId = R.layout.fragbetcalculatorsimple;
        else
            onCreateId = R.layout.fragbetcalculator;

        this.callback = callback;
        this.roomInfo = roomInfo;
        this.details = details;
        this.overNum = overNum;
        // Stake starts at the room minimum. The four presets run from minimum to maximum in
        // thirds, with long integer division. For example, min 100 and max 1000 give 100,
        // 100+900/3=400, 100+1800/3=700 and 1000.
        betAmount = roomInfo.getMinimumBet();
        betAmount1 = betAmount;
        betAmount4 = roomInfo.getMaximumBet();
        betAmount2 = betAmount + (betAmount4 - betAmount) / 3;
        betAmount3 = betAmount + ((betAmount4 - betAmount) * 2) / 3;


        // Published so other screens read the same odd and stake while the calculator is open.
        GlobalData.getInstance().setCurrentOddDetails(this.details);
        GlobalData.getInstance().setCurrentBetAmount(betAmount);
    }

    /**
     * Replaces the odd while the view is open and recomputes the payout with the new price,
     * keeping the current stake.
     */
    public void setOddDetails(OddDetails details) {
        this.details = details;
        GlobalData.getInstance().setCurrentOddDetails(this.details);
        setData();

    }


    /**
     * betAmount is the live stake; betAmount1 to betAmount4 are the fixed presets shown in the
     * bet-box layout.
     */
    long betAmount, betAmount1, betAmount2, betAmount3, betAmount4;

    /**
     * Does nothing before the view exists or after it is gone, so setOddDetails may be called at
     * any time.
     */
    private void setData() {
        if (getView() != null) {
            String formattedStr;
            // Stakes of 9999999 or more use the short number format; smaller ones use full digits
            // in the Indian locale grouping.
            if (betAmount >= (9999999)) {
                formattedStr = Utilities.formatNumberStr(betAmount, true);
            } else {
                formattedStr = ConvertionUtility.getLocalizedNumber(betAmount, GamePlayUtils.getIndianLocale());
            }

            // The bet-box layout shows each preset with its payout, each rounded from preset times
            // price; it does not store a won amount, so onClick stores it when a preset is picked.
            if (roomInfo.getRoomType() == 2 && GlobalData.getInstance().getAbFeatures().isUbBetBox()) {
                ((TextView) getView().findViewById(R.id.betAmt1)).setText(" " + Utilities.getFormattedString(betAmount1));
                ((TextView) getView().findViewById(R.id.betAmt2)).setText(" " + Utilities.getFormattedString(betAmount2));
                ((TextView) getView().findViewById(R.id.betAmt3)).setText(" " + Utilities.getFormattedString(betAmount3));
                ((TextView) getView().findViewById(R.id.betAmt4)).setText(" " + Utilities.getFormattedString(betAmount4));
                ((TextView) getView().findViewById(R.id.winAmt1)).setText(" " + Utilities.getFormattedString(Math.round(betAmount1 * details.getCurrentPrice())));
                ((TextView) getView().findViewById(R.id.winAmt2)).setText(" " + Utilities.getFormattedString(Math.round(betAmount2 * details.getCurrentPrice())));
                ((TextView) getView().findViewById(R.id.winAmt3)).setText(" " + Utilities.getFormattedString(Math.round(betAmount3 * details.getCurrentPrice())));
                ((TextView) getView().findViewById(R.id.winAmt4)).setText(" " + Utilities.getFormattedString(Math.round(betAmount4 * details.getCurrentPrice())));
            } else {
                ((TextView) getView().findViewById(R.id.betamount)).setText(formattedStr);
                ((TextView) getView().findViewById(R.id.winamountspecial)).setText(formattedStr + " X " + (details.getCurrentPrice()));
                // Payout is rounded from stake times current price, e.g. 250 at price 1.8 gives
                // 450.
                long winAmount = Math.round(betAmount * details.getCurrentPrice());

                if (winAmount >= (9999999)) {
                    formattedStr = Utilities.formatNumberStr(winAmount, true);
                } else {
                    formattedStr = ConvertionUtility.getLocalizedNumber(winAmount, GamePlayUtils.getIndianLocale());
                }

                ((TextView) getView().findViewById(R.id.winamount)).setText(formattedStr);
                // Kept in GlobalData for other screens; updated on every stake or price change in
                // this layout.
                GlobalData.getInstance().setWonAmount(winAmount);
                // switch back from the info message to the calculator if it is showing
                checkMsgVisible();
            }
        }
    }

    /**
     * Only called from setData after its null check, so getView() is non-null here. It also
     * replays the slide-in animation when it swaps panels.
     */
    private void checkMsgVisible() {


        if (getView().findViewById(R.id.txtInfo).getVisibility() == View.VISIBLE) {
            getView().findViewById(R.id.txtInfo).setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.calculater_parent).setVisibility(View.VISIBLE);
            openAnim();
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData();

        // Close only starts the slide-out; the fragment is popped when that animation ends.
        getView().findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
                closeAnim();


            }
        });

        // Also caches betCalculatorParent, which closeAnim depends on.
        openAnim();


        // The listener set must match the layout chosen in the constructor, since the other
        // layout's ids are not wired here.
        if (roomInfo.getRoomType() == 2 && GlobalData.getInstance().getAbFeatures().isUbBetBox()) {
            getView().findViewById(R.id.betAmtParent1).setOnClickListener(this);
            getView().findViewById(R.id.betAmtParent2).setOnClickListener(this);
            getView().findViewById(R.id.betAmtParent3).setOnClickListener(this);
            getView().findViewById(R.id.betAmtParent4).setOnClickListener(this);
        } else {
            // Touch listeners rather than click listeners, so holding a button can step the stake
            // repeatedly.
            getView().findViewById(R.id.plus).setOnTouchListener(this);
            getView().findViewById(R.id.minus).setOnTouchListener(this);
            getView().findViewById(R.id.btnplacebet).setOnClickListener(this);

        }
        // The two branches differ only in the event name, which tells apart room type 2.
        if (roomInfo.getRoomType() == 2) {
            TrackingData trackingData = new TrackingData();
            trackingData.setSt1("LATER");
            trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
            trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
            trackingData.setName("ClickedOnBetOption_SBR");
            trackingData.setValue("" + betAmount);
            TrackingUtility.trackAction(trackingData);
        } else {
            TrackingData trackingData = new TrackingData();
            trackingData.setSt1("LATER");
            trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
            trackingData.setSt3(GlobalData.getInstance().getCurrentPayouts());
            trackingData.setName("ClickedOnBetOption");
            trackingData.setValue("" + betAmount);
            TrackingUtility.trackAction(trackingData);
        }
        // Reads the latest cached MatchOddDetails socket message; the request labels the moment as
        // over and ball, e.g. over 5 ball 3 gives "5.3".
        MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance()
                .getSocketMessage(MatchOddDetails.class);
        BetPerBallOdds betPerBallOdds = matchOddDetails.getBetPerBallOdds();
        TrackingReq trackingReq = new TrackingReq(MainActivity.MATCHID(), LoggedInUserData.getInstance().getPlayerID(), roomInfo.getRoomId(), 1,
                betPerBallOdds.getOverNo() + "." + betPerBallOdds.getOverBallNo());
        MessageHandler.getInstance().sendMessage(trackingReq);


        TrackingData trackingData = new TrackingData();
        trackingData.setSt1("LATER");
        trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
        trackingData.setSt3("-1");
        trackingData.setName("PayoutPlayers");
        trackingData.setValue(roomInfo.getPlayersCnt() + "");
        TrackingUtility.trackAction(trackingData);
        // The stake starts at the minimum, so minus starts disabled and plus enabled. This block
        // runs only when the bet-box flag is off.
        if (!GlobalData.getInstance().getAbFeatures().isUbBetBox()) {
            enableButton(R.id.minus, false);
            getView().findViewById(R.id.minus).setBackgroundResource(R.drawable.btnminus_disabled);
            enableButton(R.id.plus, true);
            if (roomInfo.getRoomType() == 2)
                getView().findViewById(R.id.winamountspecial).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Toggles only the enabled state of plus or minus; any other id is ignored and backgrounds are
     * left to the caller.
     */
    private void enableButton(int btnId, boolean enable) {
        if (btnId == R.id.minus) {
            ImageView img = (ImageView) getView().findViewById(R.id.minus);
            if (img != null) {
                img.setEnabled(enable);
            }
        } else if (btnId == R.id.plus) {
            ImageView img = (ImageView) getView().findViewById(R.id.plus);
            if (img != null) {
                img.setEnabled(enable);
            }
        }
    }

    /**
     * Puts the panel at half the screen width at once, then after 100 ms slides it by its own
     * width. The delay lets the panel be laid out so getWidth() is measured.
     */
    public void openAnim() {

        betCalculatorParent = getView().findViewById(R.id.betCalculatorParent);
        betCalculatorParent.setX(Utilities.getScreenWidth(getActivity()) / 2.0f);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                ObjectAnimator translateAnim = ObjectAnimator.ofFloat(betCalculatorParent, "translationX",
                        betCalculatorParent.getX() - betCalculatorParent.getWidth());
                translateAnim.setDuration(100);
                translateAnim.start();
                SoundManager.getInstance().playSound(SoundManager.WINDOW_SLIDE);


            }
        }, 100);

    }


    /**
     * Slides the panel off to the right over 100 ms. The back stack pop waits for the animation
     * end and is skipped if the view has already gone.
     */
    public void closeAnim() {
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(betCalculatorParent, "translationX",
                Utilities.getScreenWidth(getActivity()));

        translateAnim.setDuration(100);
        translateAnim.start();
        translateAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getView() != null) {
                    getFragmentManager().popBackStack();
                }

            }
        });
    }


    /**
     * Tells the listener on every teardown, whether the user closed the calculator or placed a
     * bet.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callback != null) {
            callback.message(new GameMessageObject(CALCCLOSED, CALCCLOSED));
        }

    }


    /**
     * Swaps the calculator for the info text and slides it in again. It auto-closes after 10
     * seconds if the view still exists, and stores a per-match, per-player first-bet marker.
     */
    private void showInfoMessage() {
        getView().findViewById(R.id.txtInfo).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.calculater_parent).setVisibility(View.INVISIBLE);
        openAnim();
        getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getView() != null)
                    closeAnim();

            }
        }, 10000);
        LocalStorageUtility.storeLocally("firstBet" + GlobalData.getInstance().getCurrentOddDetails().getMatchId() + LoggedInUserData.getInstance().getPlayerID(), 1);
    }


    @Override
    public void onClick(View v) {
        // Among the ids tested, only the place-bet button passes this test; the preset taps are
        // handled by the block below.
        if (v.getId() != R.id.minus && v.getId() != R.id.plus && v.getId() == R.id.btnplacebet) {

            // Clears the per-player arrow hint once a bet is attempted, and only while the
            // message-box flag is on.
            if (GlobalData.getInstance().getAbFeatures().isUbMessageBox()
                    && LocalStorageUtility.getBooleanValue(LoggedInUserData.getInstance().getPlayerID() + "showArrow", true)) {
                LocalStorageUtility.storeLocally(LoggedInUserData.getInstance().getPlayerID() + "showArrow", false);
            }


            AccountDetailResponse response = (AccountDetailResponse) GlobalData.getInstance()
                    .getSocketMessage(AccountDetailResponse.class);
            long amount = response.getChipsStck();
            // For room type 2 with all three A/B flags off, records that place bet was pressed,
            // unless the player has stored showBetPlayers as false.
            if (roomInfo.getRoomType() == 2 && !GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers() && !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds() && !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
                    ) {
                if (LocalStorageUtility.getBooleanValue("showBetPlayers" + LoggedInUserData.getInstance().getPlayerID(), true)) {
                    GlobalData.getInstance().setPlaceBetClicked(true);
                }
            }


            // The stake is checked against the chip stack from the last cached
            // AccountDetailResponse. If it is larger, popup 4 and a tracking event replace the
            // bet; if it is equal or smaller, RoomJoin is sent.
            if (betAmount > amount) {
                if (LocalStorageUtility.getBooleanValue("showBetPlayers" + LoggedInUserData.getInstance().getPlayerID(), true)) {
                    NameConstants.nameAndProfilePicParentVisibility = View.GONE;
                }
                PopupManager.getInstance().showPopup(4, true);
                TrackingData trackingData = new TrackingData();
                trackingData.setSt1("LATER");
                trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
                trackingData.setSt3(amount + "");
                trackingData.setValue(betAmount + "");
                trackingData.setName("InsufficientBalance");
                TrackingUtility.trackAction(trackingData);
            } else {
                SoundManager.getInstance().playSound(SoundManager.PLACE_A_BET);
                RoomJoin roomJoin = new RoomJoin(MainActivity.MATCHID(), LoggedInUserData
                        .getInstance().getPlayerID(), details.getOddId(), betAmount, roomInfo.getRoomId(), details.getOutcomeId(), overNum);

                MessageHandler.getInstance().sendMessage(roomJoin);
            }

            // Runs whether or not the bet was sent, so the calculator always closes after pressing
            // place bet.
            closeAnim();
            if (callback != null) {
                // The payload is the class's simple name, "BetCalculator", with no data;
                // CALCCLOSED follows later from onDestroyView.
                callback.message(new GameMessageObject(this.getClass().getSimpleName(), null));
            }

        }

        // Bet-box layout: a preset tap both chooses the stake and places the bet in one step.
        if (v.getId() == R.id.betAmtParent1 ||
                v.getId() == R.id.betAmtParent2 ||
                v.getId() == R.id.betAmtParent3 ||
                v.getId() == R.id.betAmtParent4) {

            if (v.getId() == R.id.betAmtParent1)
                betAmount = betAmount1;
            else if (v.getId() == R.id.betAmtParent2)
                betAmount = betAmount2;
            else if (v.getId() == R.id.betAmtParent3)
                betAmount = betAmount3;
            else if (v.getId() == R.id.betAmtParent4)
                betAmount = betAmount4;


            AccountDetailResponse response = (AccountDetailResponse) GlobalData.getInstance()
                    .getSocketMessage(AccountDetailResponse.class);
            long amount = response.getChipsStck();
            if (betAmount > amount) {
                if (LocalStorageUtility.getBooleanValue("showBetPlayers" + LoggedInUserData.getInstance().getPlayerID(), true)) {
                    NameConstants.nameAndProfilePicParentVisibility = View.GONE;
                }
                PopupManager.getInstance().showPopup(4, true);
                TrackingData trackingData = new TrackingData();
                trackingData.setSt1("LATER");
                trackingData.setSt2(GlobalData.getInstance().getCurrentBettingON());
                trackingData.setSt3(amount + "");
                trackingData.setValue(betAmount + "");
                trackingData.setName("InsufficientBalance");
                TrackingUtility.trackAction(trackingData);
            } else {
                SoundManager.getInstance().playSound(SoundManager.PLACE_A_BET);
                RoomJoin roomJoin = new RoomJoin(MainActivity.MATCHID(), LoggedInUserData
                        .getInstance().getPlayerID(), details.getOddId(), betAmount, roomInfo.getRoomId(), details.getOutcomeId(), overNum);

                MessageHandler.getInstance().sendMessage(roomJoin);
                // Stored here because setData does not set the won amount in this layout.
                long winAmount = Math.round(betAmount * details.getCurrentPrice());
                GlobalData.getInstance().setWonAmount(winAmount);
            }

            closeAnim();
            if (callback != null) {
                callback.message(new GameMessageObject(this.getClass().getSimpleName(), null));
            }

        }


    }

    /**
     * -1 marks that no touch has been timed since the last press, so the next step fires at once.
     */
    private long oldTime = -1;

    /**
     * Returns true for every event, consuming the gesture so the plus and minus views never get
     * click events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN)
            SoundManager.getInstance().playSound(SoundManager.PLUS_MINUS);


        // A fresh press resets the timer so the first step is immediate; move events repeat the
        // step under the throttle; release only updates the button look.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setDrawableonTouch(v, true);
            deltaTime = 0;
            oldTime = -1;
            viewTouched(v.getId());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            viewTouched(v.getId());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setDrawableonTouch(v, false);
        }

        return true;
    }

    /**
     * On press it shows the pressed image. On release it sets the limit state of the released
     * button and re-enables the opposite one. buttonBG then runs last and sets the final
     * backgrounds and enabled states of both.
     */
    void setDrawableonTouch(View v, boolean action) {

        if (action) {
            if (v.getId() == R.id.minus) {
                v.setBackgroundResource(R.drawable.btnminus_sel);
            } else if (v.getId() == R.id.plus) {
                v.setBackgroundResource(R.drawable.btnplus_sel);
            }
        } else {

            if (v.getId() == R.id.minus) {
                // At or below the room minimum, minus is shown disabled.
                if (betAmount <= roomInfo.getMinimumBet()) {
                    v.setBackgroundResource(R.drawable.btnminus_disabled);
                    v.setEnabled(false);

                } else {
                    v.setBackgroundResource(R.drawable.btnminus);

                }
                View view = getView().findViewById(R.id.plus);
                if (!view.isEnabled()) {
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.btnplus);

                }


            } else if (v.getId() == R.id.plus) {
                // With a maximum of -1 this is always true, and buttonBG(more) then keeps plus
                // enabled.
                if (betAmount >= roomInfo.getMaximumBet()) {
                    v.setBackgroundResource(R.drawable.btnplus_disabled);
                    v.setEnabled(false);
                } else {
                    v.setBackgroundResource(R.drawable.btnplus);
                }
                View view = getView().findViewById(R.id.minus);
                if (!view.isEnabled()) {
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.btnminus);
                }


            }


            // Same codes as in buttonBG: 0 means at minimum, 1 means between limits, 2 means at
            // maximum.
            int less = 0;
            int balanced = 1;
            int more = 2;
            if (v.getId() == R.id.minus) {
                if (betAmount <= roomInfo.getMinimumBet()) {
                    buttonBG(less);

                } else {

                    buttonBG(balanced);
                }
            } else if (v.getId() == R.id.plus) {
                if (betAmount >= roomInfo.getMaximumBet()) {
                    buttonBG(more);
                } else {
                    buttonBG(balanced);
                }
            }

        }
    }

    /**
     * Sets both buttons for a limit state. 0 disables minus; 1 enables both with selector
     * backgrounds; 2 disables plus, unless the room maximum is -1, where both stay enabled.
     */
    public void buttonBG(int state) {

        int less = 0;
        int balanced = 1;
        int more = 2;
        if (state == less) {
            getView().findViewById(R.id.minus).setEnabled(false);
            getView().findViewById(R.id.minus).setBackgroundResource(R.drawable.btnminus_disabled);
            getView().findViewById(R.id.plus).setEnabled(true);
            getView().findViewById(R.id.plus).setBackgroundResource(R.drawable.plusbgselector);

        } else if (state == balanced) {
            getView().findViewById(R.id.minus).setEnabled(true);
            getView().findViewById(R.id.minus).setBackgroundResource(R.drawable.minusbgselector);
            getView().findViewById(R.id.plus).setEnabled(true);
            getView().findViewById(R.id.plus).setBackgroundResource(R.drawable.plusbgselector);

        } else if (state == more) {
            if (roomInfo.getMaximumBet() == -1) {
                getView().findViewById(R.id.minus).setEnabled(true);
                getView().findViewById(R.id.minus).setBackgroundResource(R.drawable.minusbgselector);
                getView().findViewById(R.id.plus).setEnabled(true);
                getView().findViewById(R.id.plus).setBackgroundResource(R.drawable.plusbgselector);
            } else {

                getView().findViewById(R.id.minus).setEnabled(true);
                getView().findViewById(R.id.minus).setBackgroundResource(R.drawable.minusbgselector);
                getView().findViewById(R.id.plus).setEnabled(false);
                getView().findViewById(R.id.plus).setBackgroundResource(R.drawable.btnplus_disabled);
            }

        }

    }

    /**
     * Runs on press and on every move event. Time since the previous event is added up, and a step
     * is taken on the first event or once the total passes 333 ms.
     */
    void viewTouched(int id) {


        // On the first event oldTime is -1, so this total is meaningless; the oldTime check below
        // lets that step through and then resets the total.
        deltaTime = deltaTime + (System.currentTimeMillis() - oldTime);


        // repeat the step while held, at most once every 333 ms
        if ((oldTime == -1 || deltaTime > 333)) {
            deltaTime = 0;
            if (id == R.id.minus) {
                enableButton(R.id.plus, true);
                // The clamp checks one step past the new value. With min 10 and increment 10, 30
                // steps to 20 and stays; 25 steps to 15, and since 15-10=5 is below 10 it becomes
                // 10.
                betAmount -= roomInfo.getIncremental();
                if (betAmount - roomInfo.getIncremental() < roomInfo.getMinimumBet()) {

                    betAmount = roomInfo.getMinimumBet();

                }
                setData();

            } else if (id == R.id.plus) {
                enableButton(R.id.minus, true);
                // Clamped only when the maximum is positive. With max 100 and increment 10, 85
                // steps to 95, and 95+10 exceeds 100, so it becomes 100. With max -1 the stake can
                // grow without limit.
                betAmount += roomInfo.getIncremental();
                if (betAmount + roomInfo.getIncremental() > roomInfo.getMaximumBet()
                        && roomInfo.getMaximumBet() > 0) {

                    betAmount = roomInfo.getMaximumBet();
                }
                setData();

            }

        }

        // Set after every event, stepped or not, so the next event adds only the gap since this
        // one.
        oldTime = System.currentTimeMillis();


    }


}
