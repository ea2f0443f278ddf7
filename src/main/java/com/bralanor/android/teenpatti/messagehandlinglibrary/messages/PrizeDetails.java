/*
 * Holds one ranked entry as three strings and two lists, one of Integer chip types and one of Long
 * chip values. It converts them to and from JSON on top of the AbstractMessage fields. The strings
 * go into the JSON directly, while each list passes through its own WrapperJSONType instance in
 * both directions. The rank is kept as text, not as a number.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PrizeDetails
extends AbstractMessage
{
	private String rank;
	private String name;
	private String imageUrl;
	/**
	 * Nothing here ties the sizes of chipTypes and chipValues together; any pairing of the two
	 * lists by index is up to the code that fills them.
	 */
	private List<Integer> chipTypes;
	private List<Long> chipValues;

	public PrizeDetails()
	{
		// Uses the fixed code 7340041 with zero ids; the strings and lists stay null until set or
		// parsed.
		super(7340041, 0, 0);
	}
	
	public PrizeDetails(long receiverID, long playerID, String rank, String name, String imageUrl, List<Integer> chipTypes, List<Long> chipValues)
	{
		super(7340041, receiverID, playerID);
		this.rank = rank;
		this.name = name;
		this.imageUrl = imageUrl;
		this.chipTypes = chipTypes;
		this.chipValues = chipValues;
	}

	public String getRank()
	{
		return this.rank;
	}

	public void setRank(String rank)
	{
		this.rank = rank;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getImageUrl()
	{
		return this.imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public List<Integer> getChipTypes()
	{
		return this.chipTypes;
	}

	public void setChipTypes(List<Integer> chipTypes)
	{
		this.chipTypes = chipTypes;
	}

	public List<Long> getChipValues()
	{
		return this.chipValues;
	}

	public void setChipValues(List<Long> chipValues)
	{
		this.chipValues = chipValues;
	}

	public String toString()
	{
		// String concatenation prints null fields as the text null instead of failing, so this is
		// usable on a half-filled message.
		return "PrizeDetails{" + "rank=" + this.rank + "," + "name=" + this.name + "," + "imageUrl=" + this.imageUrl + "," + "chipTypes=" + this.chipTypes + "," + "chipValues=" + this.chipValues + "}";
	}

	public JSONObject toJSON()
	throws IOException
	{
		// The base fields from the superclass are kept, and this method only adds its five keys.
		JSONObject json = super.toJSON();

		json.put("rank", this.rank);

		json.put("name", this.name);

		json.put("imageUrl", this.imageUrl);

		json.put("chipTypes", new WrapperJSONType().getJSONObject(this.chipTypes));

		json.put("chipValues", new WrapperJSONType().getJSONObject(this.chipValues));

		return json;
	}

	public void fromJSON(String jsonData)
	throws IOException
	{
		// The superclass has to read the raw string first; this method then parses it again for
		// rank, name, imageUrl and the two lists.
		super.fromJSON(jsonData);

		JSONObject json = new JSONObject(jsonData);

		this.rank = json.getString("rank");

		this.name = json.getString("name");

		this.imageUrl = json.getString("imageUrl");

		// Each list gets a fresh WrapperJSONType, mirroring the chipTypes and chipValues keys
		// written by toJSON.
		this.chipTypes = new WrapperJSONType().readList(json.getJSONObject("chipTypes"));

		this.chipValues = new WrapperJSONType().readList(json.getJSONObject("chipValues"));
	}
}
