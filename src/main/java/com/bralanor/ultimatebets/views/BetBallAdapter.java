/*
 * Adapts a list of BetBallRowData rows into bet option rows, each with a runs label, a payout, up
 * to four player slots with avatar, name and level, and a bet button. getView inflates one of two
 * layouts and caches its views in a ViewHolder, then binds the selection and bet amount state from
 * the row data. Row positions are stored as view tags so onClick can map a tap back to its row.
 * Tapping the bet button makes that row the only selected one and reports it through the
 * MessageCallback, while tapping a player slot requests that player's profile over the socket.
 * Every handled click also pushes the row's payouts into GlobalData and resets the chat controls
 * on the GameTabs fragment.
 */
package com.bralanor.ultimatebets.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetPlayerInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MessageCallback;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.BetBallRowData;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.fragments.ChatAndInvitePopupFrag;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.NameConstants;

import java.util.ArrayList;

public class BetBallAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Action key sent in the GameMessageObject when a bet button is pressed; the payload is the
	 * row position from the button's tag.
	 */
	public static final String BETPRESSED = "BETPRESSED";
	ArrayList<BetBallRowData> data = null;
	/**
	 * When true, newly inflated rows set each player slot's height to the fbimageh1 dimension;
	 * recycled rows skip that step, so a change only affects views created afterwards.
	 */
	boolean reduceHeight = false;
	
	ParentActivity context;
	LayoutInflater inflater;
	MessageCallback messageCallback;
	/**
	 * isSpecial picks the betoptionrowspecial layout and the bet amount display, and the
	 * constructor sets it true; isActualSpecial also drives the name and avatar strip visibility
	 * and turns off profile taps.
	 */
	boolean isSpecial,isActualSpecial;
	int betType;

	public BetBallAdapter(ParentActivity context,
			ArrayList<BetBallRowData> data, MessageCallback messageCallback,
			boolean isActualSpecial) {
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.messageCallback = messageCallback;
		this.isActualSpecial = isActualSpecial;
		this.isSpecial = true;

	}
	
	public ArrayList<BetBallRowData> getData(){
		return data;
	}

	@Override
	public int getCount() {
		return data.size();
	}
	
	/**
	 * When totalNewData is false, selection and bet amount are copied by index from the old rows
	 * into data2. For example, old row 2 selected with 500 makes data2 row 2 selected with 500.
	 * data2 must therefore reach at least the last selected index.
	 */
	public void setData(ArrayList<BetBallRowData> data2,boolean totalNewData) {

		// carry the current selection and bet amount over to the refreshed rows
		if (!totalNewData) {
			for (int i = 0; i < data.size(); i++) {

				if (data.get(i).isSel()) {
					data2.get(i).setSel(true);
					data2.get(i).setBetAmount(data.get(i).getBetAmount());
				}

			}
		}

		data = data2;
		notifyDataSetChanged();

	}

	/**
	 * No item is returned; rows are reached through getData or through the position tags.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Scales the view on both axes through 1.5, 1.3 and 1.5 and back to 1 over one second, so it
	 * ends at its original size.
	 */
	public void betAnimation(View v) {
		AnimatorSet animation = new AnimatorSet();
		animation.setDuration(1000);
		ObjectAnimator anim1 = ObjectAnimator.ofFloat(v, "scaleX", 1, 1.5f,1.3f,1.5f,1);
		ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleY", 1, 1.5f,1.3f,1.5f,1);
		animation.playTogether(anim1, anim2);
		animation.start();
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are inflated and looked up only when no recycled view is given; otherwise the
		// holder from the tag is reused, so everything below this branch must be rebound for each
		// position.
		if (convertView == null) {
			if (isSpecial) {
				convertView = inflater.inflate(R.layout.betoptionrowspecial,
						parent, false);
				if(isActualSpecial){
					// Sets the shared static visibility of the name and avatar strip. It is
					// INVISIBLE when the message box feature is on. Otherwise it is VISIBLE when
					// show-bet-players is on or the stored showBetPlayers preference (default
					// true) is false, provided odds are not center aligned. In every other case it
					// is GONE.
					if((GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers() ||  !LocalStorageUtility.getBooleanValue("showBetPlayers"
							+ LoggedInUserData.getInstance().getPlayerID(), true)) && !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds() || GlobalData.getInstance().getAbFeatures().isUbMessageBox()){
						if(GlobalData.getInstance().getAbFeatures().isUbMessageBox())
							NameConstants.nameAndProfilePicParentVisibility = View.INVISIBLE;
						else
							NameConstants.nameAndProfilePicParentVisibility = View.VISIBLE;
					}
					else{
						NameConstants.nameAndProfilePicParentVisibility = View.GONE;
					}
				}
			}else{
				convertView = inflater.inflate(R.layout.betoptionrow, parent,
						false);
			}
			
			holder = new ViewHolder();
			holder.nameAndProfilePicParent = convertView
					.findViewById(R.id.nameAndProfilePicParent);
			holder.runs = (TextView) convertView.findViewById(R.id.runs);
			holder.parent = convertView;
			holder.name = new TextView[4];
			holder.level = new TextView[3];
			holder.imageView = new ImageView[4];
			holder.nameparent = new View[4];
			holder.name[0] = (TextView) convertView.findViewById(R.id.name1);
			holder.name[1] = (TextView) convertView.findViewById(R.id.name2);
			holder.name[2] = (TextView) convertView.findViewById(R.id.name3);
			holder.name[3] = (TextView) convertView.findViewById(R.id.name4);
			holder.level[0] = (TextView) convertView.findViewById(R.id.level1);
			holder.level[1] = (TextView) convertView.findViewById(R.id.level2);
			holder.level[2] = (TextView) convertView.findViewById(R.id.level3);
			
			holder.imageView[0] = (ImageView) convertView.findViewById(R.id.rowimage1);
			holder.imageView[1] =(ImageView) convertView.findViewById(R.id.rowimage2);
			holder.imageView[2] =(ImageView) convertView.findViewById(R.id.rowimage3);
			holder.imageView[3] =(ImageView) convertView.findViewById(R.id.rowimage4);
			
			holder.nameparent[0] = convertView.findViewById(R.id.nameparent1);
			holder.nameparent[1] = convertView.findViewById(R.id.nameparent2);
			holder.nameparent[2] = convertView.findViewById(R.id.nameparent3);
			holder.nameparent[3] = convertView.findViewById(R.id.nameparent4);

			if (reduceHeight) {
				
				holder.nameparent[0].getLayoutParams().height = context
						.getResources().getDimensionPixelSize(
								R.dimen.fbimageh1);
				holder.nameparent[1].getLayoutParams().height = context
						.getResources().getDimensionPixelSize(
								R.dimen.fbimageh1);
				holder.nameparent[2].getLayoutParams().height = context
						.getResources().getDimensionPixelSize(
								R.dimen.fbimageh1);
				holder.nameparent[3].getLayoutParams().height = context
						.getResources().getDimensionPixelSize(
								R.dimen.fbimageh1);

			}


			holder.payout = (TextView) convertView.findViewById(R.id.payout);
			holder.betbutton = convertView.findViewById(R.id.betbutton);
			// Only the special layout has a betAmount view; every use of it below is also guarded
			// by isSpecial.
			if (isSpecial) {

				holder.betAmount = (TextView) convertView
						.findViewById(R.id.betAmount);
			}

			// All slot and bet button taps go to this adapter's onClick, which reads the row
			// position from the tag set during binding.
			holder.nameparent[0].setOnClickListener(this);
			holder.nameparent[1].setOnClickListener(this);
			holder.nameparent[2].setOnClickListener(this);
			holder.nameparent[3].setOnClickListener(this);
			holder.betbutton.setOnClickListener(this);

			convertView.setTag(holder);

		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		BetBallRowData rowData = data.get(position);
		
		if (isSpecial) {

			// A selected row shows the blue button and hides the amount. An unselected row that
			// already holds a bet shows green with its amount. Any other row shows the plain
			// button.
			if (rowData.isSel()) {
				holder.betbutton
						.setBackgroundResource(R.drawable.specialbetbutton_blue);
				holder.betAmount.setVisibility(View.GONE);
			} else if (rowData.getBetAmount() > 0) {
				holder.betbutton
						.setBackgroundResource(R.drawable.specialbetbutton_green);

				String localisedBetAmount;
				// Amounts of 9999999 or more go through Utilities.formatNumberStr; smaller ones
				// are localized with the locale from GamePlayUtils.getIndianLocale.
				if (rowData.getBetAmount() >= 9999999) {
					localisedBetAmount = Utilities.formatNumberStr(
							rowData.getBetAmount(), true);
				} else {
					localisedBetAmount = ConvertionUtility.getLocalizedNumber(
							rowData.getBetAmount(),
							GamePlayUtils.getIndianLocale());
				}
				holder.betAmount.setText(localisedBetAmount);
				holder.betAmount.setVisibility(View.VISIBLE);
				// The flag is cleared right after starting so that a later rebind of the same row
				// does not replay the pulse.
				if(rowData.isBetAmountAnim()){
					betAnimation(holder.betAmount);
					rowData.setBetAmountAnim(false);
				}

			} else {
				holder.betbutton
						.setBackgroundResource(R.drawable.specialbetbutton);
				holder.betAmount.setVisibility(View.GONE);
			}
			if(isActualSpecial){
				// When the message box feature is on, the shared visibility is applied. When
				// show-bet-players is on with odds not centered and no message box, the strip is
				// left as it was. In all other cases the shared value is applied.
				if(GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers() && !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds() || GlobalData.getInstance().getAbFeatures().isUbMessageBox()){
					if(GlobalData.getInstance().getAbFeatures().isUbMessageBox())
						holder.nameAndProfilePicParent.setVisibility(NameConstants.nameAndProfilePicParentVisibility);
				}else{
					holder.nameAndProfilePicParent.setVisibility(NameConstants.nameAndProfilePicParentVisibility);
				}
			}
		} else {

			if (rowData.isSel()) {
				holder.betbutton.setBackgroundResource(R.drawable.betbtngreenselector);
				holder.payout.setBackgroundResource(R.drawable.payoutgreen);

			}else {
				holder.betbutton.setBackgroundResource(R.drawable.betballrowsel);
				holder.payout.setBackgroundResource(R.drawable.betpayout);

			}
		}

		if (isSpecial) {
			holder.runs.setText("" + runsReplacement(rowData.getRuns()));
		} else {
			// In the plain layout, run labels of seven or more characters use 12dip text; shorter
			// or null labels use 18dip.
			if (rowData.getRuns() != null && rowData.getRuns().length() >= 7) {
				holder.runs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			} else {
				holder.runs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			}
			holder.runs.setText("" + rowData.getRuns());
		}

		ArrayList<PlayerData> playerDatas = rowData.getPlayerDatas();

		// Every slot is hidden and tagged with this position first, so a recycled row does not
		// keep slots left over from a previous row that had more players.
		for (int i = 0; i < holder.nameparent.length; i++) {
			holder.nameparent[i].setVisibility(View.GONE);
			holder.nameparent[i].setTag(position);
		}

		holder.betbutton.setTag(position);
		holder.level[0] = (TextView) convertView.findViewById(R.id.level1);
		holder.level[1] = (TextView) convertView.findViewById(R.id.level2);
		holder.level[2] = (TextView) convertView.findViewById(R.id.level3);
		
		// Shows one slot per player. A row must carry at most four players, because the holder
		// arrays have four entries, and only the first three slots have a level field.
		for (int i = 0; i < playerDatas.size(); i++) {
			holder.nameparent[i].setVisibility(View.VISIBLE);
			holder.name[i].setText("" + playerDatas.get(i).getPlayerName());
			String imgUrl = playerDatas.get(i).getImageURL();
			ImageView imageView = holder.imageView[i];
			GamePlayUtils.showLog("~~~~~~~ imgUrl 2 = "+imgUrl);
			// A null or empty URL loads the bundled default profile picture instead.
			if(imgUrl!=null&&!imgUrl.isEmpty())
				Glide.with(context).load(imgUrl).into(imageView);
			else
				Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(imageView);
			if(i<3){
				
				if(holder.level[i]!=null)
				{
					holder.level[i].setText(""+playerDatas.get(i).getLevel());
				}
			}
		}

		// The fourth slot's name is overwritten with the number of players beyond the first three;
		// for example, a player count of 7 shows +4. The slot is visible only when a fourth player
		// entry exists.
		holder.name[3].setText("+" + (rowData.getPlayerCount() - 3));

		if (isSpecial) {
			holder.payout.setText(rowData.getPayouts() + " times");
			// Row shades alternate: even positions get the darker grey and odd positions the
			// lighter one.
			if (position % 2 == 0) {
				holder.parent
						.setBackgroundColor(Color.parseColor("#d6dadb"));
			} else {
				holder.parent
						.setBackgroundColor(Color.parseColor("#e2e6e7"));
			}
		} else {
			holder.payout.setText("" + rowData.getPayouts());
			if (position % 2 == 0) {
				holder.parent
						.setBackgroundColor(Color.parseColor("#d6dadb"));
			} else {
				holder.parent
						.setBackgroundColor(Color.parseColor("#e2e6e7"));
			}
		}

		return convertView;
	}

	/**
	 * Turns a runs key into display text: "4+" gives "4 or More Runs", "0" gives "0 Run / Dot
	 * Ball", "0-1" gives "0-1 Run", and any other value such as "2" gives "2 Runs". currentRun
	 * must not be null.
	 */
	public static String runsReplacement(String currentRun) {
		if (currentRun.contains("+")) {
			return currentRun.replace("+", "") + " or More Runs";
		} else if (currentRun.equals("0")) {
			return "0 Run / Dot Ball";
		} else if (currentRun.equals("0-1")) {
			return "0-1 Run";
		} else {
			return currentRun + " Runs";
		}
	}

	@Override
	public void onClick(View v) {
		
		
		// A slot tap opens a profile only when isActualSpecial is false and the row has a player
		// at that index; the tag holds the row position as an Integer, parsed back through its
		// string form.
		if(v.getId()==R.id.nameparent1 && !isActualSpecial)
		{
			
			BetBallRowData roomRowData = data.get(Integer.parseInt("" + v.getTag()));
			if(roomRowData.getPlayerDatas().size()>0){
				openOtherProfileScreen(roomRowData.getPlayerDatas().get(0).getPlayerID());
			}
			
			
		}else if(v.getId()==R.id.nameparent2&& !isActualSpecial)
		{
			BetBallRowData roomRowData = data.get(Integer.parseInt("" + v.getTag()));
			if(roomRowData.getPlayerDatas().size()>1){
				openOtherProfileScreen(roomRowData.getPlayerDatas().get(1).getPlayerID());
			}
		}else if(v.getId()==R.id.nameparent3&& !isActualSpecial)
		{
			BetBallRowData roomRowData = data.get(Integer.parseInt("" + v.getTag()));
			if(roomRowData.getPlayerDatas().size()>2){
				openOtherProfileScreen(roomRowData.getPlayerDatas().get(2).getPlayerID());
			}
		}else if(v.getId()==R.id.nameparent4 && !isActualSpecial)
		{
			// the fourth slot only shows the remaining player count
		}else if(v.getId()==R.id.betbutton)
		{
			// Clears every row before selecting the tapped one so exactly one row is selected,
			// then redraws, plays the click sound and reports BETPRESSED with the position.
			for (int i = 0; i < data.size(); i++) {
				data.get(i).setSel(false);
			}
			BetBallRowData roomRowData = data.get(Integer.parseInt("" + v.getTag()));
			roomRowData.setSel(true);
			notifyDataSetChanged();
			SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			
			if (messageCallback != null) {

				messageCallback.message(new GameMessageObject(BETPRESSED, v
						.getTag()));

			}
		}
		
		// Runs after any click, including slot taps that opened nothing. It stores this row's
		// payouts in GlobalData and, if the GameTabs fragment exists, shows and enables its bottom
		// chat button. It also pops the chat and invite popup if that is open and calls
		// setChatText(1, true, false).
		BetBallRowData roomRowData = data.get(Integer.parseInt("" + v.getTag()));
		GlobalData.getInstance().setCurrentPayouts(
				roomRowData.getPayouts());
		GameTabs gameTab = (GameTabs) GlobalData.getInstance()
				.getAppActivityReference()
				.findFragmant(GameTabs.class.getSimpleName());
		if (gameTab != null) {
			gameTab.getView().findViewById(R.id.btnchatbottom)
			.setVisibility(View.VISIBLE);
			gameTab.getView().findViewById(R.id.btnchatbottom).setEnabled(true);
			ChatAndInvitePopupFrag chatAndInvitePopupFrag = ((ChatAndInvitePopupFrag) gameTab
					.getChildFragmentManager().findFragmentByTag(
							ChatAndInvitePopupFrag.class.getSimpleName()));

			if (chatAndInvitePopupFrag != null) {
				chatAndInvitePopupFrag.getFragmentManager().popBackStack();
			}
			gameTab.setChatText(1, true, false);
		}	
		 
	}
	
	/**
	 * Builds a GetPlayerInfo request from the match id, the player id, the room id of the cached
	 * RoomInfo socket message and MainActivity.FBIDlist(), then sends it through MessageHandler; a
	 * RoomInfo must already be cached.
	 */
	public void openOtherProfileScreen(long playerId){
		RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
		GetPlayerInfo getPlayerInfo = new GetPlayerInfo(MainActivity.MATCHID(), playerId, roomInfo.getRoomId(), MainActivity.FBIDlist());
		MessageHandler.getInstance().sendMessage(getPlayerInfo);
	}
	
	/**
	 * Unselects every row and redraws; bet amounts are kept, so rows that hold a bet fall back to
	 * the green amount display.
	 */
	public void clearSelection(){
		for (int i = 0; i < data.size(); i++) {
			data.get(i).setSel(false);
		}
		notifyDataSetChanged();
	}
	

	/**
	 * Cached child views of one row, stored as the row view's tag; the arrays are indexed by
	 * player slot 0 to 3, and level has only three entries.
	 */
	static class ViewHolder {
		TextView runs, betAmount;
		TextView[] name,level;
		TextView payout;
		ImageView[] imageView;
		View betbutton;
		View[] nameparent;
		View parent;
		View nameAndProfilePicParent;

	}

}
