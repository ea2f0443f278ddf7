/*
 * Carries a player ID, a type code and two flags, bootout and tournament, as a message. They are
 * added to the base JSON and read back under keys equal to the field names. The base class handles
 * the addressing IDs passed to the constructor, while this class handles only these four values.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TakeToLobby extends AbstractMessage {

    /**
     * Kept separate from the playerID handed to the base constructor. The constructor takes both,
     * so the two IDs can differ in one message.
     */
    private long gplayerID;
    /**
     * Int code passed through unchanged. This class gives no meaning to any value.
     */
    private int type;
    private boolean bootout;
    private boolean tournament;

    /**
     * Empty instance for decoding. The ID and type stay zero and both flags stay false until
     * fromJSON or the setters fill them.
     */
    public TakeToLobby() {
        super(4194329, 0, 0);
    }

    /**
     * The first three parameters are all long, so passing gplayerID in the toID or playerID
     * position compiles without error and only shows up as wrong routing or a wrong ID.
     */
    public TakeToLobby(long toID, long playerID, long gplayerID, int type, boolean bootout, boolean tournament) {
        super(4194329, toID, playerID);
        this.gplayerID = gplayerID;
        this.type = type;
        this.bootout = bootout;
        this.tournament = tournament;
    }

    public long getGplayerID() {
        return gplayerID;
    }

    public void setGplayerID(long gplayerID) {
        this.gplayerID = gplayerID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isBootout() {
        return bootout;
    }

    public void setBootout(boolean bootout) {
        this.bootout = bootout;
    }

    public boolean isTournament() {
        return tournament;
    }

    public void setTournament(boolean tournament) {
        this.tournament = tournament;
    }

    /**
     * Prints only the four fields declared here, not the base-class fields.
     */
    @Override
    public String toString() {
        return "TakeToLobby{" +
                "gplayerID=" + gplayerID +
                ",type=" + type +
                ",bootout=" + bootout +
                ",tournament=" + tournament +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("gplayerID", gplayerID);
        jsonObject.put("type", type);
        jsonObject.put("bootout", bootout);
        jsonObject.put("tournament", tournament);

        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        // Base fields are restored first, then the text is parsed again. Each of the four keys is
        // read with the getter matching its field type.
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        gplayerID = jsonObject.getLong("gplayerID");
        type = jsonObject.getInt("type");
        bootout = jsonObject.getBoolean("bootout");
        tournament = jsonObject.getBoolean("tournament");

    }

}
