package com.bralanor.ultimatebets.data;

/**
 * This Data class contains the details of the player's tournament
 */
public class PlayerDetails {
	public String getName() {
		return name;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public int getLevelCount() {
		return levelCount;
	}

	public int getOutOff() {
		return outOff;
	}

	public long getTimeleftforBonus() {
		return timeleftforBonus;
	}

	String name;
	String leagueName;
	int levelCount;
	int outOff;
	long timeleftforBonus;
	/**
	 * The array is stored without copying, so it shares state with the caller.
	 */
	int[] outOffs;

	/**
	 * This is the Constructor to set the players data
	 * @param  name,leaguename,levelCount,outOff,timeLeft,outOffs
	 */
	public PlayerDetails(String name, String leaguename, int levelCount, int outOff, long timeLeft, int[] outOffs) {
		super();
		this.name = name;
		this.leagueName = leaguename;
		this.levelCount = levelCount;
		this.outOff = outOff;
		this.timeleftforBonus = timeLeft;
		this.outOffs = outOffs;
	}

	public int[] getOutOffs() {
		return outOffs;
	}
}
