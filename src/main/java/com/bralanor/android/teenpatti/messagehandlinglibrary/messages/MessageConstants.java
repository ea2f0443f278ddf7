/*
 * Gathers the integer type ids that message classes pass to AbstractMessage as their first
 * constructor argument, as MaxRoomCheckRes and MessageDetails do. Every value is a multiple of
 * 1048576 (2^20) plus a small offset, so in hex the first ones read 0x100001 and 0x400001, and
 * names with the same multiple form one range. Declaration order does not follow value order:
 * several ranges are split across the class, and some names sit among another range's names. All
 * fields are compile-time constants, so code using them embeds the number when it is compiled and
 * must be rebuilt if a value changes.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

public class MessageConstants {
    /**
     * Range 1 × 1048576: PING is 1048576 + 1, and each following name counts up by one to
     * GETODDDETAILS at 1048576 + 27, with no value skipped.
     */
    public static final int PING = 1048577;
    public static final int PINGRESPONSE = 1048578;
    public static final int PINGNESTED = 1048579;
    public static final int HANDSHAKE = 1048580;
    public static final int HANDSHAKERESPONSE = 1048581;
    public static final int DISCONNECTPLAYER = 1048582;
    public static final int HEARTBEATREQUEST = 1048583;
    public static final int HEARTBEATRESPONSE = 1048584;
    public static final int DOWNTIMEPAGE = 1048585;
    public static final int BROADCASTMESSAGE = 1048586;
    public static final int JACKPOTBROADCASTCRITERIA = 1048587;
    public static final int SCOREBOARD = 1048588;
    public static final int BOWLERDET = 1048589;
    public static final int BATSMANDET = 1048590;
    public static final int SCOREDET = 1048591;
    public static final int BALLDETAILS = 1048592;
    public static final int BALLDETAIL = 1048593;
    public static final int ODDDETAILS = 1048594;
    public static final int BETPERBALLODDS = 1048595;
    public static final int BETPEROVERODDS = 1048596;
    public static final int OUTCOMEDET = 1048597;
    public static final int MATCHODDDETAILS = 1048598;
    public static final int BALLANDODDDETAILS = 1048599;
    public static final int CHATREQ = 1048600;
    public static final int CHATRES = 1048601;
    public static final int SCOREBOARDREQ = 1048602;
    public static final int GETODDDETAILS = 1048603;
    /**
     * Range 4 × 1048576 (4194304): GAMEPLAYTURN is offset 1, and the names through TAKETOLOBBY
     * climb by one to offset 25.
     */
    public static final int GAMEPLAYTURN = 4194305;
    public static final int GAMEPLAYMESSAGE = 4194306;
    public static final int GAMEPLAYNOTIF = 4194307;
    public static final int GAMETABLENOTIF = 4194308;
    public static final int SHOWCARDSREQUEST = 4194309;
    public static final int SHOWCARDSRESPONSE = 4194310;
    public static final int SIDESHOWREQUEST = 4194311;
    public static final int SIDESHOWRESPONSE = 4194312;
    public static final int BUYIN = 4194313;
    public static final int LEAVETABLE = 4194314;
    public static final int SETUP = 4194315;
    public static final int TAKESEAT = 4194316;
    public static final int TABLEINFO = 4194317;
    public static final int TABLESEATS = 4194318;
    public static final int TABLESTATE = 4194319;
    public static final int TABLESEAT = 4194320;
    public static final int PLAYER = 4194321;
    public static final int GAMESETUP = 4194322;
    public static final int GAMESTATUS = 4194323;
    public static final int CHANGESEATBALANCE = 4194324;
    public static final int PLAYERCARDDETAILS = 4194325;
    public static final int GAMEWINNER = 4194326;
    public static final int PLAYERWINNERLIST = 4194327;
    public static final int POTWINNERS = 4194328;
    public static final int TAKETOLOBBY = 4194329;
    /**
     * From here the 4194304 range leaves numeric order. REWARDMETERTIMEOUT is offset 35,
     * REWARDDETAILSLIST 34, REWARDDETAILS 33, PLAYERREWARDDETAILS 36 and SHOWLIKEBOX 32. The next
     * four run 37 to 40, and SMILEREQ and SMILERESPONSE drop back to 28 and 29. A new id has to be
     * checked against every value in the range, not only the last line.
     */
    public static final int REWARDMETERTIMEOUT = 4194339;
    public static final int REWARDDETAILSLIST = 4194338;
    public static final int REWARDDETAILS = 4194337;
    public static final int PLAYERREWARDDETAILS = 4194340;
    public static final int SHOWLIKEBOX = 4194336;
    public static final int REWARDWINNER = 4194341;
    public static final int JACKPOTWINNER = 4194342;
    public static final int DEALCONTEXTCONFIG = 4194343;
    public static final int JACKPOTSIDESHOWWINNER = 4194344;
    public static final int SMILEREQ = 4194332;
    public static final int SMILERESPONSE = 4194333;
    /**
     * Range 2 × 1048576 (2097152), the longest block. ACCOUNTDETAIL is offset 1, but the next
     * three are offsets 4, 3 and 2, so EDUCATION, not ACCOUNTDETAILRESPONSE, holds the value right
     * after ACCOUNTDETAIL.
     */
    public static final int ACCOUNTDETAIL = 2097153;
    public static final int ACCOUNTDETAILRESPONSE = 2097156;
    public static final int WORK = 2097155;
    public static final int EDUCATION = 2097154;
    public static final int CLAIM = 2097157;
    public static final int CLAIMDETAILRESPONSE = 2097158;
    public static final int CURRENTTABLEINFO = 2097159;
    public static final int SHOPDETAILREQUEST = 2097160;
    public static final int SHOPDETAILRESPONSE = 2097161;
    public static final int PRODUCTVALUE = 2097162;
    public static final int PAYMENTINITIATIONREQUEST = 2097163;
    public static final int PAYMENTINITIATIONRESPONSE = 2097164;
    public static final int PAYMENTCOMPLETEREQUEST = 2097165;
    public static final int PAYMENTCOMPLETERESPONSE = 2097166;
    public static final int USERPREFERENCE = 2097169;
    public static final int USERPREFRESPONSE = 2097170;
    public static final int OPENBONOUSWINDOW = 2097171;
    public static final int PROMOCHIPSREQUEST = 2097172;
    public static final int PROMOCHIPSRESPONSE = 2097173;
    public static final int FRIENDSLEADERBOARDREQUEST = 2097174;
    public static final int FRIENDSLEADERBOARDRESPONSE = 2097175;
    public static final int FRIENDSPLAYINGINFODETAILS = 2097176;
    public static final int TITLECHANGE = 2097177;
    public static final int GETUSERIDREQUEST = 2097178;
    public static final int USERIDRESPONSE = 2097179;
    public static final int VERSIONUPDATEREQUEST = 2097180;
    public static final int VERSIONUPDATERESPONSE = 2097181;
    public static final int SOURCERESPONSE = 2097183;
    public static final int ZENDESKRAP = 2097184;
    public static final int INVITEFRIENDDISPLAY = 2097185;
    public static final int INVITEFRIENDSRESPONSE = 2097186;
    public static final int INSTALLEDPLAYERS = 2097187;
    public static final int COOLOFFPLAYERS = 2097188;
    public static final int INVITENOTIFICATIONREQUEST = 2097189;
    public static final int INVITEFRIENDBONUSDETAILS = 2097190;
    public static final int BONUSDETAILS = 2097191;
    public static final int CLAIMINVITEFRIENDBONUSREQUEST = 2097192;
    public static final int SHARECHIPREQUEST = 2097195;
    public static final int SHARECHIPRESPONSE = 2097196;
    public static final int APPRATINGREQUEST = 2097203;
    public static final int APPRATINGRESPONSE = 2097204;
    public static final int PACKAGECLAIMRESPONSE = 2097205;
    public static final int LIKEPOPUPREQUEST = 2097208;
    public static final int LIKEPOPUPRESPONSE = 2097209;
    public static final int SHOWPOPUP = 2097210;
    public static final int MYSTERYBONUSDETAILS = 2097215;
    /**
     * MYSTERYBONUSPOPUP (offset 66) is declared before PAYMENTPOPUP and PLAYERELIGIBILITYDETAILS,
     * which hold the lower offsets 64 and 65.
     */
    public static final int MYSTERYBONUSPOPUP = 2097218;
    public static final int PAYMENTPOPUP = 2097216;
    public static final int PLAYERELIGIBILITYDETAILS = 2097217;
    public static final int PUSHNOTIFICATIONREQ = 2097219;
    public static final int PREFERREDLANGUAGE = 2097220;
    public static final int PLAYERBLOCKREQUEST = 2097221;
    public static final int PREDEFINEDMSGREQUEST = 2097222;
    public static final int MESSAGEDETAILS = 2097223;
    public static final int PREDEFINEDMSGRESPONSE = 2097224;
    public static final int CHAT = 2097225;
    /**
     * DEVICEDETAILS (2097228) comes before FACEBOOKDETAILS (2097227). FACEBOOKDISCONNECT takes
     * 2097237 while the lines after it resume at 2097230. BUYTIMEPOPUP's 2097238, the value
     * between FACEBOOKDISCONNECT and USETIMECARDREQUEST, is declared further down.
     */
    public static final int DEVICEDETAILS = 2097228;
    public static final int FACEBOOKDETAILS = 2097227;
    public static final int BONUSINFO = 2097229;
    public static final int FACEBOOKDISCONNECT = 2097237;
    public static final int SCRATCHCODEREQUEST = 2097230;
    public static final int SCRATCHCODEREPONSE = 2097231;
    public static final int PAYMENTSHOPREQUEST = 2097232;
    public static final int PAYMENTSHOPDETAILS = 2097233;
    /**
     * PAYMENTINITREQUEST and PAYMENTINITRESPONSE (2097234, 2097235) are separate ids from
     * PAYMENTINITIATIONREQUEST and PAYMENTINITIATIONRESPONSE (2097163, 2097164), so code that
     * compares against one pair never matches the other pair's values.
     */
    public static final int PAYMENTINITREQUEST = 2097234;
    public static final int PAYMENTINITRESPONSE = 2097235;
    public static final int PAYMENTSHOPRESPONSE = 2097236;
    public static final int USETIMECARDREQUEST = 2097239;
    public static final int USETIMECARDRESPONSE = 2097240;
    public static final int PRODUCTDETAILS = 2097241;
    public static final int REWARDSTOREDETAILS = 2097242;
    public static final int REWARDSTOREPURCHASE = 2097243;
    public static final int REQUESTREWARDSTORE = 2097245;
    public static final int REWARDSTORECOMPLETE = 2097246;
    public static final int DAILYRETURNBONUSPOPUP = 2097247;
    public static final int MULTIPLIERDETAILS = 2097248;
    public static final int LEADERBOARDSFRIENDSDETAIL = 2097249;
    public static final int BUYTIMEPOPUP = 2097238;
    public static final int CLOSEBUYTIMEPOPUP = 2097250;
    public static final int LANGUAGEDETAILSLIST = 2097251;
    public static final int LANGUAGEDETAILS = 2097252;
    public static final int INVITEFRIENDPOPUPSTATUS = 2097253;
    public static final int REDEEMHISTORYREQUEST = 2097254;
    public static final int REDEEMHISTORYDETAILS = 2097255;
    public static final int REDEEMHISTORYRESPONSE = 2097256;
    public static final int REWARDWINNERBROADCASTPOPUP = 2097257;
    public static final int RATEPOPUP = 2097258;
    public static final int POPUPLIST = 2097259;
    public static final int POPUPUPDATE = 2097260;
    public static final int LIKEPOPUP = 2097261;
    public static final int POPUPREQUEST = 2097262;
    public static final int PRODUCTDETAILSPOPUP = 2097263;
    public static final int WATCHADRESPONSE = 2097264;
    public static final int WATCHADSTATUS = 2097265;
    public static final int MLSUPPORT = 2097266;
    public static final int TUTORIALDETAILS = 2097267;
    public static final int LOTTERYPOPUP = 2097268;
    public static final int GETLOTTERYCOUNT = 2097269;
    public static final int LOTTERYCOUNT = 2097270;
    public static final int GETLOTTERYHISTORY = 2097271;
    public static final int LOTTERYHISTORY = 2097272;
    public static final int LOTTERYWINNER = 2097273;
    public static final int GETLOTTERYTICKET = 2097274;
    public static final int ALLLOTTERYTICKET = 2097275;
    public static final int LOTTERYENABLE = 2097276;
    public static final int GETLOTTERYPOPUP = 2097277;
    public static final int UTPTUTORIAL = 2097278;
    public static final int CLAIMNOLIMITBONUS = 2097279;
    public static final int CLAIMNOLIMITBONUSRESPONSE = 2097280;
    public static final int HOWTOPLAYPOPUP = 2097281;
    public static final int HOWTOEARNPOPUP = 2097282;
    public static final int ABFEATURES = 2097283;
    public static final int CHIPSGIVEAWAYREQUEST = 2097284;
    public static final int CHIPSGIVEAWAYRESPONSE = 2097285;
    public static final int ADHOCMESSAGEREQUEST = 2097286;
    public static final int ADHOCMESSAGERESPONSE = 2097287;
    public static final int ADHOCPLAYERDETAILS = 2097288;
    public static final int ADHOCPLAYERDETAILSRESPONSE = 2097289;
    /**
     * These two are listed high value first (2097293, then 2097292). PLAYERPOINTS and
     * POINTSLABDETAILS (2097297, 2097298) come after INVITEFRIENDCRITERIA through FBNOTIFICATION,
     * which already reach 2097301.
     */
    public static final int TARGETDEALCONFIGRESPONSE = 2097293;
    public static final int BACKGROUNDIMAGE = 2097292;
    public static final int INVITEFRIENDCRITERIA = 2097299;
    public static final int INVITEFRIENDCRITERIALIST = 2097300;
    public static final int FBNOTIFICATION = 2097301;
    public static final int PLAYERPOINTS = 2097297;
    public static final int POINTSLABDETAILS = 2097298;
    public static final int PLAYERINBOXMESSAGES = 2097302;
    public static final int PLAYERINVITEFRDBONUSMESSAGES = 2097303;
    public static final int INVITEBOUNSREQUEST = 2097304;
    public static final int INVITEBOUNSRESPONSE = 2097305;
    public static final int FBFRIENDSLIST = 2097306;
    /**
     * Range 12 × 1048576 (12582912): its nine names use offsets 1 to 9, each once, in shuffled
     * order. SETTLEMENTMSG is offset 1 and PLAYERFBSHAREREQUEST offset 9.
     */
    public static final int WINNERSLABDETAILS = 12582917;
    public static final int TRNWINNERDETAILS = 12582915;
    public static final int SETTLEODDDETAILS = 12582916;
    public static final int TOURNAMENTWINNER = 12582914;
    public static final int FBSHARE = 12582920;
    public static final int ROOMJOINRESPONSE = 12582918;
    public static final int PLAYERFBSHAREREQUEST = 12582921;
    public static final int SETTLEMENTMSG = 12582913;
    public static final int WINNERNETWINN = 12582919;
    /**
     * Range 13 × 1048576 (13631488) starts here with offsets 17 to 21. The same range carries on
     * from ONLINEFRIENDSINFOREQ, which is offset 1.
     */
    public static final int SETTLEMENTODDDETAILS = 13631505;
    public static final int WINNERODDDETAILS = 13631506;
    public static final int FBINVITE = 13631507;
    public static final int VERIFYCODE = 13631508;
    public static final int VERIFYCODERESPONSE = 13631509;
    /**
     * Range 7 × 1048576 (7340032) starts mid-range: BANNERDETAILS is offset 13 and ROOMBET 10,
     * while MATCHINFOREQ, offset 1, is declared a few lines down.
     */
    public static final int BANNERDETAILS = 7340045;
    public static final int ROOMBET = 7340042;
    public static final int HIGHBANNERREQ = 7340043;
    public static final int HIGHBANNERRES = 7340044;
    public static final int ODDPLAYERDETAILS = 7340046;
    public static final int BETSDETAILS = 7340049;
    public static final int ROOMINFOREQ = 7340035;
    public static final int ROOMINFO = 7340036;
    public static final int ROOMPLAYERDETAILS = 7340037;
    public static final int ROOMDETAILS = 7340038;
    public static final int ROOMJOIN = 7340040;
    public static final int MATCHINFOREQ = 7340033;
    public static final int MATCHINFORES = 7340034;
    public static final int MATCHINFO = 7340039;
    public static final int MYBETS = 7340050;
    public static final int PLAYERLEADERBOARDRES = 7340051;
    public static final int TRNREBUY = 7340052;
    public static final int TOURNAMENTHISTORYDETAILSLIST = 7340054;
    public static final int GETTOURNAMENTINFO = 7340053;
    public static final int REBUYREQUEST = 7340055;
    public static final int REBUYRESPONSE = 7340056;
    /**
     * PLAYNOWFAILURE belongs to the 3145728 range (offset 6), not to the 7340032 range around it.
     * Together with the names declared near the end of the class, that range covers offsets 1 to
     * 16, each once.
     */
    public static final int PLAYNOWFAILURE = 3145734;
    public static final int MULTIPLEREBUYBUTTON = 7340057;
    public static final int PRIZEDETAIL = 7340063;
    public static final int PRIZEDATA = 7340064;
    public static final int PRIZEDETAILRES = 7340062;
    public static final int GETPRIZEDETAIL = 7340061;
    /**
     * MaxRoomCheckRes passes MAXROOMCHECKRES (7340032 + 34) to AbstractMessage; the request name
     * beside it is offset 33.
     */
    public static final int MAXROOMCHECKREQ = 7340065;
    public static final int MAXROOMCHECKRES = 7340066;
    public static final int ROOMBETCNTREQ = 7340067;
    public static final int ROOMBETCNTRES = 7340068;
    public static final int PLAYTOURNREQ = 7340070;
    public static final int PLAYTOURNRES = 7340071;
    public static final int INTELLIGENTPLAYBUTTONREQ = 7340072;
    public static final int INTELLIGENTPLAYBUTTONRES = 7340073;
    /**
     * CHATREQUEST and CHATRESPONSE (offsets 42 and 43 of 7340032) differ from CHATREQ and CHATRES
     * (1048600, 1048601) and from CHAT (2097225), so the like-named ids are not interchangeable.
     */
    public static final int CHATREQUEST = 7340074;
    public static final int CHATRESPONSE = 7340075;
    /**
     * The 13631488 range resumes at offset 1. After TOURNAMENTLEADERBOARDREQ and its response
     * (offsets 3 and 4), ROOMINFONEW to INVITEONLINEFRIENDS run downward from 16 to 13, then
     * GETPLAYERINFO and PLAYERINFORES take 11 and 12.
     */
    public static final int ONLINEFRIENDSINFOREQ = 13631489;
    public static final int ONLINEFRIENDSINFORES = 13631490;
    public static final int MINILEADERBOARDREQ = 13631493;
    public static final int MINILEADERBOARDRES = 13631494;
    public static final int MINILEADERBOARD = 13631495;
    public static final int SERIESLEADERBOARDREQ = 13631496;
    public static final int SERIESLEADERBOARDRES = 13631497;
    public static final int SERIESLEADERBOARD = 13631498;
    public static final int TOURNAMENTLEADERBOARDREQ = 13631491;
    public static final int TOURNAMENTLEADERBOARDRES = 13631492;
    public static final int ROOMINFONEW = 13631504;
    public static final int INVITEOFFLINEFRIENDS = 13631503;
    public static final int INVITEONLINEFRIENDSRES = 13631502;
    public static final int INVITEONLINEFRIENDS = 13631501;
    public static final int GETPLAYERINFO = 13631499;
    public static final int PLAYERINFORES = 13631500;
    /**
     * EARNCHIPREQUEST and EARNCHIPSREQUEST both hold 13631510, so they name one id. A comparison
     * cannot tell which name a sender used, and a switch may list only one of them as a case
     * label, since Java rejects duplicate case constants.
     */
    public static final int EARNCHIPREQUEST = 13631510;
    public static final int EARNCHIPSREQUEST = 13631510;
    public static final int EARNCHIPSRESPONSE = 13631511;
    public static final int ONLINEPLAYERINBOXMESSAGES = 13631512;
    public static final int ONLINEPLAYERINVITEFRDBONUSMESSAGES = 13631513;
    /**
     * PLAYERINFO is offset 31 of the 4194304 range, though it is declared among 13631488 names.
     */
    public static final int PLAYERINFO = 4194335;
    /**
     * Range 5 × 1048576 (5242880): the six names here use offsets 1 to 3 and 5 to 7, in mixed
     * order.
     */
    public static final int REQUESTPLAYERINBOXCNT = 5242883;
    public static final int INBOXCNT = 5242882;
    public static final int PLAYERREQUEST = 5242881;
    public static final int INBOXDETAILS = 5242886;
    public static final int REQUESTINBOXDETAILS = 5242885;
    public static final int INBOXDETAILSRESPONSE = 5242887;
    /**
     * The 3145728 range continues here out of order: GETALLPRIVATETEMPLATE is offset 12, and
     * FINDMEAGAME, offset 1, comes only near the end.
     */
    public static final int GETALLPRIVATETEMPLATE = 3145740;
    public static final int GETALLPRIVATETEMPLATERESPONSE = 3145741;
    public static final int PRIVATETABLESTATUS = 3145739;
    public static final int SWITCHTABLE = 3145735;
    public static final int NLBOOTREQUEST = 3145743;
    public static final int NLBOOTRESPONSE = 3145744;
    /**
     * ROOMODDPLAYERREQ and ROOMODDPLAYERDETAILS are 7340032-range ids (offsets 16 and 15) placed
     * among 3145728-range names.
     */
    public static final int ROOMODDPLAYERREQ = 7340048;
    public static final int ROOMODDPLAYERDETAILS = 7340047;
    public static final int GETPRIVATETABLE = 3145737;
    public static final int FINDMEPRIVATETABLE = 3145742;
    public static final int PRIVATETABLECREATE = 3145736;
    public static final int PRIVATETABLECREATERESPONSE = 3145738;
    public static final int GETALLTEMPLATE = 3145731;
    public static final int GETALLTEMPLATERESPONSE = 3145732;
    public static final int FINDMEAGAME = 3145729;
    public static final int FINDMEAGAMERESPONSE = 3145730;
    public static final int TEMPLATEDETAILRESPONSE = 3145733;
    /**
     * LEAVEROOM is the only name in the 11 × 1048576 range (11534336), at offset 1.
     */
    public static final int LEAVEROOM = 11534337;

    /**
     * Public constructor with an empty body. Every field is static, so an instance holds no state,
     * and the message classes read the constants through the class name, as in
     * MessageConstants.MAXROOMCHECKRES.
     */
    public MessageConstants() {
    }
}
