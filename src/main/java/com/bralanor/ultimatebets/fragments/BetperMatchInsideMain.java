/*
 * Lists the outcome names of a match bet and reports taps back through a MessageCallback. Each tap
 * sends a message tagged BETMATCHMAIN that carries the row position as text. Outcomes are given at
 * construction and can be replaced with setOddsData. The adapter exists only after
 * onActivityCreated, which then displays the outcomes passed in.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OutcomeDet;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.MessageCallback;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.BetMatchRowData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.views.BetMatchAdapter;

import java.util.ArrayList;

public class BetperMatchInsideMain extends ParentFragment{
	ListView betsList;
	BetMatchAdapter betMatchAdapter;
	ArrayList<OutcomeDet> outcomeDets;
	MessageCallback messageCallback;
	/**
	 * The receiver checks for this tag to recognise a row tap from this list.
	 */
	public static String BETMATCHMAIN = "BETMATCHMAIN";
	
	public BetperMatchInsideMain(ArrayList<OutcomeDet> outcomeDets,MessageCallback messageCallback) {
		onCreateId = R.layout.fragbetpermatchinsidemain;
		this.messageCallback = messageCallback;
		this.outcomeDets = outcomeDets;
	}
	
	public void setOddsData(ArrayList<OutcomeDet> outcomeDets){
		this.outcomeDets = outcomeDets;
		setODDStoUI();
	}
	
	/**
	 * Closes any open child fragment, then builds one row per outcome with an empty player list.
	 * It returns early when the outcomes or the view are missing.
	 */
	public void setODDStoUI(){
		if(outcomeDets == null || getView() == null)
			return;
		getChildFragmentManager().popBackStack();
		ArrayList<BetMatchRowData> betRowDatas = new ArrayList<BetMatchRowData>();
		for(int i =0;i<outcomeDets.size();i++){
			betRowDatas.add(new BetMatchRowData(""+outcomeDets.get(i).getOutcomeName(),new ArrayList<PlayerData>(),10));
		}
		betMatchAdapter.setData(betRowDatas);
	}
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		betsList = (ListView) getView().findViewById(R.id.betmatchoptionslist);
		betMatchAdapter = new BetMatchAdapter((ParentActivity)getActivity(), new ArrayList<BetMatchRowData>());
		betsList.setAdapter(betMatchAdapter);
		betsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				if(messageCallback!=null){
					// The position is sent as a string; for example, the third row sends "2".
					messageCallback.message(new GameMessageObject(BETMATCHMAIN, ""+position));
				}
			}
		});
		// This runs after the adapter is set, because setODDStoUI writes into it.
		setOddsData(outcomeDets);
	}
	
	public static BetperMatchInsideMain newInstance(ArrayList<OutcomeDet> outcomeDets,MessageCallback messageCallback){
		BetperMatchInsideMain betperMatchInsideMain = new BetperMatchInsideMain(outcomeDets, messageCallback);
		return betperMatchInsideMain;
	}
}
