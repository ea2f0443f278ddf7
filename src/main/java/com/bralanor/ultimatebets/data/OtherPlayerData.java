package com.bralanor.ultimatebets.data;

/**
 * This class is used for setting the data for the other players
 */
public class OtherPlayerData {
	private String name;
	private long totalChips;
	private long seriesChips;
	private long matchChips;
	private int matchRank;
	private int socialRank;
	private long profilePicID;
	private String botImageName;
	private int level;

	/**
	 * This is the getter method to get the player level
	 * @return int
	 */	
	public int getLevel() {
		return level;
	}

	/**
	 * This is the constructor method to set the player's data name,totalChips,seriesChips,matchChips,matchRank,socialRank,profilePicId,
	 * botImageName and the level.
	 * @param  name,totalChips,seriesChips,matchChips,matchRank,socialRank,profilePicId,botImageName,level
	 */	
	public OtherPlayerData(String name, long totalChips, long seriesChips, long matchChips, int matchRank, int socicalRank, long profilePicId, String BoatimageName, int level) {
		this.name = name;
		this.totalChips = totalChips;
		this.seriesChips = seriesChips;
		this.matchChips = matchChips;
		this.matchRank = matchRank;
		this.socialRank = socicalRank;
		this.profilePicID = profilePicId;
		this.botImageName = BoatimageName;
		this.level = level;
	}

	/**
	 * This is the getter method to get the bot image name
	 * @return String
	 */	
	public String getBotImageName() {
		return botImageName;
	}

	/**
	 * This is the setter method to set the bot image name
	 * @param  botImageName
	 */	
	public void setBotImageName(String botImageName) {
		this.botImageName = botImageName;
	}

	/**
	 * This is the getter method to get the name of the player
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * This is the setter method to set the name of the player
	 * @param  name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * This is the getter method to get the Total chips of the player
	 * @return long
	 */	
	public long getTotalChips() {
		return totalChips;
	}

	/**
	 * This is the setter method to set the total chips
	 * @param  totalChips
	 */	
	public void setTotalChips(int totalChips) {
		this.totalChips = totalChips;
	}

	/**
	 * This is the getter method to get the series chips of the player
	 * @return long
	 */	
	public long getSeriesChips() {
		return seriesChips;
	}

	/**
	 * This is the setter method to set the series chip amount 
	 * @param  seriesChips
	 */	
	public void setSeriesChips(int seriesChips) {
		this.seriesChips = seriesChips;
	}

	/**
	 * This is the getter method to get the match chips of the player
	 * @return long
	 */	
	public long getMatchChips() {
		return matchChips;
	}

	/**
	 * This is the setter method to set the match chips of the player
	 * @param  matchChips
	 */	
	public void setMatchChips(int matchChips) {
		this.matchChips = matchChips;
	}

	/**
	 * This is the getter method to get the match rank of the player
	 * @return int 
	 */	
	public int getMatchRank() {
		return matchRank;
	}

	/**
	 * This is the setter method to set the match rank
	 * @param  matchRank
	 */	
	public void setMatchRank(int matchRank) {
		this.matchRank = matchRank;
	}

	/**
	 * This is the getter method to get the social rank of the player.
	 * @return int
	 */	
	public int getSocialRank() {
		return socialRank;
	}

	/**
	 * This is the setter method to set the social rank
	 * @param  socialRank
	 */	
	public void setSocialRank(int socialRank) {
		this.socialRank = socialRank;
	}

	/**
	 * This is the getter method to get the ProfilePicID of the player
	 * @return long
	 */	
	public long getProfilePicID() {
		return profilePicID;
	}

	/**
	 * This is the setter method to set the Profile Picture Id of the player
	 * @param  profilePicID
	 */	
	public void setProfilePicID(int profilePicID) {
		this.profilePicID = profilePicID;
	}

}
