/*
 * Answers a leaderboard request with a room id, a type, a list of MiniLeaderboard entries and a
 * custom tag, sent under its own MSG_ID. Instances are built by the full constructor, which also
 * stamps transID and clientID, or created empty and filled by fromJSON. toJSON writes each field
 * under a fixed key on top of the base message's JSON, and fromJSON reads the same keys, so a
 * rename must be made on both sides.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class MiniLeaderboardRes extends AbstractMessage{

	public static final int MSG_ID = 0x00D00006;

	private long roomId;
	private int type;
	private List<MiniLeaderboard> leaderboard;
	private String customTag;

	public MiniLeaderboardRes(){
		super(MSG_ID,0l,0l);
	}

	public MiniLeaderboardRes(long transID,long clientID,long roomId,int type,List<MiniLeaderboard> leaderboard,String customTag){
		super(MSG_ID,transID,clientID);
		this.roomId = roomId;
		this.type = type;
		this.leaderboard = leaderboard;
		this.customTag = customTag;
	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<MiniLeaderboard> getLeaderboard() {
		return leaderboard;
	}

	public void setLeaderboard(List<MiniLeaderboard> leaderboard) {
		this.leaderboard = leaderboard;
	}

	public String getCustomTag() {
		return customTag;
	}

	public void setCustomTag(String customTag) {
		this.customTag = customTag;
	}

	@Override
	public String toString() {
		return "MiniLeaderboardRes{" +
				"roomId=" + roomId+
				",type=" + type+
				",leaderboard=" + leaderboard+
				",customTag=" + customTag+
				"}";
	}

	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jsonObject = super.toJSON();
		jsonObject.put("roomId", roomId);
		jsonObject.put("type", type);
		// The list is wrapped by WrapperJSONType rather than put as is, and fromJSON expects that
		// wrapped form under "leaderboard" and unwraps it with readList, so the two calls must
		// change together.
		jsonObject.put("leaderboard", new WrapperJSONType().getJSONObject(leaderboard));
		jsonObject.put("customTag", customTag);
		return jsonObject;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		// The base class reads its own fields from the string first, and the same string is then
		// parsed a second time here for this class's fields.
		super.fromJSON(json);
		JSONObject jsonObject = new JSONObject(json);
		roomId = jsonObject.getLong("roomId");
		type = jsonObject.getInt("type");
		// readList is given no element type here; List<MiniLeaderboard> is only what the
		// assignment declares.
		leaderboard = new WrapperJSONType().readList(jsonObject.getJSONObject("leaderboard"));
		customTag = jsonObject.getString("customTag");
	}
}
