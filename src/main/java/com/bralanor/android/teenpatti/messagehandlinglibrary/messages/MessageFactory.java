/*
 * Turns a numeric message class ID and a JSON string into a filled-in message object.
 * createMessage first picks a concrete AbstractMessage subclass by matching the ID against a fixed
 * switch and creates it with its no-argument constructor. It then lets that object read its own
 * fields through fromJSON. The factory keeps no state between calls, so each successful call
 * builds an independent object. An ID with no matching case yields null and the JSON text is then
 * never parsed, so callers have to test the result before using it.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * MessageFactory to convert a String to the corresponding object
 */
public class MessageFactory {

    /**
     * Works in two ordered steps: construction chosen by ID, then population from jsonString.
     * Construction cannot fail on bad JSON, because no case reads the string. Any IOException
     * comes from the chosen class's fromJSON and passes to the caller unchanged, so a failed parse
     * never returns a half-filled object. For example, ID 13631495 creates a MiniLeaderboard,
     * whose fromJSON then reads rank, name, won, points, userId, fbId, overNo and tournType.
     */
    public static AbstractMessage createMessage(int msgClassID,
            String jsonString) throws IOException {
        // Starting at null is what makes unknown IDs harmless. The switch has no default branch,
        // so when nothing matches, msg keeps this value and the null check after the switch skips
        // parsing.
        AbstractMessage msg = null;
        // Java requires every case label in one switch to be distinct, so each ID maps to exactly
        // one class, and the written order of the cases does not affect which one runs. Adding a
        // message type means adding a case whose number equals the ID the class passes to its
        // superclass constructor, as MiniLeaderboard passes 13631495. Without that case, the type
        // comes back from here as null.
        switch (msgClassID) {

        // IDs 1048577 through 1048603 form an unbroken run, one class per consecutive number.
        case 1048577:
            // Each case only constructs the object with its no-argument constructor; no field is
            // read from jsonString until after the switch ends.
            msg = new Ping();
            // Every break matters. Without it Java falls through to the next case and the later
            // assignment overwrites msg, so deleting this one would make ID 1048577 come back as a
            // PingResponse.
            break;
        case 1048578:
            msg = new PingResponse();
            break;
        case 1048579:
            msg = new PingNested();
            break;
        case 1048580:
            msg = new HandShake();
            break;
        case 1048581:
            msg = new HandShakeResponse();
            break;
        case 1048582:
            msg = new DisconnectPlayer();
            break;
        case 1048583:
            msg = new HeartBeatRequest();
            break;
        case 1048584:
            msg = new HeartBeatResponse();
            break;
        case 1048585:
            msg = new DownTimePage();
            break;
        case 1048586:
            msg = new BroadcastMessage();
            break;
        case 1048587:
            msg = new JackpotBroadcastCriteria();
            break;
        case 1048588:
            msg = new ScoreBoard();
            break;
        case 1048589:
            msg = new BowlerDet();
            break;
        case 1048590:
            msg = new BatsManDet();
            break;
        case 1048591:
            msg = new ScoreDet();
            break;
        case 1048592:
            msg = new BallDetails();
            break;
        case 1048593:
            msg = new BallDetail();
            break;
        case 1048594:
            msg = new OddDetails();
            break;
        case 1048595:
            msg = new BetPerBallOdds();
            break;
        case 1048596:
            msg = new BetPerOverOdds();
            break;
        case 1048597:
            msg = new OutcomeDet();
            break;
        case 1048598:
            msg = new MatchOddDetails();
            break;
        case 1048599:
            msg = new BallAndOddDetails();
            break;
        case 1048600:
            msg = new ChatReq();
            break;
        case 1048601:
            msg = new ChatRes();
            break;
        case 1048602:
            msg = new ScoreBoardReq();
            break;
        // 1048603 ends the first run, so an ID just past it, such as 1048604, matches no label and
        // createMessage returns null.
        case 1048603:
            msg = new GetOddDetails();
            break;
        // The next run begins at 2097153 but, unlike the first, has holes; each missing number
        // behaves like any unknown ID and returns null without touching the JSON.
        case 2097153:
            msg = new AccountDetail();
            break;
        case 2097154:
            msg = new Education();
            break;
        case 2097155:
            msg = new Work();
            break;
        case 2097156:
            msg = new AccountDetailResponse();
            break;
        case 2097157:
            msg = new Claim();
            break;
        case 2097158:
            msg = new ClaimDetailResponse();
            break;
        case 2097159:
            msg = new CurrentTableInfo();
            break;
        case 2097160:
            msg = new ShopDetailRequest();
            break;
        case 2097161:
            msg = new ShopDetailResponse();
            break;
        case 2097162:
            msg = new ProductValue();
            break;
        case 2097163:
            msg = new PaymentInitiationRequest();
            break;
        case 2097164:
            msg = new PaymentInitiationResponse();
            break;
        case 2097165:
            msg = new PaymentCompleteRequest();
            break;
        case 2097166:
            msg = new PaymentCompleteResponse();
            break;
        // 2097167 and 2097168 have no case; the numbering skips from 2097166 straight to 2097169,
        // so those two IDs yield null.
        case 2097169:
            msg = new UserPreference();
            break;
        case 2097170:
            msg = new UserPrefResponse();
            break;
        case 2097171:
            msg = new OpenBonousWindow();
            break;
        case 2097172:
            msg = new PromoChipsRequest();
            break;
        case 2097173:
            msg = new PromoChipsResponse();
            break;
        case 2097174:
            msg = new FriendsLeaderBoardRequest();
            break;
        case 2097175:
            msg = new FriendsLeaderBoardResponse();
            break;
        case 2097176:
            msg = new FriendsPlayingInfoDetails();
            break;
        case 2097177:
            msg = new TitleChange();
            break;
        case 2097178:
            msg = new GetUserIDRequest();
            break;
        case 2097179:
            msg = new UserIDResponse();
            break;
        case 2097180:
            msg = new VersionUpdateRequest();
            break;
        case 2097181:
            msg = new VersionUpdateResponse();
            break;
        // 2097182 has no case, so the run jumps from 2097181 to 2097183 and that single ID yields
        // null.
        case 2097183:
            msg = new SourceResponse();
            break;
        case 2097184:
            msg = new ZendeskRAP();
            break;
        case 2097185:
            msg = new InviteFriendDisplay();
            break;
        case 2097186:
            msg = new InviteFriendsResponse();
            break;
        case 2097187:
            msg = new InstalledPlayers();
            break;
        case 2097188:
            msg = new CoolOffPlayers();
            break;
        case 2097189:
            msg = new InviteNotificationRequest();
            break;
        case 2097190:
            msg = new InviteFriendBonusDetails();
            break;
        case 2097191:
            msg = new BonusDetails();
            break;
        case 2097192:
            msg = new ClaimInviteFriendBonusRequest();
            break;
        // 2097193 and 2097194 are skipped; the run resumes with ShareChipRequest and
        // ShareChipResponse at 2097195 and 2097196.
        case 2097195:
            msg = new ShareChipRequest();
            break;
        case 2097196:
            msg = new ShareChipResponse();
            break;
        // No case exists for the six IDs 2097197 through 2097202, so each of them produces null.
        case 2097203:
            msg = new AppRatingRequest();
            break;
        case 2097204:
            msg = new AppRatingResponse();
            break;
        case 2097205:
            msg = new PackageClaimResponse();
            break;
        // 2097206 and 2097207 are unmatched, between PackageClaimResponse and LikePopUpRequest.
        case 2097208:
            msg = new LikePopUpRequest();
            break;
        case 2097209:
            msg = new LikePopUpResponse();
            break;
        case 2097210:
            msg = new ShowPopUp();
            break;
        // The four IDs 2097211 to 2097214 are unmatched, so the run resumes here at 2097215.
        case 2097215:
            msg = new MysteryBonusDetails();
            break;
        case 2097216:
            msg = new PaymentPopUp();
            break;
        case 2097217:
            msg = new PlayerEligibilityDetails();
            break;
        case 2097218:
            msg = new MysteryBonusPopUp();
            break;
        case 2097219:
            msg = new PushNotificationReq();
            break;
        case 2097220:
            msg = new PreferredLanguage();
            break;
        case 2097221:
            msg = new PlayerBlockRequest();
            break;
        case 2097222:
            msg = new PredefinedMsgRequest();
            break;
        case 2097223:
            msg = new MessageDetails();
            break;
        case 2097224:
            msg = new PredefinedMsgResponse();
            break;
        case 2097225:
            msg = new Chat();
            break;
        // 2097226 has no case, so Chat at 2097225 is followed directly by FacebookDetails at
        // 2097227.
        case 2097227:
            msg = new FacebookDetails();
            break;
        case 2097228:
            msg = new DeviceDetails();
            break;
        case 2097229:
            msg = new BonusInfo();
            break;
        case 2097230:
            msg = new ScratchCodeRequest();
            break;
        case 2097231:
            msg = new ScratchCodeReponse();
            break;
        case 2097232:
            msg = new PaymentShopRequest();
            break;
        case 2097233:
            msg = new PaymentShopDetails();
            break;
        case 2097234:
            msg = new PaymentInitRequest();
            break;
        case 2097235:
            msg = new PaymentInitResponse();
            break;
        case 2097236:
            msg = new PaymentShopResponse();
            break;
        case 2097237:
            msg = new FaceBookDisconnect();
            break;
        case 2097238:
            msg = new BuyTimePopup();
            break;
        case 2097239:
            msg = new UseTimeCardRequest();
            break;
        case 2097240:
            msg = new UseTimeCardResponse();
            break;
        case 2097241:
            msg = new ProductDetails();
            break;
        case 2097242:
            msg = new RewardStoreDetails();
            break;
        case 2097243:
            msg = new RewardStorePurchase();
            break;
        // 2097244 has no case, leaving a gap of one between RewardStorePurchase and
        // RequestRewardStore.
        case 2097245:
            msg = new RequestRewardStore();
            break;
        case 2097246:
            msg = new RewardStoreComplete();
            break;
        case 2097247:
            msg = new DailyReturnBonusPopup();
            break;
        case 2097248:
            msg = new MultiplierDetails();
            break;
        case 2097249:
            msg = new LeaderBoardsFriendsDetail();
            break;
        case 2097250:
            msg = new CloseBuyTimePopup();
            break;
        case 2097251:
            msg = new LanguageDetailsList();
            break;
        case 2097252:
            msg = new LanguageDetails();
            break;
        case 2097253:
            msg = new InviteFriendPopUpStatus();
            break;
        case 2097254:
            msg = new RedeemHistoryRequest();
            break;
        case 2097255:
            msg = new RedeemHistoryDetails();
            break;
        case 2097256:
            msg = new RedeemHistoryResponse();
            break;
        case 2097257:
            msg = new RewardWinnerBroadCastPopup();
            break;
        case 2097258:
            msg = new RatePopup();
            break;
        case 2097259:
            msg = new PopupList();
            break;
        case 2097260:
            msg = new PopupUpdate();
            break;
        case 2097261:
            msg = new LikePopup();
            break;
        case 2097262:
            msg = new PopupRequest();
            break;
        case 2097263:
            msg = new ProductDetailsPopup();
            break;
        case 2097264:
            msg = new WatchAdResponse();
            break;
        case 2097265:
            msg = new WatchAdStatus();
            break;
        case 2097266:
            msg = new MLSupport();
            break;
        // 2097267 is skipped between MLSupport and LotteryPopup and yields null.
        case 2097268:
            msg = new LotteryPopup();
            break;
        case 2097269:
            msg = new GetLotteryCount();
            break;
        case 2097270:
            msg = new LotteryCount();
            break;
        case 2097271:
            msg = new GetLotteryHistory();
            break;
        case 2097272:
            msg = new LotteryHistory();
            break;
        case 2097273:
            msg = new LotteryWinner();
            break;
        case 2097274:
            msg = new GetLotteryTicket();
            break;
        case 2097275:
            msg = new AllLotteryTicket();
            break;
        case 2097276:
            msg = new LotteryEnable();
            break;
        case 2097277:
            msg = new GetLotteryPopup();
            break;
        case 2097278:
            msg = new UTPTutorial();
            break;
        case 2097279:
            msg = new ClaimNoLimitBonus();
            break;
        case 2097280:
            msg = new ClaimNoLimitBonusResponse();
            break;
        case 2097281:
            msg = new HowtoPlaypopup();
            break;
        case 2097282:
            msg = new HowtoEarnpopup();
            break;
        case 2097283:
            msg = new ABFeatures();
            break;
        case 2097284:
            msg = new ChipsGiveAwayRequest();
            break;
        case 2097285:
            msg = new ChipsGiveAwayResponse();
            break;
        case 2097286:
            msg = new AdhocMessageRequest();
            break;
        case 2097287:
            msg = new AdhocMessageResponse();
            break;
        case 2097288:
            msg = new AdhocPlayerDetails();
            break;
        case 2097289:
            msg = new AdhocPlayerDetailsResponse();
            break;
        // 2097290 and 2097291 have no case and yield null.
        case 2097292:
            msg = new BackGroundImage();
            break;
        case 2097293:
            msg = new TargetDealConfigResponse();
            break;
        // 2097294 to 2097296 are unmatched; from 2097297 on, every number up to 2097306 has a
        // case.
        case 2097297:
            msg = new PlayerPoints();
            break;
        case 2097298:
            msg = new PointSlabDetails();
            break;
        case 2097299:
            msg = new InviteFriendCriteria();
            break;
        case 2097300:
            msg = new InviteFriendCriteriaList();
            break;
        case 2097301:
            msg = new FBNotification();
            break;
        case 2097302:
            msg = new PlayerInboxMessages();
            break;
        case 2097303:
            msg = new PlayerInviteFrdBonusMessages();
            break;
        case 2097304:
            msg = new InviteBounsRequest();
            break;
        case 2097305:
            msg = new InviteBounsResponse();
            break;
        case 2097306:
            // FbFriendsList at 2097306 is the highest ID of this run. Any ID from 2097307 up to
            // 3145728 finds no label and returns null.
            msg = new FbFriendsList();
            break;

        // IDs 3145729 through 3145744 are contiguous: sixteen classes with no gaps.
        case 3145729:
            msg = new FindMeAGame();
            break;
        case 3145730:
            msg = new FindMeAGameResponse();
            break;
        case 3145731:
            msg = new GetAllTemplate();
            break;
        case 3145732:
            msg = new GetAllTemplateResponse();
            break;
        case 3145733:
            msg = new TemplateDetailResponse();
            break;
        case 3145734:
            msg = new PlayNowFailure();
            break;
        case 3145735:
            msg = new SwitchTable();
            break;
        case 3145736:
            msg = new PrivateTableCreate();
            break;
        case 3145737:
            msg = new GetPrivateTable();
            break;
        case 3145738:
            msg = new PrivateTableCreateResponse();
            break;
        case 3145739:
            msg = new PrivateTableStatus();
            break;
        case 3145740:
            msg = new GetAllPrivateTemplate();
            break;
        case 3145741:
            msg = new GetAllPrivateTemplateResponse();
            break;
        case 3145742:
            msg = new FindMePrivateTable();
            break;
        case 3145743:
            msg = new NLBootRequest();
            break;
        case 3145744:
            msg = new NLBootResponse();
            // 3145744 closes this run, so 3145745 and everything up to 4194304 return null.
            break;

        // This run is contiguous from 4194305 up to 4194329 before its first gap.
        case 4194305:
            msg = new GamePlayTurn();
            break;
        case 4194306:
            msg = new GamePlayMessage();
            break;
        case 4194307:
            msg = new GamePlayNotif();
            break;
        case 4194308:
            msg = new GameTableNotif();
            break;
        case 4194309:
            msg = new ShowCardsRequest();
            break;
        case 4194310:
            msg = new ShowCardsResponse();
            break;
        case 4194311:
            msg = new SideShowRequest();
            break;
        case 4194312:
            msg = new SideShowResponse();
            break;
        case 4194313:
            msg = new BuyIn();
            break;
        case 4194314:
            msg = new LeaveTable();
            break;
        case 4194315:
            msg = new Setup();
            break;
        case 4194316:
            msg = new TakeSeat();
            break;
        case 4194317:
            msg = new TableInfo();
            break;
        case 4194318:
            msg = new TableSeats();
            break;
        case 4194319:
            msg = new TableState();
            break;
        case 4194320:
            msg = new TableSeat();
            break;
        case 4194321:
            msg = new Player();
            break;
        case 4194322:
            msg = new GameSetup();
            break;
        case 4194323:
            msg = new GameStatus();
            break;
        case 4194324:
            msg = new ChangeSeatBalance();
            break;
        case 4194325:
            msg = new PlayerCardDetails();
            break;
        case 4194326:
            msg = new GameWinner();
            break;
        case 4194327:
            msg = new PlayerWinnerList();
            break;
        case 4194328:
            msg = new PotWinners();
            break;
        case 4194329:
            msg = new TakeToLobby();
            break;
        // 4194330 and 4194331 are unmatched, so the run resumes at 4194332 with SmileReq.
        case 4194332:
            msg = new SmileReq();
            break;
        case 4194333:
            msg = new SmileResponse();
            break;
        // 4194334 is unmatched; from 4194335 to 4194344 every number has a case.
        case 4194335:
            msg = new PlayerInfo();
            break;
        case 4194336:
            msg = new ShowLikeBox();
            break;
        case 4194337:
            msg = new RewardDetails();
            break;
        case 4194338:
            msg = new RewardDetailsList();
            break;
        case 4194339:
            msg = new RewardMeterTimeout();
            break;
        case 4194340:
            msg = new PlayerRewardDetails();
            break;
        case 4194341:
            msg = new RewardWinner();
            break;
        case 4194342:
            msg = new JackpotWinner();
            break;
        case 4194343:
            msg = new DealContextConfig();
            break;
        case 4194344:
            msg = new JackpotSideshowWinner();
            // 4194344 is the highest ID of this run; the next matched ID is 5242881.
            break;

        // This run holds six classes for 5242881 to 5242887; 5242884 alone has no case and yields
        // null.
        case 5242881:
            msg = new PlayerRequest();
            break;
        case 5242882:
            msg = new InboxCnt();
            break;
        case 5242883:
            msg = new RequestPlayerInboxCnt();
            break;
        case 5242885:
            msg = new RequestInboxDetails();
            break;
        case 5242886:
            msg = new InboxDetails();
            break;
        case 5242887:
            msg = new InboxDetailsResponse();
            break;

        // 11534337 is written between smaller runs, although it is larger than the 7340033 run
        // that follows it. Switch dispatch ignores textual order, so moving this case elsewhere in
        // the switch changes nothing.
        case 11534337:
            msg = new LeaveRoom();
            break;

        // 7340033 to 7340040 are contiguous; 7340041 has no case, so RoomBet comes next at
        // 7340042.
        case 7340033:
            msg = new MatchInfoReq();
            break;
        case 7340034:
            msg = new MatchInfoRes();
            break;
        case 7340035:
            msg = new RoomInfoReq();
            break;
        case 7340036:
            msg = new RoomInfo();
            break;
        case 7340037:
            msg = new RoomPlayerDetails();
            break;
        case 7340038:
            msg = new RoomDetails();
            break;
        case 7340039:
            msg = new MatchInfo();
            break;
        case 7340040:
            msg = new RoomJoin();
            break;
        case 7340042:
            msg = new RoomBet();
            break;
        case 7340043:
            msg = new HighBannerReq();
            break;
        case 7340044:
            msg = new HighBannerRes();
            break;
        case 7340045:
            msg = new BannerDetails();
            break;
        case 7340046:
            msg = new OddPlayerDetails();
            break;
        case 7340047:
            msg = new RoomOddPlayerDetails();
            break;
        case 7340048:
            msg = new RoomOddPlayerReq();
            break;
        case 7340049:
            msg = new BetsDetails();
            break;
        case 7340050:
            msg = new MyBets();
            break;
        case 7340051:
            msg = new PlayerLeaderBoardRes();
            break;
        case 7340052:
            msg = new TrnRebuy();
            break;
        case 7340053:
            msg = new GetTournamentInfo();
            break;
        case 7340054:
            msg = new TournamentHistoryDetailsList();
            break;
        case 7340055:
            msg = new ReBuyRequest();
            break;
        case 7340056:
            msg = new ReBuyResponse();
            break;
        case 7340057:
            msg = new MultipleRebuyButton();
            break;
        // 7340058 to 7340060 are unmatched, between MultipleRebuyButton and GetPrizeDetail.
        case 7340061:
            msg = new GetPrizeDetail();
            break;
        case 7340062:
            msg = new PrizeDetailRes();
            break;
        case 7340063:
            msg = new PrizeDetail();
            break;
        case 7340064:
            msg = new PrizeData();
            break;
        case 7340065:
            msg = new MaxRoomCheckReq();
            break;
        case 7340066:
            msg = new MaxRoomCheckRes();
            break;
        case 7340067:
            msg = new RoomBetCntReq();
            break;
        case 7340068:
            msg = new RoomBetCntRes();
            break;
        // 7340069 is unmatched, between RoomBetCntRes and PlayTournReq.
        case 7340070:
            msg = new PlayTournReq();
            break;
        case 7340071:
            msg = new PlayTournRes();
            break;
        case 7340072:
            msg = new IntelligentPlayButtonReq();
            break;
        case 7340073:
            msg = new IntelligentPlayButtonRes();
            break;
        case 7340074:
            msg = new ChatRequest();
            break;
        case 7340075:
            msg = new ChatResponse();
            // 7340075 ends this run; IDs above it and below 11534337 return null, apart from none,
            // since no case lies in that range.
            break;

        // 12582913 through 12582921 are contiguous: nine classes.
        case 12582913:
            msg = new SettlementMsg();
            break;
        case 12582914:
            msg = new TournamentWinner();
            break;
        case 12582915:
            msg = new TrnWinnerDetails();
            break;
        case 12582916:
            msg = new SettleOddDetails();
            break;
        case 12582917:
            msg = new WinnerSlabDetails();
            break;
        case 12582918:
            msg = new RoomJoinResponse();
            break;
        case 12582919:
            msg = new WinnerNetWinn();
            break;
        case 12582920:
            msg = new FBShare();
            break;
        case 12582921:
            msg = new PlayerFBShareRequest();
            break;

        // 13631489 through 13631513 are contiguous, 25 classes, and form the last run in the
        // switch.
        case 13631489:
            msg = new OnlineFriendsInfoReq();
            break;
        case 13631490:
            msg = new OnlineFriendsInfoRes();
            break;
        case 13631491:
            msg = new TournamentLeaderboardReq();
            break;
        case 13631492:
            msg = new TournamentLeaderboardRes();
            break;
        case 13631493:
            msg = new MiniLeaderboardReq();
            break;
        case 13631494:
            msg = new MiniLeaderboardRes();
            break;
        // This is the case MiniLeaderboard pairs with. Its no-argument constructor hands the same
        // 13631495 to AbstractMessage, so an entry built by that class can be recreated here and
        // then filled by its own fromJSON.
        case 13631495:
            msg = new MiniLeaderboard();
            break;
        case 13631496:
            msg = new SeriesLeaderboardReq();
            break;
        case 13631497:
            msg = new SeriesLeaderboardRes();
            break;
        case 13631498:
            msg = new SeriesLeaderboard();
            break;
        case 13631499:
            msg = new GetPlayerInfo();
            break;
        case 13631500:
            msg = new PlayerInfoRes();
            break;
        case 13631501:
            msg = new InviteOnlineFriends();
            break;
        case 13631502:
            msg = new InviteOnlineFriendsRes();
            break;
        case 13631503:
            msg = new InviteOfflineFriends();
            break;
        case 13631504:
            msg = new RoomInfoNew();
            break;
        case 13631505:
            msg = new SettlementOddDetails();
            break;
        case 13631506:
            msg = new WinnerOddDetails();
            break;
        case 13631507:
            msg = new FBInvite();
            break;
        case 13631508:
            msg = new VerifyCode();
            break;
        case 13631509:
            msg = new VerifyCodeResponse();
            break;
        case 13631510:
            msg = new EarnChipsRequest();
            break;
        case 13631511:
            msg = new EarnChipsResponse();
            break;
        case 13631512:
            msg = new OnlinePlayerInboxMessages();
            break;
        case 13631513:
            msg = new OnlinePlayerInviteFrdBonusMessages();
            // This is the final case and no default follows, so any ID above 13631513, or any
            // unlisted smaller one, leaves msg null.
            break;
        }

        // Only a matched ID reaches fromJSON. For an unknown ID jsonString is ignored entirely, so
        // even malformed text produces null rather than an exception.
        if (msg != null) {
            // The fresh object parses the text into its own fields in place. In MiniLeaderboard
            // that means AbstractMessage's fromJSON runs first, and then the subclass reads its
            // eight keys from the same string.
            msg.fromJSON(jsonString);
        }
        // The static type is AbstractMessage, so a caller that needs subclass accessors such as
        // getRank must downcast to the class that matches the ID it passed in.
        return msg;

    }
}
