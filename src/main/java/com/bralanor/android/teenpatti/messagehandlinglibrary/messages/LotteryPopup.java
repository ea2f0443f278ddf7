/*
 * Carries the state of a lottery popup as a message that can be written to a JSON object and read
 * back. Both constructors pass the same fixed number and the receiver and player ids to
 * AbstractPopup. The full constructor also sets the inherited type and priority. toJSON starts
 * from the parent's object and adds eleven keys, and fromJSON reads the same eleven keys back, so
 * a key renamed in one method must be renamed in the other.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractPopup;

import java.io.IOException;

public class LotteryPopup extends AbstractPopup {

	private int lid;
	private String lotterNo;
	private long resultDate;
	private long ticketCnt;
	private boolean lotteryWinner;
	private long lastlotterytime;
	private long lotteryDuration;
	private String image;
	private boolean lotteryActive;
	
	/**
	 * Leaves the inherited type and priority at whatever AbstractPopup gives them, and every field
	 * declared here at its Java default (0, false or null), until fromJSON or the setters fill
	 * them.
	 */
	public LotteryPopup() {
		super(2097268, 0, 0);
	}

	public LotteryPopup(long receiverID,long playerID, int type, float priority,int lid, String lotterNo,
			long resultDate, long ticketCnt, boolean lotteryWinner,
			long lastlotterytime, long lotteryDuration, String image,
			boolean lotteryActive) {
		super(2097268, receiverID, playerID);
		// type and priority are not declared in this class; they are inherited fields, set after
		// the super call so these values replace anything the parent constructor stored there.
		this.type = type;
		this.priority = priority;
		this.lid = lid;
		this.lotterNo = lotterNo;
		this.resultDate = resultDate;
		this.ticketCnt = ticketCnt;
		this.lotteryWinner = lotteryWinner;
		this.lastlotterytime = lastlotterytime;
		this.lotteryDuration = lotteryDuration;
		this.image = image;
		this.lotteryActive = lotteryActive;
	}
	
	/**
	 * These four overrides read and write the inherited type and priority fields directly, with no
	 * checks.
	 */
	@Override
	public int getType() {
		return type;
	}

	@Override
	public void setType(int type) {
		this.type = type;
	}

	@Override
	public float getPriority() {
		return priority;
	}

	@Override
	public void setPriority(float priority) {
		this.priority = priority;
	}

	public int getLid() {
		return lid;
	}

	public void setLid(int lid) {
		this.lid = lid;
	}

	public String getLotterNo() {
		return lotterNo;
	}

	public void setLotterNo(String lotterNo) {
		this.lotterNo = lotterNo;
	}

	public long getResultDate() {
		return resultDate;
	}

	public void setResultDate(long resultDate) {
		this.resultDate = resultDate;
	}

	public long getTicketCnt() {
		return ticketCnt;
	}

	public void setTicketCnt(long ticketCnt) {
		this.ticketCnt = ticketCnt;
	}

	public boolean isLotteryWinner() {
		return lotteryWinner;
	}

	public void setLotteryWinner(boolean lotteryWinner) {
		this.lotteryWinner = lotteryWinner;
	}

	public long getLastlotterytime() {
		return lastlotterytime;
	}

	public void setLastlotterytime(long lastlotterytime) {
		this.lastlotterytime = lastlotterytime;
	}

	public long getLotteryDuration() {
		return lotteryDuration;
	}

	public void setLotteryDuration(long lotteryDuration) {
		this.lotteryDuration = lotteryDuration;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isLotteryActive() {
		return lotteryActive;
	}

	public void setLotteryActive(boolean lotteryActive) {
		this.lotteryActive = lotteryActive;
	}

	/**
	 * Joins key=value pairs with commas and leaves no trailing comma, giving for example
	 * LotteryPopup{type=1,priority=0.5,lid=3,...,lotteryActive=true}; a null lotterNo or image
	 * prints as null.
	 */
	@Override
	public String toString(){
		String s = "";
		s+="type" +"="+type+",";
		s+="priority" +"="+priority+",";
		s+="lid" +"="+lid+",";
		s+="lotterNo" +"="+lotterNo+",";
		s+="resultDate" +"="+resultDate+",";
		s+="ticketCnt" +"="+ticketCnt+",";
		s+="lotteryWinner" +"="+lotteryWinner+",";
		s+="lastlotterytime" +"="+lastlotterytime+",";
		s+="lotteryDuration" +"="+lotteryDuration+",";
		s+="image" +"="+image+",";
		s+="lotteryActive" +"="+lotteryActive;
		return "LotteryPopup{" + s +"}";
	}
	
	@Override
	public JSONObject toJSON() throws IOException {
		// This class's keys are added to the object the parent built, and each one is read back
		// under the same name in fromJSON.
		JSONObject jObj = super.toJSON();
		jObj.put("type", type);
		jObj.put("priority", priority);
		jObj.put("lid", lid);
		jObj.put("lotterNo", lotterNo);
		jObj.put("resultDate", resultDate);
		jObj.put("ticketCnt", ticketCnt);
		jObj.put("lotteryWinner", lotteryWinner);
		jObj.put("lastlotterytime", lastlotterytime);
		jObj.put("lotteryDuration", lotteryDuration);
		jObj.put("image", image);
		jObj.put("lotteryActive", lotteryActive);
		return jObj;
	}

	@Override
	public void fromJSON(String json) throws IOException {
		// The parent reads its own part from the same text, and then the string is parsed a second
		// time here; each of the eleven keys is read with no fallback value.
		super.fromJSON(json);
		JSONObject jObj = new JSONObject(json);
		type=jObj.getInt("type");
		priority=jObj.getFloat("priority");
		lid=jObj.getInt("lid");
		lotterNo=jObj.getString("lotterNo");
		resultDate=jObj.getLong("resultDate");
		ticketCnt=jObj.getLong("ticketCnt");
		lotteryWinner=jObj.getBoolean("lotteryWinner");
		lastlotterytime=jObj.getLong("lastlotterytime");
		lotteryDuration=jObj.getLong("lotteryDuration");
		image=jObj.getString("image");
		lotteryActive=jObj.getBoolean("lotteryActive");
	}
}
