/*
 * Runs on its own thread, reading binary frames from the SocketHandler socket until a read fails,
 * then closing the socket. Each frame is a flag byte, then a header with a message class ID, a
 * receiver ID and lengths, then a payload that is either raw or deflate-compressed. readMessage
 * decodes one frame and passes it to SocketConnection.messageReceived on this thread. readBytes
 * supplies exact byte counts and turns end of stream into an IOException, which ends the loop.
 */
package com.bralanor.android.platform.socketconnectionlibrary;

import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketHandler;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class MessageReceiver extends Thread 
{
	/**
	 * One Inflater is reused across frames, so it is reset after each compressed payload.
	 */
	private Inflater decompressor = new Inflater();
	public void run() 
	{
		super.run();
		boolean connected = true;		
		BufferedInputStream reader = null;
		try 
		{
			// If the stream cannot be obtained, reader stays null. The first readBytes call then
			// fails and the loop ends at once, closing the socket.
			reader = new BufferedInputStream(SocketHandler.getInstance().getSocket().getInputStream());
		}
		catch(Exception exp)
		{
			exp.printStackTrace();
		}
		 
	    while(connected)
		{
			try
			{
				// Any exception, such as end of stream or a negative length, stops the loop. A
				// frame dropped after a size mismatch returns normally, so reading continues.
				readMessage(reader);
			}
			catch(Exception exp)
			{
				exp.printStackTrace();
				connected = false;
			}
		}
		SocketHandler.getInstance().closeSocket();
		
	}
	
	private void readMessage(BufferedInputStream reader) throws Exception 
	{
		boolean jumboFrame = false;
		boolean compressed = false;
		
		byte[] binaryData = this.readBytes(reader, 1);
		int headerLength;
		// Only the top two bits of the flag byte are read: 0x80 marks a jumbo frame with 4-byte
		// lengths, and 0x40 marks a compressed payload.
		if ((binaryData[0] & 0x80) != 0) // If bit 1 is set, it means Jumbo Frame (That should not be a De-serialization Error)
		{
			jumboFrame = true;
		}

		if ((binaryData[0] & 0x40) != 0) // If bit 2 is set, it means Compressed (two byte length for compressed payload)
		{
			compressed = true;
		}
		
		// The header size follows from its fields: a 4-byte class ID and an 8-byte receiver ID,
		// plus lengths. That gives 14 with one 2-byte length, 16 with one 4-byte length or two
		// 2-byte lengths, and 20 with two 4-byte lengths.
		if(jumboFrame == false && compressed == false) 
		{
			headerLength = 14;
		}
		
		else if(jumboFrame == true && compressed == true)
		{
			headerLength = 20;
		}
		
		else if(jumboFrame == true)
		{
			headerLength = 16;
		}
		
		else
		{        
			headerLength = 16;
		}
		
		// Reading header from socket input stream
		byte[] headerByteArray = this.readBytes(reader, headerLength);
		ByteBuffer headerWrapper = ByteBuffer.wrap(headerByteArray);
		int messageClassID  = headerWrapper.getInt();
		long receiverID = headerWrapper.getLong();
		int length;
		
		if (jumboFrame) 
		{
			length = headerWrapper.getInt();
		}
		else
		{
			// getShort is signed, so a 2-byte length of 32768 or more reads as negative and is
			// rejected below.
			length = headerWrapper.getShort();
		}
		
		if (length < 0)
		{
			throw new IOException("Invalid payload length on Frame header for Message Class - " + messageClassID);
		}
		
		byte[] payLoadByteArray;
		if(compressed) 
		{
			int lengthForCompressed;
			if(jumboFrame)
			{
				lengthForCompressed = headerWrapper.getInt();
			}
			else 
			{
				// The compressed length follows the inflated length in the header and gives how
				// many bytes to read from the stream.
				lengthForCompressed = headerWrapper.getShort();
			}
			
			if (lengthForCompressed < 0)
			{
				throw new IOException("Invalid compressed length on Frame header for Message Class - " + messageClassID);
			}
		
			byte[] compressedMessageBytes = this.readBytes(reader, lengthForCompressed);
			
			decompressor.setInput(compressedMessageBytes);
			int resultLength = 0;
			ByteArrayOutputStream inflatedBytes = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			
			try 
			{
				// Inflates at most length bytes, stopping early when the stream finishes or when
				// the inflater produces nothing and needs more input or a dictionary.
				while(resultLength < length && !decompressor.finished())
				{
					int count = decompressor.inflate(chunk, 0, Math.min(chunk.length, length - resultLength));
					if(count == 0 && (decompressor.needsInput() || decompressor.needsDictionary()))
					{
						break;
					}
					inflatedBytes.write(chunk, 0, count);
					resultLength += count;
				}
			} 
			catch (DataFormatException exp) 
			{
				// A corrupt stream is only logged; the size check below then drops the frame.
				exp.printStackTrace();         
			}
			// Resetting lets the next frame start a fresh deflate stream.
			decompressor.reset();
			
			if(resultLength != length)
			{
				System.err.println("Inflated byte array size does not match with the count on Frame header for Message Class - " +messageClassID);
				// The frame is dropped without closing the connection. Its compressed bytes were
				// already consumed, so the next read starts at the next frame.
				return;
			}
			payLoadByteArray = inflatedBytes.toByteArray();
		}
		else
		{
			payLoadByteArray = this.readBytes(reader, length);
		}
		
		Frame frame = new Frame(messageClassID, receiverID, payLoadByteArray);				
		SocketConnection.getInstance().messageReceived(frame);
			
	}

	/**
	 * Returns exactly length bytes. It takes up to what available() reports in one read and
	 * otherwise blocks on a single byte; a length of 0 returns an empty array.
	 */
	private byte[] readBytes(BufferedInputStream reader, int length) throws Exception
	{		
	    ByteArrayOutputStream totalReadBytes = new ByteArrayOutputStream();
	    int startingPos = 0;
	    
	    while(length>0)
	    {
	    	int availableInputBytes = reader.available();
	        if(availableInputBytes>0)
	        {	
	        	int readableBytes = length;
	            if(availableInputBytes<length)
	            {
	            	readableBytes = availableInputBytes;  				
					
	            }					
	            byte[] bufferBytes = new byte[readableBytes];
	            reader.read(bufferBytes);
	            totalReadBytes.write(bufferBytes, 0, readableBytes);
	            
	            length = length - readableBytes;
				startingPos += readableBytes;
	        }
	        else
	        {
	        	// Waits for the next byte; end of stream means the peer closed the socket.
	        	int nextByte = reader.read();
	        	if (nextByte < 0)
	        	{
	        		throw new IOException("End of stream reached on socket input stream");
	        	}
	        	totalReadBytes.write(nextByte);
	        	length--;
	        	startingPos++;
	        }
	    }
	    
	    return totalReadBytes.toByteArray();
	}
}
