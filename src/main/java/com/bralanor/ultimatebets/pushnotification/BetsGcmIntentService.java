/*
 * Extends the platform push-message service so that repeated notifications are dropped. The
 * "notifid" value in each incoming bundle is split into match, inning and id parts. The ids
 * already seen for the current match and inning are kept as one JSON record in local storage under
 * NotifIdJson.TAG. Only one match and inning record is stored at a time.
 */
package com.bralanor.ultimatebets.pushnotification;

import android.os.Bundle;

import com.bralanor.platform.androidspecificlibrary.pushnotifications.GcmIntentService;
import com.bralanor.ultimatebets.utils.LocalStorageUtility;

import java.util.ArrayList;

public class BetsGcmIntentService  extends GcmIntentService {
    public BetsGcmIntentService() {
        super("BetsGcmIntentService");
        inbox = true;
        LocalStorageUtility.setActivityReference(context);
    }

    private void setNotifiationStyle() {

    }

    // Discards notifications already received for the same match and inning.
    protected void projectVariables(Bundle bundle){
        // Base processing runs first. This method then only decides whether to set
        // discardThisNotif and updates the stored record.
        super.projectVariables(bundle);
        String category = bundle.getString("notifid");
        if (category != null) {
            // The value has the form match|inning|id, so "m1|2|n7" gives separated[0]="m1",
            // separated[1]="2" and separated[2]="n7". split takes a regex, which is why the pipe
            // is escaped.
            String separated[] = category.split("\\|");
            String jsonString = LocalStorageUtility.getStringValue(NotifIdJson.TAG);
            if(jsonString.length() > 0){
                NotifIdJson notifIdJson = NotifIdJson.fromJson(jsonString);
                // For the same match and inning, an id already in the list marks this notification
                // as a duplicate. Otherwise the id is appended and the record is saved again.
                if(notifIdJson.getMatchID().equals(separated[0]) && notifIdJson.getInning().equals(separated[1])){
                    if(notifIdJson.getNotifID().contains(separated[2])){
                        discardThisNotif = true;
                    }else{
                        notifIdJson.getNotifID().add(separated[2]);
                        LocalStorageUtility.storeLocally(NotifIdJson.TAG,notifIdJson.toJson());
                    }
                }else{
                    // A different match or inning overwrites the stored record, so ids from
                    // earlier innings are forgotten.
                    ArrayList<String> arrayList = new ArrayList<String>();
                    arrayList.add(separated[2]);
                    LocalStorageUtility.storeLocally(NotifIdJson.TAG,new NotifIdJson(separated[0],separated[1],arrayList).toJson());
                }
            }else{
                // An empty string from storage means no record exists yet, so a new one is started
                // with this id.
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.add(separated[2]);
                LocalStorageUtility.storeLocally(NotifIdJson.TAG,new NotifIdJson(separated[0],separated[1],arrayList).toJson());
            }

        }
    }



}
