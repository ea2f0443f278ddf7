/*
 * Holds one player's entry for a room: a long id, a name, an integer points value, an image name
 * and a long bet amount. It converts them field by field to and from JSON. toJSON extends the base
 * object with five keys, and fromJSON reads the same five keys after the base has read its part.
 * The key names in the two methods must therefore stay identical.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class RoomPlayerDetails extends AbstractMessage {

    private long fbUId;
    private String name;
    private int points;
    private String botImageName;
    private long betAmt;

    /**
     * Leaves both strings null and the numbers zero until fromJSON or the setters fill them.
     */
    public RoomPlayerDetails(){
        super(7340037, 0, 0);
    }

    public RoomPlayerDetails(long receiverId,long playerId,long fbUId,String name,int points,String botImageName,long betAmt){
        super(7340037, receiverId, playerId);
        this.fbUId = fbUId;
        this.name = name;
        this.points = points;
        this.botImageName = botImageName;
        this.betAmt = betAmt;
    }

    public long getFbUId() {
        return fbUId;
    }

    public void setFbUId(long fbUId) {
        this.fbUId = fbUId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getBotImageName() {
        return botImageName;
    }

    public void setBotImageName(String botImageName) {
        this.botImageName = botImageName;
    }

    public long getBetAmt() {
        return betAmt;
    }

    public void setBetAmt(long betAmt) {
        this.betAmt = betAmt;
    }

    /**
     * Base fields are left out of this text, and a null name or image name prints as "null".
     */
    public String toString(){
        return "RoomPlayerDetails{" +
                "fbUId="+
                fbUId+
                ","+
                "name="+
                name+
                ","+
                "points="+
                points+
                ","+
                "botImageName="+
                botImageName+
                ","+
                "betAmt="+
                betAmt+
                "}";
    }

    public JSONObject toJSON() throws IOException {
        JSONObject json = super.toJSON();
        json.put("fbUId", fbUId);
        json.put("name", name);
        json.put("points", points);
        // String fields go in as they are, so a null name or image name is handed to put
        // unchanged.
        json.put("botImageName", botImageName);
        json.put("betAmt", betAmt);
        return json;
    }

    public void fromJSON(String jsonStr) throws IOException
    {
        // The base part is read first, then the string is parsed again; if a read throws, fields
        // assigned before it keep their new values and later ones keep their old values.
        super.fromJSON(jsonStr);
        JSONObject json = new JSONObject(jsonStr);
        this.fbUId = json.getLong("fbUId");
        this.name = json.getString("name");
        this.points = json.getInt("points");
        this.botImageName = json.getString("botImageName");
        this.betAmt = json.getLong("betAmt");
    }

}
