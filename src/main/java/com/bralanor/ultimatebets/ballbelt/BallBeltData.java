/*
 * Holds a BallDetails and a BetPerBallOdds together; both fields are package-private, assigned in
 * the constructor, and have no setters here.
 */
package com.bralanor.ultimatebets.ballbelt;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BetPerBallOdds;

public class BallBeltData {

	BallDetails ballDetails;
	BetPerBallOdds betPerBallOdds;
	
	public BallBeltData(BallDetails ballDetails, BetPerBallOdds betPerBallOdds){
		this.ballDetails=ballDetails;
		this.betPerBallOdds=betPerBallOdds;
		
	}
	
}
