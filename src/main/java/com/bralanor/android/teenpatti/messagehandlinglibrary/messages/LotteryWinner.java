/*
 * Carries one lottery winner's details, including a nested ProductDetails, as a message that is
 * written to JSON and read back. Both constructors pass the same fixed number and the receiver and
 * player ids to AbstractMessage. toJSON adds nine plain keys plus the product details as a nested
 * object. fromJSON reads those keys back and rebuilds the nested object, so the two methods must
 * keep the same key names.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class LotteryWinner extends AbstractMessage {

	private String name;
	private long fbid;
	private String lotterNo;
	private long ticketNo;
	private String prizeName;
	private int winnerposition;
	private boolean  isResultPublish;
	private String image;
	private int lid;
	private ProductDetails productDetails;
	
	/**
	 * Every field starts at its Java default, including a null productDetails, so toJSON can't be
	 * called on this instance until setProductDetails or fromJSON supplies one.
	 */
	public LotteryWinner() {
		super(2097273, 0, 0);
	}

	public LotteryWinner(long receiverID,long playerID, String name, long fbid,
			String lotterNo, long ticketNo, String prizeName,
			int winnerposition, boolean isResultPublish, String image, int lid,
			ProductDetails productDetails) {
		super(2097273, receiverID, playerID);
		this.name = name;
		this.fbid = fbid;
		this.lotterNo = lotterNo;
		this.ticketNo = ticketNo;
		this.prizeName = prizeName;
		this.winnerposition = winnerposition;
		this.isResultPublish = isResultPublish;
		this.image = image;
		this.lid = lid;
		this.productDetails = productDetails;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getFbid() {
		return fbid;
	}

	public void setFbid(long fbid) {
		this.fbid = fbid;
	}

	public String getLotterNo() {
		return lotterNo;
	}

	public void setLotterNo(String lotterNo) {
		this.lotterNo = lotterNo;
	}

	public long getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(long ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public int getWinnerposition() {
		return winnerposition;
	}

	public void setWinnerposition(int winnerposition) {
		this.winnerposition = winnerposition;
	}

	public boolean isIsResultPublish() {
		return isResultPublish;
	}

	public void setIsResultPublish(boolean isResultPublish) {
		this.isResultPublish = isResultPublish;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getLid() {
		return lid;
	}

	public void setLid(int lid) {
		this.lid = lid;
	}

	public ProductDetails getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(ProductDetails productDetails) {
		this.productDetails = productDetails;
	}

	@Override
	public String toString(){
		String s = "";
		s+="name" +"="+name+",";
		s+="fbid" +"="+fbid+",";
		s+="lotterNo" +"="+lotterNo+",";
		s+="ticketNo" +"="+ticketNo+",";
		s+="prizeName" +"="+prizeName+",";
		s+="winnerposition" +"="+winnerposition+",";
		s+="isResultPublish" +"="+isResultPublish+",";
		s+="image" +"="+image+",";
		s+="lid" +"="+lid+",";
		// A missing productDetails prints as null; otherwise its own toString is used.
		s+="productDetails" +"="+productDetails;
		return "LotteryWinner{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		JSONObject jObj = super.toJSON();
		jObj.put("name", name);
		jObj.put("fbid", fbid);
		jObj.put("lotterNo", lotterNo);
		jObj.put("ticketNo", ticketNo);
		jObj.put("prizeName", prizeName);
		jObj.put("winnerposition", winnerposition);
		jObj.put("isResultPublish", isResultPublish);
		jObj.put("image", image);
		jObj.put("lid", lid);
		// Requires productDetails to be non-null, since its toJSON is called directly; a null
		// value throws NullPointerException. The result is stored as a nested object under the key
		// productDetails.
		jObj.put("productDetails", productDetails.toJSON());
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		name=jObj.getString("name");
		fbid=jObj.getLong("fbid");
		lotterNo=jObj.getString("lotterNo");
		ticketNo=jObj.getLong("ticketNo");
		prizeName=jObj.getString("prizeName");
		winnerposition=jObj.getInt("winnerposition");
		isResultPublish=jObj.getBoolean("isResultPublish");
		image=jObj.getString("image");
		lid=jObj.getInt("lid");
		// A fresh ProductDetails replaces any earlier one. The nested object is turned back into a
		// string because ProductDetails.fromJSON is given text, not a JSONObject.
		productDetails=new ProductDetails();
		productDetails.fromJSON(jObj.getJSONObject("productDetails").toString());
	}
}
