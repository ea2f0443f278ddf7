/*
 * Shows a match's betting outcomes as pages of a ViewPager. Page 0 is a BetperMatchInsideMain
 * summary of every outcome, and each later page is a BetPerMatchInside for one outcome, so page n
 * maps to outcomeDet index n - 1. Odds come in through setOddsData, which stores the list in the
 * shared outcomeDet field and pushes it into the adapter and into pages that already exist; player
 * data goes only to the visible outcome page. Picking an odd opens or updates a BetCalculator
 * child fragment kept in a back-stack entry, and a page change or a new odds list closes or pops
 * it. With no outcomes an empty panel replaces the pager, and its links switch the parent GameTabs
 * screen.
 */
package com.bralanor.ultimatebets.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OutcomeDet;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.GameMessageObject;
import com.bralanor.ultimatebets.common.ParentFragment;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.BetMatchRowData;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.LiveMatchData;
import com.bralanor.ultimatebets.data.PlayerData;
import com.bralanor.ultimatebets.utils.constants.ValuesConstants;

import java.util.ArrayList;
import java.util.Random;

public class BetPerMatch extends ParentFragment implements View.OnClickListener
{

	ViewPager viewPager;
	MyMatchAdapter myMatchAdapter;
	/**
	 * Outcomes shown by the pager, set only through setOddsData; the click, header and refresh
	 * code index it as page minus one.
	 */
	ArrayList<OutcomeDet> outcomeDet;
	/**
	 * Read from GlobalData once, when the fragment is built, and handed to each new BetCalculator.
	 */
	RoomInfo roomInfo;
	RoomOddPlayerDetails roomOddPlayerDetails;

	public BetPerMatch()
	{
		// Layout id used by ParentFragment for this fragment's view.
		onCreateId = R.layout.fragbetpermatch;
		roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(RoomInfo.class);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The adapter starts with an empty list, so it reports zero pages until setOddsData below
		// hands it the outcomes. Pager and adapter must exist before that call, because
		// setODDStoUI uses both.
		myMatchAdapter = new MyMatchAdapter(getChildFragmentManager(), new ArrayList<OutcomeDet>());
		viewPager = (ViewPager) getView().findViewById(R.id.betmatchoptionspager);
		viewPager.setAdapter(myMatchAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				// Swipes only update the header and buttons; the false flag keeps setCurrent from
				// moving the pager again.
				setCurrent(position, false);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		// This local shadows the field and stays null when no MatchOddDetails message is cached.
		// setOddsData then stores null, and setODDStoUI draws nothing.
		ArrayList<OutcomeDet> outcomeDet = null;
		MatchOddDetails matchOddDetails = (MatchOddDetails) GlobalData.getInstance().getSocketMessage(MatchOddDetails.class);
		if (matchOddDetails != null)
		{
			outcomeDet = new ArrayList<OutcomeDet>(matchOddDetails.getBetPerMatchOutcome());
		}
		setOddsData(outcomeDet);
		// Start on the summary page, which hides the left button, the header and the payout bar.
		setCurrent(0, false);
		getView().findViewById(R.id.btnleft).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				// Step one page; setCurrent moves the pager, which also fires onPageSelected.
				setCurrent(viewPager.getCurrentItem() - 1, true);
			}
		});
		getView().findViewById(R.id.btnright).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SoundManager.getInstance().playSound(SoundManager.BUTTON_CLICK);
				setCurrent(viewPager.getCurrentItem() + 1, true);
			}
		});
		TextView emptytext2 = (TextView) getView().findViewById(R.id.emptytext2);
		TextView emptytext4 = (TextView) getView().findViewById(R.id.emptytext4);
		emptytext2.setOnClickListener(this);
		emptytext4.setOnClickListener(this);
		// Underline the two link texts of the empty panel; their clicks go to onClick below.
		emptytext2.setPaintFlags(emptytext2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		emptytext4.setPaintFlags(emptytext4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * Page count is the number of outcomes plus one for the summary page, or zero when there are
	 * none. For example, 3 outcomes give pages 0 to 3, and page 2 shows outcomeDet.get(1).
	 */
	public class MyMatchAdapter extends FragmentPagerAdapter
	{
		ArrayList<OutcomeDet> outcomeDet;

		public void setData(ArrayList<OutcomeDet> outcomeDet)
		{
			// notifyDataSetChanged makes the pager re-count its pages; getItem is called only for
			// positions that have no fragment yet.
			this.outcomeDet = outcomeDet;
			notifyDataSetChanged();
		}

		public MyMatchAdapter(FragmentManager fm, ArrayList<OutcomeDet> outcomeDet)
		{
			super(fm);
			this.outcomeDet = outcomeDet;
		}

		@Override
		public int getCount()
		{
			return outcomeDet.size() > 0 ? outcomeDet.size() + 1 : outcomeDet.size();
		}

		@Override
		public Fragment getItem(int position)
		{
			return position == 0 ? BetperMatchInsideMain.newInstance(outcomeDet, BetPerMatch.this)
					: BetPerMatchInside.newInstance(outcomeDet.get(position - 1));
		}
	}

	void betperMatchInsideClick(int pos)
	{
		// Maps the visible page to an outcome index, since page 0 is the summary. On page 2 with
		// pos 1 this picks outcomeDet.get(1).getOddsList().get(1).
		int pagerPos = viewPager.getCurrentItem() - 1;
		BetCalculator betCalculator = (BetCalculator) getChildFragmentManager().findFragmentByTag(BetCalculator.class.getSimpleName());
		// A calculator already shown under its class-name tag is given the new odd instead of a
		// second one being stacked.
		if (betCalculator != null)
		{
			betCalculator.setOddDetails(outcomeDet.get(pagerPos).getOddsList().get(pos));
		}
		else
		{
			// The new calculator fills calcparentBetPerMatch and goes on the back stack under the
			// same name, so popBackStack in setODDStoUI removes it. commitAllowingStateLoss lets
			// the commit run even after the state has been saved.
			BetCalculator newBetCalculator = new BetCalculator(roomInfo, outcomeDet.get(pagerPos).getOddsList().get(pos), BetPerMatch.this, -1);
			FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.calcparentBetPerMatch, newBetCalculator, newBetCalculator.getClass().getSimpleName());
			fragmentTransaction.addToBackStack(newBetCalculator.getClass().getSimpleName());
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	public int getCurrentItem()
	{
		// Returns 0, the same as the summary page, when there is no view or pager yet.
		return getView() != null && viewPager != null ? viewPager.getCurrentItem() : 0;
	}

	public void setCurrent(int position, boolean pagerChange)
	{
		if (getView() != null)
		{
			// pagerChange is true only from the arrow buttons. setCurrentItem then fires
			// onPageSelected, which calls back here with false, so the visibility work below runs
			// again for the same position.
			if (pagerChange && viewPager != null)
				viewPager.setCurrentItem(position);
			// Page 0 hides the outcome header, the payout bar and the left button. The right button
			// keeps whatever visibility it already had.
			if (position == 0)
			{
				getView().findViewById(R.id.btnleft).setVisibility(View.GONE);
				getView().findViewById(R.id.overtextparent).setVisibility(View.GONE);
				getView().findViewById(R.id.payouttop).setVisibility(View.GONE);
			}
			else
			{
				getView().findViewById(R.id.btnleft).setVisibility(View.VISIBLE);
				getView().findViewById(R.id.btnright).setVisibility(View.VISIBLE);
				// Hides the right arrow on the last page: with 3 outcomes getCount is 4, so page 3
				// has none.
				if (position == viewPager.getAdapter().getCount() - 1)
				{
					getView().findViewById(R.id.btnright).setVisibility(View.GONE);
				}
				// The header then shows the name from outcomeDet.get(position - 1) for this page.
				getView().findViewById(R.id.payouttop).setVisibility(View.VISIBLE);
				((TextView) getView().findViewById(R.id.overtext)).setText("" + outcomeDet.get(position - 1).getOutcomeName());
				getView().findViewById(R.id.overtextparent).setVisibility(View.VISIBLE);
			}
			// Any page change asks an open calculator to close with its animation.
			BetCalculator betCalculator = (BetCalculator) getChildFragmentManager().findFragmentByTag(BetCalculator.class.getSimpleName());
			if (betCalculator != null)
			{
				betCalculator.closeAnim();
			}
		}
	}

	public void setOddsData(ArrayList<OutcomeDet> outcomeDet)
	{
		// The list is stored even when there is no view, but only setODDStoUI draws it, and that
		// needs a view.
		this.outcomeDet = outcomeDet;
		setODDStoUI();
	}

	public void setODDStoUI()
	{
		// A null list leaves the pager and empty panel as they were; an empty list shows the empty
		// panel and hides the pager.
		if (outcomeDet != null)
		{
			if (getView() != null)
			{
				if (outcomeDet.size() == 0)
				{
					setEmptyList(true);
				}
				else
					setEmptyList(false);
				if (outcomeDet.size() > 0)
				{
					viewPager.setVisibility(View.VISIBLE);
				}
				else
				{
					viewPager.setVisibility(View.GONE);
				}
				myMatchAdapter.setData(outcomeDet);
				// Pages already made keep the outcomes they were given, so each is handed the new ones.
				RoomOddPlayerDetails players = (RoomOddPlayerDetails) GlobalData.getInstance().getSocketMessage(RoomOddPlayerDetails.class.getSimpleName() + "MATCH");
				// The loop is bounded by the new page count. Page i gets outcomeDet.get(i - 1) and
				// the player data cached under the RoomOddPlayerDetails simple name plus MATCH.
				for (int i = 0; i < myMatchAdapter.getCount(); i++)
				{
					Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.betmatchoptionspager + ":" + i);
					if (page instanceof BetperMatchInsideMain)
						((BetperMatchInsideMain) page).setOddsData(outcomeDet);
					else if (page instanceof BetPerMatchInside)
					{
						((BetPerMatchInside) page).outComeDet = outcomeDet.get(i - 1);
						((BetPerMatchInside) page).setODDPlayerData(players);
					}
				}
				// Unless paused, pops the top back-stack entry, so a calculator built from the old
				// odds is removed.
				if (!isPause())
				{
					getChildFragmentManager().popBackStack();
				}
			}
		}
	}

	/**
	 * Writes into the TextView with this id and needs a view; a null text shows as null because of
	 * the string concatenation.
	 */
	public void setText(String text, int id)
	{
		((TextView) getView().findViewById(id)).setText("" + text);
	}

	LiveMatchData dummyData()
	{
		String[] entryleftdata1 =
		{ "O", "M", "R", "W" };
		String[] entryleftdata2 =
		{ "128.5", "9", "48", "1" };
		String[] entryrightdata1 =
		{ "R", "B", "4", "6" };
		String[] entryrightdata2 =
		{ "23", "18", "5", "0" };
		LiveMatchData liveMatchData = new LiveMatchData("IND", "PAK", "315/6", "114/3", "50", "14.4", "Z Khan", "Srisant", "A Shehzad", "Nirwan", true, entryleftdata1,
				entryleftdata2, entryleftdata2, entryrightdata1, entryrightdata2, entryrightdata2, "9");
		return liveMatchData;
	}

	public ArrayList<BetMatchRowData> dummyDataBets()
	{
		Random random = new Random();
		ArrayList<BetMatchRowData> datas = new ArrayList<BetMatchRowData>();

		int playerCount = random.nextInt(5);
		ArrayList<PlayerData> playDatas = new ArrayList<PlayerData>();
		for (int j = 0; j < playerCount; j++)
		{
			long playerFBID = random.nextInt(100000) + 10000;
			playDatas.add(new PlayerData(100L, "name" + j, "https://graph.facebook.com/" + playerFBID + "/picture?height=100&width=100", 1));
		}
		datas.add(new BetMatchRowData("MATCH WINNER", playDatas, playerCount));
		datas.add(new BetMatchRowData("NEXT DISMISSAL?", playDatas, playerCount));
		datas.add(new BetMatchRowData("A shezaD Runs?", playDatas, playerCount));
		datas.add(new BetMatchRowData("NEXT WICKET", playDatas, playerCount));
		datas.add(new BetMatchRowData("RUNS AT FALL OF\nNEXT WICKET", playDatas, playerCount));
		datas.add(new BetMatchRowData("MATCH WINNER", playDatas, playerCount));
		datas.add(new BetMatchRowData("NIRWAN RUNS?", playDatas, playerCount));
		return datas;
	}

	public void setODDPlayerData(RoomOddPlayerDetails roomOddPlayerDetails)
	{
		// Only the visible outcome page is updated here; other pages read the player data from
		// GlobalData when they are created or when setODDStoUI runs.
		this.roomOddPlayerDetails = roomOddPlayerDetails;
		if (viewPager != null && getView() != null && viewPager.getCurrentItem() != 0)
		{
			// FragmentPagerAdapter tags its pages as "android:switcher:<pagerId>:<position>"
			Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.betmatchoptionspager + ":" + viewPager.getCurrentItem());
			if (fragment != null)
			{
				// The cast holds because every page after 0 is a BetPerMatchInside.
				BetPerMatchInside betPerMatchInside = (BetPerMatchInside) fragment;
				betPerMatchInside.setODDPlayerData(roomOddPlayerDetails);
			}
		}

	}

	public void refresh()
	{

	}

	@Override
	public void message(GameMessageObject gameMessageObject)
	{
		super.message(gameMessageObject);
		// CALCCLOSED clears the selected row on the visible outcome page; the summary page has
		// nothing to clear.
		if (gameMessageObject.getTag().equals("CALCCLOSED"))
		{
			if (viewPager != null && getView() != null && viewPager.getCurrentItem() > 0)
			{
				BetPerMatchInside betPerMatchInside = (BetPerMatchInside) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.betmatchoptionspager + ":" + viewPager.getCurrentItem());
				if (betPerMatchInside != null)
					betPerMatchInside.clearSelection();
			}
		}
		else if (gameMessageObject.getTag().equals(BetperMatchInsideMain.BETMATCHMAIN) && getView() != null)
		{
			// The message object is an outcome index as text, so index 2 opens page 3. Text that
			// is not an integer makes Integer.parseInt throw NumberFormatException.
			if (viewPager != null)
				viewPager.setCurrentItem(Integer.parseInt("" + gameMessageObject.getObject()) + 1);
		}
	}

	/**
	 * During an innings break (MATCH_BREAK status) only the break text is shown, and the layout
	 * holding the two links is hidden. Otherwise the "please try" text is shown together with
	 * those links.
	 */
	public void setEmptyList(boolean show)
	{
		if (getView() != null)
		{
			boolean iningBreak = false;
			if (GlobalData.getInstance().getMATCHSTATUS() == ValuesConstants.MATCH_BREAK)
			{
				iningBreak = true;
			}
			if (show)
			{
				getView().findViewById(R.id.emptyList).setVisibility(View.VISIBLE);
				if (iningBreak)
				{
					getView().findViewById(R.id.emptylayout2).setVisibility(View.GONE);
					((TextView) getView().findViewById(R.id.emptytext1)).setText("Innings break. Betting will resume shortly");
				}
				else
				{
					((TextView) getView().findViewById(R.id.emptytext1)).setText("Bets not available. Please try ");
					getView().findViewById(R.id.emptylayout2).setVisibility(View.VISIBLE);
				}
			}
			else
				getView().findViewById(R.id.emptyList).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		// The two underlined links switch the parent GameTabs screen to 0 or 1.
		if (v.getId() == R.id.emptytext2)
		{
			setCurrent(0);
		}
		else if (v.getId() == R.id.emptytext4)
		{
			setCurrent(1);
		}
	}

	/**
	 * Unlike setCurrent(int, boolean), this changes the parent GameTabs screen, not this pager. It
	 * does nothing with no parent, and the cast fails if the parent is not a GameTabs.
	 */
	public void setCurrent(int pos)
	{
		if (getParentFragment() != null)
		{
			((GameTabs) getParentFragment()).setCurrentScreen(pos, false);
		}
	}

	public void setODDPlayerDataMy(String oddID, int outcomeID)
	{
		// Forwards the logged-in player's own bet on an odd and outcome only to the visible
		// outcome page; the summary page and hidden pages are left alone.
		if (viewPager != null && getView() != null && viewPager.getCurrentItem() != 0)
		{
			Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.betmatchoptionspager + ":" + viewPager.getCurrentItem());
			if (fragment != null)
			{
				BetPerMatchInside betPerMatchInside = (BetPerMatchInside) fragment;
				betPerMatchInside.setODDPlayerDataMy(oddID, outcomeID);
			}
		}
	}
}
