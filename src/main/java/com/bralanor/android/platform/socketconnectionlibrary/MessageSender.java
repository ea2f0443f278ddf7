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
	public void sendMessageBytes(byte[] payload) 
	{
		try
		{	
			ObjectCreation ack = new ObjectCreation(payload);	
			MessageDisPatcher dispatcher = new MessageDisPatcher();
			dispatcher.messageQueue.add(ack);
			executorService.submit(dispatcher);
		}
		catch(Exception exp)
		{			
			exp.printStackTrace();		
		}
	}
	public class ObjectCreation
	{
		private byte[] payLoad;

		public ObjectCreation(byte[] payload)
		{
			payLoad =payload;
		}
		public byte[] getPayload()
		{
			return payLoad;
		}
	}
	private static class MessageDisPatcher implements Runnable
	{
		private BlockingQueue<ObjectCreation> messageQueue = new LinkedBlockingQueue<ObjectCreation>();
		public void run() 
		{
			synchronized (messageQueue) 
			{
				List<ObjectCreation> sessionFramePair = new ArrayList<ObjectCreation>(messageQueue.size());
				messageQueue.drainTo(sessionFramePair);
				
				for(ObjectCreation session : sessionFramePair) 
				{
					try
					{	
						if (SocketHandler.getInstance().isConnected()) 
						{
							
							OutputStream messageSender = SocketHandler.getInstance().getSocket().getOutputStream();
							messageSender.write(session.getPayload());
	                        messageSender.flush();
						}
					}
					catch(Throwable exp)
					{
						exp.printStackTrace();
						
						SocketConnection.getInstance().connectionLost();
					}
				}
			}
		}
	}
}
