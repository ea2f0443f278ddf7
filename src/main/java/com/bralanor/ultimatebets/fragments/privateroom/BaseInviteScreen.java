/*
 * Creates a fragment whose layout resource and screen type come in through its arguments Bundle,
 * so they survive re-creation by the framework. getInstance packs the arguments, onCreateView
 * inflates the resource, and onViewCreated passes the new view to the PrivateRoomManager callback.
 * setCallBackReference must be called before the view is created, because onViewCreated uses the
 * reference directly.
 */
package com.bralanor.ultimatebets.fragments.privateroom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralanor.ultimatebets.utils.GamePlayUtils;

public class BaseInviteScreen extends Fragment {
	private PrivateRoomManager callBackReference = null;

	protected BaseInviteScreen() {

	}

	/**
	 * Use this instead of the constructor, so that "resource" and "screenType" are always set in
	 * the arguments Bundle.
	 */
	public static BaseInviteScreen getInstance(int screenType, int res) {
		GamePlayUtils.showLog("BaseInviteScreen : getInstance");
		BaseInviteScreen baseInviteScreen = new BaseInviteScreen();
		Bundle args = new Bundle();
		args.putInt("resource", res);
		args.putInt("screenType", screenType);
		baseInviteScreen.setArguments(args);
		return baseInviteScreen;
	}

	public void show() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GamePlayUtils.showLog("BaseInviteScreen : onCreate");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// If "resource" is missing, the default 0 is passed to inflate.
		int resource = getArguments().getInt("resource", 0);
		GamePlayUtils.showLog("BaseInviteScreen : onCreateView : resource = " + resource);
		return inflater.inflate(resource, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		GamePlayUtils.showLog("BaseInviteScreen : onViewCreated");
		// The manager does all the setup of the inflated view. The fragment passes itself in so
		// the manager knows which screen the view belongs to.
		callBackReference.onScreenViewCreated(this, view, savedInstanceState);
	}

	public void setCallBackReference(PrivateRoomManager callbackRef) {
		callBackReference = callbackRef;
	}

	public interface OnScreenActionListener {
		void onScreenViewCreated(BaseInviteScreen referencedBaseInviteScreen, View view, @Nullable Bundle savedInstanceState);
	}
}
