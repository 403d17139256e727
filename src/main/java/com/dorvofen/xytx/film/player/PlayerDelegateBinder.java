/*
 * Stores the given event hub in the player activity's appEventHubs field.
 */
package com.dorvofen.xytx.film.player;

import app.playback.events.AppEventHubs;

public abstract class PlayerDelegateBinder {
    public static void bindDelegate(PlayerVideoActivity delegate, AppEventHubs hub) {
        delegate.appEventHubs = hub;
    }
}
