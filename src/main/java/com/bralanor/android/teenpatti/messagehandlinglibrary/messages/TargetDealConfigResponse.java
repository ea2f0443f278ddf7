/*
 * Holds one targeted deal offer as a message: sixteen deal fields on top of the header values
 * (class id, receiver id, player id) handed to the parent constructor. An instance is made either
 * with the full constructor, or empty and then filled through setters or fromJSON. toJSON takes
 * the parent's JSON object and adds each field under a key equal to its field name. fromJSON lets
 * the parent read the same text, then reads those keys back with the matching typed getter.
 * toString prints the same sixteen fields but none of the header values.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Each field maps one-to-one to a JSON key of the same name. Adding a field means adding it to the
 * constructor, toString, toJSON and fromJSON, since none of them finds fields on its own.
 */
public class TargetDealConfigResponse extends AbstractMessage{

																	/** Message class id passed to the parent header */

																	public  static final int CLASS_ID = 2097293;

																	/** properties */
															
																	private int dealId;
																	/**
																	 * header and message are plain strings with no
																	 * length or null checks anywhere in this class; a
																	 * null stays null through the constructor and
																	 * setters and prints as "null" in toString.
																	 */
																	private String header;
																	private String message;
																	/**
																	 * gold and chips are long, unlike the int amounts
																	 * around them, and fromJSON keeps that width by
																	 * reading them with getLong.
																	 */
																	private long gold;
																	private long chips;
																	/**
																	 * price is a float while offerPrice below is an int;
																	 * fromJSON reads them with getFloat and getInt, so
																	 * each must keep its type in both JSON methods.
																	 */
																	private float price;
																	private int offerPrice;
																	private String badgeMessage;
																	private int autoCloser;
																	private int gid;
																	/**
																	 * Exposed through isIsShow and setIsShow, while the
																	 * JSON key stays "isShow", so renaming the accessors
																	 * does not change the JSON layout.
																	 */
																	private boolean isShow;
																	private int prodId;
																	/**
																	 * No unit is fixed in this class; the value is
																	 * stored, printed and serialized unchanged as a
																	 * long.
																	 */
																	private long dealExpiryTime;
																	private float extraPercentage;
																	private int priority;
																	private String specialImage;

																		/** Default constructor, initialize common header values */
															
																	public TargetDealConfigResponse () {
																		// Header ids start at 0 and every property keeps its
																		// Java default (0, 0.0f, false or null) until a
																		// setter or fromJSON fills it.
																		super(CLASS_ID, 0, 0);
																	}

																	/** Constructor, initialize common header values */


																	public TargetDealConfigResponse ( long receiverID,  long playerID, 
																										int dealId,      String header,      String message,      long gold,      long chips,      float price,      int offerPrice,      String badgeMessage,      int autoCloser,      int gid,      boolean isShow,      int prodId,      long dealExpiryTime,      float extraPercentage,      int priority,      String specialImage) {
																		/** initialize parent */
																		super(CLASS_ID, receiverID, playerID);
																		
																		/** initialize this class */
															
																		this.dealId =  dealId;
																		// Each argument is stored as given, with no
																		// validation. Many neighbouring parameters share a
																		// type, so a swapped pair of ints or strings would
																		// still compile; keep the order in step with the
																		// field order.
																		this.header =  header;
																		this.message =  message;
																		this.gold =  gold;
																		this.chips =  chips;
																		this.price =  price;
																		this.offerPrice =  offerPrice;
																		this.badgeMessage =  badgeMessage;
																		this.autoCloser =  autoCloser;
																		this.gid =  gid;
																		this.isShow =  isShow;
																		this.prodId =  prodId;
																		this.dealExpiryTime =  dealExpiryTime;
																		this.extraPercentage =  extraPercentage;
																		this.priority =  priority;
																		this.specialImage =  specialImage;
																	}

																	/** property accessors */
															
																	public int getDealId()  {
																		return dealId;
																	}
																
																	/**
																	 * Setters overwrite a single field, return nothing
																	 * and leave the header values untouched.
																	 */
																	public void setDealId( int dealId ) {
																		this.dealId = dealId;
																	}


																	public String getHeader()  {
																		return header;
																	}
																
																	public void setHeader( String header ) {
																		this.header = header;
																	}


																	public String getMessage()  {
																		return message;
																	}
																
																	public void setMessage( String message ) {
																		this.message = message;
																	}


																	public long getGold()  {
																		return gold;
																	}
																
																	public void setGold( long gold ) {
																		this.gold = gold;
																	}


																	public long getChips()  {
																		return chips;
																	}
																
																	public void setChips( long chips ) {
																		this.chips = chips;
																	}


																	public float getPrice()  {
																		return price;
																	}
																
																	public void setPrice( float price ) {
																		this.price = price;
																	}


																	public int getOfferPrice()  {
																		return offerPrice;
																	}
																
																	public void setOfferPrice( int offerPrice ) {
																		this.offerPrice = offerPrice;
																	}


																	public String getBadgeMessage()  {
																		return badgeMessage;
																	}
																
																	public void setBadgeMessage( String badgeMessage ) {
																		this.badgeMessage = badgeMessage;
																	}


																	public int getAutoCloser()  {
																		return autoCloser;
																	}
																
																	public void setAutoCloser( int autoCloser ) {
																		this.autoCloser = autoCloser;
																	}


																	public int getGid()  {
																		return gid;
																	}
																
																	public void setGid( int gid ) {
																		this.gid = gid;
																	}


																	public boolean isIsShow()  {
																		return isShow;
																	}
																
																	public void setIsShow( boolean isShow ) {
																		this.isShow = isShow;
																	}


																	public int getProdId()  {
																		return prodId;
																	}
																
																	public void setProdId( int prodId ) {
																		this.prodId = prodId;
																	}


																	public long getDealExpiryTime()  {
																		return dealExpiryTime;
																	}
																
																	public void setDealExpiryTime( long dealExpiryTime ) {
																		this.dealExpiryTime = dealExpiryTime;
																	}


																	public float getExtraPercentage()  {
																		return extraPercentage;
																	}
																
																	public void setExtraPercentage( float extraPercentage ) {
																		this.extraPercentage = extraPercentage;
																	}


																	public int getPriority()  {
																		return priority;
																	}
																
																	public void setPriority( int priority ) {
																		this.priority = priority;
																	}


																	public String getSpecialImage()  {
																		return specialImage;
																	}
																
																	public void setSpecialImage( String specialImage ) {
																		this.specialImage = specialImage;
																	}



																	/** toString method to print values of properties in string format */

																	@Override
																	public String toString() {
																		// For dealId 7, header "Hi", gold 500 and the rest
																		// at defaults, the text begins
																		// "TargetDealConfigResponse{dealId=7,header=Hi,message=null,gold=500,chips=0,price=0.0,offerPrice=0,...".
																		StringBuffer buffer = new StringBuffer();
																		buffer.append("TargetDealConfigResponse{" );
															
																		buffer.append("dealId=");
																			buffer.append(this.dealId);
																		buffer.append(",");
															
																		buffer.append("header=");
																			buffer.append(this.header);
																		buffer.append(",");
															
																		buffer.append("message=");
																			buffer.append(this.message);
																		buffer.append(",");
															
																		buffer.append("gold=");
																			buffer.append(this.gold);
																		buffer.append(",");
															
																		buffer.append("chips=");
																			buffer.append(this.chips);
																		buffer.append(",");
															
																		buffer.append("price=");
																			buffer.append(this.price);
																		buffer.append(",");
															
																		buffer.append("offerPrice=");
																			buffer.append(this.offerPrice);
																		buffer.append(",");
															
																		buffer.append("badgeMessage=");
																			buffer.append(this.badgeMessage);
																		buffer.append(",");
															
																		buffer.append("autoCloser=");
																			buffer.append(this.autoCloser);
																		buffer.append(",");
															
																		buffer.append("gid=");
																			buffer.append(this.gid);
																		buffer.append(",");
															
																		buffer.append("isShow=");
																			buffer.append(this.isShow);
																		buffer.append(",");
															
																		buffer.append("prodId=");
																			buffer.append(this.prodId);
																		buffer.append(",");
															
																		buffer.append("dealExpiryTime=");
																			buffer.append(this.dealExpiryTime);
																		buffer.append(",");
															
																		buffer.append("extraPercentage=");
																			buffer.append(this.extraPercentage);
																		buffer.append(",");
															
																		buffer.append("priority=");
																			buffer.append(this.priority);
																		buffer.append(",");
															
																		buffer.append("specialImage=");
																			buffer.append(this.specialImage);
															
																		// specialImage is the last field and gets no comma,
																		// so the text ends "...,specialImage=null}" rather
																		// than with ",}".
																		buffer.append("}");

																		// Header values are never appended, so two messages
																		// for different players with equal deal fields print
																		// the same.
																		return buffer.toString();
																	}

												
																// JSON methods
																
																@Override
																public JSONObject toJSON() throws IOException {
																	
																	// super.toJSON() comes first so the header keys
																	// written by the parent sit in the same object as
																	// the deal keys; starting from a fresh JSONObject
																	// would leave them out.
																	JSONObject jsonObject =  super.toJSON(); 

																	/** properties */
															
																	jsonObject.put("dealId", dealId);
																	// Key strings here must stay identical to those read
																	// in fromJSON; a key renamed on only one side leaves
																	// the other side looking up a key that is not there.
																	jsonObject.put("header", header);
																	jsonObject.put("message", message);
																	jsonObject.put("gold", gold);
																	jsonObject.put("chips", chips);
																	jsonObject.put("price", price);
																	jsonObject.put("offerPrice", offerPrice);
																	jsonObject.put("badgeMessage", badgeMessage);
																	jsonObject.put("autoCloser", autoCloser);
																	jsonObject.put("gid", gid);
																	jsonObject.put("isShow", isShow);
																	jsonObject.put("prodId", prodId);
																	jsonObject.put("dealExpiryTime", dealExpiryTime);
																	jsonObject.put("extraPercentage", extraPercentage);
																	jsonObject.put("priority", priority);
																	jsonObject.put("specialImage", specialImage);

																	// The combined header and deal object goes back to
																	// the caller; this method keeps no reference to it.
																	return jsonObject;
												
																}
												
											
																/**
																 * Decodes JSON text into this instance in place,
																 * replacing every deal field; it reads exactly the
																 * keys toJSON writes, with the same types.
																 */
																@Override
																public void fromJSON( String data ) throws IOException {
																													
																	// The parent takes its header values from the same
																	// string before any deal field changes.
																	super.fromJSON(data);
																										
																	// The text is parsed a second time because
																	// super.fromJSON returns nothing this method could
																	// reuse.
																	JSONObject jsonObject =  new JSONObject(data);

																	/** properties */
															
																	this.dealId = jsonObject.getInt("dealId");
																	// Fields are assigned one after another, so if a
																	// later read throws, the fields before it already
																	// hold new values while the rest keep old ones.
																	this.header = jsonObject.getString("header");
																	this.message = jsonObject.getString("message");
																	this.gold = jsonObject.getLong("gold");
																	this.chips = jsonObject.getLong("chips");
																	this.price = jsonObject.getFloat("price");
																	this.offerPrice = jsonObject.getInt("offerPrice");
																	this.badgeMessage = jsonObject.getString("badgeMessage");
																	this.autoCloser = jsonObject.getInt("autoCloser");
																	this.gid = jsonObject.getInt("gid");
																	// isShow comes back through getBoolean, matching the
																	// boolean put in toJSON.
																	this.isShow = jsonObject.getBoolean("isShow");
																	this.prodId = jsonObject.getInt("prodId");
																	this.dealExpiryTime = jsonObject.getLong("dealExpiryTime");
																	this.extraPercentage = jsonObject.getFloat("extraPercentage");
																	this.priority = jsonObject.getInt("priority");
																	// specialImage is the last key read; extra keys in
																	// the text are neither checked nor rejected here.
																	this.specialImage = jsonObject.getString("specialImage");
																}
}
