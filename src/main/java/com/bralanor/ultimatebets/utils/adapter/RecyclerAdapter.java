/*
 * Binds a list of PlayerData to rows that show a first name, a profile picture and a tick box, and
 * lets the user toggle each player's selected flag by tapping the row. A tap reaches
 * ViewHolder.onClick, which plays a sound and hands the tick image to the listener built in
 * onCreateViewHolder. That listener reads the row position from the image's tag, flips the flag,
 * swaps the drawable and tells the fragment set through setCallerReference. Selection lives in the
 * PlayerData objects, so every bind redraws the tick from the model.
 */
package com.bralanor.ultimatebets.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

	private ArrayList<PlayerData> playersData=new ArrayList<PlayerData>();
	Context context;
	ViewHolder viewHolder;
	private SelectAndSendInviteFrag selectAndSendInviteFrag=null;
	/**
	 * This keeps the caller's list itself, so later toggles change the caller's PlayerData objects
	 * directly.
	 */
	public void setData(ArrayList<PlayerData> itemsData){
		playersData=itemsData;

		notifyDataSetChanged();

	}

	public ArrayList<PlayerData> getPlayersData(){
		return playersData;
	}
	public RecyclerAdapter(ArrayList<PlayerData> itemsData, Context context) {
		this.playersData=itemsData;
		this.context=context;
	}

	/**
	 * A row tap passes the tick ImageView to the listener rather than the row, because the row's
	 * position is stored in that image's tag.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		private ImageView imgViewIcon,imgCheckBox;
		private TextView name;

		public interface ItemClickedListener{
			public void itemClicked(ImageView view);
		}
		private ItemClickedListener mListener;
		public ViewHolder(View itemLayoutView,ItemClickedListener itemClickedListener) {
			super(itemLayoutView);
			mListener=itemClickedListener;
			imgViewIcon = (ImageView) itemLayoutView.findViewById(R.id.profile_pic);
			imgCheckBox=(ImageView)itemLayoutView.findViewById(R.id.checkbox);
			name = (TextView) itemLayoutView.findViewById(R.id.name);
			itemLayoutView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
			// The listener casts the tag to Integer, so onBindViewHolder must have set the tag
			// before any tap.
			mListener.itemClicked(imgCheckBox);
			TrackingData trackData = new TrackingData();
			trackData.setSt1("LATERCurrent");
			trackData.setSt2("Click");
			trackData.setSt3("FBFriends");
			trackData.setName("OnlineInvite");
			TrackingUtility.trackAction(trackData);

		}
	}

	@Override
	public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		View itemLayoutView = LayoutInflater.from(
				parent.getContext()).inflate(R.layout.player_image_check, parent, false);

		// The most recently created holder is kept in the field that selectAll and deSelectAll
		// use.
		viewHolder = new ViewHolder(itemLayoutView,new ViewHolder.ItemClickedListener() {
			@Override
			public void itemClicked(ImageView v) {
				// The tag is rewritten each time the holder is rebound, so it names the row
				// currently shown and not the row first bound.
				int position = (Integer) v.getTag();
				if(playersData.get(position).isSelected()) 
				{
					playersData.get(position).setSelected(false);
					v.setImageResource(R.drawable.untick);
				}

				else
				{
					playersData.get(position).setSelected(true); 
					v.setImageResource(R.drawable.tick);
				}
				// The fragment is optional; without setCallerReference, a tap only changes the row
				// and its model.
				if(null != selectAndSendInviteFrag) {
					selectAndSendInviteFrag.onItemSelectOrDeselect();
					}		
			}
		});
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {

		viewHolder.imgCheckBox.setTag(position);
		String playerName = playersData.get(position).getPlayerName();
		// Only the text before the first space is shown, so "Top Player" becomes "Top", and a name
		// with no space is shown whole.
		viewHolder.name.setText(""+playerName.split(" ")[0]);

		// A row without an image URL shows the default picture.
		String imgUrl = playersData.get(position).getImageURL();
		if (imgUrl != null && !imgUrl.isEmpty())
		{
			Glide.with(context).load(imgUrl).into(viewHolder.imgViewIcon);

		}
		 else
			Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(viewHolder.imgViewIcon);

		// Holders are reused, so the drawable must be set from the model on every bind, or a
		// recycled row would keep the previous player's tick.
		if(playersData.get(position).isSelected())
			viewHolder.imgCheckBox.setImageResource(R.drawable.tick);
		else
			viewHolder.imgCheckBox.setImageResource(R.drawable.untick);

	}
	
	public void selectAll(){
		
		
		// Setting every flag and then calling notifyDataSetChanged makes each visible row rebind
		// its tick from the model.
		for (PlayerData player: playersData) { player.setSelected(true); viewHolder.imgCheckBox.setImageResource(R.drawable.tick); }
		notifyDataSetChanged();
		
	}
	public void deSelectAll(){
		
		// This mirrors selectAll, clearing every flag before the rows rebind.
		for (PlayerData player: playersData) { player.setSelected(false); viewHolder.imgCheckBox.setImageResource(R.drawable.untick); }
		notifyDataSetChanged();
		
	}

	@Override
	public int getItemCount() {
		return playersData.size();
	}
	/**
	 * The given fragment is told about each single toggle, but not about selectAll or deSelectAll.
	 */
	public void setCallerReference(SelectAndSendInviteFrag selectAndSendInviteFrag) {
		this.selectAndSendInviteFrag=selectAndSendInviteFrag;
	}
}
