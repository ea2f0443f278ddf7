/*
 * Binds a list of MyBetsData rows to list rows that show each bet, its amount and its winnings.
 * getView inflates one of two row layouts, chosen by the isInsideGame flag fixed at construction.
 * It caches the text views in a ViewHolder tag and refills them from the list on every call.
 * setData swaps the whole list and triggers a redraw, so the list must stay non-null for getCount
 * and getView.
 */
package com.bralanor.ultimatebets.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.MyBetsData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.Utilities;

import java.util.ArrayList;

public class MyBetsAdapter extends BaseAdapter {
	ArrayList<MyBetsData> data;
	LayoutInflater inflater;
	Context context;
	private boolean isInsideGame = false;
	
	public MyBetsAdapter(ArrayList<MyBetsData> data,Context context,boolean isInsideGame){
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.isInsideGame = isInsideGame;
	}
	
	public void setData(ArrayList<MyBetsData> data){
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
		// Only a fresh view is inflated; a recycled convertView already carries its ViewHolder,
		// and its layout still matches because isInsideGame is only set in the constructor.
		if(convertView==null){
			if(isInsideGame){
				convertView = inflater.inflate(R.layout.mybetsrowinside, parent, false);
			}
			else{
				convertView = inflater.inflate(R.layout.mybetsrow, parent, false);
			}
			holder = new ViewHolder();
			holder.vbet = (TextView)convertView.findViewById(R.id.vbets);
			holder.vamount = (TextView)convertView.findViewById(R.id.vamount);
			holder.vwon = (TextView)convertView.findViewById(R.id.vwon);
			holder.vwonparent = convertView.findViewById(R.id.vwonparent);
			convertView.setTag(holder);
		}else{			
			holder = (ViewHolder) convertView.getTag();
		}
		MyBetsData rowData = data.get(position);
		// The feature flag picks the bet label: with the old ball belt off, the bet goes through
		// Utils.overBallSplit, otherwise it is shown as is.
		if(!GlobalData.getInstance().getAbFeatures().isUbOldBallBelt())
		{
			holder.vbet.setText(""+ Utils.overBallSplit(rowData.getBet()));
		}else{
			holder.vbet.setText(""+rowData.getBet());
		}
		
		// getBetAmount returns a string, so a non-numeric value makes Long.parseLong throw
		// NumberFormatException. Amounts of 9,999,999 or more go through Utilities.formatNumberStr
		// and smaller ones get Indian-locale grouping; for example, 12,000,000 takes the first
		// branch and 5,000 the second.
		Long betAmt = Long.parseLong(rowData.getBetAmount());
		String formattedStr;
		if (betAmt >= 9999999) {
			formattedStr = Utilities.formatNumberStr(betAmt,true);
		} else {
			formattedStr = ConvertionUtility.getLocalizedNumber(betAmt, GamePlayUtils.getIndianLocale());		
		}
		holder.vamount.setText(""+formattedStr);
		// Winnings use the same threshold. A win of zero keeps the won text INVISIBLE, so it still
		// takes its space, while a negative value removes the whole won parent below with GONE.
		if(rowData.getWon() > 0) {
			holder.vwon.setVisibility(View.VISIBLE);
			if (rowData.getWon() >= 9999999) {
				formattedStr = Utilities.formatNumberStr(rowData.getWon(),true);
			} else {
				formattedStr = ConvertionUtility.getLocalizedNumber(rowData.getWon(), GamePlayUtils.getIndianLocale());		
			}
			holder.vwon.setText(formattedStr);
		} else{
			holder.vwon.setVisibility(View.INVISIBLE);
		}
		if(rowData.getWon()<0) {
			holder.vwonparent.setVisibility(View.GONE);
		} else {
			holder.vwonparent.setVisibility(View.VISIBLE);
		}	
		// Only the outside-game layout alternates background colours, by even or odd position.
		if(!isInsideGame){
			if(position%2==0){
				convertView.setBackgroundColor(Color.parseColor("#d6dadb"));
			}else{
				convertView.setBackgroundColor(Color.parseColor("#dde1e2"));
			}
		}
		return convertView;
	}
	static class ViewHolder {
		TextView vbet;
		TextView vamount;
		TextView vwon;	
		View vwonparent;
	}
	
	

}
