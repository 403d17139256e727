/*
 * Reports the Me feature as on: isEnabled returns true unconditionally.
 */
package com.dorvofen.xytx.film.me.vm;

public abstract class MeFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
