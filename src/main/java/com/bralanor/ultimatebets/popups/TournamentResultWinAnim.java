/*
 * Builds and animates the tournament result popup from per-tournament winner records. A caller
 * first fills the singleton's fields through setWinnerData (or addDummyData), then init binds
 * those values to the popup views. When points were won, init runs a timed sequence: the congrats
 * text scales in, the stars animate with a sound, and the points count up, after which the button
 * fades in. Either button dismisses the popup and drops the singleton, then either opens the level
 * progress flow or calls readyForReset on the activity.
 */
package com.bralanor.ultimatebets.popups;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TournamentWinner;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TrnWinnerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerSlabDetails;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.fragments.privateroom.WinnerData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TournamentResultWinAnim {
    /**
     * Created lazily by getInstance; removeInstance clears it so the next getInstance returns a
     * new object whose fields are back at their defaults.
     */
    private static TournamentResultWinAnim instance = null;
    /**
     * Filled only by addDummyData.
     */
    private ArrayList<WinnerData> datas = new ArrayList<>();
    private Button awesomeBtn;
    private BasePopup basePopup;
    private MainActivity mainActivity;
    private View parentLayout;

    /**
     * Player count shown after the slash in the rank text, taken from getRegisteredPlayer.
     */
    private int rankOutOff;
    private long netWinnings;
    private int points;
    /**
     * Points won in entries other than the one whose rank, winnings and points are displayed; the
     * extra row appears only when this is above zero.
     */
    private int ohterTournamentPoints;
    private int rank;
    private int totalWonPoints;
    private TextView txtPoints;
    private String tournamentHeader;
    /**
     * Set when any winner entry has points of zero or more; when nothing was won and this is still
     * false, init also shows the didNotPlaceMinBet view.
     */
    private boolean is10Completed=false;

    protected TournamentResultWinAnim() {

    }

    public int getTotalWonPoints() {
        return totalWonPoints;
    }

    public void setTotalWonPoints(int totalWonPoints) {
        this.totalWonPoints = totalWonPoints;
    }

    public static TournamentResultWinAnim getInstance() {
        if (instance == null) {
            instance = new TournamentResultWinAnim();
        }
        return instance;
    }

    public static void removeInstance() {
        instance = null;
    }


    /**
     * Must run after the winner fields are set, because it reads them straight into the views. The
     * Handler objects it creates bind to the calling thread's looper, so call it on the UI thread.
     */
    public void init(View parentLayout, BasePopup basePopup, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.basePopup = basePopup;
        this.parentLayout = parentLayout;
        // Keeps the popup from being cancelled by the system, so the buttons below are the only
        // way out.
        basePopup.setCancelable(false);

        final ImageView leftStar = (ImageView) parentLayout.findViewById(R.id.start_left);
        final ImageView rightStar = (ImageView) parentLayout.findViewById(R.id.start_right);

        final TextView txtCongrats = (TextView) parentLayout.findViewById(R.id.congratsText);

        TextView rank = (TextView) parentLayout.findViewById(R.id.txtTWRank);
        TextView netWinnings = (TextView) parentLayout.findViewById(R.id.txtTWNetWinnings);
        TextView points = (TextView) parentLayout.findViewById(R.id.txtTWPoints);

        // Shows for example "3/50" for rank 3 of 50 registered players.
        rank.setText("" + this.rank + "/" + rankOutOff);
        long wonAmount = this.netWinnings;
        String formattedStr;
        // Large amounts use the compact format, smaller ones the localized format
        if (wonAmount >= 9999999) {
            formattedStr = Utilities.formatNumberStr(wonAmount, true);
        }
        else {
            formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount, GamePlayUtils.getIndianLocale());
        }
        netWinnings.setText(formattedStr);
        wonAmount = this.points;
        if (wonAmount >= 9999999) {
            formattedStr = Utilities.formatNumberStr(wonAmount, true);
        }
        else {
            formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount, GamePlayUtils.getIndianLocale());
        }

        points.setText(formattedStr);

        // A value of zero or below hides the row with INVISIBLE rather than GONE, so the row keeps
        // its space in the layout.
        if (ohterTournamentPoints > 0) {
            parentLayout.findViewById(R.id.otherPointsParent).setVisibility(View.VISIBLE);
            wonAmount = ohterTournamentPoints;
            if (wonAmount >= 9999999) {
                formattedStr = Utilities.formatNumberStr(wonAmount, true);
            }
            else {
                formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount, GamePlayUtils.getIndianLocale());
            }

            ((TextView) parentLayout.findViewById(R.id.txtTWOtherPoints)).setText(formattedStr);
        } else {
            parentLayout.findViewById(R.id.otherPointsParent).setVisibility(View.INVISIBLE);
        }

        txtPoints = (TextView) parentLayout.findViewById(R.id.pointsLabel);
        ((TextView) parentLayout.findViewById(R.id.header_over)).setText("Over " + tournamentHeader + " ");
        awesomeBtn = (Button) parentLayout.findViewById(R.id.awesomeBtn);
        final Typeface boldTf = FontTextView.getFont(mainActivity.getResources().getString(R.string.ttf_besas), mainActivity);
        awesomeBtn.setTypeface(boldTf);

        // The same listener serves both the awesome button and the close button. It clears the
        // singleton before dismissing. This object still runs showLevelProgress with its own
        // totalWonPoints.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                TournamentResultWinAnim.removeInstance();
                TournamentResultWinAnim.this.basePopup.dismiss();
                if (totalWonPoints > 0) {
                    showLevelProgress();
                }
                else {
                    mainActivity.readyForReset();
                }
            }
        };

        awesomeBtn.setOnClickListener(listener);
        parentLayout.findViewById(R.id.tournamentResultClosebtn).setOnClickListener(listener);

        txtCongrats.setVisibility(View.INVISIBLE);
        leftStar.setVisibility(View.INVISIBLE);
        rightStar.setVisibility(View.INVISIBLE);

        // The win path hides the lost text and starts the button fully transparent.
        // alphaAnimMakeVisible only reveals it once the points counter ends.
        if (totalWonPoints > 0) {
            parentLayout.findViewById(R.id.txtLost).setVisibility(View.INVISIBLE);
            awesomeBtn.setAlpha(0f);
            awesomeBtn.setText("AWESOME!");

            // Delays are measured from this call, not chained. Congrats starts at 200 ms, the
            // stars at 1000 ms, and the points at 1500 ms. The counter runs for 500 ms, so the
            // button fades in at about 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    txtCongrats.setVisibility(View.VISIBLE);
                    showCongratsAnim(txtCongrats);
                }
            }, 200);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    leftStar.setVisibility(View.VISIBLE);
                    rightStar.setVisibility(View.VISIBLE);
                    loadStarAnim(leftStar, rightStar);
                }
            }, 1000);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    alphaAnimMakeVisible(parentLayout.findViewById(R.id.pointsLayout), 200);
                    animatePointTextView(0, totalWonPoints, txtPoints);
                }
            }, 1500);
        } else {
            // A loss with no entry of zero or more points gets the extra minimum-bet notice.
            if (!is10Completed) {
                parentLayout.findViewById(R.id.didNotPlaceMinBet).setVisibility(View.VISIBLE);
            }
            parentLayout.findViewById(R.id.txtLost).setVisibility(View.VISIBLE);
            // The button is visible at once here, because no counter animation runs to fade it in.
            awesomeBtn.setAlpha(1f);
            awesomeBtn.setText("OKAY!");
        }
    }

    private void showCongratsAnim(TextView txtCongrats) {
        // Scales both axes from 0 to 1 over 700 ms. The overshoot interpolator carries the scale
        // briefly past 1 before it settles.
        ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(txtCongrats,
                PropertyValuesHolder.ofFloat("scaleX", 0,
                        1), PropertyValuesHolder.ofFloat("scaleY", 0, 1));
        scaleDown.setDuration(700);
        scaleDown.setInterpolator(new OvershootInterpolator(1));
        scaleDown.start();
    }

    private void loadStarAnim(ImageView leftStar, ImageView rightStar) {
        SoundManager.getInstance().playSound(SoundManager.TOURNAMENT_RESULTS);

        loadStarAnim(leftStar);
        loadStarAnim(rightStar);
    }

    /**
     * The star's background must be an AnimationDrawable, or the cast fails. One-shot mode plays
     * the frames once and stops on the last frame.
     */
    private void loadStarAnim(ImageView star) {
        final AnimationDrawable frameAnimation = (AnimationDrawable) star.getBackground();
        frameAnimation.setOneShot(true);
        frameAnimation.start();
    }

    private void alphaAnimMakeVisible(View view, int duration) {
        // Animates alpha from its current value up to 1. The view should already be at a lower
        // alpha, or nothing visible happens. The listener added afterwards does nothing.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1);
        alphaAnim.setDuration(duration);
        alphaAnim.start();
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Counts from initialValue to finalValue over 500 ms. Each frame is formatted the same way as
     * the static fields in init, so the last frame matches the final total. When the count
     * finishes, the awesome button fades in over 300 ms.
     */
    public void animatePointTextView(int initialValue, int finalValue, final TextView textview) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is boxed, so it is read through Number before the 9999999
                // threshold check.
                long wonAmount = ((Number)valueAnimator.getAnimatedValue()).longValue();
                String formattedStr;
                if (wonAmount >= 9999999) {
                    formattedStr = Utilities.formatNumberStr(wonAmount, true);
                }
                else {
                    formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount, GamePlayUtils.getIndianLocale());
                }
                textview.setText(formattedStr);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                alphaAnimMakeVisible(awesomeBtn, 300);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    // Shows the result popup with sample data
    public void startDummy() {
        // Fetches the cached MyPlayerPoints message and feeds it ten slab entries. Entry i carries
        // (i*5+1)*80 and i+5, so i=0 gives 80 and 5, and i=9 gives 3680 and 14.
        MyPlayerPoints myPlayerPoints=(MyPlayerPoints)(GlobalData.getInstance().getSocketMessage(MyPlayerPoints.class.getSimpleName()));
        List<WinnerSlabDetails> winnerSorlabDetail = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            winnerSorlabDetail.add(new WinnerSlabDetails(0, 0, (i * 5 + 1) * 80, (i + 5)));
        }
        myPlayerPoints.makeTotalArray(winnerSorlabDetail, 100);
        // After 500 ms it fills the fields, then shows popup 10.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addDummyData();
                PopupManager.getInstance().showPopup(10,true);
            }
        }, 500);
    }

    /**
     * The loop runs once, so totalWonPoints equals that single entry's points. The first
     * assignment to ohterTournamentPoints is therefore 0, and the later += adds total minus
     * points, which is also 0. Any exception is only printed, and the total reached so far is
     * returned.
     */
    public int addDummyData() {
        try {
            datas.clear();
            totalWonPoints = 0;
            for (int i = 0; i < 1; i++) {
                WinnerData winnerData = new WinnerData(2950000, 99000000, "Test Player", 999, 5000, 999999, 9999);
                is10Completed=true;
                datas.add(winnerData);
                totalWonPoints+=winnerData.getPoints();
            }
            System.out.println("aaaaaaaaaaaaaaaaaaaaa"+datas);
            ohterTournamentPoints=(totalWonPoints-datas.get(0).getPoints());

            rank = datas.get(0).getRank();
            netWinnings = datas.get(0).getNetWinnings();
            points = datas.get(0).getPoints();
            rankOutOff = datas.get(0).getRankOutOff();
            ohterTournamentPoints += totalWonPoints - points;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalWonPoints;
    }

    /**
     * Returns the summed positive points, or 0 for a null argument. Only entries with positive
     * points count toward the total and can become the displayed entry. An entry in the current
     * RoomInfo room always becomes the displayed one. Other rooms' entries do so only while no
     * matching entry has been seen. Example: A in room 5 with 30 points, then B in room 7 with 20
     * points, current room 7. A is displayed first and then replaced by B, giving a total of 50
     * and other points of 30.
     */
    public int setWinnerData(TrnWinnerDetails trnWinnerDetails) {
        if (trnWinnerDetails != null) {
            tournamentHeader = trnWinnerDetails.getTournamentName();
            totalWonPoints = 0;
            int count = 0;
            // May be null, in which case no entry matches and the last positive entry is
            // displayed.
            RoomInfo roomInfo=((RoomInfo)(GlobalData.getInstance().getSocketMessage(RoomInfo.class.getSimpleName())));
            List<TournamentWinner> tournamentWinners = trnWinnerDetails.getTournamentWinner();
            for (int i = 0; i < tournamentWinners.size(); i++) {
                TournamentWinner tournWinner = tournamentWinners.get(i);
                // Checked before the positive filter, so an entry with exactly 0 points still
                // counts as having played.
                if(tournWinner.getPoints()>=0){
                    is10Completed=true;
                }
                if (tournWinner.getPoints() > 0) {
                    totalWonPoints += tournWinner.getPoints();
                    int rankCount = tournWinner.getRank();
                    int rankOutOffCount = tournWinner.getRegisteredPlayer();
                    long netWinningsCount = tournWinner.getNetWinnings();
                    int pointsCount = tournWinner.getPoints();

                    if (roomInfo != null && roomInfo.getRoomId() == tournWinner.getRoomId()) {
                        rank = rankCount;
                        rankOutOff = rankOutOffCount;
                        netWinnings = netWinningsCount;
                        points = pointsCount;
                        count++;
                    } else {
                        if (count == 0) {
                            rank = rankCount;
                            rankOutOff = rankOutOffCount;
                            netWinnings = netWinningsCount;
                            points = pointsCount;
                        }
                    }
                } else {
                    // Negative points are written back as 0 on the message object itself.
                    tournWinner.setPoints(0);
                }
            }
            // When nothing was won, the first entry's values are shown.
            if (totalWonPoints <= 0) {
                TournamentWinner tournWinner = tournamentWinners.get(0);
                rank = tournWinner.getRank();
                rankOutOff = tournWinner.getRegisteredPlayer();
                netWinnings = tournWinner.getNetWinnings();
                points = tournWinner.getPoints();
            }

            // Adds the total minus the displayed points to the existing value rather than
            // overwriting it.
            ohterTournamentPoints += totalWonPoints - points;
            return totalWonPoints;
        } else {
            return 0;
        }
    }

    /**
     * LevelProgressAnim receives the total won points and reports whether a level was gained. On a
     * level-up, LevelUpAnim gets the old and final levels, and popup 11 is shown; otherwise popup
     * 14 is shown.
     */
    public void showLevelProgress() {
        boolean isLevelUp = LevelProgressAnim.getInstance().setLevelProgressData(totalWonPoints);
        if (isLevelUp) {
            LevelUpAnim.getInstance().setLevelUpData(LevelProgressAnim.getInstance().getLevel(), LevelProgressAnim.getInstance().getFinalLevel());
            PopupManager.getInstance().showPopup(11,true);
        } else {
            PopupManager.getInstance().showPopup(14,true);
        }
    }

}
