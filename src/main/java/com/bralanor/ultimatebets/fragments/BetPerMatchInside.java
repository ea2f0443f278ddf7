/*
 * Shows one outcome's odds as rows of a ListView through a BetBallAdapter, each row joining an
 * OddDetails with the room's player details for the same odd and outcome ids. The static helpers
 * do the join: setODDStoAdapter finds each odd's player entry with searchForOdds, then takes up to
 * four player pictures from searchForPlayer and the logged-in player's stake from getBetAmount.
 * onActivityCreated first builds rows without player data, and setODDPlayerData rebuilds them
 * whenever new room data arrives. setODDPlayerDataMy adds the logged-in player to matching rows in
 * place, and a pressed row is passed to the parent BetPerMatch.
 */
package com.bralanor.ultimatebets.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OutcomeDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomPlayerDetails;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.data.BetBallRowData;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.views.BetBallAdapter;

import java.util.ArrayList;
import java.util.Random;

public class BetPerMatchInside extends ParentFragment
{
	/**
	 * The outcome whose odds list is shown; BetPerMatch replaces it directly before calling
	 * setODDPlayerData when new odds arrive.
	 */
	OutcomeDet outComeDet;

	/**
	 * Sets the layout id used by ParentFragment and keeps the outcome this page shows.
	 */
	public BetPerMatchInside(OutcomeDet outComeDet)
	{
		onCreateId = R.layout.fragmatchinside;
		this.outComeDet = outComeDet;
	}
	ListView betsList;
	BetBallAdapter betBallAdapter;

	@Override
	public void message(GameMessageObject gameMessageObject)
	{
		super.message(gameMessageObject);
		// The object is parsed as an int index and passed to the parent BetPerMatch, which reads
		// it as an index into this outcome's odds list; rows are built in that same order. The
		// parent must be a BetPerMatch for the cast.
		if (gameMessageObject.getTag().equals("BETPRESSED"))
		{
			int position = Integer.parseInt("" + gameMessageObject.getObject());
			if (getView() != null)
			{
				((BetPerMatch) getParentFragment()).betperMatchInsideClick(position);
			}
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		betsList = (ListView) getView().findViewById(R.id.betoptionslist);
		// Asks the system to hide the navigation bar while this list is shown.
		betsList.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		ArrayList<BetBallRowData> data = new ArrayList<BetBallRowData>();
		// Rows are first built with no room data, so every player count and stake is 0 and no
		// pictures are listed. They are then filled from the cached RoomOddPlayerDetails below.
		betBallAdapter = new BetBallAdapter((ParentActivity) getActivity(), setODDStoAdapter(new ArrayList<OddDetails>(outComeDet.getOddsList()), null), this, false);
		betsList.setAdapter(betBallAdapter);
		RoomOddPlayerDetails roomOddPlayerDetails = (RoomOddPlayerDetails) GlobalData.getInstance().getSocketMessage(RoomOddPlayerDetails.class.getSimpleName() + "MATCH");
		setODDPlayerData(roomOddPlayerDetails);
	}

	public ArrayList<BetBallRowData> dummyDataBets()
	{
		Random random = new Random();
		int rand = random.nextInt(4) + 3;
		ArrayList<BetBallRowData> datas = new ArrayList<BetBallRowData>();
		for (int i = 0; i < rand; i++)
		{
			int playerCount = random.nextInt(5);
			ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();
			for (int j = 0; j < playerCount; j++)
			{
				long playerFBID = random.nextInt(100000) + 10000;
				playDatas.add(new PlayerData(100L, "name" + j, "https://graph.facebook.com/" + playerFBID + "/picture?height=100&width=100", 1));
			}
			datas.add(new BetBallRowData("" + i, "1:4", playDatas, playerCount, "00", 1, 1L));
		}
		return datas;
	}

	public static BetPerMatchInside newInstance(OutcomeDet outComeDet)
	{
		return new BetPerMatchInside(outComeDet);
	}

	public void setODDPlayerData(RoomOddPlayerDetails roomOddPlayerDetails)
	{
		// Does nothing without an outcome or a view.
		if (outComeDet != null)
		{
			if (getView() != null)
			{
				// Rebuilds every row from the odds list, so players added by setODDPlayerDataMy
				// are replaced by whatever the room data holds.
				betBallAdapter.setData(setODDStoAdapter(new ArrayList<OddDetails>(outComeDet.getOddsList()), roomOddPlayerDetails), false);
			}
		}
	}

	public static ArrayList<BetBallRowData> setODDStoAdapter(ArrayList<OddDetails> oddDetails, RoomOddPlayerDetails roomOddPlayerDetails)
	{
		ArrayList<BetBallRowData> ballRowDatas = new ArrayList<BetBallRowData>();
		// One row per odd, in odds-list order. For example, an odd whose player entry has
		// playerCnt 7 gets a row with count 7, though at most four pictures are listed.
		for (int i = 0; i < oddDetails.size(); i++)
		{
			OddDetails details = oddDetails.get(i);
			OddPlayerDetails oddPlayerDetails = searchForOdds(roomOddPlayerDetails, details.getOddId(), details.getOutcomeId());
			int count = 0;
			if (oddPlayerDetails != null)
			{
				count = oddPlayerDetails.getPlayerCnt();
			}
			ballRowDatas.add(new BetBallRowData(details.getOddName() + "", details.getCurrentPrice() + "", searchForPlayer(oddPlayerDetails), count, details.getOddId(), details
					.getOutcomeId(), getBetAmount(oddPlayerDetails)));
		}
		return ballRowDatas;
	}

	/**
	 * Returns the first entry whose odd id and outcome id both match, or null when there is none
	 * or the room data is null. Each entry's odd id must not be null, because equals is called on
	 * it.
	 */
	public static OddPlayerDetails searchForOdds(RoomOddPlayerDetails roomOddPlayerDetails, String oddID, int outComeID)
	{
		OddPlayerDetails oddPlayerDetails = null;
		OddPlayerDetails playerDetails;
		if (roomOddPlayerDetails != null)
		{
			for (int i = 0; i < roomOddPlayerDetails.getPlayerOddDetails().size(); i++)
			{
				playerDetails = roomOddPlayerDetails.getPlayerOddDetails().get(i);
				if (playerDetails.getOddId().equals(oddID))
				{
					if (playerDetails.getOutcomeId() == outComeID)
					{
						oddPlayerDetails = playerDetails;
						break;
					}
				}
			}
		}
		return oddPlayerDetails;
	}

	/**
	 * Returns the stake of the first entry with the logged-in player's id, or 0 when there is none
	 * or the entry is null.
	 */
	public static long getBetAmount(OddPlayerDetails oddPlayerDetails)
	{
		RoomPlayerDetails roomPlayerDetails;
		if (oddPlayerDetails != null)
		{
			for (int j = 0; j < oddPlayerDetails.getPlayerDetails().size(); j++)
			{
				roomPlayerDetails = oddPlayerDetails.getPlayerDetails().get(j);
				if (roomPlayerDetails.getPlayerID() == LoggedInUserData.getInstance().getPlayerID())
				{
					return roomPlayerDetails.getBetAmt();
				}
			}
		}
		return 0;
	}

	public static ArrayList<PlayerData> searchForPlayer(OddPlayerDetails oddPlayerDetails)
	{
		ArrayList<PlayerData> playerDatas = new ArrayList<PlayerData>();
		RoomPlayerDetails roomPlayerDetails;
		PlayerData playerData;
		if (oddPlayerDetails != null)
		{
			for (int j = 0; j < oddPlayerDetails.getPlayerDetails().size(); j++)
			{
				roomPlayerDetails = oddPlayerDetails.getPlayerDetails().get(j);
				String botImageName = roomPlayerDetails.getBotImageName();
				String profilePicUrl = "";
				// The picture comes from the bot image name unless that name is null, empty or NA.
				// Otherwise it comes from the Facebook id unless that id is 0 or -1, and otherwise
				// it stays empty.
				if (botImageName != null && !botImageName.equals("") && !botImageName.equals("NA"))
				{
					profilePicUrl = "http://assets.betgame.example/images/player/" + botImageName;
				}
				else if (roomPlayerDetails.getFbUId() != 0 && roomPlayerDetails.getFbUId() != -1)
				{
					profilePicUrl = "https://graph.facebook.com/" + roomPlayerDetails.getFbUId() + "/picture?height=71&width=65";
				}
				GamePlayUtils.showLog("BetPerMatchInside : searchForPlayer : profilePicUrl = " + profilePicUrl);
				playerData = new PlayerData(roomPlayerDetails.getPlayerID(), roomPlayerDetails.getName(), profilePicUrl, roomPlayerDetails.getPoints());
				// Duplicates are skipped by PlayerData equality. The loop stops once more than
				// three are held, so at most four are returned; six distinct players give the
				// first four.
				if (!playerDatas.contains(playerData))
					playerDatas.add(playerData);
				if (playerDatas.size() > 3)
				{
					break;
				}
			}
		}
		return playerDatas;
	}

	public void clearSelection()
	{
		if (getView() != null)
		{
			// Does nothing until the adapter has been built.
			if (betBallAdapter != null)
				betBallAdapter.clearSelection();
		}
	}

	public void setODDPlayerDataMy(String oddID, int outcomeID)
	{
		if (getView() != null)
		{
			ArrayList<BetBallRowData> ballRowDatas = betBallAdapter.getData();
			if (ballRowDatas != null)
			{
				for (int i = 0; i < ballRowDatas.size(); i++)
				{
					BetBallRowData ballRowData = ballRowDatas.get(i);
					// Every row matching both ids gets the logged-in player added at the front,
					// unless an equal PlayerData is already there. The list is then trimmed back
					// to four and the count raised by one, so a row with four pictures and count 9
					// ends with the user plus the first three others and count 10.
					if (ballRowData.getOddId().equals(oddID) && ballRowData.getOutcomeID() == outcomeID)
					{
						String fbProfileUrl = "";
						// A picture URL is built only when the app-scoped id is above 0; otherwise
						// it stays empty.
						if (LoggedInUserData.getInstance().getAppScopedFbUserID() > 0)
						{
							fbProfileUrl = "https://graph.facebook.com/" + LoggedInUserData.getInstance().getAppScopedFbUserID() + "/picture?height=71&width=65";
						}
						PlayerData playerData = new PlayerData(LoggedInUserData.getInstance().getPlayerID(), LoggedInUserData.getInstance().getFirstName(), fbProfileUrl, GlobalData
								.getInstance().getLevel());
						if (!ballRowData.getPlayerDatas().contains(playerData))
						{
							ballRowData.getPlayerDatas().add(0,
									new PlayerData(LoggedInUserData.getInstance().getPlayerID(), LoggedInUserData.getInstance().getFirstName(), fbProfileUrl, GlobalData.getInstance()
											.getLevel()));
							if (ballRowData.getPlayerDatas().size() > 4)
								ballRowData.getPlayerDatas().remove(ballRowData.getPlayerDatas().size() - 1);
							ballRowData.setPlayerCount(ballRowData.getPlayerCount() + 1);
						}
					}
				}
			}
		}
	}
}
