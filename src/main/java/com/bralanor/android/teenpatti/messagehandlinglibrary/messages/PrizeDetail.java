/*
 * Holds a template id and a list of PrizeData entries as one message, and converts them to and
 * from the JSON form built by AbstractMessage. toJSON starts from the superclass object and adds
 * two keys. fromJSON lets the superclass read the same string first, then parses it again for
 * those two keys, so the key names in the two methods must stay identical.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class PrizeDetail
extends AbstractMessage
{
	private long templateId;
	private List<PrizeData> prizeDataDetail;

	/**
	 * The no-argument form passes the fixed code 7340063 with zero receiver and player ids; the
	 * fields stay at their defaults (0 and null) until fromJSON or the setters fill them.
	 */
	public PrizeDetail()
	{
		super(7340063, 0, 0);
	}
	
	/**
	 * The list is stored by reference, not copied, so later changes the caller makes to it show up
	 * in toString and toJSON.
	 */
	public PrizeDetail(long receiverID, long playerID, long templateId, List<PrizeData> prizeDataDetail)
	{
		super(7340063, receiverID, playerID);
		this.templateId = templateId;
		this.prizeDataDetail = prizeDataDetail;
	}

	public long getTemplateId()
	{
		return this.templateId;
	}

	public void setTemplateId(long templateId)
	{
		this.templateId = templateId;
	}

	public List<PrizeData> getPrizeDataDetail()
	{
		return this.prizeDataDetail;
	}

	public void setPrizeDataDetail(List<PrizeData> prizeDataDetail)
	{
		this.prizeDataDetail = prizeDataDetail;
	}

	public String toString()
	{
		return "PrizeDetail{" + "templateId=" + this.templateId + "," + "prizeDataDetail=" + this.prizeDataDetail + "}";
	}

	public JSONObject toJSON()
	throws IOException
	{
		JSONObject json = super.toJSON();

		json.put("templateId", this.templateId);

		// The list is not put directly: a WrapperJSONType turns it into a JSONObject, and fromJSON
		// reverses this with readList under the same key.
		json.put("prizeDataDetail", new WrapperJSONType().getJSONObject(this.prizeDataDetail));

		return json;
	}

	public void fromJSON(String jsonData)
	throws IOException
	{
		// The superclass reads its own fields from the raw string before this class parses that
		// string a second time for its keys.
		super.fromJSON(jsonData);

		JSONObject json = new JSONObject(jsonData);

		this.templateId = json.getLong("templateId");

		this.prizeDataDetail = new WrapperJSONType().readList(json.getJSONObject("prizeDataDetail"));
	}
}
