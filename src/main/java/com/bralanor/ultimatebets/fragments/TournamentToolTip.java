/*
 * Shows tournament help in one of two layouts, chosen in the constructor. In the lobby it is a
 * popup dismissed with an OK button. Elsewhere it is a tooltip tied to view v, whose close button
 * also stops the frame animation on v and resets v's background. Each mode sends a "seen" tracking
 * event when it opens and a click event when it is dismissed.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FontTextView;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;

public class TournamentToolTip extends ParentFragment {

	/**
	 * Chooses the layout and the buttons that get wired up. v is used only in tooltip mode.
	 */
	boolean	isLobby;
	View	v;

	public TournamentToolTip(View v, boolean isLobby) {
		this.isLobby = isLobby;
		this.v = v;
		if (isLobby) {
			onCreateId = R.layout.frag_tournament_popup;
		}
		else {
			onCreateId = R.layout.frag_tournament_tooltip;
			// Only the tooltip mode sets nodefaultTouch. The lobby popup keeps ParentFragment's
			// default touch handling.
			nodefaultTouch = true;
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isLobby) {
			// The OK button uses the same custom font as other popups. R.string.ttf_besas names
			// the font asset.
			final Typeface typeface = FontTextView.getFont(getResources().getString(R.string.ttf_besas), getActivity());
			Button oktourne = (Button) getView().findViewById(R.id.oktourne);
			oktourne.setTypeface(typeface);
			oktourne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TrackingData trackData = new TrackingData();
					trackData.setSt2("Click");
					trackData.setName("LobbyPopupOk_SBR");
					TrackingUtility.trackAction(trackData);
					close();
				}
			});
			TrackingData trackData = new TrackingData();
			trackData.setName("LobbyPopupSaw_SBR");
			TrackingUtility.trackAction(trackData);
		}
		else {
			ImageView bonusCloseBtn = (ImageView) getView().findViewById(R.id.tipCloseBtn);
			if (bonusCloseBtn != null) {
				bonusCloseBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						TrackingData trackData = new TrackingData();
						trackData.setSt2("Click");
						trackData.setName("TournamentToolTipClose_SBR");
						TrackingUtility.trackAction(trackData);
						((AnimationDrawable) v.getBackground()).stop();
						// At the point of this click, v's background must be an AnimationDrawable,
						// because the line above casts it. Below API 16 only setBackgroundDrawable
						// exists, so the background is cleared there before the trophy selector is
						// applied.
						if (Build.VERSION.SDK_INT < 16) {
							v.setBackgroundDrawable(null);
						}
						else {
							v.setBackground(null);
						}
						v.setBackgroundResource(R.drawable.trophyselector);
						close();
					}
				});
			}

			TrackingData trackData = new TrackingData();
			trackData.setName("TournamentToolTipSaw_SBR");
			TrackingUtility.trackAction(trackData);
		}
	}

	public void close() {
		// Removal is skipped when there is no view. commitAllowingStateLoss lets it go through
		// after state has been saved.
		if (getView() != null) {
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
