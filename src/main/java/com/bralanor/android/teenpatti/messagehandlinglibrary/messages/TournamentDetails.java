/*
 * Describes one tournament as a message: scalar fields (ids, name, images, times, entry fee,
 * player count, a flag) plus three nested parts, a list of TournamentTierDetails, a PrizeDetails
 * named cumPrizeDetails and a list of PrizeDetails. toJSON starts from the parent's JSON object,
 * writes scalars directly, writes each list through a WrapperJSONType and the single prize through
 * its own toJSON. fromJSON mirrors this: the parent reads the header, the lists come back through
 * WrapperJSONType.readList, and the prize is rebuilt by MessageFactory.createMessage from the
 * classID inside its nested object. toString prints all sixteen fields, the nested ones through
 * their own toString.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;

/**
 * This message nests other messages, so its JSON works only together with the toJSON and fromJSON
 * of PrizeDetails and the list handling of WrapperJSONType.
 */
public class TournamentDetails extends AbstractMessage{

																	/** Message class id passed to the parent header */

																	public  static final int CLASS_ID = 7340036;

																	/** properties */
															
																	private long tournamentId;
																	private int tournamentNo;
																	private int limitType;
																	private String name;
																	private String imageUrl;
																	/**
																	 * startTime, endTime and timeLeft are longs with no
																	 * unit fixed here; timeLeft is stored separately and
																	 * is never computed from the other two.
																	 */
																	private long startTime;
																	private long endTime;
																	private long timeLeft;
																	private int entryFee;
																	private int noOfPlayers;
																	/**
																	 * tierDetails is written as one JSON object built by
																	 * WrapperJSONType, and fromJSON reads it back with
																	 * getJSONObject, not as a plain array.
																	 */
																	private java.util.List<TournamentTierDetails> tierDetails;
																	/**
																	 * toJSON calls cumPrizeDetails.toJSON() directly, so
																	 * this must be non-null before serializing; the
																	 * default constructor leaves it null.
																	 */
																	private PrizeDetails cumPrizeDetails;
																	/**
																	 * prizeList takes the same wrapper path as
																	 * tierDetails in both JSON methods.
																	 */
																	private java.util.List<PrizeDetails> prizeList;
																	private String specialImage;
																	/**
																	 * Exposed through isIsSpecialTournament, while the
																	 * JSON key stays "isSpecialTournament".
																	 */
																	private boolean isSpecialTournament;
																	private String prizeSpecialImage;

																		/** Default constructor, initialize common header values */
															
																	public TournamentDetails () {
																		// Ids and numbers start at 0, and the lists and
																		// cumPrizeDetails stay null, so a default instance
																		// needs at least setCumPrizeDetails or fromJSON
																		// before toJSON.
																		super(CLASS_ID, 0, 0);
																	}

																	/** Constructor, initialize common header values */


																	public TournamentDetails ( long receiverID,  long playerID, 
																										long tournamentId,      int tournamentNo,      int limitType,      String name,      String imageUrl,      long startTime,      long endTime,      long timeLeft,      int entryFee,      int noOfPlayers,      java.util.List<TournamentTierDetails> tierDetails,      PrizeDetails cumPrizeDetails,      java.util.List<PrizeDetails> prizeList,      String specialImage,      boolean isSpecialTournament,      String prizeSpecialImage) {
																		/** initialize parent */
																		super(CLASS_ID, receiverID, playerID);
																		
																		/** initialize this class */
															
																		this.tournamentId =  tournamentId;
																		// Stored as given; nothing ties startTime, endTime
																		// and timeLeft together or bounds noOfPlayers.
																		this.tournamentNo =  tournamentNo;
																		this.limitType =  limitType;
																		this.name =  name;
																		this.imageUrl =  imageUrl;
																		this.startTime =  startTime;
																		this.endTime =  endTime;
																		this.timeLeft =  timeLeft;
																		this.entryFee =  entryFee;
																		this.noOfPlayers =  noOfPlayers;
																		// The lists and the PrizeDetails are kept as the
																		// same references the caller passed, not copies, so
																		// later changes to them show up here.
																		this.tierDetails =  tierDetails;
																		this.cumPrizeDetails =  cumPrizeDetails;
																		this.prizeList =  prizeList;
																		this.specialImage =  specialImage;
																		this.isSpecialTournament =  isSpecialTournament;
																		this.prizeSpecialImage =  prizeSpecialImage;
																	}

																	/** property accessors */
															
																	public long getTournamentId()  {
																		return tournamentId;
																	}
																
																	public void setTournamentId( long tournamentId ) {
																		this.tournamentId = tournamentId;
																	}


																	public int getTournamentNo()  {
																		return tournamentNo;
																	}
																
																	public void setTournamentNo( int tournamentNo ) {
																		this.tournamentNo = tournamentNo;
																	}


																	public int getLimitType()  {
																		return limitType;
																	}
																
																	public void setLimitType( int limitType ) {
																		this.limitType = limitType;
																	}


																	public String getName()  {
																		return name;
																	}
																
																	public void setName( String name ) {
																		this.name = name;
																	}


																	public String getImageUrl()  {
																		return imageUrl;
																	}
																
																	public void setImageUrl( String imageUrl ) {
																		this.imageUrl = imageUrl;
																	}


																	public long getStartTime()  {
																		return startTime;
																	}
																
																	public void setStartTime( long startTime ) {
																		this.startTime = startTime;
																	}


																	public long getEndTime()  {
																		return endTime;
																	}
																
																	public void setEndTime( long endTime ) {
																		this.endTime = endTime;
																	}


																	public long getTimeLeft()  {
																		return timeLeft;
																	}
																
																	public void setTimeLeft( long timeLeft ) {
																		this.timeLeft = timeLeft;
																	}


																	public int getEntryFee()  {
																		return entryFee;
																	}
																
																	public void setEntryFee( int entryFee ) {
																		this.entryFee = entryFee;
																	}


																	public int getNoOfPlayers()  {
																		return noOfPlayers;
																	}
																
																	public void setNoOfPlayers( int noOfPlayers ) {
																		this.noOfPlayers = noOfPlayers;
																	}


																	public java.util.List<TournamentTierDetails> getTierDetails()  {
																		return tierDetails;
																	}
																
																	/**
																	 * The list reference is kept, so entries added to it
																	 * afterwards appear in the next toJSON.
																	 */
																	public void setTierDetails( java.util.List<TournamentTierDetails> tierDetails ) {
																		this.tierDetails = tierDetails;
																	}


																	public PrizeDetails getCumPrizeDetails()  {
																		return cumPrizeDetails;
																	}
																
																	/**
																	 * Setting null here makes toJSON throw
																	 * NullPointerException when it reaches
																	 * cumPrizeDetails.toJSON().
																	 */
																	public void setCumPrizeDetails( PrizeDetails cumPrizeDetails ) {
																		this.cumPrizeDetails = cumPrizeDetails;
																	}


																	public java.util.List<PrizeDetails> getPrizeList()  {
																		return prizeList;
																	}
																
																	public void setPrizeList( java.util.List<PrizeDetails> prizeList ) {
																		this.prizeList = prizeList;
																	}


																	public String getSpecialImage()  {
																		return specialImage;
																	}
																
																	public void setSpecialImage( String specialImage ) {
																		this.specialImage = specialImage;
																	}


																	public boolean isIsSpecialTournament()  {
																		return isSpecialTournament;
																	}
																
																	public void setIsSpecialTournament( boolean isSpecialTournament ) {
																		this.isSpecialTournament = isSpecialTournament;
																	}


																	public String getPrizeSpecialImage()  {
																		return prizeSpecialImage;
																	}
																
																	public void setPrizeSpecialImage( String prizeSpecialImage ) {
																		this.prizeSpecialImage = prizeSpecialImage;
																	}



																	/** toString method to print values of properties in string format */

																	@Override
																	public String toString() {
																		// A null list or prize prints as "null", for example
																		// "tierDetails=null,"; non-null ones print through
																		// their own toString.
																		StringBuffer buffer = new StringBuffer();
																		buffer.append("TournamentDetails{" );
															
																		buffer.append("tournamentId=");
																			buffer.append(this.tournamentId);
																		buffer.append(",");
															
																		buffer.append("tournamentNo=");
																			buffer.append(this.tournamentNo);
																		buffer.append(",");
															
																		buffer.append("limitType=");
																			buffer.append(this.limitType);
																		buffer.append(",");
															
																		buffer.append("name=");
																			buffer.append(this.name);
																		buffer.append(",");
															
																		buffer.append("imageUrl=");
																			buffer.append(this.imageUrl);
																		buffer.append(",");
															
																		buffer.append("startTime=");
																			buffer.append(this.startTime);
																		buffer.append(",");
															
																		buffer.append("endTime=");
																			buffer.append(this.endTime);
																		buffer.append(",");
															
																		buffer.append("timeLeft=");
																			buffer.append(this.timeLeft);
																		buffer.append(",");
															
																		buffer.append("entryFee=");
																			buffer.append(this.entryFee);
																		buffer.append(",");
															
																		buffer.append("noOfPlayers=");
																			buffer.append(this.noOfPlayers);
																		buffer.append(",");
															
																		buffer.append("tierDetails=");
																			// StringBuffer.append(Object) goes through
																			// String.valueOf, which gives "null" for null and
																			// otherwise the object's toString.
																			buffer.append(this.tierDetails);
																		buffer.append(",");
															
																		buffer.append("cumPrizeDetails=");
																			buffer.append(this.cumPrizeDetails);
																		buffer.append(",");
															
																		buffer.append("prizeList=");
																			buffer.append(this.prizeList);
																		buffer.append(",");
															
																		buffer.append("specialImage=");
																			buffer.append(this.specialImage);
																		buffer.append(",");
															
																		buffer.append("isSpecialTournament=");
																			buffer.append(this.isSpecialTournament);
																		buffer.append(",");
															
																		buffer.append("prizeSpecialImage=");
																			buffer.append(this.prizeSpecialImage);
															
																		buffer.append("}");

																		return buffer.toString();
																	}

												
																// JSON methods
																
																@Override
																public JSONObject toJSON() throws IOException {
																	
																	// Header keys come from the parent, then the sixteen
																	// tournament keys are added to the same object.
																	JSONObject jsonObject =  super.toJSON(); 

																	/** properties */
															
																	jsonObject.put("tournamentId", tournamentId);
																	jsonObject.put("tournamentNo", tournamentNo);
																	jsonObject.put("limitType", limitType);
																	jsonObject.put("name", name);
																	jsonObject.put("imageUrl", imageUrl);
																	jsonObject.put("startTime", startTime);
																	jsonObject.put("endTime", endTime);
																	jsonObject.put("timeLeft", timeLeft);
																	jsonObject.put("entryFee", entryFee);
																	jsonObject.put("noOfPlayers", noOfPlayers);
																	// Each list gets its own WrapperJSONType, whose
																	// getJSONObject turns the list into a JSON object
																	// stored under the list's key; fromJSON undoes this
																	// with readList on the same key.
																	WrapperJSONType tierDetailsWrapper = new WrapperJSONType();
																	jsonObject.put("tierDetails", tierDetailsWrapper.getJSONObject(tierDetails));
																	// The prize serializes itself into a nested object.
																	// fromJSON later reads a classID key from that
																	// object, so what PrizeDetails.toJSON writes must
																	// contain it for the round trip to work.
																	jsonObject.put("cumPrizeDetails", cumPrizeDetails.toJSON());
																	WrapperJSONType prizeListWrapper = new WrapperJSONType();
																	jsonObject.put("prizeList", prizeListWrapper.getJSONObject(prizeList));
																	jsonObject.put("specialImage", specialImage);
																	jsonObject.put("isSpecialTournament", isSpecialTournament);
																	jsonObject.put("prizeSpecialImage", prizeSpecialImage);

																	return jsonObject;
												
																}
												
											
																/**
																 * Rebuilds every field from JSON text in place:
																 * scalars by key, the lists through readList, and
																 * the single prize through MessageFactory.
																 */
																@Override
																public void fromJSON( String data ) throws IOException {
																													
																	super.fromJSON(data);
																										
																	// Parsed again because super.fromJSON returns
																	// nothing this method could reuse.
																	JSONObject jsonObject =  new JSONObject(data);

																	/** properties */
															
																	this.tournamentId = jsonObject.getLong("tournamentId");
																	this.tournamentNo = jsonObject.getInt("tournamentNo");
																	this.limitType = jsonObject.getInt("limitType");
																	this.name = jsonObject.getString("name");
																	this.imageUrl = jsonObject.getString("imageUrl");
																	this.startTime = jsonObject.getLong("startTime");
																	this.endTime = jsonObject.getLong("endTime");
																	this.timeLeft = jsonObject.getLong("timeLeft");
																	this.entryFee = jsonObject.getInt("entryFee");
																	this.noOfPlayers = jsonObject.getInt("noOfPlayers");
																	// readList receives the nested object under
																	// "tierDetails", and its result becomes tierDetails;
																	// each list uses a fresh wrapper.
																	WrapperJSONType tierDetailsWrapper = new WrapperJSONType();
																	this.tierDetails = tierDetailsWrapper.readList(jsonObject
																					.getJSONObject("tierDetails"));
																	// The nested "cumPrizeDetails" object is looked up
																	// twice: once for the classID passed to
																	// MessageFactory.createMessage, once turned back
																	// into text for the factory to parse. The cast
																	// requires the factory to return a PrizeDetails for
																	// that id, otherwise a ClassCastException is thrown.
																	this.cumPrizeDetails = (PrizeDetails)MessageFactory.createMessage(jsonObject.getJSONObject("cumPrizeDetails").getInt("classID"), jsonObject.getJSONObject("cumPrizeDetails").toString());
																	WrapperJSONType prizeListWrapper = new WrapperJSONType();
																	this.prizeList = prizeListWrapper.readList(jsonObject
																					.getJSONObject("prizeList"));
																	this.specialImage = jsonObject.getString("specialImage");
																	this.isSpecialTournament = jsonObject.getBoolean("isSpecialTournament");
																	// Last key read; if any read before it throws, the
																	// fields assigned up to that point already hold new
																	// values.
																	this.prizeSpecialImage = jsonObject.getString("prizeSpecialImage");
																}
}
