/*
 * Bundles a tournament's name with two lists, its TournamentWinner results and its
 * WinnerSlabDetails points slabs, into one message with code 12582915. toJSON writes the name as a
 * plain field and each list as a nested object built by its own WrapperJSONType. fromJSON undoes
 * this in the same order after the superclass has read its part of the string. Unlike
 * TournamentWinnerList, the winners here travel alongside the slab data in a single message.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class TrnWinnerDetails extends AbstractMessage {

	private String tournamentName;

	private List<TournamentWinner> tournamentWinner;

	private List<WinnerSlabDetails> pointsSlab;

	/*
	 * Constructor with No Arguments
	 */
	public TrnWinnerDetails() {
		// Both constructors pass the same code, so an empty instance filled by fromJSON is tagged
		// the same as one built with arguments.
		super(12582915, 0, 0);
	}

	/*
	 * Constructor with Arguments
	 */
	public TrnWinnerDetails(long receiverID, long playerID,
			String tournamentName, List<TournamentWinner> tournamentWinner,
			List<WinnerSlabDetails> pointsSlab) {
		super(12582915, receiverID, playerID);
		this.tournamentName = tournamentName;
		this.tournamentWinner = tournamentWinner;
		this.pointsSlab = pointsSlab;
	}

	public String getTournamentName() {
		return tournamentName;
	}

	public void setTournamentName(String tournamentName) {
		this.tournamentName = tournamentName;
	}

	public List<TournamentWinner> getTournamentWinner() {
		return tournamentWinner;
	}

	public void setTournamentWinner(List<TournamentWinner> tournamentWinner) {
		this.tournamentWinner = tournamentWinner;
	}

	public List<WinnerSlabDetails> getPointsSlab() {
		return pointsSlab;
	}

	public void setPointsSlab(List<WinnerSlabDetails> pointsSlab) {
		this.pointsSlab = pointsSlab;
	}

	public String toString() {
		return "TrnWinnerDetails" + "{" + "tournamentName=" + tournamentName
				+ "," + "tournamentWinner=" + tournamentWinner + ","
				+ "pointsSlab=" + pointsSlab + "}";
	}

	public JSONObject toJSON() throws IOException {
		JSONObject jsonobject = super.toJSON();
		jsonobject.put("tournamentName", tournamentName);
		WrapperJSONType listTypeWrapper3 = new WrapperJSONType();
		// Each list gets its own wrapper instance, and the keys tournamentWinner and pointsSlab
		// are the only link to the reads in fromJSON.
		jsonobject.put("tournamentWinner", listTypeWrapper3
				.getJSONObject(tournamentWinner));
		WrapperJSONType listTypeWrapper4 = new WrapperJSONType();
		jsonobject.put("pointsSlab", listTypeWrapper4
				.getJSONObject(pointsSlab));
		return jsonobject;
	}

	public void fromJSON(String string) throws IOException {
		super.fromJSON(string);
		JSONObject jsonobject = new JSONObject(string);
		tournamentName = jsonobject.getString("tournamentName");
		WrapperJSONType listTypeWrapper3 = new WrapperJSONType();
		// readList returns a list built from the nested object, replacing whatever list was held
		// before this call.
		tournamentWinner = listTypeWrapper3.readList(jsonobject
				.getJSONObject("tournamentWinner"));
		WrapperJSONType listTypeWrapper4 = new WrapperJSONType();
		pointsSlab = listTypeWrapper4.readList(jsonobject
				.getJSONObject("pointsSlab"));
	}

}
