package com.bralanor.android.platform.socketconnectionlibrary.utils;

import java.io.Serializable;

/**
 * Standard frame format for sending any data over socket
 */
public class Frame implements Serializable{

	private static final long serialVersionUID = -4211401878354111644L;
	private int messageClassID = 0;
	private long receiverID = 0;
	/**
	 * Frames built with the three-argument constructor keep this default and are sent compressed.
	 */
	private boolean compressed = true;
	private byte[] payload = null;

	/**
	 * Constructor used to create a sendMessage Frame
	 * @param messageClassID This is the Message Class ID that server has to use for decoding
	 * @param receiverID This is the Receiver ID that server has to use for decoding
	 * @param payload Actual Message Payload (need not be compressed)
	 */
	public Frame(int messageClassID, long receiverID, byte[] payload) {
		this.messageClassID = messageClassID;
		this.receiverID = receiverID;
		// The array is stored by reference.
		this.payload = payload;
	}
	
	/**
	 * Constructor used to create a receive Message Frame
	 * @param messageClassID This is the Message Class ID received from server to use for decoding
	 * @param receiverID This is the Receiver ID received from server to use for decoding
	 * @param compressedPayload If this flag is true then the payload was sent compressed
	 * @param payload Actual Message Payload
	 */
	public Frame(int messageClassID, long receiverID, boolean compressedPayload, byte[] payload) {
		this.messageClassID = messageClassID;
		this.receiverID = receiverID;
		this.compressed = compressedPayload;
		this.payload = payload;
	}

	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	/**
	 * @return the messageClassID
	 */
	public int getMessageClassID() {
		return messageClassID;
	}

	/**
	 * @return the receiverID
	 */
	public long getReceiverID() {
		return receiverID;
	}


	/**
	 * @return the isCompressed
	 */
	public boolean isCompressed() {
		return compressed;
	}

	/**
	 * @return the isJumbo
	 */
	public boolean isJumbo() {
		// Jumbo depends only on size. Payloads over 32767 bytes use 4-byte length fields instead
		// of 2-byte ones.
		return payload.length > Short.MAX_VALUE;
	}

	/**
	 * @return the payload
	 */
	public byte[] getPayload() {
		return payload;
	}
	
	/**
	 * Formats each byte as "0x%02x", separated by spaces. Returns null for an empty array, and
	 * otherwise always ends with one space. Example: {1, 2} gives "0x01 0x02 ".
	 */
	public static String byteArrayToString(byte[] data){
	    StringBuilder sb = new StringBuilder();
	    int blen = data.length;
	    int cpl = 8;                 // bytes per group
	    if(blen==0)
	        return null;
	    int r = blen % cpl;     // count leftover bytes
	    int j = 0;                    // counts columns
	    for(int i=0; i<blen; i++){
	        byte b = data[i];
	        sb.append((j==0? "" : " ")
	                 +String.format("0x%02x",b)
	                 );
	        j++;
	        if(j==cpl){
	           // A trailing space follows every full group of 8 bytes.
	           sb.append(" ");
	           j=0;
	        }
	    }
	    if(r!=0)
	        sb.append(" ");
	    
	    return sb.toString();
	}

}
