/*
 * Single shared entry point that connects the socket, sends frames and passes socket events to one
 * MainThreadCallbackInterface controller. initiateConnection connects on a separate thread and
 * starts a MessageReceiver, and sendMessage encodes frames for MessageSender. Received frames and
 * lost connections come back through messageReceived and connectionLost.
 */
package com.bralanor.android.platform.socketconnectionlibrary;

import com.bralanor.android.platform.socketconnectionlibrary.utils.BinaryFrameEncoder;
import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketHandler;

public class SocketConnection 
{
	
	private boolean serviceBinded =false;
	private MainThreadCallbackInterface libraryController = null;
	private MessageSender messageSender = null;
	
	private static SocketConnection instance = null;
	
	protected SocketConnection()
	{
		messageSender =new MessageSender();
	}

	public static SocketConnection getInstance()
	{
		if(instance== null)
		{
			instance = new SocketConnection();
		}
		return instance;
	}

	public void setLibraryController(MainThreadCallbackInterface controller) 
	{
		libraryController = controller;
	}

	public void initiateConnection(MainThreadCallbackInterface controller) 
	{	
		libraryController = controller;
		if (!serviceBinded)
		{
			Thread connectThread = new Thread(new Runnable() 
			{
				public void run()
				{
					boolean connectionStatus = SocketHandler.getInstance().connectSocket();
					if(connectionStatus)
					{
						new MessageReceiver().start();
						
						// The receiver starts first, so messageReceived can reach the controller
						// before socketConnected does.
						libraryController.socketConnected();
					}
					else
					{
						connectionLost();
					}
				}
			});
			connectThread.setName("connectThread");
			connectThread.start();
		}
	}
	public void disconnect()
	{		
		SocketHandler.getInstance().closeSocket();
	}
	
	/**
	 * These methods forward straight to the controller on the calling thread, which may be the
	 * connect, receiver or sender thread. A controller must therefore be set before the first
	 * event.
	 */
	public void connectionLost()
	{
		libraryController.connectionLost();
	}
	
	/**
	 * Encodes the frame now, but the bytes are written later on the sender's thread.
	 */
	public void sendMessage(Frame frame)
	{
		byte[] payLoad =BinaryFrameEncoder.getInstance().encode(frame);
		messageSender.sendMessageBytes(payLoad);
	}
	
	public boolean isConnected()
	{
		return SocketHandler.getInstance().isConnected();
	}
	
	public void messageReceived(Frame frame)
	{
		libraryController.messageReceived(frame);
	}
	
	public interface MainThreadCallbackInterface 
	{
		public void socketConnected();
		public void connectionLost();
		public void messageReceived(Frame frame);
	}
}
