/*
 * Contract through which activities and fragments receive tagged game messages.
 */
package com.bralanor.ultimatebets.common;

public interface MessageCallback {
    public void message(GameMessageObject object);
}
