/*
 * Shows the not-enough layout and, once the activity exists, gives its "anyway" and "buy" buttons
 * the typeface that FontTextView.getFont loads from the ttf_besas string resource; no click
 * handling is set up here.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;

public class NotEnough extends ParentFragment {

	public NotEnough() {
		onCreateId = R.layout.fragnotenough;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Typeface typeface = FontTextView.getFont(getString(R.string.ttf_besas), this.getActivity());
		Button anyway = ((Button) getView().findViewById(R.id.anyway));
		anyway.setTypeface(typeface);
		Button buy = ((Button) getView().findViewById(R.id.buy));
		buy.setTypeface(typeface);
	}
}
