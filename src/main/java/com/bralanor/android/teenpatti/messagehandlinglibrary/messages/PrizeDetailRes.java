/*
 * Bundles many PrizeDetail messages into one response under the key leaderBoardDetail. toJSON adds
 * the list to the superclass JSON through a WrapperJSONType. fromJSON hands the raw string to the
 * superclass first, then reads the list back with readList.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PrizeDetailRes
extends AbstractMessage
{
	/**
	 * The name speaks of a leaderboard, but the elements are PrizeDetail messages; the JSON key
	 * used in both directions is this field name.
	 */
	private List<PrizeDetail> leaderBoardDetail;

	public PrizeDetailRes()
	{
		super(7340062, 0, 0);
	}
	
	/**
	 * The list reference is kept as given, so edits the caller makes afterwards are included when
	 * the message is serialized.
	 */
	public PrizeDetailRes(long receiverID, long playerID, List<PrizeDetail> leaderBoardDetail)
	{
		super(7340062, receiverID, playerID);
		this.leaderBoardDetail = leaderBoardDetail;
	}

	public List<PrizeDetail> getLeaderBoardDetail()
	{
		return this.leaderBoardDetail;
	}

	public void setLeaderBoardDetail(List<PrizeDetail> leaderBoardDetail)
	{
		this.leaderBoardDetail = leaderBoardDetail;
	}

	public String toString()
	{
		return "PrizeDetailRes{" + "leaderBoardDetail=" + this.leaderBoardDetail + "}";
	}

	public JSONObject toJSON()
	throws IOException
	{
		JSONObject json = super.toJSON();

		json.put("leaderBoardDetail", new WrapperJSONType().getJSONObject(this.leaderBoardDetail));

		return json;
	}

	public void fromJSON(String jsonData)
	throws IOException
	{
		super.fromJSON(jsonData);

		JSONObject json = new JSONObject(jsonData);

		// The key must match the one written in toJSON exactly, or the list is not found.
		this.leaderBoardDetail = new WrapperJSONType().readList(json.getJSONObject("leaderBoardDetail"));
	}
}
