/*
 * Feeds a list view of winner rows, where each row shows the net winnings, rank and points of one
 * WinnerData entry. Row views are inflated once and then reused through a holder kept in the
 * view's tag. All three numbers follow the same rule: values of 9,999,999 or more go through
 * Utilities.formatNumberStr, and smaller ones are localized with the Indian locale from
 * GamePlayUtils.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class WinnerAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * This is the caller's list itself, not a copy, and getCount and getView read it on every
	 * call.
	 */
	ArrayList<WinnerData> data;

	public WinnerAdapter(Context context, ArrayList<WinnerData> data) {
		inflater = LayoutInflater.from(context);
		this.data = data;
		 this.context = context;
	}

	Context context;

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		// A null convertView means no recycled row is available, so the layout is inflated and its
		// three text views are looked up once and stored in the tag; recycled rows skip these
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.winnerrow,
					parent, false);
			holder = new ViewHolder();

			holder.netWinnings = (TextView) convertView
					.findViewById(R.id.netWinnings);
			holder.rank = (TextView) convertView
					.findViewById(R.id.rank);
			holder.point = (TextView) convertView
					.findViewById(R.id.points);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		WinnerData rowData = data.get(position);

		String formattedStr;
		long wonAmount=rowData.getNetWinnings();
		// For example, 12,000,000 takes the formatNumberStr branch, while 9,999,998 is localized
		// with the Indian locale.
		if(wonAmount >= 9999999){
			formattedStr = Utilities.formatNumberStr(wonAmount,true);
			}
			else{
				formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount,GamePlayUtils.getIndianLocale());
				}
			
		holder.netWinnings.setText(""+formattedStr);
		
		 // The same long variable is reused for the int rank and then the points, which widen to
		 // long, so the same 9,999,999 threshold and formatting apply to them.
		 wonAmount = rowData.getRank();
		 if(wonAmount >= 9999999){
				formattedStr = Utilities.formatNumberStr(wonAmount,true);
				}
				else{
					formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount,GamePlayUtils.getIndianLocale());
				}
		 
		holder.rank.setText(""+formattedStr);

		 wonAmount = rowData.getPoints();
		 if(wonAmount >= 9999999){
				formattedStr = Utilities.formatNumberStr(wonAmount,true);
				}
				else{
					formattedStr = ConvertionUtility.getLocalizedNumber(wonAmount,GamePlayUtils.getIndianLocale());
				}	
		holder.point.setText(""+formattedStr);

		return convertView;
	}

	static class ViewHolder {
		TextView netWinnings;
		TextView rank;
		TextView point;
		
	}
}
