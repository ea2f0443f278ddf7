/*
 * Response message holding two typed lists, InstalledPlayers and CoolOffPlayers, and a
 * coolOffPeriodInMillis duration stored as a long. toJSON starts from the AbstractMessage JSON,
 * converts each list through its own new WrapperJSONType and stores it under the list's field
 * name, then adds the period. fromJSON lets the parent read the string, parses it again, and
 * rebuilds each list with readList from the matching nested object. The two list keys and the
 * period key must stay the same in both directions.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.WrapperJSONType;

import java.io.IOException;
import java.util.List;

public class InviteFriendsResponse extends AbstractMessage {

    private List<InstalledPlayers> installedPlayers;
    private List<CoolOffPlayers> coolOffPlayers;
    private long coolOffPeriodInMillis;

    /**
     * Both lists start null and the period 0 until setters or fromJSON fill them.
     */
    public InviteFriendsResponse() {
        super(2097186, 0, 0);
    }

    /**
     * The lists are stored by reference, so the caller and this message share the same list
     * objects.
     */
    public InviteFriendsResponse(long receiverID, long playerID, List<InstalledPlayers> installedPlayers, List<CoolOffPlayers> coolOffPlayers, long coolOffPeriodInMillis) {
        super(2097186, receiverID, playerID);
        this.installedPlayers = installedPlayers;
        this.coolOffPlayers = coolOffPlayers;
        this.coolOffPeriodInMillis = coolOffPeriodInMillis;
    }

    public List<InstalledPlayers> getInstalledPlayers() {
        return installedPlayers;
    }

    public void setInstalledPlayers(List<InstalledPlayers> installedPlayers) {
        this.installedPlayers = installedPlayers;
    }

    public List<CoolOffPlayers> getCoolOffPlayers() {
        return coolOffPlayers;
    }

    public void setCoolOffPlayers(List<CoolOffPlayers> coolOffPlayers) {
        this.coolOffPlayers = coolOffPlayers;
    }

    public long getCoolOffPeriodInMillis() {
        return coolOffPeriodInMillis;
    }

    public void setCoolOffPeriodInMillis(long coolOffPeriodInMillis) {
        this.coolOffPeriodInMillis = coolOffPeriodInMillis;
    }

    @Override
    public String toString() {
        return "InviteFriendsResponse{" +
                "installedPlayers=" + installedPlayers +
                ",coolOffPlayers=" + coolOffPlayers +
                ",coolOffPeriodInMillis=" + coolOffPeriodInMillis +
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {

        JSONObject jsonObject = super.toJSON();
        WrapperJSONType wrapper;

        // A new wrapper is made for each list, here and in fromJSON, so no wrapper instance is
        // reused between the two conversions.
        wrapper = new WrapperJSONType();
        jsonObject.put("installedPlayers", wrapper.getJSONObject(this.installedPlayers));

        wrapper = new WrapperJSONType();
        jsonObject.put("coolOffPlayers", wrapper.getJSONObject(this.coolOffPlayers));

        jsonObject.put("coolOffPeriodInMillis", this.coolOffPeriodInMillis);

        return jsonObject;

    }

    @SuppressWarnings("unchecked")

    @Override
    public void fromJSON(String jsonString) throws IOException {

        super.fromJSON(jsonString);

        JSONObject jsonObject = new JSONObject(jsonString);

        WrapperJSONType wrapper;

        wrapper = new WrapperJSONType();
        // The element types InstalledPlayers and CoolOffPlayers are given only as type arguments,
        // and erasure leaves them unchecked at runtime here.
        this.installedPlayers = wrapper.<InstalledPlayers>readList(jsonObject.getJSONObject("installedPlayers"));

        wrapper = new WrapperJSONType();
        this.coolOffPlayers = wrapper.<CoolOffPlayers>readList(jsonObject.getJSONObject("coolOffPlayers"));

        // The field is a long, so a period such as 3,000,000,000 ms, which is above the int
        // maximum of 2,147,483,647, fits; getLong matches that type.
        this.coolOffPeriodInMillis = jsonObject.getLong("coolOffPeriodInMillis");

    }

}
