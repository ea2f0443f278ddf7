/*
 * Holds one tournament history entry as a message: trnmntId, a name, a rank and a nested
 * PrizeDetails, beside the parent header values. toJSON adds the three scalars to the parent's
 * JSON object and the prize through its own toJSON. fromJSON lets the parent read the header,
 * reads the scalars, then rebuilds the prize with MessageFactory.createMessage from the classID
 * inside its nested object. toString prints the four fields, the prize through its own toString.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TournamentHistoryDetails extends AbstractMessage{

																	/** Message class id passed to the parent header */

																	public  static final int CLASS_ID = 7340048;

																	/** properties */
															
																	private long trnmntId;
																	private String name;
																	private int rank;
																	/**
																	 * Held by reference, and it must be non-null before
																	 * toJSON, which calls prizeDetails.toJSON() on it;
																	 * the default constructor leaves it null.
																	 */
																	private PrizeDetails prizeDetails;

																		/** Default constructor, initialize common header values */
															
																	public TournamentHistoryDetails () {
																		// Ids and rank are 0, and name and prizeDetails are
																		// null until set.
																		super(CLASS_ID, 0, 0);
																	}

																	/** Constructor, initialize common header values */


																	public TournamentHistoryDetails ( long receiverID,  long playerID, 
																										long trnmntId,      String name,      int rank,      PrizeDetails prizeDetails) {
																		/** initialize parent */
																		super(CLASS_ID, receiverID, playerID);
																		
																		/** initialize this class */
															
																		this.trnmntId =  trnmntId;
																		this.name =  name;
																		this.rank =  rank;
																		// The prize is stored as passed, not copied, so
																		// later changes made through the caller's reference
																		// show in this message.
																		this.prizeDetails =  prizeDetails;
																	}

																	/** property accessors */
															
																	public long getTrnmntId()  {
																		return trnmntId;
																	}
																
																	public void setTrnmntId( long trnmntId ) {
																		this.trnmntId = trnmntId;
																	}


																	public String getName()  {
																		return name;
																	}
																
																	public void setName( String name ) {
																		this.name = name;
																	}


																	public int getRank()  {
																		return rank;
																	}
																
																	public void setRank( int rank ) {
																		this.rank = rank;
																	}


																	public PrizeDetails getPrizeDetails()  {
																		return prizeDetails;
																	}
																
																	public void setPrizeDetails( PrizeDetails prizeDetails ) {
																		this.prizeDetails = prizeDetails;
																	}



																	/** toString method to print values of properties in string format */

																	@Override
																	public String toString() {
																		// trnmntId 12, name "Weekly", rank 1 and a null
																		// prize give
																		// "TournamentHistoryDetails{trnmntId=12,name=Weekly,rank=1,prizeDetails=null}";
																		// toString itself does not need a prize.
																		StringBuffer buffer = new StringBuffer();
																		buffer.append("TournamentHistoryDetails{" );
															
																		buffer.append("trnmntId=");
																			buffer.append(this.trnmntId);
																		buffer.append(",");
															
																		buffer.append("name=");
																			buffer.append(this.name);
																		buffer.append(",");
															
																		buffer.append("rank=");
																			buffer.append(this.rank);
																		buffer.append(",");
															
																		buffer.append("prizeDetails=");
																			buffer.append(this.prizeDetails);
															
																		buffer.append("}");

																		return buffer.toString();
																	}

												
																// JSON methods
																
																@Override
																public JSONObject toJSON() throws IOException {
																	
																	JSONObject jsonObject =  super.toJSON(); 

																	/** properties */
															
																	jsonObject.put("trnmntId", trnmntId);
																	jsonObject.put("name", name);
																	jsonObject.put("rank", rank);
																	// The prize goes in as its own nested JSON object,
																	// and fromJSON expects a classID key inside it.
																	jsonObject.put("prizeDetails", prizeDetails.toJSON());

																	return jsonObject;
												
																}
												
											
																@Override
																public void fromJSON( String data ) throws IOException {
																													
																	super.fromJSON(data);
																										
																	JSONObject jsonObject =  new JSONObject(data);

																	/** properties */
															
																	this.trnmntId = jsonObject.getLong("trnmntId");
																	this.name = jsonObject.getString("name");
																	this.rank = jsonObject.getInt("rank");
																	// Looks up the nested "prizeDetails" object twice,
																	// once for its classID and once as text, and lets
																	// MessageFactory build the message; the cast
																	// requires that id to produce a PrizeDetails.
																	this.prizeDetails = (PrizeDetails)MessageFactory.createMessage(jsonObject.getJSONObject("prizeDetails").getInt("classID"), jsonObject.getJSONObject("prizeDetails").toString());
																}
}
