/*
 * Holds a snapshot of a live match for display: two sides' names, runs and overs, two current
 * players and the ones after them, a flag for which player is the baller, six string arrays of
 * entry data and the bet over. All values are set once in the constructor and read through
 * getters.
 */
package com.bralanor.ultimatebets.data;

/**
 * This data class is used for getting the data for the live match data.
 */
public class LiveMatchData {

	public String getBetOver() {
		return betOver;
	}

	/**
	 * Package-private fields, so code in the same package can change them even though the class
	 * has no setters.
	 */
	String country1,country2,runs1,runs2,overs1,overs2,player1,player1Next,player2,player2Next;
	boolean isPlayer1baller;
	/**
	 * The constructor stores these arrays as given, and the getters return the same references, so
	 * changing an array's contents changes this object's data.
	 */
	String[] entryleftdata1,entryleftdata2,entryleftdata3,entryrightdata1,entryrightdata2,entryrightdata3;
	String betOver;
	public String getCountry1() {
		return country1;
	}
	public String getCountry2() {
		return country2;
	}
	public String getPlayer1() {
		return player1;
	}
	public String getPlayer2() {
		return player2;
	}
	public boolean isPlayer1baller() {
		return isPlayer1baller;
	}
	public String[] getEntryleftdata1() {
		return entryleftdata1;
	}
	public String[] getEntryleftdata2() {
		return entryleftdata2;
	}
	public String[] getEntryrightdata1() {
		return entryrightdata1;
	}
	public String[] getEntryrightdata2() {
		return entryrightdata2;
	}
	public String[] getEntryleftdata3() {
		return entryleftdata3;
	}

	public String getRuns1() {
		return runs1;
	}
	public String getRuns2() {
		return runs2;
	}
	public String getOvers1() {
		return overs1;
	}
	public String getOvers2() {
		return overs2;
	}

	public String[] getEntryrightdata3() {
		return entryrightdata3;
	}
	/**
	 * Ten String parameters come in a row, so swapping two of them still compiles; callers must
	 * follow the parameter order exactly.
	 */
	public LiveMatchData(String country1, String country2, String runs1, String runs2, String overs1, String overs2, String player1, String player1Next, String player2, String player2Next,
			boolean isPlayer1baller, String[] entryleftdata1, String[] entryleftdata2, String[] entryleftdata3, String[] entryrightdata1, String[] entryrightdata2, String[] entryrightdata3, String betOver) {
		super();
		this.country1 = country1;
		this.country2 = country2;
		this.player1 = player1;
		this.player2= player2;
		this.player1Next = player1Next;
		this.player2Next = player2Next;
		this.isPlayer1baller = isPlayer1baller;
		this.entryleftdata1 = entryleftdata1;
		this.entryleftdata2 = entryleftdata2;
		this.entryleftdata3 = entryleftdata3;
		this.entryrightdata1 = entryrightdata1;
		this.entryrightdata2 = entryrightdata2;
		this.entryrightdata3 = entryrightdata3;
		this.betOver = betOver;
		this.runs1 = runs1;
		this.runs2 = runs2;
		this.overs1 = overs1;
		this.overs2 = overs2;
	}
	public String getPlayer1Next() {
		return player1Next;
	}
	public String getPlayer2Next() {
		return player2Next;
	}


}
