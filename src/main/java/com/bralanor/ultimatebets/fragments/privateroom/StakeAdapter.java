/*
 * Binds a list of stake brackets to ListView rows, each showing the lower and upper bet limits, a
 * lock state and up to two markers. Rows are recycled through a ViewHolder kept as the view's tag,
 * so getView sets every view it touches on each call. setData swaps in a new list and makes the
 * list redraw.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralanor.ultimatebets.android.R;

import java.util.ArrayList;

public class StakeAdapter extends BaseAdapter {
	LayoutInflater 			inflater;
	ArrayList<StakeData> 	data;

	Context 		context;


	/**
	 * Caches a row's child views so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView minVal;
		TextView maxVal;
		ImageView friendmarker;
		ImageView roundtick;
		ImageView stakebg;
		ImageView lock;
	}

	public StakeAdapter(Context context, ArrayList<StakeData> Data) {
		inflater = LayoutInflater.from(context);
		this.data = Data;
		this.context = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Keeps the caller's list reference rather than a copy; notifyDataSetChanged makes the
	 * ListView call getView again for the new items.
	 */
	public void setData(ArrayList<StakeData> Data)
	{
		data = Data;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.stakerow, parent, false);
			 holder = new ViewHolder();
			holder.minVal = (TextView)convertView.findViewById(R.id.netWinnings); 
			holder.maxVal = (TextView)convertView.findViewById(R.id.maxStakeVal); 
			holder.friendmarker = (ImageView)convertView.findViewById(R.id.friendmarker);
			holder.roundtick = (ImageView)convertView.findViewById(R.id.roundtick);
			holder.stakebg = (ImageView)convertView.findViewById(R.id.stakebg);
			holder.lock = (ImageView)convertView.findViewById(R.id.lock);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		StakeData rowData = data.get(position);
		
		// Lock state comes from StakeData.isLock, which reports unlocked for registration codes 3
		// and 4 whatever flag was set.
		if(rowData.isLock()){
			holder.stakebg.setBackgroundResource(R.drawable.stakeseldisable);
			holder.lock.setVisibility(View.VISIBLE);
		}
		else{
			holder.stakebg.setBackgroundResource(R.drawable.stake_btn_selector);
			holder.lock.setVisibility(View.GONE);
		}

		// Example: lower 100 and upper -1 give "100 - " and "NOLIMIT".
		holder.minVal.setText(StakeData.createBracket(rowData.getlowerCost())+" - ");
		holder.maxVal.setText(""+StakeData.createBracket(rowData.getupperCost()));

		// Both markers are hidden first because a recycled row may still show the markers of its
		// previous item.
		holder.friendmarker.setVisibility(View.GONE);
		holder.roundtick.setVisibility(View.GONE);


		// Code 3 shows the friend marker, 1 the tick, and 4 both; any other code leaves both
		// hidden.
		if(rowData.getRoomInfo().getIsRegistered() == 3){
			holder.friendmarker.setVisibility(View.VISIBLE);

		}
		else if(rowData.getRoomInfo().getIsRegistered() == 1){
			holder.roundtick.setVisibility(View.VISIBLE);

		}
		else if(rowData.getRoomInfo().getIsRegistered() == 4){
			holder.friendmarker.setVisibility(View.VISIBLE);
			holder.roundtick.setVisibility(View.VISIBLE);

		}
		return convertView;

	}



}
