package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Response containing the Players information.
 */
public class PlayerInfoRes extends AbstractMessage {
	/**
	 *Room Id
	 */
	private long roomId;
	/**
	 *Players chips
	 */
	private long chips;
	/**
	 *seriesChips of the player
	 */
	private long seriesChips;
	/**
	 *matchChips
	 */
	private long matchChips;
	/**
	 *fRank
	 */
	private int fRank;
	/**
	 *sRank
	 */
	private int sRank;
	/**
	 *fbId-Facebook id of the player
	 */
	private long fbId;
	/**
	 *Player name
	 */
	private String PlayerName;
	/**
	 *BotImageName
	 */
	private String BotImageName;
	/**
	 *levelId
	 */
	private int levelId;

	/**
	 * The no-argument constructor is for deserialization: it fixes the class id and leaves
	 * receiver and player ids at zero until fromJSON fills them in.
	 */
	public PlayerInfoRes() {
		super(13631500, 0, 0);
	}

	/**
	 * @param receiverID receiverID
	 * @param playerID playerID
	 * @param roomId roomId
	 * @param chips chips
	 * @param seriesChips seriesChips
	 * @param matchChips matchChips
	 * @param fRank fRank
	 * @param sRank sRank
	 * @param fbId fbId
	 * @param PlayerName PlayerName
	 * @param BotImageName BotImageName
	 * @param levelId levelId
	 */
	public PlayerInfoRes(long receiverID, long playerID, long roomId, long chips, long seriesChips, long matchChips,
			int fRank, int sRank, long fbId, String PlayerName, String BotImageName, int levelId) {
		// Both constructors must pass the same class id, since it is the only thing tying this
		// class to its messages on the wire.
		super(13631500, receiverID, playerID);
		this.roomId = roomId;
		this.chips = chips;
		this.seriesChips = seriesChips;
		this.matchChips = matchChips;
		this.fRank = fRank;
		this.sRank = sRank;
		this.fbId = fbId;
		this.PlayerName = PlayerName;
		this.BotImageName = BotImageName;
		this.levelId = levelId;
	}

	/**
	 * @return roomId
	 */
	public long getRoomId() {
		return roomId;
	}

	/**
	 * @param roomId roomId
	 */
	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	/**
	 * @return chips
	 */
	public long getChips() {
		return chips;
	}

	/**
	 * @param chips chips
	 */
	public void setChips(long chips) {
		this.chips = chips;
	}

	/**
	 * @return series chips
	 */
	public long getSeriesChips() {
		return seriesChips;
	}

	/**
	 * @param seriesChips seriesChips
	 */
	public void setSeriesChips(long seriesChips) {
		this.seriesChips = seriesChips;
	}

	/**
	 * @return matchChips
	 */
	public long getMatchChips() {
		return matchChips;
	}

	/**
	 * @param matchChips matchChips
	 */
	public void setMatchChips(long matchChips) {
		this.matchChips = matchChips;
	}

	/**
	 * @return fRank
	 */
	public int getFRank() {
		return fRank;
	}

	/**
	 * @param fRank fRank
	 */
	public void setFRank(int fRank) {
		this.fRank = fRank;
	}

	/**
	 * @return sRank
	 */
	public int getSRank() {
		return sRank;
	}

	/**
	 * @param sRank sRank
	 */
	public void setSRank(int sRank) {
		this.sRank = sRank;
	}

	/**
	 * @return fbId
	 */
	public long getFbId() {
		return fbId;
	}

	/**
	 * @param userId fbId
	 */
	public void setFbId(long userId) {
		this.fbId = userId;
	}

	/**
	 * @return player name
	 */
	public String getPlayerName() {
		return PlayerName;
	}

	/**
	 * @param playerName player name
	 */
	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	/**
	 * @return bot image name
	 */
	public String getBotImageName() {
		return BotImageName;
	}

	/**
	 * @param botImageName bot image name
	 */
	public void setBotImageName(String botImageName) {
		BotImageName = botImageName;
	}

	/**
	 * @return level id
	 */
	public int getLevelId() {
		return levelId;
	}

	/**
	 * @param levelId levelId
	 */
	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	@Override
	public String toString() {
		return "PlayerInfoRes{roomId=" + this.roomId
						+ ",chips=" + this.chips
						+ ",seriesChips=" + this.seriesChips
						+ ",matchChips=" + this.matchChips
						+ ",fRank=" + this.fRank
						+ ",sRank=" + this.sRank
						+ ",fbId=" + this.fbId
						+ ",PlayerName=" + this.PlayerName
						+ ",BotImageName=" + this.BotImageName
						+ ",levelId=" + this.levelId
						+ "}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		// The base class writes its own fields first, and the fields below are added to that same
		// object, so the key names here must not clash with the base keys.
		JSONObject jobj = super.toJSON();
		jobj.put("roomId", this.roomId);
		jobj.put("chips", this.chips);
		jobj.put("seriesChips", this.seriesChips);
		jobj.put("matchChips", this.matchChips);
		jobj.put("fRank", this.fRank);
		jobj.put("sRank", this.sRank);
		jobj.put("fbId", this.fbId);
		// The JSON keys PlayerName and BotImageName start with a capital letter to match the field
		// names; fromJSON reads the same spelling, so renaming one side breaks the round trip.
		jobj.put("PlayerName", this.PlayerName);
		jobj.put("BotImageName", this.BotImageName);
		jobj.put("levelId", this.levelId);
		return jobj;
	}

	@Override
	public void fromJSON(String str) throws IOException {
		// The superclass parses the shared header from the same string, and the string is then
		// parsed a second time here for this class's fields.
		super.fromJSON(str);
		JSONObject jobj = new JSONObject(str);
			// Every key is read with a typed getter, so the sender must include all ten keys; this
			// class assigns no defaults for missing ones.
			roomId = jobj.getLong("roomId");
			chips = jobj.getLong("chips");
			seriesChips = jobj.getLong("seriesChips");
			matchChips = jobj.getLong("matchChips");
			fRank = jobj.getInt("fRank");
			sRank = jobj.getInt("sRank");
			fbId = jobj.getLong("fbId");
			PlayerName = jobj.getString("PlayerName");
			BotImageName = jobj.getString("BotImageName");
			levelId = jobj.getInt("levelId");
	}
}
