/*
 * Carries a title change as a message: a title with its titleId and level, funChips and
 * powerChips, startSlab and endSlab, nextTitle and a shareCode, on top of the parent header
 * values. An instance is filled by the full constructor, by setters or by fromJSON. toJSON extends
 * the parent's JSON object with one key per field, named after the field. fromJSON lets the parent
 * read the header from the same text before reading those nine keys. toString lists the nine
 * fields without the header.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * The constructor, toString, toJSON and fromJSON each list the nine properties in the same order,
 * title first and titleId last, so a new field must be added to all four.
 */
public class TitleChange extends AbstractMessage{

																	/** Message class id passed to the parent header */

																	public  static final int CLASS_ID = 2097177;

																	/** properties */
															
																	private String title;
																	/**
																	 * funChips and powerChips are longs and come back
																	 * through getLong; the int fields after them use
																	 * getInt.
																	 */
																	private long funChips;
																	private long powerChips;
																	private int level;
																	/**
																	 * startSlab and endSlab are independent ints;
																	 * nothing here checks that one is below the other.
																	 */
																	private int startSlab;
																	private int endSlab;
																	private String nextTitle;
																	/**
																	 * shareCode is a plain string stored and sent
																	 * unchanged; null prints as "null" in toString.
																	 */
																	private String shareCode;
																	private int titleId;

																		/** Default constructor, initialize common header values */
															
																	public TitleChange () {
																		// Ids are 0, numbers 0 and strings null until a
																		// setter or fromJSON fills them.
																		super(CLASS_ID, 0, 0);
																	}

																	/** Constructor, initialize common header values */


																	public TitleChange ( long receiverID,  long playerID, 
																										String title,      long funChips,      long powerChips,      int level,      int startSlab,      int endSlab,      String nextTitle,      String shareCode,      int titleId) {
																		/** initialize parent */
																		super(CLASS_ID, receiverID, playerID);
																		
																		/** initialize this class */
															
																		this.title =  title;
																		// Stored as given; title and titleId are separate
																		// values that this class never checks against each
																		// other.
																		this.funChips =  funChips;
																		this.powerChips =  powerChips;
																		this.level =  level;
																		this.startSlab =  startSlab;
																		this.endSlab =  endSlab;
																		this.nextTitle =  nextTitle;
																		this.shareCode =  shareCode;
																		this.titleId =  titleId;
																	}

																	/** property accessors */
															
																	public String getTitle()  {
																		return title;
																	}
																
																	public void setTitle( String title ) {
																		this.title = title;
																	}


																	public long getFunChips()  {
																		return funChips;
																	}
																
																	public void setFunChips( long funChips ) {
																		this.funChips = funChips;
																	}


																	public long getPowerChips()  {
																		return powerChips;
																	}
																
																	public void setPowerChips( long powerChips ) {
																		this.powerChips = powerChips;
																	}


																	public int getLevel()  {
																		return level;
																	}
																
																	public void setLevel( int level ) {
																		this.level = level;
																	}


																	public int getStartSlab()  {
																		return startSlab;
																	}
																
																	public void setStartSlab( int startSlab ) {
																		this.startSlab = startSlab;
																	}


																	public int getEndSlab()  {
																		return endSlab;
																	}
																
																	public void setEndSlab( int endSlab ) {
																		this.endSlab = endSlab;
																	}


																	public String getNextTitle()  {
																		return nextTitle;
																	}
																
																	public void setNextTitle( String nextTitle ) {
																		this.nextTitle = nextTitle;
																	}


																	public String getShareCode()  {
																		return shareCode;
																	}
																
																	public void setShareCode( String shareCode ) {
																		this.shareCode = shareCode;
																	}


																	public int getTitleId()  {
																		return titleId;
																	}
																
																	public void setTitleId( int titleId ) {
																		this.titleId = titleId;
																	}



																	/** toString method to print values of properties in string format */

																	@Override
																	public String toString() {
																		// title "Gold", funChips 1000, powerChips 0, level
																		// 2, startSlab 10, endSlab 20, nextTitle and
																		// shareCode null, and titleId 4 give
																		// "TitleChange{title=Gold,funChips=1000,powerChips=0,level=2,startSlab=10,endSlab=20,nextTitle=null,shareCode=null,titleId=4}".
																		StringBuffer buffer = new StringBuffer();
																		buffer.append("TitleChange{" );
															
																		buffer.append("title=");
																			buffer.append(this.title);
																		buffer.append(",");
															
																		buffer.append("funChips=");
																			buffer.append(this.funChips);
																		buffer.append(",");
															
																		buffer.append("powerChips=");
																			buffer.append(this.powerChips);
																		buffer.append(",");
															
																		buffer.append("level=");
																			buffer.append(this.level);
																		buffer.append(",");
															
																		buffer.append("startSlab=");
																			buffer.append(this.startSlab);
																		buffer.append(",");
															
																		buffer.append("endSlab=");
																			buffer.append(this.endSlab);
																		buffer.append(",");
															
																		buffer.append("nextTitle=");
																			buffer.append(this.nextTitle);
																		buffer.append(",");
															
																		buffer.append("shareCode=");
																			buffer.append(this.shareCode);
																		buffer.append(",");
															
																		buffer.append("titleId=");
																			buffer.append(this.titleId);
															
																		// titleId is last, so no comma comes before the
																		// closing brace.
																		buffer.append("}");

																		return buffer.toString();
																	}

												
																// JSON methods
																
																@Override
																public JSONObject toJSON() throws IOException {
																	
																	// Reuses the parent's object so header keys and
																	// title keys end up in one JSON object.
																	JSONObject jsonObject =  super.toJSON(); 

																	/** properties */
															
																	jsonObject.put("title", title);
																	jsonObject.put("funChips", funChips);
																	jsonObject.put("powerChips", powerChips);
																	jsonObject.put("level", level);
																	jsonObject.put("startSlab", startSlab);
																	jsonObject.put("endSlab", endSlab);
																	jsonObject.put("nextTitle", nextTitle);
																	jsonObject.put("shareCode", shareCode);
																	jsonObject.put("titleId", titleId);

																	// Returns the combined object; this method keeps no
																	// reference to it.
																	return jsonObject;
												
																}
												
											
																/**
																 * Fills this instance from text in the same key
																 * layout toJSON writes; each of the nine keys is
																 * read with the getter that matches its field type.
																 */
																@Override
																public void fromJSON( String data ) throws IOException {
																													
																	// Header values are read first, from the same
																	// string.
																	super.fromJSON(data);
																										
																	// Parsed again because super.fromJSON returns
																	// nothing this method could reuse.
																	JSONObject jsonObject =  new JSONObject(data);

																	/** properties */
															
																	this.title = jsonObject.getString("title");
																	this.funChips = jsonObject.getLong("funChips");
																	this.powerChips = jsonObject.getLong("powerChips");
																	this.level = jsonObject.getInt("level");
																	this.startSlab = jsonObject.getInt("startSlab");
																	this.endSlab = jsonObject.getInt("endSlab");
																	this.nextTitle = jsonObject.getString("nextTitle");
																	this.shareCode = jsonObject.getString("shareCode");
																	this.titleId = jsonObject.getInt("titleId");
																}
}
