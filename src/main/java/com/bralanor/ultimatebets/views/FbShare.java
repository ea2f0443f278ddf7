/*
 * Keeps one share-prompt view for a game screen. It picks the plain or regular icon and star
 * images by room type, plays their frame animations, and opens a popup when tapped. The instance
 * is built once through getInstance and reused until removeInstance clears it. startFbAnim plays
 * the icon animation, then after the icon's summed frame durations plus 500 ms calls
 * startStarAnim, which shows the star and hides it again once its own frames have run. A tap stops
 * both animations, disables the view for 3000 ms and records a tracking event.
 */
package com.bralanor.ultimatebets.views;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBShare;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.io.IOException;

public class FbShare {
    private View mainView;

    private AnimationDrawable imgIconAnimation;
    private AnimationDrawable imgStarAnimation;
    public View imgIcon;
    private View imgStar;

    private GameTabs gameTabs;
    Handler handler;
    /**
     * Stays null until the first getInstance call, and becomes null again after removeInstance.
     */
    private static FbShare instance = null;

    /**
     * The arguments are used only when no instance exists yet; once one is cached, the given view,
     * handler and tabs are ignored and the earlier ones stay in use.
     */
    public static FbShare getInstance(View mainView, Handler handler, GameTabs gameTabs){
        if(instance==null)
            instance=new FbShare(mainView, handler, gameTabs);
        return instance;
    }

    public static void removeInstance(){
        instance=null;
    }

    /**
     * The container and icon are shown only once the stored flag isFirstWinPopupShown is true;
     * otherwise only the icon is hidden. The icon animation restarts when asked, or when the icon
     * is currently not visible, so an icon that reappears animates again.
     */
    public void isShowFbShareIcon(boolean isStartAnim) {
        if(LocalStorageUtility.getBooleanValue("isFirstWinPopupShown")){
            if(isStartAnim || (imgIconAnimation != null && imgIcon.getVisibility() != View.VISIBLE)){
                imgIconAnimation.start();
            }
            mainView.setVisibility(View.VISIBLE);
            imgIcon.setVisibility(View.VISIBLE);
        } else{
            imgIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Room type 2 selects the simple icon and star views, and any other type uses the regular
     * pair. Both views' backgrounds are cast straight to AnimationDrawable, so the layouts must
     * give them frame animations.
     */
    private FbShare(View mainView, Handler handler, GameTabs gameTabs){
        this.gameTabs=gameTabs;
        this.handler=handler;
        mainView.setVisibility(View.VISIBLE);
        this.mainView=mainView;
        if(gameTabs.getRoomInfo().getRoomType()==2){
            imgIcon=(ImageView) mainView.findViewById(R.id.fbIconSimple);
            imgStar=(ImageView) mainView.findViewById(R.id.fbStarSimple);
        }else{
            imgIcon=(ImageView) mainView.findViewById(R.id.fbIcon);
            imgStar=(ImageView) mainView.findViewById(R.id.fbStar);
        }
        this.imgIconAnimation = (AnimationDrawable) imgIcon.getBackground();
        this.imgStarAnimation = (AnimationDrawable) imgStar.getBackground();
        // Runs only after the views are bound, because isShowFbShareIcon reads imgIcon and its
        // animation.
        isShowFbShareIcon(false);
        initClicks();
    }

    /**
     * Plays the whole icon-then-star sequence two seconds after the call, through the tabs'
     * handler.
     */
    private void testAnim(){
        gameTabs.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startFbAnim();
            }
        }, 2000);
    }

    private void initClicks(){
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is disabled and the re-enable is posted only while the tabs are
                // attached to an activity, because that activity's handler runs the timer.
                if((gameTabs!=null)&&(gameTabs.getActivity()!=null)) {
                    // block repeated taps for a short while
                    mainView.setEnabled(false);
                    ((MainActivity)gameTabs.getActivity()).getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mainView!=null)
                                mainView.setEnabled(true);
                        }
                    },3000);
                }
                SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
                // A running star is stopped and also hidden, while the icon is only stopped and
                // stays on screen.
                if(imgStarAnimation!=null&&imgStarAnimation.isRunning()){
                    imgStarAnimation.stop();
                    imgStar.setVisibility(View.INVISIBLE);
                }
                if(imgIconAnimation!=null&&imgIconAnimation.isRunning()){
                    imgIconAnimation.stop();
                }
                launchSharePopup();
                TrackingData trackData=new TrackingData();
                // When stored FBShare JSON is present and parses, its type is sent as St1 of the
                // event. A parse failure is only printed, and the event is still sent without St1.
                String josnString=LocalStorageUtility.getStringValue("FBShare", "");
                System.out.println("josnString"+josnString);
                if(josnString!=null&&josnString.length()>0){
                    FBShare fbShare=new FBShare();
                    try {
                        fbShare.fromJSON(josnString);
                        trackData.setSt1(""+fbShare.getType());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                trackData.setName("ClickedOnFbPrompt");
                TrackingUtility.trackAction(trackData);
            }
        });
    }

    /**
     * The start is posted to the icon's queue so it runs on the UI thread, but the delay is
     * computed at once. Example: three frames of 100 ms add up to 300, so the star starts 800 ms
     * later.
     */
    public void startFbAnim(){
        imgIcon.post(new Runnable() {
            @Override
            public void run() {
                imgIcon.setVisibility(View.VISIBLE);
                imgIconAnimation.start();
            }
        });
        int totalDuration = 0;
        for (int i = 0; i < imgIconAnimation.getNumberOfFrames(); i++) {
            totalDuration += imgIconAnimation.getDuration(i);
        }
        gameTabs.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startStarAnim();
            }
        }, totalDuration+500);
    }

    /**
     * Returns null when the container is null; otherwise it searches only inside the container.
     */
    View findViewById(int resid){
        if(mainView==null)
            return null;
        return mainView.findViewById(resid);
    }

    /**
     * A running star is stopped first, because start does nothing on an AnimationDrawable that is
     * already running. The star is hidden again once the sum of its frame durations has passed.
     */
    public void startStarAnim(){
        imgStar.post(new Runnable() {
            @Override
            public void run() {
                if(imgStarAnimation.isRunning()){
                    imgStarAnimation.stop();
                }
                imgStar.setVisibility(View.VISIBLE);
                imgStarAnimation.start();
            }
        });
        int totalDuration = 0;
        for (int i = 0; i < imgStarAnimation.getNumberOfFrames(); i++) {
            totalDuration += imgStarAnimation.getDuration(i);
        }
        gameTabs.getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                imgStar.setVisibility(View.INVISIBLE);
            }
        }, totalDuration);
    }

    public void launchSharePopup(){
        PopupManager.getInstance().showPopup(22,true);
    }
}
