/*
 * Supplies a fixed set of eight canned chat phrases to a list or grid, each drawn in the
 * chat_prebuilt_msg layout and sized from the screen width. Since getItem returns null and
 * getItemId returns 0 for every position, the phrase for a position is reached through
 * getMessages.
 */
package com.bralanor.ultimatebets.utils.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.utils.Utilities;

public class PrebuiltChatAdapter extends BaseAdapter{
	private Activity activity;
	private String [] messages = {"Give me FOUR!", "Come on WICKET!", "Yeaaaaaah!", "Noooooooo!", "What a game!", "I love Ultimate Bet!", "Give me SIX!", "Time to BET IT ALL!"};
	
	public PrebuiltChatAdapter(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return messages.length;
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
		View grid;
		LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled row is reused as is, and only its size and text are reset below.
		if (convertView == null) {

			grid = new View(activity.getApplicationContext());
			grid = inflater.inflate(R.layout.chat_prebuilt_msg, null);

		} else {
			grid = convertView;
		}
		FontTextView btnMessage = (FontTextView) grid.findViewById(R.id.txtMessage);
		// The width is half the screen width and the height a sixth; for a 1080-pixel screen that
		// gives 540 by 180.
		btnMessage.setWidth((int) Utilities.getScreenWidth(activity) / 2);
		btnMessage.setHeight((int) Utilities.getScreenWidth(activity) / 6);
		btnMessage.setText(messages[position]);
		return grid;
	}
	
	/**
	 * This returns the adapter's own array, so any change a caller makes to it shows up in the
	 * rows.
	 */
	public String[] getMessages() {
		return messages;
	}
}
