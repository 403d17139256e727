/*
 * Static gate whose isEnabled returns true on every call.
 */
package com.dorvofen.xytx.film.launcher.vm;

public abstract class FeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
