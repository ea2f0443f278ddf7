package com.bralanor.android.platform.socketconnectionlibrary.utils;

import com.bralanor.android.platform.socketconnectionlibrary.SocketConnection;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decodes the response from server and gives back to the Application
 */
public class BinaryFrameDecoder {

	/**
	 * Bytes received but not yet consumed. Later reads are appended to the end, and finished
	 * frames are cut off the front.
	 */
	private byte[] frameBytes = null;
	
	private byte[] message = null;
	private boolean isJumboFrame = false;
	private boolean isCompressedPayload = false;
	private int messageClassID = 0;
	private long receiverID = 0;
	/**
	 * Stays true after a header is parsed and the message is sized, so a partial body resumes on
	 * the next read without parsing the header again.
	 */
	private boolean processingPayload = false;
	private int currentIndex = 0;
	
	// Self
	private static BinaryFrameDecoder instance = null;

	/**
	 * Protected constructor. Singleton pattern
	 */
	protected BinaryFrameDecoder(){
	}

	/**
	 * All the clients can make use of this method for getting a single instance of this class
	 * @return instance
	 */
	public static BinaryFrameDecoder getInstance(){
		if(instance == null){
			instance = new BinaryFrameDecoder();
		}
		return instance;
	}

	/**
	 * Decode the byte array received from server
	 * @param readFrameBytes byte[] from socket
	 */
	public void decode(byte[] readFrameBytes) {
		// The first read is kept as it is. Later reads grow the buffer and are copied in after the
		// existing bytes.
		if (frameBytes == null) {
			frameBytes = readFrameBytes;
		} else {
			frameBytes = Arrays.copyOf(frameBytes,
					frameBytes.length + readFrameBytes.length);
			System.arraycopy(readFrameBytes, 0, frameBytes,
					frameBytes.length - readFrameBytes.length,
					readFrameBytes.length);
		}

		this.startPayloadReading();
	}

	private void startPayloadReading(){
		// Parsing waits for MIN_FRAMES bytes, the shortest header: 1 + 4 + 8 + 2 = 15.
		if(SocketData.MIN_FRAMES <= frameBytes.length){

			if(!this.processingPayload){
				this.readFrameBytesHeaders();
				// A null message means the header had a negative length. The whole buffer is
				// dropped, not just this frame.
				if(this.message == null){
					this.discardFrameBytes();
					return;
				}
			}

			// For an uncompressed frame the body is exactly the declared payload length.
			int actualMessageLength = this.message.length;

			/* Find the actual message length, including the compressed length field */
			if(this.isCompressedPayload){
				int lengthFieldSize;
				int compressedLength;

				if(this.isJumboFrame){
					lengthFieldSize = SocketData.INTEGER_SIZE;
					compressedLength = SocketConversionUtils.hexToInt(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+ SocketData.INTEGER_SIZE));
				}else{
					lengthFieldSize = SocketData.SHORT_SIZE;
					compressedLength = (int)SocketConversionUtils.hexToShort(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+ SocketData.SHORT_SIZE));
				}

				// Keeps the sum below from overflowing int.
				if(compressedLength < 0 || compressedLength > Integer.MAX_VALUE - lengthFieldSize){
					System.err.println("Invalid compressed length on Frame header for Message Class - " + this.messageClassID);
					this.discardFrameBytes();
					return;
				}
				// Example: a non-jumbo body with compressed length 100 needs 2 + 100 = 102 bytes
				// after the header.
				actualMessageLength = lengthFieldSize + compressedLength;
			}

			/* Enough bytes have came to read the FrameBytes body */
			if(actualMessageLength <= (this.frameBytes.length - this.currentIndex)){
				// Reached only once the whole body is buffered. Otherwise processingPayload stays
				// true and the next decode picks up here.
				this.readFrameBytesBody();
				this.sendBackDecodedMessage();

				/* If still more data is left again this should be called */
				this.callReadPayloadAgain();
			}
		}
	}



	/**
	 * Reads the frame bytes headers
	 */
	private void readFrameBytesHeaders() {
		this.processingPayload = true;
		// The header always starts at index 0 because consumed frames are trimmed from the buffer.
		this.currentIndex = 0;

		/* the single encoding indicator byte */
		byte encodingIndicatorByte = this.frameBytes[this.currentIndex++];
		// Bit 0x80 switches the length fields from 2 to 4 bytes. Bit 0x40 marks a zlib body.
		this.isJumboFrame = (encodingIndicatorByte &  0x80) != 0;
		this.isCompressedPayload = (encodingIndicatorByte &  0x40) != 0;

		/*  the 4-byte message class */
		this.messageClassID = SocketConversionUtils.hexToInt(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+SocketData.INTEGER_SIZE));
		
		this.currentIndex += SocketData.INTEGER_SIZE;

		/*  the 8-byte receiver id long */
		this.receiverID = SocketConversionUtils.hexToLong(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+SocketData.LONG_SIZE));

		this.currentIndex += SocketData.LONG_SIZE;


		int uncompressedPayloadLength = 0;

		/*  the 2-byte or 4-byte message length that's
		 *  the original message's payload length before being zlib compressed
		 *  according to the jumbo header bit 
		 */
		if (this.isJumboFrame) {
			uncompressedPayloadLength = SocketConversionUtils.hexToInt(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+4));
			this.currentIndex += SocketData.INTEGER_SIZE;
		} else {
			uncompressedPayloadLength = (int)SocketConversionUtils.hexToShort(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+SocketData.SHORT_SIZE));
			this.currentIndex += SocketData.SHORT_SIZE;
		}

		// A negative length cannot size the message array.
		if (uncompressedPayloadLength < 0) {
			System.err.println("Invalid payload length on Frame header for Message Class - " + this.messageClassID);
			this.message = null;
			return;
		}

		this.message = new byte[uncompressedPayloadLength];
	}

	/**
	 * Drops the buffered bytes when a frame header carries an invalid length
	 */
	private void discardFrameBytes() {
		// Clearing these three makes the next read start with a fresh header.
		this.processingPayload = false;
		this.currentIndex = 0;
		this.frameBytes = null;
	}



	/**
	 * Reads the frame bytes body.
	 */
	private void readFrameBytesBody() {
		// The compressed length is read again here because startPayloadReading only peeks at it
		// without advancing currentIndex.
		if( this.isCompressedPayload ){
			int compressedPayloadLength = 0;

			/**
			 * the 2-byte or 4-byte zlib compressed length that follows only if the compressed flag is set
			 * After reading the 2-byte short it is read as a Int.
			 */

			if(this.isJumboFrame){
				compressedPayloadLength = SocketConversionUtils.hexToInt(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+ SocketData.INTEGER_SIZE));

				this.currentIndex += SocketData.INTEGER_SIZE;
			}else{
				compressedPayloadLength = (int)SocketConversionUtils.hexToShort(Arrays.copyOfRange(this.frameBytes, this.currentIndex, this.currentIndex+ SocketData.SHORT_SIZE));

				this.currentIndex += SocketData.SHORT_SIZE;
			}

			byte[] compressedPayload = new byte[compressedPayloadLength];
			System.arraycopy(this.frameBytes, this.currentIndex, compressedPayload, 0, compressedPayloadLength);

			this.currentIndex += compressedPayloadLength;


			// Inflating writes at most message.length bytes, the size taken from the header.
			Inflater decompresser = new Inflater();
			decompresser.setInput(compressedPayload);

			int originalLength = 0;
			try {
				originalLength = decompresser.inflate(this.message);
			} catch (DataFormatException e) {
				e.printStackTrace();
			}

			// A mismatch is only logged, and the frame is still delivered. After a
			// DataFormatException, originalLength stays 0.
			if(originalLength != this.message.length){
				System.err.println("Inflated byte array size does not match with the count on Frame header for Message Class - " + this.messageClassID);
			}
			// Frees the native memory held by the Inflater.
			decompresser.end();
		}else{
			System.arraycopy(this.frameBytes, this.currentIndex, this.message, 0, message.length);
			this.currentIndex += this.message.length;
		}
	}


	/**
	 * Send back the decoded message to the upper layer.
	 */
	private void sendBackDecodedMessage(){
		// Cleared before delivery so the next frame in the buffer begins with a header parse.
		this.processingPayload = false;
		Frame frame = new Frame(this.messageClassID, this.receiverID, this.isCompressedPayload, this.message);
		
		// Delivery runs synchronously inside decode.
		SocketConnection.getInstance().messageReceived(frame);
		System.out.println("BinaryFrameDecoder : sendBackDecodedMessage : " + SocketConversionUtils.hexToString(this.message));
	}

	/**
	 * If the length of the total message received is greater than it supports multiple frames inside
	 */
	private void callReadPayloadAgain(){
		// Leftover bytes belong to the next frame. They are moved to index 0 so its header lines
		// up, and parsing recurses once per buffered frame.
		if(this.currentIndex < this.frameBytes.length){
			byte[] newFrameBytes = new byte[this.frameBytes.length - this.currentIndex];
			System.arraycopy(this.frameBytes, this.currentIndex, newFrameBytes, 0, newFrameBytes.length);
			this.frameBytes = newFrameBytes;
			this.startPayloadReading();
		}else{
			this.frameBytes = null;
		}
	}
}
