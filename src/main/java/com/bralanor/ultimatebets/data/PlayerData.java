package com.bralanor.ultimatebets.data;

/**
 * This class is used for setting the player data.
 */
public class PlayerData {
	private String playerName;

	public long getPlayerID() {
		return playerID;
	}

	private long playerID;
	private String imageURL;
	/**
	 * Selection is UI state. The equals method below ignores it.
	 */
	private boolean isSelected = false;
	private int level;
	private boolean isOnline;

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	/**
	 * This is the getter method to get the level
	 * @return int
	 */	
	public int getLevel() {
		return level;
	}

	/**
	 * This is the Constructor to set the player data
	 * @param  playerID,playerName,imageURL,level
	 */
	public PlayerData(long playerID,String playerName, String imageURL,int level) {
		super();
		this.playerName = playerName;
		this.imageURL = imageURL;
		this.playerID = playerID;
		this.level = level;
	}

	/**
	 * This constructor chains to the four-argument one, so isOnline is set only after the other
	 * fields.
	 */
	public PlayerData(long playerID, String playerName, String imageURL, int level, boolean isOnline) {
		this(playerID, playerName, imageURL, level);
		this.isOnline = isOnline;
	}

	/**
	 * This is the getter method to get isSelected object
	 * @return Boolean
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * This is the setter method to set the selected
	 * @param  isSelected
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * This is the getter method to get the image URL
	 * @return String
	 */
	public String getImageURL() {
		return imageURL;
	}

	/**
	 * This is the getter method to get the playername
	 * @return String
	 */
	public String getPlayerName() {
		return playerName;
	}

	/**
	 * Two players are equal when their player IDs match.
	 * @param  o
	 * @return boolean
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof PlayerData) {
			PlayerData pd = (PlayerData)o;
			if (pd.getPlayerID() == this.getPlayerID()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;			
		}
	}	
}
