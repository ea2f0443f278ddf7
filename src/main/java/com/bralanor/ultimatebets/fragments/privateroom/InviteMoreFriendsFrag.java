/*
 * Shows the invite-more-friends screen, with a header text and an invite button that only plays a
 * click sound. setData must be called before onActivityCreated so that the header gets its text.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;

public class InviteMoreFriendsFrag extends ParentFragment {
	private PrivateRoomManager privateRoomManager=null;
	/**
	 * Set only through setData and shown as the header. It stays null if setData is never called.
	 */
	private String dataString=null;
 	
	public InviteMoreFriendsFrag() {
		onCreateId = R.layout.fraginvitemorefriends;
		
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final Typeface typeface = FontTextView.getFont(getString(R.string.ttf_besas), getActivity());
		Button button = (Button) getView().findViewById(R.id.inviteBut);
		button.setTypeface(typeface);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
			
			}
		});
		FontTextView fontTextView=(FontTextView) getView().findViewById(R.id.screenHeader);
		fontTextView.setText(dataString);
	
		
	}
	/**
	 * Stores the header text and manager reference. The text is read once, in onActivityCreated.
	 */
	public void setData(String dataStringVal,PrivateRoomManager privateRoomManagerRef){
		dataString=dataStringVal;
		privateRoomManager=privateRoomManagerRef;
	}
}
