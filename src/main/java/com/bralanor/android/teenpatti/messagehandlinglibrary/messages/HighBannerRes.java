/*
 * Response message carrying a list of BannerDetails. toJSON turns the list into a nested JSON
 * object through WrapperJSONType and stores it under bannerDetails beside the base fields.
 * fromJSON lets AbstractMessage read the payload first, then fetches that nested object and
 * rebuilds the list with the wrapper.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class HighBannerRes extends AbstractMessage {

	/**
	 * Holds the list reference passed to the constructor or setter without copying it; it stays
	 * null in an instance made by the empty constructor until fromJSON runs.
	 */
	private List<BannerDetails> bannerDetails;

	public HighBannerRes() {
		super(7340044, (long) 0, (long) 0);
	}
	public HighBannerRes(long receiverID,long playerID,List<BannerDetails> bannerDetails)
	{
		super(7340044,receiverID,playerID);
		this.bannerDetails = bannerDetails;
	}


	public List<BannerDetails> getBannerDetails() {
		return bannerDetails;
	}
	public void setBannerDetails(List<BannerDetails> bannerDetails) {
		this.bannerDetails = bannerDetails;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		 
		return "HighBannerRes{"
				+ "bannerDetails="
				+ bannerDetails
				+ ""
				+ "}";
	} 
	
	@Override
	public JSONObject toJSON() throws IOException {
		
		JSONObject jo = super.toJSON();
		WrapperJSONType wrapper = new WrapperJSONType();
		JSONObject  joWrapperbannerDetails = wrapper.getJSONObject(bannerDetails);
		jo.put("bannerDetails", joWrapperbannerDetails);
		return jo;
	}

	@Override
	public void fromJSON(String payload) throws IOException {
		super.fromJSON(payload);
		JSONObject jo = new JSONObject(payload);

		WrapperJSONType wrapper = new WrapperJSONType();
		// Fetched as an object, not an array, because toJSON stores the wrapper's object form
		// under this key.
		JSONObject joWrapperbannerDetails = jo.getJSONObject("bannerDetails");
		bannerDetails =  wrapper.readList(joWrapperbannerDetails);
		}
}
