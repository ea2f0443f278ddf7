/*
 * Drives the win-sharing popup shown inside a BasePopup. A single shared instance reads share data
 * saved as JSON in local storage and fills in the popup's texts. It then picks one of two layouts,
 * each with its own animation. On the share tap it hands the header, lines, type and link to
 * MainActivity, then either shares or starts a login. init must run after the popup's view exists,
 * since it looks up every view inside parentLayout, and onDestroyView stops whichever animation
 * was started.
 */
package com.bralanor.ultimatebets.popups;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralanor.android.platform.localizationlibrary.ConvertionUtility;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBShare;
import com.bralanor.ultimatebets.activities.MainActivity;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.Utils;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;

import java.io.IOException;

public class FbSharePopup {
	private static FbSharePopup instance = null;
	private MainActivity activity;
	/**
	 * These defaults stay in place when no saved share data is found.
	 */
	private String header = "GREAT WIN!";
	private String description = "TELL YOUR FRIENDS ABOUT THIS!";
	private String line1 = "", line2 = "";
	private int type;
	private String link;
	private WinType winType = WinType.FIRSTBETMATCHWIN;
	private View parentLayout;
	LinearLayout popupLayer;
	LinearLayout wonAmountParent;
	private TextView txtDescription;
	private TextView txtShareHeader;
	private TextView txtLine1;
	private TextView txtLine2;
	private Button btnFbshare;
	private ImageView close;
	private ImageView imgShare;
	private ImageView imgGlow;
	private ImageView crown;
	ObjectAnimator alphaAnimation;
	AnimationDrawable crwonanim;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getHeader() {
		return header;
	}

	public String getLine1() {
		return line1;
	}

	public String getLine2() {
		return line2;
	}

	/**
	 * Lazily creates the one shared instance, which lives until removeInstance clears it; the next
	 * call then builds a fresh one with the default field values.
	 */
	public static FbSharePopup getInstance() {
		if (instance == null) {
			instance = new FbSharePopup();
		}
		return instance;
	}

	public static void removeInstance() {
		instance = null;
	}

	public void init(final MainActivity activity, View parentLayout,
			final BasePopup basePopup) {
		// Saved data is loaded first because the type, lines and winType it sets decide the
		// formatting and layout below; the argument is not read.
		setData(null);
		this.activity = activity;
		this.parentLayout = parentLayout;
		basePopup.setCancelable(true);
		popupLayer = (LinearLayout) parentLayout.findViewById(R.id.popupLayer);
		txtDescription = (TextView) parentLayout
				.findViewById(R.id.txtDescription);
		txtShareHeader = (TextView) parentLayout.findViewById(R.id.header);
		txtLine1 = (TextView) parentLayout.findViewById(R.id.txtLine1);
		txtLine2 = (TextView) parentLayout.findViewById(R.id.txtLine2);
		btnFbshare = (Button) parentLayout.findViewById(R.id.fbShareBtn);
		close = (ImageView) parentLayout.findViewById(R.id.popupClosebtn);
		imgShare = (ImageView) parentLayout.findViewById(R.id.imgShare);
		imgGlow = (ImageView) parentLayout.findViewById(R.id.imgGlow);
		wonAmountParent = (LinearLayout) parentLayout
				.findViewById(R.id.wonAmountParent);
		crown = (ImageView) parentLayout.findViewById(R.id.crown);
		// Lines for type 3 are shown exactly as given, while other types have their number
		// reformatted by commonFormatter.
		if(type == 3){
			txtLine1.setText(line1);
			txtLine2.setText(line2);
		}else{
			commonFormatter(txtLine1, line1);
			commonFormatter(txtLine2, line2);
		}
		// A line equal to "na" in any case is hidden but keeps its space, since an INVISIBLE view
		// still takes part in layout.
		if(line1.equalsIgnoreCase("na")){
			txtLine1.setVisibility(View.INVISIBLE);
		}
		if(line2.equalsIgnoreCase("na")){
			txtLine2.setVisibility(View.INVISIBLE);
		}
		if (winType == WinType.TOURNAMENTWIN
				|| winType == WinType.FACEBOOKWIN) {
			setYourbestLayout();
		} else {
			setGreatWinLayout();
		}

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FbSharePopup.removeInstance();
				basePopup.dismiss();
			}
		});

		btnFbshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button stays disabled for 3000 ms to absorb repeated taps.
				btnFbshare.setEnabled(false);
				activity.getHandler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (btnFbshare != null) {
							btnFbshare.setEnabled(true);
						}
					}
				}, 3000);
				TrackingData trackData = new TrackingData();
				// These getters read the shared instance, so they must run before removeInstance
				// below clears it; afterwards getInstance would return a new instance holding the
				// defaults.
				trackData.setSt1("" + FbSharePopup.getInstance().getType());
				trackData.setSt2(FbSharePopup.getInstance().getHeader() + "_"
						+ FbSharePopup.getInstance().getLine1() + "_"
						+ FbSharePopup.getInstance().getLine2());
				trackData.setName("ClickedOnFbShare");
				TrackingUtility.trackAction(trackData);

				activity.setL1l2l3(FbSharePopup.getInstance().getHeader()
						+ "_" + FbSharePopup.getInstance().getLine1() + "_"
						+ FbSharePopup.getInstance().getLine2());
				activity.setShareType(FbSharePopup.getInstance().getType());
				activity.setShareLink(FbSharePopup.getInstance().getLink());
				FbSharePopup.removeInstance();
				basePopup.dismiss();
				// This call runs on this object, which still holds its activity and link after the
				// shared reference has been cleared.
				shareOnFacebook();
			}
		});

	}

	/**
	 * Splits the text into its digits and everything else, then rebuilds it as the non-digit text
	 * followed by the formatted number. For example, "WON 25000 CHIPS" becomes "WON  CHIPS"
	 * followed by the localized 25000, and separate digit groups merge, so "2 OF 3" becomes " OF
	 * 23". Text with no digits leaves an empty string that fails to parse, as does a number beyond
	 * the long range, and the catch then shows the original text.
	 */
	public void commonFormatter(TextView textView,String string) {
		String stringnumberOnly= string.replaceAll("[^0-9]", "");
		String stringnumberNOT= string.replaceAll("[0-9]", "");
		try {
		 long l = Long.parseLong(stringnumberOnly);
			String formattedStr;
			if(l >= 9999999){
				formattedStr = Utilities.formatNumberStr(l,true);
				}
				else{
					formattedStr = ConvertionUtility.getLocalizedNumber(l,GamePlayUtils.getIndianLocale());
					}
			textView.setText(stringnumberNOT + formattedStr);
		    
		} catch (Exception e) {
			textView.setText(string);
		}

	}

	public void setYourbestLayout() {
		popupLayer.setBackgroundResource(R.drawable.bgladder);
		txtShareHeader.setText(header);
		imgShare.setBackgroundResource(R.drawable.greenladder);
		wonAmountParent.setVisibility(TextView.GONE);
		imgGlow.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams layoutParamstxtLine1 = (RelativeLayout.LayoutParams) txtLine1
				.getLayoutParams();
		layoutParamstxtLine1.setMargins(0,
				(int) Utils.convertDpToPixel(25, txtLine1.getContext()), 0, 0);
		
		RelativeLayout.LayoutParams layoutParamscrown = (RelativeLayout.LayoutParams) crown
				.getLayoutParams();
		layoutParamscrown.addRule(RelativeLayout.BELOW, R.id.txtLine1);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgShare
				.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.crown);

		initCrownAnim();
	}

	/**
	 * Builds the chip layout used for every other win type: the share image is centered, the first
	 * line sits above it, and the glow image spins.
	 */
	public void setGreatWinLayout() {
		popupLayer.setBackgroundResource(R.drawable.fb_share_bg_full);
		txtShareHeader.setText(header);
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imgShare
				.getLayoutParams();
		layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtLine1
				.getLayoutParams();
		layoutParams.addRule(RelativeLayout.ABOVE, R.id.imgShare);
		imgShare.setBackgroundResource(R.drawable.chip);
		rotateImage(imgGlow);
	}

	private void rotateImage(View imageview) {
		// 3600 degrees over 60000 ms is ten turns a minute, or one every 6 seconds, at constant
		// speed and repeated until onDestroyView cancels it.
		alphaAnimation = ObjectAnimator.ofFloat(imageview, "rotation", 0f,
				3600f);
		alphaAnimation.setDuration(60000);
		alphaAnimation.setInterpolator(new LinearInterpolator());
		alphaAnimation.setRepeatCount(ObjectAnimator.INFINITE);
		alphaAnimation.start();

	}

	public void shareOnFacebook() {
		// Without a Facebook login, the app activity starts the login and
		// MainActivity.setShowFbSharePopup is called instead of sharing.
		if (LoggedInUserData.getInstance().isFBLogin()) {
			activity.shareOnFacebook(link);
		} else {
			GlobalData.getInstance().getAppActivityReference().fbLogin();
			activity.setShowFbSharePopup();
		}
	}

	public int getType() {
		return type;
	}

	private enum WinType {
		FIRSTBETMATCHWIN, PAYOUT, CONSECUTIVEWIN, NETWIN, TOURNAMENTWIN, FACEBOOKWIN
	}

	private void setData(FBShare fbShare) {
		// Saved share data is read from the "FBShare" key, and an empty value leaves the current
		// field values unchanged.
		String josnString = LocalStorageUtility.getStringValue("FBShare", "");
		System.out.println("josnString" + josnString);
		if (josnString != null && josnString.length() > 0) {

			FBShare fbShare1 = new FBShare();
			// A parse failure is only logged, so the fields below then come from the unfilled
			// FBShare.
			try {
				fbShare1.fromJSON(josnString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			header = fbShare1.getHeader();
			description = fbShare1.getDescription();
			link = fbShare1.getImage();
			line1 = fbShare1.getLine1();
			line2 = fbShare1.getLine2();
			type = fbShare1.getType();
			// Loading any saved share data marks the first-win popup as shown.
			LocalStorageUtility.storeLocally("isFirstWinPopupShown", true);
			switch (fbShare1.getType()) {

			case 1:
				winType = WinType.FIRSTBETMATCHWIN;
				break;
			case 2:
				winType = WinType.PAYOUT;
				break;
			case 3:
				winType = WinType.CONSECUTIVEWIN;
				break;
			case 4:
				winType = WinType.NETWIN;
				break;
			case 5:
				winType = WinType.TOURNAMENTWIN;
			case 6:
				winType = WinType.FACEBOOKWIN;
				break;
			// Unknown types fall back to FIRSTBETMATCHWIN, which gets the chip layout.
			default:
				winType = WinType.FIRSTBETMATCHWIN;
			}
		}
	}

	/**
	 * Cancels the glow rotation and stops the crown animation, whichever of the two was started,
	 * then records the close in tracking.
	 */
	void onDestroyView() {
		if (alphaAnimation != null) {
			alphaAnimation.cancel();
		}
		if (crwonanim != null) {
			crwonanim.stop();
		}
		TrackingData trackData = new TrackingData();
		trackData.setName("ClosedFbSharePopUp");
		TrackingUtility.trackAction(trackData);
	}
	public void initCrownAnim() {
		crown.setVisibility(View.VISIBLE);
		crown.setBackgroundResource(R.drawable.crowns_drawable);
		// The crowns_drawable background must be an AnimationDrawable, or this cast fails.
		crwonanim = (AnimationDrawable) crown.getBackground();
		crwonanim.start();
	}
}
