/*
 * Describes one seat: its number, state, occupying Player, balance and fbuid. It is serialised to
 * JSON with the player nested as its own object. Decoding rebuilds that nested player through
 * MessageFactory, using the int classID read from inside the nested object. So whatever
 * player.toJSON() writes must include that key for fromJSON to work.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class TableSeat extends AbstractMessage {
    private int id;
    private int state;
    /**
     * Must be non-null before toJSON runs, because toJSON calls player.toJSON() directly and would
     * throw NullPointerException otherwise.
     */
    private Player player;
    private long seatPlayerBalance;
    private long fbuid;

    /**
     * Empty instance for decoding. The numeric fields stay zero and player stays null until
     * fromJSON or the setters fill them.
     */
    public TableSeat() {
        super(4194320, 0, 0);
    }

    public TableSeat(long toID, long playerID, int id, int state, Player player, long seatPlayerBalance, long fbuid) {
        super(4194320, toID, playerID);
        this.id = id;
        this.state = state;
        this.player = player;
        this.seatPlayerBalance = seatPlayerBalance;
        this.fbuid = fbuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public long getSeatPlayerBalance() {
        return seatPlayerBalance;
    }

    public void setSeatPlayerBalance(long seatPlayerBalance) {
        this.seatPlayerBalance = seatPlayerBalance;
    }

    public long getFbuid() {
        return fbuid;
    }

    public void setFbuid(long fbuid) {
        this.fbuid = fbuid;
    }

    @Override
    public String toString() {
        // The player part is printed through Player's own toString; a missing player prints as
        // "null".
        return "TableSeat{" +
                "id=" + id +
                ",state=" + state +
                ",player=" + player +
                ",seatPlayerBalance=" + seatPlayerBalance +
                ",fbuid=" + fbuid +
                '}';
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject jsonObject = super.toJSON();
        jsonObject.put("id", id);
        jsonObject.put("state", state);
        // The player is nested as a separate JSON object rather than flattened, so its keys sit
        // apart from seat keys such as "id".
        jsonObject.put("player", player.toJSON());
        jsonObject.put("seatPlayerBalance", seatPlayerBalance);
        jsonObject.put("fbuid", fbuid);

        return jsonObject;
    }

    @Override
    public void fromJSON(String message) throws IOException {
        super.fromJSON(message);
        JSONObject jsonObject = new JSONObject(message);
        id = jsonObject.getInt("id");
        state = jsonObject.getInt("state");
        // The nested "player" object is fetched twice. The first read takes its int "classID",
        // which tells MessageFactory which message to build. The second read passes the object as
        // text for that message to parse. The cast throws ClassCastException if the factory
        // returns anything other than a Player.
        player = (Player) MessageFactory.createMessage(jsonObject.getJSONObject("player").getInt("classID"), jsonObject.getJSONObject("player").toString());
        seatPlayerBalance = jsonObject.getLong("seatPlayerBalance");
        fbuid = jsonObject.getLong("fbuid");
    }
}
