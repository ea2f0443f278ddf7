/*
 * Shows a screen with a header text and OK and Cancel buttons, both set in a custom font. setData
 * must run before the fragment's activity is created, because onActivityCreated puts dataString in
 * the header and the OK button calls back into the stored PrivateRoomManager.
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

public class UserDetailsFrag extends ParentFragment {
	private String dataString = null;
	private PrivateRoomManager privateRoomManager = null;

	public UserDetailsFrag() {
		super();
		onCreateId = R.layout.fraguserdetails;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The font is loaded once and shared by both buttons.
		Typeface face = FontTextView.getFont(getString(R.string.ttf_besas), getActivity());

		Button okButton = (Button) getView().findViewById(R.id.okbut);
		okButton.setTypeface(face);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forwards the tap to the manager; privateRoomManager is null unless setData was
				// called first.
				privateRoomManager.onClickInviteToFriendsTournament();
			}
		});

		Button cancelButton = (Button) getView().findViewById(R.id.cancelbut);
		cancelButton.setTypeface(face);

		FontTextView headerText = (FontTextView) getView().findViewById(R.id.screenHeader);
		headerText.setText(dataString);
	}

	/**
	 * PrivateRoomManager calls this right after construction, passing the header text and itself.
	 */
	public void setData(String dataStringVal, PrivateRoomManager privateRoomManagerRef) {
		this.dataString = dataStringVal;
		this.privateRoomManager = privateRoomManagerRef;
	}
}
