/*
 * Static switch whose isActive returns true on every call.
 */
package com.dorvofen.xytx.film.launcher.vm;

public abstract class ToggleGate {
    public static boolean isActive() {
        return true;
    }
}
