/*
 * Generic dialog fragment whose layout and type come from arguments set in getInstance, with its
 * work handed to a PopupManager callback. Once the untitled, transparent dialog has inflated the
 * given layout, onViewCreated passes the view to the callback, and onDestroyView notifies the
 * callback before the fragment tears the view down.
 */
package com.bralanor.ultimatebets.popups;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BasePopup extends DialogFragment {

	private PopupManager callBackReference = null;

	protected BasePopup() {
	}

	/**
	 * The values go into the arguments Bundle so they survive the fragment being recreated;
	 * onCreateView reads the layout id back from it.
	 */
	public static BasePopup getInstance(int popupType, int resource,
			String dataString) {
		BasePopup basePopup = new BasePopup();

		Bundle bundle = new Bundle();
		bundle.putInt("resource", resource);
		bundle.putInt("popupType", popupType);
		bundle.putString("dataString", dataString);
		basePopup.setArguments(bundle);

		return basePopup;
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title feature is requested on the window before any content is added, and the
		// transparent background lets the inflated layout supply its own frame.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		this.setStyle(STYLE_NO_FRAME, android.R.style.Theme);
		this.setStyle(STYLE_NORMAL, android.R.style.Theme);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		int resource = getArguments().getInt("resource", 0);
		View view = inflater.inflate(resource, container);
		return view;
	}
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// setCallBackReference must have been called before the view is created, because both this
		// method and onDestroyView use the field with no null check.
		callBackReference.onPopupViewCreated(this, view, savedInstanceState);
	}
	

	public void setCallBackReference(PopupManager callbackRef) {
		callBackReference = callbackRef;
	}

	@Override
	public void onDestroyView() {
		// The callback runs before super.onDestroyView, while the view still exists.
		callBackReference.onDestroyView();

		super.onDestroyView();
	}

	public interface OnPopupActionListener {
		void onPopupAction(int popupType, String actionName, String actionValue);

		void onPopupViewCreated(BasePopup popup, View view, @Nullable Bundle savedInstanceState);
	}
}
