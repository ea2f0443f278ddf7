/*
 * Shows a popup telling the player the tournament activity rule, using the cool-off period from
 * the given RoomInfo. The deregister button closes the popup and returns to the lobby through
 * MainActivity, while the close button only pops the popup. The given rectangle is passed to a
 * ClipView in the layout.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.ClipView;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;

import java.util.concurrent.TimeUnit;

/**
 * This Fragment shows Deregister Screen
 *
 */
public class DeregisterFragment  extends ParentFragment{

	RectF rect;
	RoomInfo roomInfo;
	/**
	 * Takes the room whose cool-off is displayed and the rectangle passed to ClipView; both are
	 * kept in fields until onActivityCreated.
	 */
	public DeregisterFragment(RoomInfo roomInfo,RectF rect){
		onCreateId = R.layout.fragderegister;
		this.roomInfo = roomInfo;
		this.rect = rect;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		Typeface typeface1 = FontTextView.getFont(getResources().getString(R.string.ttf_besas),getActivity());

		TextView tv = ((TextView)getView().findViewById(R.id.deregistertxt));
		Button btn = (Button) getView().findViewById(R.id.deregisterbtn);
		tv.setTypeface(typeface1);
		btn.setTypeface(typeface1);
		// The cool-off is treated as milliseconds and toMinutes truncates, so 90000 ms shows as 1
		// min.
		String amt = "To stay active in a tournament,\nPlace at least one bet every "+ TimeUnit.MILLISECONDS.toMinutes(roomInfo.getCoolOff())+ " mins";
		tv.setText(amt);

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				// Pops this popup first, then asks MainActivity to go back to the lobby, passing
				// the "BACKFROMTOURNE" tag.
				getFragmentManager().popBackStack();
				((MainActivity)getActivity()).onBackPressedToLobby("BACKFROMTOURNE");
			}
		});

		getView().findViewById(R.id.closederegister).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.SETTINGS_BTN_CLICK);
				getFragmentManager().popBackStack();
			}
		});

		// The stored rectangle is handed to ClipView unchanged.
		ClipView clipView = (ClipView) getView().findViewById(R.id.clipView);
		clipView.setClipRect(rect);
	}
}
