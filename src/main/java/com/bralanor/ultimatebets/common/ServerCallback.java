/*
 * Callback that receives incoming socket messages as AbstractMessage objects.
 */
package com.bralanor.ultimatebets.common;

public interface ServerCallback {
    public void onSocketMessage(AbstractMessage message);
}
