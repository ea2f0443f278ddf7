package com.bralanor.android.teenpatti.messagehandlinglibrary;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.bralanor.android.platform.socketconnectionlibrary.SocketConnection;
import com.bralanor.android.platform.socketconnectionlibrary.SocketConnection.MainThreadCallbackInterface;
import com.bralanor.android.platform.socketconnectionlibrary.utils.Frame;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketConversionUtils;
import com.bralanor.android.platform.socketconnectionlibrary.utils.SocketData;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.DisconnectionHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.DisconnectionHandlerUtils;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView.ReconnectionStates;
import com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler.ReconnectionView.ReconnectionViewCallback;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.MessageFactory;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic.SignalStrengthStates;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class will interact with other lower layers inorder to communicate back to the Application layer.
 */
public class MessageHandler implements MainThreadCallbackInterface,  ReconnectionViewCallback{
	// This class's instance. 
	private static MessageHandler instance = null;
	
	// Protected Constructor
	// Singleton pattern
	protected MessageHandler(){
		
	}
	
	/**
	 * Get only the class instance
	 * @return Class Instance.
	 */
	public static MessageHandler getInstance(){
		if(instance == null){
			instance = new MessageHandler();
		}
		return instance;
	}
	
	/************************************************************
	 * 				Variables
	 ***********************************************************/
	private SocketConnectionCallback socketConnectionCallback = null;
	private MessageHandlerCallbacks messageCallBack = null; // Always a single listener listens to the messages coming from Server
	private ReconnectionView reconnectionView = null; // View for showing a popup to display internet issues
	
	
	private boolean isQueuing = false; // Used to queue the Socket msg for processing later
	private List<AbstractMessage> queuedMessages = new ArrayList<AbstractMessage>(); // Queue for keeping the socket messages
	
	// Callbacks for the socket connection state
	public interface SocketConnectionCallback{
		void socketConnected();
		void connectionLost();
		void setSignalStrength(SignalStrengthStates currentState);
	}
	
	// Method to receive the message from socket
	public interface MessageHandlerCallbacks{
		void receivedMessage(AbstractMessage abstractMessage);
	}
	
	
	
	/**
	 * initiate the necessary parameters. This should be called before any other method
	 * @param mainActivity activity used for UI thread work
	 * @param viewHolder holder for the reconnection popup
	 */
	public void initiateHandler(Activity mainActivity, ViewGroup viewHolder) {
		// Must run before hideReconnectionPopup or connectionLost, which use the stored activity
		// directly.
		DisconnectionHandlerUtils.getInstance().setMainActivity(mainActivity);
		DisconnectionHandlerUtils.getInstance().setPopupHolder(viewHolder);
	}
	
	/**
	 * Initiate Socket connection
	 * @param host
	 * @param port
	 * @param callBackHandler
	 */
	public void initiateConnection(String host, short port, SocketConnectionCallback callBackHandler) {
		// Required: socketConnected, connectionLost and setConnectionStrength call this callback
		// without a null check.
		this.socketConnectionCallback = callBackHandler;
		
		// Host and port are kept globally in SocketData and read later by the connection.
		SocketData.set_host(host);
		SocketData.set_port(port);
		
		this.connectToSocket();
	}
	
	public void setMessageHandler(MessageHandlerCallbacks messageHandler) {
		this.messageCallBack = messageHandler;
	}
	
	/**
	 * While queuing, incoming messages are held until flushQueuedMessages.
	 */
	public void startQueuing(){
		this.isQueuing = true;
	}
	
	public void flushQueuedMessages() {
		// Delivers in arrival order, oldest first.
		while(!this.queuedMessages.isEmpty()){
			AbstractMessage message = this.queuedMessages.get(0);
			this.queuedMessages.remove(0);
			this.sendBackReceivedMessage(message);
		}
		
		// Cleared last. messageReceived keeps queuing while the list is non-empty, which preserves
		// order.
		this.isQueuing = false;
	}
	
	/**
	 * Start Checking for Ping Pong
	 * @param interval
	 * @param responseCount
	 * @param userID
	 */
	public void startHeartbeat(short interval, short responseCount, long userID){
		DisconnectionHandler.getInstance().initialize(interval, responseCount, userID);
		DisconnectionHandler.getInstance().startInternetChecker();
	}
	
	/**
	 * Stop Checking for Ping Pong
	 */
	public void shopHeartbeat() {
		DisconnectionHandler.getInstance().stopInternetChecker();
	}
	
	/**
	 * Stop Checking for Ping Pong and disconnect from socket
	 */
	public void closeConnection(){
		DisconnectionHandler.getInstance().stopInternetChecker();
		SocketConnection.getInstance().disconnect();
	}
	
	/**
	 * Send the message to the socket
	 * @param message - Abstract Message that should be sent to the socket
	 */
	public void sendMessage(AbstractMessage message){
		// When the socket is not connected, the message is dropped without notice.
		if(SocketConnection.getInstance().isConnected()){
			Frame frame = null;
			try {
				frame = new Frame(
						message.getClassID(), 
						message.getReceiverID(), 
						SocketConversionUtils.stringToHex(message.toJSON().toString()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			SocketConnection.getInstance().sendMessage(frame);
		}
	}
	
	/**
	 * Is the socket is connected
	 * @return
	 */
	public boolean isSocketConnected(){
		return SocketConnection.getInstance().isConnected();
	}
	
	/**
	 * Shows the Re-connection Popup to the client
	 * @param callback callback for handling the events within the library
	 * @param currentState state shown when the network is available
	 */
	public void showReconnectionPopup(final ReconnectionViewCallback callback, final ReconnectionStates currentState){
		// The heartbeat and socket are closed before the popup is shown.
		this.closeConnection();
		
		if(DisconnectionHandlerUtils.getInstance().getMainActivity() != null){
			// The view is created and updated on the UI thread. It is created once and reused
			// until hideReconnectionPopup clears it.
			DisconnectionHandlerUtils.getInstance().getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(MessageHandler.this.reconnectionView == null){
						MessageHandler.this.reconnectionView = new ReconnectionView(callback);
					}
					
					boolean hasNetwork = DisconnectionHandlerUtils.getInstance().hasNetwork(DisconnectionHandlerUtils.getInstance().getMainActivity());
					// Without a network, NETWORK_OFF is shown instead of the requested state.
					if(!hasNetwork){
						MessageHandler.this.reconnectionView.setState(ReconnectionStates.NETWORK_OFF);
					}else{
						// Network is there
						MessageHandler.this.reconnectionView.setState(currentState);
					}
				}
			});
		}
	}
	
	/**
	 * To Hide the popup
	 */
	public void hideReconnectionPopup(){
		if(this.reconnectionView != null){
			DisconnectionHandlerUtils.getInstance().getMainActivity().runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Checked again because an earlier queued runnable may already have hidden and
					// cleared the view.
					if(MessageHandler.this.reconnectionView != null){
						MessageHandler.this.reconnectionView.hide();
						MessageHandler.this.reconnectionView = null;
					}
				}
			});
		}
	}
	
	/**
	 * Sets the state of connection for showing the wifi
	 * @param currentState
	 * 
	 */
	public void setConnectionStrength(SignalStrengthStates currentState) {
		socketConnectionCallback.setSignalStrength(currentState);
	}
	
	/************************************************************
	 * 				Specific Layer Callbacks
	 ***********************************************************/
	@Override
	public void socketConnected() {
		// A successful connect turns auto reconnect back on.
		DisconnectionHandlerUtils.getInstance().setAutoReconnect(true);
		this.hideReconnectionPopup();
		
		this.socketConnectionCallback.socketConnected();
	}

	@Override
	public void messageReceived(Frame frame){
		try {
			AbstractMessage message;

			message = MessageFactory.createMessage(frame.getMessageClassID(), SocketConversionUtils.hexToString(frame.getPayload()));
			if(message != null){
				message.setReceiverID(frame.getReceiverID());
				
				// Any message that parses counts as a heartbeat response.
				DisconnectionHandler.getInstance().gotResponse();
				
				// Messages of class 0x100008 only refresh the heartbeat. They are never delivered
				// or queued.
				if(message.getClassID() != 0x100008){
					// Also queues when the list is non-empty, so a direct delivery never overtakes
					// queued messages.
					if(!this.isQueuing && this.queuedMessages.isEmpty()){
						this.sendBackReceivedMessage(message);
					}else{
						this.queuedMessages.add(message);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void connectionLost() {
		// Stops the heartbeat and the socket before the application is told.
		closeConnection();
		
		// Give back to the application that the connection is lost.
		this.socketConnectionCallback.connectionLost();
		
		if(DisconnectionHandlerUtils.getInstance().isAutoReconnect()){
			DisconnectionHandlerUtils.getInstance().getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Handler handler = new Handler();
					// The Handler is created on the UI thread, so waitAndConnect runs there, one
					// second later.
					handler.postDelayed(waitAndConnect, 1000);
				}
			});
		}else{
			// With auto reconnect off, the connecting flag is cleared so startAutoReconnect can
			// begin a new attempt.
			DisconnectionHandlerUtils.getInstance().setConnectingSocket(false);
		}
	}
	/************************************************************
	 * 				Specific Layer Callbacks
	 ***********************************************************/
	
	private Runnable waitAndConnect = new Runnable() {
		@Override
		public void run() {
			connectToSocket();
		}
	};
	

	
	/************************************************************
	 * 				Internal Private Methods
	 ***********************************************************/
	
	/**
	 * Initiate new connection to Socket
	 */
	private void connectToSocket(){
		// Set before connecting so startAutoReconnect does not start a second attempt.
		DisconnectionHandlerUtils.getInstance().setConnectingSocket(true);
		SocketConnection.getInstance().initiateConnection(MessageHandler.this);
	}
	
	/**
	 * Restart the Auto Reconnect
	 */
	private void restartAutoConnection() {
		DisconnectionHandlerUtils.getInstance().setAutoReconnect(true);
		this.connectToSocket();
	}
	
	private void sendBackReceivedMessage(AbstractMessage message) {
		if(this.messageCallBack != null){
			this.messageCallBack.receivedMessage(message);
		}
	}
	/************************************************************
	 * 				Internal Private Methods
	 ***********************************************************/

	
	/*********************************************************************
	 * 	Reconnection popup callback
	 *********************************************************************/
	@Override
	public void startAutoReconnect() {
		// Ignored while a connection attempt is already in progress.
		if(!DisconnectionHandlerUtils.getInstance().isConnectingSocket()){
			this.restartAutoConnection();
		}
	}
}
