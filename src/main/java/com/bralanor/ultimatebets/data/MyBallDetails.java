/*
 * Builds the list of at most six recent balls to display, taking the tail of the server's ball
 * list and then appending local MyBall entries.
 */
package com.bralanor.ultimatebets.data;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetail;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.BallDetails;
import com.bralanor.ultimatebets.common.MyBall;

import java.util.ArrayList;

/**
 * This class is used for setting the MyBallDetails.
 */
public class MyBallDetails {
	/**
	 * Number of balls kept for display
	 */
	public static final int viewCount = 6;
	ArrayList<BallDetail> ballsTobeUsed = new ArrayList<BallDetail>();

	public ArrayList<BallDetail> getBallsTobeUsed() {
		return ballsTobeUsed;
	}

	public MyBallDetails(BallDetails ballDetails, MyBall... myBall) {
		// Keeps only the last viewCount balls; for example, with 9 balls indexDiff is 3 and
		// subList(3, 9) keeps six.
		if (viewCount >= ballDetails.getBallDetails().size()) {
			ballsTobeUsed = new ArrayList<BallDetail>(ballDetails.getBallDetails());
		} else {
			int indexDiff = ballDetails.getBallDetails().size() - viewCount;
			ballsTobeUsed = new ArrayList<BallDetail>(ballDetails.getBallDetails().subList(indexDiff, ballDetails.getBallDetails().size()));
		}
		// Calling with no MyBall arguments gives an empty array, not null; null occurs only if a
		// caller passes null explicitly.
		if (myBall != null) {
			for (int i = 0; i < myBall.length; i++) {
				BallDetail ball = new BallDetail(1, 1, myBall[i].getOverNumber(), myBall[i].getBallNumber(), myBall[i].getType(), 1, false, false, false, false, false);
				ballsTobeUsed.add(ball);
			}
		}
		// Drops the oldest balls from the front after appending; for example, six kept plus two
		// appended removes the first two.
		while (ballsTobeUsed.size() > 6) {
			ballsTobeUsed.remove(0);
		}
	}

	/**
	 * Returns the count, not the last index; six balls give 6.
	 */
	public int getLastBallIndex() {
		return ballsTobeUsed.size();
	}
}
