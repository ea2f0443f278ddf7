/*
 * Binds BetMatchRowData rows to the betmatchoptionrow layout, showing each row's condition text,
 * up to four player slots with name and avatar, and a count label. getView builds a ViewHolder
 * once per inflated view and rebinds every field on reuse. setData swaps the whole list and
 * redraws; there is no click handling or selection state.
 */
package com.bralanor.ultimatebets.views;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.data.BetMatchRowData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;

import java.util.ArrayList;

public class BetMatchAdapter extends BaseAdapter {
	ArrayList<BetMatchRowData> data = null;
	
	ParentActivity context;
	LayoutInflater inflater;
	

	public BetMatchAdapter(ParentActivity context,
			ArrayList<BetMatchRowData> data) {
		inflater = LayoutInflater.from(context);
		this.data = data;
		
		this.context = context;

	}

	/**
	 * Replaces the list outright without carrying over any per-row state, then refreshes the view.
	 */
	public void setData(ArrayList<BetMatchRowData> data) {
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
		// Inflation and view lookup happen only for new views; recycled views reuse the holder
		// kept in their tag.
		if (convertView == null) {

			convertView = inflater
					.inflate(R.layout.betmatchoptionrow, parent, false);
			holder = new ViewHolder();
			holder.matchbet = (TextView) convertView.findViewById(R.id.matchbet);
			holder.parent = convertView;
			holder.name = new TextView[4];
			holder.imageView = new ImageView[4];
			holder.nameparent = new View[4];
			holder.name[0] = (TextView) convertView.findViewById(R.id.name1);
			holder.name[1] = (TextView) convertView.findViewById(R.id.name2);
			holder.name[2] = (TextView) convertView.findViewById(R.id.name3);
			holder.name[3] = (TextView) convertView.findViewById(R.id.name4);
			holder.imageView[0] = (ImageView) convertView.findViewById(R.id.rowimage1);
			holder.imageView[1] =(ImageView) convertView.findViewById(R.id.rowimage2);
			holder.imageView[2] =(ImageView) convertView.findViewById(R.id.rowimage3);
			holder.imageView[3] =(ImageView) convertView.findViewById(R.id.rowimage4);
			holder.nameparent[0] = convertView.findViewById(R.id.nameparent1);
			holder.nameparent[1] = convertView.findViewById(R.id.nameparent2);
			holder.nameparent[2] = convertView.findViewById(R.id.nameparent3);
			holder.nameparent[3] = convertView.findViewById(R.id.nameparent4);


			convertView.setTag(holder);

		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		BetMatchRowData rowData = data.get(position);
		
		holder.matchbet.setText(""+rowData.getCondition());
		ArrayList<PlayerData> playerDatas = rowData.getPlayerDatas();

		// Hides all four slots before showing one per player, so a recycled row drops slots from a
		// previous row; a row must have at most four players to fit the holder arrays.
		for (int i = 0; i < holder.nameparent.length; i++) {
			holder.nameparent[i].setVisibility(View.GONE);
		}


		for (int i = 0; i < playerDatas.size(); i++) {
			holder.nameparent[i].setVisibility(View.VISIBLE);
			holder.name[i].setText(""+playerDatas.get(i).getPlayerName());
			String imgUrl = playerDatas.get(i).getImageURL();
			ImageView imageView = holder.imageView[i];
			GamePlayUtils.showLog("~~~~~~~ imgUrl 1 = "+imgUrl);
			// A null or empty image URL loads the bundled default profile picture instead.
			if(imgUrl!=null && !imgUrl.isEmpty())
				Glide.with(context).load(imgUrl).into(imageView);
			else
				Glide.with(context).load(R.drawable.profile_pic_no_shadow).into(imageView);
		}


		// The fourth name shows the full player count with a plus sign, replacing any name set in
		// the loop; for example, a count of 5 gives +5.
		holder.name[3].setText("+" + (rowData.getPlayerCount()));

		
		// Even positions use the darker grey background and odd positions the lighter grey.
		if (position % 2 == 0) {
			holder.parent
					.setBackgroundColor(Color.parseColor("#d6dadb"));
		} else {
			holder.parent
					.setBackgroundColor(Color.parseColor("#e2e6e7"));
		}
		return convertView;
	}
	

	static class ViewHolder {
		TextView matchbet;
		TextView[] name;
		ImageView[] imageView;
		View[] nameparent;
		View parent;

	}

}
