package com.bralanor.ultimatebets.activities;

import android.view.View;
import android.widget.Toast;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.AccountDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallAndOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BonusInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ChatResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ClaimDetailResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.EarnChipsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBNotification;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.FBShare;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.GetPrizeDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.IntelligentPlayButtonRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteBounsResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.InviteOnlineFriendsRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.LeaveRoom;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MatchOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MaxRoomCheckRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MiniLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MyBets;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoReq;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlineFriendsInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.OnlinePlayerInviteFrdBonusMessages;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentCompleteResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PaymentShopResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayTournRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerInfoRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PlayerPoints;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.PopupList;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RatePopup;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomBetCntRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomInfo;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomJoinResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomOddPlayerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.ScoreBoard;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SeriesLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettleOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.SettlementMsg;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TournamentLeaderboardRes;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.TrnWinnerDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.VerifyCodeResponse;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.WinnerOddDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;
import com.bralanor.platform.androidspecificlibrary.pushnotifications.RegisterPushNotification;
import com.bralanor.ultimatebets.android.R;
import com.bralanor.ultimatebets.common.FaceBookPlayer;
import com.bralanor.ultimatebets.common.MyPlayerPoints;
import com.bralanor.ultimatebets.common.ParentActivity;
import com.bralanor.ultimatebets.common.SoundManager;
import com.bralanor.ultimatebets.data.BeltToolTipData;
import com.bralanor.ultimatebets.data.ChatMessage;
import com.bralanor.ultimatebets.data.GlobalData;
import com.bralanor.ultimatebets.data.OtherPlayerData;
import com.bralanor.ultimatebets.fragments.BetPerBall;
import com.bralanor.ultimatebets.fragments.BetPerMatch;
import com.bralanor.ultimatebets.fragments.BetPerOver;
import com.bralanor.ultimatebets.fragments.ChatAndInvitePopupFrag;
import com.bralanor.ultimatebets.fragments.ChatFragment;
import com.bralanor.ultimatebets.fragments.GameTabs;
import com.bralanor.ultimatebets.fragments.MainLeaderBaordTab;
import com.bralanor.ultimatebets.fragments.MiniLeaderBoardView;
import com.bralanor.ultimatebets.fragments.MyBetsTab;
import com.bralanor.ultimatebets.fragments.MyBetsView;
import com.bralanor.ultimatebets.fragments.NewMenu;
import com.bralanor.ultimatebets.fragments.OtherPlayerProfileFrag;
import com.bralanor.ultimatebets.fragments.RoomTabs;
import com.bralanor.ultimatebets.fragments.Rooms;
import com.bralanor.ultimatebets.fragments.privateroom.FriendInviteFrag;
import com.bralanor.ultimatebets.fragments.privateroom.StakeSelection;
import com.bralanor.ultimatebets.popups.PopupManager;
import com.bralanor.ultimatebets.popups.TournamentResultWinAnim;
import com.bralanor.ultimatebets.social.SelectAndSendInviteFrag;
import com.bralanor.ultimatebets.utils.AppsFlyerTracking;
import com.bralanor.ultimatebets.utils.GamePlayUtils;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;
import com.bralanor.ultimatebets.utils.LoggedInUserData;
import com.bralanor.ultimatebets.utils.LoginUtility;
import com.bralanor.ultimatebets.utils.TrackingData;
import com.bralanor.ultimatebets.utils.TrackingUtility;
import com.bralanor.ultimatebets.utils.Utilities;
import com.bralanor.ultimatebets.utils.constants.NameConstants;
import com.bralanor.ultimatebets.views.FbShare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the lobby and game screens and routes incoming socket messages to the
 * fragments, popups and stored data that need them.
 */
public class MainActivity extends ParentActivity implements View.OnClickListener,
		LoginUtility.LoginFlowCompleteResponse, RegisterPushNotification.PushNotificationCallBack {
	public Toast canNotJoinInfoToast;
	private PaymentShopResponse paymentShopResponse;
	public boolean isFromInvitation;
	private RoomInfo latestSelectedRoomInfo;
	public boolean triggerFriendsJourneyPopup;

/**
 * Handle lobby screen messages.
 *
 * @param msg the Message Received
 */
	public void handleLobbyScreenMessages(AbstractMessage msg) {
		// Dispatch is on the numeric class id of the incoming message, and each case casts msg to
		// the type it expects. An id mapped to the wrong type fails here with a
		// ClassCastException. Ids with no case fall through to the default branch and are ignored.
		switch (msg.getClassID()) {
		case 1048582:
			if (LoggedInUserData.getInstance().isFBLogin()) {
				fbLogout();
				List<FaceBookPlayer> appUsingFbFriends = new ArrayList<FaceBookPlayer>();
				GlobalData.getInstance().setAppUsingFbFriends(appUsingFbFriends);
			} else {
				gotoSignInScreen();
			}
			PopupManager.getInstance().showPopup(16, true);
			break;
		case 1048588:
			ScoreBoard scoreBoard = (ScoreBoard) msg;
			setMatchStatus(scoreBoard.getMatchStatus());
			GameTabs gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setScoreBoard(scoreBoard);
			}
			
			MatchEndHandling();
			break;
		case 1048592:
			BallDetails ballData = (BallDetails) msg;
			setMatchStatus(ballData.getMatchStatus());
			MatchEndHandling();
			// Pager pages are looked up by the "android:switcher:<pager id>:<position>" tag that
			// FragmentPagerAdapter gives them. Position 0 is the bet per ball page, 1 the bet per
			// over page and 2 the bet per match page, so reordering the pager breaks these
			// lookups.
			BetPerBall betPerBall = (BetPerBall) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":0");

			if (betPerBall != null) {
				betPerBall.setBallDetails(ballData, true);
			}
			gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setBallDetails(ballData, true);
			}

			break;
		case 1048598:
			MatchOddDetails matchOddDetails = (MatchOddDetails) msg;

			betPerBall = (BetPerBall) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":0");

			if (betPerBall != null) {
				betPerBall.setOddsData(matchOddDetails.getBetPerBallOdds(),
						true);
			}
			gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setOddDetails(matchOddDetails.getBetPerBallOdds(),
						true);
			}

			BetPerOver betPerOver = (BetPerOver) findFragmant(
					GameTabs.class.getSimpleName(), "android:switcher:"
							+ R.id.pagergame + ":1");
			if (betPerOver != null) {
				betPerOver.setOddsData(matchOddDetails.getBetPerOverOdds());
			}

			BetPerMatch betPerMatch = (BetPerMatch) findFragmant(
					GameTabs.class.getSimpleName(), "android:switcher:"
							+ R.id.pagergame + ":2");
			if (betPerMatch != null) {
				// The match outcomes are copied into a new list, so the fragment does not share
				// the message's own collection.
				betPerMatch.setOddsData(new ArrayList<>(
						matchOddDetails.getBetPerMatchOutcome()));
			}
			break;
		case 1048599:
			BallAndOddDetails ballAndOddDetails = (BallAndOddDetails) msg;
			// Any stored combined message is dropped, and its ball and odds parts are saved under
			// their own types. Code that later looks up BallDetails or MatchOddDetails in
			// GlobalData then sees this latest snapshot.
			GlobalData.getInstance().removeSocketMessage(
					BallAndOddDetails.class);
			GlobalData.getInstance().saveSocketMessage(
					ballAndOddDetails.getBallDetails());
			GlobalData.getInstance().saveSocketMessage(
					ballAndOddDetails.getOddDetails());
			setMatchStatus(ballAndOddDetails.getMatchStatus());
			MatchEndHandling();
			betPerBall = (BetPerBall) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":0");

			if (betPerBall != null) {
				// These calls pass false, unlike the separate ball and odds cases, which pass
				// true. The combined snapshot is applied through a different path from the live
				// updates.
				betPerBall.setBallDetails(ballAndOddDetails.getBallDetails(),
						false);
				betPerBall.setOddsData(ballAndOddDetails.getOddDetails()
						.getBetPerBallOdds(), false);
			}
			gametabsScore = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gametabsScore != null) {
				gametabsScore.setBallDetails(
						ballAndOddDetails.getBallDetails(), false);
				gametabsScore.setOddDetails(ballAndOddDetails.getOddDetails()
						.getBetPerBallOdds(), false);
			}
			betPerOver = (BetPerOver) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":1");
			if (betPerOver != null) {
				betPerOver.setOddsData(ballAndOddDetails.getOddDetails()
						.getBetPerOverOdds());
			}

			betPerMatch = (BetPerMatch) findFragmant(GameTabs.class
					.getSimpleName(), "android:switcher:" + R.id.pagergame
					+ ":2");
			if (betPerMatch != null) {
				betPerMatch.setOddsData(new ArrayList<>(
						ballAndOddDetails.getOddDetails()
								.getBetPerMatchOutcome()));
			}
			break;
		case 1048601:
			GamePlayUtils.showLog("Chatreszzzzz : " + msg);
			break;

		case 2097297:
			PlayerPoints playerPoints=(PlayerPoints) msg;

			// The points are wrapped with zero extra points and no animation. The raw PlayerPoints
			// entry is then removed, so only the MyPlayerPoints wrapper stays stored.
			MyPlayerPoints myPlayerPoints = new MyPlayerPoints(playerPoints, 0, false);
			GamePlayUtils.showLog("PlayerPoints22222");
			GlobalData.getInstance().saveSocketMessage(myPlayerPoints);
			GlobalData.getInstance().removeSocketMessage(PlayerPoints.class);
			RoomTabs roomTabs = (RoomTabs) findFragmant(RoomTabs.class
					.getSimpleName());
			if (roomTabs != null) {
				roomTabs.setPlayerPoints(myPlayerPoints);
			}
			break;

		case 12582920:
			{
				FBShare fbShare = (FBShare) msg;
				System.out.println("FBSHARE" + fbShare.toString());
				try {
					LocalStorageUtility.storeLocally(
							"FBShare",
							fbShare.toJSON().toString());
				} catch (Exception e) {
				}
				LocalStorageUtility.storeLocally("isFirstWinPopupShown", true);
				GameTabs game = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());

				FbShare fbShare2 = null;
				if (game != null) {
					fbShare2 = FbShare.getInstance(game.getView().findViewById(
							R.id.fbIconParent), getHandler(), (GameTabs) game);

				}
				if (fbShare != null) {
					if (fbShare.isIsAutoShow()) {
						PopupManager.getInstance().showPopup(22, true);

					}
					if (fbShare2 != null) {
						fbShare2.isShowFbShareIcon(false);
					}
				}
			}

			break;

		case 2097259:

			List<AbstractPopup> list = ((PopupList) msg)
					.getPopupMessages();
			if (list != null && list.size() > 0) {
				RatePopup ratePopUp = (RatePopup) list.get(0);
				PopupManager.getInstance().showPopup(3, true);

			}

			break;

		case 7340034:

			MatchInfoRes matchInfoRes = (MatchInfoRes) msg;
			if (matchInfoRes != null) {

				// Only the first match in the list is used, and an empty match list throws here. A
				// positive start time is pushed one second later; an unset start time of zero is
				// left as it is.
				long matchId = matchInfoRes.getMatchInfo().get(0).getMatchId();
				if (matchInfoRes.getMatchInfo().get(0).getStartTime() > 0l) {
					matchInfoRes.getMatchInfo()
							.get(0)
							.setStartTime(
									matchInfoRes.getMatchInfo().get(0)
											.getStartTime()
											+ 1000L);
				}
				LocalStorageUtility.storeLocally("matchId",
						matchId);
				AppsFlyerTracking.getInstance().trackMatch(matchId);

				roomTabs = (RoomTabs) findFragmant(RoomTabs.class
						.getSimpleName());
				if (roomTabs != null) {
					// The room tabs get the MatchInfoRes from GlobalData rather than this message,
					// so they can be handed an older stored copy or null if this response was
					// never saved there.
					roomTabs.setMatchInfoRes((MatchInfoRes) GlobalData
							.getInstance().getSocketMessage(
									MatchInfoRes.class));
					roomTabs.setDataforInfo(matchInfoRes);
				}

				startBonusTimer();

			}
			// The prize detail request is sent even when the response is null, using whatever
			// match id MATCHID() returns at that moment.
			GetPrizeDetail getPrizeDetail = new GetPrizeDetail(MATCHID(),
					LoggedInUserData.getInstance().getPlayerID());
			MessageHandler.getInstance().sendMessage(getPrizeDetail);
			checkForBonus();
			break;

		case 13631500:

			PlayerInfoRes playerInfoRes = (PlayerInfoRes) msg;
			OtherPlayerData otherPlayerData = new OtherPlayerData(
					playerInfoRes.getPlayerName(), playerInfoRes.getChips(),
					playerInfoRes.getSeriesChips(),
					playerInfoRes.getMatchChips(), playerInfoRes.getFRank(),
					playerInfoRes.getSRank(), playerInfoRes.getFbId(),
					playerInfoRes.getBotImageName(),
					playerInfoRes.getLevelId());
			OtherPlayerProfileFrag otherPlayerProfileFrag = (OtherPlayerProfileFrag) findFragmant(OtherPlayerProfileFrag.class
					.getSimpleName());
			if (otherPlayerProfileFrag == null)
				startFragment(new OtherPlayerProfileFrag(otherPlayerData),
						R.id.parent1, false, true);
			else
				otherPlayerProfileFrag.setData(otherPlayerData);
			break;

		case 12582913:
			SettlementMsg settlementMsg = (SettlementMsg) msg;
			GameTabs gameTabsFrag = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			// Settlement type 1 is the win path: the HUD is updated and the stored share data is
			// rewritten as a win share. Type 5 is handled only further down, for rooms of type 2.
			if (settlementMsg.getSettlementType() == 1) {
				setHudScore(settlementMsg.getChips(), true);
				String josnString = LocalStorageUtility.getStringValue(
						"FBShare", "");
				if (josnString != null && josnString.length() > 0) {
					FBShare fbShare = new FBShare();
					try {
						fbShare.fromJSON(josnString);
						String header = "GOOD WIN!";
						fbShare.setHeader(header);
						fbShare.setType(7);
						// The total stake is the sum of getBetAmt over every settled odd. For
						// example, stakes of 50 and 30 give "Your bet: 80". The share data is
						// stored only when this total is above zero.
						long betAmount = 0;
						for (SettleOddDetails settleOddDetails : settlementMsg
								.getSettleOddDetails()) {
							betAmount = betAmount
									+ settleOddDetails.getBetAmt();
						}
						fbShare.setLine1("Your bet: " + betAmount);
						fbShare.setLine2("You won: " + settlementMsg.getWonAmt());
						fbShare.setImage("normal_win.jpg");
						if (betAmount > 0) {
							LocalStorageUtility.storeLocally(
									"FBShare",
									fbShare.toJSON().toString());
							if (gameTabsFrag != null) {
								FbShare fbShareClient = FbShare.getInstance((View) gameTabsFrag
										.getView().findViewById(R.id.fbIconParent),
										getHandler(),
										(GameTabs) gameTabsFrag);
								// The star animation plays only once the first win popup has been
								// recorded as shown, a flag the FBShare case sets.
								if (fbShare.getType() != 1
										&& LocalStorageUtility.getBooleanValue("isFirstWinPopupShown")) {
									fbShareClient.startStarAnim();
								}
							}
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}

				}
			}
			if (gameTabsFrag != null) {

				gameTabsFrag.setSettlementOddsAsWinnerOdds(settlementMsg, true);
				if (settlementMsg.getSettlementType() == 1) {
					if (!GlobalData.getInstance().getAbFeatures()
							.isUbMessageBox()) {
						gameTabsFrag.showSettlementMessage(settlementMsg, true);
					} else {

						BallDetails ballDetails = (BallDetails) GlobalData
								.getInstance().getSocketMessage(
										BallDetails.class);
						if (ballDetails != null) {
							// The win tooltip is shown only in rooms of type 2. It uses the last
							// ball in the stored ball list, and an empty list throws here.
							if (gameTabsFrag.getRoomInfo().getRoomType() == 2) {
								BeltToolTipData beltToolTipData = new BeltToolTipData(
										BeltToolTipData.TYPE_WIN,
										ballDetails.getBallDetails().get(
												ballDetails.getBallDetails()
														.size() - 1), settlementMsg
												.getWonAmt());
								gameTabsFrag
										.setBeltToolTipAnnounce(beltToolTipData);
								SoundManager.getInstance().playSound(
										SoundManager.WINNERSPECIAL);
							}
						}

					}
				} else if (settlementMsg.getSettlementType() == 5) {
					if (gameTabsFrag.getRoomInfo().getRoomType() == 2) {
						if (!GlobalData.getInstance().getAbFeatures()
								.isUbMessageBox()) {
							gameTabsFrag.showSettlementMessage(settlementMsg,
									false);

						} else {
							BallDetails ballDetails = (BallDetails) GlobalData
									.getInstance().getSocketMessage(
											BallDetails.class);
							if (ballDetails != null) {

								BeltToolTipData beltToolTipData = new BeltToolTipData(
										BeltToolTipData.TYPE_LOSE,
										ballDetails.getBallDetails().get(
												ballDetails.getBallDetails()
														.size() - 1), settlementMsg
												.getWonAmt());
								gameTabsFrag
										.setBeltToolTipAnnounce(beltToolTipData);
								SoundManager.getInstance().playSound(
										SoundManager.LOSERSPECIAL);
							}

						}

					}

				}

				if (settlementMsg != null) {
					// The friend notification check runs five seconds after settlement. It checks
					// the captured fragment reference, not whether that fragment is still
					// attached.
					getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (gameTabsFrag != null) {
								friendNotificationCheck();
							}
						}
					}, 5000);
				}

			}
			autoRefreshMyBets();
			AccountDetailResponse accountDetailRes = (AccountDetailResponse) GlobalData
					.getInstance().getSocketMessage(
							AccountDetailResponse.class);
			if (accountDetailRes != null) {
				// The player status flag from the settlement overwrites the stored account's new
				// user flag.
				accountDetailRes.setIsNewUser(settlementMsg.isPlayerStatus());
			}
			setTrophyBG();
			break;

		case 12582915:
			TrnWinnerDetails trnWinnerDetails = (TrnWinnerDetails) msg;
			// The tournament animation computes the total points won. That total extends the
			// stored points and marks them to animate. The room tabs refresh only when something
			// was won. If no MyPlayerPoints has been stored yet, this throws.
			int totalWonPoints = TournamentResultWinAnim.getInstance()
					.setWinnerData(trnWinnerDetails);
			MyPlayerPoints winnerPlayerPoints = (MyPlayerPoints) GlobalData
					.getInstance().getSocketMessage(MyPlayerPoints.class);
			winnerPlayerPoints.makeTotalArray(trnWinnerDetails.getPointsSlab(),
					totalWonPoints);
			winnerPlayerPoints.setAnimate(true);
			GlobalData.getInstance().saveSocketMessage(winnerPlayerPoints);
			roomTabs = (RoomTabs) findFragmant(RoomTabs.class
					.getSimpleName());
			if (roomTabs != null && totalWonPoints > 0) {
				roomTabs.setPlayerPoints(winnerPlayerPoints);
			}
			GameTabs winnerGameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (winnerGameTabs != null) {
				final MiniLeaderBoardView middleStripBoard = (MiniLeaderBoardView) winnerGameTabs
						.getChildFragmentManager().findFragmentByTag(
								MiniLeaderBoardView.class.getSimpleName());
				if (middleStripBoard != null) {
					middleStripBoard.sendRequest("middleStripLeaderboard");
					// close the refreshed strip leaderboard after a while
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (middleStripBoard != null
									&& middleStripBoard.getFragmentManager() != null) {
								middleStripBoard.getFragmentManager().popBackStack();
							}
						}
					}, 6000);
				}
			}
			RoomInfo currentRoomInfo = (RoomInfo) GlobalData.getInstance()
					.getSocketMessage(RoomInfo.class);
			if (currentRoomInfo != null) {
				MiniLeaderboardReq leaderboardReq = new MiniLeaderboardReq(
						MATCHID(), LoggedInUserData.getInstance().getPlayerID(),
						currentRoomInfo.getRoomId(),
						MiniLeaderBoardView.friendLeaderboard, FBIDlist(),
						"top_among_friends");
				MessageHandler.getInstance().sendMessage(leaderboardReq);
			}
			// The popup with id 10 is shown five seconds after the tournament result, giving the
			// animations time to play first.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					PopupManager.getInstance().showPopup(10, true);
				}
			}, 5000);
			break;

		case 12582918:
			// The join response is saved before the error status is examined, so even a failed
			// join replaces the stored RoomJoinResponse.
			GlobalData.getInstance().saveSocketMessage(msg);
			RoomJoinResponse roomJoinResponse = (RoomJoinResponse) msg;
			GameTabs joinGameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			TrackingData joinTrackData = new TrackingData();
			switch (roomJoinResponse.getErrStatus()) {
			case 1:
				RoomInfo info = (RoomInfo) GlobalData.getInstance()
						.getSocketMessage(RoomInfo.class);
				// Bet counts are tracked only outside rooms of type 2 and only for the matching
				// room. The bets left value is the maximum minus the used count, so a maximum of
				// 10 with 4 used shows 6.
				if (info == null || info.getRoomType() != 2) {
					storeBetPlaced(roomJoinResponse);
					RoomBetCntRes roomBetCntRes = (RoomBetCntRes) GlobalData
							.getInstance().getSocketMessage(RoomBetCntRes.class);
					if (roomBetCntRes != null
							&& roomBetCntRes.getRoomId() == roomJoinResponse.getRoomId()) {
						roomBetCntRes.setBetCnt(roomJoinResponse.getUpdatedBetCnt());
						GlobalData.getInstance().saveSocketMessage(roomBetCntRes);
						if (joinGameTabs != null) {
							joinGameTabs.betsLeftToUI(roomBetCntRes.getMaxBetCnt()
									- roomBetCntRes.getBetCnt());
						}
					}
				}
				// The bet player headers are shown only once per player. After they are shown, the
				// per player "showBetPlayers" flag is stored as false, so this block does not run
				// again for that player.
				if (info != null && info.getRoomType() == 2
						&& !GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers()
						&& !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()
						&& !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
						&& LocalStorageUtility.getBooleanValue("showBetPlayers"
								+ LoggedInUserData.getInstance().getPlayerID(), true)) {
					NameConstants.nameAndProfilePicParentVisibility = 0;
					betPerBall = (BetPerBall) findFragmant(GameTabs.class
							.getSimpleName(), "android:switcher:" + R.id.pagergame
							+ ":0");
					if (betPerBall != null) {
						betPerBall.makeHeadersVisible();
					}
					LocalStorageUtility.storeLocally("showBetPlayers"
							+ LoggedInUserData.getInstance().getPlayerID(), false);
				}
				setHudScore(roomJoinResponse.getUpdatedBalance(), true);
				joinTrackData.setSt1("LATER");
				joinTrackData.setSt2(GlobalData.getInstance().getCurrentBettingON());
				joinTrackData.setSt3(GlobalData.getInstance().getCurrentPayouts());
				joinTrackData.setName("BetSuccessful");
				joinTrackData.setValue("" + GlobalData.getInstance().getWonAmount());
				TrackingUtility.trackAction(joinTrackData);
				if (joinGameTabs != null) {
					joinGameTabs.setODDPlayerDataMy(roomJoinResponse.getOddId(),
							roomJoinResponse.getOutcomeId(),
							roomJoinResponse.getBetAmount());
					joinGameTabs.showRoomJoinResponseMessage(roomJoinResponse);
				}
				if (!isFirstMatch() && info != null) {
					info.getRoomType();
				}
				autoRefreshMyBets();
				if (isFromInvitation) {
					isFromInvitation = false;
					joinTrackData = new TrackingData();
					joinTrackData.setSt1("LATER");
					joinTrackData.setSt2("Click");
					joinTrackData.setName("OnlineInviteFirstBet");
					TrackingUtility.trackAction(joinTrackData);
				}
				MatchOddDetails bettingOddDetails = (MatchOddDetails) GlobalData
						.getInstance().getSocketMessage(MatchOddDetails.class);
				// The bet is recorded against the current ball and over taken from the stored
				// odds, with runs marked as BetPerBall.BALL_ODD.
				if (bettingOddDetails != null) {
					BetPerBallOdds betPerBallOdds = bettingOddDetails.getBetPerBallOdds();
					BallDetail ballDetail = new BallDetail();
					ballDetail.setOverBallNo(betPerBallOdds.getOverBallNo());
					ballDetail.setOverNo(betPerBallOdds.getOverNo());
					ballDetail.setRuns(BetPerBall.BALL_ODD);
					GlobalData.getInstance().setBettedBall(ballDetail,
							roomJoinResponse.getBetAmount());
				}
				break;
			case 2:
				// Status 2 is treated as insufficient balance: the event is tracked and the store
				// opens. This needs a stored AccountDetailResponse, otherwise it throws.
				AccountDetailResponse adResponse = (AccountDetailResponse) GlobalData
						.getInstance().getSocketMessage(AccountDetailResponse.class);
				joinTrackData.setSt1("Lobby");
				joinTrackData.setSt2("LATER");
				joinTrackData.setSt3("BootOut");
				joinTrackData.setValue("" + adResponse.getChipsStck());
				joinTrackData.setName("InsufficientBalance");
				TrackingUtility.trackAction(joinTrackData);
				openStore();
				break;
			case 3:
				if (!GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers()
						&& !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()
						&& !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
						&& LocalStorageUtility.getBooleanValue("showBetPlayers"
								+ LoggedInUserData.getInstance().getPlayerID(), true)) {
					NameConstants.nameAndProfilePicParentVisibility = 8;
					betPerBall = (BetPerBall) findFragmant(GameTabs.class
							.getSimpleName(), "android:switcher:" + R.id.pagergame
							+ ":0");
					if (betPerBall != null) {
						betPerBall.makeHeadersInVisible();
					}
				}
				break;
			case 4:
				if (!GlobalData.getInstance().getAbFeatures().isUbShowBetPlayers()
						&& !GlobalData.getInstance().getAbFeatures().isUbCenterAlignedOdds()
						&& !GlobalData.getInstance().getAbFeatures().isUbMessageBox()
						&& LocalStorageUtility.getBooleanValue("showBetPlayers"
								+ LoggedInUserData.getInstance().getPlayerID(), true)) {
					NameConstants.nameAndProfilePicParentVisibility = 8;
					betPerBall = (BetPerBall) findFragmant(GameTabs.class
							.getSimpleName(), "android:switcher:" + R.id.pagergame
							+ ":0");
					if (betPerBall != null) {
						betPerBall.makeHeadersInVisible();
					}
				}
				GameTabs gameTabs = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gameTabs != null && !gameTabs.isCloseInit()) {
					PopupManager.getInstance().showPopup(7, true);
				}
				break;
			case 100:
				setHudScore(roomJoinResponse.getUpdatedBalance(), true);
				break;
			default:
				break;
			}
			break;

		case 7340068:
			RoomBetCntRes roomBetCntRes = (RoomBetCntRes) msg;
			// A "RESET" bet count is saved under two extra keys as well as its normal one, so each
			// reader of the reset state has its own copy.
			if (roomBetCntRes.getCustomTag() != null
					&& roomBetCntRes.getCustomTag().equalsIgnoreCase("RESET")) {
				GlobalData
						.getInstance()
						.saveSocketMessage(
								roomBetCntRes,
								RoomBetCntRes.class.getSimpleName() + "RESET");
				GlobalData
						.getInstance()
						.saveSocketMessage(
								roomBetCntRes,
								RoomBetCntRes.class.getSimpleName() + "RESETNEW");
				MatchInfoRes matchinfo = (MatchInfoRes) GlobalData
						.getInstance().getSocketMessage(MatchInfoRes.class);

				GameTabs gameTabs = ((GameTabs) findFragmant(GameTabs.class
						.getSimpleName()));
				if (gameTabs != null) {
					GamePlayUtils.showLog("setBetCountRes111111");
					gameTabs.setBetCountRes(true, true, false);
					MatchOddDetails savedOddDetails = (MatchOddDetails) GlobalData
							.getInstance().getSocketMessage(
									MatchOddDetails.class);
					if (savedOddDetails != null) {
						gameTabs.setOversTextToNewStrip(savedOddDetails
								.getBetPerBallOdds());
					}
				}
			} else {
				GameTabs gametabs = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gametabs != null) {
					GamePlayUtils.showLog("setBetCountRes2222222");
					gametabs.setBetCountRes(false, false, false);
				}
			}

			// A negative remaining count means more bets than the maximum. The first time this
			// happens for a player, a per player "firstRankOpen" flag is stored.
			if (roomBetCntRes.getMaxBetCnt() - roomBetCntRes.getBetCnt() < 0) {
				if (!LocalStorageUtility
						.getBooleanValue(LoggedInUserData.getInstance()
								.getPlayerID()
								+ "firstRankOpen")) {
					LocalStorageUtility.storeLocally(
							LoggedInUserData.getInstance().getPlayerID()
									+ "firstRankOpen", true);
				}
			}

			break;
		case 2097236:
			PaymentShopResponse paymentShopResponse = (PaymentShopResponse) msg;
			openStoreWindow(paymentShopResponse);
			break;

		case 2097301:
			FBNotification fBNotification= (FBNotification) msg;
			GlobalData.getInstance().saveSocketMessage(fBNotification);
			GameTabs gameTabs=(GameTabs) findFragmant(GameTabs.class.getSimpleName());
			if(gameTabs!=null){
				gameTabs.setChatText(2, false,true);
			}
			// Each friend notification raises the online count by one. A type 2 chat notification
			// without a room lowers it again.
			int onlineCount=GlobalData.getInstance().getOnlinePlayerCount()+1;
			GlobalData.getInstance().setOnlinePlayerCount(onlineCount);
			break;
		case 11534337:
			LeaveRoom leaveRoomReq=(LeaveRoom) msg;
			// While the app is in the background the leave request is stored and deferred rather
			// than acted on. In the foreground it only applies when the game screen is open.
			if (GlobalData.getInstance().getAppWentToBackGround()) {
				GlobalData.getInstance().setLeaveRoom(leaveRoomReq);
			} else {
				if (findFragmant(GameTabs.class.getSimpleName()) != null) {
					leaveRoom(leaveRoomReq.getRoomId());
				}
			}
			break;
		case 13631490:
			OnlineFriendsInfoRes onlineFriendsInfoRes = (OnlineFriendsInfoRes) msg;
			GamePlayUtils.showLog("ONLINEFRIENDSINFORES online:"
					+ onlineFriendsInfoRes.getOnlinefbUsers().size());
			GamePlayUtils.showLog("ONLINEFRIENDSINFORES offline:"
					+ onlineFriendsInfoRes.getOfflinefbUsers().size());
			GamePlayUtils.showLog("ONLINEFRIENDSINFORES msg:" + msg);
			GlobalData.getInstance().saveSocketMessage(msg);
			// the response goes to the game tab popup when that screen asked for it
			if (GlobalData.getInstance().isFromGameTab()) {
				GlobalData.getInstance().setFromGameTab(false);
				GameTabs gametabs = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gametabs != null) {
					ChatAndInvitePopupFrag chatAndInvitePopupFrag = (ChatAndInvitePopupFrag) gametabs
							.getChildFragmentManager().findFragmentByTag(
									ChatAndInvitePopupFrag.class
											.getSimpleName());
					if (chatAndInvitePopupFrag != null) {
						chatAndInvitePopupFrag
								.setFriendsData(onlineFriendsInfoRes);
					}
				}
					

			} else {
				SelectAndSendInviteFrag selectAndSendInviteFrag = (SelectAndSendInviteFrag) findFragmant(SelectAndSendInviteFrag.class
						.getSimpleName());
				if (selectAndSendInviteFrag != null) {
					selectAndSendInviteFrag.setFriendsData(onlineFriendsInfoRes);
				}

			}
			// A room id above zero counts online and offline friends together, while other ids
			// count only the online ones. For example, 3 online and 2 offline gives 5 inside a
			// room and 3 outside.
			if(onlineFriendsInfoRes.getRoomId()>0){
				GlobalData.getInstance().setOnlinePlayerCount(onlineFriendsInfoRes.getOnlinefbUsers().size()+onlineFriendsInfoRes.getOfflinefbUsers().size());
			}else{
			GlobalData.getInstance().setOnlinePlayerCount(onlineFriendsInfoRes.getOnlinefbUsers().size());
			}
			// Ids of -1000 and below mark the first friends request, which is saved under its own
			// key. -1000 and -1500 choose which variant of the friends journey popup is triggered.
			if (onlineFriendsInfoRes.getRoomId() <= -1000)
				GlobalData.getInstance().saveSocketMessage(
						onlineFriendsInfoRes,
						"FIRSTONLINEFRINDREQ"
								+ onlineFriendsInfoRes.getClass()
										.getSimpleName());
			if(onlineFriendsInfoRes.getRoomId()==-1000){
				triggerFriendsJourneyPopup(false);
			}
			else if(onlineFriendsInfoRes.getRoomId()==-1500){
				triggerFriendsJourneyPopup(true);
			}
			break;
		case 2097166:
			paymentCompleteResponse((PaymentCompleteResponse) msg);
			break;

		case 13631492:
			TournamentLeaderboardRes tournamentLeaderboardRes = (TournamentLeaderboardRes) msg;

			break;
		case 13631494:
			MiniLeaderboardRes minileaderboardRes = (MiniLeaderboardRes) msg;
			MiniLeaderBoardView minileaderBoardView = null;
			if ("middleStripLeaderboard"
					.equals(minileaderboardRes.getCustomTag())) {
				GameTabs gameTabsFrag2 = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gameTabsFrag2 != null) {
					minileaderBoardView = (MiniLeaderBoardView) gameTabsFrag2
							.getChildFragmentManager().findFragmentByTag(
									MiniLeaderBoardView.class.getSimpleName());
				}
			} else if ("miniLeaderboard".equals(minileaderboardRes
					.getCustomTag())) {
				minileaderBoardView = (MiniLeaderBoardView) findFragmant(MiniLeaderBoardView.class
						.getSimpleName());
			} else if ("top_among_friends".equals(minileaderboardRes
					.getCustomTag())) {
				List<MiniLeaderboard> miniLeaderboards= minileaderboardRes.getLeaderboard();
				for(int i=0;i<miniLeaderboards.size();i++){
					if(miniLeaderboards.get(i).getPlayerID()==LoggedInUserData.getInstance().getPlayerID()){
						int rank =miniLeaderboards.get(i).getRank();
						// The share data is replaced only for a rank of 3 or less that is also
						// below the leaderboard size. A stored share of type 5 is left as it is.
						if(rank<miniLeaderboards.size()&&rank<=3){
							String josnString = LocalStorageUtility.getStringValue(
									"FBShare", "");
							if (josnString != null && josnString.length() > 0) {
								FBShare fbShare = new FBShare();
								try {
									fbShare.fromJSON(josnString);
									if (fbShare.getType() == 5) {
										// This break leaves the for loop, not the try block, so
										// the flag that shows top among friends is not set when a
										// type 5 share is stored.
										break;
									}
									String header = "YOU ARE THE BEST!";
									fbShare.setHeader(header);
									fbShare.setType(6);
									fbShare.setLine1("na");
									fbShare.setLine2("na");
									fbShare.setImage("1st_in_friends_tournament.jpg");
									LocalStorageUtility.storeLocally(
											"FBShare",
											fbShare.toJSON().toString());
								} catch (IOException e) {
									e.printStackTrace();
								}

							}
							GlobalData.getInstance().setShowTopAmongFriends(true);
						}

						break;
					}
				}
			}
			if (minileaderBoardView != null) {
				minileaderBoardView.setServerDetails(minileaderboardRes);
			}
			break;

		case 13631497:
			SeriesLeaderboardRes leaderboardRes = (SeriesLeaderboardRes) msg;
			MainLeaderBaordTab mlb = (MainLeaderBaordTab) findFragmant(MainLeaderBaordTab.class
					.getSimpleName());
			if (mlb != null) {
				mlb.setServerDetails(leaderboardRes);
			}
			break;

		case 2097156:
			AccountDetailResponse adr = (AccountDetailResponse) msg;
			Utilities
					.saveBonusTimer(adr.getTimeduration());
			GlobalData.getInstance().saveSocketMessage(msg);
			setHudScore(adr.getChipsStck(), true);
			if (GlobalData.getInstance().getSocketMessage(MatchInfoRes.class) != null) {
				startBonusTimer();
			}
			break;
		case 2097158:
			ClaimDetailResponse claimDetailResponse = (ClaimDetailResponse) msg;
			GlobalData.getInstance().saveSocketMessage(msg);
			// The claim is added to the bonus list as a bonus entry, with the chip counts narrowed
			// to int, so values beyond the int range wrap around.
			BonusInfo bonusInfo = new BonusInfo(claimDetailResponse.getReceiverID(),claimDetailResponse.getPlayerID(),4L, 1, (int)claimDetailResponse.getChipsStck(), (int)claimDetailResponse.getPremiumChips());
			List<BonusInfo> bonuslist=GlobalData.getInstance().getBonusList();
			bonuslist.add(bonusInfo);
			GlobalData.getInstance().setBonusList(bonuslist);
			setHudScore(claimDetailResponse.getGoldChips(), true);
			showBonusWindow();
			break;
		case 7340075:
			ChatResponse chatRes = (ChatResponse) msg;
			ChatFragment chatFragmant = (ChatFragment) findFragmant(ChatFragment.class.getSimpleName());
			GlobalData.getInstance().saveSocketMessage(chatRes);
			RoomInfo roomInfo = (RoomInfo) GlobalData.getInstance().getSocketMessage(
					RoomInfo.class.getSimpleName());
			if (chatRes.getNotifType() == 1) {
				if (roomInfo != null
						&& chatRes.getRoomId() == roomInfo.getRoomId()) {
					GameTabs gameTabs2 = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
					if (gameTabs2 != null)
						gameTabs2.setChatText(
								3, false, true);

				}
				if (roomInfo != null) {
					OnlineFriendsInfoReq onlineFrndsReq = new OnlineFriendsInfoReq(
							MATCHID(),
							LoggedInUserData.getInstance().getPlayerID(),
							FBIDlist(), roomInfo.getRoomId());
					MessageHandler.getInstance()
							.sendMessage(onlineFrndsReq);
				}

			} else if (chatRes.getNotifType() == 0) {
				ChatMessage chatMessage = new ChatMessage(
						chatRes.getChatPlayerName(), chatRes.getChatText(),
						chatRes.getRoomId());
				// Chat from other players is handled only on screen type 2. It goes into the open
				// chat window when that window shows the same room. Otherwise, for the current
				// room, it is stored and the unread count goes up by one.
				if (chatRes.getPlayerID() != LoggedInUserData.getInstance()
						.getPlayerID() && getScreenType() == 2) {
					if (chatFragmant != null
							&& chatFragmant.getRoomId() == chatRes.getRoomId()) {
						chatFragmant.getChatAdapter().addMessage(chatMessage);
						GlobalData.getInstance().addMessage(chatMessage);
						chatFragmant.getListChatContainer().setSelection(chatFragmant.getChatAdapter().getCount()-1);
						
						
						SoundManager.getInstance().playSound(
								SoundManager.SETTINGS_BTN_CLICK);
						GlobalData.getInstance().setUnreadChatMsgCount(0,
								chatRes.getRoomId());
					} else {
						if (((RoomInfo) GlobalData
												.getInstance().getSocketMessage(
														RoomInfo.class.getSimpleName())).getRoomId()==chatRes.getRoomId()) {
							GlobalData.getInstance().addMessage(chatMessage);
							SoundManager.getInstance().playSound(
									SoundManager.SETTINGS_BTN_CLICK);
							GlobalData.getInstance().setUnreadChatMsgCount(
									GlobalData.getInstance()
											.getUnreadChatMsgCount(
													chatRes.getRoomId()) + 1,
									chatRes.getRoomId());
						}

					}
				}

				List<FaceBookPlayer> arrayList = GlobalData.getInstance()
						.getAppUsingFbFriends();
				// Friendship is checked with a FaceBookPlayer built from the sender's id and a
				// placeholder name, so the check depends on how that class defines equality.
				boolean isMyFriend = arrayList.contains(new FaceBookPlayer(
						chatRes.getChatPlayerFbid(), "dummy"));

				if (roomInfo != null
						&& chatRes.getRoomId() == roomInfo.getRoomId()
						&& chatRes.getPlayerID() != LoggedInUserData
								.getInstance().getPlayerID() && isMyFriend) {
					GameTabs gameTabs3 = (GameTabs) findFragmant(GameTabs.class.getSimpleName());
					if (gameTabs3 != null)
						gameTabs3.setChatText(
								4, false,
								true);
				}
			} else if (chatRes.getNotifType() == 2) {
				GameTabs gameTabsFragment = (GameTabs) findFragmant(GameTabs.class
						.getSimpleName());
				if (gameTabsFragment != null && chatRes.getRoomId() <= 0) {
					GlobalData.getInstance().setOnlinePlayerCount(GlobalData.getInstance().getOnlinePlayerCount()-1);
					gameTabsFragment.setChatText(1, false,
							false);
				}

			}
			
			break;
			
		case 2097305:
			InviteBounsResponse inviteBonusResponse = (InviteBounsResponse) msg;
			GlobalData.getInstance().saveSocketMessage(inviteBonusResponse);
			break;
		case 7340071:
			PlayTournRes playTournRes = (PlayTournRes) msg;
			System.out.println("PlayTournRes--->>"+playTournRes);
			// Tags asking to go back from a tournament or trophy screen return to the lobby and
			// return at once, skipping every update below.
			if(playTournRes.getCustomTag()!=null&&(playTournRes.getCustomTag().equals("BACKFROMTOURNE")||playTournRes.getCustomTag().equals("BACKFROMTROPHY"))){
				postOnBackPressedToLobby(playTournRes.getCustomTag());
				return;
			}
				
			roomTabs = (RoomTabs) findFragmant(RoomTabs.class
					.getSimpleName());
			if (roomTabs != null) {
				roomTabs.setPlayTourneRes(playTournRes);
			}
			Rooms rooms = (Rooms) findFragmant(
					RoomTabs.class.getSimpleName(), "android:switcher:"
							+ R.id.pager + ":0");
			if (rooms != null) {
				rooms.setData(playTournRes);
			}
			
			
			StakeSelection stakeSelection=(StakeSelection) findFragmant(StakeSelection.class
					.getSimpleName());
			if(stakeSelection!=null){
				stakeSelection.setData();
			}
			
			System.out.println("bottomtexS");
			NewMenu bottomFrag=(NewMenu) findFragmant(NewMenu.class
					.getSimpleName());
			if(bottomFrag!=null){
				System.out.println("bottomtextttt");
				bottomFrag.setData();
			}
			checkForUnlocks();
			if(playTournRes.getCustomTag()!=null&&playTournRes.getCustomTag().equals("FRIENDCLICK")){
				triggerFriendsJourneyPopup(true);
			}
			else{
				triggerFriendsJourneyPopup(false);
			}
			break;

		case 7340047:
			RoomOddPlayerDetails roomOddPlayerDetails = (RoomOddPlayerDetails) msg;
				if (roomOddPlayerDetails.getBetType()==2) {
					GlobalData.getInstance().saveSocketMessage(
							roomOddPlayerDetails,
							RoomOddPlayerDetails.class.getSimpleName() + "MATCH");
				}
			
			gameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gameTabs != null) {
				gameTabs.setRoomOddPlayerDetails(roomOddPlayerDetails);

			}
			break;
		case 7340050:
			MyBets myBets = (MyBets) msg;
			if (findFragmant(GameTabs.class.getSimpleName()) != null) {
				MyBetsView betsView = (MyBetsView) findFragmant(MyBetsView.class
						.getSimpleName());
				if (betsView != null) {
					betsView.setServerDetails(myBets);
				}
			} else {
				MyBetsTab myBetsTab = (MyBetsTab) findFragmant(MyBetsTab.class
						.getSimpleName());
				if (myBetsTab != null) {
					myBetsTab.setServerDetails(myBets);
				}
			}
			break;
		case 7340066:
			MaxRoomCheckRes mMaxCheck = (MaxRoomCheckRes) msg;
			if (mMaxCheck.isStatus()) {
				// Any earlier toast is cancelled first so repeated refusals replace one another
				// instead of queueing up.
				if (canNotJoinInfoToast != null)
					canNotJoinInfoToast.cancel();

				canNotJoinInfoToast = Toast
						.makeText(
								this,
								"You cannot join any more tournaments. Please go to Joined Tournaments",
								Toast.LENGTH_LONG);
				canNotJoinInfoToast.show();

			} else {
				AccountDetailResponse acr = (AccountDetailResponse) GlobalData
						.getInstance().getSocketMessage(
								AccountDetailResponse.class);
				long userCurrency=acr.getChipsStck();
				
				RoomInfo roomWrapper = findRoomInfo(mMaxCheck
						.getRoomId());
				if (roomWrapper != null) {
					// The room is remembered before the balance check, so it is kept even when the
					// join is refused for too few chips.
					latestSelectedRoomInfo = roomWrapper;
					
					
					// A join goes ahead only when the stored chip stack is at least the room's
					// minimum bet. The check includes equality, so a stack of 100 against a
					// minimum of 100 may join. If no AccountDetailResponse has been saved yet, the
					// earlier acr read throws before this point.
					if(userCurrency>=roomWrapper.getMinimumBet()){
						
					setupRoomJoinUI(roomWrapper, false);
					// This break leaves the switch before showBusyCursor(false) runs, so on the
					// join path the busy cursor stays up while room join setup takes over.
					break;
					}
					else{
						
						PopupManager.getInstance().showPopup(17, true);
						
						
						
						TrackingData trackData=new TrackingData();
						trackData.setSt1("Lobby");
						trackData.setSt2("LATER");
						trackData.setSt3("BootOut");
						trackData.setValue(""+acr.getChipsStck());
						trackData.setName("InsufficientBalance");
						
						TrackingUtility.trackAction(trackData);
						
					}
				}
			}
			// The busy cursor is cleared on every path except a successful join, that is after the
			// limit toast, after the low balance popup, and when the room id matches no known
			// room.
			showBusyCursor(false);
			break;
		case 7340073:
			
			IntelligentPlayButtonRes intelligentPlayButtonRes= (IntelligentPlayButtonRes) msg;
			GamePlayUtils.showLog("IntelligentPlayButtonRes"+intelligentPlayButtonRes);
			roomSelected(intelligentPlayButtonRes.getRoomInfo());
			dimOverlay(false);
			break;
		case 13631502:
			InviteOnlineFriendsRes invOnlineFriendsRes = (InviteOnlineFriendsRes) msg;
			FriendInviteFrag friendInviteFrag = (FriendInviteFrag) findFragmant(FriendInviteFrag.class
					.getSimpleName());
			// A new invite opens the invite screen only when none is already showing and the app
			// is in the foreground. Otherwise the invite is queued in GlobalData.
			if (friendInviteFrag == null
					&& !GlobalData.getInstance().getAppWentToBackGround()) {
				launchFriendInviteFrag(invOnlineFriendsRes);
			} else {
				GlobalData.getInstance().addInviteOnlineFriendsResMsg(invOnlineFriendsRes);
			}
			break;
			
		case 13631506:

			WinnerOddDetails w = (WinnerOddDetails) msg;
			gameTabs = (GameTabs) findFragmant(GameTabs.class
					.getSimpleName());
			if (gameTabs != null) {
				RoomBetCntRes roomBetCnt = (RoomBetCntRes) GlobalData
						.getInstance().getSocketMessage(RoomBetCntRes.class);
				if (roomBetCnt != null
						&& roomBetCnt.getRoomId() == w.getRoomId()) {
					roomBetCnt.setNetWinnings(w.getNetWinnings());
					roomBetCnt.setRank(w.getRank());
					roomBetCnt.setTotalPlayers(w.getTotalPlayers());
					roomBetCnt.setPoints(w.getPoints());
					roomBetCnt.setCustomTag("");
					
					GlobalData.getInstance().saveSocketMessage(roomBetCnt);
					gameTabs.setBetCountRes(false, false, true);
					
					// The first settled bet is flagged only when a new tournament has not just
					// started.
					if(GlobalData.getInstance().isFirstBetGotSettled()==false&&GlobalData.getInstance().isNewTourneJustStarted()==false){
						GlobalData.getInstance().setFirstBetGotSettled(true);
					}
				}
				gameTabs.setWinnerOddDetails(w, true);

				
			}
			break;
			
		case 13631509:
			VerifyCodeResponse verifycodeResponse=(VerifyCodeResponse) msg;
			GlobalData.getInstance().saveSocketMessage(verifycodeResponse);
			if(verifycodeResponse.getStatus()==1){
				PopupManager.getInstance().showPopup(20,true);
			}else{
				PopupManager.getInstance().showPopup(19,true);
			}
			break;
		case 13631511:
			EarnChipsResponse earnChipResponse=(EarnChipsResponse) msg;
			GlobalData.getInstance().saveSocketMessage(earnChipResponse);
			// The earn chips popup is skipped once when the request came from the account details
			// response, and that flag is then cleared.
			if(!GlobalData.getInstance().isFromAccDetailRes()){
			PopupManager.getInstance().showPopup(18,true);
			}
			else{
				GlobalData.getInstance().setFromAccDetailRes(false);
			}
			roomTabs = (RoomTabs) findFragmant(RoomTabs.class.getSimpleName());
			showBusyCursor(false);
			break;
		
		// The popup reads the message it shows from GlobalData, so the message has to be saved
		// before the popup is requested.
		case 13631513: //InvtFriendsBonus Message from server
	
			OnlinePlayerInviteFrdBonusMessages inviteFrdBonus= (OnlinePlayerInviteFrdBonusMessages) msg;
			GlobalData.getInstance().saveSocketMessage(inviteFrdBonus);		
			showInvtFrndsBonusPopup(true);
		
			break;
			
		default:
			break;
		}

	}
}
