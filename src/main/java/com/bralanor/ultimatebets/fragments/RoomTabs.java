/*
 * Runs the lobby screen: the player's name, photo and points-level progress, a countdown or status
 * banner for the next match, and entry buttons for betting and tournaments. Most data comes from
 * socket responses cached in GlobalData and read back by class, so methods such as
 * setScreenTypeToUI, showList and onClick depend on those cached responses being present. Two
 * timers share the fragment. One polls room info every ten seconds while the first pager page is
 * showing. The other counts down the last day before a match and asks for fresh match and room
 * info when it runs out. Button taps become tagged GameMessageObject messages sent to the activity
 * callback.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PointSlabDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.CoinAddAnim;
import com.bralanor.ultimatebets.common.ComplexProgressBar;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.ProgressView;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.controllers.LobbyScreenController;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerDetails;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.constants.NameConstants;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the click listener for the four bottom buttons registered in setClickListeners, and as
 * the host of the single-page room pager.
 */
public class RoomTabs extends ParentFragment implements View.OnClickListener{
	
	/**
	 * Page count returned by MyAdapter, so the pager holds one Rooms page at position 0, the page
	 * the polling task checks for.
	 */
	final static int NUM_ITEMS = 1;
	MyAdapter mAdapter;
	private ViewPager mPager;
	/**
	 * These values match PlayTournRes.getScreenType(), which setScreenTypeToUI and onClick compare
	 * against the literals 1, 2 and 3.
	 */
	public final static int SCREEN_NEWUSER = 1;
	public final static int SCREEN_FRIENDS = 2;
	public final static int SCREEN_EXPUSER = 3;
	View leftPlayerProfile;
	int aa = 2;
	
	ImageView ads;
	ProgressView progressView;
	ComplexProgressBar cprogressView;
	MyPlayerPoints myPlayerPoints;
	/**
	 * Filled by message() whenever a message tagged with the RoomDetails simple name arrives.
	 */
	private RoomDetails roomDetails = null;
	
	/**
	 * Used as both the initial delay and the period in scheduleImagePolling, in milliseconds: the
	 * first room-info request goes out after 10 s and then one every 10 s.
	 */
	public static long IMAGEPOLLINGTIME = 10000;
	
	/**
	 * Shared by the polling task and sendMatchInfoReq: whichever sends a room-info request first
	 * tags it "start", and every later request from either path goes out with an empty tag.
	 */
	boolean firstRun = true;
	
    /**
     * Runs on the Timer's background thread. A tick whose conditions fail sends nothing but leaves
     * the schedule running, so polling resumes once the app returns to the foreground or the pager
     * comes back to page 0.
     */
    TimerTask timerTask = new TimerTask() {
        
		@Override
		public void run() {
			// The view and pager checks keep a tick from acting between view teardown and the
			// timer being cancelled in onDestroyView.
			if(getView() != null && mPager != null && 
					!GlobalData.getInstance().getAppWentToBackGround() && mPager.getCurrentItem() == 0) {
				LobbyScreenController lobbyScreenControllerRef= GlobalData.getInstance().getLobbyScreenControllerReference();
				if(lobbyScreenControllerRef != null) {
					String customTag="";
					if(firstRun)
					{
						customTag = "start";
						firstRun = false;
					}
					// The first argument carries the app's friends-mode flag, and the tag set
					// above marks only the first request.
					lobbyScreenControllerRef.sendRoomInfoReq(GlobalData.getInstance().getAppUsingFbFriends(), 1 , customTag);
				}
			}
		}
	};
	
    /**
     * The one Timer behind the room-info polling, scheduled once in onActivityCreated and
     * cancelled by killBonusTimerIfRunning.
     */
    Timer timer = new Timer();

    /**
     * The layout resource id is stored for ParentFragment, which inflates the view from it; every
     * getView() call below depends on that view.
     */
    public RoomTabs() {
    	onCreateId = R.layout.fragroomtabs;
    }
    
    @Override
    public void processSendBundle() {
		super.processSendBundle();
		getArguments();
	}
    
    /**
     * Hides the bonus layout only when the first match has a positive start time and the stored
     * "BONUSISLEFT" flag is false, and shows it otherwise. The call is ignored when the response
     * is null, there is no view, or the match status is MATCH_END. The response must hold at least
     * one MatchInfo, because entry 0 is read without a size check.
     */
    public void setMatchInfoRes(MatchInfoRes matchInfoRes)
    {
    	if(matchInfoRes != null && getView() != null
    			&& GlobalData.getInstance().getMATCHSTATUS() != ValuesConstants.MATCH_END)
        {
    		if(matchInfoRes.getMatchInfo().get(0).getStartTime() > 0
    				&& !LocalStorageUtility.getBooleanValue("BONUSISLEFT"))
    		{
    			getView().findViewById(R.id.bonuslayout).setVisibility(View.INVISIBLE);
    		}
    		else
    		{
    			getView().findViewById(R.id.bonuslayout).setVisibility(View.VISIBLE);
    		}
        }
    }
    
    /**
     * Applies the same bonus rule as setMatchInfoRes, but reads the cached response itself, and
     * shows the bonus when nothing is cached or the match has ended. getView() is not checked
     * here, so callers must hold a live view, as showProfileExpanded does.
     */
    public void checkVisiblilty()
    {
    	MatchInfoRes matchInfoRes  = (MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
    	if(matchInfoRes == null)
    	{
    		getView().findViewById(R.id.bonuslayout).setVisibility(View.VISIBLE);
    	}
    	else if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_END)
		{
    		getView().findViewById(R.id.bonuslayout).setVisibility(View.VISIBLE);
		}
		else if(matchInfoRes.getMatchInfo().get(0).getStartTime() > 0
				&& !LocalStorageUtility.getBooleanValue("BONUSISLEFT"))
		{
			getView().findViewById(R.id.bonuslayout).setVisibility(View.INVISIBLE);
		}
		else
		{
			getView().findViewById(R.id.bonuslayout).setVisibility(View.VISIBLE);
		}
    }
    
    /**
     * Cancelling the Timer drops any pending runs and ends its thread. The task is cancelled too,
     * so a run already queued does not fire. Called from onDestroyView.
     */
    public void killBonusTimerIfRunning()
    {
    	if(timer != null)
    	{
    		timer.cancel();
    	}
    	
    	if(timerTask!= null)
    	{
    		timerTask.cancel();
    	}
    	
    }
    
	/**
	 * Order matters here. resetView hides the middle and bottom sections, and initForInfo binds
	 * the text fields that setScreenTypeToUI later styles, so setPlayTourneRes must come after it.
	 * Bonus visibility is set three times below, and the last write wins.
	 */
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		resetView();
		initForInfo();
		
		// A child fragment manager makes the Rooms page belong to this fragment rather than to the
		// activity.
		mAdapter = new MyAdapter(getChildFragmentManager());
        mPager = (ViewPager) getView().findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        progressView=(ProgressView)getView().findViewById(R.id.progressView);
        cprogressView=(ComplexProgressBar)getView().findViewById(R.id.cprogressView);
        // Needs progressView already assigned, because setPlayerDetails hands it the progress text
        // view.
        setPlayerDetails();
        leftPlayerProfile=getView().findViewById(R.id.myplayerProfile);
        // Tapping the profile toggles between the collapsed and expanded layouts. The current
        // state is read from view visibility in isProfileExpanded, not from a field.
        leftPlayerProfile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isProfileExpanded()){
					showProfileExpanded(false,true);
				}
				else
				{
					showProfileExpanded(true ,true);
				}
				
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("Click");
				trackData.setName("ProfileSelected");
				TrackingUtility.trackAction(trackData);
			}
		});
        // When present, the right-hand panel replaces the invite buttons. Its tap shows the busy
        // cursor, sends an EarnChipsRequest for the player, and tracks the tap with the connection
        // state and the cached chip stack.
        View friendBt=getView().findViewById(R.id.rightfbLayout);
        if(friendBt!=null ){
        	friendBt.setVisibility(View.VISIBLE);
        	getView().findViewById(R.id.inviteButtonsLayout).setVisibility(View.GONE);
        	friendBt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
					GlobalData.getInstance().getAppActivityReference().showBusyCursor(true);
					// -1L is the first constructor argument, and the player id comes from the
					// logged-in user data.
					EarnChipsRequest earnChipReq = new EarnChipsRequest(-1L,LoggedInUserData.getInstance().getPlayerID());
					MessageHandler.getInstance().sendMessage(earnChipReq);
					AccountDetailResponse adr=(AccountDetailResponse)GlobalData.getInstance().getSocketMessage(AccountDetailResponse.class);
					
					TrackingData trackData = new TrackingData();
					trackData.setSt1("Lobby");
					trackData.setSt2("Lobby");
					if(LoggedInUserData.getInstance().isFBLogin()){
						trackData.setSt3("Connected");
					}
					else
					{
						trackData.setSt3("NotConnectedToFb");
					}
					trackData.setName("InviteFriendClick");
					// The tracked value is the chip stack from the most recently cached
					// AccountDetailResponse, turned into a string.
					trackData.setValue(adr.getChipsStck()+"");
					TrackingUtility.trackAction(trackData);
				}
			});
        }
        // Starts collapsed with no click sound. This also runs checkVisiblilty, which the
        // stored-count check and setMatchInfoRes below may override.
        showProfileExpanded(false,false);
        
        // The same typeface is applied to both lobby buttons, and the variable is reused for the
        // second one.
        Typeface myTypeFace = FontTextView.getFont(getString(R.string.ttf_besas),getActivity());
        Button invstFrnd=(Button)getView().findViewById(R.id.inviteFriendsButLobby);
        invstFrnd.setTypeface(myTypeFace);
        invstFrnd=(Button)getView().findViewById(R.id.createFriendsTournamentButLobby);
        invstFrnd.setTypeface(myTypeFace);
        // Renders the cached points. A null cache makes setPlayerPointsInUI return without
        // touching the UI.
        setPlayerPoints((MyPlayerPoints)GlobalData.getInstance().getSocketMessage(MyPlayerPoints.class));
        ((MainActivity)getActivity()).backToLobbyHeader(true,false);
        // Starts the ten-second room-info polling. It is stopped only by killBonusTimerIfRunning.
        scheduleImagePolling();
        // The countdown view is handed to MainActivity and set back to null in onDestroyView, so
        // the activity does not keep a view from a destroyed layout.
        TextView tv=(TextView)getView().findViewById(R.id.countdown);
        ((MainActivity)getActivity()).setTimerTxt(tv);
        
        // The key joins "Nuj" and the player id, so player 42 reads "Nuj42". Any positive stored
        // count shows the bonus layout, and zero or less hides it.
        if(LocalStorageUtility.getIntValue("Nuj"+LoggedInUserData.getInstance().getPlayerID()) > 0)
        {
        	getView().findViewById(R.id.bonuslayout).setVisibility(View.VISIBLE);
        }
        else
        {
        	getView().findViewById(R.id.bonuslayout).setVisibility(View.INVISIBLE);
        }
        
        // Both calls read the latest cached responses. setPlayTourneRes then chooses the new-user,
        // friends or experienced layout through setScreenTypeToUI.
        setMatchInfoRes((MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class));
        setPlayTourneRes((PlayTournRes) GlobalData.getInstance().getSocketMessage(PlayTournRes.class));
        
        
        // Listeners are attached after the layout is chosen. Taps are still routed by view id in
        // onClick.
        setClickListeners();
        ((MainActivity)getActivity()).leaveRoomMessage(true);
      
    }
	
	/**
	 * Ignored when the response is null or the view is gone. Otherwise the screen type alone picks
	 * the layout.
	 */
	public void setPlayTourneRes(PlayTournRes playTournRes) 
	{
		if(playTournRes != null && getView() != null )
		{
			setScreenTypeToUI(playTournRes.getScreenType());
		}
	}
	
	private void scheduleImagePolling() {
		// Uses the timerTask field, so this schedule runs that single task instance.
		timer.schedule(timerTask, IMAGEPOLLINGTIME,IMAGEPOLLINGTIME );
	
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops both timers and clears the activity's countdown view, so no timer tick can write
		// to this fragment's destroyed views.
		killBonusTimerIfRunning();
		((MainActivity)getActivity()).setTimerTxt(null);
		killTimer();
	}
	
	/**
	 * Resets the coin icon drawable in the activity layout, then after one second runs CoinAddAnim
	 * on the fragment handler. Any exception, including a missing coin view, is swallowed, and no
	 * animation runs.
	 */
	private void coinAddAnim() {
		try {
			
			final ImageView coinImg=(ImageView)getActivity().findViewById(R.id.coinImage);
			coinImg.setBackgroundResource(R.drawable.normalicon);
			final CoinAddAnim coinAddAnim = new CoinAddAnim();
			final RelativeLayout parent=(RelativeLayout)coinImg.getParent();
			
			getHandler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					coinAddAnim.showCoinAddAnim(210,500,18,18,parent,coinImg,10,getHandler());
				}
			}, 1000);
			
			
		} catch (Exception e) {
		}

	}
	
	/**
	 * Cached results of the last setPlayerPointsInUI pass. They hold 0 and 1 until a slab above
	 * the player's total is found, and keep their old values when no slab exceeds the total.
	 */
	int getOutOff=0;
	int leagueNumber=1;
	
	public int getOutOff()
	 {
			return getOutOff;
	 }
	 public int getLeagueNumber()
		 {
			 return leagueNumber;
		 }
	
	/**
	 * Loads lazily from the cache only while the field is null. After that, newer cached points
	 * are seen only when setPlayerPoints replaces the field.
	 */
	public MyPlayerPoints getPlayerPoints(){
		if(myPlayerPoints!=null){
			return myPlayerPoints;
		}
		myPlayerPoints=(MyPlayerPoints) GlobalData.getInstance().getSocketMessage(MyPlayerPoints.class);
		return myPlayerPoints;
	}
	
	/**
	 * Stores the points object and re-renders at once, so a null argument clears the field and
	 * leaves the UI unchanged.
	 */
	public void setPlayerPoints(MyPlayerPoints myPlayerPoints){
		this.myPlayerPoints=myPlayerPoints;
		setPlayerPointsInUI();
	}
	
	/**
	 * Finds the first slab whose points exceed the player's total (points plus extra points) and
	 * shows that threshold and its level. With slab points 50, 200, 2000, 5000, 9000, level ids 1
	 * to 5 and a total of 150 + 30 = 180, the first slab above 180 is 200, so the target is 200
	 * and the league is LEVEL2. If no slab exceeds the total, the target shown is 0 and the league
	 * is LEVEL1.
	 */
	public void setPlayerPointsInUI() {
		if(myPlayerPoints==null || getView()==null){
			return;
		}
		
		// The arrays follow the slab count, but the label loops below index five entries, so the
		// slab list must hold at least five slabs.
		int[] outOffArr=new int[myPlayerPoints.getPointsSlabof5().size()];
		int[] levels=new int[myPlayerPoints.getPointsSlabof5().size()];
		int leagueNo=1;
		int outOff=0;
		for (int i = 0; i<myPlayerPoints.getPointsSlabof5().size();i++){
			outOffArr[i]=myPlayerPoints.getPointsSlabof5().get(i).getPoints();
			levels[i]=myPlayerPoints.getPointsSlabof5().get(i).getLevelId();
			// The outOff == 0 guard keeps only the first slab above the total, so the slabs are
			// expected in ascending order.
			if(outOffArr[i]>(myPlayerPoints.getPlayerPointsValue()+myPlayerPoints.getExtraPoints())
					&& outOff==0){
				outOff=outOffArr[i];
				leagueNo=levels[i];
				getOutOff=outOff;
				leagueNumber=leagueNo;
			}
		}
		((TextView)getView().findViewById(R.id.outoff)).setText(""+ConvertionUtility.getLocalizedNumber(outOff, GamePlayUtils.getIndianLocale()));
		// When animating, the bar starts at the base points and grows by the extra points toward
		// the target. The flag is then cleared and the message saved back to the cache, so later
		// renders from the cache start at the full total without animating.
		if(myPlayerPoints.isAnimate()){
			progressView.initStartValue(myPlayerPoints.getPlayerPointsValue());
			progressView.setProgress(myPlayerPoints.getExtraPoints(), outOff, 100);
			myPlayerPoints.setAnimate(false);
			GlobalData.getInstance().saveSocketMessage(myPlayerPoints);
		}else{
			progressView.initStartValue(myPlayerPoints.getPlayerPointsValue()+myPlayerPoints.getExtraPoints());
			progressView.setProgress(0, outOff, 100);
		}
		
		// The multi-segment bar receives the total and every slab threshold, not just the next
		// one.
		cprogressView.setProgress(myPlayerPoints.getPlayerPointsValue()+myPlayerPoints.getExtraPoints(),outOffArr);
		progressView.setTv((TextView)getView().findViewById(R.id.progressvalue));
		// For each of the five labels, a "+" and bright background mark a slab above the total.
		// Label 0 shows the total. Label i shows slab i-1's threshold only when that slab is above
		// the total, and is blank otherwise. With the total of 180 above, the labels read "180",
		// "", "200+", "2000+" and "5000+".
		for (int i = 0; i < arrIds.length; i++) {
			String extras="";
			if(outOffArr[i]>(myPlayerPoints.getPlayerPointsValue()+myPlayerPoints.getExtraPoints())){
				extras="+";
				((TextView)getView().findViewById(arrIds[i])).setBackgroundResource(R.drawable.brightdivide);
			}else{
				((TextView)getView().findViewById(arrIds[i])).setBackgroundColor(0);
			}
			if(i==0){
				((TextView)getView().findViewById(arrIds[i])).setText(""+ConvertionUtility.getLocalizedNumber(myPlayerPoints.getPlayerPointsValue()+myPlayerPoints.getExtraPoints(), GamePlayUtils.getIndianLocale()));
			}else if(outOffArr[i-1]>(myPlayerPoints.getPlayerPointsValue()+myPlayerPoints.getExtraPoints())){
				((TextView)getView().findViewById(arrIds[i])).setText(ConvertionUtility.getLocalizedNumber(outOffArr[i-1], GamePlayUtils.getIndianLocale())+extras);
			}else{
				((TextView)getView().findViewById(arrIds[i])).setText("");
			}
		}
		// The level captions take the level ids of the first five slabs, in slab order.
		for (int i = 0; i < levelIds.length; i++) {
			((TextView)getView().findViewById(levelIds[i])).setText("LEVEL"+levels[i]);
		}
		((TextView)getView().findViewById(R.id.leaguename)).setText("LEVEL"+leagueNo);
		// Publishes the computed league level globally for use outside this fragment.
		GlobalData.getInstance().setLevel(leagueNo);
	}
	
	/**
	 * Shows the first name and, for a social-network login, loads a 90-by-90 profile picture from
	 * the app-scoped user id. An id of 0 or -1 empties the address, and the picture load is
	 * skipped.
	 */
	public void setPlayerDetails() {
		((TextView)getView().findViewById(R.id.name)).setText(LoggedInUserData.getInstance().getFirstName());
		progressView.setTv((TextView)getView().findViewById(R.id.progressvalue));
		
		if(LoggedInUserData.getInstance().isFBLogin()){
			ImageView profilePic=((ImageView)getView().findViewById(R.id.profile_pic));
			String imgUrl="https://graph.facebook.com/" + LoggedInUserData.getInstance().getAppScopedFbUserID()+ "/picture?height="+90+"&width="+90;
			
			if(LoggedInUserData.getInstance().getAppScopedFbUserID() == 0 || 
					LoggedInUserData.getInstance().getAppScopedFbUserID() == -1 ) {
				imgUrl="";
			}
			
			if(imgUrl!=""&& imgUrl!=null){
				Glide.with(getContext()).load(imgUrl).into(profilePic);
			}
			
		}
	}
	
	/**
	 * Each index matches a slab index: arrIds[i] is the threshold label and levelIds[i] the level
	 * caption for slab i.
	 */
	int[] arrIds={R.id.outoff1,R.id.outoff2,R.id.outoff3,R.id.outoff4,R.id.outoff5};
	int[] levelIds={R.id.txt_lvl1,R.id.txt_lvl2,R.id.txt_lvl3,R.id.txt_lvl4,R.id.txt_lvl5};
	
	/**
	 * Expanded mode hides the right panel, invite buttons, bonus and small progress bar, and shows
	 * the placeholder layout, full progress bar and close button. Collapsed mode reverses this and
	 * lets checkVisiblilty decide the bonus. The invite buttons stay hidden in both modes. The
	 * click sound plays only when isSoundPlay is true.
	 */
	public void showProfileExpanded(boolean show ,boolean isSoundPlay){
		if(getView() != null){
			if(show){
				if(isSoundPlay){
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				}
				getView().findViewById(R.id.rightfbLayout).setVisibility(View.GONE);
				getView().findViewById(R.id.inviteButtonsLayout).setVisibility(View.GONE);
				getView().findViewById(R.id.bonuslayout).setVisibility(View.GONE);
				getView().findViewById(R.id.rightdummylayout).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.complexprogresslayout).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.playerProfileExpandClosebtn).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.progressViewlayout).setVisibility(View.GONE);
			}else{
				if(isSoundPlay){
					SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				}
				getView().findViewById(R.id.rightfbLayout).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.inviteButtonsLayout).setVisibility(View.GONE);
				checkVisiblilty();
				getView().findViewById(R.id.rightdummylayout).setVisibility(View.GONE);
				getView().findViewById(R.id.complexprogresslayout).setVisibility(View.GONE);
				
				getView().findViewById(R.id.playerProfileExpandClosebtn).setVisibility(View.GONE);
				getView().findViewById(R.id.progressViewlayout).setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * The state is inferred from visibility: expanded means both the right panel and the invite
	 * buttons are not visible. Because collapsing always makes the right panel visible, this
	 * matches the last showProfileExpanded call. It returns false with no view.
	 */
	public boolean isProfileExpanded(){
		if((getView() != null && getView().findViewById(R.id.rightfbLayout).getVisibility() != View.VISIBLE && 
				getView().findViewById(R.id.inviteButtonsLayout).getVisibility() != View.VISIBLE)){
			return true;
		}
		return false;
	}
	
	/**
	 * Splits a count of seconds into zero-padded hours, minutes and seconds. For 3725, hours is 1,
	 * the remainder 125 gives 2 minutes and 5 seconds, so the result is "01:02:05". Hours are not
	 * capped, so 360000 seconds prints "100:00:00".
	 */
	public static String createTimeString(long time) {
	    int hours = (int) (time / 3600);
	    int remainder = (int) (time % 3600);
	    int minutes = remainder / 60;
	    int seconds = remainder % 60;

	    String disHour = (hours < 10 ? "0" + hours : "" + hours);
	    String disMin = (minutes < 10 ? "0" + minutes : "" + minutes);
	    String disSec = (seconds < 10 ? "0" + seconds : "" + seconds);

	    return disHour +":" + disMin + ":" + disSec;
	}
	
	/**
	 * Builds a new PlayerDetails from constant values on each call, independent of the logged-in
	 * user.
	 */
	public PlayerDetails getDummyMyPlayerDetails() {
		PlayerDetails playerDetails = new PlayerDetails("Testuser", "XSS", 120, 200, 117000L, new int[]{50, 200, 2000, 5000, 9000});
		return playerDetails;
	}
	
	/**
	 * After the base handling, payloads are kept only when the tag equals the RoomDetails simple
	 * name.
	 */
	@Override
	public void message(GameMessageObject gameMessageObject) {
		super.message(gameMessageObject);
		if(gameMessageObject.getTag().equals(RoomDetails.class.getSimpleName())) {
			roomDetails = (RoomDetails) gameMessageObject.getObject();
		}
	}
	
	/**
	 * Lays out the footer and pager margins for a given item count. It needs cached PlayTournRes
	 * and MatchInfoRes with at least one match, and does nothing while the first match has a
	 * non-zero start time.
	 */
	public void setBottomFotter(int count){
		
		PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
		MatchInfoRes matchinfores=(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
		if(matchinfores.getMatchInfo().get(0).getStartTime() != 0 )
		{
			return;
		}
		// The footer appears for the friends screen, or for the new-user screen when showList
		// finds a listed room.
		if(playTournRes.getScreenType() == 2 ||  showList())
		{
			
		
			getView().findViewById(R.id.bottomfooter).setVisibility(View.VISIBLE);
			
			// On the friends screen the button reads "Other Tournaments" and shows only when
			// getOtherTourne finds at least one room. Otherwise it keeps its visibility and reads
			// "Play Tournament".
			if(playTournRes.getScreenType() == 2 ) {
				((TextView)getView().findViewById(R.id.btnothertourne)).setText("Other Tournaments");
				ArrayList<RoomInfo> list = getOtherTourne(playTournRes);
				if(list.size() >0)
				{
					getView().findViewById(R.id.btnothertourne).setVisibility(View.VISIBLE);
				}
				else
				{
					getView().findViewById(R.id.btnothertourne).setVisibility(View.GONE);
				}
			}
			else
			{
				((TextView)getView().findViewById(R.id.btnothertourne)).setText("Play Tournament");
			}
			
			// Count 1 gives the pager a 35 dp top margin, counts 2 and 3 give 5 dp, and any other
			// count gives -5 dp, pulling the pager up. Each case also uses its own footer
			// bottom-margin dimension.
			if(count == 1 ){
				((RelativeLayout.LayoutParams)getView().findViewById(R.id.seemorelayout).getLayoutParams()).setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.fotterbottomfriends1));
				
				((LinearLayout.LayoutParams)getView().findViewById(R.id.pagerParent).getLayoutParams()).setMargins((int) Utils.convertDpToPixel(3, getActivity()), (int) Utils.convertDpToPixel(35, getActivity()),
						 (int) Utils.convertDpToPixel(3, getActivity()), 0);
			}else if(count == 2){
				((RelativeLayout.LayoutParams)getView().findViewById(R.id.seemorelayout).getLayoutParams()).setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.fotterbottomfriends2));
				
				((LinearLayout.LayoutParams)getView().findViewById(R.id.pagerParent).getLayoutParams()).setMargins((int) Utils.convertDpToPixel(3, getActivity()) , (int) Utils.convertDpToPixel(5, getActivity()),
						 (int) Utils.convertDpToPixel(3, getActivity()), 0);
			}else if(count == 3){
				((RelativeLayout.LayoutParams)getView().findViewById(R.id.seemorelayout).getLayoutParams()).setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.fotterbottomfriends3));
				((LinearLayout.LayoutParams)getView().findViewById(R.id.pagerParent).getLayoutParams()).setMargins((int) Utils.convertDpToPixel(3, getActivity()) , (int) Utils.convertDpToPixel(5, getActivity()),
						 (int) Utils.convertDpToPixel(3, getActivity()), 0);
			}else{
				((RelativeLayout.LayoutParams)getView().findViewById(R.id.seemorelayout).getLayoutParams()).setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.fotterbottomfriends4));
				((LinearLayout.LayoutParams)getView().findViewById(R.id.pagerParent).getLayoutParams()).setMargins((int) Utils.convertDpToPixel(3, getActivity()) , (int) Utils.convertDpToPixel(-5, getActivity()),
						 (int) Utils.convertDpToPixel(3, getActivity()), 0);
			}
		}
	}	
	
	/**
	 * Hides the six middle and bottom sections, which setScreenTypeToUI then reveals to suit the
	 * screen type and match state. Needs a live view.
	 */
	public void resetView() {
		getView().findViewById(R.id.pagerParent).setVisibility(View.GONE);
		getView().findViewById(R.id.bottomtext).setVisibility(View.GONE);
		getView().findViewById(R.id.bottomfooter).setVisibility(View.GONE);
		getView().findViewById(R.id.middletrophy).setVisibility(View.GONE);
		getView().findViewById(R.id.middlechips).setVisibility(View.GONE);
		getView().findViewById(R.id.middletournelayout).setVisibility(View.GONE);
	}
	
	/**
	 * Returns early without a view or without cached match info. A positive start time for the
	 * first match leaves only the countdown text showing, whatever the type. Otherwise the footer
	 * is shown, bottomtext is restyled as a button, and the type picks the layout. Types other
	 * than 1, 2 and 3 get only the footer and restyle.
	 */
	public void setScreenTypeToUI(int type)
	{
		
		MatchInfoRes matchinfores=(MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
		
		if(getView() == null || matchinfores == null || matchinfores.getMatchInfo().size() == 0)
			return;
		
		// This matches setDataforInfo, which shows the countdown whenever the start time is
		// positive.
		if(matchinfores.getMatchInfo().get(0).getStartTime() > 0 )
		{
			getView().findViewById(R.id.pagerParent).setVisibility(View.GONE);
			getView().findViewById(R.id.bottomtext).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.bottomfooter).setVisibility(View.GONE);
			getView().findViewById(R.id.middletrophy).setVisibility(View.GONE);
			getView().findViewById(R.id.middlechips).setVisibility(View.GONE);
			getView().findViewById(R.id.middletournelayout).setVisibility(View.GONE);
		}
		else
		{
			getView().findViewById(R.id.bottomfooter).setVisibility(View.VISIBLE);
		
			// bottomtext must already be bound by initForInfo. This restyle replaces the countdown
			// size, colour and background that setDataforInfo may have set.
			bottomtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
			bottomtext.setShadowLayer(4, 2, 4, Color.parseColor("#77000000"));
			bottomtext.setTextColor(Color.parseColor("#f7f7f7"));
			bottomtext.setBackgroundResource(R.drawable.centertourneselector);
			
			if(type == 1)
			{
				//RoomTabs.SCREEN_NEWUSER
				additionForNewUser();
			}
			else if(type == 2)
			{
				//RoomTabs.SCREEN_FRIENDS
				setFriendsLayout();
			}
			else if(type == 3)
			{
				//RoomTabs.SCREEN_EXPUSER
				System.out.println("SSSSSSSSSSSsSCREEN_EXPUSER");
				// Experienced-user layout: the trophy and tournament middle with a "Play
				// Tournament" label, the betting footer text, and the play button instead of the
				// see-more list.
				getView().findViewById(R.id.pagerParent).setVisibility(View.GONE);
				getView().findViewById(R.id.bottomtext).setVisibility(View.VISIBLE);
				((TextView)getView().findViewById(R.id.bottomtext)).setText("Play Tournament");
				getView().findViewById(R.id.middletrophy).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.middletournelayout).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.middlechips).setVisibility(View.GONE);
				
				getView().findViewById(R.id.footertype).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.footertype).setBackgroundResource(R.drawable.footerbettingtxt);
				getView().findViewById(R.id.bettingtext).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.tournetxt1).setVisibility(View.GONE);
				getView().findViewById(R.id.tournetxt2).setVisibility(View.GONE);
				getView().findViewById(R.id.bottomfooter).setBackgroundResource(R.drawable.bottomfooterbg);
				// The footer's height goes back to the standard dimension, undoing the taller
				// height that setFriendsLayout sets.
				getView().findViewById(R.id.bottomfooter).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.bottomfooterH);
				getView().findViewById(R.id.bottomplay).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.seemorelayout).setVisibility(View.GONE);
				getView().findViewById(R.id.bottomfooter).setVisibility(View.VISIBLE);

			}
			
		}
		
	}
	
	
	/**
	 * New-user layout without a room list: the chips middle with a "Play Betting Game" label, the
	 * tournament footer texts, and the play button at the standard footer height.
	 */
	public void setNewLayout()
	{
		System.out.println("SSSSSSSSSSSsSCREEN_NEWUSER");
		getView().findViewById(R.id.pagerParent).setVisibility(View.GONE);
		getView().findViewById(R.id.bottomtext).setVisibility(View.VISIBLE);
		((TextView)getView().findViewById(R.id.bottomtext)).setText("Play Betting Game");
		getView().findViewById(R.id.middletrophy).setVisibility(View.GONE);
		getView().findViewById(R.id.middletournelayout).setVisibility(View.GONE);
		getView().findViewById(R.id.middlechips).setVisibility(View.VISIBLE);
		
		getView().findViewById(R.id.footertype).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.footertype).setBackgroundResource(R.drawable.footertournetxt);
		getView().findViewById(R.id.bettingtext).setVisibility(View.GONE);
		getView().findViewById(R.id.tournetxt1).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.tournetxt2).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.bottomplay).setVisibility(View.VISIBLE);
		getView().findViewById(R.id.seemorelayout).setVisibility(View.GONE);
		getView().findViewById(R.id.bottomfooter).setBackgroundResource(R.drawable.bottomfooterbg);
		getView().findViewById(R.id.bottomfooter).getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.bottomfooterH);
		getView().findViewById(R.id.bottomfooter).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the room pager and see-more layout and hides the bottom label and play button. The
	 * footer is hidden but given a 300 dp height, which applies once setBottomFotter shows it.
	 */
	public void setFriendsLayout()
	{
		
			getView().findViewById(R.id.pagerParent).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.bottomtext).setVisibility(View.GONE);
			
			getView().findViewById(R.id.middletrophy).setVisibility(View.GONE);
			getView().findViewById(R.id.middletournelayout).setVisibility(View.GONE);
			getView().findViewById(R.id.middlechips).setVisibility(View.VISIBLE);
			
			getView().findViewById(R.id.footertype).setVisibility(View.GONE);
			getView().findViewById(R.id.bettingtext).setVisibility(View.GONE);
			getView().findViewById(R.id.tournetxt1).setVisibility(View.GONE);
			getView().findViewById(R.id.tournetxt2).setVisibility(View.GONE);
			getView().findViewById(R.id.bottomfooter).setBackgroundColor(0);
			getView().findViewById(R.id.bottomplay).setVisibility(View.GONE);
			getView().findViewById(R.id.seemorelayout).setVisibility(View.VISIBLE);
			getView().findViewById(R.id.bottomfooter).setVisibility(View.GONE);
			getView().findViewById(R.id.bottomfooter).getLayoutParams().height = (int) Utils.convertDpToPixel(300, getActivity());
			
	}
	
	/**
	 * Returns true only for screen type 1 when at least one room has type -100. It needs a cached
	 * PlayTournRes, because there is no null check.
	 */
	public boolean showList()
	{
		PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
		if(playTournRes.getScreenType() == 1) {
			for(int i = 0 ; i< playTournRes.getRoomPlayerDetails().size() ; i++) {
				if(playTournRes.getRoomPlayerDetails().get(i).getRoomType() == -100) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * New users see the friends-style list when showList finds a listed room, and the plain
	 * new-user layout otherwise.
	 */
	public void additionForNewUser() {
		
		
		if(showList())
		{
			setFriendsLayout();
		}
		else
		{
			setNewLayout();
		}
	}
	
	/**
	 * Returns the first room of type 2, or null when there is none. That null is then sent as the
	 * BANNERSELECTED payload.
	 */
	public static RoomInfo getSpecialRoom(PlayTournRes playTournRes)
	{
		for(int i = 0 ; i< playTournRes.getRoomPlayerDetails().size() ; i++) {
				if(playTournRes.getRoomPlayerDetails().get(i).getRoomType() == 2)
				{
					return playTournRes.getRoomPlayerDetails().get(i);
				}
		}
		return null;
	}
	
	/**
	 * Builds a new list on each call, in server order, with every room whose type is neither -100
	 * nor 2.
	 */
	public ArrayList<RoomInfo> getOtherTourne(PlayTournRes playTournRes) {
		ArrayList<RoomInfo> otherTourne = new ArrayList<RoomInfo>();
		
		for(int i = 0 ; i< playTournRes.getRoomPlayerDetails().size() ; i++) {
				RoomInfo roomInfo = playTournRes.getRoomPlayerDetails().get(i);  
			if(roomInfo.getRoomType() != -100 && roomInfo.getRoomType() != 2)//friends type
			{
				otherTourne.add(roomInfo);
			}
		}
		
		return otherTourne;
	}
	
	/**
	 * Routes taps by view id, and each branch reads the cached PlayTournRes at tap time. Only the
	 * bottomtext branch checks match info, and it acts only once the first match's start time is
	 * zero or below. The buttons' labels and tracking names show that bottomtext and bottomplay
	 * swap meaning between screen types 1 and 3.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.bottomtext)
		{
			MatchInfoRes matchInfoRes = (MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
	        
			if(matchInfoRes != null && matchInfoRes.getMatchInfo().size() != 0 )
	        {
				MatchInfo matchInfo = matchInfoRes.getMatchInfo().get(0);
				
				// While a start time is still positive the label shows the countdown, so a tap
				// does nothing.
				if(matchInfo.getStartTime() <= 0L )
				{
					PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
					System.out.println("bottomtext"+playTournRes.getScreenType());
					SoundManager.getInstance().playSound(SoundManager.GAME_BUTTON_CLICK);
					// Screen type 1 opens the special room and type 3 opens stake selection. Type
					// 2 sends nothing from this button.
					if(playTournRes.getScreenType() == 1) {
						getActivityMessageCallback().message(new GameMessageObject("BANNERSELECTED",getSpecialRoom(playTournRes)));
						TrackingData trackData = new TrackingData();
						trackData.setSt1("Lobby");
						trackData.setSt2("SCREEN_NEWUSER");
						trackData.setSt3("NULL");
						trackData.setName("ClickedOnPlayBetting");
						TrackingUtility.trackAction(trackData);
					}
					else if(playTournRes.getScreenType() == 3) {
						getActivityMessageCallback().message(new GameMessageObject("STAKESELECTED",null));
						TrackingData trackData = new TrackingData();
						trackData.setSt1("Lobby");
						trackData.setSt2("SCREEN_EXPUSER");
						trackData.setSt3("NULL");
						trackData.setName("ClickedOnPlayTournament");
						TrackingUtility.trackAction(trackData);
					}
				}
	        
			
			
	        }
		}
		else if(v.getId() == R.id.bottomplay)
		{
			// The play button opens the tournament flow for type 1 and the special room for type
			// 3.
			SoundManager.getInstance().playSound(SoundManager.GAME_BUTTON_CLICK);
			PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
			System.out.println("bottomplay"+playTournRes.getScreenType());
			if(playTournRes.getScreenType() == 1) {
				getActivityMessageCallback().message(new GameMessageObject("INTELLIGENTBTN",null));
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("SCREEN_NEWUSER");
				trackData.setSt3("NULL");
				trackData.setName("ClickedOnPlayTournament");
				TrackingUtility.trackAction(trackData);
			}
			else if(playTournRes.getScreenType() == 3) {
				System.out.println("bottomplay"+getSpecialRoom(playTournRes));
				getActivityMessageCallback().message(new GameMessageObject("BANNERSELECTED",getSpecialRoom(playTournRes)));
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("SCREEN_EXPUSER");
				trackData.setSt3("NULL");
				trackData.setName("ClickedOnPlayBetting");
				TrackingUtility.trackAction(trackData);
			}
		}
		else if(v.getId() == R.id.btnbetting)
		{
			// Both branches send BANNERSELECTED with the special room. They differ only in the
			// click sound and the tracked screen name.
			PlayTournRes playTournRes=(PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
			if(showList())
			{
				getActivityMessageCallback().message(new GameMessageObject("BANNERSELECTED",getSpecialRoom(playTournRes)));
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("SCREEN_NEWUSER");
				trackData.setSt3("NULL");
				trackData.setName("ClickedOnPlayBetting");
				TrackingUtility.trackAction(trackData);
			}
			else
			{
				SoundManager.getInstance().playSound(SoundManager.GAME_BUTTON_CLICK);
				getActivityMessageCallback().message(new GameMessageObject("BANNERSELECTED",getSpecialRoom(playTournRes)));
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("SCREEN_FRIENDS");
				trackData.setSt3("NULL");
				trackData.setName("ClickedOnPlayBetting");
				TrackingUtility.trackAction(trackData);
			}
			
		}
		else if(v.getId() == R.id.btnothertourne)
		{
			// With a room list showing this opens the tournament flow, and otherwise it opens
			// stake selection.
			if(showList())
			{
				getActivityMessageCallback().message(new GameMessageObject("INTELLIGENTBTN",null));
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("SCREEN_NEWUSER");
				trackData.setSt3("NULL");
				trackData.setName("ClickedOnPlayTournament");
				TrackingUtility.trackAction(trackData);
			}
			else
			{
				SoundManager.getInstance().playSound(SoundManager.GAME_BUTTON_CLICK);
				getActivityMessageCallback().message(new GameMessageObject("STAKESELECTED",null));
				TrackingData trackData = new TrackingData();
				trackData.setSt1("Lobby");
				trackData.setSt2("Click");
				trackData.setName("ClickedOnOtherTournaments");
				TrackingUtility.trackAction(trackData);
			}
		}
	}
	
	
	/**
	 * Static, so it holds no reference to the fragment. Each page is a new Rooms instance for its
	 * position.
	 */
	public static class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			return NUM_ITEMS;
		}
		
		@Override
		public Fragment getItem(int position) {
			return Rooms.newInstance(position);
		}
	}
	
	/**
	 * Stores the response and stops any running countdown first, so repeated calls never stack
	 * second-by-second timers. The start time is treated as milliseconds remaining: a week or more
	 * shows the start date with month and day, one to six days shows time and weekday, and under a
	 * day shows an HH:MM:SS countdown that ticks every second.
	 */
	public void setDataforInfo(MatchInfoRes matchInfoRes)
	{
		this.matchInfoRes = matchInfoRes;
		// Runs before the view check, so a call after the view is gone still stops a countdown
		// left running.
		killTimer();
		if(getView() == null)
		{
			return;
		}
		
		if( matchInfoRes != null && this.matchInfoRes.getMatchInfo().size() > 0)
		{
			MatchInfo matchInfo = this.matchInfoRes.getMatchInfo().get(0);
			
			// Also copied to the matchTime field, which the countdown timer decrements.
			matchTime = matchInfo.getStartTime();
			
			boolean isfirstlaunch = MainActivity.isfirstlaunch;
			
			MainActivity.isfirstlaunch = false;
			
			// A second or less left counts as started, so 800 ms becomes 0 and takes the "now
			// open" branch.
			if(matchTime <= 1000L )
			{
				matchTime = 0L;
			}
			
			
			if(matchTime > 0)
			{
				
				bottomtext.setVisibility(View.VISIBLE);
	
				// Whole days left, rounded down. 90,061,000 ms gives 1 and picks the weekday
				// format, and 3,725,000 ms gives 0 and starts a countdown from "01:02:05".
				long diffDays = matchTime / (24 * 60 * 60 * 1000);
				
				
				// Marks the match as not yet started in global state. The else branch below sets
				// it to started.
				GlobalData.getInstance().setIsMatchStarted(false);
				
				bottommiddletext1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
		    	bottomtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		    	
		    	
		    	
		    	if(diffDays >= 7)
		    	{
		    		// The date shown comes from the match's absolute start timestamp, not from the
		    		// remaining-time value used for the day count.
		    		Calendar timeout = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			    	timeout.setTimeInMillis(matchInfo.getMatchStartTime());
		    		SimpleDateFormat formatDate =  new SimpleDateFormat("h:mm a MMMd");
		    		bottommiddletext1.setText("BALL BY BALL BETTING STARTS");
		            bottommiddletext2.setText("");
		            bottomtext.setText(formatDate.format(timeout.getTime()));
		            bottomtext.setTextColor(Color.parseColor("#ffd900"));
		            bottomtext.setBackgroundColor(0);
		            bottomtext.setShadowLayer(4, 2, 4, Color.parseColor("#77000000"));
		    		
		    	}
		    	else if(diffDays >= 1)
		    	{
		    		Calendar timeout = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			    	timeout.setTimeInMillis(matchInfo.getMatchStartTime());
		    		SimpleDateFormat formatDate =  new SimpleDateFormat("h:mm a EEE");
		    		bottommiddletext1.setText("BALL BY BALL BETTING STARTS");
		            bottommiddletext2.setText("");
		            bottomtext.setText(formatDate.format(timeout.getTime()));
		            bottomtext.setTextColor(Color.parseColor("#ffd900"));
		            bottomtext.setBackgroundColor(0);
		            bottomtext.setShadowLayer(4, 2, 4, Color.parseColor("#77000000"));
		    	}
		    	else
		    	{
		    		Calendar timeout = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			    	timeout.setTimeInMillis(matchInfo.getMatchStartTime());
		    		SimpleDateFormat formatDate =  new SimpleDateFormat("h:mm a EEE");
		    		bottommiddletext1.setText("BALL BY BALL BETTING STARTS ");
		            bottommiddletext2.setText(formatDate.format(timeout.getTime()));
		            // The banner starts at the remaining time in seconds, and scheduleInfoPolling
		            // below lowers it by one second per tick.
		            bottomtext.setText(RoomTabs.createTimeString(matchTime / 1000L));
		            bottomtext.setTextColor(Color.parseColor("#15bea3"));
		            bottomtext.setBackgroundColor(0);
		            bottomtext.setShadowLayer(4, 2, 4, Color.parseColor("#77000000"));
		    		scheduleInfoPolling();
		    		
		    		
		    		
		    	}
			}
			else
			{
				// At zero, the banner announces open betting in a larger size and the weekday line
				// is cleared.
				bottommiddletext1.setText("Ball by Ball Betting Now Open");
				bottommiddletext1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                bottommiddletext2.setText("");
                GlobalData.getInstance().setIsMatchStarted(true);
                Rooms room= (Rooms)GlobalData.getInstance().getAppActivityReference().findFragmant(Rooms.class.getSimpleName());
        	}
			
			        
		    // Team names are shortened through NameConstants before display, and the header joins
		    // series name and description with a space.
		    String teamOne = matchInfo.getTeamOne();
		    String teamTwo = matchInfo.getTeamTwo();
       
        
		    System.out.println("teamTwoUU"+teamTwo);
		    
            teamOne = NameConstants.getMediumName(teamOne);
            teamTwo = NameConstants.getMediumName(teamTwo);
        
        
            
            
            middletext1.setText(teamOne+"");
            middletext3.setText(teamTwo+"");
            
            
            
            System.out.println(matchInfo.getSeriesName()+"------------------"+matchInfo.getDescription());
            toptext1.setText(matchInfo.getSeriesName()+" "+matchInfo.getDescription());
		}
		
	}
	
	
	/**
	 * Bound once in initForInfo. setDataforInfo, setScreenTypeToUI and the countdown timer all
	 * write to them.
	 */
	TextView middletext1,middletext3,toptext1,bottommiddletext1,bottommiddletext2,bottomtext;
	
	/**
	 * The last response passed to setDataforInfo, which may be null.
	 */
	MatchInfoRes matchInfoRes;
	
	/**
	 * Binds the text views before applying the cached match info, because setDataforInfo writes to
	 * them. The local variable shadows the field, which setDataforInfo then sets.
	 */
	public void initForInfo()
	{
		middletext1 = (TextView)getView().findViewById(R.id.middletext1);
		middletext3 = (TextView)getView().findViewById(R.id.middletext3);
		toptext1 = (TextView)getView().findViewById(R.id.toptext1);
		bottommiddletext1 = (TextView)getView().findViewById(R.id.bottommiddletext1);
		bottommiddletext2 = (TextView)getView().findViewById(R.id.bottommiddletext2);
		bottomtext = (TextView)getView().findViewById(R.id.bottomtext);
		
		MatchInfoRes matchInfoRes = (MatchInfoRes) GlobalData.getInstance().getSocketMessage(MatchInfoRes.class);
		
		setDataforInfo(matchInfoRes);
    	
		
	}
	
	/**
	 * All four ids share this fragment's onClick, which dispatches by id.
	 */
	public void setClickListeners()
	{
		getView().findViewById(R.id.bottomtext).setOnClickListener(this);
		getView().findViewById(R.id.bottomplay).setOnClickListener(this);
		getView().findViewById(R.id.btnbetting).setOnClickListener(this);
		getView().findViewById(R.id.btnothertourne).setOnClickListener(this);
	}
	
	/**
	 * Recreated by each scheduleInfoPolling call and cancelled through killTimer.
	 */
	Timer timerInfo;
	
	TimerTask timerTaskInfo;
	
	/**
	 * The first tick comes after one second and then one every second on the Timer thread. Each
	 * tick posts to the fragment handler, so the views change there. With matchTime at 3000, tick
	 * 1 shows "00:00:02", and tick 2 shows "00:00:01", stops the timer and requests fresh match
	 * info.
	 */
	private void scheduleInfoPolling() {
		timerInfo = new Timer();
		timerTaskInfo = new TimerTask() {
            @Override
            public void run() {
        		getHandler().post(new Runnable() {
					
					@Override
					public void run() {
						if(getView() != null)
						{
							// Only the ms field changes. The cached MatchInfoRes keeps its
							// original start time.
							matchTime -= 1000;
							
							
							
							bottomtext.setText(RoomTabs.createTimeString(matchTime/ 1000));
							
							// Stops at one second or less, matching the clamp in setDataforInfo.
							// The reply is expected to refresh the banner through setDataforInfo.
							if(matchTime <= 1000L )
							{
								
								killTimer();
								sendMatchInfoReq();
							}
							
							
						}
						
					}
				});
   
            }
        };
        timerInfo.schedule(timerTaskInfo, 1000, 1000);
	}
	
	
	/**
	 * Milliseconds remaining until the match. It is -1 until setDataforInfo runs, and the
	 * countdown decrements it.
	 */
	long matchTime = -1L;
	
	/**
	 * Asks for fresh match info, then for room info using the same first-request "start" tagging
	 * as the polling task.
	 */
	public void sendMatchInfoReq() {
		long playerID=LoggedInUserData.getInstance().getPlayerID();
		// -1L is the first constructor argument, the same as in the earn-chips request.
		MatchInfoReq matchInfoReq = new MatchInfoReq(-1L, playerID);
		MessageHandler.getInstance().sendMessage(matchInfoReq);
		
		LobbyScreenController lobbyScreenControllerRef= GlobalData.getInstance().getLobbyScreenControllerReference();
		if(lobbyScreenControllerRef != null) {
			String customTag="";
			if(firstRun)
			{
				customTag = "start";
				firstRun = false;
			}
			lobbyScreenControllerRef.sendRoomInfoReq(GlobalData.getInstance().getAppUsingFbFriends(), 1 , customTag);
		}

	}
	
	/**
	 * Safe to call when no countdown was ever scheduled, because both fields are null-checked.
	 */
	public void killTimer()
	{
		if(timerInfo != null)
		{
			timerInfo.cancel();
		}
		
		if(timerTaskInfo != null)
		{
			timerTaskInfo.cancel();
		}
		
	}
	
	/**
	 * Maps a match-type constant to its label. An unknown value falls back to "ODI", so 2 gives
	 * "T20" and 7 gives "ODI".
	 */
	public static String typeString(int type)
	{
		String type1 = "ODI";
		if( type == MATCHTYPE_ODI)
		{
			type1 = "ODI";
		}
		else if( type == MATCHTYPE_T20)
		{
			type1 = "T20";
		}
		else if( type == MATCHTYPE_TEST)
		{
			type1 = "TEST";
		}
		
		return type1;
	}
	
	public final static int MATCHTYPE_ODI = 1;
	
	public final static int MATCHTYPE_T20 = 2;
	
	public final static int MATCHTYPE_TEST = 3;
	
	/**
	 * Days 11 to 13 always take "th". Other days take their suffix from the last digit, so 21
	 * gives "st", 22 gives "nd" and 13 gives "th".
	 */
	String getDayOfMonthSuffix(final int n) {
	    if (n >= 11 && n <= 13) {
	        return "th";
	    }
	    switch (n % 10) {
	        case 1:  return "st";
	        case 2:  return "nd";
	        case 3:  return "rd";
	        default: return "th";
	    }
	}
	
}
