package com.bralanor.android.teenpatti.messagehandlinglibrary.disconnectionHandler;

import com.bralanor.android.teenpatti.messagehandlinglibrary.MessageHandler;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.HeartBeatRequest;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic;
import com.bralanor.android.teenpatti.messagehandlinglibrary.utils.SignalStrengthLogic.SignalStrengthStates;

import java.util.Timer;
import java.util.TimerTask;

/**
 * handles making HeartbeatRequest and obtaining HeartbeatResponse from server for periodic checking of Internet Signal Strength
 */
public class DisconnectionHandler {

    private static DisconnectionHandler instance = null;

    private int intervalInSeconds = 2;
    private short responseCount = 5;
    private HeartBeatRequest heartbeatRequest = null;
    private boolean[] pingList;//this is where the past heartbeat results are stored
    private boolean gotResponseFromServer = false;
    private Timer checkTimer = null;

    private boolean runningDisconnectionCheker;

    protected DisconnectionHandler() {

    }

    public static DisconnectionHandler getInstance() {
        if (instance == null) {
            instance = new DisconnectionHandler();
        }
        return instance;
    }

    /**
     * intialize this service
     * @param intervalInSeconds
     * @param responseCount no of ping requests to be send
     * @param playerID
     */
    public void initialize(short intervalInSeconds, short responseCount , long playerID)
    {
        // Value is stored in milliseconds despite the field name; for example 2 seconds becomes
        // 2000 and is passed straight to Timer.schedule as both delay and period.
        this.intervalInSeconds = intervalInSeconds * 1000 ;
        this.responseCount=responseCount;
        // Window length equals responseCount; a responseCount of 0 makes setPingList write index
        // -1 and fail on the first tick.
        this.pingList=new boolean[responseCount];
        // Must run after pingList is allocated so the new window starts all true rather than all
        // false.
        resetHeartbeat();
        this.heartbeatRequest = new HeartBeatRequest(-1, playerID,0);

    }

    /**
     * start the requesting process
     */
    public void startInternetChecker()
    {
        // Guards against scheduling a second timer while one is already running; without it two
        // tasks would shift the window twice per interval.
        if(!runningDisconnectionCheker)
        {
            runningDisconnectionCheker = true;
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run(){
                    // Records the previous interval's result before clearing the flag; reversing
                    // these two lines would always record false.
                    setPingList();
                    gotResponseFromServer = false;
                    checkConnectionType();
                }

            };
            // Non-daemon timer thread, so it keeps the process alive until stopInternetChecker
            // cancels it.
            checkTimer = new Timer("heartbeatTimer", false);
            checkTimer.schedule(timerTask, intervalInSeconds,intervalInSeconds);
        }
    }

    /**
     * stop the requesting process
     */
    public void stopInternetChecker()
    {
        resetHeartbeat();
        runningDisconnectionCheker = false;
        if(checkTimer != null) {
            checkTimer.cancel();
            checkTimer = null;
        }
    }

    /**
     * should be called after receiving a HeartbeatResponse
     */
    public void gotResponse()
    {
        gotResponseFromServer = true; // mark response as received
    }

    /**
     * utility method, sets the ping list with latest values, ultimately holding the
     * bool responses of past (no_of_requests_you_want_to_send) responses
     */
    private void setPingList()
    {
        // With responseCount 5, slots 1 to 4 move to 0 to 3 and slot 4 gets the latest result,
        // dropping the oldest.
        int endPos = responseCount -1;
        //shift older results left so the newest one goes at the end
        for (int i = 0; i < endPos; i++) {
            pingList[i] = pingList[i + 1];
        }

        pingList[endPos] = gotResponseFromServer;
    }

    /**
     * responsible to determining the current status of internet, just an abstraction layer
     * and will try to send HeartbeatRequest to Verify the status
     */
    private void checkConnectionType()
    {
        //check past records and get signalStrength from SignalStrengthLogic
        SignalStrengthStates currentState = SignalStrengthLogic.getSignalStrength(pingList);
        MessageHandler.getInstance().setConnectionStrength(currentState);//update signalStregth in messageHandler

        // On disconnection the timer is cancelled before connectionLost is reported, so no further
        // heartbeats are sent until startInternetChecker is called again.
        if(currentState == SignalStrengthStates.DISCONNECTED)
        {
            stopInternetChecker();
            MessageHandler.getInstance().connectionLost();
        }
        else
        {
            this.heartbeatRequest.setMsgId(0);
            MessageHandler.getInstance().sendMessage(heartbeatRequest);
        }
    }

    /**
     * resets the heartbeat related fields
     */
    private void resetHeartbeat()
    {
        gotResponseFromServer = false;// initialise gotresponse from server to false
        if(pingList != null)
        {
            for(int i =0;i< pingList.length; ++i) {
                // Starting all true means a fresh window reads as fully connected until real
                // misses accumulate.
                pingList[i] = true;//initialize ping list with true
            }
        }

    }

}
