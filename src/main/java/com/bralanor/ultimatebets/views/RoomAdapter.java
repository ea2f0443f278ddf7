/*
 * Adapts a list of RoomRowData into lobby rows, each showing up to three players, the room's
 * minimum and maximum values and a join button. getView inflates and caches the views once per row
 * view, then rebinds them and stores the row position in the tags of the player slots and the
 * button. The adapter is itself the click listener: onClick reads the position back from the tag.
 * It then either requests a player's profile through openOtherProfileScreen or selects a room
 * through roomJoin, which looks the room up in the latest PlayTournRes held by GlobalData and
 * hands it to the ParentActivity.
 */
package com.bralanor.ultimatebets.views;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetPlayerInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.data.RoomRowData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class RoomAdapter extends BaseAdapter implements View.OnClickListener{
	public static final int STYLE_OPEN = 1;
	public static final int STYLE_FRIENDS = 2;
	public static final int STYLE_MY = 3;
	public static final int STYLE_MULTI = 0;
	/**
	 * Defaults to STYLE_MULTI; only the three-argument constructor changes it.
	 */
	public int style = STYLE_MULTI;
	ArrayList<RoomRowData> data = null;
	LayoutInflater inflater;
	ParentActivity context;
	public RoomAdapter(ParentActivity context,ArrayList<RoomRowData> data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}
	public RoomAdapter(ParentActivity context, ArrayList<RoomRowData> data, int style) {
		this(context, data);
		this.style = style;
	}
	public void setData(ArrayList<RoomRowData> data){
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are found and listeners attached only when a row view is first inflated; recycled
		// views reuse the ViewHolder from their tag.
		if(convertView==null){
				convertView = inflater.inflate(R.layout.roomrow, parent, false);
			holder = new ViewHolder();
			holder.tournerowbtn = (Button)convertView.findViewById(R.id.tournerowbtn);
			holder.bluedivider = convertView.findViewById(R.id.bluedivider);
			// The font is set once at inflate time, since a recycled button keeps it.
			holder.tournerowbtn.setTypeface(FontTextView.getFont(context.getString(R.string.ttf_besasregular),context));
			holder.parent = convertView.findViewById(R.id.roomrowparent);
			holder.name = new TextView[3];
			holder.level = new TextView[3];
			holder.imageView = new ImageView[3];
			holder.nameparent = new View[3];
			holder.name[0] = (TextView)convertView.findViewById(R.id.name1);
			holder.name[1] = (TextView)convertView.findViewById(R.id.name2);
			holder.name[2] = (TextView)convertView.findViewById(R.id.name3);
			holder.level[0] = (TextView)convertView.findViewById(R.id.level1);
			holder.level[1] = (TextView)convertView.findViewById(R.id.level2);
			holder.level[2] = (TextView)convertView.findViewById(R.id.level3);
			holder.imageView[0] = (ImageView)convertView.findViewById(R.id.rowimage1);
			holder.imageView[1] = (ImageView)convertView.findViewById(R.id.rowimage2);
			holder.imageView[2] = (ImageView)convertView.findViewById(R.id.rowimage3);
			holder.nameparent[0] = convertView.findViewById(R.id.nameparent1);
			holder.nameparent[1] = convertView.findViewById(R.id.nameparent2);
			holder.nameparent[2] = convertView.findViewById(R.id.nameparent3);
			holder.minValue = (TextView)convertView.findViewById(R.id.minvalue);
			holder.maxValue = (TextView)convertView.findViewById(R.id.maxvalue);
			// Every slot and the button share this adapter as their listener, and onClick tells
			// them apart by view id.
			holder.nameparent[0].setOnClickListener(this);
			holder.nameparent[1].setOnClickListener(this);
			holder.nameparent[2].setOnClickListener(this);
			holder.tournerowbtn.setOnClickListener(this);
			convertView.setTag(holder);
		}else{			
			holder = (ViewHolder) convertView.getTag();
		}
		RoomRowData rowData = data.get(position);
		String imgUrl;
		ImageView imageView;
		ArrayList<PlayerData> playerDatas = rowData.getPlayerDatas();
		int i;
		// All three slots are hidden and retagged on every bind, so a recycled row shows no player
		// left over from its previous position and its clicks map to the current position.
		for( i = 0; i < holder.nameparent.length; i++){
			holder.nameparent[i].setVisibility(View.INVISIBLE);
			holder.nameparent[i].setTag(position);
			
		}
		holder.tournerowbtn.setTag(position);

			
		// One slot is shown per player, so a row may carry at most three players, matching the
		// three-element holder arrays.
		for( i = 0; i < playerDatas.size(); i++){
			if(holder != null){
			if(holder.nameparent[i]!=null)
			holder.nameparent[i].setVisibility(View.VISIBLE);
			if(holder.name[i] != null){
				holder.name[i].setText(""+playerDatas.get(i).getPlayerName());
			}
			if(holder.level[i] != null){
				holder.level[i].setText(""+playerDatas.get(i).getLevel());
			}
			imgUrl = playerDatas.get(i).getImageURL();
			imageView = holder.imageView[i];
	        // A missing or empty image URL shows the default profile picture, also through Glide, so
	        // that a recycled row's pending load cannot replace it.
	        if(imgUrl==null || imgUrl.isEmpty()){
	        	Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(imageView);
	       	}
	       	else{
	       		Glide.with(context).load(imgUrl).into(imageView);
	       	}
			}
	    }	
		long min = rowData.getMinValue();
		long max = rowData.getMaxValue();
		String formattedStr;
		
		// Values of 100 or more go through Utilities.formatNumberStr and smaller ones get
		// Indian-locale grouping; for example, a min of 50 and a max of 5000 take different
		// branches.
		if (min >= 100) {
			formattedStr = Utilities.formatNumberStr(min,true);
		} else {
			formattedStr = ConvertionUtility.getLocalizedNumber(min, GamePlayUtils.getIndianLocale());
		}
		holder.minValue.setVisibility(View.GONE);
		holder.minValue.setText(formattedStr);
		holder.minValue.setVisibility(View.VISIBLE);
		if (max >= 100) {
			formattedStr = Utilities.formatNumberStr(max,true);
		} else {
			formattedStr = ConvertionUtility.getLocalizedNumber(max, GamePlayUtils.getIndianLocale());
		}
		holder.maxValue.setVisibility(View.GONE);		
		holder.maxValue.setText(formattedStr);
		holder.maxValue.setVisibility(View.VISIBLE);
		// A deregistered room gets the Join style, with a visible divider and a 9 dp right margin.
		// Otherwise the button shows Re-Join on the green background, with a hidden divider and a
		// 12 dp right margin. Margins are converted from dp with Utils.convertDpToPixel.
		if(rowData.isDeregistered()){
			holder.tournerowbtn.setBackgroundResource(R.drawable.tournerowbtnselector);
			holder.tournerowbtn.setText("Join\nTournament");
		((LinearLayout.LayoutParams)holder.bluedivider.getLayoutParams()).setMargins((int)Utils.convertDpToPixel(12, context), (int)Utils.convertDpToPixel(5, context), (int)Utils.convertDpToPixel(9, context), (int)Utils.convertDpToPixel(5, context));
		holder.bluedivider.setVisibility(View.VISIBLE);
		}else{
			holder.tournerowbtn.setBackgroundResource(R.drawable.tournerowbtngreenselector);
			holder.tournerowbtn.setText("Re-Join\nTournament");
			((LinearLayout.LayoutParams)holder.bluedivider.getLayoutParams()).setMargins((int)Utils.convertDpToPixel(12, context), (int)Utils.convertDpToPixel(5, context),(int)Utils.convertDpToPixel(12, context), (int)Utils.convertDpToPixel(5, context));
			holder.bluedivider.setVisibility(View.INVISIBLE);
		}
		// The background follows the row's place in the list: a single row is fully rounded, the
		// first row rounds its top, the last row its bottom, and middle rows alternate plain
		// colours by parity. With three rows, position 0 gets greyroundtop, 1 the #c2c3c5 colour
		// and 2 greybottomround. With two rows, position 1 is both odd and last, so it gets
		// darkgreybottomround.
		if(data.size() == 1){
			holder.parent.setBackgroundResource(R.drawable.greyfullround);
		}else if(position%2==0){
			if(position==0){
				holder.parent.setBackgroundResource(R.drawable.greyroundtop);
			}else if(position==data.size()-1){
				holder.parent.setBackgroundResource(R.drawable.greybottomround);
			}else{
				holder.parent.setBackgroundColor(Color.parseColor("#e9eaec"));
			}
		}else{
			if(position==0){
				holder.parent.setBackgroundResource(R.drawable.darkgreyroundtop);
			}else if(position==data.size()-1){
				holder.parent.setBackgroundResource(R.drawable.darkgreybottomround);
			}else{
				holder.parent.setBackgroundColor(Color.parseColor("#c2c3c5"));
			}
		}
		return convertView;
	}
	static class ViewHolder {
		TextView name[];
		TextView level[];
		ImageView imageView[];
		View nameparent[];
		TextView minValue;
		TextView maxValue;
		Button tournerowbtn;
		View parent;
		View bluedivider;
	}
	public void OtherPlayerProfileClicked(long fbID){
	}
	@Override
	public void onClick(View v) {
		// The tag set in getView holds the row position, and each name slot maps to the player at
		// the same index, so the row must have at least that many players.
		if(v.getId()==R.id.nameparent1){
			RoomRowData roomRowData = data.get(Integer.parseInt(""+v.getTag()));
			openOtherProfileScreen(roomRowData.getPlayerDatas().get(0).getPlayerID(), roomRowData.getRoomID());
		}
		else if(v.getId()==R.id.nameparent2){
			RoomRowData roomRowData = data.get(Integer.parseInt(""+v.getTag()));
			openOtherProfileScreen(roomRowData.getPlayerDatas().get(1).getPlayerID(), roomRowData.getRoomID());
		}
		else if(v.getId()==R.id.nameparent3){
			RoomRowData roomRowData = data.get(Integer.parseInt(""+v.getTag()));
			openOtherProfileScreen(roomRowData.getPlayerDatas().get(2).getPlayerID(), roomRowData.getRoomID());
		} else if (v.getId()==R.id.tournerowbtn) {
			// The join request goes first; then a tracking event records whether the row offered
			// Join or Rejoin, along with its player count, and the click sound plays last.
			roomJoin(Integer.parseInt(""+v.getTag()));
			RoomRowData roomRowData = data.get(Integer.parseInt(""+v.getTag()));
			TrackingData trackData = new TrackingData();
			trackData.setSt1("Lobby");
		if(roomRowData.isDeregistered())
			trackData.setSt3("Join");
		else
			trackData.setSt3("Rejoin");
			trackData.setName("ClickedOnJoinFriendsTournament");
			trackData.setValue(roomRowData.getPlayerCount()+"");
			TrackingUtility.trackAction(trackData);
			SoundManager.getInstance().playSound( SoundManager.GAME_BUTTON_CLICK );
		}
}
	
	public void openOtherProfileScreen(long playerID, long roomID)
	{
		// Plays the click sound and sends a GetPlayerInfo request for the player in the given room
		// through the shared MessageHandler, together with the match id and FBIDlist from
		// MainActivity.
		SoundManager.getInstance().playSound( SoundManager.BUTTON_CLICK );
		GetPlayerInfo getPlayerInfo = new GetPlayerInfo(MainActivity.MATCHID(),playerID,roomID,MainActivity.FBIDlist());
		MessageHandler.getInstance().sendMessage(getPlayerInfo);
	}
	public void roomJoin(int pos){
		// Rebuilds the list of rooms whose type equals -100 from the stored PlayTournRes, then
		// uses the adapter position as an index into it. The rows must therefore be in the same
		// order as these rooms, and pos must be below their count, or get throws
		// IndexOutOfBoundsException.
		ArrayList<RoomInfo> arrayList = new ArrayList<RoomInfo>();
		PlayTournRes playTournRes = (PlayTournRes)GlobalData.getInstance().getSocketMessage(PlayTournRes.class);
		for (int i=0; i < playTournRes.getRoomPlayerDetails().size(); i++) {
			RoomInfo roomInfo = playTournRes.getRoomPlayerDetails().get(i);
			if (roomInfo.getRoomType() == -100){
			arrayList.add(roomInfo);
			}
		}
		// The chosen RoomInfo is passed to the activity in a GameMessageObject tagged
		// ROOMSELECTEDOPEN.
		context.message(new GameMessageObject("ROOMSELECTEDOPEN",arrayList.get(pos)));
	}
	
}
