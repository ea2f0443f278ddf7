/*
 * Carries three announcement strings as an AbstractMessage. They are set once by the constructor
 * and exposed only through getters.
 */
package com.bralanor.ultimatebets.dummyserver;

import com.bralanor.ultimatebets.common.AbstractMessage;

public class WinnerAnnounce extends AbstractMessage {
	
	private String announcement1 = "";
	private String announcement2 = "";
	private String announcement3 = "";
	
	/**
	 * The "" field defaults are always overwritten here, so null arguments stay null.
	 */
	public WinnerAnnounce(String announcement1,String announcement2,String announcement3 ) {
		this.announcement1 = announcement1;
		this.announcement2 = announcement2;
		this.announcement3 = announcement3;
		
	}

	public String getAnnouncement1() {
		return announcement1;
	}

	public String getAnnouncement2() {
		return announcement2;
	}
	
	public String getAnnouncement3() {
		return announcement3;
	}
	
}
