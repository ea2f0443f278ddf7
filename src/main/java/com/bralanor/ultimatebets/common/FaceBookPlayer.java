/*
 * Holds a Facebook player's numeric ID and name, with identity defined by the ID alone: equals
 * compares IDs and FriendsData reports whether the ID appears in a list.
 */
package com.bralanor.ultimatebets.common;

import java.util.ArrayList;

public class FaceBookPlayer {
    long facebookID;
    String name="";
    public FaceBookPlayer(long id, String name){
        this.facebookID = id;
        this.name=name;
    }

    public long getFacebookID() {
        return facebookID;

    }
    public String getName(){
        return name;
    }


    /**
     * Returns true at the first matching ID and false for an empty list; each Long is unboxed, so
     * a null entry throws.
     */
    public boolean  FriendsData(ArrayList<Long> facebookIds)
    {
        boolean FriendAdded=false;
        for (int i = 0; i < facebookIds.size(); i++) {

                if (facebookIds.get(i)==(this.facebookID)) {
                    FriendAdded=true;
                    return FriendAdded;

                }

        }
        return FriendAdded;
    }


    @Override
    public boolean equals(Object facebook) {
        return (facebook instanceof FaceBookPlayer) && (((FaceBookPlayer) facebook).getFacebookID() == this.getFacebookID());
    }
}
