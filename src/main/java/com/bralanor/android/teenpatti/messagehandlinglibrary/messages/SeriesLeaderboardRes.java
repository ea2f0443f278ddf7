/*
 * Answers a leaderboard request with a series id, a numeric type and a list of SeriesLeaderboard
 * rows, under its own fixed message code. Each row is itself a message type with its own toJSON
 * and fromJSON. The list as a whole is converted through WrapperJSONType in both directions.
 * toString embeds the list's string form, so each row prints through SeriesLeaderboard.toString.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class SeriesLeaderboardRes extends AbstractMessage {
   
    private long                seriesId;
    private int                 type;
    /**
     * Rows keep the order of whatever list the constructor, the setter or readList supplied.
     * Nothing in this class sorts them by rank.
     */
    private List<SeriesLeaderboard>    seriesLeaderboard;

    public SeriesLeaderboardRes() {
        super(13631497, 0, 0);
    }

    public SeriesLeaderboardRes(long receiverID, long playerID, long seriesId, int type, List<SeriesLeaderboard> seriesLeaderboard) {
        super(13631497, receiverID, playerID);

        this.seriesId = seriesId;
        this.type = type;
        this.seriesLeaderboard = seriesLeaderboard;
    }

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SeriesLeaderboard> getSeriesLeaderboard() {
        return seriesLeaderboard;
    }

    public void setSeriesLeaderboard(List<SeriesLeaderboard> seriesLeaderboard) {
        this.seriesLeaderboard = seriesLeaderboard;
    }
    
    public String toString() {
        return "SeriesLeaderboardRes{seriesId=" + seriesId
             +",type=" + type
             +",seriesLeaderboard=" + seriesLeaderboard
             + "}";
    }
    
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();

        jsonObject.put("seriesId", seriesId);
        jsonObject.put("type", type);
        // The whole row list becomes one nested JSONObject under "seriesLeaderboard". Its content
        // is produced by WrapperJSONType, not by this method.
        jsonObject.put("seriesLeaderboard", new WrapperJSONType().getJSONObject(seriesLeaderboard));
      
        return jsonObject;

    }

    public void fromJSON(String serializedData) throws IOException {

        super.fromJSON(serializedData);

        JSONObject jsonObject = new JSONObject(serializedData);

        seriesId = jsonObject.getLong("seriesId");
        type = jsonObject.getInt("type");
        // The result of readList is assigned straight to the typed field. No element-type check on
        // the rows happens in this method.
        seriesLeaderboard = new WrapperJSONType().readList(jsonObject.getJSONObject("seriesLeaderboard"));
      
    }

}
