/*
 * Shows the odds for the current over as a selectable list and opens a bet calculator child
 * fragment for the chosen row. Odds arrive through setOddsData, either from the cached
 * MatchOddDetails when the activity is created or from callers. setODDStoUI turns them into
 * adapter rows, toggles the empty-state panel and records the over number. Messages tagged
 * BETPRESSED open or update the calculator, and CALCCLOSED clears the row highlight.
 * setODDPlayerData and setODDPlayerDataMy need the view and adapter, so onActivityCreated must
 * have run first.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerOverOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.data.BetBallRowData;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.LiveMatchData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;
import com.bralanor.ultimatebets.views.BetBallAdapter;

import java.util.ArrayList;
import java.util.Random;

public class BetPerOver extends ParentFragment implements View.OnClickListener {
	ListView betsList;
	BetBallAdapter betBallAdapter;
	BetPerOverOdds betPerOverOdds;
	RoomInfo roomInfo;
	/**
	 * Over number taken from the odds last shown; it is passed to each new BetCalculator so the
	 * bet is tied to that over.
	 */
	private int overNum;

	public BetPerOver() {
		onCreateId = R.layout.fragbetperover;
		// Room details are read from the shared socket-message cache once, at construction, and
		// this field is not reassigned afterwards.
		roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(
				RoomInfo.class);
	}

	public void message(GameMessageObject obj) {
		super.message(obj);
		if (obj.getTag().equals("BETPRESSED")) {
			// The payload is the tapped row index, converted through its string form, so a
			// non-numeric payload throws NumberFormatException. The index selects the matching
			// entry of the stored odds list.
			int objectPosition =  Integer.parseInt("" + obj.getObject());
			if (getView() != null) {
				// An existing calculator found by its class-name tag is reused and given the new
				// odds, so taps on further rows do not stack calculators.
				BetCalculator betCalculator = (BetCalculator) getChildFragmentManager()
						.findFragmentByTag(
								BetCalculator.class.getSimpleName());
				if (betCalculator != null) {
					betCalculator.setOddDetails(betPerOverOdds.getOddsList()
							.get(objectPosition));
				} else {
					betCalculator = new BetCalculator(roomInfo,
							betPerOverOdds.getOddsList().get(objectPosition),
							BetPerOver.this, overNum);

					FragmentTransaction fragmentTransaction = getChildFragmentManager()
							.beginTransaction();
					fragmentTransaction.replace(R.id.calcparentBetPerOver,
							betCalculator,
							betCalculator.getClass().getSimpleName());

					// Adding the calculator to the child back stack lets setODDStoUI close it with
					// popBackStack when fresh odds arrive.
					fragmentTransaction.addToBackStack(betCalculator.getClass()
							.getSimpleName());

					// State loss is allowed because messages can arrive after the fragment's state
					// is saved, where a plain commit would throw.
					fragmentTransaction.commitAllowingStateLoss();
				}
			}
		} else if (obj.getTag().equals("CALCCLOSED")) {
			if (getView() != null && betBallAdapter != null) {
				betBallAdapter.clearSelection();
			}
		} 
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		betsList = (ListView) getView().findViewById(R.id.betoptionslist);
		betBallAdapter = new BetBallAdapter((ParentActivity) getActivity(),
				new ArrayList<BetBallRowData>(), this, false);
		betsList.setAdapter(betBallAdapter);
		// This local shadows the field; the field itself is set only through setOddsData below.
		BetPerOverOdds betPerOverOdds = null;
		MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData
				.getInstance().getSocketMessage(MatchOddDetails.class);
		if (matchOddDetails != null)
			betPerOverOdds = matchOddDetails.getBetPerOverOdds();
		// With no cached match odds this passes null, and setODDStoUI then returns early, leaving
		// the list empty.
		setOddsData(betPerOverOdds);
		TextView emptytext2 = (TextView) getView().findViewById(R.id.emptytext2);
		TextView emptytext4 = (TextView) getView().findViewById(R.id.emptytext4);
		emptytext2.setOnClickListener(this);
		emptytext4.setOnClickListener(this);
		
		emptytext2.setPaintFlags(emptytext2.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		emptytext4.setPaintFlags(emptytext4.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		
	}

	LiveMatchData dummyData() {
		String[] entryleftdata1 = { "O", "M", "R", "W" };
		String[] entryleftdata2 = { "128.5", "9", "48", "1" };

		String[] entryrightdata1 = { "R", "B", "4", "6" };
		String[] entryrightdata2 = { "23", "18", "5", "0" };
		LiveMatchData liveMatchData = new LiveMatchData("IND", "PAK", "315/6",
				"114/3", "50", "14.4", "Z Khan", "Srisant", "A Shehzad",
				"Nirwan", true, entryleftdata1, entryleftdata2, entryleftdata2,
				entryrightdata1, entryrightdata2, entryrightdata2, "9");
		return liveMatchData;
	}

	public ArrayList<BetBallRowData> dummyDataBets() {
		Random random = new Random();
		int rand = random.nextInt(4) + 3;
		ArrayList<BetBallRowData> datas = new ArrayList<BetBallRowData>();

		for (int i = 0; i < rand; i++) {
			int playerCount = random.nextInt(5);
			ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();
			for (int j = 0; j < playerCount; j++) {
				long playerFBID = random.nextInt(100000) + 10000;
				playDatas.add(new PlayerData(100, "name" + j,
						("https://graph.facebook.com/" + playerFBID + "/picture?height=100&width=100"),1));
			}
			datas.add(new BetBallRowData("" + i, "1:4", playDatas, playerCount,
					"00",1,1l));
		}
		return datas;
	}

	/**
	 * Adds the logged-in player to the front of each row whose odd id and outcome id both match.
	 * Rows keep at most four avatars: with four shown, the new one is inserted, the last is
	 * dropped, and the count goes from, say, 12 to 13. A player already present by PlayerData
	 * equality is not added again, and the count is left unchanged.
	 */
	public void setODDPlayerDataMy(String oddID,int outComeID) {

		if (getView() != null) {
			ArrayList<BetBallRowData> ballRowDatas = betBallAdapter.getData();
			if (ballRowDatas == null) {
				return;
			}
			for (int i = 0; i < ballRowDatas.size(); i++) {
				BetBallRowData ballRowData = ballRowDatas.get(i);
				if (ballRowData.getOddId().equals(oddID) && ballRowData.getOutcomeID() == outComeID) {
					String fbProfileUrl = "";
					// Without a positive app-scoped id the avatar URL stays empty.
					if (LoggedInUserData.getInstance().getAppScopedFbUserID() > 0) {
						fbProfileUrl = "https://graph.facebook.com/"
								+ LoggedInUserData.getInstance()
										.getAppScopedFbUserID()
								+ "/picture?height=71&width=65";
					}
					PlayerData playerData = new PlayerData(
							LoggedInUserData.getInstance().getPlayerID(),
							LoggedInUserData.getInstance().getFirstName(),
							fbProfileUrl,
							GlobalData.getInstance().getLevel());
					if (!ballRowData.getPlayerDatas().contains(playerData)) {
						ballRowData.getPlayerDatas()
								.add(0,
										new PlayerData(LoggedInUserData
												.getInstance().getPlayerID(),
												LoggedInUserData.getInstance()
														.getFirstName(),
												fbProfileUrl,
												GlobalData.getInstance()
														.getLevel()));
						if (ballRowData.getPlayerDatas().size() > 4) {
							ballRowData.getPlayerDatas().remove(
									ballRowData.getPlayerDatas().size() - 1);
						}
						ballRowData.setPlayerCount(ballRowData.getPlayerCount() + 1);
					}
				}
			}
		}
	}

	public void setOddsData(BetPerOverOdds betPerOverOdds) {
		this.betPerOverOdds = betPerOverOdds;
		setODDStoUI();
	}

	public void setODDStoUI() {
		if (betPerOverOdds == null || getView() == null)
			return;
		// overNum is refreshed here so that calculators created afterwards target the over now
		// displayed.
		overNum = betPerOverOdds.getOddForOver();
		((TextView)getView().findViewById(R.id.overtext)).setText(betPerOverOdds.getOddForOver()+" OVER BETS");
		// Closes any open calculator, since its odds may be stale; this is skipped while the
		// fragment is paused.
		if (!isPause()) {
			getChildFragmentManager().popBackStack();
		}

		if (betPerOverOdds.getOddsList().size() == 0) {
			setEmptyList(true);
		} else {
			setEmptyList(false);
		}
		// A copy of the odds list is converted with no player details, so rows start without other
		// players.
		betBallAdapter
				.setData(BetPerMatchInside.setODDStoAdapter(
						new ArrayList<OddDetails>(
								betPerOverOdds.getOddsList()), null), true);
	}

	/**
	 * Rebuilds rows from the stored odds plus the room's player details; the call is ignored until
	 * both the odds and the view exist.
	 */
	public void setODDPlayerData(RoomOddPlayerDetails roomOddPlayerDetails) {
		if (betPerOverOdds == null || getView() == null){
			return;
		}
		betBallAdapter
				.setData(BetPerMatchInside.setODDStoAdapter(
						new ArrayList<OddDetails>(
								betPerOverOdds.getOddsList()), roomOddPlayerDetails), false);
	}

	public void refresh() {

	}

	/**
	 * A true flag shows the empty panel. During a match break it hides the links layout and shows
	 * the innings-break text; otherwise it shows the retry text and the links.
	 */
	public void setEmptyList(boolean flag) {
		if(getView()!=null){
			boolean iningBreak = false;
			if(GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_BREAK){
				iningBreak = true;
			}
			if (flag) {
				getView().findViewById(R.id.emptyList).setVisibility(View.VISIBLE);
				if(iningBreak){
					getView().findViewById(R.id.emptylayout2).setVisibility(View.GONE);
					((TextView)getView().findViewById(R.id.emptytext1)).setText("Innings break. Betting will resume shortly");
				}else{
					((TextView)getView().findViewById(R.id.emptytext1)).setText("Bets not available. Please try ");
					getView().findViewById(R.id.emptylayout2).setVisibility(View.VISIBLE);
				}
			} else {
				getView().findViewById(R.id.emptyList).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * emptytext2 switches the parent tabs to screen 0, and emptytext4 switches them to screen 2.
	 */
	public void onClick(View v) {
		if(v.getId()==R.id.emptytext2){
			setCurrent(0);
		}else if(v.getId()==R.id.emptytext4){
			setCurrent(2);
		}
	}
	
	public void setCurrent(int pos){
		if(getParentFragment()!=null){
			((GameTabs)getParentFragment()).setCurrentScreen(pos,false);
		}
	}
}
