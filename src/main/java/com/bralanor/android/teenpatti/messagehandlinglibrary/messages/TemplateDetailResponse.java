/*
 * Describes one template as a message: templateID, ante, minBuyin, maxBuyin, fixedLimit and a
 * permium flag, alongside the parent header values. Fields are filled by the full constructor or
 * by setters after the empty one. toJSON adds them to the parent's JSON object, and fromJSON reads
 * them back after the parent has taken its header from the same text. toString prints the six
 * fields without the header.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

/**
 * Five int properties and one boolean; none is checked against another, so nothing here enforces
 * minBuyin <= maxBuyin.
 */
public class TemplateDetailResponse extends AbstractMessage{

																	/** Message class id passed to the parent header */

																	public  static final int CLASS_ID = 3145733;

																	/** properties */
															
																	private int templateID;
																	private int ante;
																	private int minBuyin;
																	private int maxBuyin;
																	private int fixedLimit;
																	/**
																	 * The field, its accessors and the JSON key all use
																	 * the spelling permium, so renaming it changes the
																	 * JSON layout.
																	 */
																	private boolean permium;

																		/** Default constructor, initialize common header values */
															
																	public TemplateDetailResponse () {
																		// Ids are 0 and all six properties stay 0 or false
																		// until set.
																		super(CLASS_ID, 0, 0);
																	}

																	/** Constructor, initialize common header values */


																	public TemplateDetailResponse ( long receiverID,  long playerID, 
																										int templateID,       int ante,       int minBuyin,       int maxBuyin,       int fixedLimit,       boolean permium) {
																		/** initialize parent */
																		super(CLASS_ID, receiverID, playerID);
																		
																		/** initialize this class */
															
																		this.templateID =  templateID;
																		// Stored exactly as passed, with no range checks.
																		this.ante =  ante;
																		this.minBuyin =  minBuyin;
																		this.maxBuyin =  maxBuyin;
																		this.fixedLimit =  fixedLimit;
																		this.permium =  permium;
																	}

																	/** property accessors */
															
																	public int getTemplateID()  {
																		return templateID;
																	}
																
																	public void setTemplateID( int templateID ) {
																		this.templateID = templateID;
																	}


																	public int getAnte()  {
																		return ante;
																	}
																
																	public void setAnte( int ante ) {
																		this.ante = ante;
																	}


																	public int getMinBuyin()  {
																		return minBuyin;
																	}
																
																	public void setMinBuyin( int minBuyin ) {
																		this.minBuyin = minBuyin;
																	}


																	public int getMaxBuyin()  {
																		return maxBuyin;
																	}
																
																	public void setMaxBuyin( int maxBuyin ) {
																		this.maxBuyin = maxBuyin;
																	}


																	public int getFixedLimit()  {
																		return fixedLimit;
																	}
																
																	public void setFixedLimit( int fixedLimit ) {
																		this.fixedLimit = fixedLimit;
																	}


																	public boolean isPermium()  {
																		return permium;
																	}
																
																	public void setPermium( boolean permium ) {
																		this.permium = permium;
																	}



																	/** toString method to print values of properties in string format */

																	@Override
																	public String toString() {
																		// templateID 3, ante 10, minBuyin 100, maxBuyin
																		// 1000, fixedLimit 0 and permium true give
																		// "TemplateDetailResponse{templateID=3,ante=10,minBuyin=100,maxBuyin=1000,fixedLimit=0,permium=true}".
																		StringBuffer buffer = new StringBuffer();
																		buffer.append("TemplateDetailResponse{" );
															
																		buffer.append("templateID=");
																			buffer.append(this.templateID);
																		buffer.append(",");
															
																		buffer.append("ante=");
																			buffer.append(this.ante);
																		buffer.append(",");
															
																		buffer.append("minBuyin=");
																			buffer.append(this.minBuyin);
																		buffer.append(",");
															
																		buffer.append("maxBuyin=");
																			buffer.append(this.maxBuyin);
																		buffer.append(",");
															
																		buffer.append("fixedLimit=");
																			buffer.append(this.fixedLimit);
																		buffer.append(",");
															
																		buffer.append("permium=");
																			buffer.append(this.permium);
															
																		buffer.append("}");

																		// Header values are left out, so the string shows
																		// the template fields only.
																		return buffer.toString();
																	}

												
																// JSON methods
																
																@Override
																public JSONObject toJSON() throws IOException {
																	
																	// Header keys come from the parent's object; the six
																	// template keys are added to that same object.
																	JSONObject jsonObject =  super.toJSON(); 

																	/** properties */
															
																	jsonObject.put("templateID", templateID);
																	jsonObject.put("ante", ante);
																	jsonObject.put("minBuyin", minBuyin);
																	jsonObject.put("maxBuyin", maxBuyin);
																	jsonObject.put("fixedLimit", fixedLimit);
																	// The boolean goes in last, and fromJSON reads it
																	// with getBoolean.
																	jsonObject.put("permium", permium);

																	return jsonObject;
												
																}
												
											
																/**
																 * Updates this instance in place from JSON text: the
																 * parent first takes its header values from data,
																 * then the text is parsed again for the six template
																 * keys.
																 */
																@Override
																public void fromJSON( String data ) throws IOException {
																													
																	super.fromJSON(data);
																										
																	JSONObject jsonObject =  new JSONObject(data);

																	/** properties */
															
																	this.templateID = jsonObject.getInt("templateID");
																	this.ante = jsonObject.getInt("ante");
																	this.minBuyin = jsonObject.getInt("minBuyin");
																	this.maxBuyin = jsonObject.getInt("maxBuyin");
																	this.fixedLimit = jsonObject.getInt("fixedLimit");
																	this.permium = jsonObject.getBoolean("permium");
																}
}
