/*
 * Compares room player details by reporting every pair as equal, so a stable sort leaves the list
 * in its original order.
 */
package com.bralanor.ultimatebets.utils;

import com.bralanor.android.teenpatti.messagehandlinglibrary.messages.RoomPlayerDetails;

import java.util.Comparator;

public class CustomComparator implements Comparator<RoomPlayerDetails> {
    @Override
    public int compare(RoomPlayerDetails o1, RoomPlayerDetails o2) {
        return 0;
    }
}
