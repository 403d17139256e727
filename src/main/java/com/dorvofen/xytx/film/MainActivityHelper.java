package com.dorvofen.xytx.film;

import app.playback.events.AppEventHubs;

/**
 * Writes MainActivity's appEventHubs field directly. Each call overwrites the field, and a null
 * value is stored as is.
 */
public abstract class MainActivityHelper {
    // Injects the event hubs into the activity's field
    public static void setActivityValue(MainActivity inst, AppEventHubs value) {
        inst.appEventHubs = value;
    }
}
