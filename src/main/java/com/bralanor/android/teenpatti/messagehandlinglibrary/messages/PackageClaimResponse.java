/*
 * Carries a single int package count on top of the superclass fields. toJSON adds the count to the
 * superclass object, and fromJSON lets the superclass parse the string first, then reads the count
 * with getInt.
 */
package com.bralanor.android.teenpatti.messagehandlinglibrary.messages;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.framework.JSONObject;
import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.orion.AbstractMessage;

import java.io.IOException;

public class PackageClaimResponse extends AbstractMessage {

    private int packageCount;

    /**
     * The no-argument form passes 0 for both IDs and leaves packageCount at 0 until fromJSON or
     * the setter fills it.
     */
    public PackageClaimResponse() {
        super(2097205, 0, 0);
    }

    public PackageClaimResponse(long receiverID, long playerID, int packageCount) {
        super(2097205, receiverID, playerID);
        this.packageCount = packageCount;
    }

    public int getPackageCount() {
        return packageCount;
    }
    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    @Override
    public String toString() {
        return "PackageClaimResponse{" + 
                "packageCount=" + packageCount + 
                "}";
    }

    @Override
    public JSONObject toJSON() throws IOException {
        JSONObject __json__ = super.toJSON();
        __json__.put("packageCount", this.packageCount);
        return __json__;
    }

    @Override
    public void fromJSON(String string) throws IOException {
        super.fromJSON(string);
        JSONObject __json__ = new JSONObject(string);
        this.packageCount = __json__.getInt("packageCount");
    }
}
