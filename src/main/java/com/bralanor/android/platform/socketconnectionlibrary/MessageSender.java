/*
 * Writes encoded frames to the socket from one background thread. Each sendMessageBytes call wraps
 * the bytes in a PendingPayload, puts it in a new MessageDispatcher's own queue and submits that
 * dispatcher to a single-thread executor. As a result, payloads are written one at a time in
 * submission order.
 */
package com.bralanor.android.platform.socketconnectionlibrary;

import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketHandler;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class MessageSender 
{
	ExecutorService executorService =null;
	public MessageSender()
	{
		 executorService = Executors.newSingleThreadExecutor();
	}
	/**
	 * Returns before the bytes are written; exceptions raised here are only logged.
	 */
	public void sendMessageBytes(byte[] payload) 
	{
		try
		{	
			PendingPayload pendingPayload = new PendingPayload(payload);	
			MessageDispatcher dispatcher = new MessageDispatcher();
			dispatcher.messageQueue.add(pendingPayload);
			executorService.submit(dispatcher);
		}
		catch(Exception exp)
		{			
			exp.printStackTrace();		
		}
	}
	public class PendingPayload
	{
		private byte[] payLoad;

		public PendingPayload(byte[] payload)
		{
			// Keeps the caller's array itself, so changes to it made before the write are sent.
			payLoad =payload;
		}
		public byte[] getPayload()
		{
			return payLoad;
		}
	}
	private static class MessageDispatcher implements Runnable
	{
		private BlockingQueue<PendingPayload> messageQueue = new LinkedBlockingQueue<PendingPayload>();
		public void run() 
		{
			// The queue belongs to this dispatcher alone, so the drain finds just the payload
			// added in sendMessageBytes.
			synchronized (messageQueue) 
			{
				List<PendingPayload> pendingPayloads = new ArrayList<PendingPayload>(messageQueue.size());
				messageQueue.drainTo(pendingPayloads);
				
				for(PendingPayload pendingPayload : pendingPayloads) 
				{
					try
					{	
						// When the socket is not connected, the payload is discarded without any
						// callback.
						if (SocketHandler.getInstance().isConnected()) 
						{
							
							OutputStream socketOutput = SocketHandler.getInstance().getSocket().getOutputStream();
							socketOutput.write(pendingPayload.getPayload());
	                        socketOutput.flush();
						}
					}
					catch(Throwable exp)
					{
						exp.printStackTrace();
						
						// A failed write reports connectionLost on the executor thread, then the
						// loop continues with any remaining payloads.
						SocketConnection.getInstance().connectionLost();
					}
				}
			}
		}
	}
}
